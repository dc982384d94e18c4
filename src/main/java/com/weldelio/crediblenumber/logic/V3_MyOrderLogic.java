/*
 * Runs the driver's order operations: listing orders, loading order details before and after a
 * deal, accepting or giving up an order, checking agreement acceptance and paying the agency fee,
 * plus building wallet payment objects. Each request method builds a params object, logs it as
 * JSON, sends it through CommonRequest with an anonymous JsonHttpResponseHandler, and returns
 * nothing; the caller learns the outcome only from the event posted in onSuccessParsed or
 * onGlobalFailure. Progress is shown before sending and hidden from the callbacks. Failures share
 * one four-way mapping from failure type to message. The two builders at the end turn a V4 order
 * detail result into wallet payment objects.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.event.V4_GetOrderDetailByDriverEvent;
import com.weldelio.common.model.event.V4_IsDeleteOrCancelEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V4_GetOrderDetailByDriverParams;
import com.weldelio.common.net.response.V4_GetOrderDetailByDriverResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.model.event.MyOrderListEvent;
import com.weldelio.crediblenumber.model.event.V3_AcceptOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_GetBiddingOrderListEvent;
import com.weldelio.crediblenumber.model.event.V3_GetInnerOrderDetailEvent;
import com.weldelio.crediblenumber.model.event.V3_GetOrderDetailToAfterEvent;
import com.weldelio.crediblenumber.model.event.V3_GetOuterOrderDetailEvent;
import com.weldelio.crediblenumber.model.event.V3_GiveUpOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_IsAgreementAcceptEvent;
import com.weldelio.crediblenumber.model.event.V3_TrusteeshipAgencyFeeEvent;
import com.weldelio.crediblenumber.net.request.params.MyOrderListParams;
import com.weldelio.crediblenumber.net.request.params.V3_AcceptOrderParams;
import com.weldelio.crediblenumber.net.request.params.V3_GetBiddingOrderListParams;
import com.weldelio.crediblenumber.net.request.params.V3_GetInnerOrderDetailParams;
import com.weldelio.crediblenumber.net.request.params.V3_GetOrderDetailToAfterParams;
import com.weldelio.crediblenumber.net.request.params.V3_GetOuterOrderDetailParams;
import com.weldelio.crediblenumber.net.request.params.V3_GiveUpOrderParams;
import com.weldelio.crediblenumber.net.request.params.V3_IsAgreementAcceptParams;
import com.weldelio.crediblenumber.net.request.params.V3_TrusteeshipAgencyFeeParams;
import com.weldelio.crediblenumber.net.response.V3_AcceptOrderResponse;
import com.weldelio.crediblenumber.net.response.V3_GetBiddingOrderListResponse;
import com.weldelio.crediblenumber.net.response.V3_GetInnerOrderDetailResponse;
import com.weldelio.crediblenumber.net.response.V3_GetOrderDetailToAfterResponse;
import com.weldelio.crediblenumber.net.response.V3_GetOuterOrderDetailResponse;
import com.weldelio.crediblenumber.net.response.V3_IsAgreementAcceptResponse;
import com.weldelio.crediblenumber.net.response.V3_MyOrderListResponse;
import com.weldelio.crediblenumber.net.response.V3_TrusteeshipAgencyFeeResponse;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.PaymentOrderInfo;

import org.apache.http.Header;

/**
 * The class keeps no per-request state in fields, so several requests can be in flight at once;
 * each handler captures what it needs, such as isRefresh or tokenObj, as final locals.
 */
public class V3_MyOrderLogic extends BaseLogic {

    /**
     * Public instance string rather than a constant: it is neither static nor final, so each
     * instance holds its own copy and any holder can reassign it.
     */
    public String PICK_UP = "pick_up";//上门提货
    /**
     * Same shape as PICK_UP: an instance-level mutable string key, read from outside through a
     * V3_MyOrderLogic object.
     */
    public String PAY_INFO_FEE = "pay_info_fee";


    /**
     * The context goes to BaseLogic, which exposes it as mContext; every CommonRequest built below
     * uses it.
     */
    public V3_MyOrderLogic(Context context) {
        super(context);
    }

