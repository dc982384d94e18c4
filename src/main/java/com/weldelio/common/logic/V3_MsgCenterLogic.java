/*
 * The message centre's requests, each a CommonRequest whose handler posts a success event or hands
 * a failure event to postFailure. getMsgList picks the params class from the kind, works out
 * whether the page is the first, and puts kind and that flag into the event on both paths so a
 * subscriber can tell which list, and whether the first page, the answer belongs to. getSwitchKey
 * and getMsgList show a progress dialog and dismiss it in both callbacks; the status and count
 * requests run silently.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V3_MsgListEvent;
import com.weldelio.common.model.event.V3_MsgNumsEvent;
import com.weldelio.common.model.event.V3_MsgStatusEvent;
import com.weldelio.common.model.event.V3_SwitchKeyEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V3_GetSwitchKeyParams;
import com.weldelio.common.net.request.params.V3_MsgNumsParams;
import com.weldelio.common.net.request.params.V3_MsgOrderParams;
import com.weldelio.common.net.request.params.V3_MsgStatusParams;
import com.weldelio.common.net.request.params.V3_MsgSysParams;
import com.weldelio.common.net.request.params.V3_MsgWalletParams;
import com.weldelio.common.net.request.params.V4_MsgAnnouncementParams;
import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.net.response.V3_MsgListResponse;
import com.weldelio.common.net.response.V3_MsgNumsResponse;
import com.weldelio.common.net.response.V3_MsgStatusResponse;
import com.weldelio.common.net.response.V3_SwitchKeyResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * The message centre's requests: whether any message is unread (the home tab's badge), the
 * unread count of each kind, one page of a kind's messages (reading them marks them read), and
 * the key that switches to the other app of the pair.
 */
public class V3_MsgCenterLogic extends BaseLogic {
    /** Kinds of message, as getMsgList takes them. */
    public static final String KIND_ORDER = "order";
    /**
     * Any kind other than order, wallet and announcement is sent as a system message request, so
     * an unknown or null kind also lands here.
     */
    public static final String KIND_SYS = "sys";
    public static final String KIND_WALLET = "wallet";
    public static final String KIND_ANNOUNCEMENT = "announcement";

    public V3_MsgCenterLogic(Context context) {
        super(context);
    }

    /** Posts V3_MsgStatusEvent. */
    public void getMsgStatus() {
        new CommonRequest(mContext, new V3_MsgStatusParams()).request(new JsonHttpResponseHandler<V3_MsgStatusResponse>() {
            @Override
            public Class<V3_MsgStatusResponse> getResponseClazz() {
                return V3_MsgStatusResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_MsgStatusResponse response, String responseString, String destination) {
                // When the reply has no result the status becomes "0", so the event never carries
                // null after a parsed success.
                String status = response.getResult() == null ? "0" : response.getResult().getStatus();
                postEvent(new V3_MsgStatusEvent(true, response.getErrorMsg(), status));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                postFailure(type, destination, response, statusCode, new V3_MsgStatusEvent(false, null, null));
            }
        });
    }

    /** Asks for the key that logs the driver into the app of type ("2": shipper); posts V3_SwitchKeyEvent. */
    public void getSwitchKey(String type) {
        // The dialog is dismissed in both callbacks, so it stays up until the key or a failure
        // comes back.
        showProgress();
        new CommonRequest(mContext, new V3_GetSwitchKeyParams(type)).request(new JsonHttpResponseHandler<V3_SwitchKeyResponse>() {
            @Override
            public Class<V3_SwitchKeyResponse> getResponseClazz() {
                return V3_SwitchKeyResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_SwitchKeyResponse response, String responseString, String destination) {
                dismissProgress();
                postEvent(new V3_SwitchKeyEvent(true, response.getErrorMsg(), response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                // Here the failure event gets a fixed message of its own, unlike the status
                // request which passes null.
                postFailure(type, destination, response, statusCode,
                        new V3_SwitchKeyEvent(false, "切换失败,请稍后重试", null));
            }
        });
    }

    /** Posts V3_MsgNumsEvent with the unread count of each kind. */
    public void getMsgNums() {
        new CommonRequest(mContext, new V3_MsgNumsParams()).request(new JsonHttpResponseHandler<V3_MsgNumsResponse>() {
            @Override
            public Class<V3_MsgNumsResponse> getResponseClazz() {
                return V3_MsgNumsResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_MsgNumsResponse response, String responseString, String destination) {
                postEvent(new V3_MsgNumsEvent(true, response.getErrorMsg(), response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                // A failed count request posts a null result, so subscribers must check the
                // success flag before reading the counts.
                postFailure(type, destination, response, statusCode,
                        new V3_MsgNumsEvent(false, "获取消息数失败,请稍后重试", null));
            }
        });
    }

    /**
     * One page (1-based) of the kind's messages; queryTime is "" for the first page and then the
     * first page's date. Announcements come all at once. Posts V3_MsgListEvent.
     */
    public void getMsgList(final String kind, String page, String queryTime) {
        // isRefresh is true only for page "1", so a subscriber can replace its list instead of
        // appending. For example, page "1" gives true and page "2" gives false.
        final boolean isRefresh = "1".equals(page);
        CommonParams params;
        // The kind is compared constant-first, so a null kind is not compared with equals and
        // falls through to the system message params.
        if (KIND_ORDER.equals(kind)) {
            params = new V3_MsgOrderParams(page, queryTime);
        } else if (KIND_WALLET.equals(kind)) {
            params = new V3_MsgWalletParams(page, queryTime);
        } else if (KIND_ANNOUNCEMENT.equals(kind)) {
            // Announcement params take neither page nor queryTime, so every page number asks for
            // the same full list and isRefresh alone tells page "1" from the others.
            params = new V4_MsgAnnouncementParams();
        } else {
            params = new V3_MsgSysParams(page, queryTime);
        }
        showProgress();
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<V3_MsgListResponse>() {
            @Override
            public Class<V3_MsgListResponse> getResponseClazz() {
                return V3_MsgListResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_MsgListResponse response, String responseString, String destination) {
                dismissProgress();
                // The reply's date is posted with the list; per the method's own comment it is the
                // queryTime the caller sends with the later pages.
                postEvent(new V3_MsgListEvent(true, isRefresh, kind, response.getMsgList(), response.getTotal(),
                        response.getDate()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                // The failure event keeps kind and isRefresh so the failure can be matched to its
                // list and page. Its message is set before postFailure receives it.
                V3_MsgListEvent event = new V3_MsgListEvent(false, isRefresh, kind);
                event.setMsg("获取消息失败,请稍后重试");
                postFailure(type, destination, response, statusCode, event);
            }
        });
    }
}
