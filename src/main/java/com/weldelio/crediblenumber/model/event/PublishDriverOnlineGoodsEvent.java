/*
 * Carries a success flag and, through the second constructor, a message ID and text, all passed to
 * BaseEvent.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 发布车找货
 */
public class PublishDriverOnlineGoodsEvent extends BaseEvent {
    public PublishDriverOnlineGoodsEvent(boolean success) {
        super(success);
    }

    public PublishDriverOnlineGoodsEvent(boolean success, String msgId, String msg) {
        super(success, msgId, msg);
    }
}
