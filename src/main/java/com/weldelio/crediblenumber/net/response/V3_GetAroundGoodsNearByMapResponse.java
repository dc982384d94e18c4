/*
 * Holds nearby orders for the map view: a total held as text and a list of V3_GetNearbyMapList
 * items. The outer getters forward them, returning 0 or null when no payload is present.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.V3_GetNearbyMapList;

import java.util.ArrayList;

/**
 * 附近地图找货附近订单数据
 */
public class V3_GetAroundGoodsNearByMapResponse extends BaseResponse{

    private Result result;

    public int getTotal(){
        // Parses the text total only after the null check, so Result.getTotal still returns the
        // raw text.
        return result == null ? 0 :DisplayUtils.getIntAmount( result.getTotal());
    }

    public ArrayList<V3_GetNearbyMapList> getGetNearbyMapList(){
        return  result == null ? null : result.getGetNearbyMapList();
    }


    public class Result{
        private String total;
        private ArrayList<V3_GetNearbyMapList> getNearbyMapList;

        public String getTotal() {
            return total;
        }

        public ArrayList<V3_GetNearbyMapList> getGetNearbyMapList() {
            return getNearbyMapList;
        }
    }
}
