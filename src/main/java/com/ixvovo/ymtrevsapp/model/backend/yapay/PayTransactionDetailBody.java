/*
 * Request body that names one transaction by its seq and type. It extends only Object, so it
 * carries no MemberBaseBody fields.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

public class PayTransactionDetailBody {
	
	@SuppressWarnings("unused")
	private String transaction_seq;
	private String transaction_type;
	
	public PayTransactionDetailBody(String transaction_seq, String transaction_type) {
		
		super();
		
		this.transaction_seq = transaction_seq;
		this.transaction_type = transaction_type;
	}
}
