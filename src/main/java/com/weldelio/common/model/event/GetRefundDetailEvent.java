package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.GetRefundDetailResponse;

/** A refund's detail (reason, remark, proof photos, amount), or why it could not be had. */
public class GetRefundDetailEvent extends BaseEvent {
    private GetRefundDetailResponse result;

    public GetRefundDetailEvent(boolean success, String msg) {
        super(success, msg);
    }

    public GetRefundDetailEvent(boolean success, String msg, GetRefundDetailResponse result) {
        super(success, msg);
        this.result = result;
    }

    public GetRefundDetailResponse getResult() {
        return result;
    }
}
