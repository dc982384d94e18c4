/*
 * Reports one page of a truck-list load through two constructors, and both pass the refresh flag
 * to the paging base. The failure form holds only the error message. The success form holds the
 * list, the total count and the query time.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.V3_TruckListInfo;

import java.util.ArrayList;

public class V3_TruckGetListEvent extends PageRequestEvent {
    private ArrayList<V3_TruckListInfo> data;
    private int total;
    private String queryTime;
    private String errmsg;

    /**
     * Leaves data null and total at zero, so test the success flag before reading the list or the
     * count.
     */
    public V3_TruckGetListEvent(boolean st, boolean isRefresh, String errmsg) {
        super(st, isRefresh);
        this.errmsg = errmsg;
    }

    public V3_TruckGetListEvent(int total, String queryTime, boolean success, boolean isRefresh,
                                ArrayList<V3_TruckListInfo> data) {
        super(success, isRefresh);
        this.data = data;
        this.total = total;
        this.queryTime = queryTime;
    }

    public int getTotal() {
        return total;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public ArrayList<V3_TruckListInfo> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
