/*
 * Signals the result of a truck status change, with a tag so the receiver can tell which request
 * it answers.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;

public class V3_TruckSetStatusEvent extends PageRequestEvent{

    /**
     * The first argument is stored as the success flag unchanged.
     */
    public V3_TruckSetStatusEvent(boolean fail, String msg, String tag) {
        this.msg = msg;
        this.success = fail;
        this.tag=tag;
    }

    public V3_TruckSetStatusEvent(boolean success,String tag) {
        this.success = success;
        this.tag=tag;
    }
}
