/*
 * Wraps V3_ListenSingleResponse with success and message. Unlike most wrappers here it has a
 * setter, so a receiver can replace the response on the shared event object.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_ListenSingleResponse;

public class V3_ListensinglelEvent extends BaseEvent {

    private V3_ListenSingleResponse reponse;

    public V3_ListensinglelEvent(boolean success, String msg, V3_ListenSingleResponse reponse) {
        super(success, msg);
        this.reponse = reponse;
    }

    public V3_ListenSingleResponse getReponse() {
        return reponse;
    }

    public void setReponse(V3_ListenSingleResponse reponse) {
        this.reponse = reponse;
    }

}
