/*
 * Shares an order's title, text and link through ShareSDK's one-key share. The setters must be
 * called before share, which reads the fields at that moment. The same url serves as both the
 * title link and the content link. share initialises the SDK, sets up a silent share on the named
 * platform and shows it over the activity. Each outcome is posted on the default EventBus as a
 * V4_SetShareInfoEvent carrying the caller's tag.
 */
package com.weldelio.common.controller;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.weldelio.common.model.event.V4_SetShareInfoEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Shares an order (title, text and the link of the order's page, as the server gave them) on one
 * platform through ShareSDK; how it ended comes back as V4_SetShareInfoEvent with the tag.
 */
public class ShareManager225 {
    /**
     * The share data lives in the instance, so a setter called later changes what the next share
     * sends.
     */
    private String title;
    private String content;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Fields whose setters were never called stay null and are passed to OnekeyShare as null.
     */
    public void share(Activity activity, String platformName, String orderId, final String tag) {
        ShareSDK.initSDK(activity);
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        oks.setPlatform(platformName);
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(content);
        oks.setUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                // A completed share is reported as true with an empty message.
                EventBus.getDefault().post(new V4_SetShareInfoEvent(true, "", tag));
            }

            @Override
            public void onError(Platform platform, int action, Throwable error) {
                // An error is reported as false with a message for the screen to show; the
                // Throwable itself is not passed on.
                EventBus.getDefault().post(new V4_SetShareInfoEvent(false, "分享失败", tag));
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // A cancel is also false but has an empty message, which is how a subscriber can
                // tell it apart from an error.
                EventBus.getDefault().post(new V4_SetShareInfoEvent(false, "", tag));
            }
        });
        oks.show(activity);
    }
}
