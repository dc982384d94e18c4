/*
 * Sends the driver-side server calls for smart goods matching, goods search, freight guide prices,
 * driver truck checks and bidding, and turns each reply into a posted event. Every public method
 * fills a params object from its arguments, logs it as JSON with Gson, and hands it to a
 * CommonRequest together with an anonymous JsonHttpResponseHandler that names the class the reply
 * is parsed into. Each handler posts one event on parsed success and one on failure, which is how
 * results reach the screen, since every request method returns void. The failure handlers follow
 * one shared pattern that fills the event message and, for transport and parse errors, shows a
 * long toast. Only a refreshing smart-matching call also caches the raw reply through CPersisData.
 */
package com.weldelio.crediblenumber.logic;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.logic.base.GridOptionDialogLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.model.event.V3_AutoSearchGoodsListEvent;
import com.weldelio.crediblenumber.model.event.V3_FinishBiddingAndGetBillNoEvent;
import com.weldelio.crediblenumber.model.event.V3_GetDriverTrucksListEvent;
import com.weldelio.crediblenumber.model.event.V5_AgentListEvent;
import com.weldelio.crediblenumber.model.event.V5_IsAgentEvent;
import com.weldelio.crediblenumber.net.request.params.V3_AutoSearchGoodsParams;
import com.weldelio.crediblenumber.net.request.params.V3_BiddingParams;
import com.weldelio.crediblenumber.net.request.params.V3_GetDriverTruckListParams;
import com.weldelio.crediblenumber.net.request.params.V3_SearchGoodsListParams;
import com.weldelio.crediblenumber.net.request.params.V5_AgentListParams;
import com.weldelio.crediblenumber.net.request.params.V5_IsAgentParams;
import com.weldelio.crediblenumber.net.response.V3_AutoSearchGoodsListResponse;
import com.weldelio.crediblenumber.net.response.V3_BiddingOrderResponse;
import com.weldelio.crediblenumber.net.response.V3_GetDriverTruckListResponse;
import com.weldelio.crediblenumber.net.response.V5_AgentListResponse;
import com.weldelio.crediblenumber.net.response.V5_IsAgentResponse;

import org.apache.http.Header;

/**
 * mContext, the progress helpers, postEvent, getMsg and getTokenObj used below are not declared in
 * this class and come from the GridOptionDialogLogic hierarchy, so changes there affect every
 * request here.
 */
public class AutoSearchGoodsLogic extends GridOptionDialogLogic {
    public final String IS_DESTINATION = "isDestination";
    public final String IS_DEPART = "isDpeart";

    /**
     * Adds no state of its own; all three arguments go straight to the base class.
     */
    public AutoSearchGoodsLogic(Context context, boolean isProgress, Activity currentActivity) {
        super(context, isProgress, currentActivity);

    }

