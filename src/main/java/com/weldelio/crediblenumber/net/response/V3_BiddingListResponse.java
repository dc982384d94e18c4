/*
 * Holds a page of owner quote records: a total held as text and a list of V3_BiddingOrVieListData.
 * The outer getters return 0 or null when the payload is missing. Result also has setters, so its
 * values can be replaced after parsing.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;

import java.util.ArrayList;

/**
 * 车主报价记录列表
 */
public class V3_BiddingListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private Result result;

    public int getTotal() {
        // A null result short-circuits to 0 before DisplayUtils.getIntAmount converts the stored
        // text.
        return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());

    }

    public ArrayList<V3_BiddingOrVieListData> getBiddingOrderList() {
        return result == null ? null : result.getBiddingOrderList();
    }

    public class Result {
        private String total;
        private ArrayList<V3_BiddingOrVieListData> offerOrderList;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public ArrayList<V3_BiddingOrVieListData> getBiddingOrderList() {
            return offerOrderList;
        }

        /**
         * The setter's name matches the getter rather than the field offerOrderList, which both of
         * them read and write.
         */
        public void setBiddingOrderList(ArrayList<V3_BiddingOrVieListData> offerOrderList) {
            this.offerOrderList = offerOrderList;
        }

        @Override
        public String toString() {
            return "Result [total=" + total + ", offerOrderList=" + offerOrderList + "]";
        }
    }

    @Override
    public String toString() {
        return "V3_BiddingListResponse{" +
                "result=" + result +
                "} " + super.toString();
    }

}
