/*
 * Wraps a bill number in a nested Result that can be read or replaced; getBillNo reaches it
 * without a separate null check.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * @ClassName: V3_UpdataBiddingResponse
 */
public class V3_UpdataBiddingResponse extends BaseResponse {

	
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
	
	/**
	 * Returns null, not "", when result is missing, unlike the trusteeship response's getBillNo.
	 */
	public String getBillNo() {
		return result == null ? null : result.getBillNo();
	}

	/**
	 * With billNo "A1" this prints V3_BiddingOrderResponse{result=Result{billNo='A1'}}.
	 */
	@Override
	public String toString() {
		return "V3_BiddingOrderResponse{" +
				"result=" + result +
				'}';
	}

	public class Result{
		
		
		private String billNo;

		@Override
		public String toString() {
			return "Result{" +
					"billNo='" + billNo + '\'' +
					'}';
		}

		public String getBillNo() {
			return billNo;
		}

		public void setBillNo(String billNo) {
			this.billNo = billNo;
		}
	}
}
