package com.weldelio.crediblenumber.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.utils.Logger;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.event.V3_refreshListenorderOnOffEvent;
import com.weldelio.crediblenumber.model.event.V3_refreshListenorderOnOffServiceEvent;

import de.greenrobot.event.EventBus;

/**
 * 听单悬浮窗: while started (the home tab, the personal centre's switch and the listen screen's
 * switch start and stop it by the "isChecked" preference), a floating switch over the screens
 * shows whether order listening is on. The listen screen tells it of each change
 * (V3_refreshListenorderOnOffServiceEvent). A tap asks the listen screen to turn listening the
 * other way (V3_refreshListenorderOnOffEvent); when that screen is not open, the tap opens it.
 * Without the permission to draw over other apps the switch is not shown.
 */
public class FloatViewService extends Service {
    private static final String LISTEN_SCREEN = "com.weldelio.crediblenumber.ui.activity.V3_ListenOrderActivity";
    private WindowManager mWindowManager;
    private ImageView mFloatView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        showFloatView();
    }

    private void showFloatView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            Logger.i("TTT", "听单悬浮窗: 没有悬浮窗权限，不显示");
            return;
        }
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        mFloatView = new ImageView(this);
        mFloatView.setContentDescription("听单开关");
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFloatViewClicked();
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        showState(CMemoryData.isIsorderon());
        mWindowManager.addView(mFloatView, params);
    }

    /** The switch shows what a tap does, as the listen screen's own switch does. */
    private void showState(boolean isOn) {
        if (mFloatView != null) {
            mFloatView.setImageResource(isOn ? R.drawable.iv_off : R.drawable.iv_on);
        }
    }

    private void onFloatViewClicked() {
        if (EventBus.getDefault().hasSubscriberForEvent(V3_refreshListenorderOnOffEvent.class)) {
            boolean turnOn = !CMemoryData.isIsorderon();
            EventBus.getDefault().post(new V3_refreshListenorderOnOffEvent(turnOn));
            showState(turnOn);
        } else {
            // Named rather than referenced, so the switch (which the home tab starts) does not
            // need the listen screen and what it needs to be built.
            Intent intent = new Intent().setClassName(this, LISTEN_SCREEN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Logger.i("TTT", "听单悬浮窗: 听单页面未注册");
            }
        }
    }

    /** The listen screen turned listening on (true) or off. */
    public void onEventMainThread(V3_refreshListenorderOnOffServiceEvent e) {
        if (e != null) {
            showState(e.isSuccess());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mFloatView != null && mWindowManager != null) {
            mWindowManager.removeView(mFloatView);
            mFloatView = null;
        }
        super.onDestroy();
    }
}
