/*
 * Sends the personal centre's requests and posts each result as an event. These cover the centre's
 * data, the avatar and its upload, the real-name application, the personal info with identity
 * papers, and feedback. Every request goes through send, which shows the progress dialog only when
 * the instance was built with isShowProgress. Each callback calls dismissProgress first, then
 * posts an event. The avatar requests share one handler factory, and so do the two submit
 * requests; a flag or tag in the factory tells the results apart. A failure goes to postFailure
 * with an event that holds a default message.
 */
package com.weldelio.common.logic;

import android.content.Context;

import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.event.FeedbackEvent;
import com.weldelio.common.model.event.GetApproveInfoEvent;
import com.weldelio.common.model.event.GetPersonalCenterEvent;
import com.weldelio.common.model.event.GetUserInfoEvent;
import com.weldelio.common.model.event.UpdataApproveInfoEvent;
import com.weldelio.common.model.event.V4_GetUserIconEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.FeedbackParams;
import com.weldelio.common.net.request.params.GetApproveInfoParams;
import com.weldelio.common.net.request.params.GetPersonalCenterInfoParams;
import com.weldelio.common.net.request.params.GetUserInfoParams;
import com.weldelio.common.net.request.params.UpdateUserInfoParams;
import com.weldelio.common.net.request.params.UploadImageParams;
import com.weldelio.common.net.request.params.V4_GetUserIconParams;
import com.weldelio.common.net.request.params.V5_UpdateUserInfoParams;
import com.weldelio.common.net.request.params.base.CommonParams;
import com.weldelio.common.net.response.GetApproveInfoResponse;
import com.weldelio.common.net.response.GetPersonalCenterResponse;
import com.weldelio.common.net.response.GetUserInfoResponse;
import com.weldelio.common.net.response.UpdataApproveInfoResponse;
import com.weldelio.common.net.response.V4_GetUserIconResponse;
import com.weldelio.common.net.response.base.BaseResponse;

/**
 * The personal centre's requests and those of the screens it opens: the centre's data (profile,
 * rating, points, balance, approval states, sign-in), the avatar and its upload, the real-name
 * application, the personal info with the identity papers, and feedback. Each result goes out
 * as an event; a refused request carries the server's code and message.
 */
public class PersonalCenterLogic extends BaseLogic {
    /** Tags of UpdataApproveInfoEvent: a real-name application, identity papers. */
    public static final String TAG_APPROVE = "approve";
    public static final String TAG_USER_INFO = "userInfo";

    /**
     * This flag is fixed at construction and read only by send.
     */
    private final boolean isShowProgress;

    public PersonalCenterLogic(Context context) {
        // The one-argument form never shows a progress dialog.
        this(context, false);
    }

    /** isShowProgress: a progress dialog is shown while a request is out. */
    public PersonalCenterLogic(Context context, boolean isShowProgress) {
        super(context);
        this.isShowProgress = isShowProgress;
    }

