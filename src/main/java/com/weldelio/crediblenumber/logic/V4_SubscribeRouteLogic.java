/*
 * Sends the subscribed-route requests and turns each reply into a posted event: listing subscribed
 * routes, listing the orders on one route, adding a route, deleting a route, and counting route
 * orders. Each public method fills a params object, logs it as JSON, and hands it to a
 * CommonRequest together with an anonymous JsonHttpResponseHandler that names the class the reply
 * is parsed into. On success, onSuccessParsed posts a success event. On failure, onGlobalFailure
 * posts a failure event whose message depends on the failure type. Callers get results only
 * through these events and match them to their call by the tag they passed in.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.RefreshLayoutLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V4_AddSubscribeLineParams;
import com.weldelio.common.net.request.params.V4_DeleteSubscribeLineParams;
import com.weldelio.common.net.request.params.V4_GetSubLineOrderCountParams;
import com.weldelio.common.net.request.params.V4_GetSubLineOrdersParams;
import com.weldelio.common.net.request.params.V4_GetSubscribeLineParams;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.model.event.V4_AddSubscribeLineEvent;
import com.weldelio.crediblenumber.model.event.V4_DeleteSubscribeLineEvent;
import com.weldelio.crediblenumber.model.event.V4_GetSubLineOrderCountEvent;
import com.weldelio.crediblenumber.model.event.V4_GetSubLineOrdersListEvent;
import com.weldelio.crediblenumber.model.event.V4_GetSubscribeLineEvent;
import com.weldelio.crediblenumber.net.response.V4_GetSubLineOrderCountResponse;
import com.weldelio.crediblenumber.net.response.V4_GetSubLineOrdersListResponse;
import com.weldelio.crediblenumber.net.response.V4_GetSubscribeLineResponse;

import org.apache.http.Header;

/**
 * Declares no fields of its own: mContext, the progress calls, postEvent and getMsg all come from
 * RefreshLayoutLogic. Each call builds its own params, request and handler.
 */
public class V4_SubscribeRouteLogic extends RefreshLayoutLogic {

    /**
     * Passes the context straight to the base class, and the requests below read it back as
     * mContext.
     */
    public V4_SubscribeRouteLogic(Context context) {
        super(context);
    }

