/*
 * Builds and shows the wallet's dialogs. Two helpers wrap a caller's view in a plain Dialog whose
 * style is looked up by name. The rest configure an AutoDialog with text, a button color chosen by
 * WalletCMemoryData.isDriver() and click listeners. Each method shows its dialog before returning:
 * AutoDialogs appear through toggleShow(), and their listeners close them with dismiss() or a
 * second toggleShow(). Button actions either place a call through CheckUtils or start an
 * ACTION_VIEW intent for a fixed web page.
 */
package com.weldelio.wallet.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.ui.dialog.AutoDialog;

public class DialogManager {
    /**
     * Returns the shown dialog, or null when context is null or any step throws, for example a
     * missing style resource or a null view, so callers must null-check the result.
     */
    public static Dialog showCustomAlert(Context context, View v, boolean isCancellable) {
        if (context == null) {
            return null;
        }

        Dialog dialog = null;
        try {
            int style = ResourceUtils.getIdByName(context, "style", "DefaultDialog");
            dialog = new Dialog(context, style);
            // A minimum width larger than any screen makes the content stretch to the full width
            // that the dialog window allows.
            int cFullFillWidth = 10000;
            v.setMinimumWidth(cFullFillWidth);

            dialog.setContentView(v);
            dialog.setCanceledOnTouchOutside(true);
            // This runs after setCanceledOnTouchOutside(true), which itself turns cancelability
            // on, so isCancellable decides the final state: false blocks both the back key and
            // outside touches.
            dialog.setCancelable(isCancellable);
            dialog.show();
        } catch (Exception e) {
            dialog = null;
        }

        return dialog;
    }


    /**
     * Same contract as showCustomAlert, returning null on a null context or any exception, but it
     * uses the alertTheme style and anchors the window to the bottom of the screen.
     */
    public static Dialog showAlerts(Context context, View v, boolean isCancellable) {
        if (context == null) {
            return null;
        }

        Dialog dialog = null;
        try {

            int style = ResourceUtils.getIdByName(context, "style", "alertTheme");

            dialog = new Dialog(context, style);
            int cFullFillWidth = 10000;
            v.setMinimumWidth(cFullFillWidth);

            // The window attributes are edited and pushed through onWindowAttributesChanged before
            // setContentView and show, so the bottom gravity is already in place when the dialog
            // appears.
            Window win = dialog.getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            params.x = 0;
            params.y = -1000; //负数，屏幕外
            params.gravity = Gravity.BOTTOM;

            dialog.onWindowAttributesChanged(params);

            dialog.setContentView(v);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(isCancellable);
            dialog.show();
        } catch (Exception e) {
            dialog = null;
        }

        return dialog;
    }

    /**
     * 忘记支付密码时，询问是否拨打客服电话
     */
    public static void processAfterClickForgetPwd(Context context) {

        final AutoDialog dialog = new AutoDialog(context);
        dialog.setContent(ResourceUtils.getIdByName(context, "string", "dialog_wallet_forget_payment_pwd_tip"));
        dialog.setLeftText("否");
        dialog.setRightText("是");
        // The right button's color follows the user type: color_blue when isDriver() is true,
        // color_green otherwise, and every AutoDialog method here repeats this switch.
        if (WalletCMemoryData.isDriver()) {
            dialog.setRightTextColor(ResourceUtils.getIdByName(context, "color", "color_blue"));
        } else {
            dialog.setRightTextColor(ResourceUtils.getIdByName(context, "color", "color_green"));
        }
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();

            }

