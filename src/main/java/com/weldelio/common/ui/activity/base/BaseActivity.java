package com.weldelio.common.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.weldelio.common.model.extra.base.BaseExtra;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Root of the app's screens: sets the layout of getLayoutResId(), injects its views
 * (ButterKnife 6), registers the screen on EventBus when it receives events (onEvent...
 * methods), then calls initData, initViews and initRequests in that order.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected Activity mActivity;
    private boolean useCustomAnim;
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
        setContentLayout();
        ButterKnife.inject(this);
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
        super.onDestroy();
    }

    /** EventBus 2 refuses a subscriber without onEvent... methods. */
    public static boolean receivesEvents(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.getName().startsWith("onEvent") && method.getParameterTypes().length == 1) {
                return true;
            }
        }
        return false;
    }

    public void setUseCustomAnim(boolean useCustomAnim) {
        this.useCustomAnim = useCustomAnim;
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

    public void startActivityWithData(Class<?> cls, BaseExtra extra) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(BaseExtra.getExtraName(), extra);
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseExtra> T getIntentExtra(String key) {
        return (T) getIntent().getSerializableExtra(key);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (useCustomAnim) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
