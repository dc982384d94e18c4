/*
 * Fetches and updates the user's usual cities by sending CommonRequest calls and reporting each
 * outcome as an event posted through BaseLogic. Each request method builds a params object with
 * its server destination and attaches an anonymous JsonHttpResponseHandler. The handler's
 * getResponseClazz picks the type the reply is parsed into. The onSuccessParsed and
 * onGlobalFailure callbacks turn the result into a GetUsualCityEvent or an UpdataUsualCityEvent.
 * The two fetch methods differ only in how they use the progress indicator and the base-class
 * postEvent overloads.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.model.event.GetUsualCityEvent;
import com.weldelio.crediblenumber.model.event.UpdataUsualCityEvent;
import com.weldelio.crediblenumber.net.request.params.GetUsualCityParams;
import com.weldelio.crediblenumber.net.request.params.UpdataUsualCityParams;
import com.weldelio.crediblenumber.net.response.GetUsualCityInfoResponse;

import org.apache.http.Header;

/**
 * 获取和修改常跑城市的Logic
 */
public class UsualCityLogic extends BaseLogic {

    // 修改常跑城市的方法调用的Event的tag参数
    public final static String UsualCityUpdate_TAG_V3_MAINACTIVITY = "V3_MAINACTIVITY";
    /**
     * Both values are meant to be passed as the tag argument of requestUpdateUserMessage, which
     * copies the tag unchanged into every UpdataUsualCityEvent it posts.
     */
    public final static String UsualCityUpdate_TAG_V3_UsualCityActivity = "V3_UsualCityActivity";
    /**
     * Set once in the constructor and placed into every GetUsualCityEvent this class posts, on
     * success and on failure, so a receiver can match an event to the object given here.
     */
    private Object tokenObj;

    public UsualCityLogic(Context context, Object tokenObj) {
        super(context);
        this.tokenObj = tokenObj;
    }

    /**
     * 获取常跑城市的请求
     */
    public void requestGetUsualCity() {
        // The failure path dismisses this indicator directly. The success path only calls the
        // two-argument postEvent.
        showProgress("");

        GetUsualCityParams params = new GetUsualCityParams();
        // This destination string selects the server command; requestGetUsualCityNoProgress sends
        // the same value.
        params.setDestination("userCenterCommand.getDriverBusinessLineInfoV200");

        Logger.i("TTT", "请求  " + params.toString());

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<GetUsualCityInfoResponse>() {
            @Override
            public Class<GetUsualCityInfoResponse> getResponseClazz() {
                return GetUsualCityInfoResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Nothing is added beyond the super call.
                super.onSuccess(statusCode, headers, responseBytes);

            }

            @Override
            public void onSuccessParsed(GetUsualCityInfoResponse response, String responseString, String requestDestination) {
                Logger.i("TTT", "requestGetUsualCity onSuccessParsed...");
                // If getResult() returns null, this line throws before any event is posted.
                Logger.i("TTT", response.getResult().toString());
                postEvent(new GetUsualCityEvent(true, null, response.getResult(),tokenObj));
                postEvent(false, "");
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestGetUsualCity onGlobalFailure..." + type);
                dismissProgress();
                // The failure event has a null result and shows the status code in its message;
                // for example, status 500 gives a message ending in "[500]".
                postEvent(new GetUsualCityEvent(false, "加载信息失败,请重新加载！[" + statusCode + "]", null,tokenObj));
                // Only REQUEST_FAILURE also posts the three-argument postEvent with the
                // destination; every other failure type posts just the GetUsualCityEvent.
                switch (type) {
                    case REQUEST_FAILURE:
                        postEvent(true, "", destination);
                        break;
                }
            }
        });
    }

    /**
     * 获取常跑城市的请求,不显示进度
     */
    public void requestGetUsualCityNoProgress() {

        // This is the same request as requestGetUsualCity, but it has no showProgress and no extra
        // postEvent calls. Its failure handler still calls dismissProgress.
        GetUsualCityParams params = new GetUsualCityParams();
        params.setDestination("userCenterCommand.getDriverBusinessLineInfoV200");

        Logger.i("TTT", "请求  " + params.toString());

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<GetUsualCityInfoResponse>() {
            @Override
            public Class<GetUsualCityInfoResponse> getResponseClazz() {
                return GetUsualCityInfoResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

            }

            @Override
            public void onSuccessParsed(GetUsualCityInfoResponse response, String responseString, String requestDestination) {
                Logger.i("TTT", "requestGetUsualCity onSuccessParsed...");
                Logger.i("TTT", response.getResult().toString());
                postEvent(new GetUsualCityEvent(true, null, response.getResult(),tokenObj));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestGetUsualCity onGlobalFailure..." + type);
                dismissProgress();
                postEvent(new GetUsualCityEvent(false, "加载信息失败,请重新加载！[" + statusCode + "]", null,tokenObj));
            }
        });
    }

    /**
     * 修改常跑城市的请求,根据tag回调界面显示
     */
    public void requestUpdateUserMessage(String businessLineFirstCityId, String businessLineSecondCityId, String businessLineThirdCityId,
                                         String businessLineForthCityId, String businessLineFifthCityId, String businessLineSixthCityId,
                                         String businessLineSeventhCityId, String businessLineEighthCityId, final String tag) {
        // None of the callbacks below calls dismissProgress.
        showProgress("");

        UpdataUsualCityParams params = new UpdataUsualCityParams();
        // The eight city ids fill slots one to eight in argument order, and each is passed through
        // as given, null included.
        params.getParameter().setBusinessLineFirstCityId(businessLineFirstCityId);
        params.getParameter().setBusinessLineSecondCityId(businessLineSecondCityId);
        params.getParameter().setBusinessLineThirdCityId(businessLineThirdCityId);
        params.getParameter().setBusinessLineForthCityId(businessLineForthCityId);
        params.getParameter().setBusinessLineFifthCityId(businessLineFifthCityId);
        params.getParameter().setBusinessLineSixthCityId(businessLineSixthCityId);
        params.getParameter().setBusinessLineSeventhCityId(businessLineSeventhCityId);
        params.getParameter().setBusinessLineEighthCityId(businessLineEighthCityId);

        CommonRequest req = new CommonRequest(mContext, params);

        // The whole params object is serialised with Gson, so the log shows every city slot that
        // is sent.
        Logger.i("TTT", "request上传常跑城市-----" + new Gson().toJson(params));

        req.request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

            }

            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String requestDestination) {
                Logger.i("TTT", "requestUpdateUsualCity onSuccessParsed...");
                Logger.i("TTT", responseString.toString());

                // The success message is fixed; only the tag varies, and it is echoed back for the
                // caller to route on.
                postEvent(new UpdataUsualCityEvent(true, "更新常跑城市成功!", tag));

            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestUpdateUsualCity onGlobalFailure..." + type);
                // The event starts with an empty message. The switch fills it in by failure type,
                // and any type not listed keeps the empty message.
                UpdataUsualCityEvent event = new UpdataUsualCityEvent(false, "", tag);
                switch (type) {
                    case REQUEST_FAILURE:
                        // getMsg, inherited from BaseLogic, builds the text from the destination
                        // and status code.
                        event.setMsg(getMsg(destination, statusCode));
                        break;
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        // The server's own error text and code are copied in, so the receiver sees
                        // the server's reason rather than a local message.
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case EMPTY_RESPONSE:
                        // For example, status 204 gives "返回失败[204]".
                        event.setMsg("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;

                }
                postEvent(event);
            }
        });
    }

}
