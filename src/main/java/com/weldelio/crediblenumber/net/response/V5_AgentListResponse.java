/*
 * Models the reply listing agents: a nested Result holds a list of EconomicList entries, each
 * describing one broker with a name, mobile number, icon reference and up to three begin and end
 * city pairs. The outer getter passes the list through, giving null when no result is present.
 * Route cities and the broker id are turned into an empty string when blank on read, while name,
 * mobile and icon fields come back as stored.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.StringUtils;

import java.util.ArrayList;

public class V5_AgentListResponse extends BaseResponse {

    private Result result;

    /**
     * Returns null rather than an empty list when result is missing, so callers need a null check
     * before looping.
     */
    public ArrayList<EconomicList> getEconomicList() {
        return result == null ? null : result.getEconomicList();
    }

    /**
     * One broker entry. Route slots are numbered 1 to 3, each with a begin and an end city, and
     * blank slots read back as empty strings, so concatenating them never produces the text null
     * for a blank slot.
     */
    public class EconomicList {
        private String brokerId;
        private String name;
        private String mobile;
        private String iconURL;
        private String iconKey;
        private String brokerRouteBeginCity1;
        private String brokerRouteEndCity1;
        private String brokerRouteBeginCity2;
        private String brokerRouteEndCity2;
        private String brokerRouteBeginCity3;
        private String brokerRouteEndCity3;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Each route getter keeps the same rule: a blank stored value comes back as an empty
         * string, anything else unchanged.
         */
        public String getBrokerRouteEndCity3() {
            return StringUtils.isBlank(brokerRouteEndCity3) ? "" : brokerRouteEndCity3;
        }

        public void setBrokerRouteEndCity3(String brokerRouteEndCity3) {
            this.brokerRouteEndCity3 = brokerRouteEndCity3;
        }

        public String getBrokerRouteBeginCity3() {
            return StringUtils.isBlank(brokerRouteBeginCity3) ? "" : brokerRouteBeginCity3;
        }

        public void setBrokerRouteBeginCity3(String brokerRouteBeginCity3) {
            this.brokerRouteBeginCity3 = brokerRouteBeginCity3;
        }

        public String getBrokerRouteEndCity2() {
            return StringUtils.isBlank(brokerRouteEndCity2) ? "" : brokerRouteEndCity2;
        }

        public void setBrokerRouteEndCity2(String brokerRouteEndCity2) {
            this.brokerRouteEndCity2 = brokerRouteEndCity2;
        }

        public String getBrokerRouteBeginCity2() {
            return StringUtils.isBlank(brokerRouteBeginCity2) ? "" : brokerRouteBeginCity2;
        }

        public void setBrokerRouteBeginCity2(String brokerRouteBeginCity2) {
            this.brokerRouteBeginCity2 = brokerRouteBeginCity2;
        }

        public String getBrokerRouteEndCity1() {
            return StringUtils.isBlank(brokerRouteEndCity1) ? "" : brokerRouteEndCity1;
        }

        public void setBrokerRouteEndCity1(String brokerRouteEndCity1) {
            this.brokerRouteEndCity1 = brokerRouteEndCity1;
        }

        public String getBrokerRouteBeginCity1() {
            return StringUtils.isBlank(brokerRouteBeginCity1) ? "" : brokerRouteBeginCity1;
        }

        public void setBrokerRouteBeginCity1(String brokerRouteBeginCity1) {
            this.brokerRouteBeginCity1 = brokerRouteBeginCity1;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * The accessor pair is named IconUrl but reads and writes the field iconURL; keep both
         * names in mind when renaming either.
         */
        public String getIconUrl() {
            return iconURL;
        }

        public void setIconUrl(String iconUrl) {
            this.iconURL = iconUrl;
        }

        public String getIconKey() {
            return iconKey;
        }

        public void setIconKey(String iconKey) {
            this.iconKey = iconKey;
        }

        /**
         * Blank ids come back as an empty string, unlike name and mobile, which return whatever is
         * stored.
         */
        public String getBrokerId() {
            return StringUtils.isBlank(brokerId) ? "" : brokerId;
        }

        public void setBrokerId(String brokerId) {
            this.brokerId = brokerId;
        }
    }



    public class Result {
        private ArrayList<EconomicList> economicList;

        public ArrayList<EconomicList> getEconomicList() {
            return economicList;
        }

        public void setEconomicList(ArrayList<EconomicList> economicList) {
            this.economicList = economicList;
        }

    }
}
