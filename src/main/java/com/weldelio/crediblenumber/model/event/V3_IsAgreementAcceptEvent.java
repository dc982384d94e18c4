/*
 * Wraps the agreement acceptance check response plus an untyped token. The two-argument
 * constructor leaves result null. Neither constructor sets the token, so it stays null until
 * setTokenObj is called.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_IsAgreementAcceptResponse;

public class V3_IsAgreementAcceptEvent extends BaseEvent {


    private Object tokenObj;
    private V3_IsAgreementAcceptResponse result;

    public V3_IsAgreementAcceptEvent(boolean success, String msg) {
        super(success, msg);
    }


    public V3_IsAgreementAcceptEvent(boolean success, String msg, V3_IsAgreementAcceptResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V3_IsAgreementAcceptResponse getResult() {
        return result;
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    public void setTokenObj(Object tokenObj) {
        this.tokenObj = tokenObj;
    }
}
