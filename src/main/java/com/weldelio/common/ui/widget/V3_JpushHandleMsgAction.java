package com.weldelio.common.ui.widget;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.OrderMessage;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;

/**
 * Opens the screen a tapped push notification is about (NotificationClickReceiver picks the method
 * by message kind). Screens are named by class, as the app's weldelio:// links do; when the driver
 * is not logged in, or the screen is not part of the app, the app's start screen opens instead.
 */
public class V3_JpushHandleMsgAction {
    private static final String TAG = "V3_JpushHandleMsgAction";

    static final String MSG_CENTER = "com.weldelio.common.ui.activity.V3_MsgCenterActivity";
    static final String PERSONAL_INFO = "com.weldelio.common.ui.activity.V5_PersonalInfoActivity";
    static final String APPROVE_INFO = "com.weldelio.common.ui.activity.V3_ApproveInfoActivity";
    static final String MODIFY_HEAD_PHOTO = "com.weldelio.common.ui.activity.V4_ModifyHeadPhotoActivity";
    static final String POINTS_MALL = "com.weldelio.common.ui.activity.V3_MemberPointsMallWebViewActivity";
    static final String TRUCK_MANAGER = "com.weldelio.crediblenumber.ui.activity.V3_TruckManagerActivity";
    static final String ORDER_INFO = "com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CJ_Activity";
    static final String WALLET_MAIN = "com.weldelio.wallet.ui.activity.WalletMainActivity";

    /** Default notices: the message centre. */
    public void handleDefautlMsgAction(Context context, String msg, String businesstype) {
        open(context, MSG_CENTER, null);
    }

    /** Account audit passed (true) or failed: the personal information screen. */
    public void handleUserMsgAction(Context context, String msg, boolean passed) {
        open(context, PERSONAL_INFO, null);
    }

    /** Identity verification passed (true) or failed: the verification screen. */
    public void handleUserIDMsgAction(Context context, String msg, boolean passed) {
        open(context, APPROVE_INFO, null);
    }

    /** Avatar audit passed (true) or failed: the avatar screen. */
    public void handleUserIcomMsgAction(Context context, String msg, boolean passed) {
        open(context, MODIFY_HEAD_PHOTO, null);
    }

    /** Points gained or spent: the points mall. */
    public void handleUserJifenMsgAction(Context context, String msg) {
        open(context, POINTS_MALL, null);
    }

    /** Truck notices: the truck list. */
    public void handleTruckMsgAction(Context context, String msg, String businesstype) {
        open(context, TRUCK_MANAGER, null);
    }

    /** Order notices: the order's detail, or the message centre when the notice names no order. */
    public void handleOrderMsgAction(Context context, String msg, String businesstype) {
        String orderId = null;
        if (StringUtils.isNotBlank(msg)) {
            try {
                OrderMessage orderMessage = new Gson().fromJson(msg, OrderMessage.class);
                orderId = orderMessage == null ? null : orderMessage.getOrderId();
            } catch (JsonSyntaxException e) {
                Logger.e(TAG, "unreadable order notice: " + msg);
            }
        }
        if (StringUtils.isBlank(orderId)) {
            open(context, MSG_CENTER, null);
        } else {
            open(context, ORDER_INFO, new InfoExtra(orderId));
        }
    }

    /** Wallet notices: the wallet. */
    public void handleWalletMsgAction(Context context, String msg, String businesstype) {
        open(context, WALLET_MAIN, null);
    }

    /** Other notices: the message centre. */
    public void handleQiTaMsgAction(Context context, String msg, String businesstype) {
        open(context, MSG_CENTER, null);
    }

    /** Announcements: the message centre. */
    public void handleAnnouncementMsgAction(Context context, String msg, String businesstype) {
        open(context, MSG_CENTER, null);
    }

    private void open(Context context, String className, BaseExtra extra) {
        Intent intent = null;
        if (CMemoryData.isLogin()) {
            if (ComponentUtils.isActivityRegistered(context, className)) {
                intent = new Intent().setClassName(context.getPackageName(), className);
                if (extra != null) {
                    intent.putExtra(BaseExtra.getExtraName(), extra);
                }
            } else {
                Logger.i(TAG, className + " is not registered; opening the start screen");
            }
        }
        if (intent == null) {
            intent = ComponentUtils.getLaunchIntent(context);
            if (intent == null) {
                Logger.e(TAG, "the app has no start screen");
                return;
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
