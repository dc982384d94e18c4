/*
 * Handles the order-listening features: a pre-check before grabbing or bidding on an order,
 * reading and updating the listening settings, and switching listening on or off. Each method
 * builds a params object, logs it as JSON, sends it with CommonRequest, and reports results
 * through BaseLogic's postEvent overloads and toasts. The first three methods show the progress
 * indicator and dismiss it from their callbacks; the on/off switch runs without it and posts
 * nothing. A successful settings update writes the new version into the listen response cached in
 * CMemoryData, so later updates can use it.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.V3_GetListenOrderSettingResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.model.event.V3_GetListenOrderSettinglEvent;
import com.weldelio.crediblenumber.model.event.V3_InListenBiddingEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdateListenOrderSettinglEvent;
import com.weldelio.crediblenumber.net.request.params.V3_GetListenOrderSettingParams;
import com.weldelio.crediblenumber.net.request.params.V3_In_Listen_BiddingParams;
import com.weldelio.crediblenumber.net.request.params.V3_UpdateListenOrderSettingParams;
import com.weldelio.crediblenumber.net.request.params.V4_UpdateListenOrderStatusParams;
import com.weldelio.crediblenumber.net.response.V3_InListenBiddingResponse;
import com.weldelio.crediblenumber.net.response.V3_UpdateListenOrderSettingResponse;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * Request logic for the order-listening screen. Apart from the CMemoryData cache that the update
 * method writes to, it shares no state between calls.
 */
public class V3_Listen_OrderLogic extends BaseLogic {

    /**
     * The context is passed to BaseLogic and used as mContext when each request is built.
     */
    public V3_Listen_OrderLogic(Context context) {
        super(context);
    }


