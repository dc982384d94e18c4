/*
 * Delivers a stamina-count response, held in mresponse, together with the inherited success flag
 * and message.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V5_GetStaminaNumResponse;

public class V5_StaminaNumEvent extends BaseEvent {
    private V5_GetStaminaNumResponse mresponse;

    /**
     * Failure form: mresponse stays null until setMresponse supplies one, so receivers should test
     * the success flag first.
     */
    public V5_StaminaNumEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V5_StaminaNumEvent(boolean success, String msg, V5_GetStaminaNumResponse mresponse) {
        super(success, msg);
        this.mresponse = mresponse;
    }

    public V5_GetStaminaNumResponse getMresponse() {
        return mresponse;
    }

    public void setMresponse(V5_GetStaminaNumResponse mresponse) {
        this.mresponse = mresponse;
    }
}
