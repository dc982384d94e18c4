/*
 * Carries success, message and an optional list of IdentityVerificationResultInfo records.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.model.IdentityVerificationResultInfo;

import java.util.ArrayList;

/**
 * 身份验证结果
 */
public class IdentityVerificationResultEvent extends BaseEvent {

    /**
     * The constructor stores the caller's list itself, so later changes to that list show through
     * getResult. It stays null with the two-argument constructor.
     */
    private ArrayList<IdentityVerificationResultInfo> result;

    public IdentityVerificationResultEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public IdentityVerificationResultEvent(boolean success, String msg, ArrayList<IdentityVerificationResultInfo> r) {
        this.success = success;
        this.msg = msg;
        result = r;
    }

    public ArrayList<IdentityVerificationResultInfo> getResult() {
        return result;
    }
}
