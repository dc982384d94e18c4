package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * A picture ready for use after the clip step (MainLogic.openClipImageViewActivity): its file and
 * the tag the screen asked with.
 */
public class V3_ClipImageViewEvent extends BaseEvent {
    private final String filePath;

    public V3_ClipImageViewEvent(String tag, String filePath) {
        super(true);
        this.tag = tag;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
