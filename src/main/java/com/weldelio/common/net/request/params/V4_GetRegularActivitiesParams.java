/*
 * Requests activities from "regularActivitiesCommand.getRegularActivities", filtered by a page
 * marker and an address code held in the nested Parameter. Both fields start as empty strings, so
 * an untouched Parameter carries two empty values rather than nulls.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_GetRegularActivitiesParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public V4_GetRegularActivitiesParams() {
        setDestination("regularActivitiesCommand.getRegularActivities");
    }


    public Parameter getParameter() {
        return parameter;
    }

    @Override
    public String toString() {
        return "V4_GetRegularActivitiesParams{" +
                "parameter=" + parameter +
                '}';
    }

    public class Parameter {
        /**
         * With these "" defaults, a field is null only if a setter is called with null.
         */
        private String showPage = "";
        private String addressCode = "";

        public Parameter() {

        }

        public String getShowPage() {
            return showPage;
        }

        public void setShowPage(String showPage) {
            this.showPage = showPage;
        }

        public String getAddressCode() {
            return addressCode;
        }

        public void setAddressCode(String addressCode) {
            this.addressCode = addressCode;
        }

        /**
         * An unset Parameter prints as Parameter{showPage='', addressCode=''}.
         */
        @Override
        public String toString() {
            return "Parameter{" +
                    "showPage='" + showPage + '\'' +
                    ", addressCode='" + addressCode + '\'' +
                    '}';
        }
    }
}
