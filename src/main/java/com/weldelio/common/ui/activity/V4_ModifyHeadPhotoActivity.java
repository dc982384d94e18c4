/*
 * Lets the user see and replace their avatar. On start, PersonalCenterLogic requests the current
 * icon. The same V4_GetUserIconEvent type also reports an upload, and isUpload() tells the two
 * apart. A new picture comes through MainLogic from the camera or the album. onActivityResult then
 * works out its file path and hands it, with TAG, to the clip screen. The clipped file comes back
 * as a V3_ClipImageViewEvent, and it is shown, encoded to Base64 and uploaded. fromCamera, set by
 * whichever button was pressed, tells onActivityResult where to find the picture.
 */
package com.weldelio.common.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.PersonalCenterLogic;
import com.weldelio.common.model.event.V3_ClipImageViewEvent;
import com.weldelio.common.model.event.V4_GetUserIconEvent;
import com.weldelio.common.net.response.V4_GetUserIconResponse;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.RoundImageView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.ImgPathUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * 修改头像: the avatar shown (marked while it waits for review), and a new one from the camera or
 * the album, which is uploaded at once; the screen closes once the server has taken it.
 */
public class V4_ModifyHeadPhotoActivity extends AutoTitleBarActivity {
    /**
     * The tag passed to the clip screen and checked on its event, so only clips this screen asked
     * for get uploaded. It also prefixes log lines.
     */
    private static final String TAG = "V4_ModifyHeadPhotoActivity";

    private PersonalCenterLogic mLogic;
    private MainLogic mMainLogic;
    private RoundImageView ivHead;
    private TextView tvAudit;
    /**
     * Set before leaving for the camera or the album and read when the result comes back, because
     * the two sources hand back the picture in different ways.
     */
    private boolean fromCamera;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v4_modify_head_photo;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("修改头像");
    }

    @Override
    protected void initData() {
        mLogic = new PersonalCenterLogic(this, true);
        mMainLogic = new MainLogic(this);
    }

    @Override
    protected void initViews() {
        ivHead = (RoundImageView) findViewById(R.id.iv_head_photo);
        tvAudit = (TextView) findViewById(R.id.tv_head_audit);
        findViewById(R.id.btn_head_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromCamera = true;
                mMainLogic.jumpToCameraGetPic();
            }
        });
        findViewById(R.id.btn_head_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromCamera = false;
                mMainLogic.getImageFromCamera();
            }
        });
    }

    @Override
    protected void initRequests() {
        mLogic.requestUserIcon();
    }

    public void onEventMainThread(V4_GetUserIconEvent e) {
        // A failure that carries no message is ignored without any toast.
        if (!e.isSuccess()) {
            if (StringUtils.isNotBlank(e.getMsg())) {
                Toaster.showShortToast(e.getMsg());
            }
            return;
        }
        V4_GetUserIconResponse.Result icon = e.getResult();
        // An upload reply closes the screen with RESULT_OK, whether or not it carries a result. A
        // fetch reply only updates the avatar and the review mark, and it does nothing when the
        // result is null.
        if (e.isUpload()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "头像已提交审核" : e.getMsg());
            setResult(RESULT_OK);
            finish();
        } else if (icon != null) {
            if (StringUtils.isNotBlank(icon.getIconURL())) {
                UILController.displayImage(icon.getIconURL(), ivHead, icon.getIconKey(),
                        UILController.getAvatarUILOptions());
            }
            // The review mark shows only when the audit flag is "1". Any other value, including
            // null, hides it.
            tvAudit.setVisibility("1".equals(icon.getIocnAudit()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the avatar that is shown unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (fromCamera) {
            // For the camera, the path comes from MainLogic rather than from the result intent.
            path = mMainLogic.currentPicPath;
        } else if (data != null && data.getData() != null) {
            // A Uri that can't be resolved is logged and leaves path null, so the clip screen is
            // not opened.
            try {
                Uri uri = data.getData();
                path = ImgPathUtils.getPath(this, uri);
            } catch (Exception e) {
                Logger.e(TAG, "album picture: " + e);
            }
        }
        if (path != null) {
            mMainLogic.openClipImageViewActivity(this, path, TAG);
        }
    }

    /** The clipped picture: shown and uploaded. */
    public void onEventMainThread(V3_ClipImageViewEvent e) {
        if (!TAG.equals(e.getTag())) {
            return;
        }
        // The clipped file is shown before the upload starts. Its path is prefixed to make a file
        // URI for the image loader.
        UILController.displayImage("file:///" + e.getFilePath(), ivHead);
        // The file is encoded within the upload width, height and size limits. An empty result
        // means the file could not be read, and nothing is sent.
        String icon = UILController.bitmapToBase64String(e.getFilePath(), CConstants.UploadBitmapSet.reqWidth,
                CConstants.UploadBitmapSet.reqHeight, CConstants.UploadBitmapSet.bitmapMaxSize);
        if (icon.isEmpty()) {
            Toaster.showShortToast("图片读取失败,请重新选择");
            return;
        }
        mLogic.requestUploadUserIcon(icon);
    }
}
