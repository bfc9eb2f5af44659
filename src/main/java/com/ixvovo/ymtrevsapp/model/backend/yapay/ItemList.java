/*
 * Serializable line item of a transaction: name, quantity, unit price and subtotal, all held as
 * strings. Getters give an empty string for null, so callers must parse the values before any
 * numeric use.
 */
package com.ixvovo.ymtrevsapp.model.backend.yapay;

import java.io.Serializable;

public class ItemList implements Serializable {

	private String   	item_name;//商品名稱
	private String  	item_quantity;//欲購買數量
	private String    	item_unit_price;//商品售價
	private String    	item_amt;//小計

	public String getItem_name() {
		return item_name == null ? "" : item_name;
	}

	public String getItem_quantity() {
		return item_quantity == null ? "" : item_quantity;
	}

	public String getItem_unit_price() {
		return item_unit_price == null ? "" : item_unit_price;
	}

	public String getItem_amt() {
		return item_amt == null ? "" : item_amt;
	}
}
