/*
 * Carries a sign-in answer to its screen: success and message via BaseEvent, plus the server's
 * result when one is given.
 */
package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V3_SigninResponse;

/** Result of V3_SigninHistroyLogic.requestSignin: the points, the run of days, tomorrow's points. */
public class V3_SigninEvent extends BaseEvent {
    private V3_SigninResponse.Result result;

    /**
     * Leaves result null, so getResult() returns null for this form.
     */
    public V3_SigninEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V3_SigninEvent(boolean success, String msg, V3_SigninResponse.Result result) {
        super(success, msg);
        this.result = result;
    }

    public V3_SigninResponse.Result getResult() {
        return result;
    }
}
