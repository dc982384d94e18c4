/*
 * Builds the "orderCommand.cloneOrderInfo" request. The order id is not a constructor argument, so
 * it must be set through getParameter().setOderId.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 克隆运单信息
 * 
 */
public class V3_CloneOrderinfoParams extends CommonParams {

	public V3_CloneOrderinfoParams() {
		setDestination("orderCommand.cloneOrderInfo");
	}

	private Parameter parameter= new Parameter();

	public Parameter getParameter() {
		return parameter;
	}

	/**
	 * Holds a single order id, which stays null until setOderId is called.
	 */
	public class Parameter {

		/**
		 * 订单Id
		 */
		private String orderId;

		public String getOderId() {
			return orderId;
		}

		public void setOderId(String orderId) {
			this.orderId = orderId;
		}

	}

}
