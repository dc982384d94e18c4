package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;
import org.json.JSONObject;

/** Result of a wallet request on EventBus: a parameter set of the platform (the reply's data). */
public class GetParamSetEvent extends BaseEvent {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
