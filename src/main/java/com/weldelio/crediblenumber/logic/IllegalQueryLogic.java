/*
 * Drives the illegal-query screens: it starts the camera to capture a driver-licence photo, and it
 * sends three server requests (submit a query, fetch the result list, fetch one query's details).
 * Each request shows the progress indicator, fills a params object and sends it through
 * CommonRequest with a typed JsonHttpResponseHandler. Results come back only as posted events
 * (IllegalEvent, IllegalGetListEvent, IllegalGetDetailsEvent), never as return values, so callers
 * must subscribe to them. The photo path is kept in currentPicPath so it is still available after
 * the camera activity returns.
 */
package com.weldelio.crediblenumber.logic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.RefreshLayoutLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.base.RequestManager;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.model.event.IllegalEvent;
import com.weldelio.crediblenumber.model.event.IllegalGetDetailsEvent;
import com.weldelio.crediblenumber.model.event.IllegalGetListEvent;
import com.weldelio.crediblenumber.net.request.params.IllegalGetDetailsParams;
import com.weldelio.crediblenumber.net.request.params.IllegalGetListParams;
import com.weldelio.crediblenumber.net.request.params.IllegalQueryParams;
import com.weldelio.crediblenumber.net.response.IllegalGetDetailsResponse;
import com.weldelio.crediblenumber.net.response.IllegalGetListResponse;

import java.io.File;

import org.apache.http.Header;

public class IllegalQueryLogic extends RefreshLayoutLogic{

    /**
     * Holds the file path of the most recent capture; null until jumpToCameraGetPic runs with
     * storage mounted, and overwritten by each later capture.
     */
    public String currentPicPath;
    /**
     * Prefix only: jumpToCameraGetPic appends a millisecond timestamp and ".jpg" to it.
     */
    public final String DRIVE_LICENSE_PIC_PATH_ROOT = PathHelper.camera() + "/drive_license_pic_";

    public IllegalQueryLogic(Context mContext) {
        super(mContext);
    }

    @Override
    public void dismissOriginalProgress() {
        super.dismissOriginalProgress();
    }


