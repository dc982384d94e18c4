/*
 * Drives the task detail screen by fetching one task by id through TaskCommand and keeping the
 * response in mtaskResponse. The view is closed when the server returns task id "0"; otherwise the
 * view is filled with the data. The stored response is used later for the phone-call dialogs, for
 * opening the waybill list and for starting route navigation. All of these actions depend on
 * getTaskInfoData having succeeded first, and the call and waybill actions do nothing until then.
 */
package com.weldelio.crediblenumber.tasks.presenter;

import android.content.Context;
import android.os.Bundle;

import com.weldelio.common.base.listener.ObserverOnNextListener;
import com.weldelio.common.base.presenter.BaseApiPresenter;
import com.weldelio.common.common.modle.extra.RouteExtra;
import com.weldelio.common.utils.CallPhoneUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.order.view.map.RouteActivity;
import com.weldelio.crediblenumber.tasks.modle.params.TaskParams;
import com.weldelio.crediblenumber.tasks.modle.response.TaskResponse;
import com.weldelio.crediblenumber.tasks.modle.severAPI.TaskCommand;
import com.weldelio.crediblenumber.tasks.view.activity.TaskView;
import com.weldelio.crediblenumber.tasks.view.activity.WayBillListActivity;

/**
 * 任务
 */

public class TaskPresenter extends BaseApiPresenter<TaskView, TaskCommand> {


    /**
     * Last task detail received; null until the first successful fetch, and read by the action
     * methods below.
     */
    private TaskResponse mtaskResponse;

    public TaskPresenter(TaskView mView, Context mContext, TaskCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }

    /**
     * 获取任务详情数据
     */
    public void getTaskInfoData(String tms_task_id) {
        TaskParams p = new TaskParams(tms_task_id);
        mApiCommand.getTaskData(p, new ObserverOnNextListener<TaskResponse>() {
            @Override
            public void onNext(TaskResponse taskResponse) {
                mtaskResponse = taskResponse;
                // A task id of "0" is treated as no task, so the screen is closed instead of
                // showing data.
                if (mtaskResponse.getTms_task_id().equals("0")) {
                    mView.finishPage();
                } else {
                    mView.showData(taskResponse);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // On failure the server message is shown as a long toast and the loading dialog is
                // dismissed, leaving mtaskResponse unchanged.
                Toaster.showLongToast(msg);
                mView.cancelShowLoadingDialog();
            }
        });
    }

    public void callDepartPhone() {
        if (mtaskResponse != null)
            new CallPhoneUtils().showCallDialogNotUpload(mActivity, mtaskResponse.getDepart_linkman(), mtaskResponse.getDepart_phone());
    }

    public void callDestinationPhone() {
        if (mtaskResponse != null)
            new CallPhoneUtils().showCallDialogNotUpload(mActivity, mtaskResponse.getDestination_linkman(), mtaskResponse.getDestination_phone());
    }

    public void showWayBill() {
        if (mtaskResponse != null) {
            Bundle b = new Bundle();
            // The id is passed under the "tms_task_id" key, the same key TaskActivity uses for its
            // own extra.
            b.putString("tms_task_id", mtaskResponse.getTms_task_id());
            mActivity.turnToActivity(WayBillListActivity.class,b);
        }
    }

    /**
     * 去导航
     */
    public void onDriver() {
        // Builds a route from the depart coordinates to the destination coordinates, each
        // converted to a string, with an empty distance and the destination address attached. It
        // reads mtaskResponse fields directly, so the detail must already be loaded.
        RouteExtra extra = new RouteExtra();
        extra.setDistance("");
        extra.setLa(StringUtils.getDoubleToString( mtaskResponse.getDepart_latitude()));
        extra.setLon(StringUtils.getDoubleToString( mtaskResponse.getDepart_longitude()));
        extra.setLaTwo(StringUtils.getDoubleToString( mtaskResponse.getDestination_latitude()));
        extra.setLonTow(StringUtils.getDoubleToString( mtaskResponse.getDestination_longitude()));
        extra.setType(4);
        extra.setAddress(mtaskResponse.getDestination_detail_address());
        RouteActivity.toRoute(mActivity, extra);
    }

}
