/*
 * Fills the address view from resources and wires the three share rows to intents that all carry
 * the same text from shareText. Each intent goes through startSafely, so a device with no app to
 * take it gets a toast instead of a crash.
 */
package com.weldelio.common.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.Toaster;

/**
 * Share or download the app: the download page's address (R.string.share_download_url) and its
 * QR code to scan, and the address sent to WeChat friends, WeChat moments or by SMS.
 */
public class ShareOrDownloadActivity extends AutoTitleBarActivity {
    /**
     * Sharing to friends is limited to this package, and the moments share names a screen inside
     * it.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** WeChat's screen that posts to moments. */
    private static final String WECHAT_MOMENTS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        // Driver and shipper accounts get different title bar themes; the other screens here pick
        // their theme with the same test.
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share_or_download;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("分享/下载");
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_download_url)).setText(getString(R.string.share_download_url));
        findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(false);
            }
        });
        findViewById(R.id.ll_wechat_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWechat(true);
            }
        });
        findViewById(R.id.ll_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "smsto:" with no number opens a compose screen where the user picks the
                // recipient, and sms_body fills in the message text.
                Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                sms.putExtra("sms_body", shareText());
                startSafely(sms, "没有可发送短信的应用");
            }
        });
    }

    private String shareText() {
        // share_text is a format string that takes two arguments in order: the app name, then the
        // download address.
        return getString(R.string.share_text, getString(R.string.app_name), getString(R.string.share_download_url));
    }

    /** Hands the text to WeChat (moments when toMoments); nothing happens without WeChat. */
    private void shareToWechat(boolean toMoments) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // Moments need the exact ComponentName of the posting screen; for friends, setPackage only
        // narrows the send to WeChat and lets it pick the screen.
        if (toMoments) {
            send.setComponent(new ComponentName(WECHAT_PACKAGE, WECHAT_MOMENTS));
        } else {
            send.setPackage(WECHAT_PACKAGE);
        }
        send.putExtra(Intent.EXTRA_TEXT, shareText());
        startSafely(send, "没有安装微信,无法分享");
    }

    private void startSafely(Intent intent, String missing) {
        // startActivity throws ActivityNotFoundException when no installed app matches, for
        // example when WeChat is absent; the toast shows the caller's text.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toaster.showShortToast(missing);
        }
    }
}
