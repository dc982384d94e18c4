/*
 * Signs the driver in for the day and reads the sign-in history one page at a time, each posted as
 * its own event. The sign-in shows a progress dialog and passes failures to postFailure with a
 * fixed message. The history request runs without a dialog and keeps, on both paths, whether the
 * page was the first, so a subscriber can replace or extend its list.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V3_SigninEvent;
import com.weldelio.common.model.event.V3_SigninListEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V3_SigninListParams;
import com.weldelio.common.net.request.params.V3_SigninParams;
import com.weldelio.common.net.response.V3_SigninListResponse;
import com.weldelio.common.net.response.V3_SigninResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * The daily sign-in (once a day; a second one is refused with the server's message) and the
 * sign-in history page by page.
 */
public class V3_SigninHistroyLogic extends BaseLogic {

    public V3_SigninHistroyLogic(Context context) {
        super(context);
    }

    /** Signs in for today; posts V3_SigninEvent. */
    public void requestSignin() {
        // The dialog is dismissed in both callbacks before the event is posted.
        showProgress();
        new CommonRequest(mContext, new V3_SigninParams()).request(new JsonHttpResponseHandler<V3_SigninResponse>() {
            @Override
            public Class<V3_SigninResponse> getResponseClazz() {
                return V3_SigninResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_SigninResponse response, String responseString, String destination) {
                dismissProgress();
                // The sign-in result goes into the event as it arrived; its message is the
                // server's.
                postEvent(new V3_SigninEvent(true, response.getErrorMsg(), response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                // The failure event gets a fixed message, then postFailure receives it along with
                // the failure type, destination, response and status code.
                postFailure(type, destination, response, statusCode, new V3_SigninEvent(false, "签到失败,请稍后重试"));
            }
        });
    }

    /**
     * One page (1-based) of the sign-ins, newest first; queryTime is "" for the first page and
     * then the first page's date. Posts V3_SigninListEvent.
     */
    public void requestSigninList(String page, String queryTime) {
        // isRefresh is true only for page "1"; page "3" gives false, so the list is extended.
        final boolean isRefresh = "1".equals(page);
        // Page and queryTime go to the server as given; this class does not check that page is a
        // number.
        V3_SigninListParams params = new V3_SigninListParams(page, queryTime);
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<V3_SigninListResponse>() {
            @Override
            public Class<V3_SigninListResponse> getResponseClazz() {
                return V3_SigninListResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_SigninListResponse response, String responseString, String destination) {
                // The reply's date is posted with the list; per the method's own comment it is the
                // queryTime the caller sends with the later pages.
                postEvent(new V3_SigninListEvent(true, isRefresh, response.getResult(), response.getDate()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                // The failure event keeps isRefresh so a failed first page can be told apart from
                // a failed later one.
                V3_SigninListEvent event = new V3_SigninListEvent(false, isRefresh);
                event.setMsg("获取签到记录失败,请稍后重试");
                postFailure(type, destination, response, statusCode, event);
            }
        });
    }
}
