package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Description : 添加 订阅 线路 的结果: success and the caller's tag; a failure also carries the
 * message (and, for a server refusal, its error code).
 */
public class V4_AddSubscribeLineEvent extends BaseEvent {

    public V4_AddSubscribeLineEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }
}
