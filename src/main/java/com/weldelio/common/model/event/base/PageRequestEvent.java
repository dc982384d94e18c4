package com.weldelio.common.model.event.base;

/**
 * Result of one page of a list: isRefresh tells the first page (replace the list) from a further
 * page (append).
 */
public class PageRequestEvent extends BaseEvent {
    protected boolean isRefresh;

    public PageRequestEvent() {
    }

    public PageRequestEvent(boolean success, boolean isRefresh) {
        super(success);
        this.isRefresh = isRefresh;
    }

    public PageRequestEvent(boolean success, boolean isRefresh, String msgId, String msg) {
        super(success, msgId, msg);
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    @Override
    public String toString() {
        return "PageRequestEvent{isRefresh=" + isRefresh + "} " + super.toString();
    }
}