    /**
     * 听单页面:抢单竞价前校验
     */
    public void sendIn_Listen_Bidding(String orderId, ArrayList<String> otherOrderIds, String version) {
        // The progress indicator is dismissed in onSuccess, onSuccessParsed and onGlobalFailure,
        // so every path clears it.
        showOriginalProgress();

        // The main order id, the list of other order ids and the version all go into one params
        // object. What the server checks with them is not visible here.
        V3_In_Listen_BiddingParams params = new V3_In_Listen_BiddingParams(orderId, otherOrderIds, version);

        Logger.i("TTT", "听单页面:抢单竞价前校验        请求参数:   " + new Gson().toJson(params));
        CommonRequest commonRequest = new CommonRequest(mContext, params);
        commonRequest.request(new JsonHttpResponseHandler<V3_InListenBiddingResponse>() {
            @Override
            public Class<V3_InListenBiddingResponse> getResponseClazz() {
                return V3_InListenBiddingResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_InListenBiddingResponse response, String responseString, String uri) {
                Logger.i("TTT", "sendIn_Listen_Bidding onSuccessParsed...");
                Logger.i("TTT", responseString.toString());
                V3_InListenBiddingEvent e = new V3_InListenBiddingEvent(true, response.getErrorMsg(), response);
                postEvent(e);
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                // The failure type is appended to the log line, so the log shows which branch of
                // the switch below ran.
                Logger.i("TTT", "sendIn_Listen_Bidding onGlobalFailure..." + failureType);

                dismissOriginalProgress();


                // A failure event carries a null response, so subscribers must check the flag
                // before reading it. No branch shows a toast; the message reaches the user only
                // through the event's subscribers.
                V3_InListenBiddingEvent e = new V3_InListenBiddingEvent(false, "", null);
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

    /**
     * 获取听单设置
     */
    public void sendgetListenOrderSetting() {
        // The params are built with no arguments, so the request carries no caller input.
        showOriginalProgress();

        V3_GetListenOrderSettingParams params = new V3_GetListenOrderSettingParams();

        Logger.i("TTT", "获取听单设置        请求参数:   " + new Gson().toJson(params));
        CommonRequest commonRequest = new CommonRequest(mContext, params);
        commonRequest.request(new JsonHttpResponseHandler<V3_GetListenOrderSettingResponse>() {
            @Override
            public Class<V3_GetListenOrderSettingResponse> getResponseClazz() {
                return V3_GetListenOrderSettingResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_GetListenOrderSettingResponse response, String responseString, String uri) {
                Logger.i("TTT", "sendgetListenOrderSetting onSuccessParsed...");
                Logger.i("TTT", responseString.toString());


                // On success the whole parsed response goes into the event, so subscribers read
                // the settings from it rather than from this class.
                V3_GetListenOrderSettinglEvent e = new V3_GetListenOrderSettinglEvent(true, response.getErrorMsg(), response);
                postEvent(e);
                dismissOriginalProgress();

                // After the typed event, a second event is posted through BaseLogic's
                // postEvent(boolean, String) overload, with false and an empty message.
                postEvent(false, "");
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                Logger.i("TTT", "sendgetListenOrderSetting onGlobalFailure..." + failureType);

                dismissOriginalProgress();


                // Only a request failure posts anything, through the three-argument postEvent with
                // true, an empty message and the uri. The other failure types only show a short
                // toast, so subscribers receive no event for them.
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        Toaster.showShortToast(response.getErrorMsg());
                        break;
                    case REQUEST_FAILURE:
                        Toaster.showShortToast(getMsg(uri, statusCode));

                        // 获取听单设置 网络接口     访问失败             因此  需要post出去    获取听单设置的状态
                        postEvent(true, "", uri);
                        break;
                    case EMPTY_RESPONSE:
                        Toaster.showShortToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        Toaster.showShortToast("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
            }
        });
    }


    /**
     * 修改听单设置
     */
    public void sendUpdateListenOrderSetting(V3_UpdateListenOrderSettingParams params) {
        // The caller builds the params, so this method sends exactly what it is given.
        showOriginalProgress();

        Logger.i("TTT", "更新听单设置      请求参数:   " + new Gson().toJson(params));
        CommonRequest commonRequest = new CommonRequest(mContext, params);
        commonRequest.request(new JsonHttpResponseHandler<V3_UpdateListenOrderSettingResponse>() {
            @Override
            public Class<V3_UpdateListenOrderSettingResponse> getResponseClazz() {
                return V3_UpdateListenOrderSettingResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_UpdateListenOrderSettingResponse response, String responseString, String uri) {
                Logger.i("TTT", "sendUpdateListenOrderSetting onSuccessParsed...");
                Logger.i("TTT", responseString.toString());


                // The two checks are independent. "1" posts a true event and "0" posts a false
                // one, while any other value posts no event for a successful reply.
                if (response.getResult().getIsChanged().equals("1")) {
                    postEvent(new V3_UpdateListenOrderSettinglEvent(true, ""));
                }

                if (response.getResult().getIsChanged().equals("0")) {
                    postEvent(new V3_UpdateListenOrderSettinglEvent(false, ""));
                }

                // A non-blank version returned by the server overwrites the version in the listen
                // response cached in CMemoryData, so the next update is based on the latest
                // version. A blank version leaves the cached one as it is.
                if (!StringUtils.isBlank(response.getResult().getVersion()))
                    CMemoryData.getListenReponse().getResult().setVersion(response.getResult().getVersion());

                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                Logger.i("TTT", "sendUpdateListenOrderSetting onGlobalFailure..." + failureType);

                // The indicator is cleared before the event is built, so it is gone even if a
                // subscriber reacts straight away.
                dismissOriginalProgress();


                V3_UpdateListenOrderSettinglEvent e = new V3_UpdateListenOrderSettinglEvent(false, "");
                // A wrong business result copies the server's message and code and shows a short
                // toast. The other three cases show a long toast, and for a parse exception that
                // toast text differs from the message in the event.
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        Toaster.showShortToast(response.getErrorMsg());
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(getMsg(uri, statusCode));
                        Toaster.showLongToast(getMsg(uri, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        e.setMsg("返回失败[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                }

                postEvent(e);
            }
        });

    }

    /**
     * 设置听单开关
     */
    public void sendUpdateListenOrderStatus220(String isOff) {
        // The switch runs without a progress indicator. isOff is passed to the params unchanged,
        // and its allowed values are not checked here.
        V4_UpdateListenOrderStatusParams params = new V4_UpdateListenOrderStatusParams(isOff);

        Logger.i("TTT", "设置听单开关      请求参数:   " + new Gson().toJson(params));
        CommonRequest commonRequest = new CommonRequest(mContext, params);
        commonRequest.request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Only the base handling runs here; no progress is dismissed because none was
                // shown.
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String uri) {
                // Success only writes a log line: no event is posted and no cached state changes.
                Logger.i("TTT", "sendUpdateListenOrderStatus220 onSuccessParsed...");
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                // A failure is only logged, so the user sees nothing when the switch request
                // fails.
                Logger.i("TTT", "sendUpdateListenOrderStatus220 onGlobalFailure..." + failureType);
            }
        });
    }

}
