package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Whether assessing a finished call earns a red bag; talkTime is the call's length in seconds, for
 * the assessment popup.
 */
public class IsRedBagEvent extends BaseEvent {
    private final boolean isRedBag;
    private final String talkTime;

    public IsRedBagEvent(boolean success, String msg, boolean isRedBag, String talkTime, String tag) {
        super(success, msg);
        this.isRedBag = isRedBag;
        this.talkTime = talkTime;
        this.tag = tag;
    }

    public boolean getIsRedBag() {
        return isRedBag;
    }

    public String getTalkTime() {
        return talkTime;
    }
}
