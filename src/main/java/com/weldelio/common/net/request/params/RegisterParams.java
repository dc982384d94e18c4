/*
 * Collects registration data for the "userCommand.register" destination. The constructor only
 * creates an empty ParamsContent and sets the destination. Callers then fill it through
 * getParameter(), using one setter per field. Nothing is validated or defaulted, so any field left
 * unset stays null. Besides account data, the content carries the chosen city and GPS-derived
 * location, all kept as text.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class RegisterParams extends CommonParams {

    private ParamsContent parameter;

    public RegisterParams() {
        parameter = new ParamsContent();
        setDestination("userCommand.register");
    }

    /**
     * Returns the same nested object on every call, so setters called on the result change this
     * request directly.
     */
    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Has setters only; values can be written, but nothing in this class reads them back.
     */
    public class ParamsContent {
        private String mobile;
        private String msgPushToken;
        private String checkCode;
        private String password;
        private String userType;
        private String photo;
        private String icon;
        private String recommendation;
        private String registeredCityId; // 注册时所选的城市
        private String gpsAddressCityId; // 注册时定位到的城市
        private String gpsLongitude; // 经度
        private String gpsLatitude; // 纬度
        private String gpsDetail; // GPS详细地址
        private String gpsRemark; // GPS备注

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRecommendation(String recommendation) {
            this.recommendation = recommendation;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setMsgPushToken(String msgPushToken) {
            this.msgPushToken = msgPushToken;
        }

        /**
         * The argument is named mIcon but is stored in the icon field.
         */
        public void setIcon(String mIcon) {
            this.icon = mIcon;
        }

        public void setRegisteredCityId(String registeredCityId) {
            this.registeredCityId = registeredCityId;
        }

        public void setGpsAddressCityId(String gpsAddressCityId) {
            this.gpsAddressCityId = gpsAddressCityId;
        }

        public void setGpsLongitude(String gpsLongitude) {
            this.gpsLongitude = gpsLongitude;
        }

        public void setGpsLatitude(String gpsLatitude) {
            this.gpsLatitude = gpsLatitude;
        }


        public void setGpsDetail(String gpsDetail) {
            this.gpsDetail = gpsDetail;
        }

        public void setGpsRemark(String gpsRemark) {
            this.gpsRemark = gpsRemark;
        }
    }
}
