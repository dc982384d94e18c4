/* Stand-in for Apache Cordova 3 (org.apache.cordova): the web view's chrome client. */
package org.apache.cordova;

import android.webkit.WebChromeClient;

/** The web view's chrome client (dialogs, progress); it adds nothing to the plain one. */
public class CordovaChromeClient extends WebChromeClient {
    public CordovaChromeClient(CordovaInterface cordova, CordovaWebView view) {
    }
}
