/*
 * Response whose result holds the store_info list of StoreSummary items. getData unwraps the list,
 * and isEmpty also reports true when the list has no stores.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StoreListResponse extends BaseResponse<StoreListResponse.Results> {
	
	public class Results {

		@Expose
		@SerializedName("store_info")
		private List<StoreSummary> store_info;

		public List<StoreSummary> getServiceInfo() {
			// Returns a new empty ArrayList when store_info is null, so additions to that list are
			// not kept.
			return store_info == null ? new ArrayList<>() : store_info;
		}

	}

	@Override
	public List<StoreSummary> getData() {
		return result.getServiceInfo();
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() || getData().isEmpty();
	}
}
