/*
 * Sends the truck-management requests (paged list, batch status change, add, delete, detail
 * lookup, update) and turns each reply into an event. Every public method follows the same path.
 * It shows the progress indicator, builds a params object, logs it as JSON and hands it to a
 * CommonRequest. An anonymous JsonHttpResponseHandler then picks the response class and posts one
 * typed event on success or failure. Callers never get a return value and must listen for these
 * events. The list, status, delete and detail requests first call RequestManager.cancelAllRequests
 * on the shared context, but add and update do not.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.logic.base.RefreshLayoutLogic;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.base.RequestManager;
import com.weldelio.common.net.request.params.V3_GetTruckInfoDetailParams;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.model.event.V3_AddTruckEvent;
import com.weldelio.crediblenumber.model.event.V3_DeleteTruckEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckGetListEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckSetStatusEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdateTruckEvent;
import com.weldelio.crediblenumber.net.request.params.V3_TruckAddParams;
import com.weldelio.crediblenumber.net.request.params.V3_TruckDeleteParams;
import com.weldelio.crediblenumber.net.request.params.V3_TruckInfoGetListParams;
import com.weldelio.crediblenumber.net.request.params.V3_TruckSetStatusParams;
import com.weldelio.crediblenumber.net.request.params.V3_TruckUpdateParams;
import com.weldelio.crediblenumber.net.response.V3_AddTruckResponse;
import com.weldelio.crediblenumber.net.response.V3_TruckInfoGetListResponse;

import org.apache.http.Header;

public class TruckListInfoLogic extends RefreshLayoutLogic {

    public final static String TruckInfoDetail_V3_AroundGoodsListFragment = "V3_AroundGoodsListFragment";
    public final static String TruckInfoDetail_TruckManagerActivity = "V3_TruckManagerActivity";
    public final static String TruckInfoDetail_V3_HomeFragment = "V3_HomeFragment";
    public final static String TruckInfoDetail_V3_ListenOrderActivity = "V3_ListenOrderActivity";
    public final static String TruckInfoDetail_V3_OrderInfo_CN_Activity = "V3_OrderInfo_CN_Activity";
    public final static String TruckInfoDetail_V3_AutoSearchGoodsActivity = "V3_AutoSearchGoodsActivity";



    public TruckListInfoLogic(Context context) {
        super(context);
    }

    /**
     * Only delegates to the base implementation; the anonymous handlers below call it from their
     * callbacks to hide the indicator that the request methods showed.
     */
    @Override
    public void dismissOriginalProgress() {
        super.dismissOriginalProgress();
    }

    /**
     * Get Truck Info Query Result List时使用
     *
     * @param currentPage 当前页
     * @param queryTime 查询时间
     */
    public void sendRequestGetTruckInfoQueryResultList(String currentPage, String queryTime) {
        // Paging is keyed on the literal string "1", so currentPage must not be null. For example,
        // "1" gives isRefresh true, which shows the indicator and marks the event as a refresh.
        // "2" gives false, with no indicator, and "01" is also false because this is a string
        // comparison, not a numeric one.
        final boolean isRefresh = currentPage.equals("1");
        if (isRefresh) {
            showOriginalProgress();
        }

        // Runs before the new request is built, so the list request is issued only after every
        // cancel issued through this context.
        RequestManager.cancelAllRequests(mContext);

        // The page number goes in through the constructor and the query time through a setter;
        // both are strings passed through unchanged.
        V3_TruckInfoGetListParams params = new V3_TruckInfoGetListParams(currentPage);
        params.setQueryTime(queryTime);

        // The JSON string is used only for the log line; the request itself is built from the
        // params object on the next lines.
        String jsonParams = new Gson().toJson(params);
        Logger.i("TTT", "获取车辆信息 列表  请求参数:   " + jsonParams);

        CommonRequest req = new CommonRequest(mContext, params);
        // The handler's generic type and getResponseClazz must name the same class,
        // V3_TruckInfoGetListResponse, which is the type that onSuccessParsed receives.
        req.request(new JsonHttpResponseHandler<V3_TruckInfoGetListResponse>() {

            @Override
            public Class<V3_TruckInfoGetListResponse> getResponseClazz() {
                return V3_TruckInfoGetListResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseByte) {
                // The base onSuccess runs first; the indicator is hidden only for refreshes,
                // because only page-1 loads showed it.
                super.onSuccess(statusCode, headers, responseByte);
                if (isRefresh) {
                    dismissOriginalProgress();
                }
            }

            @Override
            public void onSuccessParsed (V3_TruckInfoGetListResponse obj, String msg, String url) {
                Logger.i("TTT", "sendRequestGetTruckInfoQueryResultList onSuccessParsed...");
                Logger.i("TTT", msg.toString());

                // The success event carries the server total, date, a true success flag, the
                // refresh flag and the parsed truck list. The receiver can use isRefresh to decide
                // between replacing and appending rows.
                postEvent(
                        new V3_TruckGetListEvent(
                                obj.getTotal(),
                                obj.getDate(),
                                true,
                                isRefresh,
                                obj.getTruckList()));
                if (isRefresh) {
                    dismissOriginalProgress();
                }
                // After the list event, a second event is posted through the base class's
                // two-argument postEvent overload.
                postEvent(false,"");
            }


            @Override
            public void onGlobalFailure (FailureType failureType, String url, BaseResponse baseResponse, int httpStatusCode) {
                Logger.i("TTT", "sendRequestGetTruckInfoQueryResultList onGlobalFailure..." + failureType);

                // The indicator is hidden before the failure event is built, so it is gone
                // whatever the failure type.
                if (isRefresh) {
                    dismissOriginalProgress();
                }

                // The failure event starts with success false, the refresh flag and an empty
                // message. The switch below only fills in the message, and the event is posted
                // whichever branch runs.
                V3_TruckGetListEvent event = new V3_TruckGetListEvent(false, isRefresh, "");

                // baseResponse is read only in the PARSE_SUCCESS_BUT_WRONG_RESULT branch, where
                // the server's own message and code are copied. The other branches build text from
                // the HTTP status; for example, EMPTY_RESPONSE with status 200 yields "返回失败[200]".
                // Any other failure type keeps the empty message.
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(baseResponse.getErrorMsg());
                        event.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, httpStatusCode));
                        // Only this method, on a transport failure, also posts the three-argument
                        // postEvent with the failing url. That call comes before the list failure
                        // event.
                        postEvent(true,"", url);
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + httpStatusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + httpStatusCode + "]");
                        break;
                    default:
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 设置车辆状态(可批量操作)
     * @param driverTruckIds
     * @param status
     */
    public void sendRequestTruckSetStatus(String driverTruckIds, final String status,final String type) {
        // Unlike the list request, the indicator is always shown here, and every callback hides
        // it.
        showOriginalProgress();

        RequestManager.cancelAllRequests(mContext);

        // driverTruckIds is passed to the params as a single string. type is not part of the
        // request; it is kept only to be echoed into the events.
        V3_TruckSetStatusParams params = new V3_TruckSetStatusParams(driverTruckIds, status);

        String jsonParams = new Gson().toJson(params);
        Logger.i("TTT", "设置车辆状态  请求参数:   " + jsonParams);

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseByte) {
                super.onSuccess(statusCode, headers, responseByte);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed (BaseResponse obj, String msg, String url) {
                Logger.i("TTT", "sendRequestTruckSetStatus onSuccessParsed...");
                Logger.i("TTT", msg.toString());

                // The success event carries only the flag and the caller's type, so the receiver
                // can match the reply to the action it started.
                postEvent(new V3_TruckSetStatusEvent(true,type));
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure (FailureType failureType, String url, BaseResponse baseResponse, int httpStatusCode) {
                Logger.i("TTT", "sendRequestTruckSetStatus onGlobalFailure..." + failureType);

                dismissOriginalProgress();

                // The failure event uses a three-argument constructor with an empty message and
                // the same type as the success path. The switch then fills in the message exactly
                // as in the list request.
                V3_TruckSetStatusEvent event = new V3_TruckSetStatusEvent(false,"",type);

                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(baseResponse.getErrorMsg());
                        event.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, httpStatusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + httpStatusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + httpStatusCode + "]");
                        break;
                    default:
                        break;
                }
                postEvent(event);
            }
        });

    }

    /**
     * 增加车辆信息
     * @param params
     */
    public void requestAddTruck(V3_TruckAddParams params) {
        // No cancelAllRequests call here, so requests already in flight for this context are left
        // running. The caller builds the whole V3_TruckAddParams.
        showOriginalProgress();
        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT",new Gson().toJson(params));
        // Parsed into V3_AddTruckResponse rather than BaseResponse, because the success event
        // needs its result field.
        req.request(new JsonHttpResponseHandler<V3_AddTruckResponse>() {

            @Override
            public Class<V3_AddTruckResponse> getResponseClazz() {
                return V3_AddTruckResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseByte) {
                // Only delegates to the base handler; unlike the other methods, this callback does
                // not touch the indicator.
                super.onSuccess(statusCode, headers, responseByte);
            }

            @Override
            public void onSuccessParsed (V3_AddTruckResponse obj, String msg, String url) {
                Logger.i("TTT", "requestAddTruck onSuccessParsed...");
                Logger.i("TTT", msg.toString());

                // Even on success, the server's errorMsg is passed through as the event message,
                // together with the add result.
                postEvent(new V3_AddTruckEvent(true, obj.getErrorMsg(),obj.getResult()));
            }

            @Override
            public void onGlobalFailure (FailureType failureType, String url, BaseResponse baseResponse, int httpStatusCode) {
                Logger.i("TTT", "requestAddTruck onGlobalFailure..." + failureType);

                // Failure events start with success false and an empty message, and the switch
                // fills in the message by failure type.
                V3_AddTruckEvent event = new V3_AddTruckEvent(false, "");

                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(baseResponse.getErrorMsg());
                        event.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, httpStatusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + httpStatusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + httpStatusCode + "]");
                        break;
                    default:
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 删除单个车辆信息
     * @param driverTruckId
     */
    public void sendRequestDeleteTruckInfo(final String driverTruckId, String version) {
        // driverTruckId is final because both callbacks copy it into their events. version is sent
        // with the id in the delete params.
        showOriginalProgress();
        RequestManager.cancelAllRequests(mContext);

        V3_TruckDeleteParams params = new V3_TruckDeleteParams(driverTruckId, version);

        String jsonParams = new Gson().toJson(params);
        Logger.i("TTT", "删除 单个 车辆信息  请求参数:   " + jsonParams);

        CommonRequest req = new CommonRequest(mContext, params);
        req.request(new JsonHttpResponseHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseByte) {
                super.onSuccess(statusCode, headers, responseByte);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed (BaseResponse obj, String msg, String url) {
                Logger.i("TTT", "sendRequestDeleteTruckInfo onSuccessParsed...");
                Logger.i("TTT", msg.toString());

                // The deleted truck's id is echoed back so the receiver knows which truck the
                // outcome belongs to, whether it succeeded or failed.
                postEvent(new V3_DeleteTruckEvent(true,obj.getErrorMsg(),driverTruckId));
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure (FailureType failureType, String url, BaseResponse baseResponse, int httpStatusCode) {
                Logger.i("TTT", "sendRequestDeleteTruckInfo onGlobalFailure..." + failureType);

                dismissOriginalProgress();

                // The failure event carries the same driverTruckId as the success path, with an
                // empty message filled in by the switch.
                V3_DeleteTruckEvent event = new V3_DeleteTruckEvent(false, "",driverTruckId);

                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(baseResponse.getErrorMsg());
                        event.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, httpStatusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + httpStatusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + httpStatusCode + "]");
                        break;
                    default:
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 获取车辆信息(根据driverTruckId)使用
     * @param driverTruckId 司机车辆ID
     * @param position 标记是哪个位置点过来的
     */
    public void sendRequestTruckInfoDetail(final String driverTruckId, final int position,final String tag,final String auditStatus) {
        // Only driverTruckId is sent to the server. position, tag and auditStatus never leave the
        // device and are carried unchanged into whichever event is posted.
        showOriginalProgress();
        RequestManager.cancelAllRequests(mContext);

        V3_GetTruckInfoDetailParams params = new V3_GetTruckInfoDetailParams(driverTruckId);

        String jsonParams = new Gson().toJson(params);
        Logger.i("TTT", "获取车辆信息(根据driverTruckId)  请求参数:   " + jsonParams);

        CommonRequest req = new CommonRequest(mContext, params);
        // The response type V3_TruckInfoDetailResponse comes from the shared common package, not
        // from this module's response classes.
        req.request(new JsonHttpResponseHandler<V3_TruckInfoDetailResponse>() {

            @Override
            public Class<V3_TruckInfoDetailResponse> getResponseClazz() {
                return V3_TruckInfoDetailResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseByte) {
                super.onSuccess(statusCode, headers, responseByte);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed (V3_TruckInfoDetailResponse obj, String msg, String url) {
                Logger.i("TTT", "sendRequestTruckInfoDetail onSuccessParsed...");
                Logger.i("TTT", msg.toString());

                // The whole parsed response object is passed as the event's detail payload, along
                // with the echoed caller values.
                postEvent(new V3_TruckDetailEvent(true, obj.getErrorMsg(),obj,driverTruckId,position,tag,auditStatus));
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure (FailureType failureType, String url, BaseResponse baseResponse, int httpStatusCode) {
                Logger.i("TTT", "sendRequestTruckInfoDetail onGlobalFailure..." + failureType);

                dismissOriginalProgress();

                // On failure the detail payload is null, so receivers must check the success flag
                // before reading it. The echoed id, position, tag and audit status are still
                // present.
                V3_TruckDetailEvent event = new V3_TruckDetailEvent(false, "",null,driverTruckId,position,tag,auditStatus);

                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(baseResponse.getErrorMsg());
                        event.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, httpStatusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + httpStatusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + httpStatusCode + "]");
                        break;
                    default:
                        break;
                }
                postEvent(event);
            }
        });
    }

    /**
     * 修改车辆信息
     * @param params
     */
    public void requestUpdateTruck(V3_TruckUpdateParams params) {
        // Like requestAddTruck, this skips cancelAllRequests and takes fully built params from the
        // caller.
        showOriginalProgress();
        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT",new Gson().toJson(params));
        req.request(new JsonHttpResponseHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseByte) {
                super.onSuccess(statusCode, headers, responseByte);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed (BaseResponse obj, String msg, String url) {
                Logger.i("TTT", "requestUpdateTruck onSuccessParsed...");
                Logger.i("TTT", msg.toString());

                // The success event carries only the flag and the server's errorMsg; no updated
                // data is returned.
                postEvent(new V3_UpdateTruckEvent(true, obj.getErrorMsg()));
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure (FailureType failureType, String url, BaseResponse baseResponse, int httpStatusCode) {
                // The indicator is hidden before logging and building the failure event, and the
                // switch then fills in the message as in the other requests.
                dismissOriginalProgress();
                Logger.i("TTT", "requestUpdateTruck onGlobalFailure..." + failureType);
                V3_UpdateTruckEvent event = new V3_UpdateTruckEvent(false,"");

                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        event.setMsg(baseResponse.getErrorMsg());
                        event.setMsgId(baseResponse.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        event.setMsg(getMsg(url, httpStatusCode));
                        break;
                    case EMPTY_RESPONSE:
                        event.setMsg("返回失败[" + httpStatusCode + "]");
                        break;
                    case PARSE_EXCEPTION:
                        event.setMsg("返回结果转换发生异常[" + httpStatusCode + "]");
                        break;
                    default:
                        break;
                }
                postEvent(event);
            }
        });

    }


    public static final int EDITTEXT_PLATE3 = 5; // 车牌号第3个


}
