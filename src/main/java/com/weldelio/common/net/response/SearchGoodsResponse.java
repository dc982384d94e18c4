/*
 * Carries a list of SearchGoodsInfo results and a total count string. Its shortcuts still answer
 * when the inner Result is missing.
 */
package com.weldelio.common.net.response;

import com.weldelio.common.model.SearchGoodsInfo;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;

import java.util.ArrayList;

public class SearchGoodsResponse extends BaseResponse {

    private Result result;

    /**
     * Gives 0 without a result. Otherwise the total string is converted by
     * DisplayUtils.getIntAmount.
     */
    public int getTotal() {
        return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());
    }

    /**
     * Gives null, not an empty list, when result is missing, so callers must check for null before
     * iterating.
     */
    public ArrayList<SearchGoodsInfo> getFindGoodsResponseList() {
        return result == null ? null : result.getFindGoodsResponseList();
    }

    @Override
    public String toString() {
        return "SearchGoodsResponse{" +
                "result=" + result +
                "} " + super.toString();
    }

    /**
     * total is stored apart from the list; nothing here keeps it equal to the list size.
     */
    public class Result {
        private String total;
        private ArrayList<SearchGoodsInfo> findGoodsResponseList;

        public String getTotal() {
            return total;
        }

        public ArrayList<SearchGoodsInfo> getFindGoodsResponseList() {
            return findGoodsResponseList;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "total='" + total + '\'' +
                    ", findGoodsResponseList=" + findGoodsResponseList +
                    '}';
        }
    }

}
