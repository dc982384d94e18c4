/*
 * Carries a query-history page: a total held as text and a list of IllegalListInfo entries.
 * getTotal gives 0 and getIllegalList gives null when no payload is present, so callers must
 * null-check the list.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.IllegalListInfo;

import java.util.ArrayList;

public class IllegalGetListResponse extends BaseResponse{

    private Result result;

    public int getTotal(){
        // The null check must come first, because calling result.getTotal on a null result would
        // throw a NullPointerException.
        return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());
    }

    public ArrayList<IllegalListInfo> getIllegalList(){
        return result == null ? null : result.getIllegalList();
    }

    public class Result{
        private String total;
        private ArrayList<IllegalListInfo> queryHistory;

        public String getTotal() {
            return total;
        }

        public ArrayList<IllegalListInfo> getIllegalList() {
            // Backed by the field queryHistory, whose name differs from the getter's.
            return queryHistory;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "total='" + total + '\'' +
                    ", queryHistory=" + queryHistory +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "IllegalGetListResponse{" +
                "result=" + result +
                "} " + super.toString();
    }
}
