/*
 * Returns the number of orders that match subscribed lines, held as a string, together with a
 * success flag and a tag.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;

/**
 * Description : 获取匹配  订阅线路  订单数量
 */
public class V4_GetSubLineOrderCountEvent extends BaseEvent {

    // 匹配线路订单数量
    private String lineCount;

    public V4_GetSubLineOrderCountEvent(boolean success, String lineCount, String tag) {
        super(success);
        this.tag=tag;
        this.lineCount = lineCount;
    }

    /**
     * Failure form: lineCount stays null, so toString then prints lineCount='null'.
     */
    public V4_GetSubLineOrderCountEvent(boolean success, String tag) {
        super(success);
        this.tag = tag;
    }

    /**
     * Only lineCount is printed; the success flag and tag are left out.
     */
    @Override
    public String toString() {
        return "V4_GetSubLineOrderCountEvent{" +
                "lineCount='" + lineCount + '\'' +
                '}';
    }

    public String getLineCount() {
        return lineCount;
    }

    public void setLineCount(String lineCount) {
        this.lineCount = lineCount;
    }
}
