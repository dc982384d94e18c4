/*
 * Carries the outcome of deleting a call record: the success flag, the message and, when given, a
 * plain base response.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.base.BaseResponse;

public class V5_DeleteCallRecordEvent extends BaseEvent {
    private BaseResponse result;

    /**
     * The result stays null in this form.
     */
    public V5_DeleteCallRecordEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V5_DeleteCallRecordEvent(boolean success, String msg, BaseResponse result) {
        super(success, msg);
        this.result = result;
    }

    public BaseResponse getResult() {
        return result;
    }
}
