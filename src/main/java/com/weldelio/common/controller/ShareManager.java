/*
 * Shares one image silently on the named platform through ShareSDK's one-key share. shareWXRedBag
 * initialises the SDK with the activity, sets the platform and image, and shows the share. Only a
 * completed share reaches the caller, with the platform's name; the error and cancel callbacks do
 * nothing.
 */
package com.weldelio.common.controller;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

/**
 * Shares a red bag's picture on a WeChat platform through ShareSDK; the listener hears of a
 * completed share.
 */
public class ShareManager {
    /** Told that the share on the platform completed. */
    public interface OnShareComple {
        void shareComple(String flatform);
    }

    /**
     * Only the static method is used; no instance is made.
     */
    private ShareManager() {
    }

    public static void shareWXRedBag(Activity activity, String platformName, String imagePath,
                                     final OnShareComple listener) {
        // The SDK is initialised on each share, before the OnekeyShare is built.
        ShareSDK.initSDK(activity);
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        oks.setPlatform(platformName);
        oks.setImagePath(imagePath);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                // With a null listener, a completed share is ignored.
                if (listener != null) {
                    // Reports the name of the platform that ShareSDK hands back, not the
                    // platformName argument.
                    listener.shareComple(platform.getName());
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable error) {
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        oks.show(activity);
    }
}
