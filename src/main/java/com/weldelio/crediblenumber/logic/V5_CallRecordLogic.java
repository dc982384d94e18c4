/*
 * Handles three call-record requests: fetching a page of past calls, deleting call records, and
 * checking before a call whether an order may be called. Each method builds its params, logs them
 * as JSON, and sends them through CommonRequest with an anonymous JsonHttpResponseHandler that
 * reports the parsed reply by posting an event. The three methods handle failure differently. The
 * record list only logs the failure, and the delete logs it and shows a toast. Only the call check
 * posts a failure event, with a message chosen by failure type, and only the call check shows the
 * progress indicator.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.model.event.V5_CallRecordEvent;
import com.weldelio.crediblenumber.model.event.V5_DeleteCallRecordEvent;
import com.weldelio.crediblenumber.model.event.V5_IsCanClickCallRecordEvent;
import com.weldelio.crediblenumber.net.request.params.V5_CallRecordParams;
import com.weldelio.crediblenumber.net.request.params.V5_DeleteCallRecordParams;
import com.weldelio.crediblenumber.net.request.params.V5_IsCanClickCallRecordParams;
import com.weldelio.crediblenumber.net.response.V5_CallRecordResponse;
import com.weldelio.crediblenumber.net.response.V5_IsCanClickCallRecordResponse;

import org.apache.http.Header;

/**
 * Declares no fields of its own. The context, progress calls, postEvent and getMsg all come from
 * BaseLogic.
 */
public class V5_CallRecordLogic extends BaseLogic {

    public V5_CallRecordLogic(Context mcontext) {
        super(mcontext);
    }

    /**
     * 拨打电话记录
     * @param page 页码
     */
    public void requestCallRecord(String page){
        // The page is already a string and goes straight into the params constructor.
        V5_CallRecordParams params = new V5_CallRecordParams(page);
        final CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<V5_CallRecordResponse>() {

            @Override
            public Class<V5_CallRecordResponse> getResponseClazz() {
                return V5_CallRecordResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

            }

            @Override
            public void onSuccessParsed(V5_CallRecordResponse response, String respStr,
                                        String uri) {

                Logger.i("TTT", "requestCallRecord onSuccessParsed...");
                Logger.i("TTT", respStr.toString());
                // The event wraps the whole parsed response with an empty message string, so the
                // subscriber reads the records from the response itself.
                postEvent(new V5_CallRecordEvent(true,"",response));

            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response,
                                        int statusCode) {
                // No event is posted on failure, so a subscriber waiting for V5_CallRecordEvent
                // receives nothing for a failed page.
                Logger.i("TTT", "requestCallRecord onGlobalFailure..." + failureType);
            }
        });

    }

    /**
     * 删除拨打电话记录
     */
    public void requestDeleteCallRecord(){
        // The params constructor takes no arguments, so this method does not let the caller choose
        // which records are deleted.
        V5_DeleteCallRecordParams params = new V5_DeleteCallRecordParams();
        final CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String respStr, String uri) {
                Logger.i("TTT", "requestDeleteCallRecord onSuccessParsed...");
                Logger.i("TTT", respStr.toString());
                // The event carries the parsed BaseResponse with an empty message.
                postEvent(new V5_DeleteCallRecordEvent(true,"",response));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response,
                                        int statusCode) {
                Logger.i("TTT", "requestDeleteCallRecord onGlobalFailure..." + failureType);
                // The user is told of the failure only by a long toast; no event is posted.
                Toaster.showLongToast("删除失败");
            }
        });

    }

    /**
     *电话播打之前查询是否可以点击
     * @param orderId (必填 string 订单id)
     * @param isCallPhone 随结果事件一同回传
     */
    public void requestIsCanClick(final String orderId, final boolean isCallPhone){
        // Shown before sending. onSuccess, onSuccessParsed and onGlobalFailure each call
        // dismissOriginalProgress.
        showOriginalProgress();
        // orderId and isCallPhone are final so the anonymous handler can echo them into its
        // events.
        V5_IsCanClickCallRecordParams params = new V5_IsCanClickCallRecordParams(orderId);
        final CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<V5_IsCanClickCallRecordResponse>() {

            @Override
            public Class<V5_IsCanClickCallRecordResponse> getResponseClazz() {
                return V5_IsCanClickCallRecordResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V5_IsCanClickCallRecordResponse response, String respStr,
                                        String uri) {
                dismissOriginalProgress();
                Logger.i("TTT", "V5_IsCanClickCallRecordResponse onSuccessParsed...");
                Logger.i("TTT", respStr.toString());
                // Passes the response, orderId and isCallPhone through, so the subscriber knows
                // which order was checked and the flag it passed in.
                postEvent(new V5_IsCanClickCallRecordEvent(true,"",response,orderId,isCallPhone));

            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response,
                                        int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "V5_IsCanClickCallRecordResponse onGlobalFailure..." + failureType);
                // The failure event has a null response and an empty order id, but it still
                // carries isCallPhone.
                V5_IsCanClickCallRecordEvent e = new V5_IsCanClickCallRecordEvent(false,"",null,
                        "",isCallPhone);
                // Same mapping as the route methods: for a server-side error, the server's message
                // and code; for a transport failure, the getMsg text; otherwise the status code in
                // brackets, as in 返回失败[404].
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(getMsg(uri, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        e.setMsg("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                postEvent(e);

            }
        });

    }
}
