/*
 * Adds to PageRequestEvent a page of IllegalListInfo items and an optional query time string.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.IllegalListInfo;

import java.util.ArrayList;

/**
 * 历史违章列表
 */
public class IllegalGetListEvent extends PageRequestEvent {
    private ArrayList<IllegalListInfo> data;
    private String queryTime;

    /**
     * queryTime stays null with this constructor.
     */
    public IllegalGetListEvent(boolean isSuccess, boolean isLoadAll, ArrayList<IllegalListInfo> d) {
        super(isSuccess, isLoadAll);
        data = d;
    }

    /**
     * The time argument leads here, before the two flags. The list is stored as passed, so null
     * data is allowed.
     */
    public IllegalGetListEvent(String time, boolean isSuccess, boolean isLoadAll, ArrayList<IllegalListInfo> d) {
        super(isSuccess, isLoadAll);
        data = d;
        queryTime = time;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public ArrayList<IllegalListInfo> getData() {
        return data;
    }
}