    /**
     * Launches the system camera with request code 0, so the hosting Activity's onActivityResult
     * must check for code 0 and then read currentPicPath; mContext must be an Activity or the cast
     * throws ClassCastException.
     */
    public void jumpToCameraGetPic(){
        // Only MEDIA_MOUNTED tries the camera; every other storage state shows the toast.
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            File dir = new File(PathHelper.camera());
            if (!dir.exists()) {
                // mkdir creates only the last directory level and its result is not checked.
                dir.mkdir();
            }
            // With a timestamp of 123, the path becomes PathHelper.camera() +
            // "/drive_license_pic_123.jpg"; the timestamp keeps successive captures from sharing a
            // file name.
            currentPicPath = DRIVE_LICENSE_PIC_PATH_ROOT + System.currentTimeMillis() + ".jpg";
            Uri uri = Uri.fromFile(new File(currentPicPath));
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT tells the camera to write the full image to this file rather than
            // return a thumbnail, which is why the path must be kept.
            it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            ((Activity) mContext).startActivityForResult(it, 0);
        }else {
            Toaster.showLongToast("没有安装SD卡，无法拍照!");
        }
    }

    /**
     * 添加违章查询
     */
    public void sendRequestAddIllegalQuery(String picUrl,String areaId) {
        // The progress indicator is dismissed again in every callback below, so it is cleared on
        // success and on failure alike.
        showOriginalProgress();
        IllegalQueryParams illegalQueryParams = new IllegalQueryParams();
        illegalQueryParams.getParameter().setDriverLicencePicture(picUrl);
        illegalQueryParams.getParameter().setAddressCityId(areaId);
        CommonRequest commonRequest = new CommonRequest(mContext);
        commonRequest.setRequestParams(illegalQueryParams);
        // Serialises the params with Gson only for logging; the request itself is sent from
        // commonRequest.
        Log.i("test",new Gson().toJson(illegalQueryParams));

        commonRequest.request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(BaseResponse baseResponse, String responseString, String uri) {
                Logger.i("TTT", "sendRequestAddIllegalQuery onSuccessParsed...");
                Logger.i("TTT", responseString.toString());
                postEvent(new IllegalEvent(true, "提交成功"));
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse baseResponse, int defineCode) {
                Logger.i("TTT", "sendRequestAddIllegalQuery onGlobalFailure..." + failureType);
                dismissOriginalProgress();
                // Starts from a generic failure message, and the switch below replaces it by
                // failure type; any type not listed keeps this default.
                IllegalEvent illegalEvent = new IllegalEvent(false, "提交失败");
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        // Only this case copies the server's own error message and code, because
                        // only here was a response body parsed.
                        illegalEvent.setMsg(baseResponse.getErrorMsg());
                        illegalEvent.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        illegalEvent.setMsg(getMsg(uri, defineCode));
                        break;
                    case EMPTY_RESPONSE:
                        // The defineCode is embedded in the text, so with defineCode 500 the
                        // message ends in "[500]".
                        illegalEvent.setMsg("返回失败[" + defineCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        illegalEvent.setMsg("返回结果转换发生异常[" + defineCode + "]");
                        break;
                }
                postEvent(illegalEvent);
            }
        });
    }

    /**
     * 获取违章查询列表请求
     */
    public void sendRequestGetIllegalQueryResultList(String pageIndex,String firstQueryTime) {
        showOriginalProgress();
        // True only when pageIndex is exactly "1"; a null pageIndex throws NullPointerException
        // here, before any request is sent.
        final boolean isLoadMore = pageIndex.equals("1") ? true : false;
        // Cancels the requests RequestManager holds for this context before the new one starts, so
        // a slower earlier page request is not left running beside it.
        RequestManager.cancelAllRequests(mContext);
        IllegalGetListParams illegalGetListParams = new IllegalGetListParams(pageIndex);
        // firstQueryTime is passed to the server unchanged on every page.
        illegalGetListParams.setQueryTime(firstQueryTime);
        String requestJson = new Gson().toJson(illegalGetListParams);
        Logger.i("TTT", "获取违章查询列表请求参数:   " + requestJson);
        CommonRequest commonRequest = new CommonRequest(mContext, illegalGetListParams);

        commonRequest.request(new JsonHttpResponseHandler<IllegalGetListResponse>() {
            @Override
            public Class<IllegalGetListResponse> getResponseClazz() {
                return IllegalGetListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(IllegalGetListResponse illegalGetListResponse, String responseString, String uri) {
                Logger.i("TTT", "sendRequestGetIllegalQueryResultList onSuccessParsed...");
                Logger.i("TTT", responseString.toString());

                // Forwards the server's date together with the list, and isLoadMore is captured
                // from the page check above.
                postEvent(new IllegalGetListEvent(illegalGetListResponse.getDate(),true, isLoadMore, illegalGetListResponse.getIllegalList()));
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse baseResponse, int defineCode) {
                Logger.i("TTT", "sendRequestGetIllegalQueryResultList onGlobalFailure..." + failureType);
                dismissOriginalProgress();
                // A failed list request posts a null list, so subscribers must check the success
                // flag before reading it.
                IllegalGetListEvent illegalGetListEvent = new IllegalGetListEvent(false, isLoadMore, null);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        illegalGetListEvent.setMsg(baseResponse.getErrorMsg());
                        illegalGetListEvent.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        illegalGetListEvent.setMsg(getMsg(uri, defineCode));
                        break;
                    case EMPTY_RESPONSE:
                        illegalGetListEvent.setMsg("返回失败[" + defineCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        illegalGetListEvent.setMsg("返回结果转换发生异常[" + defineCode + "]");
                        break;
                }
                postEvent(illegalGetListEvent);
            }
        });
    }

    /**
     * 获取违章查询结果列表详情请求
     */
    public void sendRequestGetIllegalQueryResultDetails(String queryId,String pageIndex,String firstQueryTime) {
        showOriginalProgress();
        // As with the list request, the requests held for this context are cancelled before the
        // details request is built.
        RequestManager.cancelAllRequests(mContext);
        IllegalGetDetailsParams illegalGetDetailsParams = new IllegalGetDetailsParams(queryId,pageIndex);
        illegalGetDetailsParams.setQueryTime(firstQueryTime);
        String requestJson = new Gson().toJson(illegalGetDetailsParams);
        Logger.i("TTT", "获取违章查询结果列表详情请求参数:   " + requestJson);
        CommonRequest commonRequest = new CommonRequest(mContext, illegalGetDetailsParams);

        commonRequest.request(new JsonHttpResponseHandler<IllegalGetDetailsResponse>() {
            @Override
            public Class<IllegalGetDetailsResponse> getResponseClazz() {
                return IllegalGetDetailsResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(IllegalGetDetailsResponse illegalGetDetailsResponse, String responseString, String uri) {
                Logger.i("TTT", "sendRequestGetIllegalQueryResultList onSuccessParsed...");
                Logger.i("TTT", responseString.toString());

                // Success always posts with both flags true; the numeric total is turned into a
                // String by string concatenation.
                postEvent(new IllegalGetDetailsEvent(illegalGetDetailsResponse.getDate(), true, true, illegalGetDetailsResponse.getIllegalDetailList(),""+illegalGetDetailsResponse.getTotal()));
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse baseResponse, int defineCode) {
                Logger.i("TTT", "sendRequestGetIllegalQueryResultList onGlobalFailure..." + failureType);
                dismissOriginalProgress();
                // A failed details request posts both flags false and a null list.
                IllegalGetDetailsEvent illegalGetDetailsEvent = new IllegalGetDetailsEvent(false, false, null);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        illegalGetDetailsEvent.setMsg(baseResponse.getErrorMsg());
                        illegalGetDetailsEvent.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        illegalGetDetailsEvent.setMsg(getMsg(uri, defineCode));
                        break;
                    case EMPTY_RESPONSE:
                        illegalGetDetailsEvent.setMsg("返回失败[" + defineCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        illegalGetDetailsEvent.setMsg("返回结果转换发生异常[" + defineCode + "]");
                        break;
                }
                postEvent(illegalGetDetailsEvent);
            }
        });
    }
}
