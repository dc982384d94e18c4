/*
 * Wraps the order detail response plus an untyped token object. The two-argument constructor
 * leaves result null. No constructor sets the token, so it stays null until setTokenObj runs, and
 * both getters must be null-checked.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_GetOrderDetailToAfterResponse;

public class V3_GetOrderDetailToAfterEvent extends BaseEvent {

    private V3_GetOrderDetailToAfterResponse result;
    private Object tokenObj;

    public V3_GetOrderDetailToAfterEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V3_GetOrderDetailToAfterEvent(boolean success, String msg, V3_GetOrderDetailToAfterResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V3_GetOrderDetailToAfterResponse getResult() {
        return result;
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    public void setTokenObj(Object tokenObj) {
        this.tokenObj = tokenObj;
    }
}
