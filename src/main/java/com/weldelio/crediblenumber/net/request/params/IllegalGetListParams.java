/*
 * Builds a paged truckCommand.getTruckViolationQueryHistory request that lists all violation query
 * results. Only the page is given at construction. The query time starts null and is added by
 * setQueryTime, which the outer class forwards to the content that getParameter also returns.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 车辆所有违章查询结果接口
 */
public class IllegalGetListParams extends CommonParams {

	private ParamsContent parameter;

	public IllegalGetListParams(String page) {
		parameter = new ParamsContent(page);
		setDestination("truckCommand.getTruckViolationQueryHistory");
	}

	public void setQueryTime(String queryTime) {
		parameter.setQueryTime(queryTime);
	}
	public ParamsContent getParameter() {
		return parameter;
	}

	@Override
	public String toString() {
		return "IllegalGetListParams{" +
				"parameter=" + parameter +
				"} " + super.toString();
	}

	public class ParamsContent
	{
		private String page;
		private String queryTime;

		public ParamsContent(String page)
		{
			this.page=page;
			this.queryTime =queryTime;
		}

		/**
		 * Only this setter gives queryTime a value.
		 */
		public void setQueryTime(String queryTime) {
			this.queryTime = queryTime;
		}

		/**
		 * Prints the page and the query time; the outer toString embeds this before CommonParams'
		 * output.
		 */
		@Override
		public String toString() {
			return "ParamsContent{" +
					"page='" + page + '\'' +
					", queryTime='" + queryTime + '\'' +
					'}';
		}
	}
}
