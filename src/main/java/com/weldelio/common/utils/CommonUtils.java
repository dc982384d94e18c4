package com.weldelio.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.weldelio.common.App;
import com.weldelio.common.R;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.CallPhoneLogic;
import com.weldelio.common.model.extra.LoginExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.crediblenumber.ui.activity.V3_LoginActivity;

/** Dialogs that several screens show the same way. */
public final class CommonUtils {
    /** type of showCallPhoneConfirmDialog222: call the customer service line. */
    private static final String CALL_SERVICE = "2";

    private CommonUtils() {
    }

    /**
     * An intent action of the app's own: its package name, ".action." and name (e.g.
     * com.weldelio.crediblenumber.action.UPLOAD_DRIVER_LOCATION, as the manifest declares it).
     */
    public static String getAction(String name) {
        String pkg = App.getInstance() == null ? "com.weldelio.crediblenumber" : App.getInstance().getPackageName();
        return pkg + ".action." + name;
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
     * other types the given mobile (a shipper about orderId). Confirming opens the dialer; a call
     * about goods (orderId given) is recorded (CallPhoneLogic.requestSetDialDetail, with tag) and
     * watched to its end: a call that lasted CMemoryData.getPhoneDuration() seconds or more asks
     * whether assessing it earns a red bag (CallPhoneLogic.requestIsRedBag, with tag).
     */
    public static void showCallPhoneConfirmDialog222(final Activity activity, String name, String mobile,
                                                     final String orderId, final String tag, final String type) {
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
                if (!CALL_SERVICE.equals(type) && StringUtils.isNotBlank(orderId)) {
                    new CallPhoneLogic(activity).requestSetDialDetail(
                            CallPhoneLogic.buildDialDetail(orderId, number, type), tag);
                    new ShipperCallWatch(activity, number, orderId, tag).start();
                }
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }
        });
        dialog.show();
    }

    /**
     * Watches the phone from the dialer's call to its end (off hook, then idle). The call's length
     * is then read from the call log; a long enough call asks about the red bag.
     */
    private static final class ShipperCallWatch extends PhoneStateListener {
        private final Activity activity;
        private final String number;
        private final String orderId;
        private final String tag;
        private boolean offHook;
        private static ShipperCallWatch current;
        private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    stop();
                }
            }
        };

        ShipperCallWatch(Activity activity, String number, String orderId, String tag) {
            this.activity = activity;
            this.number = number;
            this.orderId = orderId;
            this.tag = tag;
        }

        void start() {
            if (current != null) {
                current.stop();
            }
            current = this;
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycle);
            telephony().listen(this, PhoneStateListener.LISTEN_CALL_STATE);
        }

        private void stop() {
            telephony().listen(this, PhoneStateListener.LISTEN_NONE);
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycle);
            if (current == this) {
                current = null;
            }
        }

        private TelephonyManager telephony() {
            return (TelephonyManager) activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        }

        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                offHook = true;
            } else if (state == TelephonyManager.CALL_STATE_IDLE && offHook) {
                stop();
                int talkTime;
                try {
                    talkTime = CallLogUtils.getCallLogByMobile(activity, number);
                } catch (SecurityException e) {
                    talkTime = 0;
                }
                if (talkTime >= CMemoryData.getPhoneDuration()) {
                    new CallPhoneLogic(activity).requestIsRedBag(orderId, String.valueOf(talkTime), tag);
                }
            }
        }
    }

    /**
     * Tells that the floating listen-order window needs the "show over other apps" permission;
     * confirming opens the system page where the driver grants it to this app.
     */
    public static void showPermissionBox(final Activity activity) {
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setTitle("开启悬浮窗权限");
        dialog.setContent("听单悬浮窗需要“显示在其他应用上层”的权限,是否去开启?");
        dialog.setLeftText("取消");
        dialog.setRightText("去开启");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
            }
        });
        dialog.show();
    }

    /**
     * After a login that failed with msgId: E_USER_29 (log in with a check code) opens the login
     * screen on its check-code page, in place of any login screen already open.
     */
    public static void LoginByCode(String msgId) {
        if (CConstants.ErrorCode.E_USER_29.equals(msgId)) {
            Intent intent = new Intent(App.getInstance(), V3_LoginActivity.class);
            intent.putExtra(BaseExtra.getExtraName(), new LoginExtra(LoginExtra.Type.LOG_BY_CODE));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            App.getInstance().startActivity(intent);
        }
    }

    /**
     * Asks before calling name at mobile (a broker, type "3", or the matching centre, type "5";
     * id names the broker or order, tag the screen); confirming opens the dialer. isDriver false
     * gives the call button the shipper colour, as showCorrectPhoneDialog does.
     */
    public static void showCallPhoneConfirmDialog(final Activity activity, String name, final String mobile,
                                                  String id, String tag, boolean isDriver, String type) {
        confirmCall(activity, name, mobile, "拨打", isDriver);
    }

    /**
     * Asks before calling name at mobile about an order or a user (id; type "1"), for the screen
     * tag; the call button reads callText (the text of what was tapped, e.g. "呼叫货主"), in the
     * app's colour. Confirming opens the dialer.
     */
    public static void showCallPhoneConfirmDialog(final Activity activity, String name, final String mobile,
                                                  String callText, String id, String tag, String type) {
        confirmCall(activity, name, mobile, StringUtils.isBlank(callText) ? "拨打" : callText, CMemoryData.isDriver());
    }

    private static void confirmCall(final Activity activity, String name, final String mobile, String callText,
                                    boolean isDriver) {
        if (StringUtils.isBlank(mobile)) {
            Toaster.showShortToast("没有可拨打的电话号码");
            return;
        }
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setTitle(StringUtils.isBlank(name) ? "拨打电话" : "联系" + name);
        dialog.setContent("拨打 " + mobile + " ?");
        dialog.setLeftText("取消");
        dialog.setRightText(callText);
        if (!isDriver) {
            dialog.setRightTextColor(activity.getResources().getColor(R.color.title_bar_shipper));
        }
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
            }
        });
        dialog.show();
    }
}
