/*
 * Asks the server whether the driver has a truck, and posts V3_IsFirstTrcukEvent with the caller's
 * tag, the server's error code and the driver's truck id. A failure whose reply was parsed but
 * held a wrong result still yields the server's message, code and truck id. A request failure also
 * gets a message from getMsg and an extra postEvent(true, "", destination) call. An optional
 * progress dialog is shown before sending and dismissed in both callbacks.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V3_IsfirstTrucklParams;
import com.weldelio.common.net.response.V3_IsFirstTruckResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Asks whether the driver has an approved truck (truckCommand.isFirstTruck) before a screen lets
 * him look for goods; the answer goes out as V3_IsFirstTrcukEvent with the caller's tag.
 */
public class V3_IsFirstTruckDriverLogic extends BaseLogic {
    /**
     * Fixed at construction, so every call of doIsFirstTruck on one instance either shows the
     * progress dialog or does not.
     */
    private final boolean isShowProgress;

    public V3_IsFirstTruckDriverLogic(Context context) {
        // The one-argument constructor sends the question without a progress dialog.
        this(context, false);
    }

    /** isShowProgress: a progress dialog is shown while the question is out. */
    public V3_IsFirstTruckDriverLogic(Context context, boolean isShowProgress) {
        super(context);
        this.isShowProgress = isShowProgress;
    }

    /**
     * The tag is final so the anonymous handler can copy it into the event, which lets several
     * screens share the event type and tell their own answer apart.
     */
    public void doIsFirstTruck(final String tag) {
        if (isShowProgress) {
            showProgress();
        }
        new CommonRequest(mContext, new V3_IsfirstTrucklParams()).request(new JsonHttpResponseHandler<V3_IsFirstTruckResponse>() {
            @Override
            public Class<V3_IsFirstTruckResponse> getResponseClazz() {
                return V3_IsFirstTruckResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_IsFirstTruckResponse response, String responseString, String destination) {
                // dismissProgress runs even when isShowProgress is false and no dialog was shown.
                dismissProgress();
                // The error code goes into the event on success too, so a subscriber can act on
                // the code instead of only on the success flag.
                postEvent(new V3_IsFirstTrcukEvent(true, response.getErrorMsg(), tag, response.getErrorCode(),
                        truckId(response)));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                // The default event has blank message, code and truck id; it is posted as it
                // stands for failure types that neither branch below handles, such as an empty
                // reply or a parse exception.
                V3_IsFirstTrcukEvent event = new V3_IsFirstTrcukEvent(false, "", tag, "", "");
                // With this type the server's reply was parsed, so response can be cast to
                // V3_IsFirstTruckResponse to read its message, code and result.
                if (type == FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT) {
                    V3_IsFirstTruckResponse answer = (V3_IsFirstTruckResponse) response;
                    event = new V3_IsFirstTrcukEvent(false, answer.getErrorMsg(), tag, answer.getErrorCode(),
                            truckId(answer));
                } else if (type == FailureType.REQUEST_FAILURE) {
                    // For a request failure the message comes from getMsg using the destination
                    // and the HTTP status code; the code and truck id stay blank.
                    event.setMsg(getMsg(destination, statusCode));
                    postEvent(true, "", destination);
                }
                // Exactly one tagged event is posted per failure, whichever branch ran.
                postEvent(event);
            }
        });
    }

    /**
     * Returns "" rather than null when the reply has no result, so the event's truck id is never
     * null from this path.
     */
    private static String truckId(V3_IsFirstTruckResponse response) {
        return response.getResult() == null ? "" : response.getResult().getDriverTruckId();
    }
}
