package com.weldelio.common.model.extra;

import com.weldelio.common.model.extra.base.BaseExtra;

/**
 * Whose credit V4_CreditQueryResultActivity shows: a mobile, or else a user id; clickIcon tells
 * that the user's avatar was tapped (a driver's orders are then listed too).
 */
public class CreditQueryExtra extends BaseExtra {
    private final String mobile;
    private final String queryUserId;
    private final boolean clickIcon;

    public CreditQueryExtra(String mobile, String queryUserId, boolean clickIcon) {
        this.mobile = mobile;
        this.queryUserId = queryUserId;
        this.clickIcon = clickIcon;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public boolean isclikIcon() {
        return clickIcon;
    }
}
