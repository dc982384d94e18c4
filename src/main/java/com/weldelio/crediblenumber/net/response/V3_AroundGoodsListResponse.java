/*
 * Holds a page of nearby goods: a total held as text and a list of V3_AroundGoodsListData. The
 * outer getters forward each value, giving 0 for the total and null for the list when no result
 * arrived.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;

import java.util.ArrayList;

public class V3_AroundGoodsListResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private Result result;

    public int getTotal() {
        // Parses the text total only after confirming that result is present.
        return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());

    }

    /**
     * Returns the list held in the field getNearGoodsList as stored. It is null if either the
     * result or the list is absent.
     */
    public ArrayList<V3_AroundGoodsListData> getTruckList() {
        return result == null ? null : result.getTruckList();
    }

    public class Result {
        private String total;
        private ArrayList<V3_AroundGoodsListData> getNearGoodsList;

        public String getTotal() {
            return total;
        }

        public ArrayList<V3_AroundGoodsListData> getTruckList() {
            return getNearGoodsList;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "total='" + total + '\'' +
                    ", getNearGoodsList=" + getNearGoodsList +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "V3_TruckSourceListResponse{" +
                "result=" + result +
                "} " + super.toString();
    }

}
