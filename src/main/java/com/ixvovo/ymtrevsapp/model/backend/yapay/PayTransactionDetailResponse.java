/*
 * Response whose result is the detail of one transaction: date, store name, seq, amount, masked
 * card number, status and its ItemList lines. isEmpty also reports true when the result is null.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PayTransactionDetailResponse extends BaseResponse<PayTransactionDetailResponse.Results>  {
	
	public class Results {
		
		private String transaction_date;
		private String com_name;
		private String transaction_seq;
		private String amt;
		private String cardNo_mask;
		private String transaction_status;
		private List<ItemList> item_list;

		/**
		 * These string getters return null as it is, unlike PayTransactionList's getters, so
		 * callers must check the values before use.
		 */
		public String getTransaction_date() {
			return transaction_date;
		}

		public String getCom_name() {
			return com_name;
		}

		public String getTransaction_seq() {
			return transaction_seq;
		}

		public String getAmt() {
			return amt;
		}

		public String getCardNo_mask() {
			return cardNo_mask;
		}

		public String getTransaction_status() {
			return transaction_status;
		}

		public List<ItemList> getItem_list() {
 			// A null item list gives a new empty ArrayList, so callers can iterate without a null
 			// check.
 			return item_list == null ? new ArrayList<>() : item_list;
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
