/*
 * Sends two network requests and reports each outcome by posting an event, since both methods
 * return nothing. One request sends an order id for a red-bag sign call, and the other fetches a
 * stamina count. Each method builds a params object, wraps it with the context in a CommonRequest,
 * and passes an anonymous JsonHttpResponseHandler that names the class the response body is parsed
 * into. A parsed success posts an event flagged true with the raw string and the parsed data; a
 * failure posts an event flagged false. Callers learn the result only by listening for
 * V5_SignRedBagEvent or V5_StaminaNumEvent.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.model.event.V5_SignRedBagEvent;
import com.weldelio.crediblenumber.model.event.V5_StaminaNumEvent;
import com.weldelio.crediblenumber.net.request.params.V5_GetStaminaNumParams;
import com.weldelio.crediblenumber.net.request.params.V5_SignRedBagParams;
import com.weldelio.crediblenumber.net.response.V5_GetStaminaNumResponse;
import com.weldelio.crediblenumber.net.response.V5_SignRedBagResponse;

import org.apache.http.Header;

public class V5_RedBagLogic extends BaseLogic {

    /**
     * Passes the context to BaseLogic; both request methods later read it as mContext.
     */
    public V5_RedBagLogic(Context mcontext) {
        super(mcontext);
    }

    public void requestGetSignRedBag(String orderid) {

        // The order id is the only input, and it goes into the params unchanged.
        V5_SignRedBagParams params = new V5_SignRedBagParams(orderid);

        CommonRequest req = new CommonRequest(mContext, params);
        // Logs the params as JSON under the "TTT" tag before the request is sent.
        Logger.i("TTT", new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<V5_SignRedBagResponse>() {

            @Override
            public Class<V5_SignRedBagResponse> getResponseClazz() {
                return V5_SignRedBagResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onSuccessParsed(V5_SignRedBagResponse data, String responseString, String url) {
                Logger.i("TTT", "requestGetSignRedBag onSuccessParsed...");
                Logger.i("TTT", responseString.toString());
                // The success event carries both the raw response text and the parsed object, so
                // listeners can use either.
                postEvent(new V5_SignRedBagEvent(true, responseString, data));
            }

            @SuppressWarnings("incomplete-switch")
            @Override
            public void onGlobalFailure(FailureType failureType, String url, BaseResponse response, int status) {
                Logger.i("TTT", "requestCallRecord onGlobalFailure..." + failureType);
                V5_SignRedBagEvent event = new V5_SignRedBagEvent(false, "");
                // Failure types not listed here fall through with no message set, and the event is
                // still posted with only its false flag and empty text.
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        // In this case the server's reply was parsed, so its own error message and
                        // code are copied onto the event.
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        // Network failures also get a tag, and the message is built from the url
                        // and HTTP status.
                        event.setTag("网络异常");
                        event.setMsg(getMsg(url, status));
                        break;
                    case EMPTY_RESPONSE:
                        // Here and below, the status is embedded in brackets; for example, status
                        // 500 gives "返回失败[500]".
                        event.setMsg("返回失败[" + status + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + status + "]");
                        break;
                }
                postEvent(event);
            }
        });
    }

    public void requestGetStaminaNum() {

        V5_GetStaminaNumParams params = new V5_GetStaminaNumParams();

        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));
        // Same flow as the sign request, but with no input parameter and a different response
        // type.
        req.request(new JsonHttpResponseHandler<V5_GetStaminaNumResponse>() {

            @Override
            public Class<V5_GetStaminaNumResponse> getResponseClazz() {
                return V5_GetStaminaNumResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onSuccessParsed(V5_GetStaminaNumResponse data, String responseString, String url) {
                Logger.i("TTT", "requestGetStaminaNum onSuccessParsed...");
                Logger.i("TTT", responseString.toString());
                postEvent(new V5_StaminaNumEvent(true, responseString, data));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String url, BaseResponse response, int status) {
                Logger.i("TTT", "requestGetStaminaNum onGlobalFailure..." + failureType);
                // Unlike the sign request, no message is set: the url fills the string slot, and
                // the base response is cast to the stamina type; a null response passes the cast
                // as null.
                postEvent(new V5_StaminaNumEvent(false, url, (V5_GetStaminaNumResponse) response));
            }
        });
    }
}
