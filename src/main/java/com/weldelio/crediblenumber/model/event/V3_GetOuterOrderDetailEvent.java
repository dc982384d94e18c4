/*
 * Wraps the outer order detail response with success and message. The two-argument constructor
 * leaves result null, so receivers of either form use the same getter but must null-check what it
 * returns.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_GetOuterOrderDetailResponse;

public class V3_GetOuterOrderDetailEvent extends BaseEvent {

    private V3_GetOuterOrderDetailResponse result;

    public V3_GetOuterOrderDetailEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V3_GetOuterOrderDetailEvent(boolean success, String msg, V3_GetOuterOrderDetailResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V3_GetOuterOrderDetailResponse getResult() {
        return result;
    }
}
