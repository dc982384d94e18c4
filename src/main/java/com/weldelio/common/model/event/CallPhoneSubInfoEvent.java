package com.weldelio.common.model.event;

import com.weldelio.common.model.CallPhoneSubInfo;
import com.weldelio.common.model.event.base.BaseEvent;

/** The driver submitted the assessment of a call (from the popup of CallPhoneLogic). */
public class CallPhoneSubInfoEvent extends BaseEvent {
    private final CallPhoneSubInfo callPhoneSubInfo;

    public CallPhoneSubInfoEvent(boolean success, CallPhoneSubInfo callPhoneSubInfo, String tag) {
        super(success);
        this.callPhoneSubInfo = callPhoneSubInfo;
        this.tag = tag;
    }

    public CallPhoneSubInfo getCallPhoneSubInfo() {
        return callPhoneSubInfo;
    }
}
