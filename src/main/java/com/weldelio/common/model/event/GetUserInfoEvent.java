/*
 * Adds the user-info result to the success flag and message of BaseEvent; the event only carries
 * it, unchanged.
 */
package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.GetUserInfoResponse;

/** Result of PersonalCenterLogic.requestUserInfo: the user's personal info and identity papers. */
public class GetUserInfoEvent extends BaseEvent {
    /**
     * Set once in the constructor and never checked for null here, so a reader tests it before
     * use.
     */
    private GetUserInfoResponse.Result result;

    public GetUserInfoEvent(boolean success, String msg, GetUserInfoResponse.Result result) {
        super(success, msg);
        this.result = result;
    }

    public GetUserInfoResponse.Result getResult() {
        return result;
    }
}
