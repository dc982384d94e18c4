/*
 * Carries only the inherited success flag and message for a bidding cancellation that updates an
 * order.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class V4_BiddingCancelUpdateOrderEvent extends BaseEvent {

    public V4_BiddingCancelUpdateOrderEvent(boolean success, String msg) {
        super(success, msg);
    }
}
