/*
 * Requests one activity by id under "regularActivitiesCommand.getRegularActivitiesByid". The id
 * goes into the nested Parameter obtained from getParameter, and both classes override toString to
 * print their contents.
 */
package com.weldelio.common.net.request.params;

import com.weldelio.common.net.request.params.base.CommonParams;

public class V4_GetRegularActivitiesByIdParams extends CommonParams {
    private Parameter parameter = new Parameter();

    public V4_GetRegularActivitiesByIdParams() {
        setDestination("regularActivitiesCommand.getRegularActivitiesByid");
    }

    public Parameter getParameter() {
        return parameter;
    }

    /**
     * Delegates to Parameter.toString, so the output nests, for example
     * V4_GetRegularActivitiesByIdParams{parameter=Parameter{activityID='7'}}.
     */
    @Override
    public String toString() {
        return "V4_GetRegularActivitiesByIdParams{" +
                "parameter=" + parameter +
                '}';
    }

    public class Parameter {
        private String activityID;

        @Override
        public String toString() {
            return "Parameter{" +
                    "activityID='" + activityID + '\'' +
                    '}';
        }

        public String getActivityID() {
            return activityID;
        }

        public void setActivityID(String activityID) {
            this.activityID = activityID;
        }
    }
}
