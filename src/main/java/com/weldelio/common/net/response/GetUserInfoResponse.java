/*
 * Gson builds this reply from JSON and fills result with the user's profile. Both classes are
 * Serializable, so the whole reply can be put into an Intent. Fields are only read through
 * getters, and any key missing from the reply stays null.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/** Reply of the user's personal info (GetUserInfoParams). */
public class GetUserInfoResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the reply carries no result. getResult() returns it as it is, so callers check for
     * null before use.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Name, mobile, real-name state, the identity papers (ID card and driving licence photos, the
     * registered city) with their state ("0" none, "1" in review, "2" refused, "3" passed) and
     * remark, and the version to write back with.
     */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private String mobile;
        /**
         * status and authStatus are separate values. status holds the real-name state, and
         * authStatus holds the state of the identity papers, using the codes listed in the note
         * above.
         */
        private String status;
        private String authStatus;
        private String authRemark;
        /**
         * Images 1 and 2 each come as a URL plus a key, read through separate getters. Only the
         * names tie a key to its URL.
         */
        private String driverImg1URL;
        private String driverImg1Key;
        private String driverImg2URL;
        private String driverImg2Key;
        /**
         * The registered city comes as both a code and its display text. The two are set
         * independently by the reply.
         */
        private String registeredAddressCode;
        private String registeredAddress;
        /**
         * Returned as it is by getVersion, so the caller can send it back with a change.
         */
        private String version;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStatus() {
            return status;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public String getAuthRemark() {
            return authRemark;
        }

        public String getDriverImg1URL() {
            return driverImg1URL;
        }

        public String getDriverImg1Key() {
            return driverImg1Key;
        }

        public String getDriverImg2URL() {
            return driverImg2URL;
        }

        public String getDriverImg2Key() {
            return driverImg2Key;
        }

        public String getRegisteredAddressCode() {
            return registeredAddressCode;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public String getVersion() {
            return version;
        }
    }
}
