/*
 * Reports the pickup confirmation result, passing success, message id and message, in that order,
 * to BaseEvent's three-argument constructor.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 确认装货接口
 */

public class V3_SurePickUpGoodsEvent extends BaseEvent {

    public V3_SurePickUpGoodsEvent(boolean success, String msgId, String msg) {
        super(success, msgId, msg);
    }
}
