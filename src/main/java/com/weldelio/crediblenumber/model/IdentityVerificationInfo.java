/*
 * Mutable holder for a bill number and a query id, each with a plain getter and setter.
 */
package com.weldelio.crediblenumber.model;

public class IdentityVerificationInfo {

	private String billNo;
	private String queryId;
	
	public String getBillNo() {
		return billNo;
	}
	public void setBillNo(String BillNo) {
		this.billNo = BillNo;
	}
	public String getQueryId() {
		return queryId;
	}
	public void setQueryId(String QueryId) {
		this.queryId = QueryId;
	}

}
