/*
 * Adds to PageRequestEvent a page of IllegalInfo items. The longer constructor also adds a query
 * time and a total, both kept as text.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.IllegalInfo;

import java.util.ArrayList;

/**
 * 违章查询 事件
 */
public class IllegalGetDetailsEvent extends PageRequestEvent {
    private ArrayList<IllegalInfo> data;
    private String queryTime;
    private String total;

    /**
     * queryTime and total stay null with this constructor.
     */
    public IllegalGetDetailsEvent(boolean isSuccess, boolean isLoadAll, ArrayList<IllegalInfo> d) {
        super(isSuccess, isLoadAll);
        data = d;
    }

    /**
     * The time argument comes first here, unlike in the other constructor, and t becomes total.
     */
    public IllegalGetDetailsEvent(String time, boolean isSuccess, boolean isLoadAll, ArrayList<IllegalInfo> d, String t) {
        super(isSuccess, isLoadAll);
        data = d;
        queryTime = time;
        total = t;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public String getTotal() {
        return total;
    }

    public ArrayList<IllegalInfo> getData() {
        return data;
    }
}
