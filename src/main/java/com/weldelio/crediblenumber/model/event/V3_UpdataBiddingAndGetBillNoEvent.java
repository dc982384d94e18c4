package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * A changed bid was saved (with the bill number of its deposit, when it has one), or why not.
 */
public class V3_UpdataBiddingAndGetBillNoEvent extends BaseEvent {
    private String billNo;

    public V3_UpdataBiddingAndGetBillNoEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V3_UpdataBiddingAndGetBillNoEvent(boolean success, String msg, String billNo) {
        super(success, msg);
        this.billNo = billNo;
    }

    public String getBillNo() {
        return billNo;
    }
}
