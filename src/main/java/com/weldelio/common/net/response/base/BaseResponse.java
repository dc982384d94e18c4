package com.weldelio.common.net.response.base;

import java.io.Serializable;

/**
 * Fields every reply carries: errorCode (CConstants.ErrorCode.SUCCESS on success), errorMsg and
 * the server's date. Each subclass declares its own {@code result}.
 */
public class BaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private String errorCode;
    private String errorMsg;
    private String date;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "BaseResponse{errorCode='" + errorCode + "', errorMsg='" + errorMsg + "', date='" + date + "'}";
    }
}
