package com.weldelio.common.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.common.net.response.V3_MsgListResponse;

import java.util.ArrayList;

/**
 * Result of one page of V3_MsgCenterLogic.getMsgList: the kind asked for, the messages, the
 * total, and the server date of the first page (sent back as queryTime for the further pages).
 */
public class V3_MsgListEvent extends PageRequestEvent {
    private final String kind;
    private ArrayList<V3_MsgListResponse.MsgInfo> msgList;
    private String total;
    private String queryTime;

    public V3_MsgListEvent(boolean success, boolean isRefresh, String kind) {
        super(success, isRefresh);
        this.kind = kind;
    }

    public V3_MsgListEvent(boolean success, boolean isRefresh, String kind,
                           ArrayList<V3_MsgListResponse.MsgInfo> msgList, String total, String queryTime) {
        this(success, isRefresh, kind);
        this.msgList = msgList;
        this.total = total;
        this.queryTime = queryTime;
    }

    public String getKind() {
        return kind;
    }

    public ArrayList<V3_MsgListResponse.MsgInfo> getMsgList() {
        return msgList;
    }

    public String getTotal() {
        return total;
    }

    public String getQueryTime() {
        return queryTime;
    }
}
