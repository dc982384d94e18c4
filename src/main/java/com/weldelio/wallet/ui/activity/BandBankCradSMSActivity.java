/*
 * Collects the SMS verification code that confirms a bank card binding (a real-name pay request)
 * and submits it together with card details held in WalletCMemoryData. onCreate reads Source,
 * isfirst, billNo and, for Source "2", the amount and calling screen name from the intent extra,
 * then loads the login token and card fields from memory. It puts the resend button into its
 * countdown state on entry, and doSendCheckCode requests a new SMS on a background thread. The
 * confirm button calls BankCardLogic.RealNamePayConfirm only after the text watcher has set
 * isclick. The result comes back as a GetRealNamePayConfirmEvent, whose handler picks the next
 * screen from Source and typeActivity.
 */
package com.weldelio.wallet.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.BankCardLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetRealNamePayConfirmEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.CountDownButton;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.AppManager;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;

public class BandBankCradSMSActivity extends CommonTitleBarActivity implements View.OnClickListener {

    private TextView tv_band_content;// 提示短信内容
    private EditText et_band_code;// 短信验证码
    private ImageView iv_band_codeclear;// 默认清除
    private TextView tv_band_money;// 实名付申请金额显示
    private CountDownButton btn_reset_code;// 重新获取验证码
    private Button btn_band_confirm;
    private LinearLayout ll_band_moeny;
    // 四要素
    private String BankCardNo;// 银行卡号
    private String BankCode; // 银行简称
    private String BankName; // 银行名
    private String BankMobile; // 银行开户手机号
    private String StrToken;
    private String WalletID;

    /**
     * Stays "0" when no extra is supplied, so a successful confirm falls through to a plain finish
     * and the amount row stays hidden.
     */
    private String Source = "0";

    private String billNo;// 订单号
    private String isfirst;// 是否第一次绑卡
    private String money;
    private BankCardLogic logic;
    private WalletInfoExtra extra;
    private TitleBar titleBar;
    /**
     * Defaults to "" so the equals comparisons in the title, back and event handlers never run on
     * null when the extra has fewer than five entries.
     */
    private String typeActivity = "";

