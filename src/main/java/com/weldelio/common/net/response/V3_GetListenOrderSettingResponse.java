/*
 * Holds the driver's listen-order setting as one Result of flat string fields, which callers reach
 * through getResult and then read or change through Result's getters and setters. The depart city,
 * each line's selected flag, the self-chosen destination and the version can be rewritten in
 * place. Each business line's name and city id have only getters, so they keep what the reply
 * carried. Because getResult returns the stored object itself, a change made through it is seen by
 * every holder of this reply. Printing the reply nests Result's own toString, so one log line
 * shows every field followed by the base reply's text.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/**
 * Reply of driverOrderCommand.getOrderNotificationSetting: the driver's listen-order setting, kept
 * in CMemoryData and edited in place by the listen-order screen.
 */
public class V3_GetListenOrderSettingResponse extends BaseResponse {
    /**
     * Declared explicitly so that Java serialization does not derive the stream version from the
     * class shape; adding a method then leaves earlier streams readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until a Result is set on this reply; this class has no setter, so callers can read it
     * but not swap it.
     */
    private Result result;

    /**
     * Returns the stored instance, not a copy, so setters called on it edit this reply; the value
     * can be null, so callers check it before use.
     */
    public Result getResult() {
        return result;
    }

    /**
     * Depart city, the eight business lines (name, city id, "1" selected or "0") and a self-chosen
     * destination, with the version the update must send back.
     */
    public class Result implements Serializable {
        /**
         * Result carries its own version id because it implements Serializable apart from its
         * enclosing reply; being non-static, each Result also keeps a reference to the reply it
         * was made in.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The depart city name and its city id form a pair with a setter each; set both together,
         * or the name and the id can point at different cities.
         */
        private String departAddress;
        private String departAddressCityId;
        /**
         * Each of the eight business lines is a trio of name, city id and selected flag; only the
         * flag is writable, so a screen can switch a line on or off but not rename or move it.
         */
        private String businessLine1;
        private String businessLine1CityId;
        private String businessLine1Selected;
        private String businessLine2;
        private String businessLine2CityId;
        private String businessLine2Selected;
        private String businessLine3;
        private String businessLine3CityId;
        private String businessLine3Selected;
        private String businessLine4;
        private String businessLine4CityId;
        private String businessLine4Selected;
        private String businessLine5;
        private String businessLine5CityId;
        private String businessLine5Selected;
        private String businessLine6;
        private String businessLine6CityId;
        private String businessLine6Selected;
        private String businessLine7;
        private String businessLine7CityId;
        private String businessLine7Selected;
        private String businessLine8;
        private String businessLine8CityId;
        private String businessLine8Selected;
        /**
         * The self-chosen destination name and city id are a second writable pair that, like the
         * depart pair, should be changed together.
         */
        private String selfDefinition;
        private String selfDefinitionCityId;
        /**
         * Has a setter, so a caller can overwrite the value the reply carried; the next update
         * then sends back whatever was stored last.
         */
        private String version;

        public String getDepartAddress() {
            return departAddress;
        }

        /**
         * Stores the value as given with no check, so null or an empty string is kept as is.
         */
        public void setDepartAddress(String departAddress) {
            this.departAddress = departAddress;
        }

        public String getDepartAddressCityId() {
            return departAddressCityId;
        }

        public void setDepartAddressCityId(String departAddressCityId) {
            this.departAddressCityId = departAddressCityId;
        }

        public String getBusinessLine1() {
            return businessLine1;
        }

        public String getBusinessLine1CityId() {
            return businessLine1CityId;
        }

        public String getBusinessLine1Selected() {
            return businessLine1Selected;
        }

        /**
         * Stores any string without checking it; toggling a line means writing "1" or "0", and the
         * setters of the other seven lines work the same way.
         */
        public void setBusinessLine1Selected(String businessLine1Selected) {
            this.businessLine1Selected = businessLine1Selected;
        }

        public String getBusinessLine2() {
            return businessLine2;
        }

        public String getBusinessLine2CityId() {
            return businessLine2CityId;
        }

        public String getBusinessLine2Selected() {
            return businessLine2Selected;
        }

        public void setBusinessLine2Selected(String businessLine2Selected) {
            this.businessLine2Selected = businessLine2Selected;
        }

        public String getBusinessLine3() {
            return businessLine3;
        }

        public String getBusinessLine3CityId() {
            return businessLine3CityId;
        }

        public String getBusinessLine3Selected() {
            return businessLine3Selected;
        }

        public void setBusinessLine3Selected(String businessLine3Selected) {
            this.businessLine3Selected = businessLine3Selected;
        }

        public String getBusinessLine4() {
            return businessLine4;
        }

