/*
 * Reports the result of deleting an order with success and message, plus an untyped token object
 * that only setTokenObj fills and getTokenObj returns unchanged.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 删除订单的结果
 */

public class V3_DeleteOrderEvent extends BaseEvent {

    private Object tokenObj;


    public V3_DeleteOrderEvent(boolean success, String msg) {
        super(success, msg);
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    public void setTokenObj(Object tokenObj) {
        this.tokenObj = tokenObj;
    }
}
