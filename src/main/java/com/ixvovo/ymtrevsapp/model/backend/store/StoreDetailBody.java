/*
 * Request body carrying only a comid; unlike AddFavoriteBody, it adds no MemberBaseBody fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

public class StoreDetailBody {
	
	@SuppressWarnings("unused")
	private String comid;

	public StoreDetailBody( String comid ) {
		this.comid = comid;
	}
	
}
