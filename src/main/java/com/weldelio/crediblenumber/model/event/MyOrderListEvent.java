/*
 * Adds to PageRequestEvent a page of MyOrderListItem entries and an optional query time string.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.MyOrderListItem;

import java.util.ArrayList;

/**
 * 我的货单列表事件
 */
public class MyOrderListEvent extends PageRequestEvent {
    private ArrayList<MyOrderListItem> data;
    private String queryTime;

    /**
     * queryTime stays null here, and getData returns whatever list was passed, null included.
     */
    public MyOrderListEvent(boolean isSuccess, boolean isLoadAll, ArrayList<MyOrderListItem> d) {
        super(isSuccess, isLoadAll);
        data = d;
    }

    /**
     * Puts the time first, so this overload is chosen by its leading String argument.
     */
    public MyOrderListEvent(String time, boolean isSuccess, boolean isLoadAll, ArrayList<MyOrderListItem> d) {
        super(isSuccess, isLoadAll);
        data = d;
        queryTime = time;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public ArrayList<MyOrderListItem> getData() {
        return data;
    }
}
