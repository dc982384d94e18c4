package com.weldelio.common.logic;

import android.app.Activity;
import android.widget.EditText;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.event.LoginEvent;
import com.weldelio.common.model.event.ResetPasswordEvent;
import com.weldelio.common.model.event.SendCheckCodeEvent;
import com.weldelio.common.model.event.SendVoiceEvent;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
import com.weldelio.common.model.event.base.BaseEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.LoginParams;
import com.weldelio.common.net.request.params.ResetPasswordParams;
import com.weldelio.common.net.request.params.SendCheckCodeParams;
import com.weldelio.common.net.request.params.SendVoiceParams;
import com.weldelio.common.net.request.params.V3_UserCommandHomeParams;
import com.weldelio.common.net.response.LoginResponse;
import com.weldelio.common.net.response.RefreshHomeResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.PhoneValidator;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * Login, check codes and password reset for the login, register and forgot-password screens;
 * results go out as LoginEvent, SendCheckCodeEvent, SendVoiceEvent and ResetPasswordEvent with
 * the caller's tag.
 */
public class MainLogic extends BaseLogic {
    public static final String TAG_RESET_PWD_CHECK_CODE = "TAG_RESET_PWD_CHECK_CODE";
    public static final String TAG_RESET_PWD_SEND_VOICE = "TAG_RESET_PWD_SEND_VOICE";
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 16;

    public MainLogic(Activity activity) {
        super(activity);
    }

    /**
     * Checks a login form before sending it: the mobile first (a toast when empty, a dialog when
     * malformed), then the password (type "1", 6 to 16 characters) or the check code (type "2",
     * 6 characters).
     */
    public boolean checkLoginInfoCorrect(Activity activity, String userName, String pwd, String loginType) {
        if (StringUtils.isBlank(userName)) {
            Toaster.showShortToast("请输入11位手机号");
            return false;
        }
        if (!PhoneValidator.validateMobile(userName)) {
            CommonUtils.showCorrectPhoneDialog(activity, CMemoryData.isDriver());
            return false;
        }
        if ("2".equals(loginType)) {
            if (pwd == null || pwd.length() != 6) {
                Toaster.showShortToast("您输入的验证码错误，请重新输入");
                return false;
            }
            return true;
        }
        String pwdResult = validatePassword(pwd);
        if (StringUtils.isNotBlank(pwdResult)) {
            Toaster.showShortToast(pwdResult);
            return false;
        }
        return true;
    }

    /** "" when the field holds an acceptable password, otherwise the message to show. */
    public String validatePassword(EditText etPwd) {
        return validatePassword(etPwd.getText().toString());
    }

    private String validatePassword(String pwd) {
        if (StringUtils.isBlank(pwd)) {
            return "请输入密码";
        }
        if (pwd.length() < PASSWORD_MIN || pwd.length() > PASSWORD_MAX) {
            return "请输入6-16位密码";
        }
        return "";
    }

    public void saveUserName(String userName) {
        CPersisData.setUserName(userName);
    }

    public void savePassword(String password) {
        CPersisData.setPassword(password);
    }

    public void saveLoginType(String loginType) {
        CPersisData.setLogintype(loginType);
    }

    /** Logs in; on success the session and the user are kept before LoginEvent goes out. */
    public void requestLogin(String mobile, String pwd, String deviceToken, String loginType, final String tag,
                             String address, String isAuto) {
        showProgress("正在登录...");
        LoginParams params = new LoginParams(mobile, pwd, deviceToken, loginType, address,
                AreaDataDict.getCurr560CityId(), isAuto);
        new CommonRequest(mContext, params).request(new JsonHttpResponseHandler<LoginResponse>() {
            @Override
            public Class<LoginResponse> getResponseClazz() {
                return LoginResponse.class;
            }

            @Override
            public void onSuccessParsed(LoginResponse response, String responseString, String destination) {
                LoginResult result = response.getResult();
                CMemoryData.setSessionId(result.getSessionId());
                CMemoryData.setLoginResult(result);
                CPersisData.setUserID(result.getUserId());
                postEvent(new LoginEvent(true, null, response.getErrorMsg(), tag, result.getTruckStatus()));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                postFailure(type, destination, response, statusCode,
                        new LoginEvent(false, null, "登录失败，请稍后重试", tag, null));
            }
        });
    }

