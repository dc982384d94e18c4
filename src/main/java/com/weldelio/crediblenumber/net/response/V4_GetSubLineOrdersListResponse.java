/*
 * Carries the reply to a sub-line order list request: a list of V3_AroundGoodsListData items
 * nested under Result, exposed through a null-tolerant shortcut on the outer object.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;

import java.util.ArrayList;

public class V4_GetSubLineOrdersListResponse extends BaseResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Despite its name this returns the stationOrderLineLists field, and null when the result
     * object is absent, so callers must check before iterating.
     */
    public  ArrayList<V3_AroundGoodsListData> getSubscribeVoList() {
        return result == null ? null : result.getStationOrderLineLists();
    }
    @Override
    public String toString() {
        return "V4_GetSubLineOrdersListResponse{" +
                "result=" + result +
                '}';
    }

    public  class Result {
        private ArrayList<V3_AroundGoodsListData> stationOrderLineLists;

        public ArrayList<V3_AroundGoodsListData> getStationOrderLineLists() {
            return stationOrderLineLists;
        }

        public void setStationOrderLineLists(ArrayList<V3_AroundGoodsListData> stationOrderLineLists) {
            this.stationOrderLineLists = stationOrderLineLists;
        }
    }
}
