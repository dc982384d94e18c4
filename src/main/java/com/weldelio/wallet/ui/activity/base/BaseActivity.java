package com.weldelio.wallet.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.weldelio.wallet.utils.AppManager;

import java.io.Serializable;
import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;

/**
 * Root of the wallet's screens: sets the layout of getLayoutResId(), registers the screen on
 * EventBus when it receives events (onEvent... methods) and with AppManager, then calls
 * initData, initViews and initRequests in that order. Screens pass data to each other as one
 * Serializable extra (startActivityWithData / getIntentExtra).
 */
public abstract class BaseActivity extends Activity {
    protected Activity mActivity;
    private boolean registered;

    public abstract int getLayoutResId();

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void initRequests() {
    }

    /** Puts the screen's layout in place; title-bar screens wrap it. */
    protected void setContentLayout() {
        setContentView(getLayoutResId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        setContentLayout();
        if (receivesEvents(this)) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        initData();
        initViews();
        initRequests();
    }

    @Override
    protected void onDestroy() {
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** EventBus 2 refuses a subscriber without onEvent... methods. */
    private static boolean receivesEvents(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.getName().startsWith("onEvent") && method.getParameterTypes().length == 1) {
                return true;
            }
        }
        return false;
    }

    public void quickStartActivity(Class<?> cls) {
        quickStartActivity(cls, false);
    }

    /** Starts cls; finishSelf closes this screen behind it. */
    public void quickStartActivity(Class<?> cls, boolean finishSelf) {
        startActivity(new Intent(this, cls));
        if (finishSelf) {
            finish();
        }
    }

    /** Starts cls with extra under the extra's class name (its getExtraName()). */
    public void startActivityWithData(Class<?> cls, Serializable extra) {
        startActivityWithData(cls, extra, false);
    }

    public void startActivityWithData(Class<?> cls, Serializable extra, boolean finishSelf) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(extra.getClass().getName(), extra);
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    /** The extra stored under key, null when the screen was started without it. */
    public Serializable getIntentExtra(String key) {
        return getIntent().getSerializableExtra(key);
    }
}
