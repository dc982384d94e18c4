/*
 * Sends refund requests for an order and posts one event per request. Agree, reject, close,
 * customer service and the driver's own refund share send, which takes a params object and an
 * EventFactory lambda that builds the right event class for success or failure. The refund detail
 * has its own handler because its reply carries the detail. Both paths fill a failed event through
 * fill, which sets the message and, only for a refused reply, the server's error code as msgId.
 * The class also builds, without showing them, two confirm dialogs for the screens.
 */
package com.weldelio.common.logic;

import android.app.Activity;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.GetRefundDetailEvent;
import com.weldelio.common.model.event.V3_AgreeRefundEvent;
import com.weldelio.common.model.event.V3_CloseRefundEvent;
import com.weldelio.common.model.event.V3_HelpServiceEvent;
import com.weldelio.common.model.event.V3_MyRefundEvent;
import com.weldelio.common.model.event.V3_RejectRefundEvent;
import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V3_AgreeRefundParams;
import com.weldelio.common.net.request.params.V3_CloseRefundParams;
import com.weldelio.common.net.request.params.V3_GetRefundDetailParams;
import com.weldelio.common.net.request.params.V3_HelpServiceParams;
import com.weldelio.common.net.request.params.V3_MyRefundParams;
import com.weldelio.common.net.request.params.V3_RejectRefundParams;
import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.net.response.GetRefundDetailResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.ui.dialog.AutoDialog;

/**
 * The refund requests of an order: the driver's own refund (apply, close, customer service) and
 * the other side's (detail, agree, reject). Each result is posted as its event; a refused request
 * carries the server's code (E_BILL_*) as msgId. Also builds the confirm dialogs the refund screens
 * show.
 */
public class V3_RefundLogic extends BaseLogic {

    /** Builds the event of one request from its outcome. */
    private interface EventFactory {
        /**
         * Lets send stay generic: each public method passes a lambda that builds its own event
         * class from the success flag and message.
         */
        BaseEvent create(boolean success, String msg);
    }

    /**
     * Takes an Activity rather than a bare Context; it is handed to the superclass and later used
     * as mContext for the dialogs and requests.
     */
    public V3_RefundLogic(Activity activity) {
        super(activity);
    }

    /** A dialog with the text and one 确定 button; the caller sets its listener. */
    public AutoDialog getConfirmDialog(String content) {
        // The dialog is built but not shown; the caller sets the listener and shows it.
        AutoDialog dialog = new AutoDialog(mContext);
        dialog.setContent(content);
        dialog.setSingleText("确定");
        return dialog;
    }

    /** A dialog with the text and 取消 / 确定; the caller sets its listener. */
    public AutoDialog getBothConfirmDialog(String content) {
        AutoDialog dialog = new AutoDialog(mContext);
        dialog.setContent(content);
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        return dialog;
    }

    public void requestGetRefundDetail(String id, String version) {
        // The refund requests use showOriginalProgress and dismissOriginalProgress instead of
        // showProgress and dismissProgress used by the other logic classes; every callback here
        // dismisses the kind it showed.
        showOriginalProgress();
        new CommonRequest(mContext, new V3_GetRefundDetailParams(id, version))
                .request(new JsonHttpResponseHandler<GetRefundDetailResponse>() {
                    @Override
                    public Class<GetRefundDetailResponse> getResponseClazz() {
                        return GetRefundDetailResponse.class;
                    }

                    @Override
                    public void onSuccessParsed(GetRefundDetailResponse response, String responseString, String destination) {
                        dismissOriginalProgress();
                        postEvent(new GetRefundDetailEvent(true, response.getErrorMsg(), response));
                        // On success only, a postEvent(false, "") call follows the detail event.
                        postEvent(false, "");
                    }

                    @Override
                    public void onGlobalFailure(FailureType failureType, String destination, BaseResponse response, int statusCode) {
                        dismissOriginalProgress();
                        // The failed event starts with an empty message; fill then sets both
                        // message and msgId from the failure type.
                        GetRefundDetailEvent event = new GetRefundDetailEvent(false, "");
                        fill(event, failureType, destination, response, statusCode);
                        postEvent(event);
                    }
                });
    }

    public void requestMyRefund(V3_MyRefundParams params) {
        // The caller builds the params, so this method only picks the event class.
        send(params, (success, msg) -> new V3_MyRefundEvent(success, msg));
    }

    public void requestHelpService(V3_HelpServiceParams params) {
        send(params, (success, msg) -> new V3_HelpServiceEvent(success, msg));
    }

    /**
     * Agree, reject and close all send the refund id and version the same way, so the server can
     * check that the refund being acted on is the version the screen showed.
     */
    public void requestAgreeRefund(String refundInfoId, String refundVersion) {
        V3_AgreeRefundParams params = new V3_AgreeRefundParams();
        params.getParameter().setRefundInfoId(refundInfoId);
        params.getParameter().setRefundVersion(refundVersion);
        send(params, (success, msg) -> new V3_AgreeRefundEvent(success, msg));
    }

    public void requestRejectRefund(String refundInfoId, String refundVersion) {
        V3_RejectRefundParams params = new V3_RejectRefundParams();
        params.getParameter().setRefundInfoId(refundInfoId);
        params.getParameter().setRefundVersion(refundVersion);
        send(params, (success, msg) -> new V3_RejectRefundEvent(success, msg));
    }

    public void requestCloseRefund(String refundInfoId, String refundVersion) {
        V3_CloseRefundParams params = new V3_CloseRefundParams();
        params.getParameter().setRefundInfoId(refundInfoId);
        params.getParameter().setRefundVersion(refundVersion);
        send(params, (success, msg) -> new V3_CloseRefundEvent(success, msg));
    }

    /** Sends a request whose reply carries nothing but the message, and posts its event. */
    private void send(CommonParams params, final EventFactory factory) {
        // The progress dialog is shown before the request and dismissed first thing in both
        // callbacks.
        showOriginalProgress();
        // The reply is parsed as a plain BaseResponse, because these replies need nothing beyond
        // the message and error code.
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                dismissOriginalProgress();
                // A successful event never gets a msgId, since only fill sets one.
                postEvent(factory.create(true, response.getErrorMsg()));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String destination, BaseResponse response, int statusCode) {
                dismissOriginalProgress();
                // The factory is called with false and an empty message, then fill overwrites the
                // message for the four handled failure types.
                BaseEvent event = factory.create(false, "");
                fill(event, failureType, destination, response, statusCode);
                postEvent(event);
            }
        });
    }

    private void fill(BaseEvent event, JsonHttpResponseHandler.FailureType failureType, String destination,
                      BaseResponse response, int statusCode) {
        // The switch has no default, so a failure type outside these four leaves the message empty
        // and the msgId unset.
        switch (failureType) {
            case PARSE_SUCCESS_BUT_WRONG_RESULT:
                event.setMsg(response.getErrorMsg());
                // Only here does msgId get the server's error code; for example, a refused reject
                // posts V3_RejectRefundEvent with success false, the server's message and its code
                // as msgId.
                event.setMsgId(response.getErrorCode());
                break;
            case REQUEST_FAILURE:
                event.setMsg(getMsg(destination, statusCode));
                // The other failure types clear msgId, so a subscriber can treat an empty msgId as
                // "no server code".
                event.setMsgId("");
                break;
            case EMPTY_RESPONSE:
                event.setMsg("返回失败[" + statusCode + "]");
                event.setMsgId("");
                break;
            case PARSE_EXCEPTION:
                event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                event.setMsgId("");
                break;
        }
    }
}
