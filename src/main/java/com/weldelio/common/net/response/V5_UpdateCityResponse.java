/*
 * Carries an innerVersion and a city list held as one string, not as a parsed collection, in an
 * inner Result. Its toString prints both fields.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

public class V5_UpdateCityResponse extends BaseResponse {

	private Result result;

	public Result getResult() {
		return result;
	}

	public class Result {

		private String innerVersion;

		private String cityList;

		public String getInnerVersion() {
			return innerVersion;
		}

		public String getCityList() {
			return cityList;
		}

		@Override
		public String toString() {
			return "Result{" +
					"innerVersion='" + innerVersion + '\'' +
					", cityList=" + cityList +
					'}';
		}
	}
}
