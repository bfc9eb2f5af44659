/*
 * Store detail record with sale and repair items, open hours, a description and a StoreSummary.
 * Its string getters turn null into an empty string, so callers can format the values without null
 * checks.
 */
package com.ixvovo.ymtrevsapp.model.backend.store;

public class StoreInfo {
	
	private String saleitem;
	private String repairitem;
	private String openhours;
	private String description;
	private StoreSummary summary;
	
	public StoreInfo() { }

	public String getRepairitem() {
		return repairitem == null ? "" : repairitem;
	}

	public String getSaleitem() {
		return saleitem == null ? "" : saleitem;
	}

	/**
	 * A null summary yields a new StoreSummary on each call, so edits to it are lost unless passed
	 * back through setSummary.
	 */
	public StoreSummary getSummary() {
		return summary == null ? new StoreSummary() : summary;
	}

	public void setSummary(StoreSummary summary) {
		this.summary = summary;
	}
	
	public String getDescription() {
		return description == null ? "" : description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getOpenhours() {
		return openhours == null ? "" : openhours;
	}

	public void setOpenhours(String openhours) {
		this.openhours = openhours;
	}
	
}
