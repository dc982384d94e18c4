/*
 * Sends the task list and task detail requests through the Retrofit interface it is built with.
 * Each public method passes a method-name constant from TaskCommandAPI and the caller's parameters
 * to the inherited getParams. It stores the result in the shared mCommonParams field. It then
 * hands the endpoint's Observable and the caller's listener to the inherited handleOnNextObserver.
 */
package com.weldelio.crediblenumber.tasks.modle.severAPI;

import com.weldelio.common.base.listener.ObserverOnNextListener;
import com.weldelio.common.base.net.serverAPI.BaseCommand;
import com.weldelio.common.base.view.activity.MvpActivity;
import com.weldelio.crediblenumber.tasks.modle.params.TaskListParams;
import com.weldelio.crediblenumber.tasks.modle.params.TaskParams;
import com.weldelio.crediblenumber.tasks.modle.response.TaskListResponse;
import com.weldelio.crediblenumber.tasks.modle.response.TaskResponse;

/**
 * ================================================
 * <p/>
 * 描述：任务
 * <p/>
 * ================================================
 */

public class TaskCommand extends BaseCommand<TaskCommandAPI> {

    public TaskCommand(Class<TaskCommandAPI> apiClass, MvpActivity mActivity) {
        super(apiClass, mActivity);
    }


    /**
     * 获取任务列表数据
     */
    public void getTaskListData(TaskListParams p, ObserverOnNextListener<TaskListResponse> listener) {
        // The constant must match the endpoint called on the next line: GET_TASK_LIST_DATA pairs
        // with getTaskListData.
        mCommonParams = getParams(TaskCommandAPI.GET_TASK_LIST_DATA, p);
        handleOnNextObserver(mApiService.getTaskListData(mCommonParams), listener, false);
    }

    /**
     * 获取任务详情
     */
    public void getTaskData(TaskParams params, ObserverOnNextListener<TaskResponse> listener) {
        // GET_TASK_DATA pairs with getTaskInfo, and the same false flag is passed as in the list
        // call.
        mCommonParams = getParams(TaskCommandAPI.GET_TASK_DATA, params);
        handleOnNextObserver(mApiService.getTaskInfo(mCommonParams), listener, false);
    }
}