    /**
     * 请求智能配货 货源列表
     */
    public void requestAutoSearchGoodsList(final String stateCityId, int page, String queryTime, final boolean isRefresh) {
        // Only a refresh shows the blocking progress, and every dismiss in the handler below is
        // guarded by the same flag, so show and dismiss stay paired; calls with isRefresh false
        // run without a progress indicator.
        if (isRefresh) {
            showOriginalProgress();
        }

        // getParameter returns the nested ParamsContent whose setters fill the request body, so
        // the params object must be created before the fields are set.
        V3_AutoSearchGoodsParams autoSearchGoodsParams = new V3_AutoSearchGoodsParams();
        V3_AutoSearchGoodsParams.ParamsContent parameter = autoSearchGoodsParams.getParameter();

        parameter.setStartCityId(stateCityId);
        // Paging values travel as strings, so page 2 is sent as "2".
        parameter.setPage(String.valueOf(page));
        parameter.setQueryTime(queryTime);

        Logger.i("TTT", new Gson().toJson(autoSearchGoodsParams));

        // The outcome reaches the caller only through the event posted by the handler below, not
        // through a return value.
        CommonRequest mCommonRequest = new CommonRequest(mContext, autoSearchGoodsParams);
        mCommonRequest.request(new JsonHttpResponseHandler<V3_AutoSearchGoodsListResponse>() {
            @Override
            public Class<V3_AutoSearchGoodsListResponse> getResponseClazz() {
                // Tells the base handler which class to parse the reply JSON into before
                // onSuccessParsed receives it.
                return V3_AutoSearchGoodsListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Calling super keeps the base handler's processing of the raw bytes; overriding
                // without it would drop whatever the base class does with the reply.
                super.onSuccess(statusCode, headers, responseBytes);
                if (isRefresh) {
                    dismissOriginalProgress();
                }
            }

            @Override
            public void onSuccessParsed(V3_AutoSearchGoodsListResponse response, String responseString, String uri) {
                Logger.i("TTT", "requestAutoSearchGoodsList onSuccessParsed...");

                Logger.i("TTT", responseString);

                if (isRefresh) {
                    dismissOriginalProgress();
                }
                // The event carries the server date, a true success flag, isRefresh so subscribers
                // can tell a refresh from a further page, the goods list and the advert list.
                V3_AutoSearchGoodsListEvent event = new V3_AutoSearchGoodsListEvent(response.getDate(), true, isRefresh, response.getGoodsList(), response.getOrderAdvertList());
                postEvent(event);


                // Only refreshes touch the cache, and it stores the raw JSON string rather than
                // the parsed object. A blank body or an empty goods list writes "" instead,
                // replacing whatever an earlier refresh stored, so this method never leaves a
                // reply without goods in the cache.
                if (isRefresh){
                    if (StringUtils.isNotBlank(responseString) && !ListUtils.isEmpty(response.getGoodsList())) {
                        CPersisData.setautoSearchList(responseString);
                    } else {
                        CPersisData.setautoSearchList("");
                    }

                }


            }

            @Override
            public void onGlobalFailure(FailureType type, String uri, BaseResponse errorResponse, int responseCode) {

                if (isRefresh) {
                    dismissOriginalProgress();
                }

                Logger.i("TTT", "requestAutoSearchGoodsList onGlobalFailure..." + type);

                // The failure event starts with a false success flag, the refresh flag and a blank
                // message, which the switch then fills according to the failure type.
                V3_AutoSearchGoodsListEvent event = new V3_AutoSearchGoodsListEvent(false, isRefresh, "");
                // The three transport and parse cases copy the same text into the event and a long
                // toast. For example, EMPTY_RESPONSE with responseCode 500 gives "返回失败[500]". A
                // well-formed reply that the server marks as an error copies its message and code
                // into the event without a toast, leaving display to the subscriber.
                switch (type) {
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(uri, responseCode));
                        Toaster.showLongToast(getMsg(uri, responseCode));
                        break;

                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + responseCode + "]");
                        Toaster.showLongToast("返回失败[" + responseCode + "]");
                        break;

                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + responseCode + "]");
                        Toaster.showLongToast("返回结果转换发生异常[" + responseCode + "]");
                        break;

                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        // errorResponse is read only in this case; the other cases never touch it.
                        event.setMsg(errorResponse.getErrorMsg());
                        event.setMsgId(errorResponse.getErrorCode());
                        break;
                }
                // Posted after the switch, so subscribers get a failure event for every type,
                // including any type the switch does not list, which keeps its blank message.
                postEvent(event);
            }
        });
    }

    /**
     * 是否存在运输指导价
     */
    public void requestIsAgent(String beginCityId, String endCityId) {
        // The constructor takes both city ids directly, and a fixed destination string is then set
        // on the params before sending. The same setter is used with a different value in
        // requestGetDriverTruckList.
        V5_IsAgentParams isAgentParams = new V5_IsAgentParams(beginCityId, endCityId);
        isAgentParams.setDestination("transportEconomicCommand.isEconomic");
        Logger.i("TTT", "requestIsAgent...params:" + new Gson().toJson(isAgentParams));


        // No progress indicator is shown or dismissed anywhere in this request.
        CommonRequest mCommonRequest = new CommonRequest(mContext, isAgentParams);
        mCommonRequest.request(new JsonHttpResponseHandler<V5_IsAgentResponse>() {
            @Override
            public Class<V5_IsAgentResponse> getResponseClazz() {
                return V5_IsAgentResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(V5_IsAgentResponse response, String responseString, String uri) {
                Logger.i("TTT", "requestIsAgent onSuccessParsed...");

                Logger.i("TTT", responseString.toString());

                // The success event carries the reply's own errorMsg and its economic count,
                // passed on as received.
                V5_IsAgentEvent V5IsAgentEvent = new V5_IsAgentEvent(true, response.getErrorMsg(), response.getEconomicCount());
                postEvent(V5IsAgentEvent);
            }

            @Override
            public void onGlobalFailure(FailureType type, String uri, BaseResponse errorResponse, int responseCode) {

                Logger.i("TTT", "requestIsAgent onGlobalFailure..." + type);

                // The failure event starts with empty strings for both the message and the count,
                // so subscribers must not read the count as a number without checking the success
                // flag.
                V5_IsAgentEvent event = new V5_IsAgentEvent(false, "", "");
                switch (type) {
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(uri, responseCode));
                        Toaster.showLongToast(getMsg(uri, responseCode));
                        break;

                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + responseCode + "]");
                        Toaster.showLongToast("返回失败[" + responseCode + "]");
                        break;

                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + responseCode + "]");
                        Toaster.showLongToast("返回结果转换发生异常[" + responseCode + "]");
                        break;

                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(errorResponse.getErrorMsg());
                        event.setMsgId(errorResponse.getErrorCode());
                        // Besides the code, the next line logs the whole error response as JSON,
                        // which helps when the server rejects the city pair.
                        Logger.i("TTT", "requestIsAgent onGlobalFailure...response.getErrorCode():" + errorResponse.getErrorCode());
                        Logger.i("TTT", "requestIsAgent onGlobalFailure...response.getErrorCode():" + new Gson().toJson(errorResponse));
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 运输指导价列表
     */
    public void requestAgentList(String beginCity, String endCity, int page, String queryTime, final boolean isRefresh) {
        // Uses the same refresh-gated progress rule as requestAutoSearchGoodsList: show only on
        // refresh, and dismiss only under the same flag.
        if (isRefresh) {
            showOriginalProgress();
        }

        V5_AgentListParams mV5AgentListParams = new V5_AgentListParams();
        V5_AgentListParams.ParamsContent parameter = mV5AgentListParams.getParameter();

        // Unlike the other two list calls, cities are passed here as the beginCity and endCity
        // values the caller supplies, not as separate city-id setters.
        parameter.setBeginCity(beginCity);
        parameter.setEndCity(endCity);
        parameter.setPage(String.valueOf(page));
        parameter.setQueryTime(queryTime);

        Logger.i("TTT", "requestAgentList请求:" + new Gson().toJson(mV5AgentListParams));
        CommonRequest mCommonRequest = new CommonRequest(mContext, mV5AgentListParams);
        mCommonRequest.request(new JsonHttpResponseHandler<V5_AgentListResponse>() {
            @Override
            public Class<V5_AgentListResponse> getResponseClazz() {
                return V5_AgentListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                if (isRefresh) {
                    dismissOriginalProgress();
                }


            }

            @Override
            public void onSuccessParsed(V5_AgentListResponse response, String responseString, String uri) {
                Logger.i("TTT", "requestAgentList onSuccessParsed...");

                Logger.i("TTT", responseString.toString());

                if (isRefresh) {
                    dismissOriginalProgress();
                }
                // Mirrors the goods-list event: date, success flag, refresh flag and the economic
                // list. Unlike the smart-matching call, nothing is cached.
                V5_AgentListEvent mV5AgentListEvent = new V5_AgentListEvent(response.getDate(), true, isRefresh, response.getEconomicList());
                postEvent(mV5AgentListEvent);

            }

            @Override
            public void onGlobalFailure(FailureType type, String uri, BaseResponse errorResponse, int responseCode) {

                if (isRefresh) {
                    dismissOriginalProgress();
                }

                Logger.i("TTT", "requestAgentList onGlobalFailure..." + type);

                // Same failure pattern as the other list calls, with the refresh flag kept so
                // subscribers know which list state the failure belongs to.
                V5_AgentListEvent event = new V5_AgentListEvent(false, isRefresh, "");
                switch (type) {
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(uri, responseCode));
                        Toaster.showLongToast(getMsg(uri, responseCode));
                        break;

                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + responseCode + "]");
                        Toaster.showLongToast("返回失败[" + responseCode + "]");
                        break;

                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + responseCode + "]");
                        Toaster.showLongToast("返回结果转换发生异常[" + responseCode + "]");
                        break;

                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(errorResponse.getErrorMsg());
                        event.setMsgId(errorResponse.getErrorCode());
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 请求货源列表
     */
    public void requestSearchGoodsList(String departCityId, String truckTypeId, String truckLengthId, String destinationCityId, int page, String queryTime, boolean isRefresh) {

        // Here progress is shown regardless of isRefresh, and isRefresh only flows into the posted
        // events.
        showOriginalProgress();
        V3_SearchGoodsListParams searchGoodsListParams = new V3_SearchGoodsListParams();
        V3_SearchGoodsListParams.ParamsContent parameter = searchGoodsListParams.getParameter();

        // Start city, destination, truck type and truck length together form the filter. Each
        // value is passed through as given, so null or blank handling is left to the params class
        // and the server.
        parameter.setStartCityId(departCityId);
        parameter.setDestinationCityId(destinationCityId);
        parameter.setTruckTypeId(truckTypeId);
        parameter.setTruckLengthId(truckLengthId);
        parameter.setPage(String.valueOf(page));
        parameter.setQueryTime(queryTime);

        Logger.i("TTT", new Gson().toJson(searchGoodsListParams));


        CommonRequest mCommonRequest = new CommonRequest(mContext, searchGoodsListParams);
        // The reply is parsed with the same response class and posted as the same event type as
        // the smart-matching list. Subscribers of V3_AutoSearchGoodsListEvent therefore receive
        // results from both methods and must tell them apart through their own state.
        mCommonRequest.request(new JsonHttpResponseHandler<V3_AutoSearchGoodsListResponse>() {
            @Override
            public Class<V3_AutoSearchGoodsListResponse> getResponseClazz() {
                return V3_AutoSearchGoodsListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(V3_AutoSearchGoodsListResponse response, String responseString, String uri) {
                Logger.i("TTT", "requestSearchGoodsList onSuccessParsed...");
                Logger.i("TTT", responseString);

                // The event shape matches the smart-matching success event, but no cache write
                // follows.
                V3_AutoSearchGoodsListEvent event = new V3_AutoSearchGoodsListEvent(response.getDate(), true, isRefresh, response.getGoodsList(), response.getOrderAdvertList());
                postEvent(event);
            }

            @Override
            public void onGlobalFailure(FailureType type, String uri, BaseResponse errorResponse, int responseCode) {
                Logger.i("TTT", "requestSearchGoodsList onGlobalFailure..." + type);

                // Same failure pattern; no toast for the server-marked error case.
                V3_AutoSearchGoodsListEvent event = new V3_AutoSearchGoodsListEvent(false, isRefresh, "");
                switch (type) {
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(uri, responseCode));
                        Toaster.showLongToast(getMsg(uri, responseCode));
                        break;

                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + responseCode + "]");
                        Toaster.showLongToast("返回失败[" + responseCode + "]");
                        break;

                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + responseCode + "]");
                        Toaster.showLongToast("返回结果转换发生异常[" + responseCode + "]");
                        break;

                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(errorResponse.getErrorMsg());
                        event.setMsgId(errorResponse.getErrorCode());
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 校验司机车辆接口
     */
    public void requestGetDriverTruckList(String truckTypeId, String truckLengthId, String orderId) {
        // The progress shown here is dismissed at the start of both the parsed-success and failure
        // callbacks, so each outcome closes it once.
        showOriginalProgress();

        V3_GetDriverTruckListParams getDriverTruckListParams = new V3_GetDriverTruckListParams();
        // The destination is set before the parameter fields. The order does not matter, but it
        // must be set before the CommonRequest is built from this object.
        getDriverTruckListParams.setDestination("driverOrderCommandV220.driverTruckList");
        V3_GetDriverTruckListParams.ParamsContent parameter = getDriverTruckListParams.getParameter();

        // The truck type, truck length and order id together select which of the driver's trucks
        // the server checks against the order.
        parameter.setTruckTypeId(truckTypeId);
        parameter.setTruckLengthId(truckLengthId);
        parameter.setOrderId(orderId);

        Logger.i("TTT", "requestGetDriverTruckList...params:" + new Gson().toJson(getDriverTruckListParams));


        CommonRequest mCommonRequest = new CommonRequest(mContext, getDriverTruckListParams);
        mCommonRequest.request(new JsonHttpResponseHandler<V3_GetDriverTruckListResponse>() {
            @Override
            public Class<V3_GetDriverTruckListResponse> getResponseClazz() {
                return V3_GetDriverTruckListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);

            }

            @Override
            public void onSuccessParsed(V3_GetDriverTruckListResponse response, String responseString, String uri) {

                dismissOriginalProgress();
                Logger.i("TTT", "requestGetDriverTruckList onSuccessParsed...");

                Logger.i("TTT", responseString);

                // Besides the truck list and the bidding order number, the event bundles
                // getTokenObj() from the base class, so a subscriber can link this reply to the
                // caller that issued it.
                V3_GetDriverTrucksListEvent getDriverTrucksListEvent = new V3_GetDriverTrucksListEvent(true, response.getErrorMsg(), response.getDriverTruckList(), getTokenObj(), response.getBiddingOrderNumber());
                postEvent(getDriverTrucksListEvent);

            }

            @Override
            public void onGlobalFailure(FailureType type, String uri, BaseResponse errorResponse, int responseCode) {

                dismissOriginalProgress();
                Logger.i("TTT", "requestGetDriverTruckList onGlobalFailure..." + type);

                // On failure the truck list is null and the bidding order number is 0, so
                // subscribers must check the success flag before iterating the list.
                V3_GetDriverTrucksListEvent event = new V3_GetDriverTrucksListEvent(false, "", null, getTokenObj(), 0);
                switch (type) {
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(uri, responseCode));
                        Toaster.showLongToast(getMsg(uri, responseCode));
                        break;

                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + responseCode + "]");
                        Toaster.showLongToast("返回失败[" + responseCode + "]");
                        break;

                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + responseCode + "]");
                        Toaster.showLongToast("返回结果转换发生异常[" + responseCode + "]");
                        break;

                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(errorResponse.getErrorMsg());
                        event.setMsgId(errorResponse.getErrorCode());
                        Logger.i("TTT", "requestGetDriverTruckList onGlobalFailure...response.getErrorCode():" + errorResponse.getErrorCode());

                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 竞价接口
     */
    public void requestBiddingOrder(String orderId, String version, String transportFee, String depositFee, final String tag) {

        // Shows the same original progress as the other calls before the bid is built.
        showOriginalProgress();

        V3_BiddingParams biddingParams = new V3_BiddingParams();
        V3_BiddingParams.ParamsContent parameter = biddingParams.getParameter();

        // If no location detail is held, every GPS field is sent blank and the remark records that
        // positioning failed for this bid. Otherwise the city id and address come from
        // AreaDataDict, and the coordinates from CMemoryData.getLocDetail() are turned into
        // strings by appending "", so a longitude of 120.5 is sent as "120.5".
        if (CMemoryData.getLocDetailUsedToRedPacket() == null) {
            parameter.setGpsAddressCityId("");
            parameter.setGpsLongitude("");
            parameter.setGpsLatitude("");
            parameter.setGpsDetail("");
            parameter.setGpsRemark("定位失败(司机竞价)");
        } else {
            parameter.setGpsAddressCityId(AreaDataDict.getThirdCityIdOrSecondCityId());
            parameter.setGpsLongitude(CMemoryData.getLocDetail().getLng() + "");
            parameter.setGpsLatitude(CMemoryData.getLocDetail().getLat() + "");
            parameter.setGpsDetail(AreaDataDict.getaddress());
            parameter.setGpsRemark("司机竞价");
        }
        // The order id, version and both fees are sent exactly as the caller passes them; nothing
        // here checks that the fees are numeric.
        parameter.setOrderId(orderId);
        parameter.setVersion(version);
        parameter.setDepositFee(depositFee);
        parameter.setTransportFee(transportFee);

        Logger.i("TTT", new Gson().toJson(biddingParams));

        CommonRequest mCommonRequest = new CommonRequest(mContext, biddingParams);
        mCommonRequest.request(new JsonHttpResponseHandler<V3_BiddingOrderResponse>() {
            @Override
            public Class<V3_BiddingOrderResponse> getResponseClazz() {
                return V3_BiddingOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onSuccessParsed(V3_BiddingOrderResponse response, String responseString, String uri) {
                dismissProgress();

                Logger.i("TTT", "requestBiddingOrder onSuccessParsed...");
                Logger.i("TTT", responseString);

                // The caller's tag is echoed back in the event, so a screen with several bid entry
                // points can match this reply to the request that produced it.
                V3_FinishBiddingAndGetBillNoEvent event = new V3_FinishBiddingAndGetBillNoEvent(true, response.getBillNo(), response.getErrorMsg(), tag);

                postEvent(event);
            }

            @Override
            public void onGlobalFailure(FailureType type, String uri, BaseResponse errorResponse, int responseCode) {
                Logger.i("TTT", "requestBiddingOrder onGlobalFailure..." + type);

                dismissProgress();

                // The failure event keeps the tag too, so a failed bid can still be routed back to
                // its originating caller.
                V3_FinishBiddingAndGetBillNoEvent event = new V3_FinishBiddingAndGetBillNoEvent(false, "", tag);
                switch (type) {
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(uri, responseCode));
                        Toaster.showLongToast(getMsg(uri, responseCode));
                        break;

                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + responseCode + "]");
                        Toaster.showLongToast("返回失败[" + responseCode + "]");
                        break;

                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + responseCode + "]");
                        Toaster.showLongToast("返回结果转换发生异常[" + responseCode + "]");
                        break;

                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(errorResponse.getErrorMsg());
                        event.setMsgId(errorResponse.getErrorCode());
                        break;
                }
                // Posted for every failure type after the switch has filled the message.
                postEvent(event);
            }
        });
    }
}
