/*
 * Builds the "ownerTruckCommand.inviteDriver" request from a mobile string. After construction,
 * the content can be read or replaced through getParameter and setParameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 邀请与车队无关的物流主入驻
 */
public class V3_InviteDriverParams extends CommonParams {
	public V3_InviteDriverParams(String mobile) {
		parameter = new ParamsContent(mobile);
		setDestination("ownerTruckCommand.inviteDriver");
	}

	private ParamsContent parameter;

	public ParamsContent getParameter() {
		return parameter;
	}

	/**
	 * Replaces the whole content object, null included, which discards the value the constructor
	 * stored.
	 */
	public void setParameter(ParamsContent parameter) {
		this.parameter = parameter;
	}

	public class ParamsContent {
		/**
		 * 手机号码/若有多个手机号码以逗号隔开
		 */
		private String mobile;

		/**
		 * ParamsContent is a non-static inner class, so code outside this class must create it
		 * through an existing instance, as in params.new ParamsContent().
		 */
		public ParamsContent() {
		}

		public ParamsContent(String mobile) {
			this.mobile = mobile;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		@Override
		public String toString() {
			return "ParamsContent [mobile=" + mobile + "]";
		}

	}
}
