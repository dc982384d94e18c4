package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.response.V4_GetUserIconResponse;

/**
 * Result of PersonalCenterLogic.requestUserIcon, or of requestUploadUserIcon (isUpload): the avatar
 * and whether it waits for review.
 */
public class V4_GetUserIconEvent extends BaseEvent {
    private final boolean isUpload;
    private V4_GetUserIconResponse.Result result;

    public V4_GetUserIconEvent(boolean success, String msg, boolean isUpload, V4_GetUserIconResponse.Result result) {
        super(success, msg);
        this.isUpload = isUpload;
        this.result = result;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public V4_GetUserIconResponse.Result getResult() {
        return result;
    }
}
