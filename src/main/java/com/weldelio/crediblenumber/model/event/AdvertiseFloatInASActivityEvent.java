/*
 * Pairs the BaseEvent success flag and message with one V3_AdvertiseFloatResponse payload.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V3_AdvertiseFloatResponse;

public class AdvertiseFloatInASActivityEvent extends BaseEvent {
    /**
     * Stored as the constructor receives it, so it may be null, and the setter can replace it
     * later.
     */
    private V3_AdvertiseFloatResponse Reponse;

    public AdvertiseFloatInASActivityEvent(boolean success, String msg, V3_AdvertiseFloatResponse Reponse) {
        super(success, msg);
        this.Reponse = Reponse;
    }

    public V3_AdvertiseFloatResponse getReponse() {
        return Reponse;
    }

    public void setReponse(V3_AdvertiseFloatResponse reponse) {
        Reponse = reponse;
    }
}
