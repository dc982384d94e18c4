/*
 * Exposes the nested agreement flag through a shortcut that hides a missing result.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * 是否已经同意服务协议
 * @ClassName: V3_IsAgreementAcceptResponse  
 */
public class V3_IsAgreementAcceptResponse extends BaseResponse{

	
	private Result result;
	
	public Result getResult() {
		return result;
	}
	
	/**
	 * 是否已经同意
	 * @return    是1、否0；无结果时为空串
	 */
	public String getIsAgreementAccept() {
		// A missing result yields "", but a present Result whose flag was never set yields null,
		// so callers still need a null check.
		return result == null ? "" : result.getIsAgreementAccept();
	}
	
	
	public class Result{
		
		private String IsAgreementAccept;       //是1、否0

		public String getIsAgreementAccept() {
			return IsAgreementAccept;
		}
		
	}
	
	
}
