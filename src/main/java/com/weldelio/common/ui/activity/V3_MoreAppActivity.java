/*
 * When the game tile is tapped, checks whether the game's package is installed and starts it
 * through GameUtils; otherwise a yes/no dialog offers to install it.
 */
package com.weldelio.common.ui.activity;

import android.view.View;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.GameUtils;
import com.weldelio.common.utils.SystemUtils;

/**
 * More apps of the company: the partner card game (560斗地主), started when installed, otherwise
 * offered for install from the app store.
 */
public class V3_MoreAppActivity extends AutoTitleBarActivity {

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_more_app;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("更多应用");
    }

    @Override
    protected void initViews() {
        findViewById(R.id.fl_game).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGame();
            }
        });
    }

    private void openGame() {
        // The package check runs on each tap, so a game installed while this screen is open starts
        // on the next tap.
        if (SystemUtils.isPackageExisted(GameUtils.GAME_PACKAGE_NAME)) {
            GameUtils.startGame();
            return;
        }
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setContent("您还没有安装560斗地主游戏，是否立即下载并安装？");
        // Left means yes (install) and right means no. Either button closes the dialog, the left
        // one only after installGame has been called.
        dialog.setLeftText("是");
        dialog.setRightText("否");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                GameUtils.installGame(V3_MoreAppActivity.this);
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
            }
        });
        // The dialog is built fresh on each tap and opened through toggleShow.
        dialog.toggleShow();
    }
}
