/*
 * Sends the driver's order requests: one page of the bid list, the vie list, deleting bid or vie
 * orders, and updating a bid's fees. Every request method follows the same steps. It shows the
 * inherited progress indicator, fills a params object with a destination string and its content,
 * logs that object as JSON, and sends it through CommonRequest with an anonymous
 * JsonHttpResponseHandler. The bid-list, delete and update handlers report their outcomes by
 * posting event objects through the inherited postEvent. Each failure handler uses the same switch
 * on FailureType to fill the event's message. getDeleteDialog only builds the confirmation dialog
 * and leaves the request to the caller.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.GridOptionDialogLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.model.V3_DeleteOrderBean;
import com.weldelio.crediblenumber.model.event.V3_BiddingListEvent;
import com.weldelio.crediblenumber.model.event.V3_DeleteOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdataBiddingAndGetBillNoEvent;
import com.weldelio.crediblenumber.net.request.params.V3_BiddingListParams;
import com.weldelio.crediblenumber.net.request.params.V3_DeleteOrderParams;
import com.weldelio.crediblenumber.net.request.params.V3_UpdataBiddingParams;
import com.weldelio.crediblenumber.net.response.V3_BiddingListResponse;
import com.weldelio.crediblenumber.net.response.V3_UpdataBiddingResponse;
import com.weldelio.crediblenumber.net.response.V3_VieListResponse;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * The constructor, mContext, the progress helpers, postEvent and getMsg used here all come from
 * GridOptionDialogLogic. Each call builds its own params and handler, so this class keeps no
 * request state between calls.
 */
public class V3_BiddingOrVieListLogic extends GridOptionDialogLogic {

    /**
     * Both arguments are passed unchanged to the superclass, which decides what
     * usingOriginalProgress controls.
     */
    public V3_BiddingOrVieListLogic(Context mContext,
                                    boolean usingOriginalProgress) {
        super(mContext, usingOriginalProgress);
    }

