/* Stand-in for Apache Cordova 3 (org.apache.cordova): a plugin, as the host activity sees it. */
package org.apache.cordova;

import android.content.Intent;

/** A plugin of a Cordova web view; the host hands it the results of activities it started. */
public class CordovaPlugin {
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
