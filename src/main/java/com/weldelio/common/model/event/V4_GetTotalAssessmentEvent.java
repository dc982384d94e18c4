package com.weldelio.common.model.event;

import com.weldelio.common.model.GetTotalAssessmentResult;
import com.weldelio.common.model.event.base.PageRequestEvent;

/**
 * One page of a user's assessments with their averages; tag names the screen that asked and
 * queryTime is the server time of a first page (sent back with the next pages).
 */
public class V4_GetTotalAssessmentEvent extends PageRequestEvent {
    private GetTotalAssessmentResult result;
    private String queryTime;

    public V4_GetTotalAssessmentEvent(boolean success, boolean isRefresh, String msg, String tag) {
        super(success, isRefresh);
        setMsg(msg);
        setTag(tag);
    }

    public GetTotalAssessmentResult getResult() {
        return result;
    }

    public void setResult(GetTotalAssessmentResult result) {
        this.result = result;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }
}
