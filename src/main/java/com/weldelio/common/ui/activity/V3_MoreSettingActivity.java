/*
 * Offers a single logout button, and a dialog confirms it before anything is cleared. The logout
 * steps run in a fixed order and end by replacing the whole task with the login screen, so back
 * cannot return to a logged-in screen.
 */
package com.weldelio.common.ui.activity;

import android.content.Intent;
import android.view.View;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.model.extra.LoginExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.crediblenumber.service.BackgroundServices;
import com.weldelio.crediblenumber.ui.activity.V3_LoginActivity;
import com.weldelio.wallet.config.WalletCMemoryData;

/**
 * Settings of the personal centre: logging out. It forgets the session and what the app keeps in
 * memory, turns auto-login off for the stored user, and opens the login screen (LoginExtra
 * LOG_OUT) in place of all open screens.
 */
public class V3_MoreSettingActivity extends AutoTitleBarActivity {

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_more_setting;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("设置");
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btn_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });
    }

    private void confirmLogout() {
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setContent("确定要退出登录吗?");
        dialog.setLeftText("取消");
        // Left cancels and right logs out. The right handler dismisses first, so the dialog is not
        // left showing on a screen that logout finishes.
        dialog.setRightText("退出");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                logout();
            }
        });
        dialog.show();
    }

    private void logout() {
        // Auto-login is turned off for the stored user name before memory is cleared.
        CPersisData.setIsAutoLogin(CPersisData.getUserName(), false);
        // The session id is emptied, and then the app's in-memory data and the wallet's are
        // cleared.
        CMemoryData.setSessionId("");
        CMemoryData.clear();
        WalletCMemoryData.clear();
        // Background services are stopped while this screen is still a live context.
        BackgroundServices.stopAtLogout(this);
        Intent intent = new Intent(this, V3_LoginActivity.class);
        intent.putExtra(BaseExtra.getExtraName(), new LoginExtra(LoginExtra.Type.LOG_OUT));
        // NEW_TASK with CLEAR_TASK removes the task's existing activities and starts the login
        // screen as its root; finish() closes this one too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
