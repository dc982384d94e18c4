/*
 * Delivers an agency fee response along with the inherited success flag and message.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.net.response.V3_TrusteeshipAgencyFeeResponse;

public class V3_TrusteeshipAgencyFeeEvent extends BaseEvent {

    private V3_TrusteeshipAgencyFeeResponse result;
    /**
     * Extra object attached after construction through setTokenObj; this class only stores it and
     * hands it back.
     */
    private Object tokenObj;

    /**
     * Failure form: the result stays null.
     */
    public V3_TrusteeshipAgencyFeeEvent(boolean success, String msg) {
        super(success, msg);
    }

    public V3_TrusteeshipAgencyFeeEvent(boolean success, String msg, V3_TrusteeshipAgencyFeeResponse result) {
        super(success, msg);
        this.result = result;
    }

    public V3_TrusteeshipAgencyFeeResponse getResult() {
        return result;
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    public void setTokenObj(Object tokenObj) {
        this.tokenObj = tokenObj;
    }
}
