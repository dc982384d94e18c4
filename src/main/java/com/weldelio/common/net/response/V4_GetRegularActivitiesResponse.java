package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Reply of regularActivitiesCommand.getRegularActivities: the operations activity shown on one
 * screen (its id, title and icon); the fields are absent when the screen has none.
 */
public class V4_GetRegularActivitiesResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String activityID;
        private String title;
        private String pictureKey;
        private String pictureURL;

        public String getActivityID() {
            return activityID;
        }

        public String getTitle() {
            return title;
        }

        public String getPictureKey() {
            return pictureKey;
        }

        public String getPictureURL() {
            return pictureURL;
        }
    }
}
