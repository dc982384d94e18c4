/*
 * Builds the request that asks customer service to step into a refund, sent under
 * "refundCommand.helpRefundService". The constructor takes no arguments. Callers set the refund
 * id, version, reason, remark and up to four proof photos on the object returned by
 * getParameter().
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 介入客服
 */
public class V3_HelpServiceParams extends CommonParams {

	public V3_HelpServiceParams() {
		setDestination("refundCommand.helpRefundService");
	}

	private Parameter parameter = new Parameter();

	public Parameter getParameter() {
		return parameter;
	}

	/**
	 * Setter-only holder whose fields all start as null. Any photo slot that is never set stays
	 * null, so a request can carry anywhere from zero to four photos.
	 */
	public class Parameter {

		/**
		 * 退款ID
		 */
		private String id;

		/**
		 * 图片1
		 */
		private String provePhoto1;
		
		
		/**
		 * 图片2
		 */
		private String provePhoto2;
		
		
		/**
		 * 图片3
		 */
		private String provePhoto3;
		
		/**
		 * 图片4
		 */
		private String provePhoto4;
		
		
		/**
		 * 版本号
		 */
		private String version;
		
		/**
		 * 原因
		 */
		private String reason;
		
		/**
		 * 说明(货主备注)
		 */
		private String userRemark;

		public void setProvePhoto1(String provePhoto1) {
			this.provePhoto1 = provePhoto1;
		}

		public void setProvePhoto2(String provePhoto2) {
			this.provePhoto2 = provePhoto2;
		}

		public void setProvePhoto3(String provePhoto3) {
			this.provePhoto3 = provePhoto3;
		}

		public void setProvePhoto4(String provePhoto4) {
			this.provePhoto4 = provePhoto4;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		public void setReason(String reason) {
			this.reason = reason;
		}

		public void setUserRemark(String userRemark) {
			this.userRemark = userRemark;
		}
	}
}
