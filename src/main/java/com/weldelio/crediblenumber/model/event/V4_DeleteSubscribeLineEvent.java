/*
 * Reports whether deleting a subscribed line worked, and the tag lets the receiver match the reply
 * to its request.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Description : 删除 订阅 线路
 */
public class V4_DeleteSubscribeLineEvent extends BaseEvent {

    public V4_DeleteSubscribeLineEvent(boolean success, String tag) {
        super(success);
        this.tag=tag;
    }
}
