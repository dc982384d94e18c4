package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V4_GetOrderDetailByDriverResponse;

/**
 * An order's detail as the driver sees it, or why it could not be had; tokenObj is what the
 * requesting screen passed (a tag or the screen itself).
 */
public class V4_GetOrderDetailByDriverEvent extends BaseEvent {
    private V4_GetOrderDetailByDriverResponse result;
    private Object tokenObj;

    public V4_GetOrderDetailByDriverEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V4_GetOrderDetailByDriverEvent(boolean success, String msg, V4_GetOrderDetailByDriverResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V4_GetOrderDetailByDriverResponse getResult() {
        return result;
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    public void setTokenObj(Object tokenObj) {
        this.tokenObj = tokenObj;
    }
}
