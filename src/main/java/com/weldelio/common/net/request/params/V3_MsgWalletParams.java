/*
 * Requests a page of wallet messages under "msgCenterCommand.walletMsg". The constructor copies
 * page and queryTime into the inner Parameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取我的钱包消息列表
 */
public class V3_MsgWalletParams extends CommonParams {

	public V3_MsgWalletParams(String page, String queryTime) {
		parameter.setPage(page);
		parameter.setQueryTime(queryTime);

		setDestination("msgCenterCommand.walletMsg");
	}

	private Parameter parameter = new Parameter();

	public class Parameter {

		private String page;
		private String queryTime;

		public String getPage() {
			return page;
		}

		public void setPage(String page) {
			this.page = page;
		}

		public String getQueryTime() {
			return queryTime;
		}

		public void setQueryTime(String queryTime) {
			this.queryTime = queryTime;
		}

	}
	/**
	 * Returns the live Parameter, so changing page or queryTime through it alters this request.
	 */
	public Parameter getParameter() {
		return parameter;
	}
}
