/*
 * Fetches an order's share content and its transport contract. Each request shows a progress
 * dialog, dismisses it in both callbacks and posts its event with the caller's tag. Unlike
 * postFailure in other logic classes, failures here are turned into a message by the private
 * failure method and posted directly in the event.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V4_ShareEvent;
import com.weldelio.common.model.event.V4_ViewContractEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V4_ShareParams;
import com.weldelio.common.net.request.params.V4_ViewContractParams;
import com.weldelio.common.net.response.V4_ShareResponse;
import com.weldelio.common.net.response.V4_ViewContractResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * An order's share text (V4_ShareEvent) and its transport contract (V4_ViewContractEvent), each
 * for the screen whose tag asked.
 */
public class V3_OrderinfoLogic extends BaseLogic {

    public V3_OrderinfoLogic(Context context) {
        super(context);
    }

    /**
     * The tag is copied into the event so the screen that asked can pick out its own answer.
     */
    public void sendShare(String orderId, final String tag) {
        showProgress();
        // The request is built from the order id alone; nothing else from the order is sent.
        CommonRequest request = new CommonRequest(mContext, new V4_ShareParams(orderId));
        request.request(new JsonHttpResponseHandler<V4_ShareResponse>() {
            @Override
            public Class<V4_ShareResponse> getResponseClazz() {
                return V4_ShareResponse.class;
            }

            @Override
            public void onSuccessParsed(V4_ShareResponse response, String responseString, String destination) {
                dismissProgress();
                // The result object goes into the event unchanged; on success the message is
                // whatever the server returned.
                postEvent(new V4_ShareEvent(true, response.getErrorMsg(), response.getResult(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                // On failure the result is null and the message comes from failure, so subscribers
                // must check the success flag.
                postEvent(new V4_ShareEvent(false, failure(type, destination, response, statusCode), null, tag));
            }
        });
    }

    /**
     * Same flow as sendShare, but with the contract params, response and event.
     */
    public void sendViewContract(String orderId, final String tag) {
        showProgress();
        CommonRequest request = new CommonRequest(mContext, new V4_ViewContractParams(orderId));
        request.request(new JsonHttpResponseHandler<V4_ViewContractResponse>() {
            @Override
            public Class<V4_ViewContractResponse> getResponseClazz() {
                return V4_ViewContractResponse.class;
            }

            @Override
            public void onSuccessParsed(V4_ViewContractResponse response, String responseString, String destination) {
                dismissProgress();
                postEvent(new V4_ViewContractEvent(true, response.getErrorMsg(), response.getResult(), tag));
                // After the contract event, a second postEvent(false, "") call follows on success
                // only; the failure path does not make it.
                postEvent(false, "");
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                postEvent(new V4_ViewContractEvent(false, failure(type, destination, response, statusCode),
                        null, tag));
            }
        });
    }

    /** The message a failed request shows. */
    private String failure(JsonHttpResponseHandler.FailureType type, String destination, BaseResponse response,
                           int statusCode) {
        // Chooses the message by failure type: the server's own message when the reply parsed but
        // was refused, getMsg for a request failure, and a fixed text with the status code
        // otherwise.
        switch (type) {
            case PARSE_SUCCESS_BUT_WRONG_RESULT:
                return response.getErrorMsg();
            case REQUEST_FAILURE:
                return getMsg(destination, statusCode);
            // The status code is put between the brackets; for example, statusCode 204 gives
            // "返回失败[204]".
            case EMPTY_RESPONSE:
                return "返回失败[" + statusCode + "]";
            // The default branch covers a parse exception and any other failure type, also with
            // the status code in brackets.
            default:
                return "返回结果转换发生异常[" + statusCode + "]";
        }
    }
}
