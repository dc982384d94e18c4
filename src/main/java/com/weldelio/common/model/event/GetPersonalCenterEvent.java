/*
 * Wraps the success flag and message of BaseEvent, plus the personal-centre result when one is
 * passed.
 */
package com.weldelio.common.model.event;

import com.weldelio.common.model.GetPersonalCenterResult;
import com.weldelio.common.model.event.base.BaseEvent;

/** Result of PersonalCenterLogic.requestGetDriverUserMessage: the personal-centre data. */
public class GetPersonalCenterEvent extends BaseEvent {
    private GetPersonalCenterResult result;

    /**
     * Leaves result null, so getResult returns null for an event built this way.
     */
    public GetPersonalCenterEvent(boolean success, String msg) {
        super(success, msg);
    }

    /**
     * Stores result exactly as given, null included.
     */
    public GetPersonalCenterEvent(boolean success, String msg, GetPersonalCenterResult result) {
        super(success, msg);
        this.result = result;
    }

    public GetPersonalCenterResult getResult() {
        return result;
    }
}
