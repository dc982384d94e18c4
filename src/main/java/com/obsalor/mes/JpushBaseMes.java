package com.obsalor.mes;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldelio.common.App;
import com.weldelio.common.controller.PushNotifier;
import com.weldelio.common.model.Jpush_MES_bean;
import com.weldelio.common.model.extra.JpushExtra;
import com.weldelio.common.ui.activity.dialog.V3_JpushDialogActivity;
import com.weldelio.common.utils.ComponentUtils;

/**
 * Base of the push notice strategies: keeps the notice last taken in (context, envelope, body,
 * text, title) and the notifier they post through, and holds the common flow of the typed notices.
 */
public abstract class JpushBaseMes {
    protected Context context;
    protected Jpush_MES_bean mJpushMes;
    protected String message;
    protected String alert;
    protected String title;
    protected PushNotifier mNotificationManager;

    public void setMesBean(Context context, Jpush_MES_bean mesbean, String message, String alert, String title) {
        this.context = context;
        this.mJpushMes = mesbean;
        this.message = message;
        this.alert = alert;
        this.title = title;
        this.mNotificationManager = new PushNotifier(context);
    }

    public abstract void InterceptJpushMessage();

    /**
     * The flow of the typed notices, as for orders and trucks: a body without a businessType gets
     * the default notification; otherwise, when the app is not running, a notification whose tap
     * is sent to NotificationClickReceiver as msgType, else the notice dialog at once.
     */
    protected void notifyOrShowDialog(String msgType) {
        String businessType = readBusinessType();
        if (businessType == null) {
            mNotificationManager.notify((int) System.currentTimeMillis(), JpushController
                    .getInstance().getDefaultNotification(context));
        } else if (!ComponentUtils.isMyAppRunningY(App.getInstance(), "")) {
            mNotificationManager.notify((int) System.currentTimeMillis(), JpushController
                    .getInstance()
                    .getConstructNotification(context, title, alert, null, msgType, message, businessType,
                            mJpushMes.getPublishTime()));
        } else {
            ComponentUtils.singleTaskOnlyStartActivityWithData(V3_JpushDialogActivity.class,
                    new JpushExtra(message, title, alert));
        }
    }

    /** The businessType of the JSON body, or null when there is none or the body is not an object. */
    protected String readBusinessType() {
        if (message == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(message);
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject body = element.getAsJsonObject();
            JsonElement type = body.get("businessType");
            return type == null || type.isJsonNull() ? null : type.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
