package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;
import org.json.JSONObject;

/** Result of a wallet request on EventBus: the banks a card may be added for (the reply's data). */
public class GetBankListEvent extends BaseEvent {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
