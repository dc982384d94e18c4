/*
 * Stand-in for ShareSDK (cn.sharesdk): the one-key share dialog. It keeps what the app sets and
 * show() reports it (log) instead of sharing, then tells the callback (if set) that it completed.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** What to share and where; show() reports it instead of sharing. */
public class OnekeyShare {
    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String imagePath;
    private String url;
    private String address;
    private final List<String> hiddenPlatforms = new ArrayList<String>();
    private PlatformActionListener callback;

    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTheme(OnekeyShareTheme theme) {
    }

    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** A picture on this device to share. */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setShareFromQQAuthSupport(boolean support) {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Reports the share (platform, title, text, links) in the log; nothing is sent. The callback,
     * if set, is then told the share completed.
     */
    public void show(Context context) {
        Log.i("OnekeyShare", "share (stand-in): platform=" + platform + " title=" + title + " text=" + text
                + " url=" + (url != null ? url : titleUrl) + " image=" + (imagePath != null ? imagePath : imageUrl)
                + (address != null ? " to=" + address : ""));
        if (callback != null) {
            callback.onComplete(new Platform(platform), Platform.SHARE_WEBPAGE, new HashMap<String, Object>());
        }
    }
}
