/*
 * Carries the result of a nearby-goods map request: a parameter level string plus two lists, one
 * of order statistics and one of nearby orders. Success and message go to BaseEvent's constructor.
 * The two-argument constructor leaves all three fields null, so readers must null-check the lists
 * before use.
 */
package com.weldelio.crediblenumber.model.event;

import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.crediblenumber.model.V3_AroundGoodsMapNearbyData;
import com.weldelio.crediblenumber.model.V3_AroundGoodsMapStatisticalData;

import java.util.ArrayList;

/**
 * 周边货源，地图
 */

public class V3_AroundGoodsMapEvent extends BaseEvent {

    private String parameterLevel;
    private ArrayList<V3_AroundGoodsMapStatisticalData> orderStatistical;
    private ArrayList<V3_AroundGoodsMapNearbyData> nearbyOrderList;

    public String getParameterLevel() {
        return parameterLevel;
    }

    public ArrayList<V3_AroundGoodsMapStatisticalData> getOrderStatistical() {
        return orderStatistical;
    }

    public ArrayList<V3_AroundGoodsMapNearbyData> getNearbyOrderList() {
        return nearbyOrderList;
    }

    public V3_AroundGoodsMapEvent(boolean success, String errmsg, String parameterLevel, ArrayList<V3_AroundGoodsMapStatisticalData> orderStatistical, ArrayList<V3_AroundGoodsMapNearbyData> nearbyOrderList) {
        super(success, errmsg);
        this.parameterLevel = parameterLevel;
        this.orderStatistical = orderStatistical;
        this.nearbyOrderList = nearbyOrderList;
    }

    /**
     * Each list is printed through its own toString, so the output grows with the number of
     * entries; success and message are not included.
     */
    @Override
    public String toString() {
        return "V3_AroundGoodsMapEvent{" +
                "parameterLevel='" + parameterLevel + '\'' +
                ", orderStatistical=" + orderStatistical +
                ", nearbyOrderList=" + nearbyOrderList +
                '}';
    }

    public V3_AroundGoodsMapEvent(boolean success, String errmsg) {
        super(success, errmsg);
    }
}
