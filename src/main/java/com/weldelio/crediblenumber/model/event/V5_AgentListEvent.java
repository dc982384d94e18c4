/*
 * Reports one page of an agent-list load. On failure it holds only the error message and flags. On
 * success it holds the list of entries and the query time.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.net.response.V5_AgentListResponse;

import java.util.ArrayList;

public class V5_AgentListEvent extends PageRequestEvent {

    private ArrayList<V5_AgentListResponse.EconomicList> economicList;
    private String queryTime;
    private String errmsg;

    /**
     * The error form leaves economicList null, so check the success flag before reading it.
     */
    public V5_AgentListEvent(boolean st, boolean isRefresh, String errmsg) {
        super(st, isRefresh);
        this.errmsg = errmsg;
    }

    /**
     * queryTime comes first here, before the two flags, while the list comes last.
     */
    public V5_AgentListEvent(String queryTime, boolean success, boolean isRefresh,
                             ArrayList<V5_AgentListResponse.EconomicList> economicList) {
        super(success, isRefresh);
        this.economicList = economicList;
        this.queryTime = queryTime;
    }

    public String getQueryTime() {
        return queryTime;
    }

    public ArrayList<V5_AgentListResponse.EconomicList> getEconomicList() {
        return economicList;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
