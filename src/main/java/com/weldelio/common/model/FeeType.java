package com.weldelio.common.model;

import java.io.Serializable;

/** A kind of fee; refund and trusteeship requests send its code. */
public class FeeType implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "FeeType{"
                + "code='" + code + '\''
                + "}";
    }
}
