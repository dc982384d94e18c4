/*
 * Sends two credit queries and posts their results on the event bus: a user's credit, with a
 * progress dialog, and one page of that user's orders, without one. It also builds the "user not
 * found" dialog. Each request gets a CommonRequest with its params object and an anonymous
 * JsonHttpResponseHandler. The handler names the response class to parse. It turns the parsed
 * result, or the failure type, into one event that carries the caller's token or tag. A new
 * request can be sent at any time, since no state is kept between calls.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V4_CreditQueryEvent;
import com.weldelio.common.model.event.V4_CreditQueryInfoOwnEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V4_CreditQueryParams;
import com.weldelio.common.net.request.params.V4_getCreditInfoOwnParams;
import com.weldelio.common.net.response.V4_CreditQueryInfoOwnResponse;
import com.weldelio.common.net.response.V4_CreditQueryResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.ui.dialog.AutoDialog;

/**
 * Credit queries: a user's credit by mobile or user id (V4_CreditQueryEvent; for a user nobody
 * knows its message is CConstants.ErrorCode.HAVE_NOT_REGISTER), the user's orders page by page
 * (V4_CreditQueryInfoOwnEvent), and the "user not found" dialog.
 */
public class CreditQueryLogic extends BaseLogic {

    public CreditQueryLogic(Context context) {
        super(context);
    }

    /** The credit of the user of the mobile (or, without one, of queryUserId), for tokenObj. */
    public void requestCreditQuery225(String mobile, String queryUserId, final Object tokenObj) {
        // Both callbacks dismiss this dialog first, so it closes on success and on every failure
        // type.
        showProgress();
        new CommonRequest(mContext, new V4_CreditQueryParams(mobile, queryUserId))
                .request(new JsonHttpResponseHandler<V4_CreditQueryResponse>() {
                    @Override
                    public Class<V4_CreditQueryResponse> getResponseClazz() {
                        return V4_CreditQueryResponse.class;
                    }

                    @Override
                    public void onSuccessParsed(V4_CreditQueryResponse response, String responseString,
                                                String destination) {
                        dismissProgress();
                        // tokenObj goes back untouched, so a caller with several queries out can
                        // tell which one this answers.
                        postEvent(new V4_CreditQueryEvent(true, response.getErrorMsg(), response.getResult(), tokenObj));
                    }

                    @Override
                    public void onGlobalFailure(FailureType type, String destination, BaseResponse response,
                                                int statusCode) {
                        dismissProgress();
                        // The event starts as a failure with an empty message and no result; for
                        // failure types other than the two below, it goes out like that, with msg
                        // "".
                        V4_CreditQueryEvent event = new V4_CreditQueryEvent(false, "", null, tokenObj);
                        if (type == FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT) {
                            String code = response.getErrorCode();
                            event.setMsgId(code);
                            // For the unregistered code, msg is set to the code itself, so msg and
                            // msgId both equal CConstants.ErrorCode.HAVE_NOT_REGISTER; any other
                            // code takes the server's message text instead.
                            event.setMsg(CConstants.ErrorCode.HAVE_NOT_REGISTER.equals(code) ? code
                                    : response.getErrorMsg());
                        } else if (type == FailureType.REQUEST_FAILURE) {
                            event.setMsg(getMsg(destination, statusCode));
                            // On a network failure, the base class's postEvent overload is also
                            // called with the destination before the credit event is posted.
                            postEvent(true, "", destination);
                        }
                        postEvent(event);
                    }
                });
    }

    /**
     * One page (1-based) of the user's orders for the screen's tag; queryTime is "" for the first
     * page and then the first page's date.
     */
    public void requestCreditQueryInfoOwn225(String queryUserId, String page, String queryTime, final String tag) {
        // Page "1" marks a refresh, and any other value (for example "2") marks an appended page;
        // a null page is also not a refresh, since "1".equals(null) is false.
        final boolean isRefresh = "1".equals(page);
        // No progress dialog is shown here, so paging and refreshing stay silent.
        new CommonRequest(mContext, new V4_getCreditInfoOwnParams(queryUserId, page, queryTime))
                .request(new JsonHttpResponseHandler<V4_CreditQueryInfoOwnResponse>() {
                    @Override
                    public Class<V4_CreditQueryInfoOwnResponse> getResponseClazz() {
                        return V4_CreditQueryInfoOwnResponse.class;
                    }

                    @Override
                    public void onSuccessParsed(V4_CreditQueryInfoOwnResponse response, String responseString,
                                                String destination) {
                        V4_CreditQueryInfoOwnResponse.Result result = response.getResult();
                        // A response without a result body still counts as a success, with a null
                        // order list; the date comes from the top level of the response, not from
                        // the result.
                        postEvent(new V4_CreditQueryInfoOwnEvent(true, isRefresh, tag,
                                result == null ? null : result.getOrderList(), response.getDate()));
                    }

                    @Override
                    public void onGlobalFailure(FailureType type, String destination, BaseResponse response,
                                                int statusCode) {
                        V4_CreditQueryInfoOwnEvent event = new V4_CreditQueryInfoOwnEvent(false, isRefresh, tag);
                        // This default message stays for every failure type not handled below; a
                        // refused request replaces it with the server's code and message, and a
                        // network failure replaces it with the base class's text for the status
                        // code.
                        event.setMsg("获取订单失败,请稍后重试");
                        if (type == FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT) {
                            event.setMsgId(response.getErrorCode());
                            event.setMsg(response.getErrorMsg());
                        } else if (type == FailureType.REQUEST_FAILURE) {
                            event.setMsg(getMsg(destination, statusCode));
                            postEvent(true, "", destination);
                        }
                        postEvent(event);
                    }
                });
    }

    /** "该用户尚未注册" with one button; the caller sets what the button does. */
    public AutoDialog getNotFoundUserTipDialog() {
        // No button listener is set here, so the dialog does nothing on a tap until the caller
        // adds one.
        AutoDialog dialog = new AutoDialog(mContext);
        dialog.setTitle("");
        dialog.setContent("该用户尚未注册,无法查询信用");
        dialog.setSingleText("我知道了");
        return dialog;
    }
}
