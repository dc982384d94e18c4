package com.weldelio.common.controller;

import android.app.Activity;

import com.weldelio.common.model.event.V3_DownLoadEvent;
import com.weldelio.common.utils.FileUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PathHelper;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an order's audio remark into the audio folder under its key, in the background;
 * V3_DownLoadEvent tells whether the file is there.
 */
public class V3_DownloadM {

    /** The screen that asks; the download does not need it. */
    public V3_DownloadM(Activity activity) {
    }

    public void downloadFile2(final String url, final String key) {
        final String path = PathHelper.externalMD5Audios() + "/" + key;
        new Thread() {
            @Override
            public void run() {
                boolean ok = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        try (InputStream in = connection.getInputStream()) {
                            ok = FileUtils.writeFile(path, in);
                        }
                    }
                } catch (Exception e) {
                    Logger.e("V3_DownloadM", "download " + url + ": " + e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                EventBus.getDefault().post(new V3_DownLoadEvent(ok));
            }
        }.start();
    }
}
