/*
 * Opens a URL in an embedded WebView and shows a progress bar while pages load; the address comes
 * from the launching Intent's action, with an optional title extra. onCreate finds the views, sets
 * the title, attaches the two clients, applies initWebViewSettings and then loads the URL. The
 * WebChromeClient feeds load progress to setMyProgress. The WebViewClient keeps link navigation
 * inside this view and re-enables network images.
 */
package com.weldelio.wallet.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * NewApi lint is silenced class-wide; setDisplayZoomControls, which needs Honeycomb, is guarded by
 * an SDK_INT check in initWebViewSettings.
 */
@SuppressLint("NewApi")
public class WalletWebViewActivity extends CommonTitleBarActivity {
	private TitleBar titlebar;
	/**
	 * WebChromeClient reports progress from 0 to 100, so 100 means the page has finished loading.
	 */
	private static final int PROGRESS_MAX = 100;
	/**
	 * Fixed user-agent strings, chosen by SDK level in initWebViewSettings.
	 */
	private static final String HONEYCOMB_USERAGENT = "Mozilla/5.0 (Linux; U; Android 4.2.2; zh-cn; Galaxy Nexus Build/JDQ39) AppleWebKit/534.30 (KHTML, like Gecko) Version/5.0 Mb2345Browser/4.0 Mobile Safari/534.30";
	private static final String FROYO_USERAGENT = "Mozilla/5.0 (Linux; U; Android 2.2; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1";
	private ProgressBar pageProgressView;

	private WebViewClient mWebViewClient = new WebViewClient() {// webView视图客户端

		@Override
		public void onLoadResource(WebView view, String url) {// 加载资源
			super.onLoadResource(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Network images are allowed from page start onward, including images requested
			// after onPageFinished.
			view.getSettings().setBlockNetworkImage(false);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			view.getSettings().setBlockNetworkImage(false);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load the clicked URL itself rather than handing it
			// to another app.
			return false;
		}
	};
	private WebChromeClient mWebChromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			setMyProgress(newProgress);
			super.onProgressChanged(view, newProgress);
		}
	};
	

	@Override
	protected void initTitleBar() {
		// titlebar is kept so onCreate can replace the default "网页" title with the title extra; it
		// must be set by the time onCreate reads it after super.onCreate.
		titlebar = getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("网页");
	}
	
	@Override
	public int getLayoutResId() {
		return ResourceUtils.getIdByName(getApplication(), "layout", "activity_wallet_webview");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageProgressView = (ProgressBar) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "web_progress"));
		WebView webView = (WebView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "web_view"));
		Intent myIntent = getIntent();
		String title = myIntent.getStringExtra("title");
		if(!CheckUtils.isEmpty(title)){
			titlebar.setTitle(title);
		}
		// The page address travels as the Intent action rather than as an extra.
		String url = myIntent.getAction();

		webView.setWebChromeClient(mWebChromeClient);
		webView.setWebViewClient(mWebViewClient);
		initWebViewSettings(webView);

		// Loading comes after the clients and settings are in place, so the first page already
		// uses them.
		webView.loadUrl(url);// 加载intent action中传入的url

	}

	/**
	 * 设置自己的webView的进度
	 */
	public void setMyProgress(int newProgress) {
		// For example, 45 shows the bar at 45. 100 resets it to 0 and hides it, so the next load
		// starts from an empty bar.
		if (newProgress >= PROGRESS_MAX) {
			pageProgressView.setProgress(0);
			pageProgressView.setVisibility(View.GONE);
		} else {
			pageProgressView.setProgress(newProgress);
			pageProgressView.setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("deprecation")
	protected void initWebViewSettings(WebView webView) {
		webView.setScrollbarFadingEnabled(false);// 滑动条不自动隐藏
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 设置滑动条的样式
		webView.setMapTrackballToArrowKeys(true); // use trackball directly
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setGeolocationEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);//启用支持javascript
		// Multiple windows are not supported, so new-window links load in this view; script cannot open windows automatically.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);// 不允许JS自动打开新窗口
		webView.getSettings().setDomStorageEnabled(true);// 设置Web站点使用h5的 DOM
															// storage
		webView.getSettings().setNeedInitialFocus(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setLoadWithOverviewMode(true);// 设置自适应

		// 按系统版本设置UserAgent
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) { // 3.0以下
			webView.getSettings().setUserAgentString(FROYO_USERAGENT);
		} else {
			webView.getSettings().setUserAgentString(HONEYCOMB_USERAGENT);
		}

		PackageManager pm = getPackageManager();
		boolean shouldSupportMultiTouch = pm
				.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);// 是否支持多点触控

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			// On Honeycomb and later, the zoom buttons show only on devices without multi-touch,
			// where pinch zoom is unavailable; a multi-touch phone gets false and hides them.
			webView.getSettings().setDisplayZoomControls(
					!shouldSupportMultiTouch);// 支持多点触控时隐藏缩放按钮
		}

		// Focusable in touch mode, so a tap can give the WebView input focus.
		webView.setFocusable(true);
		webView.setFocusableInTouchMode(true);

		webView.setClickable(true);

		webView.setLongClickable(true);// 设置长点击事件
	}

}
