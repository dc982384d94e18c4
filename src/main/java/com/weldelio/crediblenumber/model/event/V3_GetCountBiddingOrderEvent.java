/*
 * Carries the bidding order count as a string rather than a number, so receivers must parse it
 * before any arithmetic, and it is null if the caller passed null.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Class Note：
 * 竞价订单数量查询
 */

public class V3_GetCountBiddingOrderEvent extends BaseEvent {

    private String biddingOrderNumber;

    public V3_GetCountBiddingOrderEvent(boolean success, String msg, String biddingOrderNumber) {
        super(success, msg);
        this.biddingOrderNumber = biddingOrderNumber;
    }

    public String getBiddingOrderNumber() {
        return biddingOrderNumber;
    }

    public void setBiddingOrderNumber(String biddingOrderNumber) {
        this.biddingOrderNumber = biddingOrderNumber;
    }
}
