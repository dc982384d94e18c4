/*
 * Carries only the success flag and message that BaseEvent keeps, with no payload.
 */
package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Result of PersonalCenterLogic.requestFeedback. */
public class FeedbackEvent extends BaseEvent {
    public FeedbackEvent(boolean success, String msg) {
        super(success, msg);
    }
}
