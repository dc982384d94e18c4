/*
 * Holds the order-notification settings update: a departure city, eight business-line city ids, a
 * self-defined city id and a version, all strings filled through getParameter. The no-argument
 * constructor only sets the destination "driverOrderCommand.updateOrderNotificationSetting". Every
 * field is independent and starts null. Nothing here checks that the line slots are filled in
 * order or hold distinct values, so duplicates and gaps are kept as given.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

/**
 * @Description 修改设置订单经停城市
 */
public class V3_UpdateListenOrderSettingParams extends CommonParams {

    /**
     * Created with the object, so setters can be called on getParameter() right after
     * construction.
     */
    private ParamsContent parameter = new ParamsContent();


    public V3_UpdateListenOrderSettingParams() {
        setDestination("driverOrderCommand.updateOrderNotificationSetting");
    }


    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Non-static inner class, so it can only be created through an enclosing params instance.
     */
    public class ParamsContent {

        /**
         * 出发地点
         */
        private String departAddressCityId;

        /**
         * The business lines are eight fixed slots, businessLine1CityId through
         * businessLine8CityId, rather than a list; adding a ninth slot means adding a field, a
         * getter, a setter and a toString entry.
         */
        private String businessLine1CityId;

        private String businessLine2CityId;

        private String businessLine3CityId;

        private String businessLine4CityId;

        private String businessLine5CityId;

        private String businessLine6CityId;

        private String businessLine7CityId;

        private String businessLine8CityId;

        /**
         * Stored apart from the numbered slots; this class does not enforce any relation between
         * it and them.
         */
        private String selfDefinitionCityId;

        /**
         * Passed along with the settings; this class neither generates nor compares it.
         */
        private String version;

        public String getDepartAddressCityId() {
            return departAddressCityId;
        }

        public void setDepartAddressCityId(String departAddressCityId) {
            this.departAddressCityId = departAddressCityId;
        }

        public String getBusinessLine1CityId() {
            return businessLine1CityId;
        }

        public void setBusinessLine1CityId(String businessLine1CityId) {
            this.businessLine1CityId = businessLine1CityId;
        }

        public String getBusinessLine2CityId() {
            return businessLine2CityId;
        }

        public void setBusinessLine2CityId(String businessLine2CityId) {
            this.businessLine2CityId = businessLine2CityId;
        }

        public String getBusinessLine3CityId() {
            return businessLine3CityId;
        }

        public void setBusinessLine3CityId(String businessLine3CityId) {
            this.businessLine3CityId = businessLine3CityId;
        }

        public String getBusinessLine4CityId() {
            return businessLine4CityId;
        }

        public void setBusinessLine4CityId(String businessLine4CityId) {
            this.businessLine4CityId = businessLine4CityId;
        }

        /**
         * The getter and setter order here does not follow field order: the self-defined city pair
         * sits between slots 4 and 5, so look accessors up by name.
         */
        public String getSelfDefinitionCityId() {
            return selfDefinitionCityId;
        }

        public void setSelfDefinitionCityId(String selfDefinitionCityId) {
            this.selfDefinitionCityId = selfDefinitionCityId;
        }

        public String getBusinessLine5CityId() {
            return businessLine5CityId;
        }

        public void setBusinessLine5CityId(String businessLine5CityId) {
            this.businessLine5CityId = businessLine5CityId;
        }

        public String getBusinessLine6CityId() {
            return businessLine6CityId;
        }

        public void setBusinessLine6CityId(String businessLine6CityId) {
            this.businessLine6CityId = businessLine6CityId;
        }

        public String getBusinessLine7CityId() {
            return businessLine7CityId;
        }

        public void setBusinessLine7CityId(String businessLine7CityId) {
            this.businessLine7CityId = businessLine7CityId;
        }

        public String getBusinessLine8CityId() {
            return businessLine8CityId;
        }

        public void setBusinessLine8CityId(String businessLine8CityId) {
            this.businessLine8CityId = businessLine8CityId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Lists all eleven fields in declaration order with each value quoted, so an unset slot
         * prints as 'null'; a new slot appears here only if added by hand.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "departAddressCityId='" + departAddressCityId + '\'' +
                    ", businessLine1CityId='" + businessLine1CityId + '\'' +
                    ", businessLine2CityId='" + businessLine2CityId + '\'' +
                    ", businessLine3CityId='" + businessLine3CityId + '\'' +
                    ", businessLine4CityId='" + businessLine4CityId + '\'' +
                    ", businessLine5CityId='" + businessLine5CityId + '\'' +
                    ", businessLine6CityId='" + businessLine6CityId + '\'' +
                    ", businessLine7CityId='" + businessLine7CityId + '\'' +
                    ", businessLine8CityId='" + businessLine8CityId + '\'' +
                    ", selfDefinitionCityId='" + selfDefinitionCityId + '\'' +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

}
