package com.weldelio.common.ui.activity.dialog;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.VersionUpgradeMessage;
import com.weldelio.common.model.extra.VersionUpgradeExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * Dialog-themed download prompt, in one of two uses:
 * <ul>
 * <li>a version-upgrade push (VersionUpgradeExtra): shows the new version and its notes and
 * downloads the APK; a forced upgrade cannot be put off;</li>
 * <li>the shipper app is not installed (Intent extras "isNoApp" = "No" and "loadURL", from the
 * switch to the shipper app; "key", "logintype" and "mobile" are the switch's login hand-over):
 * downloads the shipper app, or opens it with the hand-over when it has been installed since.</li>
 * </ul>
 * The download goes through the system DownloadManager, whose id is kept in CMemoryData.
 */
public class VersionUpgradeDialogActivity extends BaseActivity {
    private static final String TAG = "VersionUpgradeDialog";
    /** The shipper app that the driver app switches to. */
    private static final String SHIPPER_PACKAGE = "com.weldelio.shipper";
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private TextView tvTitle;
    private TextView tvContent;
    private Button btnCancel;
    private Button btnConfirm;

    private VersionUpgradeMessage upgradeMessage;
    private boolean noShipperApp;
    private String loadUrl;
    private String key;
    private String loginType;
    private String mobile;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_version_upgrade_dialog;
    }

    @Override
    protected void initData() {
        BaseExtra extra = getIntentExtra(BaseExtra.getExtraName());
        if (extra instanceof VersionUpgradeExtra) {
            upgradeMessage = ((VersionUpgradeExtra) extra).getVersionUpgradeMessage();
        }
        Intent intent = getIntent();
        noShipperApp = "No".equals(intent.getStringExtra("isNoApp"));
        loadUrl = intent.getStringExtra("loadURL");
        key = intent.getStringExtra("key");
        loginType = intent.getStringExtra("logintype");
        mobile = intent.getStringExtra("mobile");
        setFinishOnTouchOutside(!isForced());
    }

    @Override
    protected void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);

        if (upgradeMessage != null) {
            String versionName = upgradeMessage.getVersionName();
            tvTitle.setText(StringUtils.isEmpty(versionName)
                    ? getString(R.string.version_upgrade_title)
                    : getString(R.string.version_upgrade_title_with_name, versionName));
            tvContent.setText(StringUtils.isEmpty(upgradeMessage.getContent())
                    ? getString(R.string.version_upgrade_default_content)
                    : upgradeMessage.getContent());
            btnCancel.setText(R.string.version_upgrade_later);
            btnConfirm.setText(R.string.version_upgrade_now);
            btnCancel.setVisibility(isForced() ? View.GONE : View.VISIBLE);
        } else {
            tvTitle.setText(R.string.shipper_app_missing_title);
            tvContent.setText(R.string.shipper_app_missing_content);
            btnCancel.setText(R.string.version_upgrade_cancel);
            btnConfirm.setText(R.string.shipper_app_download);
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
    }

    private boolean isForced() {
        return upgradeMessage != null && upgradeMessage.isForceUpdate();
    }

    private void onConfirm() {
        if (upgradeMessage != null) {
            download(upgradeMessage.getUrl(), getString(R.string.version_upgrade_download_title));
            finish();
            return;
        }
        if (noShipperApp && openShipperApp()) {
            finish();
            return;
        }
        download(loadUrl, getString(R.string.shipper_app_download_title));
        finish();
    }

    /** Opens the shipper app with the login hand-over once it is installed; false if it is not. */
    private boolean openShipperApp() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(SHIPPER_PACKAGE);
        if (launch == null) {
            return false;
        }
        launch.putExtra("key", key);
        launch.putExtra("logintype", loginType);
        launch.putExtra("mobile", mobile);
        startActivity(launch);
        return true;
    }

    /** Hands url to the DownloadManager; what it cannot take is opened in the browser. */
    private void download(String url, String title) {
        if (StringUtils.isBlank(url)) {
            Toaster.showShortToast(R.string.version_upgrade_no_url);
            return;
        }
        Uri uri = Uri.parse(url);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(title);
            request.setMimeType(APK_MIME_TYPE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            String fileName = uri.getLastPathSegment();
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,
                    StringUtils.isEmpty(fileName) ? "update.apk" : fileName);
            long id = manager.enqueue(request);
            CMemoryData.setApkDownloadId(id);
            Toaster.showShortToast(R.string.version_upgrade_downloading);
        } catch (RuntimeException e) {
            Logger.e(TAG, "download manager refused " + url + ": " + e.getMessage());
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException notFound) {
                Toaster.showShortToast(R.string.version_upgrade_no_url);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isForced()) {
            // A forced upgrade keeps the prompt until the download is started.
            return;
        }
        super.onBackPressed();
    }
}
