/*
 * Response whose result holds the transaction_list of PayTransactionList rows. getData returns the
 * result itself, not the list. isEmpty reports true when the base check does or the result is
 * null, and never looks at the list's size.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PayTransactionListResponse extends BaseResponse<PayTransactionListResponse.Results> {

	public class Results {

		private List<PayTransactionList> transaction_list;

		public List<PayTransactionList> getTransaction_list() {
			return transaction_list == null ? new ArrayList<>() : transaction_list;
		}

	}

	@Override
	public Results getData() {
		return result;
	}

	@Override
	public boolean isEmpty() {
		return super.isEmpty() || getData() == null;
	}
}
