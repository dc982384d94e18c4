/*
 * Drives a two-page login screen: page 0 signs in with username and password, page 1 with username
 * and a requested verification code, sent normally or by voice. The tab RadioGroup and the
 * ViewPager mirror each other, guarded by two flags, and loginType records which page is active.
 * initData reads the launch reason from a LoginExtra and builds both pages; initViews restores the
 * stored username and password and may log in at once. doLogin sends requestLogin through
 * MainLogic, and the onEventMainThread handlers react to the login, code, voice and push-token
 * replies.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.obsalor.mes.JpushController;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.logic.BackGroundLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.event.GetDeviceTokenEvent;
import com.weldelio.common.model.event.LoginEvent;
import com.weldelio.common.model.event.SendCheckCodeEvent;
import com.weldelio.common.model.event.SendVoiceEvent;
import com.weldelio.common.model.extra.LoginExtra;
import com.weldelio.common.model.extra.ToForgetPwdPhoneExtra;
import com.weldelio.common.ui.activity.ForgetPwdActivity;
import com.weldelio.common.ui.activity.RegisterActivity;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.CountDownButton;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PhoneValidator;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.DriverApp;
import com.weldelio.crediblenumber.R;

import java.util.ArrayList;

/**
 * initViews depends on initData having run first, because every page view it touches is created in
 * initViewpager.
 */
public class V3_LoginActivity extends BaseActivity {
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    @InjectView(R.id.rg_tabs_login)
    RadioGroup rgTab;
    //登录选项卡
    @InjectView(R.id.rb_loginpwd)
    RadioButton rb_loginpwd;
    @InjectView(R.id.rb_login_ma)
    RadioButton rb_login_ma;
    @InjectView(R.id.ll_logins)
    LinearLayout ll_logins;

    /**
     * Page fields with the _pwd suffix belong to the password page and those with _ma to the code
     * page; both pages share layout ids, so each field is looked up in its own inflated view.
     */
    private EditText etUsername_pwd, etUsername_ma;
    //防止选项卡切换和页面滑动互相触发
    private boolean isclikRadio, isMovePage;
    private LinearLayout llUserName_pwd, llUserName_ma;
    private EditText et_login_pwd, et_login_ma;
    private Button btn_login_pwd, btn_login_ma;
    private TextView tv_forget_pwd_;
    private Button btn_quick_register_pwd, btn_quick_register_ma;//快速注册
    private ImageView iv_clear_phone_pwd, iv_clear_pwd, iv_clear_phone_ma, iv_clear_login_ma;
    /**
     * "1" means the password page is active and "2" the code page; doLogin uses it to choose which
     * field pair to send, and it is passed with the request and stored on success.
     */
    private String loginType = "1";
    private CountDownButton btn_get_verify_code_login;
    private TextView tv_send_voice;

    private BackGroundLogic mBackGroundLogic;
    private MainLogic mMainLogic;

    /**
     * Launch-reason flags, set in initData from the LoginExtra type; the else-if chain there sets
     * at most one of the four.
     */
    private boolean isSystemRecovery;//title:系统自动恢复

    private boolean isLogout;//退出得登录

    private boolean isSplashLogout;

