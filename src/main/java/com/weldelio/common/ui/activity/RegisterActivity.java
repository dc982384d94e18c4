/*
 * Collects a mobile, an SMS check code and a password, checks them locally, and sends them with
 * the push token, role and city in one register request. Asking for a code starts the button's
 * countdown at once. The SendCheckCodeEvent that answers it, matched by TAG_REGISTER_CHECK_CODE,
 * shows the server's message and stops the countdown on failure so the user can ask again. On
 * success the session id is read from the raw reply and the screen is replaced by the truck step.
 * On failure a toast explains why and the form stays filled.
 */
package com.weldelio.common.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.event.SendCheckCodeEvent;
import com.weldelio.common.net.handler.JsonHttpResponseHandler;
import com.weldelio.common.net.request.CommonRequest;
import com.weldelio.common.net.request.params.RegisterParams;
import com.weldelio.common.net.request.params.SendCheckCodeParams;
import com.weldelio.common.net.response.RegisterResponse;
import com.weldelio.common.net.response.base.BaseResponse;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.CountDownButton;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.PhoneValidator;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.ui.activity.V5_ApproveTruckActivity;

/**
 * Registers a new user with a mobile number, its SMS check code and a password
 * (userCommand.register), then goes on to the truck approval step (V5_ApproveTruckActivity with
 * isRegister, mobile and pwd), which adds a truck or skips it and logs the new user in.
 */
public class RegisterActivity extends AutoTitleBarActivity implements View.OnClickListener {
    /**
     * Tag given to the check-code request and compared in onEventMainThread, so events from check
     * codes requested by other screens are ignored here.
     */
    public static final String TAG_REGISTER_CHECK_CODE = "TAG_REGISTER_CHECK_CODE";
    private EditText etMobile;
    private EditText etCheckCode;
    private EditText etPwd;
    private CountDownButton btnGetCheckCode;
    private MainLogic mLogic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER_USER : TitleBar.Theme.SHIPPER_USER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setTitle("注册").setMode(TitleBar.Mode.BACK_TITLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new MainLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        etMobile = (EditText) findViewById(R.id.et_register_mobile);
        etCheckCode = (EditText) findViewById(R.id.et_register_check_code);
        etPwd = (EditText) findViewById(R.id.et_register_pwd);
        btnGetCheckCode = (CountDownButton) findViewById(R.id.btn_register_get_check_code);
        btnGetCheckCode.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_register)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register_get_check_code) {
            if (checkMobile()) {
                // The countdown starts before the request goes out and is stopped only by a
                // failure event or by onDestroy.
                btnGetCheckCode.startCountDown();
                mLogic.requestCheckCode(mobile(), SendCheckCodeParams.TYPE_REGISTER, TAG_REGISTER_CHECK_CODE);
            }
        } else if (v.getId() == R.id.btn_register) {
            register();
        }
    }

    private String mobile() {
        return etMobile.getText().toString().trim();
    }

    private boolean checkMobile() {
        // A blank number gets a toast, while a non-blank but malformed one gets the fuller dialog
        // instead.
        if (StringUtils.isBlank(mobile())) {
            Toaster.showShortToast("请输入11位手机号");
            return false;
        }
        if (!PhoneValidator.validateMobile(mobile())) {
            CommonUtils.showCorrectPhoneDialog(this, CMemoryData.isDriver());
            return false;
        }
        return true;
    }

    private void register() {
        if (!checkMobile()) {
            return;
        }
        final String checkCode = etCheckCode.getText().toString().trim();
        // Only the length is checked: "12345" or "1234567" is refused, while any six characters
        // pass and are left for the server to judge.
        if (checkCode.length() != 6) {
            Toaster.showShortToast("您输入的验证码错误，请重新输入");
            return;
        }
        String pwdResult = mLogic.validatePassword(etPwd);
        // validatePassword returns an error text when the password is unacceptable and a blank one
        // when it passes. On error the field is emptied so the user types the password again.
        if (StringUtils.isNotBlank(pwdResult)) {
            etPwd.setText("");
            Toaster.showShortToast(pwdResult);
            return;
        }
        final String mobile = mobile();
        // Unlike the mobile and the code, the password is not trimmed, so any spaces the user
        // typed are kept and sent as entered.
        final String password = etPwd.getText().toString();
        RegisterParams params = new RegisterParams();
        RegisterParams.ParamsContent content = params.getParameter();
        content.setMobile(mobile);
        content.setCheckCode(checkCode);
        content.setPassword(password);
        content.setMsgPushToken(CMemoryData.getJDeviceToken());
        // "1" registers a driver and "2" a shipper, following the role the app is running as.
        content.setUserType(CMemoryData.isDriver() ? "1" : "2");
        content.setRegisteredCityId(AreaDataDict.getThirdCityIdOrSecondCityId());
        mLogic.showProgress("正在注册...");
        new CommonRequest(this, params).request(new JsonHttpResponseHandler<RegisterResponse>() {
            @Override
            public Class<RegisterResponse> getResponseClazz() {
                return RegisterResponse.class;
            }

            @Override
            public void onSuccessParsed(RegisterResponse response, String responseString, String destination) {
                // The progress shown before the request is dismissed on both the success path and
                // the failure path.
                mLogic.dismissProgress();
                // The reply also carries the new user's session (not a field of RegisterResponse), with
                // which the truck approval step adds a truck before it logs the user in.
                JsonElement session = JsonParser.parseString(responseString).getAsJsonObject()
                        .getAsJsonObject("result").get("sessionId");
                // get returns null when sessionId is missing, and in that case no session is
                // stored before the truck step opens.
                if (session != null) {
                    CMemoryData.setSessionId(session.getAsString());
                }
                Toaster.showShortToast("注册成功");
                // The truck step receives the plain mobile and password. finish then removes this
                // screen so Back does not return to a form already used.
                startActivity(new Intent(RegisterActivity.this, V5_ApproveTruckActivity.class)
                        .putExtra(V5_ApproveTruckActivity.ISREGISTER, true)
                        .putExtra("mobile", mobile)
                        .putExtra("pwd", password));
                finish();
            }

            @Override
            public void onGlobalFailure(FailureType type, String destination, BaseResponse response, int statusCode) {
                mLogic.dismissProgress();
                // PARSE_SUCCESS_BUT_WRONG_RESULT means the server answered with an error of its
                // own, so its errorMsg is shown. Other failure types get a message built from the
                // destination and the HTTP status.
                if (type == FailureType.PARSE_SUCCESS_BUT_WRONG_RESULT) {
                    Toaster.showLongToast(response.getErrorMsg());
                } else {
                    Toaster.showLongToast(mLogic.getMsg(destination, statusCode));
                }
            }
        });
    }

    public void onEventMainThread(SendCheckCodeEvent e) {
        if (TAG_REGISTER_CHECK_CODE.equals(e.getTag())) {
            Toaster.showLongToast(e.getMsg());
            if (!e.isSuccess()) {
                btnGetCheckCode.stopCountDown();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any countdown still running when the screen goes away.
        btnGetCheckCode.stopCountDown();
        super.onDestroy();
    }
}
