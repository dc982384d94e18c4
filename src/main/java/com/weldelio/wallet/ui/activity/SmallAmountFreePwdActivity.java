/*
 * Lets the user turn small-amount password-free payment on or off. The current state comes from
 * the intent and is held in type, and the limit text is built from the cached amount. A tap
 * records the wanted state in requested, snaps the box back to type and posts the update. On
 * success, the event handler copies requested into type, updates the box and the cached user info,
 * and sets the activity's result.
 */
package com.weldelio.wallet.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.WalletSetLogic;
import com.weldelio.wallet.model.UpdateAccPwdFreeEvent;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * Small-amount password-free payment (wallet settings): a switch, on when the extra "type" is
 * "1", and the limit the platform gave (GetParamSet "2", kept as WalletCMemoryData.getPwdfreeamt).
 * A switch the platform accepted is returned to the settings as the result's "type".
 */
public class SmallAmountFreePwdActivity extends AutoTitleBarActivity implements View.OnClickListener {
    private CheckBox cbFreePwd;
    private WalletSetLogic logic;
    /**
     * The state the platform has accepted, "1" for on or "0" for off. The checkbox always mirrors
     * it.
     */
    private String type;
    /**
     * The last state asked for, "1" or "0". It stays null until the first tap, so an update event
     * arriving before any tap is ignored.
     */
    private String requested;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("小额免密");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_small_amount_free_pwd");
    }

    @Override
    protected void initData() {
        super.initData();
        // Anything other than "1", including a missing extra, counts as off.
        type = "1".equals(getIntent().getStringExtra("type")) ? "1" : "0";
        logic = new WalletSetLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView limit = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_freepwd_limit"));
        String amount = WalletCMemoryData.getPwdfreeamt();
        // An empty cached limit gives the generic text. Otherwise the amount is number-formatted
        // and comma-grouped into the message.
        limit.setText(CheckUtils.isEmpty(amount) ? "开启后，小额支付无需输入支付密码"
                : "开启后，单笔" + CheckUtils.addComma(CheckUtils.FormatNumber(amount)) + "元以内的支付无需输入支付密码");
        cbFreePwd = (CheckBox) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "cb_freepwd"));
        cbFreePwd.setChecked("1".equals(type));
        cbFreePwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "cb_freepwd")) {
            // The box is read before it is reset: the click has already toggled it, so its state
            // is the one the user wants.
            requested = cbFreePwd.isChecked() ? "1" : "0";
            // The switch shows the platform's state: it moves once the platform has accepted.
            cbFreePwd.setChecked("1".equals(type));
            logic.getUpdateAccPwdFree(requested);
        }
    }

    public void onEventMainThread(UpdateAccPwdFreeEvent e) {
        // Failed updates leave type, the box and the cached info unchanged.
        if (e != null && e.isSuccess() && requested != null) {
            type = requested;
            cbFreePwd.setChecked("1".equals(type));
            UserInfo info = WalletCMemoryData.getUserInfo();
            if (info != null) {
                info.setIsOpenPwdFree(type);
            }
            // The result is set but the activity stays open; the settings screen gets it when the
            // user leaves.
            setResult(Activity.RESULT_OK, new Intent().putExtra("type", type));
        }
    }
}
