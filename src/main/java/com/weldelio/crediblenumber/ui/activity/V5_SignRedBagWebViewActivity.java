package com.weldelio.crediblenumber.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.weldelio.common.config.Config;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.event.V5_SignRedBagEvent;
import com.weldelio.crediblenumber.model.event.V5_StaminaNumEvent;
import com.weldelio.crediblenumber.utils.V5_SignRedBagAppClientUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.Whitelist;

/**
 * The sign-off red bag page, opened after the driver has signed an order off (extra "orderid").
 * The page (Config.getStaminaNumURL()) calls the app through the V5_SignRedBagAppClientUtils
 * bridge ("appClient"): it asks for the driver's stamina and opens the order's red bag, and gets
 * each answer's raw body back in its onPowerValue / onRedPacket functions.
 */
public class V5_SignRedBagWebViewActivity extends BaseActivity implements CordovaInterface {
    /** The name the page calls the bridge by. */
    public static final String BRIDGE = "appClient";

    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    private CordovaWebView appView;
    private String orderid = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_redbag;
    }

    @Override
    protected void initData() {
        super.initData();
        String extra = getIntent().getStringExtra("orderid");
        orderid = extra == null ? "" : extra;
    }

    @Override
    protected void initViews() {
        super.initViews();
        appView = (CordovaWebView) findViewById(R.id.wv_sign_redbag);
        Whitelist internal = new Whitelist();
        internal.addWhiteListEntry("*", false);
        Whitelist external = new Whitelist();
        external.addWhiteListEntry("tel:*", false);
        appView.init(this, appView.makeWebViewClient(this), appView.makeWebChromeClient(this), null,
                internal, external, new CordovaPreferences(), null, null);
        appView.addJavascriptInterface(new V5_SignRedBagAppClientUtils(this, appView, orderid), BRIDGE);
        appView.loadUrlIntoView(Config.getStaminaNumURL() + "?orderid=" + orderid);
    }

    /** The order's red bag: the page gets the raw answer. */
    public void onEventMainThread(V5_SignRedBagEvent e) {
        if (e.isSuccess()) {
            appView.loadUrl("javascript:onRedPacket(" + e.getMsg() + ")");
        } else if (StringUtils.isNotBlank(e.getMsg())) {
            Toaster.showShortToast(e.getMsg());
        }
    }

    /** The driver's stamina: the page gets the raw answer. */
    public void onEventMainThread(V5_StaminaNumEvent e) {
        if (e.isSuccess()) {
            appView.loadUrl("javascript:onPowerValue(" + e.getMsg() + ")");
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    @Override
    public Object onMessage(String id, Object data) {
        if ("exit".equals(id)) {
            finish();
        }
        return null;
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        if (appView != null) {
            appView.handleDestroy();
        }
        threadPool.shutdown();
        super.onDestroy();
    }
}
