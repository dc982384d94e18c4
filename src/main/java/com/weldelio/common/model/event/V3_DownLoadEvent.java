package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * A download (an order's audio remark) ended, with the file in place when successful.
 */
public class V3_DownLoadEvent extends BaseEvent {
    public V3_DownLoadEvent(boolean success) {
        super(success);
    }
}
