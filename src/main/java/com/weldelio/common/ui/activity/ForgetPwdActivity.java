/*
 * Drives a password-recovery screen: the user enters a phone number, requests an SMS or voice
 * verification code, types a new password and submits a reset. Text watchers on the phone and
 * password fields switch the code and confirm buttons between enabled and disabled styles, picking
 * driver or shipper drawables from CMemoryData.isDriver(). Clicks are routed through onClick to
 * validation helpers, which then fire MainLogic requests tagged with the reset-password tags.
 * Results arrive through the onEventMainThread overloads, which show the server message and start
 * or stop the countdown, clear a rejected field, or close the screen on success.
 */
package com.weldelio.common.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.model.event.ResetPasswordEvent;
import com.weldelio.common.model.event.SendCheckCodeEvent;
import com.weldelio.common.model.event.SendVoiceEvent;
import com.weldelio.common.model.extra.ToForgetPwdPhoneExtra;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.CountDownButton;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.PhoneValidator;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * Acts as its own click listener for every tappable view, so onClick must dispatch on view id.
 */
public class ForgetPwdActivity extends AutoTitleBarActivity implements View.OnClickListener {

    private EditText etMobileNum;
    private EditText etVerifyCode;
    private EditText etPwd;
    private EditText etAgainPwd;
    private CountDownButton btnGetVerifyCode;
    private Button btnConfirm;

