/*
 * Builds the request for the truckCommand.addDriverTruck command. The constructor fixes the
 * destination, and callers fill in the plate, truck, photo and permit values through the Parameter
 * returned by getParameter. Parameter is an inner (non-static) class, so each instance belongs to
 * its enclosing request.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class AddVehicleParams extends CommonParams {

	/**
	 * Created along with the request, so getParameter never returns null and the setters can be
	 * called right after construction.
	 */
	private Parameter parameter = new Parameter();

	public AddVehicleParams() {
		setDestination("truckCommand.addDriverTruck");
	}

	public Parameter getParameter() {
		return parameter;
	}
	
	public class Parameter
	{
		//车牌号
		private String plateNo1;
		/**
		 * The plate number is kept as three separate parts, and each part has its own setter.
		 */
		private String plateNo2;
		private String plateNo3;
		//车辆信息
		private String truckType;
		private String truckLength;
		
		//车辆照片
		private String drivingLicense;
		private String truckPhoto;
		//司机证照信息
		private String operatingPermits;
		
		public void setPlateNo1(String PlateNo1)
		{
			plateNo1=PlateNo1;
		}

		public void setPlateNo2(String PlateNo2) {
			plateNo2 = PlateNo2;
		}

		public void setPlateNo3(String PlateNo3) {
			plateNo3 = PlateNo3;
		}
		
		public void setTruckType(String TruckType)
		{
			truckType=TruckType;
		}
		
		public void setTruckLength(String TruckLength)
		{
			truckLength=TruckLength;
		}
		
		public void setDrivingLicense(String DrivingLicense)
		{
			drivingLicense=DrivingLicense;
		}
		
		public void setTruckPhoto(String TruckPhoto)
		{
			truckPhoto=TruckPhoto;
		}
		
		public void setOperatingPermits(String OperatingPermits)
		{
			operatingPermits=OperatingPermits;
		}
	}

}
