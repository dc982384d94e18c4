package com.obsalor.mes;

import android.content.Context;

import com.weldelio.common.model.Jpush_MES_bean;

/**
 * Strategy for user notices (type "1": account, identity, points and avatar audits): the common
 * flow of JpushBaseMes.notifyOrShowDialog.
 */
public class MesUserStrategy extends JpushBaseMes implements IMesStrategy {

    @Override
    public void setMesBean(Context context, Jpush_MES_bean mesbean, String message, String alert, String title) {
        super.setMesBean(context, mesbean, message, alert, title);
    }

    @Override
    public void InterceptJpushMessage() {
        notifyOrShowDialog("1");
    }
}
