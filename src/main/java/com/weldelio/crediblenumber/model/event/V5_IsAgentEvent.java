/*
 * Reports whether the agent check worked, with its error message and the count received as
 * economicCount, kept as a string.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

public class V5_IsAgentEvent extends BaseEvent {
    private String economicCount;

    public V5_IsAgentEvent(boolean success, String errmsg, String economicCount) {
        super(success, errmsg);
        this.economicCount = economicCount;
    }

    public String getEconomicCount() {
        return economicCount;
    }
}
