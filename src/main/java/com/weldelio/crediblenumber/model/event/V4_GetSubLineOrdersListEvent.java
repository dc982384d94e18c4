/*
 * Delivers one page of orders for subscribed lines to the receiver. It has a failure constructor
 * that sets only the flags and tag. The success constructor also adds the order list and the query
 * time. The paging base keeps the refresh flag, and the tag identifies the request.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;

import java.util.ArrayList;

/**
 * Description : 获取订阅的线路订单的数据集合
 */
public class V4_GetSubLineOrdersListEvent extends PageRequestEvent {
    /**
     * Holds null unless setCount is called, so read it only after a setter has supplied a value.
     */
    private String count;
    private String queryTime;
    private ArrayList<V3_AroundGoodsListData> stationOrderLineLists;

    public V4_GetSubLineOrdersListEvent(boolean success, boolean isRefresh, String tag) {
        super(success, isRefresh);
        this.tag = tag;
    }

    public V4_GetSubLineOrdersListEvent(boolean success, boolean isRefresh, String queryTime,
                                        ArrayList<V3_AroundGoodsListData> stationOrderLineLists, String tag) {
        super(success, isRefresh);
        this.tag = tag;
        this.stationOrderLineLists = stationOrderLineLists;
        this.queryTime = queryTime;
        this.count = count;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<V3_AroundGoodsListData> getStationOrderLineLists() {
        return stationOrderLineLists;
    }

    public void setStationOrderLineLists(ArrayList<V3_AroundGoodsListData> stationOrderLineLists) {
        this.stationOrderLineLists = stationOrderLineLists;
    }

    /**
     * Prints count, queryTime and the list, whose entries use their own toString; the tag and
     * flags are not included.
     */
    @Override
    public String toString() {
        return "V4_GetSubLineOrdersListEvent{" +
                "count='" + count + '\'' +
                ", queryTime='" + queryTime + '\'' +
                ", stationOrderLineLists=" + stationOrderLineLists +
                '}';
    }
}
