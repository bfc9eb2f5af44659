/*
 * Response whose result holds two raw strings, repair_item and sale_item; getData returns that
 * result as it is.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

public class StoreDetailResponse extends BaseResponse<StoreDetailResponse.Results> { 
	
	public class Results {
		private String repair_item;
		private String sale_item;
		
		/**
		 * These getters pass null through unchanged, unlike StoreInfo's getters, which turn null
		 * into an empty string.
		 */
		public String getRepair_item() {
			return repair_item;
		}
		public String getSale_item() {
			return sale_item;
		}
	}

	@Override
	public Results getData() {
		return result;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty();
	}
}