    @Override
    protected void initTitleBar() {
        // The back arrow closes this screen and, in the payment flow (Source "2"), also closes the
        // confirm screen named by typeActivity, so leaving the SMS step returns past both screens.
        titleBar = getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("绑定银行卡")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BandBankCradSMSActivity.this.finish();
                        if (Source.equals("2")) {
                            if (typeActivity.equals("WalletPayActivity")) {
                                AppManager.getInstance().finishActivity(WalletConfirmActivity.class);
                            } else if (typeActivity.equals("SubPwdPayActivity")) {
                                AppManager.getInstance().finishActivity(SubPwdPayConfirmActivity.class);
                            }
                        }
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_bandbankcrad_sms");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The info array is read by position: [0] Source, [1] isfirst, [2] billNo, and only for
        // Source "2", [3] the amount and [4] the calling screen's simple class name.
        extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
        if (extra != null && extra.getInfo() != null) {
            Source = extra.getInfo()[0];
            if (extra.getInfo().length >= 2) {
                isfirst = extra.getInfo()[1];
                billNo = extra.getInfo()[2];
                if (Source.equals("2")) {
                    money = extra.getInfo()[3];
                    typeActivity = extra.getInfo()[4];
                }
            }
        }
        tv_band_content = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_band_content"));
        et_band_code = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_band_code"));
        iv_band_codeclear = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "iv_band_codeclear"));
        tv_band_money = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_band_money"));
        btn_reset_code = (CountDownButton) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "btn_band_verifycode"));
        btn_band_confirm = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_band_confirm"));
        ll_band_moeny = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ll_band_moeny"));
        // 获取登陆信息
        WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
        if (wlinfo != null) {
            StrToken = wlinfo.getToken();
            WalletID = wlinfo.getWalletId();
        }
        // 获取四要素
        CardInfo card = WalletCMemoryData.getCardInfo();
        if (card != null) {
            BankCardNo = card.getCardNo();
            BankCode = card.getBankCode();
            BankName = card.getBankName();
            BankMobile = card.getBankMobile();
        }

        // Only the payment flow changes the title by calling screen and shows the amount row. The
        // amount goes through CheckUtils.holdTwoDecimal and addComma, and "元" is appended.
        if (Source.equals("2")) {
            if (typeActivity.equals("WalletPayActivity")) {
                titleBar.setTitle("钱包充值");
            } else if (typeActivity.equals("SubPwdPayActivity")) {
                titleBar.setTitle("支付运费");
            }
            ll_band_moeny.setVisibility(View.VISIBLE);
            tv_band_money.setText(CheckUtils.addComma(CheckUtils.holdTwoDecimal(money)) + "元");
        }
        // 提示内容设置
        String content = CheckUtils.MobileMiddleUseAsterisk(BankMobile) + "收到的短信验证码";
        tv_band_content.setText(content);
        // 注册监听事件
        CheckUtils.addlistenerForEditText(et_band_code, iv_band_codeclear, 6, false);

        et_band_code.addTextChangedListener(textWatcher);
        btn_reset_code.setOnClickListener(this);
        btn_band_confirm.setOnClickListener(this);

        // Entering the screen puts the resend button into the same state as a successful resend:
        // disabled and gray, then the countdown starts with a success toast. doSendCheckCode
        // repeats this pair when its request returns 0.
        btn_reset_code.setIsclick(true);
        if (WalletCMemoryData.isDriver()) {
            btn_reset_code.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
        } else {
            btn_reset_code.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                    "bg_btn_green"));
        }
        setVerifyBtnIsRequesting(true);
        verifyBtnStartCountDown();
        CheckUtils.startCountDown();
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new BankCardLogic(this);
    }

    /**
     * Set only by the text watcher. The confirm click is ignored while it is false.
     */
    private boolean isclick = false;

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Confirm is enabled once the field holds more than 3 characters. For example, "1234"
            // turns the button blue or green (driver or not) and sets isclick, while "123" or an
            // empty field turns it gray and clears isclick.
            if (s != null && !CheckUtils.isEmpty(et_band_code.getText().toString()) && et_band_code.length() > 3) {
                if (WalletCMemoryData.isDriver()) {
                    btn_band_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                            "bg_btn_blue"));
                } else {
                    btn_band_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                            "bg_btn_green"));
                }
                isclick = true;
            } else {
                btn_band_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                        "bg_btn_gray"));
                isclick = false;
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Resource ids are looked up by name on each click and compared with the clicked view's
        // id.
        if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_band_verifycode")) {// 重新获取验证码
            doSendCheckCode();
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_band_confirm")) {// 实名付确定
            if (isclick) {
                // Sends the four card fields from memory, three empty strings, the order number,
                // the typed code and Source. The reply arrives later as a
                // GetRealNamePayConfirmEvent.
                logic.RealNamePayConfirm(BankCardNo, BankCode, BankName, BankMobile, "", "", "", billNo,
                        et_band_code.getText().toString(), Source);
            }
        }

    }

    /**
     * 发送短信验证码
     */
    private void doSendCheckCode() {
        // Disables the button before the network call so repeated taps cannot start a second
        // request while this one runs.
        setVerifyBtnIsRequesting(true);
        new Thread() {
            public void run() {
                // Runs on the worker thread and returns 0 on success. The countdown helper posts
                // its own UI work, so it can be called directly from here.
                final int result = WalletConfig.walletif.RealNamePayResetMsg(BandBankCradSMSActivity.this, billNo,
                        StrToken, WalletConfig.MerchantId, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                if (result == 0) {
                    verifyBtnStartCountDown();// 倒计时
                    CheckUtils.startCountDown();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Code 1012 has a fixed message. Any other code is turned into a
                            // string, for example 2001 becomes "2001", and looked up with
                            // WalletConfig.GetResourceErrorInfo. The button is then re-enabled so
                            // the user can retry.
                            if (result == 1012) {
                                Toaster.showLongToast("身份证号错误");
                            } else {
                                String ResultCode = result + "";
                                Toaster.showLongToast("" + WalletConfig.GetResourceErrorInfo(ResultCode));
                            }
                            setVerifyBtnIsRequesting(false);
                        }
                    });
                }
            };
        }.start();
    }

    /**
     * 验证码按钮的状态
     */
    private void setVerifyBtnIsRequesting(boolean isRequesting) {
        // While a request is in progress the button is disabled and gray. Otherwise it is enabled,
        // colored blue for drivers or green for others, and its label is reset.
        if (isRequesting) {
            btn_reset_code.setEnabled(false);
            btn_reset_code.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_gray"));
        } else {
            btn_reset_code.setEnabled(true);
            if (WalletCMemoryData.isDriver()) {
                btn_reset_code.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                        "bg_btn_blue"));
            } else {
                btn_reset_code.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                        "bg_btn_green"));
            }
            btn_reset_code.setText("获取验证码");
        }
    }

    /**
     * 开始倒数
     */
    private void verifyBtnStartCountDown() {
        // Wrapped in runOnUiThread because it is called both from onCreate on the main thread and
        // from the resend worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.showShortToast("验证码发送成功");
                btn_reset_code.startCountDown();
            }
        });
    }

    /**
     * 事件回调，实名付申请
     */
    public void onEventMainThread(GetRealNamePayConfirmEvent e) {
        // Only a successful result is handled, and failures leave the screen open. Source "1"
        // (card binding): if isfirst is empty, BankListActivity.isrefresh is set so the list
        // reloads on resume and this screen closes. Otherwise WalletMainActivity is opened. In
        // both cases AddBankCardActivity is closed. Source "2" sets the refresh flag of the
        // calling confirm screen before closing.
        if (e != null) {
            if (e.isSuccess()) {
                if (Source.equals("1")) {
                    if (CheckUtils.isEmpty(isfirst)) {// 判断如果不是第一次绑卡
                        BankListActivity.isrefresh = true;
                        finish();
                    } else {
                        quickStartActivity(WalletMainActivity.class, true);
                    }
                    AppManager.getInstance().finishActivity(AddBankCardActivity.class);
                } else if (Source.equals("2")) {
                    if (typeActivity.equals("WalletPayActivity")) {
                        WalletConfirmActivity.isrefresh_subpay = true;
                    } else if (typeActivity.equals("SubPwdPayActivity")) {
                        SubPwdPayConfirmActivity.isrefresh = true;
                    }
                    finish();
                } else {
                    finish();
                }
                Logger.d("MyLog", "实名付申请成功!");
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule as the title bar's back arrow and also closes
        // the calling confirm screen in the payment flow.
        super.onBackPressed();
        if (Source.equals("2")) {
            if (typeActivity.equals("WalletPayActivity")) {
                AppManager.getInstance().finishActivity(WalletConfirmActivity.class);
            } else if (typeActivity.equals("SubPwdPayActivity")) {
                AppManager.getInstance().finishActivity(SubPwdPayConfirmActivity.class);
            }
        }
    }
}
