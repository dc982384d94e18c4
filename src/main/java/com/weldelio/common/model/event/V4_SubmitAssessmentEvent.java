package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of submitting an assessment of an order's other side. */
public class V4_SubmitAssessmentEvent extends BaseEvent {

    public V4_SubmitAssessmentEvent(boolean success, String msg) {
        super(success, msg);
    }
}
