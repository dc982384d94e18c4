/*
 * Requests one page of the fleet list for a city. The constructor builds the inner Parameter from
 * the city id, page and query time, then passes "phonebookCommand.gainedDepartment" to
 * setDestination.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 获取车队列表信息
 */
public class V3_GetInfoCompanyListParams extends CommonParams {

	/**
	 * This field has no initialiser; the constructor assigns it as its first step.
	 */
	private Parameter parameter;

	public V3_GetInfoCompanyListParams(String addressCityId, String page, String queryTime) {

		// Creating the inner Parameter here binds it to this enclosing instance, which a
		// non-static inner class requires.
		parameter = new Parameter(addressCityId, page, queryTime);
		setDestination("phonebookCommand.gainedDepartment");
	}

	public class Parameter {

		/**
		 * 城市Id
		 */
		private String addressCityId;

		/**
		 * 分页页码
		 */
		private String page;

		/**
		 * 查询时间
		 */
		private String queryTime;


		/**
		 * The page number and query time are Strings, so no range or format is checked.
		 */
		public Parameter(String addressCityId, String page, String queryTime) {
			this.addressCityId = addressCityId;
			this.page = page;
			this.queryTime = queryTime;
		}

		public String getAddressCityId() {
			return addressCityId;
		}

		public void setAddressCityId(String addressCityId) {
			this.addressCityId = addressCityId;
		}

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
}
