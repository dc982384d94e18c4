package com.weldelio.wallet.controller;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Images of the wallet (avatars, QR codes) through the app's image loader
 * (com.weldelio.common.controller.UILController), which the wallet starts on entry.
 */
public final class UILController {
    private UILController() {
    }

    public static void init(Context context) {
        com.weldelio.common.controller.UILController.init(context);
    }

    /** Shows url in imageView, cached under the image key cacheKey. */
    public static void displayImage(String url, ImageView imageView, String cacheKey, DisplayImageOptions options) {
        com.weldelio.common.controller.UILController.displayImage(url, imageView, cacheKey, options);
    }

    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /** Avatar options: the avatar placeholder while loading and on failure. */
    public static DisplayImageOptions getAvatarUILOptions() {
        return com.weldelio.common.controller.UILController.getAvatarUILOptions();
    }

    /** Plain options without placeholder or fade (a QR code shown as it is). */
    public static DisplayImageOptions getAvatarUILOptionsZero() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
