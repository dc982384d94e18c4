/*
 * Resets the pay password in two on-screen steps within one activity. The mobile comes from the
 * cached user info, or from the wallet login info when the user info has none. That mobile is used
 * for the SMS request, the account check and the reset. The check step sends an SMS code and posts
 * the ID card number with the entered code. When the platform accepts, the check panel is hidden
 * and the new-password panel is shown. Confirming posts the two new passwords, and the activity
 * finishes once the reset succeeds.
 */
package com.weldelio.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.SendSmsLogic;
import com.weldelio.wallet.logic.WalletSetLogic;
import com.weldelio.wallet.logic.WalletUserLogic;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetCheckAccountInfoEvent;
import com.weldelio.wallet.model.event.GetReSetPayPwdEvent;
import com.weldelio.wallet.model.event.SendSmsEvent;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.CountDownButton;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;

/**
 * A forgotten pay password ("忘记密码？" of the password panels): the account is proven with the
 * holder's ID card number and an SMS code sent to its mobile (SendSms, CheckAccountInfo), then a
 * new pay password is set twice (ReSetPayPwd).
 */
public class ResetPwdOneActivity extends CommonTitleBarActivity implements View.OnClickListener {
    /**
     * Starts as "". If neither cache has a mobile, the masked text and every request use the empty
     * string.
     */
    private String mobile = "";
    private EditText etIdCard;
    private EditText etCode;
    private EditText etNew;
    private EditText etConfirm;
    private CountDownButton btnGetCode;
    /**
     * Panel for the ID card and SMS code step. It is hidden once the check succeeds.
     */
    private LinearLayout llCheck;
    /**
     * Panel for the two new passwords. It is made visible only by a successful account check.
     */
    private LinearLayout llNew;
    private SendSmsLogic smsLogic;
    private WalletUserLogic userLogic;
    private WalletSetLogic setLogic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("找回支付密码");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_reset_pwd_one");
    }

    @Override
    protected void initData() {
        super.initData();
        UserInfo userInfo = WalletCMemoryData.getUserInfo();
        WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
        // Cached user info wins when its mobile is non-empty. The login info is used whenever its
        // mobile is non-null, even an empty one.
        if (userInfo != null && !CheckUtils.isEmpty(userInfo.getMobile())) {
            mobile = userInfo.getMobile();
        } else if (wlinfo != null && wlinfo.getMobile() != null) {
            mobile = wlinfo.getMobile();
        }
        smsLogic = new SendSmsLogic(this);
        userLogic = new WalletUserLogic(this);
        setLogic = new WalletSetLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_resetpwd_mobile")))
                .setText("验证码将发送至 " + CheckUtils.MobileMiddleUseAsterisk(mobile));
        llCheck = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ll_resetpwd_check"));
        llNew = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ll_resetpwd_new"));
        etIdCard = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_resetpwd_idcard"));
        etCode = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_resetpwd_code"));
        etNew = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_resetpwd_new"));
        etConfirm = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_resetpwd_confirm"));
        btnGetCode = (CountDownButton) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_resetpwd_getcode"));
        btnGetCode.setOnClickListener(this);
        ((Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_resetpwd_next"))).setOnClickListener(this);
        ((Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_resetpwd_confirm"))).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_resetpwd_getcode")) {
            // Guards against a quick second tap sending two SMS requests.
            if (!CheckUtils.isFastDoubleClick()) {
                smsLogic.request(mobile, SendSmsLogic.TYPE_RESET_PAY_PWD);
            }
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_resetpwd_next")) {
            // The trimmed ID card number and code are sent with the mobile; this class makes no
            // local check of them first.
            userLogic.GetCheckAccountInfo(mobile, etIdCard.getText().toString().trim(),
                    etCode.getText().toString().trim(), true);
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_resetpwd_confirm")) {
            // Both trimmed entries go to WalletSetLogic; this class does not compare them itself.
            setLogic.getReSetPayPwd(mobile, etNew.getText().toString().trim(), etConfirm.getText().toString().trim(), true);
        }
    }

    public void onEventMainThread(SendSmsEvent e) {
        if (e != null && e.isSuccess()) {
            // The resend countdown starts only once the platform reports the code as sent, so a
            // failed send leaves the button usable.
            btnGetCode.startCountDown();
            Toaster.showShortToast("验证码已发送");
        }
    }

    /** The account is proven: the new pay password may be set. */
    public void onEventMainThread(GetCheckAccountInfoEvent e) {
        if (e != null && e.isSuccess()) {
            // Panels are swapped rather than opening a new screen, so the mobile and the logic
            // objects carry over to the reset step.
            llCheck.setVisibility(View.GONE);
            llNew.setVisibility(View.VISIBLE);
        }
    }

    public void onEventMainThread(GetReSetPayPwdEvent e) {
        if (e != null && e.isSuccess()) {
            Toaster.showLongToast("支付密码重置成功");
            // Failed resets are not handled here, which leaves the user on the form to try again.
            finish();
        }
    }
}
