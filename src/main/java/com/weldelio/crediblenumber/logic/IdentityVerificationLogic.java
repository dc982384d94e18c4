/*
 * Sends two identity verification requests. One submits a real name and ID card number and gets
 * back a bill number; the other asks for the verification result of a bill number. Each request
 * shows progress first, dismisses it on success or failure, and reports its outcome only by
 * posting an event: IdentityVerificationEvent carries the bill number, and
 * IdentityVerificationResultEvent carries the result and head photo URL and key. A caller can take
 * the bill number from the first event and feed it into the second request.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.IdentityVerificationResultEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.model.event.IdentityVerificationEvent;
import com.weldelio.crediblenumber.net.request.params.IdentityVerificationParams;
import com.weldelio.crediblenumber.net.request.params.IdentityVerificationResultParams;
import com.weldelio.crediblenumber.net.response.IdentityVerificationResponse;
import com.weldelio.crediblenumber.net.response.IdentityVerificationResultResponse;

import org.apache.http.Header;

public class IdentityVerificationLogic extends BaseLogic {

    public IdentityVerificationLogic(Context context) {
        super(context);
    }

    /**
     * The name and ID card number go into the request's nested parameter object before it is
     * attached to a CommonRequest.
     */
    public void sendRequestGetBillNo(String realName, String idCardNo) {
        showProgress();
        IdentityVerificationParams requestParams = new IdentityVerificationParams();
        requestParams.getParameter().setIdNo(idCardNo);
        requestParams.getParameter().setName(realName);
        CommonRequest request = new CommonRequest(mContext);

        request.setRequestParams(requestParams);
        request.request(new JsonHttpResponseHandler<IdentityVerificationResponse>() {

            @Override
            public Class<IdentityVerificationResponse> getResponseClazz() {
                return IdentityVerificationResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

                // Progress is dismissed here and again in onSuccessParsed, so it closes on the raw
                // success path whether or not a parsed callback follows.
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(IdentityVerificationResponse response, String responseString, String requestUri) {
                Logger.i("TTT", "sendRequestGetBillNo onSuccessParsed...");

                Logger.i("TTT", responseString.toString());
                // The success event's third argument is the bill number, which a caller needs for
                // sendRequestGetResultbyBillNo.
                postEvent(new IdentityVerificationEvent(true, "提交成功",
                        response.getBillNo()));

                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String requestUri,
                                        BaseResponse baseResponse, int statusCode) {

                Logger.i("TTT", "sendRequestGetBillNo onGlobalFailure..." + failureType);
                dismissOriginalProgress();
                // Starts from a generic 提交失败 event and refines its message by failure type; any
                // type not listed keeps that default message.
                IdentityVerificationEvent event = new IdentityVerificationEvent(false, "提交失败");
                switch (failureType) {
                    // The server's own error message and error code replace the default when the
                    // reply parsed but reported a failure.
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        String msg = baseResponse.getErrorMsg();
                        String msgId = baseResponse.getErrorCode();
                        event.setMsg(msg);
                        event.setMsgId(msgId);
                        break;

                    case REQUEST_FAILURE:
                        // Transport failures get their message from getMsg, using the request URI
                        // and HTTP status.
                        event.setMsg(getMsg(requestUri, statusCode));
                        break;

                    case EMPTY_RESPONSE:
                        // The HTTP status is embedded in the message, e.g. a 500 gives 返回失败[500].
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

    /**
     * Uses the same progress and event pattern as sendRequestGetBillNo, but queries the result for
     * an existing bill number.
     */
    public void sendRequestGetResultbyBillNo(String BillNo) {
        showProgress();
        IdentityVerificationResultParams requestParams = new IdentityVerificationResultParams();
        requestParams.getParameter().setBillNo(BillNo);
        CommonRequest request = new CommonRequest(mContext);

        request.setRequestParams(requestParams);
        // Logs the request parameters serialized to JSON with Gson.
        Log.i("test", new Gson().toJson(requestParams));
        request.request(new JsonHttpResponseHandler<IdentityVerificationResultResponse>() {

            @Override
            public Class<IdentityVerificationResultResponse> getResponseClazz() {
                return IdentityVerificationResultResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

                dismissOriginalProgress();

            }

            @Override
            public void onSuccessParsed(IdentityVerificationResultResponse response, String responseString, String requestUri) {
                Logger.i("TTT", "sendRequestGetResultbyBillNo onSuccessParsed...");

                Logger.i("TTT", responseString.toString());

                // On success, posts the result together with the head photo URL and key taken from
                // the response.
                postEvent(new IdentityVerificationResultEvent(true, "提交成功", response.getResult(),
                        response.getHeadPhotoURL(), response.getHeadPhotoKey(), false));


                dismissOriginalProgress();

            }

            @Override
            public void onGlobalFailure(FailureType failureType, String requestUri,
                                        BaseResponse baseResponse, int statusCode) {

                Logger.i("TTT", "sendRequestGetResultbyBillNo onGlobalFailure..." + failureType);
                dismissOriginalProgress();
                // Failure mapping matches sendRequestGetBillNo, but the message goes out in the
                // result event type so that listeners for the result receive it.
                IdentityVerificationResultEvent event = new IdentityVerificationResultEvent(false, "提交失败");
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        String msg = baseResponse.getErrorMsg();
                        String msgId = baseResponse.getErrorCode();
                        event.setMsg(msg);
                        event.setMsgId(msgId);
                        break;

                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(requestUri, statusCode));
                        break;

                    case EMPTY_RESPONSE:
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
