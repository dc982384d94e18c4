/*
 * Builds the request behind "billCommand.agreeRefund". The constructor takes no arguments, so
 * callers set the refund id and refund version on the object returned by getParameter(). Any field
 * left unset stays null.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 同意退款
 */
public class V3_AgreeRefundParams extends CommonParams {

	public V3_AgreeRefundParams() {
		setDestination("billCommand.agreeRefund");
	}

	private Parameter parameter = new Parameter();

	public Parameter getParameter() {
		return parameter;
	}

	/**
	 * Setter-only holder. Both values are stored as given, with no checks.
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
