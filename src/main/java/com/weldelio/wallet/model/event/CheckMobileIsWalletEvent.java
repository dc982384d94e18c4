package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;

import org.json.JSONObject;

/** Result of a wallet request on EventBus: the wallet account of a mobile (the reply's data). */
public class CheckMobileIsWalletEvent extends BaseEvent {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
