/*
 * Builds the request behind "billCommand.closeRefund". The no-argument constructor leaves both
 * refund fields null until a caller sets them through getParameter().
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 关闭退款
 */
public class V3_CloseRefundParams extends CommonParams {

	public V3_CloseRefundParams() {
		setDestination("billCommand.closeRefund");
	}

	private Parameter parameter = new Parameter();

	public Parameter getParameter() {
		return parameter;
	}

	/**
	 * Same two setter-only fields as the agree-refund request. Values are stored without any
	 * checks.
	 */
	public class Parameter {
		private String refundInfoId;
		private String refundVersion;
		public void setRefundInfoId(String refundInfoId) {
			this.refundInfoId = refundInfoId;
		}
		public void setRefundVersion(String refundVersion) {
			this.refundVersion = refundVersion;
		}
	}
}
