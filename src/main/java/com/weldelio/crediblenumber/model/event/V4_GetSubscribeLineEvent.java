/*
 * Delivers one page of subscribed lines with their count and query time, or on failure only the
 * flags and tag. The class keeps its own private tag field and overrides getTag and setTag to use
 * it. So the tag set here is reachable only through those accessors, not through the inherited
 * field.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.PageRequestEvent;
import com.weldelio.crediblenumber.model.V4_SubscribeLineData;

import java.util.ArrayList;

public class V4_GetSubscribeLineEvent extends PageRequestEvent {
    private String count;
    private String queryTime;
    /**
     * Hides the inherited tag; both constructors write this field rather than the base one.
     */
    private String tag;
    private ArrayList<V4_SubscribeLineData> subscribeVoList;

    public V4_GetSubscribeLineEvent(boolean success, boolean isRefresh, String tag){
        super(success,isRefresh);
        this.tag = tag;
    }

    public V4_GetSubscribeLineEvent(boolean success, boolean isRefresh,String queryTime,
                                    ArrayList<V4_SubscribeLineData> subscribeVoList,String count,  String tag) {
        super(success, isRefresh);
        this.tag = tag;
        this.subscribeVoList = subscribeVoList;
        this.queryTime = queryTime;
        this.count = count;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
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

    public ArrayList<V4_SubscribeLineData> getSubscribeVoList() {
        return subscribeVoList;
    }

    public void setSubscribeVoList(ArrayList<V4_SubscribeLineData> subscribeVoList) {
        this.subscribeVoList = subscribeVoList;
    }

    /**
     * Prints every field declared in this class, including its own tag, but none of the inherited
     * state.
     */
    @Override
    public String toString() {
        return "V4_GetSubscribeLineEvent{" +
                "count='" + count + '\'' +
                ", queryTime='" + queryTime + '\'' +
                ", tag='" + tag + '\'' +
                ", subscribeVoList=" + subscribeVoList +
                '}';
    }
}
