/*
 * Mutable holder for a single result string with a getter and setter.
 */
package com.weldelio.crediblenumber.model;

public class IdentityVerificationResultInfo {

	private String result;
	
	public String getResult() {
		return result;
	}
	public void setResult(String Result) {
		this.result = Result;
	}
}
