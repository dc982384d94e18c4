/*
 * Carries a list of IllegalInfo detail records with a total count held as text. The outer getters
 * turn a missing result into 0 for the count and null for the list.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.IllegalInfo;

import java.util.ArrayList;

public class IllegalGetDetailsResponse extends BaseResponse {
    private Result result;

    public int getTotal(){
        // Conversion happens here, not in Result, so Result.getTotal still returns the raw text.
        return result == null ? 0 : DisplayUtils.getIntAmount(result.getTotal());
    }
    public ArrayList<IllegalInfo> getIllegalDetailList(){
        return result == null ? null : result.getIllegalDetailList();
    }

    public class Result{
        private String total;
        private ArrayList<IllegalInfo> results;

        public String getTotal() {
            return total;
        }
        public ArrayList<IllegalInfo> getIllegalDetailList() {
            // Returns the field named results as stored, without copying it.
            return results;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "total='" + total + '\'' +
                    ", results=" + results +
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
