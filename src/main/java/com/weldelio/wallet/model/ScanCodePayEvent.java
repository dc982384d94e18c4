package com.weldelio.wallet.model;

import com.weldelio.wallet.model.event.base.BaseEvent;
import org.json.JSONObject;

/** Result of a QR-code top-up request on EventBus: the reply's data (code image and link). */
public class ScanCodePayEvent extends BaseEvent {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
