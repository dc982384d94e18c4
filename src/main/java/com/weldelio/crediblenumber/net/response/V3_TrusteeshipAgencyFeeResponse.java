/*
 * Reads a bill number from a nested Result, with getBillNo giving "" when no result is present.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * @ClassName: V3_TrusteeshipAgencyFeeResponse
 */
public class V3_TrusteeshipAgencyFeeResponse extends BaseResponse{

	
	private Result result;

	public Result getResult() {
		return result;
	}
	
	/**
	 * A Result whose billNo was never set still returns null.
	 */
	public String getBillNo(){
		return result == null ? "" : result.getBillNo();
	}
	
	public class Result{
		private String billNo;

		public String getBillNo() {
			return billNo;
		}
	}
}
