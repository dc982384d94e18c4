package com.weldelio.common.ui.activity;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * A web page the server names (an advert, an operations activity, a list advert), opened with
 * InfoExtra(url, title). Links open inside the page; back goes back through its pages first.
 * Subclasses give the page themselves (getPageUrl, getPageTitle).
 */
public class V3_WebViewActivity extends AutoTitleBarActivity {
    protected WebView mWebView;
    private ProgressBar progressBar;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_webview;
    }

    /** The page to open: the extra's first value. */
    protected String getPageUrl() {
        String[] info = info();
        return info.length > 0 ? info[0] : null;
    }

    /** The title over the page: the extra's second value. */
    protected String getPageTitle() {
        String[] info = info();
        return info.length > 1 ? info[1] : null;
    }

    /** What the driver is told when there is no page to open (the screen then closes). */
    protected String getNoPageText() {
        return "页面地址为空";
    }

    private String[] info() {
        BaseExtra extra = getIntentExtra(BaseExtra.getExtraName());
        if (extra instanceof InfoExtra && ((InfoExtra) extra).getInfo() != null) {
            return ((InfoExtra) extra).getInfo();
        }
        return new String[0];
    }

    @Override
    protected void initTitleBar() {
        String title = getPageTitle();
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle(StringUtils.isBlank(title) ? " " : title.trim());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        mWebView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void initRequests() {
        String url = getPageUrl();
        if (StringUtils.isBlank(url)) {
            Toaster.showShortToast(getNoPageText());
            finish();
            return;
        }
        mWebView.loadUrl(url.trim());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
