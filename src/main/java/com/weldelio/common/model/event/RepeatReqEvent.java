package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Asks the driver service to send a request again: reqStr is the request as JSON (a dial record
 * that could not be sent, CallPhoneLogic.buildDialDetail) and reqTag the tag its result event
 * carries. The service acts only on a successful event.
 */
public class RepeatReqEvent extends BaseEvent {
    private final String reqStr;
    private final String reqTag;

    public RepeatReqEvent(boolean success, String reqStr, String reqTag) {
        super(success);
        this.reqStr = reqStr;
        this.reqTag = reqTag;
    }

    public String getReqStr() {
        return reqStr;
    }

    public String getReqTag() {
        return reqTag;
    }

    @Override
    public String toString() {
        return "RepeatReqEvent{reqStr='" + reqStr + "', reqTag='" + reqTag + "'} " + super.toString();
    }
}
