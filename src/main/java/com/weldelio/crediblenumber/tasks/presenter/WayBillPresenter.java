/*
 * Loads one page of waybills for a task and reports them to the WayBillView. getWayBillList sends
 * the task id and page through WayBillCommand. It then passes the response's waybill list to
 * loadSuccess, or a fixed error text to loadFail.
 */
package com.weldelio.crediblenumber.tasks.presenter;

import android.content.Context;

import com.weldelio.common.base.listener.ObserverOnNextListener;
import com.weldelio.common.base.presenter.BaseApiPresenter;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.tasks.modle.bean.WayBillItem;
import com.weldelio.crediblenumber.tasks.modle.params.WayBillParams;
import com.weldelio.crediblenumber.tasks.modle.response.WayBillResponse;
import com.weldelio.crediblenumber.tasks.modle.severAPI.WayBillCommand;
import com.weldelio.crediblenumber.tasks.view.activity.WayBillView;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * 运单
 */

public class WayBillPresenter extends BaseApiPresenter<WayBillView<WayBillItem>, WayBillCommand> {
    public WayBillPresenter(WayBillView<WayBillItem> mView, Context mContext, WayBillCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }

    /**
     * 获取任务运单列表
     */
    public void getWayBillList(String id, int page) {
        // The page number is sent as a decimal string, so 3 becomes "3"; the id is sent unchanged.
        WayBillParams params = new WayBillParams(id,"" + page);
        mApiCommand.getWayBillData(params, new ObserverOnNextListener<WayBillResponse>() {
            @Override
            public void onNext(WayBillResponse response) {
                // A null response triggers neither callback, and on error the server's details are
                // not shown, only the request_error text.
                if (response != null) {
                    mView.loadSuccess(response.getWaybill_list());
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                mView.loadFail(ResourceUtils.getString(R.string.request_error));

            }
        });
    }

}