    /**
     * Loads one page of the driver's orders filtered by status and location, and answers with a
     * MyOrderListEvent. page must not be null because equals is called on it; queryTime is passed
     * through unchanged.
     */
    public void requestGetMyOrderList(String longitude, String latitude, String status,
                                       String page, String queryTime) {
       // Only the first page counts as a refresh: page "1" sets isRefresh to true and shows the
       // blocking progress, while page "2" or later loads silently, as for load-more. The flag is
       // final so the anonymous handler can read it later.
       final boolean isRefresh = page.equals("1");
        if (isRefresh) {
            showOriginalProgress();
        }
        MyOrderListParams params = new MyOrderListParams(longitude,latitude,status, page, queryTime);
        CommonRequest req = new CommonRequest(mContext, params);
        // The params are serialised with Gson only for the log; the request itself is built from
        // the params object.
        Logger.i("TTT",new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<V3_MyOrderListResponse>() {
            @Override
            public Class<V3_MyOrderListResponse> getResponseClazz() {
                return V3_MyOrderListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                if (isRefresh) {
                    dismissOriginalProgress();
                }

            }

            @Override
            public void onSuccessParsed(V3_MyOrderListResponse response, String responseString, String action_flag) {
                Logger.i("TTT","requestGetMyOrderList onSuccessParsed...");
                // responseString is already a String, so toString just returns it; it throws if
                // the handler passes null.
                Logger.i("TTT",responseString.toString());

                // The event carries isRefresh so the receiver can tell whether to replace the list
                // (page 1) or append to it (later pages).
                MyOrderListEvent e = new MyOrderListEvent(response.getDate(), true,isRefresh, response.getOrderLists());
                postEvent(e);
                // After the list event, a second base-class event with false and an empty message
                // is posted; the same call follows the V4 order detail success below.
                postEvent(false, "");
                if (isRefresh) {
                    dismissOriginalProgress();
                }
            }

            /**
             * 请求错误结果
             * @param failureType
             * @param action_flag
             * @param response  请求返回结果
             * @param statusCode  http 状态码
             */
            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag, BaseResponse response, int statusCode) {

                Logger.i("TTT","requestGetMyOrderList onGlobalFailure...");

                // The failure event starts with no list and no message; the switch below fills in
                // the message according to how the request failed.
                MyOrderListEvent e = new MyOrderListEvent(false,false,null);
                if (isRefresh) {
                    dismissOriginalProgress();
                }
                // PARSE_SUCCESS_BUT_WRONG_RESULT is the only case that reads response, so only
                // there is the server's own error message and code copied. A failure type not
                // listed leaves the message as the constructor set it.
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        // For transport failures the message comes from BaseLogic.getMsg, keyed by
                        // action_flag and the HTTP status.
                        e.setMsg(getMsg(action_flag, statusCode));
                        // Only in this REQUEST_FAILURE branch is the extra base-class event
                        // posted, with true and the action flag; the V4 order detail request below
                        // does the same.
                        postEvent(true, "", action_flag);
                        break;
                    case EMPTY_RESPONSE:
                        // The status code is added to the fixed text in brackets, so a status of
                        // 200 with an empty body gives a message ending in [200].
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
     * 放弃订单
     */
    public void requestGiveUpOrder(String orderId, String orderVersion) {
        showOriginalProgress();
        V3_GiveUpOrderParams params = new V3_GiveUpOrderParams(orderId, orderVersion);
        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT",new Gson().toJson(params));
        // Parsed as the plain BaseResponse because only the success flag and message are used.
        req.request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();

            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String action_flag) {

                Logger.i("TTT","requestGiveUpOrder onSuccessParsed...");
                Logger.i("TTT",responseString.toString());

                // On success the event message is response.getErrorMsg(), so any message the
                // server sends with a success is what the caller shows.
                V3_GiveUpOrderEvent e = new V3_GiveUpOrderEvent(true, response.getErrorMsg());
                postEvent(e);
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag, BaseResponse response, int statusCode) {

                Logger.i("TTT","requestGiveUpOrder onGlobalFailure...");
                // Progress is hidden here as well as in onSuccess, so it disappears whichever path
                // the handler takes.
                dismissOriginalProgress();

                V3_GiveUpOrderEvent e = new V3_GiveUpOrderEvent(false, null);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(getMsg(action_flag, statusCode));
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
     * 找车接单（确认承接）
     */
    public void requestAcceptOrder(String orderId, String orderVersion, String driverTruckId) {
        showOriginalProgress();
        V3_AcceptOrderParams params = new V3_AcceptOrderParams(orderId, orderVersion, driverTruckId);

        // 获取不到定位时，GPS 相关信息都传空字符串
        if (CMemoryData.getLocDetailUsedToRedPacket() == null) {
            // All four GPS fields are sent as empty strings, and only the remark records that the
            // position could not be read.
            params.getParameter().setGpsAddressCityId("");
            params.getParameter().setGpsDetail("");
            params.getParameter().setGpsLatitude("");
            params.getParameter().setGpsLongitude("");
            params.getParameter().setGpsRemark("定位失败（确认承接）");
        } else {
            // City id and address come from AreaDataDict; latitude and longitude are numbers made
            // into strings by adding an empty string.
            params.getParameter().setGpsAddressCityId(AreaDataDict.getThirdCityIdOrSecondCityId());
            params.getParameter().setGpsDetail(AreaDataDict.getaddress());
            params.getParameter().setGpsLatitude(CMemoryData.getLocDetail().getLat() + "");
            params.getParameter().setGpsLongitude(CMemoryData.getLocDetail().getLng() + "");
            params.getParameter().setGpsRemark("确认承接");
        }

        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT",new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<V3_AcceptOrderResponse>() {
            @Override
            public Class<V3_AcceptOrderResponse> getResponseClazz() {
                return V3_AcceptOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();

            }

            @Override
            public void onSuccessParsed(V3_AcceptOrderResponse response, String responseString, String action_flag) {
                Logger.i("TTT","requestAcceptOrder onSuccessParsed...");
                // response.getResult() is read without a null check, both here and in the event
                // below, so a successful response must include a result object.
                Logger.i("oye","getOrderStatus  ==  "+response.getResult().getOrderStatus());
                // The order status from the result travels with the event so the caller can move
                // the screen to the order's next state.
                V3_AcceptOrderEvent e = new V3_AcceptOrderEvent(true, response.getErrorMsg(),response.getResult().getOrderStatus());

                postEvent(e);

            }

            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag, BaseResponse response, int statusCode) {

                Logger.i("TTT","requestAcceptOrder onGlobalFailure...");

                // Unlike the other requests, this failure path does not call
                // dismissOriginalProgress; only onSuccess hides it.
                V3_AcceptOrderEvent e = new V3_AcceptOrderEvent(false, null);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        e.setMsg(getMsg(action_flag, statusCode));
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
     * 城际 获取订单 详情
     */
    public void sendGetOuterOrderDetail(String orderId) {
        showOriginalProgress();
        V3_GetOuterOrderDetailParams params = new V3_GetOuterOrderDetailParams(orderId);
        // This Gson string is used only in the log line that follows.
        String paramsString = new Gson().toJson(params);
       Logger.i("TTT","获取城际订单 详情  请求参数:   " + paramsString);

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V3_GetOuterOrderDetailResponse>() {
            @Override
            public Class<V3_GetOuterOrderDetailResponse> getResponseClazz() {
                return V3_GetOuterOrderDetailResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_GetOuterOrderDetailResponse response, String responseString, String action_flag) {

                Logger.i("TTT","sendGetOuterOrderDetail onSuccessParsed...");
                Logger.i("TTT",responseString.toString());
                dismissOriginalProgress();
                // The full response object is passed on, so the receiver reads every detail field
                // from it rather than from copies in the event.
                V3_GetOuterOrderDetailEvent event = new V3_GetOuterOrderDetailEvent(true, response.getErrorMsg(),response);
                postEvent(event);

            }

            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT","sendGetOuterOrderDetail onGlobalFailure..." + failureType);

                dismissOriginalProgress();
                // The failure event starts with an empty message instead of null; the switch
                // replaces it for the four listed failure types.
                V3_GetOuterOrderDetailEvent event = new V3_GetOuterOrderDetailEvent(false, "");
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(action_flag, statusCode));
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
    /**
     * 城内 获取订单 详情
     */
    public void sendGetInnerOrderDetail(String orderId) {
        showOriginalProgress();
        V3_GetInnerOrderDetailParams params = new V3_GetInnerOrderDetailParams(orderId);
        String paramsString = new Gson().toJson(params);
        Logger.i("TTT","获取城内订单 详情  请求参数:   " + paramsString);

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V3_GetInnerOrderDetailResponse>() {
            @Override
            public Class<V3_GetInnerOrderDetailResponse> getResponseClazz() {
                return V3_GetInnerOrderDetailResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_GetInnerOrderDetailResponse response, String responseString, String action_flag) {

                Logger.i("TTT","sendGetInnerOrderDetail onSuccessParsed...");
                Logger.i("TTT",responseString.toString());
                dismissOriginalProgress();
                V3_GetInnerOrderDetailEvent event = new V3_GetInnerOrderDetailEvent(true, response.getErrorMsg(),response);
                postEvent(event);

            }

            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT","sendGetInnerOrderDetail onGlobalFailure..." + failureType);

                dismissOriginalProgress();
                V3_GetInnerOrderDetailEvent event = new V3_GetInnerOrderDetailEvent(false, "");
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(action_flag, statusCode));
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



    /**
     * 获取司机版订单详情（成交前）
     */
    public void requestGetBiddingOrderList(String longitude, String latitude,
                                                    String orderId) {
        showOriginalProgress();
        V3_GetBiddingOrderListParams params = new V3_GetBiddingOrderListParams(longitude, latitude,
                orderId);
        String paramsString = new Gson().toJson(params);
        Logger.i("TTT","获取司机版订单详情 (成交前) 请求参数:   " + paramsString);
        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V3_GetBiddingOrderListResponse>() {
            @Override
            public Class<V3_GetBiddingOrderListResponse> getResponseClazz() {
                return V3_GetBiddingOrderListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_GetBiddingOrderListResponse response, String responseString, String action_flag) {

                Logger.i("TTT","requestGetBiddingOrderList onSuccessParsed...");
                Logger.i("TTT",responseString.toString());
                dismissOriginalProgress();
                // The whole parsed response goes into the event for the receiver to unpack.
                V3_GetBiddingOrderListEvent event = new V3_GetBiddingOrderListEvent(true, response.getErrorMsg(),response);
                postEvent(event);
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT","requestGetBiddingOrderList onGlobalFailure..." + failureType);

                dismissOriginalProgress();
                V3_GetBiddingOrderListEvent event = new V3_GetBiddingOrderListEvent(false, "");
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(action_flag, statusCode));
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

    /**
     * 获取司机版订单详情（成交后）
     */
    public void requestGetOrderDetailToAfter(String orderId, final Object tokenObj) {
        showOriginalProgress();
        V3_GetOrderDetailToAfterParams params = new V3_GetOrderDetailToAfterParams(orderId);
        String paramsString = new Gson().toJson(params);
        Logger.i("TTT","获取司机版订单详情 (成交后) 请求参数:   " + paramsString);

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V3_GetOrderDetailToAfterResponse>() {
            @Override
            public Class<V3_GetOrderDetailToAfterResponse> getResponseClazz() {
                return V3_GetOrderDetailToAfterResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_GetOrderDetailToAfterResponse response, String responseString, String action_flag) {

                Logger.i("TTT","requestGetOrderDetailToAfter onSuccessParsed...");
                Logger.i("TTT",responseString.toString());
                dismissOriginalProgress();
                V3_GetOrderDetailToAfterEvent event = new V3_GetOrderDetailToAfterEvent(true, response.getErrorMsg(),response);
                // The token is set before posting so receivers can filter events by it as soon as
                // they arrive.
                event.setTokenObj(tokenObj);
                postEvent(event);
            }



            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT","requestGetOrderDetailToAfter onGlobalFailure..." + failureType);

                dismissOriginalProgress();
                V3_GetOrderDetailToAfterEvent event = new V3_GetOrderDetailToAfterEvent(false, "");
                // The token goes on the failure event too, so a caller waiting for its token gets
                // an answer either way.
                event.setTokenObj(tokenObj);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(action_flag, statusCode));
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
    /**
     * 找车详情
     */
    public void requestGetOrderDetail(final String orderId, final Object tokenObj) {
        showOriginalProgress();

        // Longitude and latitude are turned into strings by adding an empty string.
        String longitude = CMemoryData.getLocDetail().getLng() + "";
        String latitude = CMemoryData.getLocDetail().getLat() + "";
        V4_GetOrderDetailByDriverParams params = new V4_GetOrderDetailByDriverParams(orderId,longitude,latitude);
        String paramsString = new Gson().toJson(params);
        // tokenObj.toString() is logged ahead of the params, so a null token throws here before
        // any request is made.
        Logger.i("TTT","获取司机版订单详情 请求参数:   " + tokenObj.toString() + paramsString);

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V4_GetOrderDetailByDriverResponse>() {
            @Override
            public Class<V4_GetOrderDetailByDriverResponse> getResponseClazz() {
                return V4_GetOrderDetailByDriverResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V4_GetOrderDetailByDriverResponse response, String responseString, String action_flag) {

                Logger.i("TTT","requestGetOrderDetail onSuccessParsed...");
                Logger.i("TTT",responseString.toString());
                dismissOriginalProgress();
                V4_GetOrderDetailByDriverEvent event = new V4_GetOrderDetailByDriverEvent(true, response.getErrorMsg(),response);
                event.setTokenObj(tokenObj);
                postEvent(event);
                // The same extra base-class event as after a successful order list.
                postEvent(false, "");
            }



            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT","requestGetOrderDetail onGlobalFailure..." + failureType);

                dismissOriginalProgress();
                V4_GetOrderDetailByDriverEvent event = new V4_GetOrderDetailByDriverEvent(false, "");
                event.setTokenObj(tokenObj);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        // A server-side rejection is logged with its error code and message before
                        // the event is filled in.
                        Logger.i("TTT","requestGetOrderDetail onGlobalFailure..." + response.getErrorCode() + "|" + response.getErrorMsg());
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        // Besides the detail event, a V4_IsDeleteOrCancelEvent with the error code
                        // and the order id is posted, so a listener can act on that order; this
                        // happens only for PARSE_SUCCESS_BUT_WRONG_RESULT.
                        postEvent(new V4_IsDeleteOrCancelEvent(true, response.getErrorCode(), orderId));
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(action_flag, statusCode));
                        // The extra base-class event with true and action_flag is posted for
                        // transport failures, as in the order list request.
                        postEvent(true, "", action_flag);
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        break;
                }
                // The detail event is always posted last, after any extra event posted by the
                // switch.
                postEvent(event);
            }
        });
    }

    /**
     * 我(司机)是否可以接受交易协议
     */
    public void requestIsAgreementAccept(String orderId, final Object tokenObj) {
        showOriginalProgress();
        V3_IsAgreementAcceptParams params = new V3_IsAgreementAcceptParams(orderId);
        String paramsString = new Gson().toJson(params);
        Logger.i("TTT","是否接受交易协议 请求参数:   " + paramsString);

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V3_IsAgreementAcceptResponse>() {
            @Override
            public Class<V3_IsAgreementAcceptResponse> getResponseClazz() {
                return V3_IsAgreementAcceptResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_IsAgreementAcceptResponse response, String responseString, String action_flag) {

                Logger.i("TTT","requestIsAgreementAccept onSuccessParsed...");
                Logger.i("TTT",responseString.toString());
                dismissOriginalProgress();
                // The response is passed on whole; the answer itself is read from it by the
                // receiver.
                V3_IsAgreementAcceptEvent event = new V3_IsAgreementAcceptEvent(true, response.getErrorMsg(),response);
                event.setTokenObj(tokenObj);
                postEvent(event);
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT","requestIsAgreementAccept onGlobalFailure..." + failureType);

                dismissOriginalProgress();
                V3_IsAgreementAcceptEvent event = new V3_IsAgreementAcceptEvent(false, "");
                event.setTokenObj(tokenObj);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(action_flag, statusCode));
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

    /**
     * 托管信息费
     */
    public void requestTrusteeshipAgencyFee(String orderId,String orderVersion, final Object tokenObj) {
        showOriginalProgress();

        V3_TrusteeshipAgencyFeeParams params = new V3_TrusteeshipAgencyFeeParams(orderId,orderVersion);

          // Same rule as in requestAcceptOrder: with no stored location all GPS fields are empty
          // and only the remark, ending in this operation's name, marks the failure.
          if (CMemoryData.getLocDetailUsedToRedPacket() == null) {
            params.getParameter().setGpsAddressCityId("");
            params.getParameter().setGpsDetail("");
            params.getParameter().setGpsLatitude("");
            params.getParameter().setGpsLongitude("");
            params.getParameter().setGpsRemark("定位失败（托管信息费）");
        } else {
            // City and address come from AreaDataDict and the coordinates from
            // CMemoryData.getLocDetail(), which must be set whenever the other location is.
            params.getParameter().setGpsAddressCityId(AreaDataDict.getThirdCityIdOrSecondCityId());
            params.getParameter().setGpsDetail(AreaDataDict.getaddress());
            params.getParameter().setGpsLatitude(CMemoryData.getLocDetail().getLat() + "");
            params.getParameter().setGpsLongitude(CMemoryData.getLocDetail().getLng() + "");
            params.getParameter().setGpsRemark("托管信息费");
        }

        // Logged after the GPS fields are filled, so the log shows exactly what is sent.
        String paramsString = new Gson().toJson(params);
        Logger.i("TTT","托管信息费 请求参数:   " + paramsString);

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<V3_TrusteeshipAgencyFeeResponse>() {
            @Override
            public Class<V3_TrusteeshipAgencyFeeResponse> getResponseClazz() {
                return V3_TrusteeshipAgencyFeeResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(V3_TrusteeshipAgencyFeeResponse response, String responseString, String action_flag) {

                Logger.i("TTT","requestTrusteeshipAgencyFee onSuccessParsed...");
                Logger.i("TTT",responseString.toString());
                dismissOriginalProgress();
                // The event carries the full response; what it contains is read by the receiver.
                V3_TrusteeshipAgencyFeeEvent event = new V3_TrusteeshipAgencyFeeEvent(true, response.getErrorMsg(),response);
                event.setTokenObj(tokenObj);
                postEvent(event);
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String action_flag,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT","requestTrusteeshipAgencyFee onGlobalFailure..." + failureType);

                dismissOriginalProgress();
                V3_TrusteeshipAgencyFeeEvent event = new V3_TrusteeshipAgencyFeeEvent(false, "");
                event.setTokenObj(tokenObj);
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(action_flag, statusCode));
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


    /**
     * 构造支付需要的 OrderInfo 对象
     */
    public OrderInfo createInformationFeeOrderInfo(String billNo, V4_GetOrderDetailByDriverResponse.Result data, String createTime) {
        return createInformationFeeOrderInfo(billNo, data, createTime, "");
    }

    /**
     * 构造支付需要的 OrderInfo 对象 (自己输入的定金参与创建对象)
     */
    public OrderInfo createInformationFeeOrderInfo(String billNo, V4_GetOrderDetailByDriverResponse.Result data, String createTime, String depositMoney) {
        OrderInfo walletOrderInfo = new OrderInfo();
        walletOrderInfo.setBusinessOrderId(billNo);
        walletOrderInfo.setTransportOrderId(data.getSerialNo());

        //输入的定金
        if (StringUtils.isEmpty(depositMoney)) {
            walletOrderInfo.setOrderMoney(data.getAgencyFee());
        } else {
            walletOrderInfo.setOrderMoney(depositMoney);
        }

        // The remark is a readable route and cargo summary built by getWalletOrderInfoRemark.
        walletOrderInfo.setReMark(getWalletOrderInfoRemark(data));
        walletOrderInfo.setTransactionType("1");
        // Head image, name and mobile are the cargo owner's, matching the payee id set further
        // down.
        walletOrderInfo.setHeadImgUrl(data.getOwnerIconURL());
        walletOrderInfo.setHeadImgKey(data.getOwnerIconKey());
        walletOrderInfo.setUseName(data.getOwnerName());
        walletOrderInfo.setUseMobile(data.getOwnerMobile());


        // createTime is passed through DisplayUtils before being stored, so the stored form is
        // whatever that formatter produces.
        walletOrderInfo.setCreateTime(DisplayUtils.getCommonDateDisplay(createTime));


        walletOrderInfo.setType("2");
        walletOrderInfo.setSuccFlag("1");//支付成功 0支付失败
        walletOrderInfo.setNotifyUrl("");//支付成功后 url
        // The payment order id starts empty.
        walletOrderInfo.setPaymentOrderId("");


        // The expiry is what TimeUtils.GetDateAdd returns for 2 and the pattern yyyy-MM-dd
        // HH:mm:ss.
        walletOrderInfo.setExpireTime(TimeUtils.GetDateAdd(2,"yyyy-MM-dd HH:mm:ss"));//订单失效时间
        // The payer is the logged-in user, so getLoginResult() must not be null when this is
        // called.
        walletOrderInfo.setOutUserId(CMemoryData.getLoginResult().getUserId());//订单付款方id
        walletOrderInfo.setInUserId(data.getOwnerId());//订单收款方id

        return walletOrderInfo;
    }

    /**
     * 构造付款信息 创建钱包支付 PaymentOrderInfo
     */
    public PaymentOrderInfo createReceiveGoodsPaymentOrderInfo(String billNo, V4_GetOrderDetailByDriverResponse.Result data) {
        PaymentOrderInfo paymentOrderInfo = new PaymentOrderInfo();
        paymentOrderInfo.setBusinessOrderId(billNo);
        paymentOrderInfo.setPaymentOrderId("");
        // The amount is always getAgencyFee(), with no deposit override here.
        paymentOrderInfo.setOrderMoney(data.getAgencyFee());
        paymentOrderInfo.setConfirmType("2");//收货  1  定金  2
        paymentOrderInfo.setSuccFlag("1");//支付成功 0支付失败
        paymentOrderInfo.setResultMsg("");

        return paymentOrderInfo;

    }


    /**
     * Builds the payment remark as departure city, 至, destination, a full-width comma, truck
     * length, 、, then weight or volume, the goods name and 的定金, with no separator between the size
     * and the goods name.
     */
    private String getWalletOrderInfoRemark(V4_GetOrderDetailByDriverResponse.Result data) {
        StringBuilder sBuilder = new StringBuilder();
        String departure = data.getDepartCity();
        String destination = data.getDestinationCity();
        String weight = DisplayUtils.getWeightDisplay(data.getWeight());
        String volume = DisplayUtils.getVolumeDisplay(data.getVolume());
        // Adding an empty string makes the truck length name a String; a null name appears in the
        // remark as the text null.
        String truckLength = data.getTruckLengthName() + "";
        // The weight string is parsed with 0 as the fallback, so a missing or unparseable weight
        // counts as no weight.
        double i_weight = FormatUtils.strToDouble(data.getWeight(), 0d);
        sBuilder.append(departure);
        sBuilder.append("至").append(destination).append("，");
        sBuilder.append(truckLength).append("、");
        // 没有重量时显示体积
        if (i_weight <= 0) {
            sBuilder.append(volume);
        } else {
            sBuilder.append(weight);
        }
        sBuilder.append(data.getGoodsName());
        // The remark always ends with 的定金, so it describes the payment as a deposit whether the
        // amount was typed in or is the agency fee.
        sBuilder.append("的定金");

        return sBuilder.toString();
    }


}
