/*
 * Stand-in for Apache Cordova 3 (org.apache.cordova), which can't be had in the form the app
 * calls: only the members the app uses. The activity hosting a CordovaWebView implements it.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

/** What a Cordova web view and its plugins ask of the activity that hosts them. */
public interface CordovaInterface {
    Activity getActivity();

    ExecutorService getThreadPool();

    Object onMessage(String id, Object data);

    void setActivityResultCallback(CordovaPlugin plugin);

    void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode);
}
