/*
 * Sends the driver's pickup confirmation or delivery sign-off for an order, each with the device's
 * current location attached, and reports the server's answer as an event. Both request methods
 * follow the same order: show the progress indicator, build the params, fill the GPS fields from
 * the shared location state, send, then dismiss the indicator from the callbacks. Each method
 * posts exactly one event, whether the request succeeds or fails. On failure the event carries a
 * message chosen by failure type, and some cases also raise a toast.
 */
package com.weldelio.crediblenumber.logic;

import android.content.Context;

import com.google.gson.Gson;
import com.weldelio.common.App;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.event.V3_ConfirmReceivingByDriverEvent;
import com.weldelio.crediblenumber.model.event.V3_SurePickUpGoodsEvent;
import com.weldelio.crediblenumber.net.request.params.V3_ConfirmReceivingByDriverParams;
import com.weldelio.crediblenumber.net.request.params.V3_SurePickupGoodsParams;

import org.apache.http.Header;

/**
 * Request logic for the numeric-input screen. It uses BaseLogic's progress, event and message
 * helpers, and it stores no state of its own.
 */
public class V3_InputNumericalLogic extends BaseLogic {

    /**
     * The context is passed to BaseLogic, which keeps it as mContext for building each
     * CommonRequest.
     */
    public V3_InputNumericalLogic(Context context) {
        super(context);
    }

    /**
     * 输入数字页面    确定提货
     */
    public void requestSurePickUpGoods(String orderId, String version, String pickupCode) {
        // The indicator is shown before any work is done, so every callback below must dismiss it;
        // otherwise it stays on screen.
        showOriginalProgress();
        final V3_SurePickupGoodsParams params = new V3_SurePickupGoodsParams(orderId, version, pickupCode);
        V3_SurePickupGoodsParams.ParamsContent parameter = params.getParameter();
        // Location is optional. With no stored location, all four GPS fields are sent as empty
        // strings and the remark marks the location as failed. Otherwise the city id and address
        // come from AreaDataDict and the coordinates come from CMemoryData.getLocDetail().
        if (CMemoryData.getLocDetailUsedToRedPacket() == null) {
            parameter.setGpsAddressCityId("");
            parameter.setGpsDetail("");
            parameter.setGpsLatitude("");
            parameter.setGpsLongitude("");
            parameter.setGpsRemark("定位失败（确认提货）");
        } else {
            parameter.setGpsAddressCityId(AreaDataDict.getThirdCityIdOrSecondCityId());
            parameter.setGpsDetail(AreaDataDict.getaddress());
            // Appending "" turns the numeric coordinate into text; for example, a latitude of
            // 31.25 is sent as "31.25".
            parameter.setGpsLatitude(CMemoryData.getLocDetail().getLat() + "");
            parameter.setGpsLongitude(CMemoryData.getLocDetail().getLng() + "");
            parameter.setGpsRemark("确认提货");//输入/扫描运单号结束（确认提货/确认签收（司机））
        }
        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));

        // The handler is typed on plain BaseResponse because only the error code and message of
        // the reply are read.
        req.request(new JsonHttpResponseHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // super.onSuccess runs first so the base handler can do its work.
                // dismissOriginalProgress is then called here and again in onSuccessParsed or
                // onGlobalFailure, so it must tolerate repeated calls.
                super.onSuccess(statusCode, headers, responseBytes);
                dismissOriginalProgress();
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String uri) {
                Logger.i("TTT", "requestSurePickUpGoods onSuccessParsed...");
                Logger.i("TTT", responseString.toString());

                // A parsed success still passes the server's error code and message to the event,
                // so subscribers can show the server text.
                V3_SurePickUpGoodsEvent e = new V3_SurePickUpGoodsEvent(true, response.getErrorCode(), response.getErrorMsg());


                postEvent(e);
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestSurePickUpGoods onGlobalFailure...");
                // The event starts with a false flag and empty texts. Any failure type not handled
                // in the switch is posted with an empty message.
                V3_SurePickUpGoodsEvent e = new V3_SurePickUpGoodsEvent(false, "", "");
                // A wrong business result copies the server's message and code and shows no toast.
                // Network, empty and parse failures fill in a local message and also show a long
                // toast. For example, an empty response with status 200 gives "返回失败[200]".
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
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
                        // The event text and the toast text differ here: subscribers see the
                        // conversion-error message, while the user sees the generic failure toast.
                        e.setMsg("返回结果转换发生异常[" + statusCode + "]");
                        Toaster.showLongToast("返回失败[" + statusCode + "]");
                        break;
                }

                postEvent(e);
                dismissOriginalProgress();

            }


        });

    }

    /**
     * 输入数字页面    确认签收(司机)
     */
    public void requestConfirmReceivingByDriver(String orderId, String version, String unloadCode, String gpsCityId) {
        // This follows the same flow as requestSurePickUpGoods. The caller's gpsCityId goes into
        // the params constructor, while the GPS address city id below is still set from the
        // location state.
        showOriginalProgress();

        final V3_ConfirmReceivingByDriverParams params = new V3_ConfirmReceivingByDriverParams(orderId, version, unloadCode, gpsCityId);

        V3_ConfirmReceivingByDriverParams.ParamsContent parameter = params.getParameter();
        if (CMemoryData.getLocDetailUsedToRedPacket() == null) {
            parameter.setGpsAddressCityId("");
            parameter.setGpsDetail("");
            parameter.setGpsLatitude("");
            parameter.setGpsLongitude("");
            parameter.setGpsRemark("定位失败（确认签收（司机））");
        } else {
            parameter.setGpsAddressCityId(AreaDataDict.getThirdCityIdOrSecondCityId());
            parameter.setGpsDetail(AreaDataDict.getaddress());
            parameter.setGpsLatitude(CMemoryData.getLocDetail().getLat() + "");
            parameter.setGpsLongitude(CMemoryData.getLocDetail().getLng() + "");
            parameter.setGpsRemark("确认签收（司机）");//输入/扫描运单号结束（确认提货/确认签收（司机））
        }

        CommonRequest req = new CommonRequest(mContext, params);
        Logger.i("TTT", new Gson().toJson(params));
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
            public void onSuccessParsed(BaseResponse response, String responseString, String uri) {
                Logger.i("TTT", "requestSurePickUpGoods onSuccessParsed...");
                Logger.i("TTT", responseString.toString());

                // Unlike the pickup event, this success event carries only the server message and
                // not its error code.
                V3_ConfirmReceivingByDriverEvent e = new V3_ConfirmReceivingByDriverEvent(true, response.getErrorMsg());


                postEvent(e);
                dismissOriginalProgress();
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String uri, BaseResponse response, int statusCode) {
                Logger.i("TTT", "requestSurePickUpGoods onGlobalFailure...");
                V3_ConfirmReceivingByDriverEvent e = new V3_ConfirmReceivingByDriverEvent(false, "");
                switch (failureType) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        e.setMsg(response.getErrorMsg());
                        e.setMsgId(response.getErrorCode());
                        break;
                    case REQUEST_FAILURE:
                        // For a request failure, the message is built from the REQUEST_FAILURE
                        // string resource plus the status code instead of getMsg. For example,
                        // status 500 gives that resource's text followed by "[500]".
                        e.setMsg(App.getInstance().getString(R.string.REQUEST_FAILURE) + "[" + statusCode + "]");
                        Toaster.showLongToast(App.getInstance().getString(R.string.REQUEST_FAILURE) + "[" + statusCode + "]");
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
                dismissOriginalProgress();
            }

        });

    }

}
