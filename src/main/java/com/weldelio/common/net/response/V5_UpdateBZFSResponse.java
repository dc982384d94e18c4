/*
 * Carries an innerVersion string and a loadTypeNameList of V5_UpdateGoodsNameItemResponse items in
 * an inner Result. Both getters return the stored values, possibly null.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.util.ArrayList;

public class V5_UpdateBZFSResponse extends BaseResponse {

	private Result result;

	public Result getResult() {
		return result;
	}

	public class Result {

		private String innerVersion;

		private ArrayList<V5_UpdateGoodsNameItemResponse> loadTypeNameList;

		public String getInnerVersion() {
			return innerVersion;
		}

		public ArrayList<V5_UpdateGoodsNameItemResponse> getLoadTypeNameList() {
			return loadTypeNameList;
		}
	}
}
