package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.common.net.response.V4_CreditQueryInfoOwnResponse;

import java.util.ArrayList;

/**
 * Result of one page of CreditQueryLogic.requestCreditQueryInfoOwn225 for the asker's tag: the
 * orders (an empty list, never null, when there are none) and the first page's server date.
 */
public class V4_CreditQueryInfoOwnEvent extends PageRequestEvent {
    private final String tokenObj;
    private ArrayList<V4_CreditQueryInfoOwnResponse.OrderList> orderList = new ArrayList<>();
    private String queryTime;

    public V4_CreditQueryInfoOwnEvent(boolean success, boolean isRefresh, String tokenObj) {
        super(success, isRefresh);
        this.tokenObj = tokenObj;
    }

    public V4_CreditQueryInfoOwnEvent(boolean success, boolean isRefresh, String tokenObj,
                                      ArrayList<V4_CreditQueryInfoOwnResponse.OrderList> orderList, String queryTime) {
        this(success, isRefresh, tokenObj);
        if (orderList != null) {
            this.orderList = orderList;
        }
        this.queryTime = queryTime;
    }

    public String getTokenObj() {
        return tokenObj;
    }

    public ArrayList<V4_CreditQueryInfoOwnResponse.OrderList> getOrderList() {
        return orderList;
    }

    public String getQueryTime() {
        return queryTime;
    }
}
