/*
 * Collects the old pay password and the new one twice, trims all three and hands them to
 * WalletSetLogic.PostUpdatePayPwd without checking them here. The screen closes only on a
 * successful UpdatePayPwdEvent.
 */
package com.weldelio.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.weldelio.wallet.logic.WalletSetLogic;
import com.weldelio.wallet.model.event.UpdatePayPwdEvent;
import com.weldelio.wallet.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;

/**
 * Changes the pay password (wallet settings): the old password, the new one twice. The platform
 * refuses a wrong old password; the logic shows why.
 */
public class ModifyPayPwdActivity extends AutoTitleBarActivity implements View.OnClickListener {
    private EditText etOld;
    private EditText etNew;
    private EditText etConfirm;
    private WalletSetLogic logic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("修改支付密码");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_modify_pay_pwd");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new WalletSetLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        etOld = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_modifypwd_old"));
        etNew = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_modifypwd_new"));
        etConfirm = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_modifypwd_confirm"));
        Button confirm = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_modifypwd_confirm"));
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id is looked up by resource name on each click, as in initViews, since the layout
        // ids are resolved through ResourceUtils.
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_modifypwd_confirm")) {
            // Trimming drops leading and trailing spaces, so " 123456 " is sent as "123456". An
            // empty field is sent as an empty string.
            logic.PostUpdatePayPwd(etOld.getText().toString().trim(), etNew.getText().toString().trim(),
                    etConfirm.getText().toString().trim());
        }
    }

    /**
     * The event is not filtered by tag, so any successful UpdatePayPwdEvent delivered here closes
     * the screen. A null event or a failure leaves the entries in place for another try.
     */
    public void onEventMainThread(UpdatePayPwdEvent e) {
        if (e != null && e.isSuccess()) {
            Toaster.showShortToast("支付密码修改成功");
            finish();
        }
    }
}
