/*
 * Holds the data for the "billCommand.confirmReceivingByDriver" command. The order id, version, a
 * code and a GPS city id come through the constructor, and the other GPS fields are set afterwards
 * on the content object. The code lives in one field, unloadCode, which two pairs of accessors
 * share. setParameter lets a caller swap in a different content object entirely.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V3_ConfirmReceivingByDriverParams extends CommonParams {

	/**
	 * The empty object made here is replaced by the constructor unless setParameter replaces it
	 * again later.
	 */
	private ParamsContent parameter = new ParamsContent();

    /**
     * The third argument is named pickupCode but is stored as unloadCode.
     */
    public V3_ConfirmReceivingByDriverParams(String orderId,String version,String pickupCode,String gpsCityId){
        parameter  = new ParamsContent(orderId, version,pickupCode,gpsCityId);
        setDestination("billCommand.confirmReceivingByDriver");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Replaces the whole content object, so any GPS values set on the old one are not carried
     * over. Passing null leaves parameter null, and getParameter then returns null.
     */
    public void setParameter(ParamsContent parameter) {
        this.parameter = parameter;
    }

    public class ParamsContent {
        private String orderId;

        private String version;
        private String unloadCode;

        /**
         * The constructor sets gpsCityId, while gpsAddressCityId and the remaining GPS fields are
         * set only through setters, so the two city ids can hold different values.
         */
        private String gpsCityId;
        private String gpsAddressCityId;
        private String gpsLongitude;
        private String gpsLatitude;
        private String gpsDetail;
        private String gpsRemark;

        public ParamsContent(){

        }

        public ParamsContent(String orderId, String version, String pickupCode, String gpsCityId) {
            this.orderId = orderId;
            this.version= version;
            this.unloadCode = pickupCode;
            this.gpsCityId=gpsCityId;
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

        public String getGpsCityId() {
            return gpsCityId;
        }

        public void setGpsCityId(String gpsCityId) {
            this.gpsCityId = gpsCityId;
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

		/**
		 * setPickupCode and setUnloadCode write the same field, so whichever is called last wins.
		 * For example, setPickupCode("A") followed by setUnloadCode("B") leaves both getters
		 * returning "B".
		 */
		public String getPickupCode() {
			return unloadCode;
		}

		public void setPickupCode(String pickupCode) {
			this.unloadCode = pickupCode;
		}

        public String getUnloadCode() {
            return unloadCode;
        }

        public void setUnloadCode(String unloadCode) {
            this.unloadCode = unloadCode;
        }

        @Override
        public String toString() {
            // Uses a bracketed format, unlike the brace format of the other content classes here.
            // Unset fields print as null.
            return "ParamsContent [orderId=" + orderId + ", version=" + version + ", unloadCode=" + unloadCode + ", gpsCityId=" + gpsCityId + ", gpsAddressCityId="
                    + gpsAddressCityId + ", gpsLongitude=" + gpsLongitude + ", gpsLatitude=" + gpsLatitude + ", gpsDetail=" + gpsDetail + ", gpsRemark=" + gpsRemark + "]";
        }
    }

    @Override
    public String toString() {
        // The result of super.toString() follows the label, so the base-class text comes after
        // this object's fields.
        return "V3_SurePickupGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }
}
