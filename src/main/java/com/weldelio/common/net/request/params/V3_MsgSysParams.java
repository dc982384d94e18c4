/*
 * Requests a page of system messages under "msgCenterCommand.sysMsg". The constructor stores the
 * page and query time in the inner Parameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取系统消息列表
 *
 */
public class V3_MsgSysParams extends CommonParams {

	public V3_MsgSysParams(String page, String queryTime) {
		parameter.setPage(page);
		parameter.setQueryTime(queryTime);

		setDestination("msgCenterCommand.sysMsg");
	}

	/**
	 * This field is initialised at its declaration, which runs before the constructor body, so the
	 * setters above always have a target.
	 */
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

	public Parameter getParameter() {
		return parameter;
	}
}
