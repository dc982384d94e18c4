package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V3_MsgNumsResponse;

/** Result of V3_MsgCenterLogic.getMsgNums: the unread count of each kind (null on failure). */
public class V3_MsgNumsEvent extends BaseEvent {
    private final V3_MsgNumsResponse.Result result;

    public V3_MsgNumsEvent(boolean success, String msg, V3_MsgNumsResponse.Result result) {
        super(success, msg);
        this.result = result;
    }

    public V3_MsgNumsResponse.Result getResult() {
        return result;
    }
}
