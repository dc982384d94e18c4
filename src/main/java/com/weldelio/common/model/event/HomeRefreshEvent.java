package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/** Asks the home tab to refresh (V3_HomeFragment receives it). */
public class HomeRefreshEvent extends BaseEvent {
    public HomeRefreshEvent() {
        super(true);
    }
}
