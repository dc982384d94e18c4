/*
 * Declares the single Retrofit POST endpoint for the waybill list. The request body is
 * CommonParams of WayBillParams, and the result is an Observable of a BaseResponse wrapping
 * WayBillResponse.
 */
package com.weldelio.crediblenumber.tasks.modle.severAPI;

import com.weldelio.common.base.net.request.CommonParams;
import com.weldelio.common.base.net.response.BaseResponse;
import com.weldelio.crediblenumber.tasks.modle.params.WayBillParams;
import com.weldelio.crediblenumber.tasks.modle.response.WayBillResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * ================================================
 * <p/>
 * 描述：运单
 * <p/>
 * ================================================
 */

public interface WayBillCommandAPI {


    /**
     * Method name sent in the request body; it echoes the endpoint path below with a dot for the
     * slash.
     */
    String GET_WAY_BILL_DATA = "usercenter.waybilllist";


    /**
     * 获取运单列表数据
     */
    @POST("user-service/usercenter/waybilllist")
    Observable<BaseResponse<WayBillResponse>> getWayBillData(@Body CommonParams<WayBillParams> params);


}
