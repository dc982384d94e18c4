/*
 * Feeds a map view of nearby goods with three parts: a parameterLevel text, a list of
 * V3_AroundGoodsMapStatisticalData and a list of nearby orders. Each outer getter forwards one
 * Result field and returns null when there is no payload.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.V3_AroundGoodsMapNearbyData;
import com.weldelio.crediblenumber.model.V3_AroundGoodsMapStatisticalData;

import java.util.ArrayList;

public class V3_AroundGoodsMapResponse extends BaseResponse {
    private Result result;

    public String getParameterLevel() {
        // parameterLevel stays as text. Unlike the totals in sibling responses, it is not parsed.
        return result == null ? null : result.getParameterLevel();
    }

    public ArrayList<V3_AroundGoodsMapStatisticalData> getOrderStatistical() {
        return result == null ? null : result.getOrderStatistical();
    }

    public ArrayList<V3_AroundGoodsMapNearbyData> getNearbyOrderList() {
        return result == null ? null : result.getNearbyOrderList();
    }

    /**
     * A non-static inner class with getters only, and its fields are never assigned in this class.
     */
    public class Result {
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
    }
}
