/*
 * Carries a driver's truck list together with a total and a bidding-order count. The outer getters
 * read the nested Result, turning the string counts into ints and substituting 0 when the Result
 * is absent.
 */
package com.weldelio.crediblenumber.net.response;

import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.model.V3_DriverTruckData;

import java.util.ArrayList;

/**
 * @name：V3_GetDriverTruckListResponse
 * @description：（获取车辆列表）
 */
public class V3_GetDriverTruckListResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private Result result;

    /**
     * Returns 0 without a Result; otherwise the total string is converted by
     * DisplayUtils.getIntAmount.
     */
    public int getTotal() {
        return result == null ? 0 : DisplayUtils.getIntAmount(result
                .getTotal());
    }

    /**
     * Returns null, not an empty list, when there is no Result, and otherwise the Result's own
     * list reference, so callers must null-check.
     */
    public ArrayList<V3_DriverTruckData> getDriverTruckList() {
        return result == null ? null : result.getDriverTruckList();
    }


    /**
     * Yields 0 when result is null or the count is blank; otherwise the count is converted by
     * FormatUtils.strToInt with 0 as its second argument. For example, "5" gives 5.
     */
    public int getBiddingOrderNumber(){
        return (result!=null && !StringUtils.isBlank(result.getBiddingOrderNumber()))?
                FormatUtils.strToInt(result.getBiddingOrderNumber(),0):0;
    }

    @Override
    public String toString() {
        return "V3_GetDriverTruckListResponse [result=" + result + "]";
    }

    /**
     * Holds the raw string values that the outer getters convert.
     */
    public class Result {

        private ArrayList<V3_DriverTruckData> driverTruckList;
        private String total;
        private String biddingOrderNumber;

        public String getTotal() {
            return total;
        }

        public ArrayList<V3_DriverTruckData> getDriverTruckList() {
            return driverTruckList;
        }

        public void setDriverTruckList(ArrayList<V3_DriverTruckData> driverTruckList) {
            this.driverTruckList = driverTruckList;
        }


        public void setTotal(String total) {
            this.total = total;
        }

        public String getBiddingOrderNumber() {
            return biddingOrderNumber;
        }

        public void setBiddingOrderNumber(String biddingOrderNumber) {
            this.biddingOrderNumber = biddingOrderNumber;
        }
    }

}