    private boolean islogin_by_code;
    /**
     * Used only to post the delayed code request in login_by_codeGo; onDestroy removes anything
     * still pending.
     */
    private final Handler mHandler = new Handler();
    /**
     * Holds the two inflated pages in pager order: index 0 is the password page, index 1 the code
     * page.
     */
    ArrayList<View> viewContainter = new ArrayList<View>();
    public String TAG = getClass().getName();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driver_login_viewpage;
    }

    @Override
    protected void initData() {
        super.initData();
        mMainLogic = new MainLogic(this);
        mBackGroundLogic = new BackGroundLogic(this);
        LoginExtra loginExtra = (LoginExtra) getIntentExtra(LoginExtra.getExtraName());
        if (loginExtra != null) {
            LoginExtra.Type type = loginExtra.getType();
            if (LoginExtra.Type.SYSTEM_RECOVERY == type) {
                isSystemRecovery = true;
            } else if (LoginExtra.Type.LOG_OUT == type) {
                isLogout = true;
            } else if (LoginExtra.Type.SPLASH_LOGINFAIL == type) {
                isSplashLogout = true;
            } else if (LoginExtra.Type.LOG_BY_CODE == type) {
                islogin_by_code = true;

            }
        }
        if (isSplashLogout) {
            CPersisData.setIsAutoLogin(CPersisData.getUserName(), false);
            CPersisData.setIsRemember(CPersisData.getUserName(), false);
        }

        initViewpager();

    }

    /**
     * Both pages are inflated once, without a parent, and kept for the activity's lifetime. Their
     * click targets all share mOnClickListener, which tells them apart by identity.
     */
    private void initViewpager() {
        //加入viewpager滑动切换登录tab

        //密码登录
        View login_pwd_view = LayoutInflater.from(this).inflate(
                R.layout.item_login_pwd_viewpage, null);
        llUserName_pwd = (LinearLayout) login_pwd_view.findViewById(R.id.ll_user_name);
        etUsername_pwd = (EditText) login_pwd_view.findViewById(R.id.et_login_username);
        iv_clear_phone_pwd = (ImageView) login_pwd_view.findViewById(R.id.iv_clear_phone);
        iv_clear_phone_pwd.setOnClickListener(mOnClickListener);

        iv_clear_pwd = (ImageView) login_pwd_view.findViewById(R.id.iv_clear_pwd);
        iv_clear_pwd.setOnClickListener(mOnClickListener);

        btn_login_pwd = (Button) login_pwd_view.findViewById(R.id.btn_login);
        btn_login_pwd.setOnClickListener(mOnClickListener);

        et_login_pwd = (EditText) login_pwd_view.findViewById(R.id.et_login_pwd);
        tv_forget_pwd_ = (TextView) login_pwd_view.findViewById(R.id.tv_forget_pwd_);
        tv_forget_pwd_.setOnClickListener(mOnClickListener);
        btn_quick_register_pwd = (Button) login_pwd_view.findViewById(R.id.btn_quick_register3);
        btn_quick_register_pwd.setOnClickListener(mOnClickListener);
        //验证码登录
        View login_ma_view = LayoutInflater.from(this).inflate(
                R.layout.item_login_ma_viewpage, null);
        llUserName_ma = (LinearLayout) login_ma_view.findViewById(R.id.ll_user_name);
        etUsername_ma = (EditText) login_ma_view.findViewById(R.id.et_login_username);
        et_login_ma = (EditText) login_ma_view.findViewById(R.id.et_login_ma);
        iv_clear_phone_ma = (ImageView) login_ma_view.findViewById(R.id.iv_clear_phone);
        iv_clear_phone_ma.setOnClickListener(mOnClickListener);
        iv_clear_login_ma = (ImageView) login_ma_view.findViewById(R.id.iv_clear_login_ma);
        iv_clear_login_ma.setOnClickListener(mOnClickListener);

        btn_login_ma = (Button) login_ma_view.findViewById(R.id.btn_login);
        btn_login_ma.setOnClickListener(mOnClickListener);

        btn_get_verify_code_login = (CountDownButton) login_ma_view.findViewById(R.id.btn_get_verify_code_login);
        btn_get_verify_code_login.setOnClickListener(mOnClickListener);


        et_login_ma = (EditText) login_ma_view.findViewById(R.id.et_login_ma);

        btn_quick_register_ma = (Button) login_ma_view.findViewById(R.id.btn_quick_register3);
        btn_quick_register_ma.setOnClickListener(mOnClickListener);

        tv_send_voice = (TextView) login_ma_view.findViewById(R.id.tv_send_voice);
        tv_send_voice.setOnClickListener(mOnClickListener);

        viewContainter.add(login_pwd_view);
        viewContainter.add(login_ma_view);


        // The adapter never recreates pages: instantiateItem adds the stored View and returns it
        // as its key, and destroyItem only detaches it. Typed text therefore survives paging.
        viewpager.setAdapter(new PagerAdapter() {


            @Override
            public int getCount() {
                return viewContainter.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                ((ViewPager) container).removeView(viewContainter.get(position));

            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ((ViewPager) container).addView(viewContainter.get(position));

                return viewContainter.get(position);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // The key returned by instantiateItem is the page View itself, so identity
                // comparison is enough.
                return arg0 == arg1;
            }

            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }
        });
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // A tab click has already updated the tabs, so only the flag is cleared here. A
                // swipe updates the tabs and background, sets loginType and copies the username
                // across. For example, swiping to page 1 copies the password page's username into
                // the code page and puts the cursor at its end.
                if (isclikRadio) {
                    isclikRadio = false;
                } else {
                    isMovePage = true;
                    if (arg0 == 0) {
                        ll_logins.setBackgroundResource(R.drawable.pwdswith);
                        rb_loginpwd.setChecked(true);
                        rb_login_ma.setChecked(false);
                        loginType = "1";
                        etUsername_pwd.setText(etUsername_ma.getText().toString());
                        etUsername_pwd.setSelection(etUsername_pwd.getText().toString().length());

                    } else {
                        ll_logins.setBackgroundResource(R.drawable.maswiych);
                        rb_login_ma.setChecked(true);
                        rb_loginpwd.setChecked(false);
                        loginType = "2";
                        etUsername_ma.setText(etUsername_pwd.getText().toString());
                        etUsername_ma.setSelection(etUsername_ma.getText().toString().length());
                    }

                }


            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {


            }

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }
        });
    }

    @Override
    protected void initRequests() {
    }

    @Override
    protected void initViews() {
        // Mirror of the pager listener: a tab change caused by a swipe only clears isMovePage; a
        // real click sets isclikRadio, moves the pager, sets loginType and copies the username
        // across, with the cursor placed at its end.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (isMovePage) {
                    isMovePage = false;
                } else {
                    isclikRadio = true;
                    switch (checkedId) {
                        case R.id.rb_loginpwd:
                            ll_logins.setBackgroundResource(R.drawable.pwdswith);
                            viewpager.setCurrentItem(0);
                            loginType = "1";
                            etUsername_pwd.setText(etUsername_ma.getText().toString());
                            etUsername_pwd.setSelection(etUsername_pwd.getText().toString().length());
                            break;
                        case R.id.rb_login_ma:
                            viewpager.setCurrentItem(1);
                            loginType = "2";
                            ll_logins.setBackgroundResource(R.drawable.maswiych);
                            etUsername_ma.setText(etUsername_pwd.getText().toString());
                            etUsername_ma.setSelection(etUsername_ma.getText().toString().length());
                            break;
                        default:
                            break;
                    }
                }

            }
        });
        // A stored username fills both pages and enables the code button. The password is filled
        // only when the last stored login type is "1", because a code cannot be reused.
        String userName = CPersisData.getUserName();
        if (!StringUtils.isEmpty(userName)) {
            etUsername_pwd.setText(userName);
            etUsername_ma.setText(userName);
            iv_clear_phone_ma.setVisibility(View.VISIBLE);
            iv_clear_phone_pwd.setVisibility(View.VISIBLE);
            btn_get_verify_code_login.setEnabled(true);
            btn_get_verify_code_login.setBackgroundResource(R.drawable.v2_btn_round);
            String password = CPersisData.getPassword();
            boolean isRemember = CPersisData.getIsRemember(userName);
            boolean isAutoLogin = CPersisData.getIsAutoLogin(userName);
            if (isRemember && !StringUtils.isEmpty(password) && (!StringUtils.isBlank(CPersisData.getLogintype()) && CPersisData.getLogintype().equals("1"))) {
                et_login_pwd.setText(password);
            }



            // The else-if chain decides whether to log in at once. A logout only blocks auto login
            // when the account is remembered and has a password; otherwise the isAutoLogin branch
            // is still tried. This screen stores auto-login and remember as true only after a
            // password login.
            if (isLogout && isRemember && !StringUtils.isEmpty(password)) {
                if (!StringUtils.isBlank(CPersisData.getLogintype()) && CPersisData.getLogintype().equals("1")) {
                    et_login_pwd.setText(password);
                }
            } else if (isAutoLogin) {
                if (!StringUtils.isEmpty(password)) {
                    if (!StringUtils.isBlank(CPersisData.getLogintype()) && CPersisData.getLogintype().equals("1")) {
                        et_login_pwd.setText(password);
                    }
                    doLogin();
                }
            } else if (isSystemRecovery) {
                if (isRemember && !StringUtils.isEmpty(password)) {
                    if (!StringUtils.isBlank(CPersisData.getLogintype()) && CPersisData.getLogintype().equals("1")) {
                        et_login_pwd.setText(password);
                    }
                    doLogin();
                }
            }
        }

        // The four watchers keep the clear icons and buttons in step with the text. A login button
        // is enabled only when its page's username has at least 11 characters and its secret field
        // is non-empty: an 11-character username with a one-character password enables it, while a
        // 10-character username keeps it disabled.
        etUsername_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etUsername_pwd.getText().length() >= 1) {
                    iv_clear_phone_pwd.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_phone_pwd.setVisibility(View.GONE);
                }
                if (etUsername_pwd.getText().length() >= 11 && et_login_pwd.getText().toString().length() > 0) {
                    btn_login_pwd.setEnabled(true);
                    btn_login_pwd.setBackgroundResource(R.drawable.v2_btn_border_backgroud);
                    btn_login_pwd.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_login_pwd.setEnabled(false);
                    btn_login_pwd.setBackgroundResource(R.drawable.v2_btn_border_backgroudno);
                    btn_login_pwd.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });

        et_login_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_login_pwd.getText().length() >= 1) {
                    iv_clear_pwd.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_pwd.setVisibility(View.GONE);
                }
                if (etUsername_pwd.getText().length() >= 11 && et_login_pwd.getText().toString().length() > 0) {
                    btn_login_pwd.setEnabled(true);
                    btn_login_pwd.setBackgroundResource(R.drawable.v2_btn_border_backgroud);
                    btn_login_pwd.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_login_pwd.setEnabled(false);
                    btn_login_pwd.setBackgroundResource(R.drawable.v2_btn_border_backgroudno);
                    btn_login_pwd.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });

        etUsername_ma.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etUsername_ma.getText().length() >= 1) {
                    iv_clear_phone_ma.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_phone_ma.setVisibility(View.GONE);
                }
                // The code page also gates the code button on username length alone, so a code can
                // be requested before anything is typed in the code field.
                if (etUsername_ma.getText().length() >= 11) {
                    btn_get_verify_code_login.setEnabled(true);
                    btn_get_verify_code_login.setBackgroundResource(R.drawable.v2_btn_round);
                } else {
                    btn_get_verify_code_login.setEnabled(false);
                    btn_get_verify_code_login.setBackgroundResource(R.drawable.v2_btn_round_no);
                }

                if (etUsername_ma.getText().length() >= 11 && et_login_ma.getText().toString().length() > 0) {
                    btn_login_ma.setEnabled(true);
                    btn_login_ma.setBackgroundResource(R.drawable.v2_btn_border_backgroud);
                    btn_login_ma.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_login_ma.setEnabled(false);
                    btn_login_ma.setBackgroundResource(R.drawable.v2_btn_border_backgroudno);
                    btn_login_ma.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });

        et_login_ma.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_login_ma.getText().length() >= 1) {
                    iv_clear_login_ma.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_login_ma.setVisibility(View.GONE);
                }
                if (etUsername_ma.getText().length() >= 11 && et_login_ma.getText().toString().length() > 0) {
                    btn_login_ma.setEnabled(true);
                    btn_login_ma.setBackgroundResource(R.drawable.v2_btn_border_backgroud);
                    btn_login_ma.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_login_ma.setEnabled(false);
                    btn_login_ma.setBackgroundResource(R.drawable.v2_btn_border_backgroudno);
                    btn_login_ma.setTextColor(getResources().getColor(R.color.white));

                }
            }
        });

        // The not-logged-in flag is consumed once: it is reset to false, and the stored password
        // is refilled when the stored login type is "1".
        if (!StringUtils.isEmpty(userName) && CPersisData.getIsNotLogin()) {//当前登陆状态是未登录
            CPersisData.setIsNotLogin(false);
            if (!StringUtils.isBlank(CPersisData.getLogintype()) && CPersisData.getLogintype().equals("1")) {
                String password = CPersisData.getPassword();
                et_login_pwd.setText(password);
            }


        }


        // Runs last, after the watchers are attached, so the username copied by login_by_codeGo
        // updates the code page's clear icon and buttons.
        if (islogin_by_code) {
            login_by_codeGo();
        }

    }

    /**
     * Switches the screen to code login and, 2000 ms later, requests a code for the username now
     * on the code page. Auto login and remember are cleared first, so a later launch does not sign
     * in with the stored password. Called both for a LOG_BY_CODE launch and for the E_USER_29
     * login error.
     */
    private void login_by_codeGo() {
        CPersisData.setIsAutoLogin(CPersisData.getUserName(), false);
        CPersisData.setIsRemember(CPersisData.getUserName(), false);

        // The flag is set before the tab is checked, and loginType, background and username are
        // set directly, because the tab and pager listeners are skipped through their flags.
        isclikRadio = true;
        ll_logins.setBackgroundResource(R.drawable.maswiych);
        rb_login_ma.setChecked(true);
        rb_loginpwd.setChecked(false);
        loginType = "2";
        etUsername_ma.setText(etUsername_pwd.getText().toString());
        etUsername_ma.setSelection(etUsername_ma.getText().toString().length());

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doSendCheckCode();
            }
        }, 2000);
    }


    /**
     * Each branch matches one clickable view by identity; both login buttons go to doLogin, which
     * reads loginType rather than which button was pressed.
     */
    private View.OnClickListener mOnClickListener = new DebounceClickListener() {

        @Override
        public void performClick(View v) {
            if (v.equals(iv_clear_phone_ma)) {
                etUsername_ma.setText("");
            } else if (v.equals(iv_clear_login_ma)) {
                et_login_ma.setText("");
            } else if (v.equals(btn_login_ma)) {///点击登录 验证码登录
                doLogin();
            } else if (v.equals(tv_forget_pwd_)) {//忘记密码
                Logger.i("TTT", "忘记密码");
                ToForgetPwdPhoneExtra extra = new ToForgetPwdPhoneExtra(etUsername_pwd.getText().toString());
                startActivityWithData(ForgetPwdActivity.class, extra);
            } else if (v.equals(btn_quick_register_pwd)) {//快速注册

                Logger.i("TTT", "快速注册");
                quickStartActivity(RegisterActivity.class);
            } else if (v.equals(iv_clear_phone_pwd)) {
                etUsername_pwd.setText("");
            } else if (v.equals(iv_clear_pwd)) {
                et_login_pwd.setText("");
            } else if (v.equals(btn_login_pwd)) {///点击登录 密码登录
                doLogin();
            } else if (v.equals(btn_quick_register_ma)) {//快速注册
                Logger.i("TTT", "快速注册");
                quickStartActivity(RegisterActivity.class);
            } else if (v.equals(btn_get_verify_code_login)) {
                doSendCheckCode();
            } else if (v.equals(tv_send_voice)) {
                onSendVoiceClick();
            }
        }
    };
    AutoDialog sendVoiceDialog;

    private void onSendVoiceClick() {
        // The code button's text must equal this exact label for the voice dialog to appear. Any
        // other text on it shows a wait message instead.
        if (!btn_get_verify_code_login.getText().toString().equals("获取验证码")) {
            Toaster.showShortToast("等待验证码中，请耐心等待！");
        } else {
            // The dialog's right button sends the voice request, and each button calls toggleShow
            // to close it.
            sendVoiceDialog = CommonUtils.showBothConfirmDialog(this, null,
                    "是否尝试语音验证？", new AutoDialog.OnBothConfirmListener() {
                        @Override
                        public void onRightClick() {
                            doSendVoice();
                            sendVoiceDialog.toggleShow();
                        }

                        @Override
                        public void onLeftClick() {
                            sendVoiceDialog.toggleShow();
                        }
                    });
        }
    }

    private void doSendCheckCode() {
        // Does nothing unless the code button shows its exact label. The countdown starts before
        // the request is sent, which changes the label and so blocks repeat requests.
        // SendCheckCodeEvent stops it again if the request fails.
        if (btn_get_verify_code_login.getText().toString().equals("获取验证码")) {
            if (!PhoneValidator.validateMobile(etUsername_ma.getText().toString())) {
                CommonUtils.showCorrectPhoneDialog(this, CMemoryData.isDriver());
            } else {
                btn_get_verify_code_login.startCountDown();
                // The number is stored in CMemoryData before the request and is tagged
                // TAG_LOGIN_CHECK_CODE so the reply handler can recognise it.
                CMemoryData.setMobileNo(etUsername_ma.getText().toString());
                mMainLogic.requestCheckCode(etUsername_ma.getText().toString(), "3", "TAG_LOGIN_CHECK_CODE");
            }
        }
    }

    /**
     * Unlike doSendCheckCode, this starts no countdown itself; SendVoiceEvent starts it only after
     * a successful reply. An empty username gets a prompt before the phone check runs.
     */
    private void doSendVoice() {
        if (etUsername_ma.getText().toString().equals("")) {
            Toaster.showShortToast("请输入11位手机号");
        } else {
            if (!PhoneValidator.validateMobile(etUsername_ma.getText().toString())) {
                CommonUtils.showCorrectPhoneDialog(this, CMemoryData.isDriver());
            } else {
                CMemoryData.setMobileNo(etUsername_ma.getText().toString());
                mMainLogic.requestVoice(etUsername_ma.getText().toString(), "3", "TAG_LOGIN_SEND_VOICE");
            }
        }
    }

    /**
     * Shows progress and asks for the push device token. The answer arrives as a
     * GetDeviceTokenEvent, whose handler either logs in or dismisses the progress.
     */
    private void getPushToken() {
        Logger.i("TTT", "getPushToken...");
        mMainLogic.showProgress();
        etUsername_pwd.post(new Runnable() {
            @Override
            public void run() {
                JpushController.getInstance().immediatelyGetDeviceToken();
            }
        });
    }

    /**
     * The inputs are read inside the posted runnable, so the values used are those present when it
     * runs on the UI thread, not at call time. That matters when initViews calls this just after
     * filling the fields.
     */
    private void doLogin() {
        Logger.i("TTT", "doLogin...");
        etUsername_pwd.post(new Runnable() {
            @Override
            public void run() {
                String pwd = null, userName = null;
                if (loginType.equals("1")) {
                    userName = etUsername_pwd.getText().toString();
                    pwd = et_login_pwd.getText().toString();
                } else if (loginType.equals("2")) {
                    userName = etUsername_ma.getText().toString();
                    pwd = et_login_ma.getText().toString();
                }
                // On success the request is tagged TAG_LOGINACTIVITY, which
                // onEventMainThread(LoginEvent) checks before saving credentials. It also carries
                // the device token currently held in CMemoryData, which may still be empty.
                if (mMainLogic.checkLoginInfoCorrect(V3_LoginActivity.this,
                        userName, pwd, loginType)) {
                    mMainLogic.requestLogin(userName, pwd,
                            CMemoryData.getJDeviceToken(), loginType,
                            "TAG_LOGINACTIVITY", AreaDataDict.getaddress(), "0");
                } else {
                    // When validation fails, a secret shorter than 6 or longer than 16 characters
                    // is cleared: a 5-character password is wiped, while an 8-character one is
                    // kept for editing.
                    if (loginType.equals("1")) {
                        if (et_login_pwd.getText().toString().length() < 6 || (et_login_pwd.getText().toString().length() > 16)) {
                            et_login_pwd.setText("");
                        }
                    } else if (loginType.equals("2")) {
                        if (et_login_ma.getText().toString().length() < 6 || (et_login_ma.getText().toString().length() > 16)) {
                            et_login_ma.setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * Handles the reply to requestLogin. Progress is dismissed in every case, so a failure never
     * leaves the spinner showing.
     */
    public void onEventMainThread(LoginEvent e) {
        mMainLogic.dismissProgress("");
        if (e.isSuccess()) {
            CMemoryData.setLogin(true);
            // Credentials are saved only for this screen's own tag. The values are read from the
            // page that loginType names at reply time.
            if (e.getTag() != null && e.getTag().equals("TAG_LOGINACTIVITY")) {
                String strUserName = "", strPassWord = "";
                if (loginType.equals("1")) {
                    strUserName = etUsername_pwd.getText().toString();
                    strPassWord = et_login_pwd.getText().toString();

                } else if (loginType.equals("2")) {
                    strPassWord = et_login_ma.getText().toString();
                    strUserName = etUsername_ma.getText().toString();
                }

                mMainLogic.saveUserName(strUserName);
                mMainLogic.savePassword(strPassWord);
                mMainLogic.saveLoginType(loginType);
                CPersisData.setUserName(strUserName, strPassWord);
                // Auto login and remember are true only for password logins ("1"); a code login
                // stores both as false.
                CPersisData.setIsAutoLogin(strUserName, loginType.equals("1"));
                CPersisData.setIsRemember(strUserName, loginType.equals("1"));

                CPersisData.setTruckStatus(e.getTruckStatus());

                Logger.i("TTT", "driver LoginEvent  存好sp ");
            }

            Logger.i("TTT", "driver LoginEvent  go V3_MainActivity ");
            // The main screen is started for any successful login, tagged or not. A location
            // upload follows, using a BackGroundLogic built on the application instance rather
            // than this activity's mBackGroundLogic.
            quickStartActivity(V3_MainActivity.class, true);

            Logger.i("TTT", "driver LoginEvent  uploadLocation ");
            new BackGroundLogic(DriverApp.getInstance()).uploadLocation("1");
            Logger.i("TTT", "driver LoginEvent  end ");

        } else {
            String errorMsg = e.getMsg();
            // A null or empty server message falls back to a generic failure text.
            if (errorMsg != null && !errorMsg.equals("")) {
                Toaster.showLongToast(errorMsg);
            } else {
                Toaster.showLongToast("登录失败，请稍后重试");
            }
            // The error id decides the follow-up: a wrong password clears the password field, a
            // wrong code clears the code field, and E_USER_29 switches to code login and requests
            // a code 2000 ms later.
            if (!StringUtils.isBlank(e.getMsgId())) {
                if (e.getMsgId().equals(CConstants.ErrorCode.PASSWORD_WRONG)) {//密码错情置空
                    et_login_pwd.setText("");
                }
                if (e.getMsgId().equals(CConstants.ErrorCode.MA_WRONG)) {//验证码错情置空
                    et_login_ma.setText("");
                }
                if (e.getMsgId().equals(CConstants.ErrorCode.E_USER_29)) {
                    login_by_codeGo();
                }
            }
        }
    }

    /**
     * Replies with other tags are ignored. On failure the countdown started by doSendCheckCode is
     * stopped, which frees the code button for another try.
     */
    public void onEventMainThread(SendCheckCodeEvent e) {
        String tag = e.getTag();
        if (tag.equals("TAG_LOGIN_CHECK_CODE")) {
            Toaster.showLongToast(e.getMsg());
            if (!e.isSuccess()) {
                btn_get_verify_code_login.stopCountDown();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Removing every pending callback drops a delayed doSendCheckCode that has not yet run, so
        // it cannot fire after the screen is gone. The null check covers a destroy before
        // initViewpager has created the button.
        mHandler.removeCallbacksAndMessages(null);
        if (btn_get_verify_code_login != null) {
            btn_get_verify_code_login.stopCountDown();
        }
        super.onDestroy();
    }

    /**
     * The countdown starts only once the voice request has succeeded, which then blocks both kinds
     * of request until it ends.
     */
    public void onEventMainThread(SendVoiceEvent e) {
        String tag = e.getTag();
        if (tag.equals("TAG_LOGIN_SEND_VOICE")) {
            Toaster.showLongToast(e.getMsg());
            if (e.isSuccess()) {
                btn_get_verify_code_login.startCountDown();
            }
        }
    }

    public void onEventMainThread(GetDeviceTokenEvent e) {
        // Only results that are not marked automatic are handled. Success goes straight to
        // doLogin, and failure dismisses the progress shown by getPushToken.
        if (!e.isAutoResult()) {
            if (e.isSuccess()) {
                Logger.i("TTT", "getPushToken success..." + CMemoryData.getJDeviceToken() + "----");
                Logger.i("TTT", "getPushToken success..." + StringUtils.isEmpty(CMemoryData.getJDeviceToken()) + "----");
                doLogin();
            } else {
                Logger.i("TTT", "getPushToken fail...");
                mMainLogic.dismissProgress();
                Toaster.showLongToast("请求失败，请稍后重试!");
            }
        }
    }
}
