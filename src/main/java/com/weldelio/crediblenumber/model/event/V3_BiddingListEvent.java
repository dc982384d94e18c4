/*
 * Carries one page of order rows to subscribers of a paged request. The three-argument constructor
 * stores only the rows, leaving total at zero and queryTime null. The five-argument constructor
 * stores the total and query time as well. No constructor sets errmsg; only setErrmsg fills it.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;

import java.util.ArrayList;

/**
 * Class Note：竞价中、已出价订单列表查询
 */

public class V3_BiddingListEvent extends PageRequestEvent {

    private String errmsg;
    private int total;
    private ArrayList<V3_BiddingOrVieListData> data;
    private String queryTime;

    /**
     * Total stays 0 in this form, so a total of 0 from it does not mean the result is empty.
     */
    public V3_BiddingListEvent(boolean success, boolean isLazyLoading, ArrayList<V3_BiddingOrVieListData> data) {
        super(success, isLazyLoading);
        this.data = data;
    }

    public V3_BiddingListEvent(int total, String queryTime ,boolean success, boolean isLazyLoading, ArrayList<V3_BiddingOrVieListData> data) {
        super(success, isLazyLoading);
        this.total = total;
        this.data = data;
        this.queryTime = queryTime;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<V3_BiddingOrVieListData> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }



}
