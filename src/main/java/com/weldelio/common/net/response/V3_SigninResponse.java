package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/** Reply of the daily sign-in (V3_SigninParams). */
public class V3_SigninResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    /** The points this sign-in gave, the run of days it made and tomorrow's points. */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String score;
        private String continuousDay;
        private String tomorrowScore;

        public String getScore() {
            return score;
        }

        public String getContinuousDay() {
            return continuousDay;
        }

        public String getTomorrowScore() {
            return tomorrowScore;
        }
    }
}
