/*
 * Request body for a transaction query, holding a transaction type, a target month as an int and a
 * compare type. These are added to the MemberBaseBody fields and fixed at construction.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import com.ixvovo.ymtrevsapp.model.backend.member.MemberBaseBody;

public class PayTransactionListBody extends MemberBaseBody {

	@SuppressWarnings("unused")
	private String   	transaction_type;
	@SuppressWarnings("unused")
	private int    	target_month;
	@SuppressWarnings("unused")
	private String	compare_type;
	
	public PayTransactionListBody(String transaction_type, int target_month, String compare_type) {
		
		super();
		
		this.transaction_type = transaction_type;
		this.target_month = target_month;
		this.compare_type = compare_type;
	}
}
