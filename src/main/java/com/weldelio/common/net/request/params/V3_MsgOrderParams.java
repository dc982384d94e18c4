/*
 * Requests a page of order messages under "msgCenterCommand.orderMsg". The constructor stores the
 * page and query time in the inner Parameter.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_MsgOrderParams extends CommonParams {

	/**
	 * Both values are Strings and are stored as given, so an empty or non-numeric page is not
	 * rejected here.
	 */
	public V3_MsgOrderParams(String page, String queryTime) {
		parameter.setPage(page);
		parameter.setQueryTime(queryTime);

		setDestination("msgCenterCommand.orderMsg");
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

	public Parameter getParameter() {
		return parameter;
	}
}
