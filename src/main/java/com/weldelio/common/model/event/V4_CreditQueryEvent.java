package com.weldelio.common.model.event;

import com.weldelio.common.model.V4_CreditQueryResult;
import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Result of CreditQueryLogic.requestCreditQuery225 for the asker named by tokenObj: the user's
 * credit, or a failure whose message is CConstants.ErrorCode.HAVE_NOT_REGISTER for nobody known.
 */
public class V4_CreditQueryEvent extends BaseEvent {
    private V4_CreditQueryResult data;
    private final Object tokenObj;

    public V4_CreditQueryEvent(boolean success, String msg, V4_CreditQueryResult data, Object tokenObj) {
        super(success, msg);
        this.data = data;
        this.tokenObj = tokenObj;
    }

    public V4_CreditQueryResult getData() {
        return data;
    }

    public Object getTokenObj() {
        return tokenObj;
    }
}
