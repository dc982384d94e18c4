/*
 * Declares the Retrofit POST endpoints for the task list and the task detail. Each takes a
 * CommonParams body and returns an RxJava Observable of a BaseResponse that wraps the typed
 * response. TaskCommand puts the string constants into the request parameters together with the
 * matching endpoint call.
 */
package com.weldelio.crediblenumber.tasks.modle.severAPI;

import com.weldelio.common.base.net.request.CommonParams;
import com.weldelio.common.base.net.response.BaseResponse;
import com.weldelio.crediblenumber.tasks.modle.params.TaskListParams;
import com.weldelio.crediblenumber.tasks.modle.params.TaskParams;
import com.weldelio.crediblenumber.tasks.modle.response.TaskListResponse;
import com.weldelio.crediblenumber.tasks.modle.response.TaskResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * ================================================
 * <p/>
 * 描述：任务
 * <p/>
 * ================================================
 */

public interface TaskCommandAPI {


    /**
     * Each constant repeats the last two path segments of its endpoint below, with a dot in place
     * of the slash.
     */
    String GET_TASK_LIST_DATA = "usercenter.usercentertasklist";
    String GET_TASK_DATA = "usercenter.usercentertaskinfo";


    /**
     * 获取任务列表数据
     */
    @POST("user-service/usercenter/usercentertasklist")
    Observable<BaseResponse<TaskListResponse>> getTaskListData(@Body CommonParams<TaskListParams> params);

    /**
     * 获取任务详情数据
     */
    @POST("user-service/usercenter/usercentertaskinfo")
    Observable<BaseResponse<TaskResponse>> getTaskInfo(@Body CommonParams<TaskParams> params);


}
