/*
 * Hands a web page's download request to whatever app can view the link, started from the
 * application context. The title set beforehand only shows up in the log.
 */
package com.weldelio.common.listener.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.weldelio.common.App;
import com.weldelio.common.utils.Logger;

/**
 * A web page asked to download a file: the link is handed to the browser, which downloads it.
 */
public class WebViewDownLoadListener implements DownloadListener {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        Context context = App.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from the application Context rather than an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can view the link, the download is dropped and leaves only this log
            // line.
            Logger.e("WebViewDownLoadListener", "no browser for " + title + " " + url);
        }
    }
}
