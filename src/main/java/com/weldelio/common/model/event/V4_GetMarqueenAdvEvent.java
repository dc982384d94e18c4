package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** The marquee advert text for a screen (tag), or the failure to get it. */
public class V4_GetMarqueenAdvEvent extends BaseEvent {
    private final String text;

    public V4_GetMarqueenAdvEvent(boolean success, String msg, String text, String tag) {
        super(success, msg);
        this.text = text;
        this.tag = tag;
    }

    public String getText() {
        return text;
    }
}
