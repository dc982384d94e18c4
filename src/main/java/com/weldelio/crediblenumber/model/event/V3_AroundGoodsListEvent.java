/*
 * Carries the outcome of a paged nearby-goods list request to its subscribers. One constructor
 * builds the failure form with only an error message. The other builds the success form with the
 * page data, total count and query time. Any field the chosen constructor does not set stays null
 * or zero.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;

import java.util.ArrayList;

/**
 * 周边货源，列表
 */

public class V3_AroundGoodsListEvent extends PageRequestEvent {

    private String errmsg;
    private int total;
    private String queryTime;
    private ArrayList<V3_AroundGoodsListData> data;

    public V3_AroundGoodsListEvent(boolean success, boolean isLazyLoading, String errmsg) {
        super(success, isLazyLoading);
        this.errmsg = errmsg;
    }

    /**
     * Success form: errmsg stays null here unless setErrmsg is called afterwards.
     */
    public V3_AroundGoodsListEvent(int total, String queryTime, boolean success, boolean isLazyLoading, ArrayList<V3_AroundGoodsListData> data) {
        super(success, isLazyLoading);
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

    public ArrayList<V3_AroundGoodsListData> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
