package com.obsalor.mes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.weldelio.common.controller.BaseJpushController;
import com.weldelio.common.model.Jpush_MES_bean;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;

/**
 * The app's push receiver (declared in the manifest): a data message goes to JpushController, a
 * message-centre notice to the strategy of its type (JpushMesFactory). The broadcasts and their
 * extras are described on BaseJpushController.
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JpushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BaseJpushController.ACTION_MESSAGE.equals(action)) {
            JpushController.getInstance().onMessageReceived(context, intent);
        } else if (BaseJpushController.ACTION_NOTIFICATION.equals(action)) {
            String message = intent.getStringExtra(BaseJpushController.EXTRA_MESSAGE);
            String title = intent.getStringExtra(BaseJpushController.EXTRA_TITLE);
            String alert = intent.getStringExtra(BaseJpushController.EXTRA_ALERT);
            Jpush_MES_bean bean = readEnvelope(intent.getStringExtra(BaseJpushController.EXTRA_EXTRAS));
            // creator settles the type (unknown ones become JpushMesFactory.TYPE_NONE) before the
            // message is stored under it.
            IMesStrategy strategy = JpushMesFactory.getInstance().creator(context, bean, message, alert, title);
            JpushController.getInstance().saveMessage(context, bean.getType(), message);
            strategy.InterceptJpushMessage();
        }
    }

    /**
     * The envelope of a notice; a missing or unreadable one is a notice of no type, and a missing
     * or non-numeric publishTime is now (the notification reads it as milliseconds).
     */
    private static Jpush_MES_bean readEnvelope(String extras) {
        Jpush_MES_bean bean = null;
        if (StringUtils.isNotBlank(extras)) {
            try {
                bean = new Gson().fromJson(extras, Jpush_MES_bean.class);
            } catch (JsonSyntaxException e) {
                Logger.e(TAG, "unreadable push envelope: " + extras);
            }
        }
        if (bean == null) {
            bean = new Jpush_MES_bean();
        }
        if (StringUtils.isBlank(bean.getPublishTime()) || !bean.getPublishTime().matches("\\d{1,18}")) {
            bean.setPublishTime(String.valueOf(System.currentTimeMillis()));
        }
        return bean;
    }
}
