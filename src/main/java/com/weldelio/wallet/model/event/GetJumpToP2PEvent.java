package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;
import org.json.JSONObject;

/** Result of a wallet request on EventBus: the hand-over to the lending app (the reply's data). */
public class GetJumpToP2PEvent extends BaseEvent {
    private JSONObject data;
    private String strType;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }
}
