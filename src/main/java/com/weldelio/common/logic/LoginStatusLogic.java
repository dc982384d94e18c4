package com.weldelio.common.logic;

import android.app.Activity;
import android.content.Intent;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.common.utils.Logger;

/**
 * The gates a screen passes before a driver's action: logged in (doLoginUserStatus), and the
 * real-name approval dialogs the screens show for the status of the user home check
 * (showDialogApproveV5, showView). owner is the screen or fragment asking; the dialogs show
 * over activity.
 */
public class LoginStatusLogic {
    private static final String TAG = "LoginStatusLogic";
    /** The real-name approval screen, named as the push notices name it (personal centre). */
    static final String APPROVE_INFO = "com.weldelio.common.ui.activity.V3_ApproveInfoActivity";
    /** Status of the user home check: not approved yet. */
    private static final String NOT_APPROVED = "1";

    private final Object owner;
    private final Activity activity;

    public LoginStatusLogic(Object owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * true when the driver is logged in; otherwise a dialog offers the login screen (the app's
     * start screen) and false is returned.
     */
    public boolean doLoginUserStatus() {
        if (CMemoryData.isLogin()) {
            return true;
        }
        Logger.i(TAG, owner + ": not logged in");
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setContent("您还未登录，请先登录");
        dialog.setLeftText("取消");
        dialog.setRightText("去登录");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                Intent launch = ComponentUtils.getLaunchIntent(activity);
                if (launch != null) {
                    activity.startActivity(launch);
                }
            }
        });
        dialog.show();
        return false;
    }

    /**
     * Asks the driver to apply for real-name approval: status "1" (not approved) or "6" (refused);
     * confirming opens the approval screen.
     */
    public void showDialogApproveV5(String status) {
        final AutoDialog dialog = new AutoDialog(activity);
        if (NOT_APPROVED.equals(status)) {
            dialog.setContent("您还未进行实名认证，无法进行此操作，请先进行实名认证");
            dialog.setRightText("去认证");
        } else {
            dialog.setContent("您的实名认证未通过，无法进行此操作，请重新提交认证");
            dialog.setRightText("重新认证");
        }
        dialog.setLeftText("稍后再说");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                if (ComponentUtils.isActivityRegistered(activity, APPROVE_INFO)) {
                    activity.startActivity(new Intent().setClassName(activity.getPackageName(), APPROVE_INFO));
                } else {
                    Logger.e(TAG, APPROVE_INFO + " is not part of the app");
                }
            }
        });
        dialog.show();
    }

    /** Tells the driver msg, with one button that closes it. */
    public void showView(String msg) {
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setContent(msg);
        dialog.setSingleText("我知道了");
        dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
