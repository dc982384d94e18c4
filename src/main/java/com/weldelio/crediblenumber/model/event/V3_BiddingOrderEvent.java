/*
 * Reports the outcome of placing a bid or paying a deposit as three flags: bid succeeded, payment
 * succeeded, and whether the order already had a deposit. The three-flag constructor calls
 * BaseEvent's no-argument constructor implicitly. The one-argument form passes only success upward
 * and leaves every flag false.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * 区分出价或者支付保证金操作
 */

public class V3_BiddingOrderEvent extends BaseEvent {
    //是否出价成功
    private boolean isBddingSuccess;
    //是否支付成功
    private boolean isPaySuccess;
    //订单是否交纳过保证金
    private boolean isHasDeposit;

    public boolean isHasDeposit() {
        return isHasDeposit;
    }

    public void setHasDeposit(boolean hasDeposit) {
        isHasDeposit = hasDeposit;
    }

    /**
     * Parameter order is bid, deposit, pay, which differs from the field order, so swapping the
     * last two arguments silently swaps their meanings.
     */
    public V3_BiddingOrderEvent(boolean isBddingSuccess, boolean isHasDeposit, boolean isPaySuccess) {
        this.isBddingSuccess = isBddingSuccess;
        this.isPaySuccess = isPaySuccess;
        this.isHasDeposit = isHasDeposit;
    }

    public V3_BiddingOrderEvent(boolean success) {
        super(success);
    }

    public boolean isBddingSuccess() {
        return isBddingSuccess;
    }

    public void setBddingSuccess(boolean bddingSuccess) {
        isBddingSuccess = bddingSuccess;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    @Override
    public String toString() {
        return "V3_BiddingOrderEvent{" +
                "isBddingSuccess=" + isBddingSuccess +
                ", isPaySuccess=" + isPaySuccess +
                '}';
    }
}
