/*
 * Loads the user info, lets the user replace the two photos and the city, and sends the papers
 * back, with each step answered by an event. GetUserInfoEvent fills the views, records version and
 * address code, and sets editable. A photo tap leads through a dialog and onActivityResult to the
 * clip screen; the clip event then stores the file and previews it. AreaSelectedEvent sets the
 * address code. submit checks the papers, encodes only the new photos and sends them with version
 * and code. UpdataApproveInfoEvent closes the screen on success.
 */
package com.weldelio.common.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.PersonalCenterLogic;
import com.weldelio.common.model.event.AreaSelectedEvent;
import com.weldelio.common.model.event.GetUserInfoEvent;
import com.weldelio.common.model.event.UpdataApproveInfoEvent;
import com.weldelio.common.model.event.V3_ClipImageViewEvent;
import com.weldelio.common.net.response.GetUserInfoResponse;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.ImgPathUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

/**
 * 个人信息: the mobile and real-name state the personal centre passes (extras "mobile" and
 * "status"), and the identity papers: an ID card photo, a driving licence photo (camera or album)
 * and the registered city, with their review state. Papers not in review can be sent (again);
 * a sent set closes the screen.
 */
public class V5_PersonalInfoActivity extends AutoOptionsSlidingActivity {
    /**
     * Also the prefix of the clip screen's tag, so "V5_PersonalInfoActivity1" marks the ID card
     * and "V5_PersonalInfoActivity2" the licence.
     */
    private static final String TAG = "V5_PersonalInfoActivity";
    /** Which photo the camera or album is choosing. */
    private static final int PHOTO_ID_CARD = 1;
    private static final int PHOTO_LICENCE = 2;

