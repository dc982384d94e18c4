/*
 * Fetches the operations activity for a screen slot and, when the icon is tapped, the state and
 * page of one activity, posting each answer as an event that carries the caller's tag. The
 * overload taking a boolean only chooses the city code and hands off to the overload taking a
 * String. Neither request treats a missing result as data: a parsed reply without a result is
 * posted as a failure event carrying the server's message. Only the by-id request shows and
 * dismisses the progress dialog.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.event.V4_GetRegularActivitiesByIdEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V4_GetRegularActivitiesByIdParams;
import com.weldelio.common.net.request.params.V4_GetRegularActivitiesParams;
import com.weldelio.common.net.response.V4_GetRegularActivitiesByIdResponse;
import com.weldelio.common.net.response.V4_GetRegularActivitiesResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.StringUtils;

/**
 * The operations-activity icon each screen shows: the activity of the screen's slot (showPage:
 * 6 home, 7 smart search, 8 my orders, 9 around-goods map, 10 around-goods list, 11 personal
 * centre), and, when the icon is tapped, whether it still runs and the page it opens. Events
 * carry the asking screen's tag.
 */
public class V4_GetRegularActivitiesLogic extends BaseLogic {

    public V4_GetRegularActivitiesLogic(Context context) {
        super(context);
    }

    /**
     * The slot's activity; anywhere true asks for one wherever the driver is, false for one of
     * the city of the last location fix.
     */
    public void getRegularActivities(String showPage, boolean anywhere, String tag) {
        // An empty city code asks for any city. Otherwise the city from
        // AreaDataDict.getCurr560CityId() is used, and a null from it becomes "" in the overload
        // below.
        getRegularActivities(showPage, anywhere ? "" : AreaDataDict.getCurr560CityId(), tag);
    }

    /**
     * The slot's activity in the city addressCode (the app's city id; "" for any city); posts
     * V4_GetRegularActivitiesEvent.
     */
    public void getRegularActivities(String showPage, String addressCode, final String tag) {
        V4_GetRegularActivitiesParams params = new V4_GetRegularActivitiesParams();
        params.getParameter().setShowPage(showPage);
        // A null addressCode is sent as "", the same as asking for any city.
        params.getParameter().setAddressCode(StringUtils.nullToEmpty(addressCode));
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<V4_GetRegularActivitiesResponse>() {
            @Override
            public Class<V4_GetRegularActivitiesResponse> getResponseClazz() {
                return V4_GetRegularActivitiesResponse.class;
            }

            @Override
            public void onSuccessParsed(V4_GetRegularActivitiesResponse response, String responseString, String destination) {
                // A reply that parses but has no result still ends as a failure event, with
                // whatever message the server sent and no activity.
                if (response.getResult() == null) {
                    postEvent(new V4_GetRegularActivitiesEvent(false, response.getErrorMsg(), tag, null));
                } else {
                    postEvent(new V4_GetRegularActivitiesEvent(true, response.getErrorMsg(), tag, response.getResult()));
                }
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                // The message starts null. Only a refusal (server code and message) or a request
                // failure (network text) fills it, so other failure types post an event whose
                // message is null.
                V4_GetRegularActivitiesEvent event = new V4_GetRegularActivitiesEvent(false, null, tag, null);
                if (type == FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT) {
                    event.setMsgId(response.getErrorCode());
                    event.setMsg(response.getErrorMsg());
                } else if (type == FailureType.REQUEST_FAILURE) {
                    event.setMsg(getMsg(destination, statusCode));
                }
                postEvent(event);
            }
        });
    }

    /** Whether the activity still runs and its page; posts V4_GetRegularActivitiesByIdEvent. */
    public void getRegularActivitiesByid(String activityID, final String tag) {
        V4_GetRegularActivitiesByIdParams params = new V4_GetRegularActivitiesByIdParams();
        params.getParameter().setActivityID(activityID);
        // The progress dialog appears only when mContext is an Activity that is not finishing.
        // Both callbacks dismiss it before posting.
        showProgress();
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<V4_GetRegularActivitiesByIdResponse>() {
            @Override
            public Class<V4_GetRegularActivitiesByIdResponse> getResponseClazz() {
                return V4_GetRegularActivitiesByIdResponse.class;
            }

            @Override
            public void onSuccessParsed(V4_GetRegularActivitiesByIdResponse response, String responseString, String destination) {
                dismissProgress();
                V4_GetRegularActivitiesByIdResponse.Result result = response.getResult();
                if (result == null) {
                    // A missing result is posted as a failure with isNull "1" and no URL. These
                    // are the same values the failure callback uses, so a caller sees both cases
                    // alike.
                    postEvent(new V4_GetRegularActivitiesByIdEvent(false, response.getErrorMsg(), tag, "1", null));
                } else {
                    postEvent(new V4_GetRegularActivitiesByIdEvent(true, response.getErrorMsg(), tag,
                            result.getIsNull(), result.getActivityURL()));
                }
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                // As in getRegularActivities, only refusals and request failures set a message.
                // isNull is "1" here too.
                V4_GetRegularActivitiesByIdEvent event = new V4_GetRegularActivitiesByIdEvent(false, null, tag, "1", null);
                if (type == FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT) {
                    event.setMsgId(response.getErrorCode());
                    event.setMsg(response.getErrorMsg());
                } else if (type == FailureType.REQUEST_FAILURE) {
                    event.setMsg(getMsg(destination, statusCode));
                }
                postEvent(event);
            }
        });
    }
}
