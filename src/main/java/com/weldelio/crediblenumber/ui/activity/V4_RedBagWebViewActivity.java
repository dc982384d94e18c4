/*
 * Shows a red-packet page in a Cordova web view, using the AddCallAssessResponse passed as the
 * "RedBag" intent extra. initData sets up whitelists and preferences, initialises the web view,
 * then picks a base URL by red-packet type and appends the amount as the query. The share button
 * draws the amount onto a background image on a worker thread, saves it, then opens a pop-up on
 * the UI thread for sharing to WeChat friends or Moments. A finished share sends a request whose
 * V5_ShareRedBagEvent reply loads a follow-up page. The class also acts as the CordovaInterface,
 * giving plugins a thread pool and one pending activity-result slot.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.weldelio.common.config.Config;
import com.weldelio.common.controller.ShareManager;
import com.weldelio.common.listener.base.WebViewDownLoadListener;
import com.weldelio.common.logic.V5_ShareRedBagLogic;
import com.weldelio.common.model.event.V5_ShareRedBagEvent;
import com.weldelio.common.net.response.AddCallAssessResponse;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.ui.dialog.Pop_shareRedbag;
import com.weldelio.common.utils.BitmapUtils;
import com.weldelio.common.utils.FileUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.ShareScreenShotUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.welvora.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CordovaChromeClient;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.Whitelist;

public class V4_RedBagWebViewActivity extends BaseActivity implements CordovaInterface, View.OnClickListener {
    public static final String REDBAG = "RedBag";
    protected CordovaWebView appView;
    /**
     * This cached pool is handed to Cordova plugins through getThreadPool for their background
     * work.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    protected CordovaPreferences prefs = new CordovaPreferences();
    protected ArrayList<PluginEntry> pluginEntries;
    /**
     * Holds at most one plugin waiting for an activity result, paired with the request code it
     * used.
     */
    protected CordovaPlugin activityResultCallback;
    protected int activityResultRequestCode;
    protected Whitelist internalWhitelist = new Whitelist();
    protected Whitelist externalWhitelist = new Whitelist();
    private ImageView share_bt;
    private AddCallAssessResponse maddcallresponse;
    private LinearLayout popView;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_redbag;
    }


    @Override
    protected void initData() {
        super.initData();
        Logger.i("=====V4_RedBagWebViewActivity====", "到了");
        maddcallresponse = (AddCallAssessResponse) getIntent().getSerializableExtra(REDBAG);
        appView = (CordovaWebView) findViewById(R.id.tutorialView);
        share_bt = (ImageView) findViewById(R.id.share_bt);
        popView = (LinearLayout) findViewById(R.id.ll);
        // The internal list holds one entry, "*", which matches any URL; the external list holds
        // the tel: and sms: patterns.
        internalWhitelist.addWhiteListEntry("*", false);

        externalWhitelist.addWhiteListEntry("tel:*", false);// 电话拨打配置
        externalWhitelist.addWhiteListEntry("sms:*", false);// 短信发送配置

        prefs.set("loglevel", "DEBUG");
        // The web view must be initialised with the clients, whitelists and preferences before
        // loadUrlIntoView is called below.
        appView.init(this, makeWebViewClient(appView), makeChromeClient(appView), pluginEntries, internalWhitelist, externalWhitelist, prefs, null, null);


        // Any exception while choosing the URL, such as a null isShare or type value hitting
        // equals, is caught and shown as a generic error toast.
        try {
            String strUrl = null;
            if (maddcallresponse != null) {
                // The share button appears only when isShare is "1"; clicking it hides the button,
                // so each page view allows one share attempt.
                if (maddcallresponse.getIsShare().equals("1")) {
                    share_bt.setVisibility(View.VISIBLE);
                    share_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sharePic(maddcallresponse.getRedBagAmt());
                            share_bt.setVisibility(View.GONE);
                        }
                    });
                } else {
                    share_bt.setVisibility(View.GONE);
                }
                // Type "2" and type "1" choose different base URLs; any other type leaves strUrl
                // null, which leads to the empty-data toast below.
                if (maddcallresponse.getRedBagType().equals("2")) {
                    strUrl = Config.getRedBagURLRelease();
                } else if (maddcallresponse.getRedBagType().equals("1")) {
                    strUrl = Config.getRedBagJFURL();
                }
                if (!Utils.isEmpty(maddcallresponse.getRedBagAmt()) && !Utils.isEmpty(strUrl)) {
                    WebViewDownLoadListener webviewDownLoadListener = new WebViewDownLoadListener();
                    webviewDownLoadListener.setTitle("");
                    appView.setDownloadListener(webviewDownLoadListener);
                    Logger.i("=====V4_RedBagWebViewActivity====", strUrl + "?" + maddcallresponse.getRedBagAmt());
                    // The amount is appended as the whole query string, so base URL B with amount
                    // "5" loads "B?5".
                    appView.loadUrlIntoView(strUrl + "?" + maddcallresponse.getRedBagAmt());
                } else {
                    Toaster.showLongToast("传输数据为空！");
                }
            }
        } catch (Exception e) {
            Toaster.showLongToast("数据处理异常！");
        }

    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right-hand area finishes the screen; clicks on any other view are
        // ignored.
        if (v.getId() == R.id.fl_title_bar_right) {
            finish();
        }
    }


    /**
     * 组装图片，并进行分享
     */
    public void sharePic(final String mtext) {

        // Decoding the background, drawing and writing the file run on a new thread to keep that
        // work off the main thread; any previous image at the same path is deleted first.
        final ShareScreenShotUtils sssutil = new ShareScreenShotUtils(V4_RedBagWebViewActivity.this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap btm;
                final String filePicPath = PathHelper.externalPictures() + "/";
                File file = new File(filePicPath, "bigsharewx.jpg");
                if (file.exists()) {
                    file.delete();
                }
                btm = sssutil.drawTextToBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sharewxredbag_bg), mtext);
                if (btm != null) {
                    Logger.i("TTT", "drawTextToBitmap::::sucessed");
                    boolean b = FileUtils.writeFile(filePicPath + "/bigsharewx.jpg", BitmapUtils.Bitmap2InputStream(btm));
                    Logger.i("TTT", "微信分享生成图片是否保存成功：：" + b);
                    if (b) {
                        // The pop-up is posted through share_bt so it is built on the UI thread.
                        // It opens only when drawing and saving both succeeded; otherwise nothing
                        // is shown.
                        share_bt.post(new Runnable() {
                            @Override
                            public void run() {

                                new Pop_shareRedbag(V4_RedBagWebViewActivity.this).shareRedbag_pop(popView, new Pop_shareRedbag.OnPop_shareRedbagListener() {
                                    @Override
                                    public void onll_wxSelected() {
                                        ShareManager.shareWXRedBag(mActivity, Wechat.NAME, filePicPath + "/bigsharewx.jpg", new ShareManager.OnShareComple() {
                                            @Override
                                            public void shareComple(String flatform) {
                                                // After a share completes, the red-packet id is
                                                // reported with type "3"; the reply arrives as
                                                // V5_ShareRedBagEvent.
                                                V5_ShareRedBagLogic mlogic = new V5_ShareRedBagLogic(V4_RedBagWebViewActivity.this);
                                                mlogic.requestShareRedBag(maddcallresponse.getResult().getRedBagId(), "3");
                                            }
                                        });
                                    }

                                    @Override
                                    public void onll_pySelected() {
                                        ShareManager.shareWXRedBag(mActivity, WechatMoments.NAME, filePicPath + "/bigsharewx.jpg", new ShareManager.OnShareComple() {
                                            @Override
                                            public void shareComple(String flatform) {
                                                V5_ShareRedBagLogic mlogic = new V5_ShareRedBagLogic(V4_RedBagWebViewActivity.this);
                                                mlogic.requestShareRedBag(maddcallresponse.getResult().getRedBagId(), "3");
                                            }
                                        });
                                    }

                                    // Cancelling does nothing, and the share button stays hidden.
                                    @Override
                                    public void ontv_cancel() {

                                    }
                                });

                            }
                        });

                    }
                }
            }
        }.start();

    }

    /**
     * A new page loads only on a successful reply that reports an existing red packet. Type "2" or
     * "1" picks the base URL, and the amount is appended the same way as in initData.
     */
    public void onEventMainThread(V5_ShareRedBagEvent event) {
        if (event.isSuccess()) {
            if (event.getResult().getResult().getIsExistRedBag().equals("1")) {
                if (event.getResult().getResult().getRedBagType().equals("2")) {
                    String strUrl = Config.getRedBagShareXJURL();
                    appView.loadUrlIntoView(strUrl + "?" + event.getResult().getResult().getRedBagAmt());
                } else if (event.getResult().getResult().getRedBagType().equals("1")) {
                    String strUrl = Config.getRedBagShareJFURL();
                    appView.loadUrlIntoView(strUrl + "?" + event.getResult().getResult().getRedBagAmt());
                }
            }
        }
    }

    /**
     * These factory hooks let a subclass supply its own web view clients to init.
     */
    protected CordovaWebViewClient makeWebViewClient(CordovaWebView webView) {
        return webView.makeWebViewClient(this);
    }

    protected CordovaChromeClient makeChromeClient(CordovaWebView webView) {
        return webView.makeWebChromeClient(this);
    }

    @Override
    public Activity getActivity() {

        return this;
    }

    @Override
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    @Override
    public Object onMessage(String id, Object data) {

        // A plugin message with id "exit" closes the activity; every other message is ignored, and
        // null is always returned.
        if ("exit".equals(id)) {
            super.finish();
        }
        return null;
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        // Before a new plugin replaces a pending one, the old plugin receives result code 0
        // (RESULT_CANCELED) with a null intent, so it is not left waiting.
        if (this.activityResultCallback != null) {
            this.activityResultCallback.onActivityResult(this.activityResultRequestCode, 0, null);
        }
        this.activityResultCallback = plugin;

    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {

        this.setActivityResultCallback(command);
        this.activityResultRequestCode = requestCode;
        // If the launch throws, the stored callback is cleared so no plugin waits for a result
        // that cannot arrive, and the exception is rethrown.
        try {
            startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            this.activityResultCallback = null;
            throw e;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The slot is cleared before the plugin is called, so each callback fires once and the
        // plugin can register again from inside its handler.
        CordovaPlugin callback = this.activityResultCallback;
        if (callback != null) {
            this.activityResultCallback = null;
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @Override
    protected void onDestroy() {
        // Loading is stopped and the Cordova view is torn down before the activity's own destroy
        // runs.
        if (this.appView != null) {
            this.appView.stopLoading();
            this.appView.handleDestroy();
        }
        super.onDestroy();
    }


}
