/*
 * Loads one page of the task list for a given status and reports the current address, both back to
 * the TaskListView. getTaskListData turns its int arguments into strings and sends them through
 * TaskCommand. It passes the response's task list to loadSuccess, or a fixed error text to
 * loadFail. getLocation asks LocationUtils for an AMap fix and shows either the address or a
 * fallback message. When location permission is missing, it opens a settings dialog instead.
 */
package com.weldelio.crediblenumber.tasks.presenter;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.weldelio.common.base.dialog.AutoDialogHelper;
import com.weldelio.common.base.listener.ObserverOnNextListener;
import com.weldelio.common.base.presenter.BaseApiPresenter;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.tasks.modle.bean.TaskListItem;
import com.weldelio.crediblenumber.tasks.modle.params.TaskListParams;
import com.weldelio.crediblenumber.tasks.modle.response.TaskListResponse;
import com.weldelio.crediblenumber.tasks.modle.severAPI.TaskCommand;
import com.weldelio.crediblenumber.tasks.view.activity.TaskListView;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * ================================================
 * <p/>
 * 描述：任务列表
 * <p/>
 * ================================================
 */
public class TaskListPresenter extends BaseApiPresenter<TaskListView<TaskListItem>, TaskCommand> {

    public TaskListPresenter(TaskListView<TaskListItem> mView, Context mContext, TaskCommand mApiCommand) {
        super(mView, mContext, mApiCommand);
    }

    /**
     * 获取任务列表
     */
    public void getTaskListData(int status, int page) {
        // Status and page travel as decimal strings; for example, status 2 and page 1 become "2"
        // and "1".
        TaskListParams params = new TaskListParams("" + status, "" + page);
        mApiCommand.getTaskListData(params, new ObserverOnNextListener<TaskListResponse>() {
            @Override
            public void onNext(TaskListResponse response) {
                // A null response produces no view callback at all, so the view gets neither
                // loadSuccess nor loadFail in that case.
                if (response != null) {
                    mView.loadSuccess(response.getUser_center_task_list());
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // The server's errorCode and msg are ignored; the view always receives the same
                // localized request_error text.
                mView.loadFail(ResourceUtils.getString(R.string.request_error));

            }
        });
    }

    public void getLocation() {
        LocationUtils.location(mContext, new LocationUtils.OnLocationListener() {
            @Override
            public void onLocated(AMapLocation aMapLocation) {
                // AMap reports success with error code 0; any other code falls through to the
                // fallback text.
                if (aMapLocation.getErrorCode() == 0) {//定位成功
                    mView.setLocationText("当前位置：" + aMapLocation.getAddress());
                } else {
                    mView.setLocationText("当前位置：无法获取定位！");
                }
            }

            @Override
            public void onLocationPermissionfaild() {
                //权限不足提醒前往设置开启
                AutoDialogHelper.showSettingLocationPermission(mContext).show();
            }
        });
    }
}
