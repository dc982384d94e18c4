package com.weldelio.common.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/** The mobile number handed from the login screen to ForgetPwdActivity. */
public class ToForgetPwdPhoneExtra extends BaseExtra {
    private final String mobile;

    public ToForgetPwdPhoneExtra(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