        public String getBusinessLine4CityId() {
            return businessLine4CityId;
        }

        public String getBusinessLine4Selected() {
            return businessLine4Selected;
        }

        public void setBusinessLine4Selected(String businessLine4Selected) {
            this.businessLine4Selected = businessLine4Selected;
        }

        public String getBusinessLine5() {
            return businessLine5;
        }

        public String getBusinessLine5CityId() {
            return businessLine5CityId;
        }

        public String getBusinessLine5Selected() {
            return businessLine5Selected;
        }

        public void setBusinessLine5Selected(String businessLine5Selected) {
            this.businessLine5Selected = businessLine5Selected;
        }

        public String getBusinessLine6() {
            return businessLine6;
        }

        public String getBusinessLine6CityId() {
            return businessLine6CityId;
        }

        public String getBusinessLine6Selected() {
            return businessLine6Selected;
        }

        public void setBusinessLine6Selected(String businessLine6Selected) {
            this.businessLine6Selected = businessLine6Selected;
        }

        public String getBusinessLine7() {
            return businessLine7;
        }

        public String getBusinessLine7CityId() {
            return businessLine7CityId;
        }

        public String getBusinessLine7Selected() {
            return businessLine7Selected;
        }

        public void setBusinessLine7Selected(String businessLine7Selected) {
            this.businessLine7Selected = businessLine7Selected;
        }

        public String getBusinessLine8() {
            return businessLine8;
        }

        public String getBusinessLine8CityId() {
            return businessLine8CityId;
        }

        public String getBusinessLine8Selected() {
            return businessLine8Selected;
        }

        public void setBusinessLine8Selected(String businessLine8Selected) {
            this.businessLine8Selected = businessLine8Selected;
        }

        public String getSelfDefinition() {
            return selfDefinition;
        }

        public void setSelfDefinition(String selfDefinition) {
            this.selfDefinition = selfDefinition;
        }

        public String getSelfDefinitionCityId() {
            return selfDefinitionCityId;
        }

        /**
         * No check ties this id to the name set through setSelfDefinition; each setter writes only
         * its own field.
         */
        public void setSelfDefinitionCityId(String selfDefinitionCityId) {
            this.selfDefinitionCityId = selfDefinitionCityId;
        }

        /**
         * Returns the received version unless setVersion has replaced it since.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Lists all twenty-nine fields in declaration order, each in single quotes; a null field
         * prints as 'null' and an empty one as ''.
         */
        @Override
        public String toString() {
            return "Result{"
                    + "departAddress='" + departAddress + '\''
                    + ", departAddressCityId='" + departAddressCityId + '\''
                    + ", businessLine1='" + businessLine1 + '\''
                    + ", businessLine1CityId='" + businessLine1CityId + '\''
                    + ", businessLine1Selected='" + businessLine1Selected + '\''
                    + ", businessLine2='" + businessLine2 + '\''
                    + ", businessLine2CityId='" + businessLine2CityId + '\''
                    + ", businessLine2Selected='" + businessLine2Selected + '\''
                    + ", businessLine3='" + businessLine3 + '\''
                    + ", businessLine3CityId='" + businessLine3CityId + '\''
                    + ", businessLine3Selected='" + businessLine3Selected + '\''
                    + ", businessLine4='" + businessLine4 + '\''
                    + ", businessLine4CityId='" + businessLine4CityId + '\''
                    + ", businessLine4Selected='" + businessLine4Selected + '\''
                    + ", businessLine5='" + businessLine5 + '\''
                    + ", businessLine5CityId='" + businessLine5CityId + '\''
                    + ", businessLine5Selected='" + businessLine5Selected + '\''
                    + ", businessLine6='" + businessLine6 + '\''
                    + ", businessLine6CityId='" + businessLine6CityId + '\''
                    + ", businessLine6Selected='" + businessLine6Selected + '\''
                    + ", businessLine7='" + businessLine7 + '\''
                    + ", businessLine7CityId='" + businessLine7CityId + '\''
                    + ", businessLine7Selected='" + businessLine7Selected + '\''
                    + ", businessLine8='" + businessLine8 + '\''
                    + ", businessLine8CityId='" + businessLine8CityId + '\''
                    + ", businessLine8Selected='" + businessLine8Selected + '\''
                    + ", selfDefinition='" + selfDefinition + '\''
                    + ", selfDefinitionCityId='" + selfDefinitionCityId + '\''
                    + ", version='" + version + '\''
                    + "}";
        }
    }

    /**
     * String concatenation calls Result.toString here, or writes null when result is null, and the
     * base reply's own text follows after the closing brace.
     */
    @Override
    public String toString() {
        return "V3_GetListenOrderSettingResponse{"
                + "result=" + result
                + "} " + super.toString();
    }
}
