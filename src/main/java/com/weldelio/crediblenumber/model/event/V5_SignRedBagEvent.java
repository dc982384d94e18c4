/*
 * Delivers a V5_SignRedBagResponse together with the inherited success flag and message.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V5_SignRedBagResponse;

public class V5_SignRedBagEvent extends BaseEvent {
    private V5_SignRedBagResponse result;

    public V5_SignRedBagResponse getResult() {
        return result;
    }

    public void setResult(V5_SignRedBagResponse result) {
        this.result = result;
    }

    /**
     * Failure form: the result stays null unless setResult is called later.
     */
    public V5_SignRedBagEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V5_SignRedBagEvent(boolean success, String msg, V5_SignRedBagResponse result) {
        super(success, msg);
        this.result = result;
    }
}
