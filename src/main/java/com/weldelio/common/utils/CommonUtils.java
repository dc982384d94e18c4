package com.weldelio.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weldelio.common.R;
import com.weldelio.common.ui.dialog.AutoDialog;

/** Dialogs that several screens show the same way. */
public final class CommonUtils {
    /** type of showCallPhoneConfirmDialog222: call the customer service line. */
    private static final String CALL_SERVICE = "2";

    private CommonUtils() {
    }

    /** Tells that the mobile number is malformed. */
    public static void showCorrectPhoneDialog(Activity activity, boolean isDriver) {
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setContent("请输入正确的11位手机号");
        dialog.setSingleText("我知道了");
        if (!isDriver) {
            dialog.setSingleTextColor(activity.getResources().getColor(R.color.title_bar_shipper));
        }
        dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Shows a two-button dialog; the listener closes it. */
    public static AutoDialog showBothConfirmDialog(Activity activity, String title, String content,
                                                   AutoDialog.OnBothConfirmListener listener) {
        AutoDialog dialog = new AutoDialog(activity);
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.setContent(content);
        dialog.setOnBothConfirmListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Asks before calling: type "2" calls the customer service line (name and mobile null),
     * other types the given mobile (a shipper about orderId). Confirming opens the dialer.
     */
    public static void showCallPhoneConfirmDialog222(final Activity activity, String name, String mobile,
                                                     String orderId, String tag, String type) {
        final String number = CALL_SERVICE.equals(type) ? activity.getString(R.string.service_phone) : mobile;
        if (StringUtils.isBlank(number)) {
            Toaster.showShortToast("没有可拨打的电话号码");
            return;
        }
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setTitle(CALL_SERVICE.equals(type) ? "联系客服" : "联系" + StringUtils.nullToEmpty(name));
        dialog.setContent("拨打 " + number + " ?");
        dialog.setLeftText("取消");
        dialog.setRightText("拨打");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }
        });
        dialog.show();
    }
}
