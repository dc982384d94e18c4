package com.obsalor.mes;

import android.content.Context;

import com.weldelio.common.model.Jpush_MES_bean;
import com.weldelio.common.utils.StringUtils;

/**
 * Strategy for a notice without a type (or of an unknown one): shown as a plain notification of its
 * title and text, or of its body when it has no text; one with nothing to show gets the default
 * notification.
 */
public class MesNoTypeStrategy extends JpushBaseMes implements IMesStrategy {

    @Override
    public void setMesBean(Context context, Jpush_MES_bean mesbean, String message, String alert, String title) {
        super.setMesBean(context, mesbean, message, alert, title);
    }

    @Override
    public void InterceptJpushMessage() {
        String content = StringUtils.isEmpty(alert) ? message : alert;
        if (StringUtils.isEmpty(title) && StringUtils.isEmpty(content)) {
            mNotificationManager.notify((int) System.currentTimeMillis(), JpushController
                    .getInstance().getDefaultNotification(context));
        } else {
            JpushController.getInstance().showNotification(context, JpushController.getInstance()
                    .getCustomizeNotification(context, title, content, content));
        }
    }
}
