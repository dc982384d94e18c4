package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;

import org.json.JSONObject;

/**
 * Result of a wallet request on EventBus: a page of records (top-ups, withdrawals, phone credit
 * and data; the reply's data); the tag is the kind of records asked for (RecordListLogic).
 */
public class GetRecordListEvent extends BaseEvent {
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
