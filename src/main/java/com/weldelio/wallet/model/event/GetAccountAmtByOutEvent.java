package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;
import org.json.JSONObject;

/** Result of a wallet request on EventBus: the amount payable out for a type (the reply's data). */
public class GetAccountAmtByOutEvent extends BaseEvent {
    private JSONObject data;
    private String outtype;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getOuttype() {
        return outtype;
    }

    public void setOuttype(String outtype) {
        this.outtype = outtype;
    }
}
