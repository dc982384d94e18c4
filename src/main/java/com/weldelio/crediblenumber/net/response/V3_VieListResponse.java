/*
 * Wraps a page of V3_BiddingOrVieListData entries plus a text total. The outer getters apply
 * defaults when result is missing, while the inner Result keeps plain getters and setters.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;

import java.util.ArrayList;

/** 抢单列表返回数据
 * @ClassName: V3_VieListResponse
 */
public class V3_VieListResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	private Result result;

	/**
	 * A missing result gives 0; otherwise the text total is passed to DisplayUtils.getIntAmount.
	 */
	public int getTotal() {
		return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());
	}

	/**
	 * Returns null, not an empty list, when result is missing.
	 */
	public ArrayList<V3_BiddingOrVieListData> getVieOrderList() {
		return result == null ? null : result.getVieOrderList();
	}

	@Override
	public String toString() {
		return "V3_BiddingListResponse{" +
				"result=" + result +
				"} " + super.toString();
	}

	public class Result {

		private String total;
		private ArrayList<V3_BiddingOrVieListData> vieOrderList;

		public String getTotal() {
			return total;
		}

		public void setTotal(String total) {
			this.total = total;
		}

		public ArrayList<V3_BiddingOrVieListData> getVieOrderList() {
			return vieOrderList;
		}

		/**
		 * Stores the given list reference as vieOrderList, whatever the parameter is called; no
		 * copy is made.
		 */
		public void setVieOrderList(ArrayList<V3_BiddingOrVieListData> biddingOrders) {
			this.vieOrderList = biddingOrders;
		}

		@Override
		public String toString() {
			return "Result [total=" + total + ", vieOrderList="
					+ vieOrderList + "]";
		}

	}

}