            @Override
            public void onRightClick() {
                // The right button dials the fixed service number directly and then closes the
                // dialog, while the left button only closes it.
                CheckUtils.directCallPhone("400-000-0000");
                dialog.dismiss();
            }
        });
        dialog.toggleShow();
    }

    /**
     * 拨打电话确认框
     */
    public static void showCallPhoneConfirmDialog(Activity conText, String title_str, final String content_str) {

        final AutoDialog autoDialog = new AutoDialog(conText);
        autoDialog.setTitle(title_str);

        // An empty content_str falls back to the fixed service number, and onRightClick repeats
        // the same check, so the number dialed is the number shown.
        if (CheckUtils.isEmpty(content_str)) {
            autoDialog.setContent("400-000-0000");
        } else {
            autoDialog.setContent(content_str);
        }
        autoDialog.setLeftText(ResourceUtils.getIdByName(conText, "string", "cancel"));
        autoDialog.setRightText(ResourceUtils.getIdByName(conText, "string", "call"));
        if (WalletCMemoryData.isDriver()) {
            autoDialog.setRightTextColor(ResourceUtils.getIdByName(conText, "color", "color_blue"));
        } else {
            autoDialog.setRightTextColor(ResourceUtils.getIdByName(conText, "color", "color_green"));
        }
        autoDialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                autoDialog.toggleShow();
            }

            @Override
            public void onRightClick() {
                CheckUtils.directCallPhone(CheckUtils.isEmpty(content_str) ? "400-000-0000" : content_str);
                autoDialog.toggleShow();
            }
        });
        autoDialog.toggleShow();
    }


    /**
     * A single-button notice with the title hidden, whose button only closes it; the caller gets
     * no handle to the dialog.
     */
    public static void showAutoDialog(Context conText, String content_str) {

        final AutoDialog autoDialog = new AutoDialog(conText);
        autoDialog.setTitle("");
        autoDialog.setTitleVisible(false);
        autoDialog.setContent(content_str);
        autoDialog.setSingleText(ResourceUtils.getIdByName(conText, "string", "wallet_userdialog"));
        if (WalletCMemoryData.isDriver()) {
            autoDialog.setSingleTextColor(ResourceUtils.getIdByName(conText, "color", "color_blue"));
        } else {
            autoDialog.setSingleTextColor(ResourceUtils.getIdByName(conText, "color", "color_green"));
        }

        autoDialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
            @Override
            public void onClick() {
                autoDialog.toggleShow();
            }
        });
        autoDialog.toggleShow();
    }

    /**
     * 单按钮提示框，返回对话框以便调用方设置监听
     */
    public static AutoDialog showAutoDialog_Listener(Context conText, String title_str, String content_str, String ok_str) {
        // Unlike showAutoDialog, no single-button listener is set here, so the dialog is returned
        // already showing for the caller to attach one.
        final AutoDialog autoDialog = new AutoDialog(conText);
        autoDialog.setTitle(title_str);
        autoDialog.setContent(content_str);
        autoDialog.setSingleText(ok_str);
        if (WalletCMemoryData.isDriver()) {
            autoDialog.setSingleTextColor(ResourceUtils.getIdByName(conText, "color", "color_blue"));
        } else {
            autoDialog.setSingleTextColor(ResourceUtils.getIdByName(conText, "color", "color_green"));
        }

        autoDialog.toggleShow();
        return autoDialog;
    }

    /***
     * 跳转dialog
     */
    public static void show56loan(final Activity activity) {
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setContent("您尚未安装示例金融APP，请安装后再进行操作！需要立即下载并安装吗？");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        if (WalletCMemoryData.isDriver()) {
            dialog.setRightTextColor(ResourceUtils.getIdByName(activity, "color", "color_blue"));
        } else {
            dialog.setRightTextColor(ResourceUtils.getIdByName(activity, "color", "color_green"));
        }
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Starting the view intent is wrapped so that a failure, such as no app handling
                // the URL, is only logged and the dialog still closes.
                try {
                    String url = "http://download.example/down/android.html";
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(it);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialog.toggleShow();
    }


    /***
     * 跳转dialog
     */
    public static void showWX(final Activity activity) {
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setContent("您尚未安装微信APP，请安装后再进行操作！需要立即下载并安装吗？");
        dialog.setLeftText("取消");
        dialog.setRightText("确定");
        if (WalletCMemoryData.isDriver()) {
            dialog.setRightTextColor(ResourceUtils.getIdByName(activity, "color", "color_blue"));
        } else {
            dialog.setRightTextColor(ResourceUtils.getIdByName(activity, "color", "color_green"));
        }
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // Confirming opens a fixed web page through ACTION_VIEW on the given activity and
                // then closes the dialog, while cancel just closes it.
                String url = "http://weixin.qq.com/";
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(it);
                dialog.dismiss();
            }
        });
        dialog.toggleShow();
    }

}
