/*
 * Builds the confirm-pickup request: the constructor creates a ParamsContent holding orderId,
 * version and pickupCode, then sets the destination "billCommand.surePickupGoods". The GPS fields
 * start null and are filled afterwards through getParameter, or a whole new ParamsContent can be
 * swapped in with setParameter. Both toString methods list every field, and the outer one appends
 * the inherited toString.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Description 确认提货参数
 */
public class V3_SurePickupGoodsParams extends CommonParams {

    /**
     * The constructor overwrites this initial object, so the empty ParamsContent created here is
     * discarded during construction.
     */
    private ParamsContent parameter = new ParamsContent();

    public V3_SurePickupGoodsParams(String orderId, String version, String pickupCode) {

        parameter = new ParamsContent(orderId, version, pickupCode);
        setDestination("billCommand.surePickupGoods");
    }

    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Replaces the content wholesale: the previous object's orderId, version and pickupCode are
     * lost, and passing null makes getParameter return null.
     */
    public void setParameter(ParamsContent parameter) {
        this.parameter = parameter;
    }

    /**
     * Non-static inner class, so new instances need an enclosing V3_SurePickupGoodsParams, written
     * as outer.new ParamsContent(...); this also applies to objects built for setParameter.
     */
    public class ParamsContent {

        /**
         * 订单号id
         */
        private String orderId;

        /**
         * 订单号版本
         */
        private String version;

        /**
         * GPS所属城市id
         */
        private String gpsAddressCityId;

        /**
         * GPS经度
         */
        private String gpsLongitude;

        /**
         * GPS纬度
         */
        private String gpsLatitude;

        /**
         * GPS详细地址
         */
        private String gpsDetail;

        /**
         * GPS定位备注
         */
        private String gpsRemark;

        /**
         * 提货码
         */
        private String pickupCode;

        /**
         * The no-argument form leaves every field null, which suits building content field by
         * field before handing it to setParameter.
         */
        public ParamsContent() {
            super();
        }

        /**
         * Sets only the three identifying fields; all five GPS fields remain null until their
         * setters run.
         */
        public ParamsContent(String orderId, String version, String pickupCode) {
            super();
            this.orderId = orderId;
            this.version = version;
            this.pickupCode = pickupCode;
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

        public String getPickupCode() {
            return pickupCode;
        }

        public void setPickupCode(String pickupCode) {
            this.pickupCode = pickupCode;
        }

        /**
         * Field order here differs from declaration order, with pickupCode placed right after
         * version.
         */
        @Override
        public String toString() {
            return "ParamsContent [orderId=" + orderId + ", version=" + version + ", pickupCode=" + pickupCode + ", gpsAddressCityId="
                    + gpsAddressCityId + ", gpsLongitude=" + gpsLongitude + ", gpsLatitude=" + gpsLatitude + ", gpsDetail=" + gpsDetail
                    + ", gpsRemark=" + gpsRemark + "]";
        }

    }

    /**
     * Uses ParamsContent.toString for the nested object, then appends the inherited
     * representation.
     */
    @Override
    public String toString() {
        return "V3_SurePickupGoodsParams{" +
                "parameter=" + parameter +
                "} " + super.toString();
    }
}
