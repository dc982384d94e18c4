/*
 * Pairs the success flag and message kept by BaseEvent with the approval result passed in,
 * unchanged.
 */
package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.GetApproveInfoResponse;

/** Result of PersonalCenterLogic.requestApproveInfo: the real-name approval info. */
public class GetApproveInfoEvent extends BaseEvent {
    /**
     * Set only in the constructor and never checked for null here, so a reader tests it before
     * use.
     */
    private GetApproveInfoResponse.Result result;

    public GetApproveInfoEvent(boolean success, String msg, GetApproveInfoResponse.Result result) {
        super(success, msg);
        this.result = result;
    }

    public GetApproveInfoResponse.Result getResult() {
        return result;
    }
}
