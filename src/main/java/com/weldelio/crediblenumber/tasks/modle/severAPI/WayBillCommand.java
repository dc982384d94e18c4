/*
 * Sends the waybill list request. getWayBillData builds the body from the GET_WAY_BILL_DATA method
 * name and the parameters through the inherited getParams, and stores it in the shared
 * mCommonParams field. It then passes the endpoint's Observable and the caller's listener to the
 * inherited handleOnNextObserver.
 */
package com.weldelio.crediblenumber.tasks.modle.severAPI;

import com.weldelio.common.base.listener.ObserverOnNextListener;
import com.weldelio.common.base.net.serverAPI.BaseCommand;
import com.weldelio.common.base.view.activity.MvpActivity;
import com.weldelio.crediblenumber.tasks.modle.params.WayBillParams;
import com.weldelio.crediblenumber.tasks.modle.response.WayBillResponse;

/**
 * ================================================
 * <p/>
 * 描述：运单
 * <p/>
 * ================================================
 */

public class WayBillCommand extends BaseCommand<WayBillCommandAPI> {

    public WayBillCommand(Class<WayBillCommandAPI> apiClass, MvpActivity mActivity) {
        super(apiClass, mActivity);
    }


    /**
     * 获取运单列表数据
     */
    public void getWayBillData(WayBillParams p, ObserverOnNextListener<WayBillResponse> listener) {
        // The method-name constant must match the endpoint called on the next line.
        mCommonParams = getParams(WayBillCommandAPI.GET_WAY_BILL_DATA, p);
        handleOnNextObserver(mApiService.getWayBillData(mCommonParams), listener, false);
    }


}
