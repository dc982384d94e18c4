/*
 * Holds success, message and an optional billNo string.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 身份验证
 */
public class IdentityVerificationEvent extends BaseEvent {

    private String billNo;

    /**
     * The implicit no-argument BaseEvent constructor runs first, then success and msg are set
     * directly; billNo stays null.
     */
    public IdentityVerificationEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public IdentityVerificationEvent(boolean success, String msg, String key) {
        this.success = success;
        this.msg = msg;
        billNo = key;
    }

    public String getBillNo() {
        return billNo;
    }
}
