package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/**
 * Reply of the user's avatar (V4_GetUserIconParams) and of an avatar upload (UploadImageParams).
 */
public class V4_GetUserIconResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    /** The avatar shown and whether it waits for review (iocnAudit "1"). */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String iconURL;
        private String iconKey;
        private String iocnAudit;

        public String getIconURL() {
            return iconURL;
        }

        public String getIconKey() {
            return iconKey;
        }

        public String getIocnAudit() {
            return iocnAudit;
        }
    }
}
