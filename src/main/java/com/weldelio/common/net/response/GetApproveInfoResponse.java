package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/** Reply of the real-name approval info (GetApproveInfoParams). */
public class GetApproveInfoResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The real-name state ("1" none, "2" applying, "3" approved, "6" refused), the name and ID card
     * number applied with, the reviewer's remark and the version to write back with.
     */
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String status;
        private String name;
        private String idCard;
        private String remark;
        private String version;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getRemark() {
            return remark;
        }

        public String getVersion() {
            return version;
        }
    }
}