    private MainLogic mLogic;
    private TextView tv_ma;
    private ImageView iv_clear_phone, iv_clear_ma, iv_clear_pwd;


    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        // The same driver/shipper flag is read again throughout the class to pick colours and
        // drawables, so both themes stay consistent with the title bar.
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER_USER : TitleBar.Theme.SHIPPER_USER;
    }

    @Override
    protected void initTitleBar() {
        // The right image in the title bar is what triggers onDefaultRightClicked below.
        getTitleBar().setTitle("密码找回").setMode(TitleBar.Mode.BACK_TITLE_RIMG).setRightImg(R.drawable.forgetpwd_call);
    }

    /**
     * Kept as a field so the anonymous listener can reach the dialog it belongs to and call
     * toggleShow on it.
     */
    AutoDialog sendVoiceDialog;

    @Override
    public void onDefaultRightClicked() {
        // Shows the call-confirmation dialog, passing this activity's class name, before the base
        // class handles the click.
        CommonUtils.showCallPhoneConfirmDialog222(this, null, null, "", this.getClass().getName(), "2");
        super.onDefaultRightClicked();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    protected void initData() {
        super.initData();
        // Every request call and every tag comparison in the event handlers goes through this
        // instance.
        mLogic = new MainLogic(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_ma = (TextView) findViewById(R.id.tv_ma);
        etMobileNum = (EditText) findViewById(R.id.et_input_mobile);
        etVerifyCode = (EditText) findViewById(R.id.et_input_verify_code);
        etPwd = (EditText) findViewById(R.id.et_input_pwd);
        etAgainPwd = (EditText) findViewById(R.id.et_input_again_pwd);

        btnGetVerifyCode = (CountDownButton) findViewById(R.id.btn_get_verify_code);
        btnGetVerifyCode.setOnClickListener(this);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        tv_ma.setOnClickListener(this);
        // Only the shipper theme gets its disabled-looking drawables set here; the driver theme
        // keeps whatever the layout declares until a watcher fires.
        if (!CMemoryData.isDriver()) {
            btnConfirm.setBackgroundResource(R.drawable.v2_shipper_btn_border_backgroud_no);
            btnConfirm.setTextColor(getResources().getColor(R.color.white));
            btnGetVerifyCode.setBackgroundResource(R.drawable.v2_btn_ground_verifycode_no);
            tv_ma.setTextColor(getResources().getColor(R.color.shipper_color));
        }
        iv_clear_phone = (ImageView) findViewById(R.id.iv_clear_phone);
        iv_clear_phone.setOnClickListener(this);
        iv_clear_ma = (ImageView) findViewById(R.id.iv_clear_ma);
        iv_clear_ma.setOnClickListener(this);
        iv_clear_pwd = (ImageView) findViewById(R.id.iv_clear_pwd);
        iv_clear_pwd.setOnClickListener(this);
        // 手机号满11位且已输入密码时才可以确认
        etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown whenever the field holds at least one character and
                // hidden when it is empty.
                if (etMobileNum.getText().length() >= 1) {
                    iv_clear_phone.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_phone.setVisibility(View.GONE);
                }
                // Only the length is checked here, not the format. "1380013800" (10 characters)
                // keeps the button disabled, while 11 characters enable it even if the number is
                // invalid, which checkMobileCorrect catches on click.
                if (etMobileNum.getText().length() >= 11) {
                    btnGetVerifyCode.setEnabled(true);
                    if (!CMemoryData.isDriver()) {
                        btnGetVerifyCode.setBackgroundResource(R.drawable.v2_btn_ground_shipper);
                    } else {
                        btnGetVerifyCode.setBackgroundResource(R.drawable.v2_btn_round);
                    }

                } else {
                    btnGetVerifyCode.setEnabled(false);
                    if (!CMemoryData.isDriver()) {
                        btnGetVerifyCode.setBackgroundResource(R.drawable.v2_btn_ground_verifycode_no);
                    } else {
                        btnGetVerifyCode.setBackgroundResource(R.drawable.v2_btn_round_no);
                    }

                }
                // This confirm-button rule is repeated in the password watcher, so editing either
                // field re-evaluates it. The verification code is not part of the rule and is only
                // checked on submit.
                if (etMobileNum.getText().length() >= 11 && etPwd.getText().toString().length() > 0) {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(getResources().getColor(R.color.white));
                    if (!CMemoryData.isDriver()) {
                        btnConfirm.setBackgroundResource(R.drawable.v2_shipper_btn_border_backgroud);
                    } else {
                        btnConfirm.setBackgroundResource(R.drawable.v2_btn_border_backgroud);
                    }

                } else {
                    btnConfirm.setEnabled(false);
                    btnConfirm.setTextColor(getResources().getColor(R.color.white));
                    if (!CMemoryData.isDriver()) {
                        btnConfirm.setBackgroundResource(R.drawable.v2_shipper_btn_border_backgroud_no);
                    } else {
                        btnConfirm.setBackgroundResource(R.drawable.v2_btn_border_backgroudno);

                    }

                }
            }
        });
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field only toggles its clear icon and affects no button state.
                if (etVerifyCode.getText().length() >= 1) {
                    iv_clear_ma.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_ma.setVisibility(View.GONE);
                }
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPwd.getText().length() >= 1) {
                    iv_clear_pwd.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_pwd.setVisibility(View.GONE);
                }
                // Same rule as in the phone watcher: at least 11 phone characters and a non-empty
                // password.
                if (etMobileNum.getText().length() >= 11 && etPwd.getText().toString().length() > 0) {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(getResources().getColor(R.color.white));
                    if (!CMemoryData.isDriver()) {
                        btnConfirm.setBackgroundResource(R.drawable.v2_shipper_btn_border_backgroud);
                    } else {
                        btnConfirm.setBackgroundResource(R.drawable.v2_btn_border_backgroud);
                    }

                } else {
                    btnConfirm.setEnabled(false);
                    btnConfirm.setTextColor(getResources().getColor(R.color.white));
                    if (!CMemoryData.isDriver()) {
                        btnConfirm.setBackgroundResource(R.drawable.v2_shipper_btn_border_backgroud_no);
                    } else {
                        btnConfirm.setBackgroundResource(R.drawable.v2_btn_border_backgroudno);
                    }

                }
            }
        });
        // Pre-fills the phone number passed by the caller and puts the cursor at its end. Setting
        // the text runs the phone watcher, so the button states match the pre-filled value; a null
        // mobile leaves the field empty.
        ToForgetPwdPhoneExtra extra = getIntentExtra(ToForgetPwdPhoneExtra.getExtraName());
        if (extra != null) {
            if (extra.getMobile() == null) {
                etMobileNum.setText("");
            } else {
                String phoneStr = extra.getMobile();
                etMobileNum.setText(phoneStr);
                etMobileNum.setSelection(phoneStr.length());
            }

        }
    }

    /**
     * Only events carrying the reset-password check-code tag are handled. On failure the countdown
     * that sendCheckCode started before sending the request is stopped, so the user can ask again.
     */
    public void onEventMainThread(SendCheckCodeEvent e) {
        String tag = e.getTag();

        if (tag.equals(mLogic.TAG_RESET_PWD_CHECK_CODE)) {
            Toaster.showLongToast(e.getMsg());
            if (!e.isSuccess()) {
                btnGetVerifyCode.stopCountDown();
            }
        }
    }

    public void onEventMainThread(ResetPasswordEvent e) {
        // The progress indicator is dismissed first, whatever the outcome, before the message is
        // shown.
        mLogic.dismissProgress("");
        Toaster.showLongToast(e.getMsg());
        if (e.isSuccess()) {
            finish();
        } else {
            // On failure only the field named by the error id is cleared: the password for a wrong
            // password, the code for a wrong code. Any other id leaves both fields as they are.
            if (!StringUtils.isBlank(e.getMsgId())) {
                if (e.getMsgId().equals(CConstants.ErrorCode.PASSWORD_WRONG)) {
                    etPwd.setText("");
                }
                if (e.getMsgId().equals(CConstants.ErrorCode.MA_WRONG)) {
                    etVerifyCode.setText("");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The three clear icons only empty their fields; the watchers then hide the icons and
        // update the buttons.
        int id = v.getId();
        if (id == R.id.btn_get_verify_code) {
            sendCheckCode();
        } else if (id == R.id.btn_confirm) {
            resetPassword();
        } else if (id == R.id.iv_clear_phone) {
            etMobileNum.setText("");
        } else if (id == R.id.iv_clear_ma) {
            etVerifyCode.setText("");
        } else if (id == R.id.iv_clear_pwd) {
            etPwd.setText("");
        } else if (id == R.id.tv_ma) {
            // A voice code may only be requested while the code button still shows its idle label,
            // meaning no countdown is running; otherwise a wait message is shown.
            if (btnGetVerifyCode.getText().toString().equals("获取验证码")) {
                sendVoiceDialog = CommonUtils.showBothConfirmDialog(this, null,
                        "是否尝试语音验证？",
                        new AutoDialog.OnBothConfirmListener() {
                            @Override
                            public void onRightClick() {
                                // The voice request is sent first and the dialog is then hidden;
                                // the left button only hides it.
                                doSendVoice();
                                sendVoiceDialog.toggleShow();
                            }

                            @Override
                            public void onLeftClick() {
                                sendVoiceDialog.toggleShow();
                            }
                        });
                if (!CMemoryData.isDriver()) {
                    sendVoiceDialog.setRightTextColor(getResources().getColor(R.color.shippercolors));
                }
            } else {
                Toaster.showShortToast("等待验证码中，请耐心等待！");
            }
        }
    }
    /**
     * Unlike the SMS path, the countdown here starts only after the server confirms success.
     */
    public void onEventMainThread(SendVoiceEvent e) {
        String tag = e.getTag();
        if (tag.equals(mLogic.TAG_RESET_PWD_SEND_VOICE)) {
            Toaster.showLongToast(e.getMsg());
            if (e.isSuccess()) {
                btnGetVerifyCode.startCountDown();
            }
        }
    }
    /**
     * The phone is read before validation, and nothing is sent unless checkMobileCorrect passes.
     */
    private void doSendVoice(){
        String phone = etMobileNum.getText().toString();
        if (checkMobileCorrect()) {
            mLogic.requestVoice(phone, "2", mLogic.TAG_RESET_PWD_SEND_VOICE);
        }
    }

    /**
     * An empty field gets a toast, a badly formed number gets the correct-phone dialog, and only a
     * number that PhoneValidator accepts returns true.
     */
    private boolean checkMobileCorrect() {
        if (etMobileNum.getText().toString().equals("")) {
            Toaster.showShortToast("请输入11位手机号");
        } else if (!PhoneValidator.validateMobile(etMobileNum.getText().toString())) {
            CommonUtils.showCorrectPhoneDialog(this, CMemoryData.isDriver());
        } else {
            return true;
        }
        return false;
    }

    /**
     * 检查信息是否正确：先验证手机号，再验证验证码，再验证密码
     */
    private boolean checkFillInfoCorrect() {
        if (checkMobileCorrect()) {
            // The code must be non-blank and exactly 6 characters long. For example, "12345" is
            // rejected and the field is cleared before the toast.
            if (StringUtils.isBlank(etVerifyCode.getText().toString()) || etVerifyCode.getText().toString().length() != 6) {
                etVerifyCode.setText("");
                Toaster.showShortToast("您输入的验证码错误，请重新输入");
                return false;
            }

            // validatePassword returns a blank string when the password is acceptable, or
            // otherwise the message to show, in which case the password field is cleared.
            String pwdResult = mLogic.validatePassword(etPwd);
            if (StringUtils.isBlank(pwdResult)) {
                return true;
            }
            etPwd.setText("");
            Toaster.showShortToast(pwdResult);
        }

        return false;
    }

    /**
     * 重置密码
     */
    public void resetPassword() {
        // The request is sent with the phone, password and code exactly as typed, only after all
        // three checks pass.
        if (checkFillInfoCorrect()) {
            mLogic.requestResetPassword(etMobileNum.getText().toString(), etPwd.getText().toString(), etVerifyCode.getText().toString());
        }
    }


    /**
     * 点击发送验证码
     */
    public void sendCheckCode() {
        // Comparing the label with its idle text blocks repeat requests while the countdown is
        // running.
        if (btnGetVerifyCode.getText().toString().equals("获取验证码")) {
            String mobile = etMobileNum.getText().toString();
            if (checkMobileCorrect()) {
                // The countdown starts before the request is sent; a failed SendCheckCodeEvent
                // stops it again.
                btnGetVerifyCode.startCountDown();
                mLogic.requestCheckCode(mobile, "2", mLogic.TAG_RESET_PWD_CHECK_CODE);
            }
        }
    }
}
