/*
 * Requests details for one vehicle. The constructor wraps the driverTruckId in ParamsContent and
 * passes "truckCommand.getTruckInfoDetail" to setDestination.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 车辆关联车源详情
 * 
 */
public class V3_GetTruckInfoDetailParams extends CommonParams {
	
	public V3_GetTruckInfoDetailParams(String driverTruckId){
		parameter=new ParamsContent(driverTruckId);
		setDestination("truckCommand.getTruckInfoDetail");
	}

	/**
	 * This field has no initialiser and is null only until the constructor's first statement
	 * assigns it.
	 */
	private ParamsContent parameter;

	public ParamsContent getParameter() {
		return parameter;
	}

	public class ParamsContent {
		
		/**
		 *车辆唯一标识id 
		 */
		private String driverTruckId;

		public ParamsContent(String driverTruckId){
			this.driverTruckId=driverTruckId;
		}
		

		public String getDriverTruckId() {
			return driverTruckId;
		}

		public void setDriverTruckId(String driverTruckId) {
			this.driverTruckId = driverTruckId;
		}
		
	}

	@Override
	public String toString() {
		// Appends the superclass's toString after the parameter text.
		return "V3_GetTruckInfoDetailParams{" +
				"parameter=" + parameter +
				"} " + super.toString();
	}
}
