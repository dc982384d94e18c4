/*
 * Delivers a call-record response with the inherited success flag and message; the two-argument
 * constructor is the failure form and leaves the result null.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V5_CallRecordResponse;

public class V5_CallRecordEvent extends BaseEvent {

    private V5_CallRecordResponse result;

    public V5_CallRecordEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V5_CallRecordEvent(boolean success, String msg, V5_CallRecordResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V5_CallRecordResponse getResult() {
        return result;
    }
}
