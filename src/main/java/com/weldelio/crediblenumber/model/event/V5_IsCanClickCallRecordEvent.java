/*
 * Carries a response about whether a call record may be opened. It also holds the order id and the
 * isCallPhone flag passed in by the caller, so the receiver can act on the order that made the
 * request.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V5_IsCanClickCallRecordResponse;

public class V5_IsCanClickCallRecordEvent extends BaseEvent {
    private V5_IsCanClickCallRecordResponse result;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;
    private boolean isCallPhone;

    /**
     * Failure form: result and orderId stay null and isCallPhone stays false.
     */
    public V5_IsCanClickCallRecordEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V5_IsCanClickCallRecordEvent(boolean success, String msg, V5_IsCanClickCallRecordResponse result,String orderId,boolean isCallPhone) {
        super(success, msg);
        this.result = result;
        this.orderId = orderId;
        this.isCallPhone = isCallPhone;
    }

    public V5_IsCanClickCallRecordResponse getResult() {
        return result;
    }

    public boolean isCallPhone() {
        return isCallPhone;
    }
}
