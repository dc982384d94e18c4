/*
 * Sends three requests through CommonRequest (submit an assessment, fetch one page of assessments,
 * file a complaint) and answers each with an event on EventBus, posted from the handler's success
 * or failure callback. Each request shows the blocking progress dialog first, except pages of the
 * assessment list after the first, and each callback dismisses it before posting. Failure events
 * start with an empty message that fill then sets from the failure type, so all three requests
 * report errors in the same way.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V3_IWantComplainEvent;
import com.weldelio.common.model.event.V4_GetTotalAssessmentEvent;
import com.weldelio.common.model.event.V4_SubmitAssessmentEvent;
import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.IWantComplainParams;
import com.weldelio.common.net.request.params.TotalAssessmentParams;
import com.weldelio.common.net.request.params.V4_SubmitAssessmentParams;
import com.weldelio.common.net.response.GetTotalAssessmentResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Assessments and complaints about the other side of an order: submit an assessment, read a
 * user's assessments (all, or those of one order), complain. Results come as events.
 */
public class V4_AssessmentLogic extends BaseLogic {

    public V4_AssessmentLogic(Context context) {
        super(context);
    }

    /**
     * Sends the caller's prepared params unchanged. Success posts V4_SubmitAssessmentEvent(true)
     * with the server's message; failure posts the same event with false and the text that fill
     * derives.
     */
    public void requestSubmitAssessment(V4_SubmitAssessmentParams params) {
        showOriginalProgress();
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                dismissOriginalProgress();
                postEvent(new V4_SubmitAssessmentEvent(true, response.getErrorMsg()));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String destination, BaseResponse response, int statusCode) {
                dismissOriginalProgress();
                // The message starts empty and fill replaces it according to the failure type.
                V4_SubmitAssessmentEvent event = new V4_SubmitAssessmentEvent(false, "");
                fill(event, failureType, destination, response, statusCode);
                postEvent(event);
            }
        });
    }

    /**
     * One page of the assessments the user received (commentType "1" as a shipper, "2" as a
     * driver); orderId "" for all of them, else only that order's. Page "1" is a refresh.
     */
    public void requestTotalAssessment(String commentUserId, String commentType, String orderId, String page,
                                       String queryTime, final String tag) {
        // Only page "1" counts as a refresh, and only it shows the progress dialog. The flag
        // travels in both the success and the failure event, so page "3", for example, runs
        // without a dialog and its event says isRefresh false.
        final boolean isRefresh = "1".equals(page);
        if (isRefresh) {
            showOriginalProgress();
        }
        // The filters are copied field by field into the params' parameter object. queryTime is
        // passed through as given.
        TotalAssessmentParams params = new TotalAssessmentParams();
        params.getParameter().setCommentUserId(commentUserId);
        params.getParameter().setCommentType(commentType);
        params.getParameter().setOrderId(orderId);
        params.getParameter().setPage(page);
        params.getParameter().setQueryTime(queryTime);
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<GetTotalAssessmentResponse>() {
            @Override
            public Class<GetTotalAssessmentResponse> getResponseClazz() {
                return GetTotalAssessmentResponse.class;
            }

            @Override
            public void onSuccessParsed(GetTotalAssessmentResponse response, String responseString, String destination) {
                // This also runs for later pages, where no dialog was shown. Dismissing then does
                // nothing, because dismissProgress only acts while the dialog is showing.
                dismissOriginalProgress();
                V4_GetTotalAssessmentEvent event = new V4_GetTotalAssessmentEvent(true, isRefresh, response.getErrorMsg(), tag);
                event.setResult(response.getResult());
                // The response's date becomes the event's queryTime, a value the caller can pass
                // as queryTime on its next call.
                event.setQueryTime(response.getDate());
                postEvent(event);
                // BaseLogic.postEvent(false, "") puts nothing on EventBus. It dismisses the
                // progress again and, when the Context is a CommonTitleBarActivity, calls
                // setShowContent(true) so that screen shows its content after this success.
                postEvent(false, "");
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String destination, BaseResponse response, int statusCode) {
                dismissOriginalProgress();
                // The event keeps tag and isRefresh so the failed page can still be matched to its
                // caller.
                V4_GetTotalAssessmentEvent event = new V4_GetTotalAssessmentEvent(false, isRefresh, "", tag);
                fill(event, failureType, destination, response, statusCode);
                postEvent(event);
            }
        });
    }

    /** Complains, as the logged-in user, about the other side of an order. */
    public void requestComplain(String complaintedUserId, String orderId, String content) {
        showOriginalProgress();
        IWantComplainParams params = new IWantComplainParams();
        // The complainant is the logged-in user from CMemoryData. With no login result, the id is
        // sent as an empty string and the request still goes out.
        params.getParameter().setComplaintUserId(CMemoryData.getLoginResult() == null ? ""
                : CMemoryData.getLoginResult().getUserId());
        params.getParameter().setComplaintedUserId(complaintedUserId);
        params.getParameter().setOrderId(orderId);
        params.getParameter().setContent(content);
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                dismissOriginalProgress();
                postEvent(new V3_IWantComplainEvent(true, response.getErrorMsg()));
            }

            @Override
            public void onGlobalFailure(FailureType failureType, String destination, BaseResponse response, int statusCode) {
                dismissOriginalProgress();
                V3_IWantComplainEvent event = new V3_IWantComplainEvent(false, "");
                fill(event, failureType, destination, response, statusCode);
                postEvent(event);
            }
        });
    }

    /**
     * Sets the event's text from the failure type. A refusal (PARSE_SUCCESS_BUT_WRONG_RESULT) gets
     * the server's message and code, and a request failure gets the network text from getMsg. An
     * empty or unparseable reply gets a fixed text ending in the status code, so statusCode 500
     * gives "返回失败[500]". Any other type leaves the message the event was built with.
     */
    private void fill(BaseEvent event, JsonHttpResponseHandler.FailureType failureType, String destination,
                      BaseResponse response, int statusCode) {
        switch (failureType) {
            case PARSE_SUCCESS_BUT_WRONG_RESULT:
                event.setMsg(response.getErrorMsg());
                event.setMsgId(response.getErrorCode());
                break;
            case REQUEST_FAILURE:
                event.setMsg(getMsg(destination, statusCode));
                break;
            case EMPTY_RESPONSE:
                event.setMsg("返回失败[" + statusCode + "]");
                break;
            case PARSE_EXCEPTION:
                event.setMsg("返回结果转换发生异常[" + statusCode + "]");
                break;
        }
    }
}
