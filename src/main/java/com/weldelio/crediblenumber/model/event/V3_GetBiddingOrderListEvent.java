/*
 * Wraps the bidding order list response in an event. The two-argument constructor leaves the
 * result null, so getResult must be null-checked whenever that form may have been used.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_GetBiddingOrderListResponse;

public class V3_GetBiddingOrderListEvent extends BaseEvent {

    private V3_GetBiddingOrderListResponse result;

    public V3_GetBiddingOrderListEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V3_GetBiddingOrderListEvent(boolean success, String msg, V3_GetBiddingOrderListResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V3_GetBiddingOrderListResponse getResult() {
        return result;
    }
}
