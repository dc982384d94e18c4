/*
 * Builds the confirm-pickup request for one order. The constructor sets the order id and version
 * on the inner Parameter and passes "billCommand.confirmReceiving" to setDestination. The six GPS
 * fields are not constructor arguments, so they stay null unless a caller sets them on the object
 * from getParameter(). getParameter returns the live instance, so any change made through it
 * alters this request.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * 我的运单--确认提货
 * 
 */
public class V3_BillConfirmReceivingParams extends CommonParams {

	/**
	 * Only orderId and version are filled here. Both are stored as given, null included.
	 */
	public V3_BillConfirmReceivingParams(String orderId,String version) {
		parameter.setOrderId(orderId);
		parameter.setVersion(version);
		setDestination("billCommand.confirmReceiving");
	}

	/**
	 * This field is initialised at its declaration, which runs before the constructor body, so the
	 * setters above always have a target.
	 */
	private Parameter parameter=new Parameter();

	public Parameter getParameter() {
		return parameter;
	}
	
	/**
	 * Mutable holder with a getter and setter per field. Coordinates are kept as Strings, so no
	 * numeric format or range is checked.
	 */
	public class Parameter {
		
		/**
		 * gps定位的市、县编号
		 */
		private String gpsCityId;
		
		/**
		 * 定位获得城市、县编号
		 */
		private String gpsAddressCityId;
		
		/**
		 * gps定位的经度
		 */
		private String gpsLongitude;
		
		/**
		 * gps定位的纬度
		 */
		private String gpsLatitude;
		
		/**
		 * gps定位的详细地址
		 */
		private String gpsDetail;
		
		/**
		 * 提货标识说明
		 */
		private String gpsRemark;
		
		/**
		 * 运单id(orderId)
		 */
		private String orderId;
		
		private String version;
		

		public String getGpsCityId() {
			return gpsCityId;
		}

		public void setGpsCityId(String gpsCityId) {
			this.gpsCityId = gpsCityId;
		}

		public String getGpsAddressCityId() {
			return gpsAddressCityId;
		}

		public void setGpsAddressCityId(String gpsAddressCityId) {
			this.gpsAddressCityId = gpsAddressCityId;
		}

		public String getGpsLongitude() {
			return gpsLongitude;
		}

		public void setGpsLongitude(String gpsLongitude) {
			this.gpsLongitude = gpsLongitude;
		}

		public String getGpsLatitude() {
			return gpsLatitude;
		}

		public void setGpsLatitude(String gpsLatitude) {
			this.gpsLatitude = gpsLatitude;
		}

		public String getGpsDetail() {
			return gpsDetail;
		}

		public void setGpsDetail(String gpsDetail) {
			this.gpsDetail = gpsDetail;
		}

		public String getGpsRemark() {
			return gpsRemark;
		}

		public void setGpsRemark(String gpsRemark) {
			this.gpsRemark = gpsRemark;
		}

		public String getOrderId() {
			return orderId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public String getVersion() {
			return version;
		}

		public void setVersion(String version) {
			this.version = version;
		}

		@Override
		public String toString() {
			// Prints orderId and version first, then the GPS fields. Unset fields print as null.
			return "Parameter [orderId=" + orderId + ", version=" + version
					+ ", gpsCityId=" + gpsCityId + ", gpsAddressCityId="
					+ gpsAddressCityId + ", gpsLongitude=" + gpsLongitude
					+ ", gpsLatitude=" + gpsLatitude + ", gpsDetail="
					+ gpsDetail + ", gpsRemark=" + gpsRemark + "]";
		}
		
	}

}
