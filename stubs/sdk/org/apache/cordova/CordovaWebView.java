/*
 * Stand-in for Apache Cordova 3 (org.apache.cordova), which can't be had in the form the app
 * calls: a plain WebView with the members the app uses. It runs no plugins.
 */
package org.apache.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.List;

/**
 * A WebView set up by init with its clients and the URL whitelists: pages load in the view when
 * the internal whitelist allows them, links the external whitelist allows (tel:, sms:) go to the
 * system's apps.
 */
public class CordovaWebView extends WebView {
    private Whitelist internalWhitelist = new Whitelist();
    private Whitelist externalWhitelist = new Whitelist();

    public CordovaWebView(Context context) {
        super(context);
    }

    public CordovaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the view up; pluginEntries (no plugins run here), the preferences and the two trailing
     * arguments, which the app passes as null, are not used.
     */
    public void init(CordovaInterface cordova, CordovaWebViewClient webViewClient, CordovaChromeClient webChromeClient,
                     List<PluginEntry> pluginEntries, Whitelist internalWhitelist, Whitelist externalWhitelist,
                     CordovaPreferences preferences, Object unused1, Object unused2) {
        this.internalWhitelist = internalWhitelist;
        this.externalWhitelist = externalWhitelist;
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);
    }

    public CordovaWebViewClient makeWebViewClient(CordovaInterface cordova) {
        return new CordovaWebViewClient(cordova, this);
    }

    public CordovaChromeClient makeWebChromeClient(CordovaInterface cordova) {
        return new CordovaChromeClient(cordova, this);
    }

    /** Loads the URL in this view. */
    public void loadUrlIntoView(String url) {
        loadUrl(url);
    }

    /** The host is going away: the page stops and the view is released. */
    public void handleDestroy() {
        stopLoading();
        destroy();
    }

    Whitelist getInternalWhitelist() {
        return internalWhitelist;
    }

    Whitelist getExternalWhitelist() {
        return externalWhitelist;
    }
}
