/*
 * Serializable summary row of one payment transaction: seq, store name, date, amount and status,
 * all strings. Every getter swaps null for an empty string, so rows can be bound without null
 * checks.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import java.io.Serializable;

public class PayTransactionList implements Serializable {

	private String seq;//交易序號
	private String com_name;//商店名稱
	private String transaction_date;//交易日期
	private String amt;//交易金額
	private String transaction_status;//交易狀態

	public String getSeq() {
		return seq == null ? "" : seq;
	}

	public String getCom_name() {
		return com_name == null ? "" : com_name;
	}

	public String getTransaction_date() {
		return transaction_date == null ? "" : transaction_date;
	}

	public String getAmt() {
		return amt == null ? "" : amt;
	}

	public String getTransaction_status() {
		return transaction_status == null ? "" : transaction_status;
	}
}
