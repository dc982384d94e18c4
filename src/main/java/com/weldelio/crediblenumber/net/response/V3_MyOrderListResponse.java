/*
 * Wraps a page of MyOrderListItem entries with its total. The outer getters hide a missing result
 * behind default values.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.MyOrderListItem;

import java.util.ArrayList;

public class V3_MyOrderListResponse extends BaseResponse {

	
	private Result result;

	/**
	 * The total arrives as text and is converted by DisplayUtils.getIntAmount; a missing result
	 * gives 0 without calling it.
	 */
	public int getTotal(){
		return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());
	}

	/**
	 * Unlike getTotal, a missing result gives null here, not an empty list.
	 */
	public ArrayList<MyOrderListItem> getOrderLists() {
		return result == null ? null:result.getOrderLists();
	}

	public class Result{
		private String total;
		private  ArrayList<MyOrderListItem> myOrderList;
		public String getTotal() {
			return total;
		}

		public ArrayList<MyOrderListItem> getOrderLists() {
			return myOrderList;
		}

		@Override
		public String toString() {
			return "Result{" +
					"total='" + total + '\'' +
					", myOrderList=" + myOrderList +
					'}';
		}
	}

	
	
}
