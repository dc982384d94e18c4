/*
 * Carries the result of a paged automatic goods search. The failure form holds only an error
 * message. The success form holds the goods list, the order advert lists defined inside
 * V3_AutoSearchGoodsListResponse, and a query time. Unlike the similar list events it keeps no
 * total count, so consumers get no total from this event.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;
import com.weldelio.crediblenumber.net.response.V3_AutoSearchGoodsListResponse;

import java.util.ArrayList;

/**
 * 周边货源，列表
 */

public class V3_AutoSearchGoodsListEvent extends PageRequestEvent {

    private String errmsg;
    private String queryTime;
    private ArrayList<V3_AroundGoodsListData> data;
    private ArrayList<V3_AutoSearchGoodsListResponse.OrderAdvertLists> orderAdvertLists;

    public V3_AutoSearchGoodsListEvent(boolean success, boolean isLazyLoading, String errmsg) {
        super(success, isLazyLoading);
        this.errmsg = errmsg;
    }

    /**
     * Goods and adverts are stored as two separate lists, and nothing here merges or orders them.
     */
    public V3_AutoSearchGoodsListEvent(String queryTime, boolean success, boolean isLazyLoading, ArrayList<V3_AroundGoodsListData> data,ArrayList<V3_AutoSearchGoodsListResponse.OrderAdvertLists> orderAdvertLists) {
        super(success, isLazyLoading);
        this.data = data;
        this.orderAdvertLists = orderAdvertLists;
        this.queryTime = queryTime;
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

    public ArrayList<V3_AutoSearchGoodsListResponse.OrderAdvertLists> getOrderAdvertLists() {
        return orderAdvertLists;
    }
}
