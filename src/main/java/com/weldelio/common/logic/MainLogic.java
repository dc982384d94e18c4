package com.weldelio.common.logic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.base.BaseLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.event.LoginEvent;
import com.weldelio.common.model.event.ResetPasswordEvent;
import com.weldelio.common.model.event.SendCheckCodeEvent;
import com.weldelio.common.model.event.SendVoiceEvent;
import com.weldelio.common.model.event.V3_ClipImageViewEvent;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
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
import com.weldelio.common.utils.FileUtils;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.PhoneValidator;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.WalletLoginResult;

import java.io.File;

/**
 * Login, check codes and password reset for the login, register and forgot-password screens;
 * results go out as LoginEvent, SendCheckCodeEvent, SendVoiceEvent and ResetPasswordEvent with
 * the caller's tag. Also the picture helpers of the screens that upload photos: the camera (its
 * file in currentPicPath), the album, the clip step and the full-size view of a stored picture.
 */
public class MainLogic extends BaseLogic {
    public static final String TAG_RESET_PWD_CHECK_CODE = "TAG_RESET_PWD_CHECK_CODE";
    public static final String TAG_RESET_PWD_SEND_VOICE = "TAG_RESET_PWD_SEND_VOICE";
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 16;
    /** Request code of the camera and the album; the screens tell them apart themselves. */
    private static final int REQUEST_PICTURE = 0;

    /** The file the camera writes the last photo asked for by jumpToCameraGetPic into. */
    public String currentPicPath;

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
                WalletCMemoryData.setLoginResult(new WalletLoginResult(result.getUserId(), result.getHeadURL()));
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

    /**
     * Opens the camera for a photo written to a new file in the camera folder (currentPicPath);
     * the screen gets RESULT_OK in onActivityResult. The Context must be an Activity.
     */
    public void jumpToCameraGetPic() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toaster.showLongToast("没有安装SD卡，无法拍照!");
            return;
        }
        currentPicPath = PathHelper.camera() + "/pic_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(currentPicPath)));
        ((Activity) mContext).startActivityForResult(intent, REQUEST_PICTURE);
    }

    /** Opens the album for a picture; the screen gets its Uri in onActivityResult's data. */
    public void getImageFromCamera() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        ((Activity) mContext).startActivityForResult(intent, REQUEST_PICTURE);
    }

    /**
     * The clip step of a photo: the app has no clip screen, so the photo is taken as it is and
     * handed back at once as V3_ClipImageViewEvent with the screen's tag.
     */
    public void openClipImageViewActivity(Activity activity, String filePath, String tag) {
        postEvent(new V3_ClipImageViewEvent(tag, filePath));
    }

    /**
     * Shows the stored picture the key names over the whole screen (the copy in the pictures
     * folder when there is one, else the one shown from the server); a tap closes it.
     */
    public void showbigimage(String key) {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String local = PathHelper.externalMD5Pictures() + "/" + key;
        if (FileUtils.isFileExist(local)) {
            UILController.displayImage("file:///" + local, image);
        } else if (!UILController.displayImageByKey(key, image)) {
            Toaster.showShortToast("图片加载失败");
            return;
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }
}
