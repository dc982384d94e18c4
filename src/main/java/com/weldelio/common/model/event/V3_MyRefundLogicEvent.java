package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** A refund reason (code) and remark the driver chose, to be sent as his refund request. */
public class V3_MyRefundLogicEvent extends BaseEvent {
    private final String userSelect;
    private final String userRemark;

    public V3_MyRefundLogicEvent(boolean success, String userSelect, String userRemark) {
        super(success);
        this.userSelect = userSelect;
        this.userRemark = userRemark;
    }

    public String getUserSelect() {
        return userSelect;
    }

    public String getUserRemark() {
        return userRemark;
    }
}
