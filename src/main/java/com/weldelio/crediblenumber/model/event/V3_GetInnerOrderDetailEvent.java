/*
 * Wraps the inner order detail response with success and message. The two-argument constructor
 * leaves result null, so getResult must be null-checked before any field is read from it.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_GetInnerOrderDetailResponse;

public class V3_GetInnerOrderDetailEvent extends BaseEvent {

    private V3_GetInnerOrderDetailResponse result;

    public V3_GetInnerOrderDetailEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V3_GetInnerOrderDetailEvent(boolean success, String msg, V3_GetInnerOrderDetailResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V3_GetInnerOrderDetailResponse getResult() {
        return result;
    }
}
