/*
 * Asks the server whether a mobile belongs to a registered user, showing a progress dialog while
 * the request is out. The parsed answer, or a message built from the failure type, goes out as one
 * V3_UserIsExistEvent with the caller's tag.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.V3_UserIsExistEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.V3_UserIsExistParams;
import com.weldelio.common.net.response.V3_UserIsExistResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * Asks whether a mobile belongs to a user of the platform (userCenterCommand.userIsExist), before
 * a screen opens that user's credit page; the answer comes as V3_UserIsExistEvent with the tag.
 */
public class InviteDriverLogic extends BaseLogic {

    public InviteDriverLogic(Context context) {
        super(context);
    }

    public void requestUserIsExist(String mobile, final String tag) {
        showProgress();
        CommonRequest request = new CommonRequest(mContext, new V3_UserIsExistParams(mobile));
        request.request(new JsonHttpResponseHandler<V3_UserIsExistResponse>() {
            @Override
            public Class<V3_UserIsExistResponse> getResponseClazz() {
                return V3_UserIsExistResponse.class;
            }

            @Override
            public void onSuccessParsed(V3_UserIsExistResponse response, String responseString, String destination) {
                dismissProgress();
                // The event carries the exist flag and the anonymous flag as the response gives
                // them.
                postEvent(new V3_UserIsExistEvent(true, response.getErrorMsg(), response.getIsExist(),
                        response.getIsAnonymous(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                String msg;
                // Each failure type gets its own message. For example, EMPTY_RESPONSE with status
                // 500 gives "返回失败[500]", and any type not listed falls to default.
                switch (type) {
                    case PARSE_SUCCESS_BUT_WRONG_RESULT:
                        msg = response.getErrorMsg();
                        break;
                    case REQUEST_FAILURE:
                        msg = getMsg(destination, statusCode);
                        break;
                    case EMPTY_RESPONSE:
                        msg = "返回失败[" + statusCode + "]";
                        break;
                    default:
                        msg = "返回结果转换发生异常[" + statusCode + "]";
                        break;
                }
                // A failure leaves both flags null, so a reader must check the success flag before
                // using them.
                postEvent(new V3_UserIsExistEvent(false, msg, null, null, tag));
            }
        });
    }
}
