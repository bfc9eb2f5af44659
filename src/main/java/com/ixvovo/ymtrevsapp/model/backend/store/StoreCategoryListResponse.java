/*
 * Response whose result wraps a list of StoreFilterTabs under the JSON key service_category.
 * getData unwraps that list, and isEmpty also reports true when the list is empty.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixvovo.ymtrevsapp.Activity.store.StoreFilterTabs;
import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryListResponse  extends BaseResponse<StoreCategoryListResponse.Results> {
	
	public class Results {

		@Expose
		@SerializedName("service_category")
		private List<StoreFilterTabs> service_category;

		public List<StoreFilterTabs> getService_category() {
			// A null list yields a new ArrayList, so items added to it are not stored in the
			// response.
			return service_category == null ? new ArrayList<>() : service_category;
		}

	}

	@Override
	public List<StoreFilterTabs> getData() {
		return result.getService_category();
	}

	@Override
	public boolean isEmpty() {
		// The || short-circuits, so the list is read only after the base check finds the response
		// non-empty.
		return super.isEmpty() || getData().isEmpty();
	}
}
