/*
 * Extends PageRequestEvent, which receives the success and refresh flags, with a String type and
 * an optional DriverOnlineGoodsResponse. The three constructors differ only in what extra data
 * they pass on.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.net.response.DriverOnlineGoodsResponse;

public class DriverOnlineGoodsEvent extends PageRequestEvent {

    private DriverOnlineGoodsResponse response;
    private String type;

    public DriverOnlineGoodsResponse getResponse() {
        return response;
    }

    public String getType() {
        return type;
    }

    /**
     * Takes no response or message, so getResponse returns null.
     */
    public DriverOnlineGoodsEvent(boolean success, boolean isRefresh, String type) {
        super(success, isRefresh);
        this.type = type;
    }

    /**
     * Passes a message ID and text to the parent instead of a response, so response stays null.
     */
    public DriverOnlineGoodsEvent(boolean success, boolean isRefresh, String type, String msgId, String msg) {
        super(success, isRefresh, msgId, msg);
        this.type = type;
    }

    public DriverOnlineGoodsEvent(boolean success, boolean isRefresh, String type, DriverOnlineGoodsResponse response) {
        super(success, isRefresh);
        this.response = response;
        this.type = type;
    }

    /**
     * Appends super.toString() after the closing brace, so the parent's state follows this class's
     * two fields.
     */
    @Override
    public String toString() {
        return "DriverOnlineGoodsEvent{" +
                "response=" + response +
                ", type='" + type + '\'' +
                "} " + super.toString();
    }
}
