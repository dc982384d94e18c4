package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

import java.io.Serializable;

/** Reply of the check whether a call record may be opened. */
public class V5_IsCanClickCallRecordResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    public Result getResult() {
        return result;
    }

    /** isClick "0" when the record may be opened; otherwise msg says why. */
    public class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        private String isClick;
        private String msg;

        public String getIsClick() {
            return isClick;
        }

        public String getMsg() {
            return msg;
        }

        @Override
        public String toString() {
            return "Result{"
                    + "isClick='" + isClick + '\''
                    + ", msg='" + msg + '\''
                    + "}";
        }
    }

    @Override
    public String toString() {
        return "V5_IsCanClickCallRecordResponse{"
                + "result=" + result
                + "} " + super.toString();
    }
}
