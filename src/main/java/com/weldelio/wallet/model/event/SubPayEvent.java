/*
 * Carries the reply data of a submitted card payment, on top of BaseEvent's success flag, message
 * and tag, together with a status text and a serial number set by whoever posts the event.
 */
package com.weldelio.wallet.model.event;

import com.weldelio.wallet.model.event.base.BaseEvent;
import org.json.JSONObject;

/** Result of a wallet request on EventBus: a card payment submitted (the reply's data). */
public class SubPayEvent extends BaseEvent {
    private JSONObject data;
    /**
     * Plain texts with no check or default: null until set.
     */
    private String subStatus;
    private String serialNo;

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public String getSubStatus() {
        return subStatus;
    }

    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
