package com.weldelio.wallet.model;

import java.io.Serializable;

/** One text of the wallet's resource list (CheckResourceIsUpdate type "1"): the message shown for a result code. */
public class WalletResourceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return code + ":" + desc;
    }
}
