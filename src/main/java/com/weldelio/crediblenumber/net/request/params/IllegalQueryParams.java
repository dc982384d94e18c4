/*
 * Builds a truckCommand.truckViolationQueryApply request. Callers set the driver licence picture
 * path and the city id on the Parameter returned by getParameter. That Parameter exists from
 * construction, so the getter never returns null.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 车辆违章查询接口
 */
public class IllegalQueryParams extends CommonParams {

	private Parameter parameter = new Parameter();

	public IllegalQueryParams() {
		setDestination("truckCommand.truckViolationQueryApply");
	}

	public Parameter getParameter() {
		return parameter;
	}
	
	public class Parameter
	{
		//图片路径
		private String driverLicencePicture;
		//城市ID
		private String addressCityId;
		
		public void setDriverLicencePicture(String StrDriverLicencePicture)
		{
			driverLicencePicture=StrDriverLicencePicture;
		}
		
		public void setAddressCityId(String StrAddressCityId)
		{
			addressCityId=StrAddressCityId;
		}
	}

}
