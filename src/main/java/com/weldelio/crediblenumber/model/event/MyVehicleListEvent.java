/*
 * Adds to PageRequestEvent a page of TrucksListItemData entries and a query time, both filled only
 * by the four-argument constructor.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.TrucksListItemData;

import java.util.ArrayList;

public class MyVehicleListEvent extends PageRequestEvent {
    private ArrayList<TrucksListItemData> data;
    private String queryTime;

    /**
     * Takes flags only, so data and queryTime stay null and readers must null-check getData.
     */
    public MyVehicleListEvent(boolean isSuccess, boolean isLoadAll) {
        super(isSuccess, isLoadAll);
    }

    public MyVehicleListEvent(String time, boolean isSuccess, boolean isLoadAll, ArrayList<TrucksListItemData> d) {
        super(isSuccess, isLoadAll);
        data = d;
        queryTime = time;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public ArrayList<TrucksListItemData> getData() {
        return data;
    }
}
