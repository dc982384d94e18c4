/*
 * Builds a paged truckCommand.getTruckViolationQueryResult request for one query id. The
 * constructor sets the query id and page. The query time can be added later through setQueryTime,
 * on either the outer class or the content returned by getParameter.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 车辆违章查询---违章查询结果接口
 */
public class IllegalGetDetailsParams extends CommonParams {

	private ParamsContent parameter;

	public IllegalGetDetailsParams(String QueryId,String page) {
		parameter = new ParamsContent(QueryId,page);
		setDestination("truckCommand.getTruckViolationQueryResult");
	}

	/**
	 * Forwards to the nested content, so calling this on the outer request and calling it on
	 * getParameter() have the same effect.
	 */
	public void setQueryTime(String queryTime) {
		parameter.setQueryTime(queryTime);
	}
	
	public ParamsContent getParameter() {
		return parameter;
	}

	@Override
	public String toString() {
		return "IllegalGetDetailsParams{" +
				"parameter=" + parameter +
				"} " + super.toString();
	}

	public class ParamsContent
	{
		private String queryId;
		private String page;
		private String queryTime;
		
		public ParamsContent(String QueryId,String page)
		{
			queryId=QueryId;
			this.page=page;
			this.queryTime =queryTime;
		}

		/**
		 * After construction queryTime is null; only this setter gives it a value.
		 */
		public void setQueryTime(String queryTime) {
			this.queryTime = queryTime;
		}

		@Override
		public String toString() {
			return "ParamsContent{" +
					"queryId='" + queryId + '\'' +
					"page='" + page + '\'' +
					", queryTime='" + queryTime + '\'' +
					'}';
		}
	}
}
