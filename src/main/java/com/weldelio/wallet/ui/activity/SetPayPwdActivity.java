package com.weldelio.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.weldelio.wallet.logic.WalletSetLogic;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.event.SetPayPwdEvent;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * Sets the first pay password (six digits, twice). Entering the wallet opens it while the
 * account has none (BridgingCenter, code -5); once set, the entry into the wallet goes on.
 */
public class SetPayPwdActivity extends CommonTitleBarActivity implements View.OnClickListener {
    private EditText etPwd;
    private EditText etConfirm;
    private WalletSetLogic logic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("设置支付密码");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_set_pay_pwd");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new WalletSetLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        etPwd = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_setpwd_pwd"));
        etConfirm = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_setpwd_confirm"));
        Button confirm = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_setpwd_confirm"));
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_setpwd_confirm")) {
            logic.PostSetPayPwd(etPwd.getText().toString().trim(), etConfirm.getText().toString().trim());
        }
    }

    /** Set: the entry into the wallet goes on (its next check may ask for a bank card). */
    public void onEventMainThread(SetPayPwdEvent e) {
        if (e != null && e.isSuccess()) {
            new BridgingCenter().OutJumWallet(this, true, true);
        }
    }
}
