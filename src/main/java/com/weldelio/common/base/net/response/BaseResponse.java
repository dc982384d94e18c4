package com.weldelio.common.base.net.response;

import com.weldelio.common.config.CConstants;

/**
 * Reply of a BaseCommand request, the same JSON as the main version's replies: errorCode
 * (CConstants.ErrorCode.SUCCESS on success), errorMsg, the server's date and the result.
 */
public class BaseResponse<T> {
    private String errorCode;
    private String errorMsg;
    private String date;
    private T result;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getDate() {
        return date;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return CConstants.ErrorCode.SUCCESS.equals(errorCode);
    }
}
