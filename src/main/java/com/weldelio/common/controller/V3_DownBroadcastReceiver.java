package com.weldelio.common.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldelio.common.model.event.V3_DownLoadEvent;

import de.greenrobot.event.EventBus;

/**
 * Hears that a system download finished and tells the screens (V3_DownLoadEvent).
 */
public class V3_DownBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new V3_DownLoadEvent(true));
    }
}
