/*
 * Signals the result of giving up an order, carrying only success and message through BaseEvent.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Class Note：
 * 放弃订单
 */

public class V3_GiveUpOrderEvent extends BaseEvent {
    public V3_GiveUpOrderEvent(boolean success, String msg) {
        super(success, msg);
    }
}
