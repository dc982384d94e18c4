/*
 * Collects up to eight city ids for the "userCenterCommand.updateDriverBusinessLineInfoV200"
 * command. The constructor only sets the destination. Callers fetch the content object through
 * getParameter and fill the slots they need through its setters. Slots left unset stay null.
 */
package com.weldelio.crediblenumber.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class UpdataUsualCityParams extends CommonParams {

	/**
	 * Created once with the object and never replaced, so getParameter returns the same instance
	 * every time and each setter call lands on this request.
	 */
	private ParamsContent parameter = new ParamsContent();

    public UpdataUsualCityParams(){
        setDestination("userCenterCommand.updateDriverBusinessLineInfoV200");
    }

    /**
     * Returns the live content object, so changes made through it are made on this request's own
     * data.
     */
    public ParamsContent getParameter() {
        return parameter;
    }

    /**
     * Each city slot is a separate named field rather than a list. A caller with three cities
     * would call setBusinessLineFirstCityId, then the Second and Third setters, leaving Forth
     * through Eighth null.
     */
    public class ParamsContent{
        private String businessLineFirstCityId;//常跑城市1的ID
        private String businessLineSecondCityId;//常跑城市2的ID
        private String businessLineThirdCityId;//常跑城市3的ID
        private String businessLineForthCityId;//常跑城市4的ID
        private String businessLineFifthCityId;//常跑城市5的ID
        private String businessLineSixthCityId;//常跑城市6的ID
        private String businessLineSeventhCityId;//常跑城市7的ID
        private String businessLineEighthCityId;//常跑城市8的ID

        public String getBusinessLineFirstCityId() {
            return businessLineFirstCityId;
        }

        public void setBusinessLineFirstCityId(String businessLineFirstCityId) {
            this.businessLineFirstCityId = businessLineFirstCityId;
        }

        public String getBusinessLineSecondCityId() {
            return businessLineSecondCityId;
        }

        public void setBusinessLineSecondCityId(String businessLineSecondCityId) {
            this.businessLineSecondCityId = businessLineSecondCityId;
        }

        public String getBusinessLineThirdCityId() {
            return businessLineThirdCityId;
        }

        public void setBusinessLineThirdCityId(String businessLineThirdCityId) {
            this.businessLineThirdCityId = businessLineThirdCityId;
        }

        public String getBusinessLineForthCityId() {
            return businessLineForthCityId;
        }

        public void setBusinessLineForthCityId(String businessLineForthCityId) {
            this.businessLineForthCityId = businessLineForthCityId;
        }

        /**
         * The sixth slot's accessors appear before the fifth's. Each pair reads and writes only
         * its own field, so their order in the source has no effect.
         */
        public String getBusinessLineSixthCityId() {
            return businessLineSixthCityId;
        }

        public void setBusinessLineSixthCityId(String businessLineSixthCityId) {
            this.businessLineSixthCityId = businessLineSixthCityId;
        }

        public String getBusinessLineFifthCityId() {
            return businessLineFifthCityId;
        }

        public void setBusinessLineFifthCityId(String businessLineFifthCityId) {
            this.businessLineFifthCityId = businessLineFifthCityId;
        }

        public String getBusinessLineSeventhCityId() {
            return businessLineSeventhCityId;
        }

        public void setBusinessLineSeventhCityId(String businessLineSeventhCityId) {
            this.businessLineSeventhCityId = businessLineSeventhCityId;
        }

        public String getBusinessLineEighthCityId() {
            return businessLineEighthCityId;
        }

        public void setBusinessLineEighthCityId(String businessLineEighthCityId) {
            this.businessLineEighthCityId = businessLineEighthCityId;
        }

        /**
         * Prints all eight slots in order from First to Eighth, showing null for unset ones. The
         * outer class defines no toString, so this text appears only when the content object
         * itself is printed.
         */
        @Override
        public String toString() {
            return "ParamsContent{" +
                    "businessLineFirstCityId='" + businessLineFirstCityId + '\'' +
                    ", businessLineSecondCityId='" + businessLineSecondCityId + '\'' +
                    ", businessLineThirdCityId='" + businessLineThirdCityId + '\'' +
                    ", businessLineForthCityId='" + businessLineForthCityId + '\'' +
                    ", businessLineFifthCityId='" + businessLineFifthCityId + '\'' +
                    ", businessLineSixthCityId='" + businessLineSixthCityId + '\'' +
                    ", businessLineSeventhCityId='" + businessLineSeventhCityId + '\'' +
                    ", businessLineEighthCityId='" + businessLineEighthCityId + '\'' +
                    '}';
        }
    }
}
