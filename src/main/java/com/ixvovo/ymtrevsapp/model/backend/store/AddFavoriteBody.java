/*
 * Request body that adds a comid and an int fav to the MemberBaseBody fields; both are set only in
 * the constructor and have no getters.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class AddFavoriteBody extends MemberBaseBody {

	@SuppressWarnings("unused")
	private String comid;
	@SuppressWarnings("unused")
	private int    fav;
	
	public AddFavoriteBody( String comid, 	int fav ) {
		
		super();
		
		this.comid 		= comid;
		this.fav		= fav;
	}
}
