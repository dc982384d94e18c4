/*
 * Wraps the listen-order setting response from the common module with success and message. The
 * single constructor always takes the response, which is null only if the caller passes null.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V3_GetListenOrderSettingResponse;

public class V3_GetListenOrderSettinglEvent extends BaseEvent {

    private V3_GetListenOrderSettingResponse result;

    public V3_GetListenOrderSettinglEvent(boolean success, String msg, V3_GetListenOrderSettingResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V3_GetListenOrderSettingResponse getResult() {
        return result;
    }
}
