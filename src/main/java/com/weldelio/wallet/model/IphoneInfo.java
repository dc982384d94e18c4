package com.weldelio.wallet.model;

import java.io.Serializable;

/** One phone number of a picked contact. */
public class IphoneInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
