/*
 * Holds one truck id, fixed at construction because there is no setter, and gives it to the
 * receiving screen through getTruckId.
 */
package com.weldelio.crediblenumber.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/**
 * 车辆违章查询页------>MyVehicleList
 */
public class MyVehicleListExtra extends BaseExtra {

	private static final long serialVersionUID = 1L;
	private String truckId;

	public MyVehicleListExtra(String TruckId) {
		truckId = TruckId;
	}

	public String getTruckId() {
		return truckId;
	}

}
