/* Stand-in for Apache Cordova 3 (org.apache.cordova): the web view's page client. */
package org.apache.cordova;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Decides where a followed link opens: in the view when the internal whitelist allows it, in the
 * system's app when the external whitelist does (tel:, sms:); other links are dropped.
 */
public class CordovaWebViewClient extends WebViewClient {
    private final CordovaInterface cordova;
    private final CordovaWebView view;

    public CordovaWebViewClient(CordovaInterface cordova, CordovaWebView view) {
        this.cordova = cordova;
        this.view = view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (view.getExternalWhitelist().isUrlWhiteListed(url)) {
            try {
                cordova.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                return true;
            }
            return true;
        }
        return !view.getInternalWhitelist().isUrlWhiteListed(url);
    }
}
