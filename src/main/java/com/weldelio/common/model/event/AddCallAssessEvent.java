package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.AddCallAssessResponse;

/**
 * The call assessment was saved (or not); when it earned a red bag, getResult carries it for the
 * red-bag page.
 */
public class AddCallAssessEvent extends BaseEvent {
    private final AddCallAssessResponse result;

    public AddCallAssessEvent(boolean success, String msg, AddCallAssessResponse result, String tag) {
        super(success, msg);
        this.result = result;
        this.tag = tag;
    }

    /** Whether the server awarded a red bag for the assessment. */
    public boolean getIsExistRedBag() {
        return result != null && "1".equals(result.getIsExistRedBag());
    }

    public AddCallAssessResponse getResult() {
        return result;
    }
}
