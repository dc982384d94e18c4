/*
 * Bundles three booleans for the bidding outcome, the payment and the deposit. Unlike most events
 * here, it sets no inherited success flag or message.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class V3_UpdataBiddingEvent extends BaseEvent {

    private boolean isBddingSuccess;
    private boolean isPaySuccess;
    private boolean isHasDeposit;

    /**
     * The argument order differs from the field order: the second argument is the deposit flag and
     * the third is the payment flag. So (true, false, true) means bidding succeeded, there is no
     * deposit and payment succeeded.
     */
    public V3_UpdataBiddingEvent(boolean isBddingSuccess, boolean isHasDeposit, boolean isPaySuccess) {
        this.isBddingSuccess = isBddingSuccess;
        this.isPaySuccess = isPaySuccess;
        this.isHasDeposit = isHasDeposit;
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

    public boolean isHasDeposit() {
        return isHasDeposit;
    }

    public void setHasDeposit(boolean hasDeposit) {
        isHasDeposit = hasDeposit;
    }

    @Override
    public String toString() {
        return "V3_UpdataBiddingEvent{" +
                "isBddingSuccess=" + isBddingSuccess +
                ", isPaySuccess=" + isPaySuccess +
                ", isHasDeposit=" + isHasDeposit +
                '}';
    }
}