    /**
     * 得到订阅路线
     *
     * @param page       ( Num ：int ) 页码
     * @param queryTime  ( Num ：string ) 查询时间
     * @param isRefresh  ( num ：boolean ) 是否为刷新
     * @param tag        事件回传标记
     */
    public void getSubscribeLine(int page, String queryTime, final boolean isRefresh,
                                 final String tag) {
        // Shown before the request is built. Both onSuccessParsed and onGlobalFailure below call
        // dismissOriginalProgress, so either outcome hides it again.
        showOriginalProgress();
        V4_GetSubscribeLineParams params = new V4_GetSubscribeLineParams();
        V4_GetSubscribeLineParams.Parameter parameter = params.getParameter();
        // setPage takes a string, so an int page of 2 is sent as "2".
        parameter.setPage(String.valueOf(page));
        parameter.setQueryTime(queryTime);
        // Logs the whole params object, serialised by a new Gson instance, after the Parameter
        // values have been set. The log therefore shows exactly what is sent.
        Logger.i("TTT", "得到订阅路线 请求参数:   " + new Gson().toJson(params));
        final CommonRequest req = new CommonRequest(mContext, params);
        // The method itself returns nothing. The outcome reaches callers only as an event posted
        // from one of the handler callbacks below.
        req.request(new JsonHttpResponseHandler<V4_GetSubscribeLineResponse>() {
            @Override
            public Class<V4_GetSubscribeLineResponse> getResponseClazz() {
                return V4_GetSubscribeLineResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Only calls super; nothing extra is done at the raw-bytes stage.
                super.onSuccess(statusCode, headers, responseBytes);

            }

            @Override
            public void onSuccessParsed(V4_GetSubscribeLineResponse response, String respStr,
                                        String uri) {
                // Progress is hidden first, so it is cleared even if building or posting the event
                // fails.
                dismissOriginalProgress();
                Logger.i("TTT", "getSubscribeLine onSuccessParsed...");
                Logger.i("TTT", respStr);
                // Forwards the date, the subscription list and the total count from the parsed
                // response. isRefresh and tag are echoed back unchanged from the call, so the
                // subscriber can match the reply to its request.
                postEvent(new V4_GetSubscribeLineEvent(true, isRefresh, response.getDate(), response.getSubscribeVoList(), response.getCount(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response,
                                        int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "getSubscribeLine onGlobalFailure..." + failureType);
                // The failure event starts with only the success flag, isRefresh and tag. The
                // switch below adds the message.
                V4_GetSubscribeLineEvent e = new V4_GetSubscribeLineEvent(false, isRefresh, tag);
                switch (failureType) {
                    // The server replied and the body parsed, but the result was an error, so the
                    // server's own error message and code are passed through.
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        // Transport failure: the message text is built by getMsg from the request
                        // uri and the status code.
                        e.setMsg(getMsg(uri, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        // For example, statusCode 500 gives the message 返回失败[500].
                        e.setMsg("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        // The body could not be converted into the response class; a status of 200
                        // gives 返回结果转换发生异常[200].
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                // Posted even when no case matched. In that case the event carries no message.
                postEvent(e);
            }
        });

    }

    /**
     * 得到路线订单
     *
     * @param page       ( Num ：int ) 页码
     * @param queryTime  ( Num ：string ) 查询时间
     * @param lineId     ( Num ：string ) 查询路线ID
     * @param isRefresh  ( num ：boolean ) 是否为刷新
     * @param tag        事件回传标记
     */
    public void getSubLineOrdrsList(int page, String queryTime, String lineId, final boolean isRefresh,
                                    final String tag) {
        // Same progress pattern as getSubscribeLine: shown here and dismissed in both callbacks.
        showOriginalProgress();
        V4_GetSubLineOrdersParams params = new V4_GetSubLineOrdersParams();
        V4_GetSubLineOrdersParams.Parameter parameter = params.getParameter();
        parameter.setPage(String.valueOf(page));
        parameter.setQueryTime(queryTime);
        // lineId selects which subscribed route's orders are listed. page and queryTime are set
        // the same way as in getSubscribeLine.
        parameter.setLineId(lineId);
        Logger.i("TTT", "得到路线订单 请求参数:   " + new Gson().toJson(params));
        final CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V4_GetSubLineOrdersListResponse>() {
            @Override
            public Class<V4_GetSubLineOrdersListResponse> getResponseClazz() {
                return V4_GetSubLineOrdersListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

            }

            @Override
            public void onSuccessParsed(V4_GetSubLineOrdersListResponse response, String respStr,
                                        String uri) {
                dismissOriginalProgress();
                Logger.i("TTT", "getSubLineOrdrsList onSuccessParsed...");
                Logger.i("TTT", respStr);
                // Unlike the route list, no count is forwarded. The orders are read from
                // getSubscribeVoList on this response type, together with the date.
                postEvent(new V4_GetSubLineOrdersListEvent(true, isRefresh, response.getDate(), response.getSubscribeVoList(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response,
                                        int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "getSubLineOrdrsList onGlobalFailure..." + failureType);
                // The failure event keeps isRefresh and tag so the subscriber can match the error
                // to the list request it made.
                V4_GetSubLineOrdersListEvent e = new V4_GetSubLineOrdersListEvent(false, isRefresh, tag);
                // Same mapping of failure types to messages as in getSubscribeLine.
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
     * 添加订阅路线
     *
     * @param departCityCode       ( Num ：String ) 出发城市编码
     * @param destinationCityCode  ( Num ：String ) 目的城市编码
     * @param truckTypeId          ( Num ：String ) 车型Id
     * @param truckLengthId        ( Num ：String ) 车长Id
     * @param tag                  事件回传标记
     */
    public void addSubscribeLine(String departCityCode, String destinationCityCode,
                                 String truckTypeId, String truckLengthId,
                                 final String tag) {
        showOriginalProgress();
        V4_AddSubscribeLineParams params = new V4_AddSubscribeLineParams();
        V4_AddSubscribeLineParams.Parameter parameter = params.getParameter();

        // The two city codes and the two truck ids go into the params as given. No check or
        // conversion is done here.
        parameter.setDepartCityCode(departCityCode);
        parameter.setDestinationCityCode(destinationCityCode);
        parameter.setTruckTypeId(truckTypeId);
        parameter.setTruckLengthId(truckLengthId);
        Logger.i("TTT", "添加订阅路线 请求参数:   " + new Gson().toJson(params));
        final CommonRequest req = new CommonRequest(mContext, params);
        // The reply is parsed as V4_GetSubscribeLineResponse, but only the success flag reaches
        // the event.
        req.request(new JsonHttpResponseHandler<V4_GetSubscribeLineResponse>() {
            @Override
            public Class<V4_GetSubscribeLineResponse> getResponseClazz() {
                return V4_GetSubscribeLineResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(V4_GetSubscribeLineResponse response, String respStr,
                                        String uri) {
                dismissOriginalProgress();
                Logger.i("TTT", "addSubscribeLine onSuccessParsed...");
                Logger.i("TTT", respStr);
                // The event carries only the success flag and tag. The parsed response is logged
                // as respStr but not forwarded, so the updated route list is not part of this
                // event.
                postEvent(new V4_AddSubscribeLineEvent(true, tag));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response,
                                        int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "addSubscribeLine onGlobalFailure..." + failureType);
                // Unlike the list events, there is no isRefresh here, only the flag and tag.
                V4_AddSubscribeLineEvent e = new V4_AddSubscribeLineEvent(false, tag);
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
     * 删除订阅路线
     *
     * @param lineId  ( Num ：String ) 路线Id
     * @param tag     事件回传标记
     */
    public void deleteSubscribeLine(String lineId, final String tag) {
        // Shown before sending and dismissed in both callbacks below.
        showOriginalProgress();
        V4_DeleteSubscribeLineParams params = new V4_DeleteSubscribeLineParams();
        V4_DeleteSubscribeLineParams.Parameter parameter = params.getParameter();
        // Only the route id is sent; it picks the subscribed route to remove.
        parameter.setLineId(lineId);
        Logger.i("TTT", "删除订阅路线 请求参数:   " + new Gson().toJson(params));
        final CommonRequest req = new CommonRequest(mContext, params);
        // Only success or failure matters here, so the body is parsed into the plain BaseResponse.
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
                dismissOriginalProgress();
                Logger.i("TTT", "deleteSubscribeLine onSuccessParsed...");
                // Logs response.toString() rather than the raw respStr that the list methods log.
                Logger.i("TTT", response.toString());
                // Reports only the success flag and tag; the removed line id is not echoed back.
                postEvent(new V4_DeleteSubscribeLineEvent(true, tag));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response,
                                        int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "deleteSubscribeLine onGlobalFailure..." + failureType);
                V4_DeleteSubscribeLineEvent e = new V4_DeleteSubscribeLineEvent(false, tag);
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
     * 订阅路线订单数量
     *
     * @param tag 事件回传标记
     */
    public void getSubLineOrderCount(final String tag) {
        // No parameter values are set, and showOriginalProgress is not called before this request.
        V4_GetSubLineOrderCountParams params = new V4_GetSubLineOrderCountParams();
        Logger.i("TTT", "订阅路线订单总数 请求参数:   " + new Gson().toJson(params));
        final CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V4_GetSubLineOrderCountResponse>() {
            @Override
            public Class<V4_GetSubLineOrderCountResponse> getResponseClazz() {
                return V4_GetSubLineOrderCountResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(V4_GetSubLineOrderCountResponse response, String respStr,
                                        String uri) {
                // Unlike the other success callbacks, this one does not call
                // dismissOriginalProgress.
                Logger.i("TTT", "getSubLineOrderCount onSuccessParsed...");
                Logger.i("TTT", response.toString());
                // Forwards getLineCount() from the response as the count. No isRefresh is involved
                // because this request has no paging.
                postEvent(new V4_GetSubLineOrderCountEvent(true, response.getLineCount(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response,
                                        int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "getSubLineOrderCount onGlobalFailure..." + failureType);
                // The failure event holds only the flag and tag. The switch below fills in the
                // message using the same mapping as the other methods.
                V4_GetSubLineOrderCountEvent e = new V4_GetSubLineOrderCountEvent(false, tag);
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