    /**
     * page must not be null, because equals is called on it. queryTime is sent with the request
     * and also copied into the success event, so the event tells which query it answers.
     */
    public void requestBiddingList (final String latitude, final String longitude, final String page, final String queryTime) {

        // Only the exact string "1" counts as a refresh. For example, page "1" gives true, while
        // "2" and "01" give false. Only a refresh shows and dismisses the progress indicator and
        // is flagged in both the success and failure events.
        final boolean isRefresh = page.equals("1");
        if (isRefresh) {
            showOriginalProgress();
        }
        final V3_BiddingListParams params = new V3_BiddingListParams();
        params.setDestination("driverOrderCommandV220.getOfferOrderList");
        V3_BiddingListParams.ParamsContent paramsContent = params.getParameter();
        paramsContent.setLatitude(latitude);
        paramsContent.setLongitude(longitude);
        paramsContent.setPage(page);
        paramsContent.setQueryTime(queryTime);
        Logger.i("TTT", new Gson().toJson(params));
        CommonRequest request = new CommonRequest(mContext, params);
        // getResponseClazz tells the base handler which class to parse the response body into. The
        // parsed object then arrives in onSuccessParsed.
        request.request(new JsonHttpResponseHandler<V3_BiddingListResponse>() {

            @Override
            public Class<V3_BiddingListResponse> getResponseClazz() {
                return V3_BiddingListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                // super runs first so the base handler's own processing of the raw bytes happens
                // before the refresh progress indicator is closed.
                super.onSuccess(statusCode, headers, rawJsonResponse);
                if(isRefresh){
                    dismissOriginalProgress();
                }
            }

            @Override
            public void onSuccessParsed(
                    V3_BiddingListResponse response, String response_string,
                    String url) {
                Logger.i("TTT", "requestBiddingList onSuccessParsed...");
                Logger.i("TTT", response_string.toString());
                // The arguments are, in order: the server's total, the queryTime given to this
                // call, true for success, the refresh flag and the returned order list.
                V3_BiddingListEvent event = new V3_BiddingListEvent(response.getTotal(), queryTime, true, isRefresh, response.getBiddingOrderList());
                postEvent(event);
                if (isRefresh) {
                    dismissOriginalProgress();
                }
                // After the list event, the two-argument inherited postEvent overload is also
                // called. The request-failure branch below uses its three-argument form with the
                // url.
                postEvent(false, "");
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String url,
                                        BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestBiddingList onGlobalFailure..." + failureType);
                // The event starts with success false, the refresh flag and no list. The switch
                // below only adds a message and, for server-reported errors, the error code.
                V3_BiddingListEvent event = new V3_BiddingListEvent(false, isRefresh, null);
                if (isRefresh) {
                    dismissOriginalProgress();
                }
                // response is read only in the PARSE_SUCCESS_BUT_WRONG_RESULT case. The other
                // cases build their text from statusCode or getMsg. A failureType outside these
                // four posts the event without a message.
                switch (failureType){
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, statusCode));
                        Toaster.showLongToast(getMsg(url, statusCode));
                        // Only this branch posts the extra url-carrying event, before the failure
                        // event posted at the end.
                        postEvent(true, "", url);
                        break;
                    case EMPTY_RESPONSE:
                        // The message embeds the status code. For example, statusCode 500 gives
                        // 返回失败[500], and the same text is toasted.
                        event.setMsg("返回失败[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        // The toast reuses the empty-response wording, while the event message set
                        // just above has its own parse-exception text.
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * Sends only latitude and longitude on the same params type as the bid list. Neither page nor
     * queryTime is set. The progress indicator is always shown, and each of the two callbacks
     * below dismisses it.
     */
    public void requestVieList (final String latitude, final String longitude) {
        showOriginalProgress();
        final V3_BiddingListParams params = new V3_BiddingListParams();
        params.setDestination("driverOrderCommand.getVieOrderList");
        V3_BiddingListParams.ParamsContent paramsContent = params.getParameter();
        paramsContent.setLatitude(latitude);
        paramsContent.setLongitude(longitude);
        Logger.i("TTT", new Gson().toJson(params));
        CommonRequest request = new CommonRequest(mContext, params);
        request.request(new JsonHttpResponseHandler<V3_VieListResponse>() {

            @Override
            public Class<V3_VieListResponse> getResponseClazz() {
                return V3_VieListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onSuccessParsed(
                    V3_VieListResponse response, String response_string,
                    String url) {
                dismissOriginalProgress();
                Logger.i("TTT", "requestVieList onSuccessParsed...");
                Logger.i("TTT", response_string.toString());
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String url,
                                        BaseResponse response, int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "requestVieList onGlobalFailure..." + failureType);
                // Failures come back as a V3_BiddingListEvent with both success and refresh false
                // and no list.
                V3_BiddingListEvent event = new V3_BiddingListEvent(false, false, null);
                switch (failureType){
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    // Unlike the bid list, a request failure here posts only the final failure
                    // event, with no extra url-carrying event.
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, statusCode));
                        Toaster.showLongToast(getMsg(url, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * The beans are sent together as the deleteBiddingOrder list. tokenObj is never sent to the
     * server. It is attached to both the success and failure events, so the caller gets back
     * whatever object it passed in.
     */
    public void requestDeleteBiddingOrVieOrder(ArrayList<V3_DeleteOrderBean> deleteOrderBeans, final Object tokenObj) {
        showOriginalProgress();
        final V3_DeleteOrderParams params = new V3_DeleteOrderParams();
        params.setDestination("driverOrderCommand.deleteBiddingOrder");
        V3_DeleteOrderParams.ParamsContent paramsContent = params.getParameter();
        paramsContent.setDeleteBiddingOrder(deleteOrderBeans);
        Logger.i("TTT", new Gson().toJson(params));
        CommonRequest request = new CommonRequest(mContext, params);
        request.request(new JsonHttpResponseHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onSuccessParsed(
                    BaseResponse response, String response_string,
                    String url) {
                dismissOriginalProgress();
                Logger.i("TTT", "requestDeleteBiddingOrder onSuccessParsed...");
                Logger.i("TTT", response_string.toString());
                // The success message is taken from the response's errorMsg field.
                V3_DeleteOrderEvent event = new V3_DeleteOrderEvent(true, response.getErrorMsg());
                event.setTokenObj(tokenObj);
                postEvent(event);
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String url,
                                        BaseResponse response, int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "requestDeleteBiddingOrder onGlobalFailure..." + failureType);
                // The message starts empty, and the switch fills it in according to the failure
                // type.
                V3_DeleteOrderEvent event = new V3_DeleteOrderEvent(false, "");
                event.setTokenObj(tokenObj);
                switch (failureType){
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, statusCode));
                        Toaster.showLongToast(getMsg(url, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 修改报价
     */
    public void requestUpdateBidding (String preOrderId, String transportFee, String depositFee,String version) {
        // The fees, the pre-order id and version are passed through as strings without checks. The
        // success event also carries the bill number returned by the server.
        showOriginalProgress();
        final V3_UpdataBiddingParams params = new V3_UpdataBiddingParams();
        params.setDestination("driverOrderCommandV230.updateBiddingOrderV230");
        V3_UpdataBiddingParams.ParamsContent paramsContent = params.getParameter();
        paramsContent.setTransportFee(transportFee);
        paramsContent.setDepositFee(depositFee);
        paramsContent.setPreOrderId(preOrderId);
        paramsContent.setVersion(version);
        Logger.i("TTT", new Gson().toJson(params));
        CommonRequest request = new CommonRequest(mContext, params);
        request.request(new JsonHttpResponseHandler<V3_UpdataBiddingResponse>() {

            @Override
            public Class<V3_UpdataBiddingResponse> getResponseClazz() {
                return V3_UpdataBiddingResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] rawJsonResponse) {
                super.onSuccess(statusCode, headers, rawJsonResponse);
            }

            @Override
            public void onSuccessParsed(
                    V3_UpdataBiddingResponse response, String response_string,
                    String url) {
                dismissOriginalProgress();
                Logger.i("TTT", "requestUpdateBidding onSuccessParsed...");
                Logger.i("TTT", response_string);
                // The arguments are success true, the response's errorMsg and its bill number. The
                // failure event below uses the two-argument constructor, so it has no bill number.
                V3_UpdataBiddingAndGetBillNoEvent event = new V3_UpdataBiddingAndGetBillNoEvent(true, response.getErrorMsg(),response.getBillNo());
                postEvent(event);
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String url,
                                        BaseResponse response, int statusCode) {
                dismissOriginalProgress();
                Logger.i("TTT", "requestUpdateBidding onGlobalFailure..." + failureType);
                // The message starts empty, and the switch sets it. The error code is added only
                // for server-reported errors.
                V3_UpdataBiddingAndGetBillNoEvent event = new V3_UpdataBiddingAndGetBillNoEvent(false, "");
                switch (failureType){
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(response.getErrorMsg());
                        event.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, statusCode));
                        Toaster.showLongToast(getMsg(url, statusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * Returns the revoke-bid dialog without showing it. data is spliced into the body text to name
     * the list the order will disappear from. Showing the dialog and handling its left and right
     * buttons are left to the caller.
     */
    public AutoDialog getDeleteDialog(String data){
        AutoDialog dialog = new AutoDialog(mContext);
        dialog.setTitle("撤销报价");
        dialog.setContent("货源撤销报价将从您的" + data + "列表中消失，\n确定撤销报价？");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        return dialog;
    }

}
