package com.obsalor.mes;

import android.content.Context;

import com.weldelio.common.model.Jpush_MES_bean;

/** What to do with a message-centre push notice of one type; picked by JpushMesFactory. */
public interface IMesStrategy {

    /** Takes in the notice: its context, envelope, JSON body, text and title. */
    void setMesBean(Context context, Jpush_MES_bean mesbean, String message, String alert, String title);

    /** Acts on the notice taken in: a notification, or a dialog when the app is running. */
    void InterceptJpushMessage();
}
