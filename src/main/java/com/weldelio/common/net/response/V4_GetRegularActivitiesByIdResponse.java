package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Reply of regularActivitiesCommand.getRegularActivitiesByid: isNull "0" while the activity runs,
 * with the page it opens (activityURL); "1" when it has ended or does not exist.
 */
public class V4_GetRegularActivitiesByIdResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String isNull;
        private String activityURL;

        public String getIsNull() {
            return isNull;
        }

        public String getActivityURL() {
            return activityURL;
        }
    }
}
