package com.weldelio.common.controller;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.database.DBMessage;
import com.weldelio.common.model.database.DatabaseHelper;
import com.weldelio.common.model.event.GetDeviceTokenEvent;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;

import java.util.UUID;

/**
 * The app's own push channel (no push SDK): keeps this install's device token, which the login
 * sends as msgPushToken, and takes in the messages that the push receiver is given.
 * <p>
 * A message arrives as a broadcast to the app's push receiver (declared in the manifest):
 * <ul>
 * <li>{@link #ACTION_MESSAGE}: a data message for the controller. {@link #EXTRA_MAJOR_TYPE} is one
 * of the MAJOR_TYPE_* kinds, {@link #EXTRA_MESSAGE} its JSON body, {@link #EXTRA_TITLE} and
 * {@link #EXTRA_ALERT} the text of the notification shown when the app is not in front. It is
 * stored in the message table, then handed to the dealWith* method of its kind.</li>
 * <li>{@link #ACTION_NOTIFICATION}: a message-centre notice; {@link #EXTRA_EXTRAS} is its envelope
 * JSON ({"type": "0".."6", "publishTime": ms}), the other extras as above. The app's receiver hands
 * it to the strategy of its type.</li>
 * </ul>
 * Subclasses (JpushController) build the notifications and act on each kind.
 */
public abstract class BaseJpushController {
    private static final String TAG = "BaseJpushController";

    public static final String ACTION_MESSAGE = "com.weldelio.push.intent.MESSAGE";
    public static final String ACTION_NOTIFICATION = "com.weldelio.push.intent.NOTIFICATION";

    public static final String EXTRA_MAJOR_TYPE = "majorMsgType";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ALERT = "alert";
    public static final String EXTRA_EXTRAS = "extras";

    public static final String MAJOR_TYPE_BUSINESS = "business";
    public static final String MAJOR_TYPE_WALLET = "wallet";
    public static final String MAJOR_TYPE_SYSTEM = "system";
    public static final String MAJOR_TYPE_NOTICE = "notice";

    /** Ids of the notifications posted for data messages; each message gets the next one. */
    private static int nextNotificationId = 1000;

    public abstract void init();

    public abstract Notification getDefaultNotification(Context context);

    public abstract Notification getCustomizeNotification(Context context, String title, String content,
                                                          String ticker);

    public abstract Notification getConstructNotification(Context context, String title, String content,
                                                          String ticker, String msgType, String message,
                                                          String businesstype, String publishTime);

    public abstract String processTitle(String oldtitle);

    public abstract String processTicker(String oldticker);

    /** Posts an event to the screens on EventBus. */
    public abstract void postEvent(Object event);

    public abstract void dealWithBusinessMsg(Context context, String message);

    public abstract void dealWithWalletMsg(Context context, String message);

    /** Returns true when the message was acted on in the app, so no notification is needed. */
    public abstract boolean dealWithSystemMsg(Context context, String message);

    public abstract void dealWithNoticeMsg(Context context, String message);

    /** Stores one message in the message table and lets the message centre know. */
    public abstract void processInsertDBMessage(RuntimeExceptionDao<DBMessage, Integer> dao,
                                                String majorMessageType, String elementMessage);

    /**
     * Makes sure this install has a device token and reports it with an automatic
     * GetDeviceTokenEvent (autoResult true).
     */
    public void getDeviceToken() {
        postEvent(new GetDeviceTokenEvent(obtainDeviceToken(), true));
    }

    /**
     * For a screen that waits for the token before it goes on (the login): reports it with a
     * GetDeviceTokenEvent whose autoResult is false.
     */
    public void immediatelyGetDeviceToken() {
        postEvent(new GetDeviceTokenEvent(obtainDeviceToken(), false));
    }

    /**
     * The token kept in CMemoryData (and CPersisData); the first call on an install issues one,
     * which then stays for the life of the install. Returns whether a token is at hand.
     */
    protected boolean obtainDeviceToken() {
        String token = CMemoryData.getJDeviceToken();
        if (StringUtils.isBlank(token)) {
            token = UUID.randomUUID().toString().replace("-", "");
            CMemoryData.setJDeviceToken(token);
            Logger.i(TAG, "device token issued: " + token);
        }
        return StringUtils.isNotBlank(CMemoryData.getJDeviceToken());
    }

    /** Takes in an {@link #ACTION_MESSAGE} broadcast. */
    public void onMessageReceived(Context context, Intent intent) {
        dispatchMessage(context, intent.getStringExtra(EXTRA_MAJOR_TYPE), intent.getStringExtra(EXTRA_MESSAGE),
                intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_ALERT));
    }

    /**
     * Stores the message, hands it to the dealWith* method of its kind and, when the app is not in
     * front and the message was not acted on in the app, shows it as a notification.
     */
    public void dispatchMessage(Context context, String majorType, String message, String title, String alert) {
        if (StringUtils.isEmpty(message)) {
            Logger.i(TAG, "empty push message of type " + majorType + " dropped");
            return;
        }
        saveMessage(context, majorType, message);
        boolean handledInApp = false;
        if (MAJOR_TYPE_BUSINESS.equals(majorType)) {
            dealWithBusinessMsg(context, message);
        } else if (MAJOR_TYPE_WALLET.equals(majorType)) {
            dealWithWalletMsg(context, message);
        } else if (MAJOR_TYPE_SYSTEM.equals(majorType)) {
            handledInApp = dealWithSystemMsg(context, message);
        } else if (MAJOR_TYPE_NOTICE.equals(majorType)) {
            dealWithNoticeMsg(context, message);
        } else {
            Logger.i(TAG, "push message of unknown type " + majorType + " stored only");
        }
        if (!handledInApp && !ComponentUtils.isMyAppForeground(context)
                && (StringUtils.isNotBlank(title) || StringUtils.isNotBlank(alert))) {
            showNotification(context, getCustomizeNotification(context, title, alert, alert));
        }
    }

    /** Stores a message in the local message table (see processInsertDBMessage); an empty one is not kept. */
    public void saveMessage(Context context, String majorType, String message) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        try {
            processInsertDBMessage(DatabaseHelper.getHelper(context).getMessageDao(), majorType, message);
        } catch (RuntimeException e) {
            Logger.e(TAG, "storing push message failed: " + e.getMessage());
        }
    }

    /** Posts a notification; a tap on one without an action of its own opens the app. */
    public void showNotification(Context context, Notification notification) {
        if (notification == null) {
            return;
        }
        if (notification.contentIntent == null) {
            Intent launch = ComponentUtils.getLaunchIntent(context);
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                notification.contentIntent = PendingIntent.getActivity(context, 0, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        }
        new PushNotifier(context).notify(nextNotificationId(), notification);
    }

    private static synchronized int nextNotificationId() {
        return nextNotificationId++;
    }
}
