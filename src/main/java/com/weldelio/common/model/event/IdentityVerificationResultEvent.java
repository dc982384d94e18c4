package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Result of looking up an identity check by its bill number: the check's result and the head
 * photo that came with it; pending tells that the check has not finished yet.
 */
public class IdentityVerificationResultEvent extends BaseEvent {
    private String result;
    private String headPhotoURL;
    private String headPhotoKey;
    private boolean pending;

    public IdentityVerificationResultEvent(boolean success, String msg) {
        super(success, msg);
    }

    public IdentityVerificationResultEvent(boolean success, String msg, String result, String headPhotoURL,
                                           String headPhotoKey, boolean pending) {
        super(success, msg);
        this.result = result;
        this.headPhotoURL = headPhotoURL;
        this.headPhotoKey = headPhotoKey;
        this.pending = pending;
    }

    public String getResult() {
        return result;
    }

    public String getHeadPhotoURL() {
        return headPhotoURL;
    }

    public String getHeadPhotoKey() {
        return headPhotoKey;
    }

    public boolean isPending() {
        return pending;
    }
}
