/*
 * Carries one page of nearby map list entries, with their total count, to subscribers of a paged
 * request. Both constructors fill the list and the total. Only the variant taking queryTime first
 * sets queryTime; otherwise it stays null.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.V3_GetNearbyMapList;

import java.util.ArrayList;

/**
 * 周边货源，列表
 */

public class V3_AroundGoodsNearByMapEvent extends PageRequestEvent {

    private ArrayList<V3_GetNearbyMapList> getNearbyMapList;
    private int total;
    private String queryTime;

    /**
     * Without a query time, getQueryTime returns null, so callers that need it must use the other
     * constructor.
     */
    public V3_AroundGoodsNearByMapEvent(boolean success, boolean isLazyLoading, ArrayList<V3_GetNearbyMapList> getNearbyMapList, int total) {
        super(success, isLazyLoading);
        this.getNearbyMapList = getNearbyMapList;
        this.total = total;
    }

    public V3_AroundGoodsNearByMapEvent(String queryTime ,boolean success, boolean isLazyLoading, ArrayList<V3_GetNearbyMapList> getNearbyMapList, int total) {
        super(success, isLazyLoading);
        this.getNearbyMapList = getNearbyMapList;
        this.total = total;
        this.queryTime = queryTime;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<V3_GetNearbyMapList> getGetNearbyMapList() {
        return getNearbyMapList;
    }
}
