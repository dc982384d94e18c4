/*
 * Wraps a truck list and its total. Null-safe getters on the outer class reach into the inner
 * Result, whose list field is named truckTeams.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.V3_TruckListInfo;

import java.util.ArrayList;

public class V3_TruckInfoGetListResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	private Result result;
	
	
	/**
	 * A missing result gives 0; otherwise the text total goes through DisplayUtils.getIntAmount.
	 */
	public int getTotal() {
		return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());
	}
	
	/**
	 * A missing result gives null rather than an empty list, so callers must check before
	 * iterating.
	 */
	public ArrayList<V3_TruckListInfo> getTruckList() {
		return result == null ? null : result.getTruckList();
	}
	
	/**
	 * Nests Result's own text, then appends BaseResponse's toString after a space.
	 */
	@Override
	public String toString() {
		return "TruckInfoGetListResponse{" +
				"result=" + result +
				"} " + super.toString();
	}

	public class Result{
		private String total;
		private  ArrayList<V3_TruckListInfo> truckTeams;

		public String getTotal() {
			return total;
		}

		public ArrayList<V3_TruckListInfo> getTruckList() {
			return truckTeams;
		}

		@Override
		public String toString() {
			return "Result{" +
					"total='" + total + '\'' +
					", truckTeams=" + truckTeams +
					'}';
		}
	}
}
