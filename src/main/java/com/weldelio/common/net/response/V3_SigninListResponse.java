package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of one page of the sign-in history (V3_SigninListParams). */
public class V3_SigninListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    /** The number of sign-ins, the current run of days and this page's sign-ins, newest first. */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String total;
        private String continuousDay;
        private ArrayList<SigninInfo> signinList;

        public String getTotal() {
            return total;
        }

        public String getContinuousDay() {
            return continuousDay;
        }

        public ArrayList<SigninInfo> getSigninList() {
            return signinList;
        }
    }

    /** One sign-in: when (epoch milliseconds), the points it gave and its day of the run. */
    public static class SigninInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        private String signinTime;
        private String score;
        private String continuousDay;

        public String getSigninTime() {
            return signinTime;
        }

        public String getScore() {
            return score;
        }

        public String getContinuousDay() {
            return continuousDay;
        }
    }
}
