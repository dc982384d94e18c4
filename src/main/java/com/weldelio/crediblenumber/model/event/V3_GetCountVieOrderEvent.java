/*
 * Carries the vie order count as a string alongside success and message, mirroring the bidding
 * count event, so receivers must convert it before any arithmetic.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Class Note：
 * 抢单订单数量查询
 */

public class V3_GetCountVieOrderEvent extends BaseEvent {

    private String vieOrderNumber;

    public V3_GetCountVieOrderEvent(boolean success, String msg, String vieOrderNumber) {
        super(success, msg);
        this.vieOrderNumber = vieOrderNumber;
    }

    public String getVieOrderNumber() {
        return vieOrderNumber;
    }

    public void setVieOrderNumber(String vieOrderNumber) {
        this.vieOrderNumber = vieOrderNumber;
    }
}
