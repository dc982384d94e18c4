package com.weldelio.common.model;

import java.io.Serializable;

/**
 * The driver's assessment of a call with a shipper: how long it lasted (seconds), the option
 * picked and the text written.
 */
public class CallPhoneSubInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String talkTime;
    private final String selectAssess;
    private final String textAssess;

    public CallPhoneSubInfo(String talkTime, String selectAssess, String textAssess) {
        this.talkTime = talkTime;
        this.selectAssess = selectAssess;
        this.textAssess = textAssess;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public String getSelectAssess() {
        return selectAssess;
    }

    public String getTextAssess() {
        return textAssess;
    }
}
