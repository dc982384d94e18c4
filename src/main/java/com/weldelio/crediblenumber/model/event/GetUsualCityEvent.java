/*
 * Carries a UsualCity result and an untyped token object alongside the success flag and message;
 * both extras can be replaced later through setters.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.model.UsualCity;

public class GetUsualCityEvent extends BaseEvent {

    private UsualCity result;
    private Object tokenObj;

    /**
     * The implicit no-argument BaseEvent constructor runs first, then success and msg are assigned
     * directly.
     */
    public GetUsualCityEvent(boolean success, String msg, UsualCity r, Object obj) {
        this.result = r;
        this.tokenObj = obj;
        this.success = success;
        this.msg = msg;
    }

    public Object getTokenObj() {
        return tokenObj;
    }

    public void setTokenObj(Object tokenObj) {
        this.tokenObj = tokenObj;
    }

    public void setResult(UsualCity result) {
        this.result = result;
    }

    public UsualCity getResult() {
        return result;
    }
}