    /**
     * The user home check: asks for the user's approval status and posts it as
     * V3_GetUserInfoEvent with the caller's tag (status "" when the check failed).
     */
    public void doUserCommandHome(final String tag) {
        new CommonRequest(mContext, new V3_UserCommandHomeParams()).request(new JsonHttpResponseHandler<RefreshHomeResponse>() {
            @Override
            public Class<RefreshHomeResponse> getResponseClazz() {
                return RefreshHomeResponse.class;
            }

            @Override
            public void onSuccessParsed(RefreshHomeResponse response, String responseString, String destination) {
                String status = response.getResult().getUserStatus();
                CPersisData.setLoginUserStatus(status);
                postEvent(new V3_GetUserInfoEvent(true, response.getErrorMsg(), tag, status));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                postFailure(type, destination, response, statusCode,
                        new V3_GetUserInfoEvent(false, "获取用户信息失败,请稍后重试", tag, ""));
            }
        });
    }

    /** Sends an SMS check code; type is SendCheckCodeParams.TYPE_*. */
    public void requestCheckCode(String mobile, String type, final String tag) {
        new CommonRequest(mContext, new SendCheckCodeParams(mobile, type)).request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                postEvent(new SendCheckCodeEvent(true, null, response.getErrorMsg(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                postFailure(type, destination, response, statusCode,
                        new SendCheckCodeEvent(false, null, "验证码发送失败,请稍后重试", tag));
            }
        });
    }

    /** Has the check code read out by a phone call; type is SendVoiceParams.TYPE_*. */
    public void requestVoice(String mobile, String type, final String tag) {
        new CommonRequest(mContext, new SendVoiceParams(mobile, type)).request(new JsonHttpResponseHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClazz() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                postEvent(new SendVoiceEvent(true, null, response.getErrorMsg(), tag));
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                postFailure(type, destination, response, statusCode,
                        new SendVoiceEvent(false, null, "语音验证码发送失败,请稍后重试", tag));
            }
        });
    }

    /** Sets a new password for the mobile, proven by its check code. */
    public void requestResetPassword(String mobile, String password, String checkCode) {
        showProgress("正在提交...");
        new CommonRequest(mContext, new ResetPasswordParams(mobile, password, checkCode))
                .request(new JsonHttpResponseHandler<BaseResponse>() {
                    @Override
                    public Class<BaseResponse> getResponseClazz() {
                        return BaseResponse.class;
                    }

                    @Override
                    public void onSuccessParsed(BaseResponse response, String responseString, String destination) {
                        postEvent(new ResetPasswordEvent(true, null, response.getErrorMsg(), null));
                    }

                    @Override
                    public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                        postFailure(type, destination, response, statusCode,
                                new ResetPasswordEvent(false, null, "密码重置失败,请稍后重试", null));
                    }
                });
    }

    /** A refused request carries the server's code and message; any other failure the given text. */
    private void postFailure(JsonHttpResponseHandler.FailureType type, String destination, BaseResponse response,
                             int statusCode, BaseEvent event) {
        switch (type) {
            case PARSE_SUCCESS_BUT_WRONG_RESULT:
                event.setMsgId(response.getErrorCode());
                event.setMsg(response.getErrorMsg());
                break;
            case REQUEST_FAILURE:
                event.setMsg(getMsg(destination, statusCode));
                postEvent(true, "", destination);
                break;
            default:
                break;
        }
        postEvent(event);
    }
}
