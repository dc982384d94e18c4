package com.weldelio.common.net.response;

import com.weldelio.common.net.response.base.BaseResponse;

/** Reply of msgCenterCommand.getMsgCenterStatus: status "1" when any message is unread, else "0". */
public class V3_MsgStatusResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
