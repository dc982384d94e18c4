package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.common.net.response.V3_SigninListResponse;

import java.util.ArrayList;

/**
 * Result of one page of V3_SigninHistroyLogic.requestSigninList: the sign-ins (never null on
 * success), their total, the current run of days and the first page's server date (queryTime of
 * the further pages).
 */
public class V3_SigninListEvent extends PageRequestEvent {
    private ArrayList<V3_SigninListResponse.SigninInfo> signinList = new ArrayList<>();
    private String total;
    private String continuousDay;
    private String queryTime;

    public V3_SigninListEvent(boolean success, boolean isRefresh) {
        super(success, isRefresh);
    }

    public V3_SigninListEvent(boolean success, boolean isRefresh, V3_SigninListResponse.Result result,
                              String queryTime) {
        super(success, isRefresh);
        if (result != null) {
            if (result.getSigninList() != null) {
                signinList = result.getSigninList();
            }
            total = result.getTotal();
            continuousDay = result.getContinuousDay();
        }
        this.queryTime = queryTime;
    }

    public ArrayList<V3_SigninListResponse.SigninInfo> getSigninList() {
        return signinList;
    }

    public String getTotal() {
        return total;
    }

    public String getContinuousDay() {
        return continuousDay;
    }

    public String getQueryTime() {
        return queryTime;
    }
}