    private PersonalCenterLogic mLogic;
    private MainLogic mMainLogic;
    private TextView tvAuthStatus;
    private TextView tvAuthRemark;
    private TextView tvAddress;
    private ImageView ivIdCard;
    private ImageView ivLicence;
    private Button btnSubmit;
    /**
     * The last loaded user info; it is null until the first successful load, and submit then
     * relies on the new paths alone.
     */
    private GetUserInfoResponse.Result info;
    /**
     * Taken from each load and sent back unchanged with the update.
     */
    private String version = "";
    /**
     * The stored code from the last load, or the city id picked since then; submit refuses while
     * it is blank.
     */
    private String addressCode = "";
    /** Files of newly chosen photos; null keeps the stored one. */
    private String idCardPath;
    private String licencePath;
    /**
     * PHOTO_ID_CARD or PHOTO_LICENCE from the last tap; it starts at 0, and onActivityResult
     * ignores results while it is 0.
     */
    private int choosing;
    /**
     * Set by the dialog button that was pressed; it tells onActivityResult whether to take
     * MainLogic's currentPicPath or the Uri in the returned Intent.
     */
    private boolean fromCamera;
    /**
     * False until a load succeeds and while the papers are in review (auth status "1"); it gates
     * the photo taps, the city picker and the submit button.
     */
    private boolean editable;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v5_personal_info;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("个人信息");
    }

    @Override
    protected void initData() {
        mLogic = new PersonalCenterLogic(this, true);
        mMainLogic = new MainLogic(this);
    }

    @Override
    protected void initViews() {
        TextView tvMobile = (TextView) findViewById(R.id.tv_info_mobile);
        // The mobile comes from the extras, not from the loaded info; a missing extra shows an
        // empty text.
        tvMobile.setText(StringUtils.nullToEmpty(getIntent().getStringExtra("mobile")));
        ((TextView) findViewById(R.id.tv_info_real_name)).setText(realNameText(getIntent().getStringExtra("status")));
        tvAuthStatus = (TextView) findViewById(R.id.tv_info_auth_status);
        tvAuthRemark = (TextView) findViewById(R.id.tv_info_auth_remark);
        tvAddress = (TextView) findViewById(R.id.tv_info_address);
        ivIdCard = (ImageView) findViewById(R.id.iv_info_id_card);
        ivLicence = (ImageView) findViewById(R.id.iv_info_licence);
        btnSubmit = (Button) findViewById(R.id.btn_info_submit);
        ivIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhoto(PHOTO_ID_CARD);
            }
        });
        ivLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhoto(PHOTO_LICENCE);
            }
        });
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable) {
                    showCitySelectPopWindow(tvAddress, false, false, false);
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void initRequests() {
        // The content depends on this request, whose answer arrives as a GetUserInfoEvent.
        mLogic.requestUserInfo();
    }

    @Override
    public void onReloadClicked() {
        // super shows the content again; if the new request fails, the event handler brings back
        // the failed page.
        super.onReloadClicked();
        mLogic.requestUserInfo();
    }

    /** Real-name codes as the personal centre shows them: 1 none, 2 in review, 3 approved, else failed. */
    private static String realNameText(String status) {
        if ("1".equals(status)) {
            return "未认证";
        } else if ("2".equals(status)) {
            return "认证中";
        } else if ("3".equals(status)) {
            return "已认证";
        }
        // Any other non-null code, for example "4" or "", reads as failed; a missing extra gives
        // an empty text.
        return status == null ? "" : "认证失败";
    }

    public void onEventMainThread(GetUserInfoEvent e) {
        // A failed or empty answer swaps the content for the failed page, whose reload button runs
        // onReloadClicked.
        if (!e.isSuccess() || e.getResult() == null) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "获取个人信息失败" : e.getMsg());
            setShowContent(false);
            return;
        }
        setShowContent(true);
        info = e.getResult();
        version = StringUtils.nullToEmpty(info.getVersion());
        addressCode = StringUtils.nullToEmpty(info.getRegisteredAddressCode());
        // Photos chosen before a reload are dropped, so the stored photos are shown and counted
        // again.
        idCardPath = null;
        licencePath = null;
        String authStatus = StringUtils.nullToEmpty(info.getAuthStatus());
        // Auth codes here are "1" in review, "2" failed and "3" approved; anything else, including
        // a null made "", reads as not sent.
        if ("1".equals(authStatus)) {
            tvAuthStatus.setText("审核中");
        } else if ("2".equals(authStatus)) {
            tvAuthStatus.setText("审核失败");
        } else if ("3".equals(authStatus)) {
            tvAuthStatus.setText("审核通过");
        } else {
            tvAuthStatus.setText("未提交");
        }
        tvAuthRemark.setText(StringUtils.nullToEmpty(info.getAuthRemark()));
        tvAuthRemark.setVisibility(StringUtils.isBlank(info.getAuthRemark()) ? View.GONE : View.VISIBLE);
        tvAddress.setText(StringUtils.isBlank(info.getRegisteredAddress()) ? "请选择" : info.getRegisteredAddress());
        // Img1 is the ID card and Img2 the licence; each key goes with its URL to the image
        // loader.
        showStored(ivIdCard, info.getDriverImg1URL(), info.getDriverImg1Key());
        showStored(ivLicence, info.getDriverImg2URL(), info.getDriverImg2Key());
        // Only papers in review are locked; failed, approved or never-sent papers can be sent
        // again.
        editable = !"1".equals(authStatus);
        btnSubmit.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    private static void showStored(ImageView view, String url, String key) {
        // A blank URL shows the take-photo icon instead of a stored picture.
        if (StringUtils.isNotBlank(url)) {
            UILController.displayImage(url, view, key);
        } else {
            view.setImageResource(R.drawable.icon_take_photo);
        }
    }

    private void choosePhoto(final int which) {
        if (!editable) {
            return;
        }
        // Recorded before the dialog opens, so the result that comes back later knows which photo
        // it is for.
        choosing = which;
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setContent(which == PHOTO_ID_CARD ? "上传身份证照片" : "上传驾驶证照片");
        dialog.setLeftText("相册");
        dialog.setRightText("拍照");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
                // The left "相册" button marks an album pick, whose picture arrives as the returned
                // Intent's Uri.
                fromCamera = false;
                mMainLogic.getImageFromCamera();
            }

            @Override
            public void onRightClick() {
                dialog.dismiss();
                // The right "拍照" button marks a camera shot, whose file MainLogic keeps in
                // currentPicPath.
                fromCamera = true;
                mMainLogic.jumpToCameraGetPic();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result that comes before any photo tap, changes nothing.
        if (resultCode != RESULT_OK || choosing == 0) {
            return;
        }
        String path = null;
        if (fromCamera) {
            path = mMainLogic.currentPicPath;
        } else if (data != null && data.getData() != null) {
            try {
                Uri uri = data.getData();
                // Turns the album Uri into a file path; a failure is only logged and leaves path
                // null, so the clip screen is not opened.
                path = ImgPathUtils.getPath(this, uri);
            } catch (Exception e) {
                Logger.e(TAG, "album picture: " + e);
            }
        }
        if (path != null) {
            // The tag carries the photo: choosing 2 gives "V5_PersonalInfoActivity2", which the
            // clip event handler maps back to the licence.
            mMainLogic.openClipImageViewActivity(this, path, TAG + choosing);
        }
    }

    public void onEventMainThread(V3_ClipImageViewEvent e) {
        // Clip results with any other tag match neither branch and are ignored.
        if ((TAG + PHOTO_ID_CARD).equals(e.getTag())) {
            idCardPath = e.getFilePath();
            // The clipped file is previewed through a file URL; submit later encodes it from
            // idCardPath.
            UILController.displayImage("file:///" + idCardPath, ivIdCard);
        } else if ((TAG + PHOTO_LICENCE).equals(e.getTag())) {
            licencePath = e.getFilePath();
            UILController.displayImage("file:///" + licencePath, ivLicence);
        }
    }

    public void onEventMainThread(AreaSelectedEvent e) {
        // Only a selection that names this screen as token and carries area info is taken.
        if (e.getTokenObj() == this && e.getAreaInfo() != null) {
            // The last-level city id becomes the code sent with the update.
            addressCode = e.getAreaInfo().getLastCityId();
            tvAddress.setText(e.getAreaInfo().getFullCityName3());
        }
    }

    private void submit() {
        // A photo counts if one was chosen now or the stored info has its key; for example, a new
        // licence plus a stored ID card key passes.
        boolean hasIdCard = idCardPath != null || (info != null && StringUtils.isNotBlank(info.getDriverImg1Key()));
        boolean hasLicence = licencePath != null || (info != null && StringUtils.isNotBlank(info.getDriverImg2Key()));
        if (!hasIdCard || !hasLicence) {
            Toaster.showShortToast("请上传身份证照片和驾驶证照片");
            return;
        }
        if (StringUtils.isBlank(addressCode)) {
            Toaster.showShortToast("请选择户籍所在地");
            return;
        }
        // Null paths become "", so only newly chosen photos are uploaded.
        mLogic.requestUpdateUserInfo(base64(idCardPath), base64(licencePath), version, addressCode);
    }

    /** A chosen photo scaled and compressed for upload; "" keeps the stored one. */
    private static String base64(String path) {
        if (path == null) {
            return "";
        }
        return UILController.bitmapToBase64String(path, CConstants.UploadBitmapSet.reqWidth,
                CConstants.UploadBitmapSet.reqHeight, CConstants.UploadBitmapSet.bitmapMaxSize);
    }

    public void onEventMainThread(UpdataApproveInfoEvent e) {
        // Update events with other tags are ignored.
        if (!PersonalCenterLogic.TAG_USER_INFO.equals(e.getTag())) {
            return;
        }
        if (e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "资料已提交" : e.getMsg());
            // RESULT_OK tells the opening screen that the papers were sent.
            setResult(RESULT_OK);
            finish();
        } else if (StringUtils.isNotBlank(e.getMsg())) {
            Toaster.showShortToast(e.getMsg());
        }
    }
}