    /** The personal centre's data; posts GetPersonalCenterEvent. */
    public void requestGetDriverUserMessage() {
        GetPersonalCenterInfoParams params = new GetPersonalCenterInfoParams();
        // The server command is set on the params here by name; the same happens for the approval
        // info and user info requests below.
        params.setDestination("userCenterCommand.getPersonalCenterInfo");
        send(params, new JsonHttpResponseHandler<GetPersonalCenterResponse>() {
            @Override
            public Class<GetPersonalCenterResponse> getResponseClazz() {
                return GetPersonalCenterResponse.class;
            }

            @Override
            public void onSuccessParsed(GetPersonalCenterResponse response, String responseString, String destination) {
                dismissProgress();
                // The whole result object goes into the event unchanged.
                postEvent(new GetPersonalCenterEvent(true, response.getErrorMsg(), response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                postFailure(type, destination, response, statusCode,
                        new GetPersonalCenterEvent(false, "获取个人信息失败,请稍后重试"));
            }
        });
    }

    /** The avatar shown and whether it waits for review; posts V4_GetUserIconEvent. */
    public void requestUserIcon() {
        // The fetch and the upload share iconHandler and differ only in its flag.
        send(new V4_GetUserIconParams(), iconHandler(false));
    }

    /** Uploads a new avatar (Base64); posts V4_GetUserIconEvent with isUpload. */
    public void requestUploadUserIcon(String iconBase64) {
        // The first argument of the upload params is null; only the Base64 image is passed.
        send(new UploadImageParams(null, iconBase64), iconHandler(true));
    }

    /**
     * isUpload chooses the failure message and is copied into every event. For example, a failed
     * upload gives "上传头像失败,请稍后重试" with isUpload true.
     */
    private JsonHttpResponseHandler<V4_GetUserIconResponse> iconHandler(final boolean isUpload) {
        return new JsonHttpResponseHandler<V4_GetUserIconResponse>() {
            @Override
            public Class<V4_GetUserIconResponse> getResponseClazz() {
                return V4_GetUserIconResponse.class;
            }

            @Override
            public void onSuccessParsed(V4_GetUserIconResponse response, String responseString, String destination) {
                dismissProgress();
                // The same event type answers both the fetch and the upload, so subscribers must
                // read isUpload to tell them apart.
                postEvent(new V4_GetUserIconEvent(true, response.getErrorMsg(), isUpload, response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                // The failure event carries a null result.
                postFailure(type, destination, response, statusCode, new V4_GetUserIconEvent(false,
                        isUpload ? "上传头像失败,请稍后重试" : "获取头像失败,请稍后重试", isUpload, null));
            }
        };
    }

    /** The real-name application as it stands; posts GetApproveInfoEvent. */
    public void requestApproveInfo() {
        GetApproveInfoParams params = new GetApproveInfoParams();
        params.setDestination("userCenterV230Command.getApproveInfo");
        send(params, new JsonHttpResponseHandler<GetApproveInfoResponse>() {
            @Override
            public Class<GetApproveInfoResponse> getResponseClazz() {
                return GetApproveInfoResponse.class;
            }

            @Override
            public void onSuccessParsed(GetApproveInfoResponse response, String responseString, String destination) {
                dismissProgress();
                postEvent(new GetApproveInfoEvent(true, response.getErrorMsg(), response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                postFailure(type, destination, response, statusCode,
                        new GetApproveInfoEvent(false, "获取认证信息失败,请稍后重试", null));
            }
        });
    }

    /**
     * Applies for real-name approval with the name and ID card number; posts
     * UpdataApproveInfoEvent (TAG_APPROVE).
     */
    public void requestUpdateApproveInfo(String name, String idCard, String version) {
        // Only the name, the ID card number and the version are filled in; every other field of
        // the params is null.
        send(new UpdateUserInfoParams(name, idCard, null, null, null, null, null, null, null, null, version),
                updateHandler(TAG_APPROVE));
    }

    /** The personal info and identity papers as they stand; posts GetUserInfoEvent. */
    public void requestUserInfo() {
        GetUserInfoParams params = new GetUserInfoParams();
        params.setDestination("userCenterV230Command.getUserInfo");
        send(params, new JsonHttpResponseHandler<GetUserInfoResponse>() {
            @Override
            public Class<GetUserInfoResponse> getResponseClazz() {
                return GetUserInfoResponse.class;
            }

            @Override
            public void onSuccessParsed(GetUserInfoResponse response, String responseString, String destination) {
                dismissProgress();
                postEvent(new GetUserInfoEvent(true, response.getErrorMsg(), response.getResult()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                postFailure(type, destination, response, statusCode,
                        new GetUserInfoEvent(false, "获取个人信息失败,请稍后重试", null));
            }
        });
    }

    /**
     * Sends the identity papers for review: the ID card and driving licence photos (Base64, ""
     * keeps the stored one) and the registered city; posts UpdataApproveInfoEvent (TAG_USER_INFO).
     */
    public void requestUpdateUserInfo(String idCardPhoto, String licencePhoto, String version,
                                      String registeredAddressCode) {
        // The four leading fields are sent as "" and only the photos, the version and the city
        // code carry values.
        send(new V5_UpdateUserInfoParams("", "", "", "", idCardPhoto, licencePhoto, version, registeredAddressCode),
                updateHandler(TAG_USER_INFO));
    }

    /**
     * The two submit requests share this handler; the tag, TAG_APPROVE or TAG_USER_INFO, is the
     * only way a subscriber can tell which submit a UpdataApproveInfoEvent answers.
     */
    private JsonHttpResponseHandler<UpdataApproveInfoResponse> updateHandler(final String tag) {
        return new JsonHttpResponseHandler<UpdataApproveInfoResponse>() {
            @Override
            public Class<UpdataApproveInfoResponse> getResponseClazz() {
                return UpdataApproveInfoResponse.class;
            }

            @Override
            public void onSuccessParsed(UpdataApproveInfoResponse response, String responseString, String destination) {
                dismissProgress();
                postEvent(new UpdataApproveInfoEvent(true, response.getErrorMsg(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                postFailure(type, destination, response, statusCode,
                        new UpdataApproveInfoEvent(false, "提交失败,请稍后重试", tag));
            }
        };
    }

    /** Sends the user's feedback; posts FeedbackEvent. */
    public void requestFeedback(String content) {
        // Feedback uses the plain BaseResponse, so the success event carries only the server's
        // message.
        send(new FeedbackParams(content), new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                dismissProgress();
                postEvent(new FeedbackEvent(true, response.getErrorMsg()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                dismissProgress();
                postFailure(type, destination, response, statusCode, new FeedbackEvent(false, "提交失败,请稍后重试"));
            }
        });
    }

    /**
     * Every request of this class goes through here, so the progress rule is in one place; T ties
     * the handler to the response class it parses.
     */
    private <T extends BaseResponse> void send(CommonParams params, JsonHttpResponseHandler<T> handler) {
        if (isShowProgress) {
            showProgress();
        }
        // The request is sent right after the dialog appears, and no other step happens in
        // between.
        new CommonRequest(mContext, params).request(handler);
    }
}
