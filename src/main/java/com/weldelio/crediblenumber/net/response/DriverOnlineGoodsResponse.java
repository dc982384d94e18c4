/*
 * Holds a page of online goods for a driver: a total stored as text and a list of
 * DriverOnlineGoodsInfo. Both are reached through null-guarded accessors on the outer response.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.crediblenumber.model.DriverOnlineGoodsInfo;

import java.util.ArrayList;

public class DriverOnlineGoodsResponse extends BaseResponse {

    private Result result;

    public int getTotal(){
        // Returns 0 when result is absent. Otherwise it delegates to Result.getTotal, which does
        // the text-to-int conversion.
        return result == null ? 0 : result.getTotal();
    }

    public ArrayList<DriverOnlineGoodsInfo> getDriverOnlineGoodsInfos() {
        // Returns null, not an empty list, when result is absent, so callers must check before
        // iterating. The list itself is returned as stored.
        return result == null ? null : result.getOnlineMessageInfos();
    }

    public class Result {
        private String total;
        private ArrayList<DriverOnlineGoodsInfo> onlineMessageInfos;

        public int getTotal() {
            // total is text, and DisplayUtils.getIntAmount turns it into the int that the outer
            // getTotal passes on.
            return DisplayUtils.getIntAmount(total);
        }

        public ArrayList<DriverOnlineGoodsInfo> getOnlineMessageInfos() {
            return onlineMessageInfos;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "total='" + total + '\'' +
                    ", onlineMessageInfos=" + onlineMessageInfos +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "DriverOnlineGoodsResponse{" +
                "result=" + result +
                "} " + super.toString();
    }
}
