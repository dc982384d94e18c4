/*
 * Lets a driver add a truck or edit one already on file: plate region, plate number, plate color,
 * truck type and length, and photos of the vehicle and its driving licence, then sends them as an
 * add or update request. initData decides the mode: an intent extra with truck details switches to
 * update mode and fills the form through UpdatePageInfo, which also locks or unlocks inputs by
 * audit status; without it the form starts empty. Click handlers, two popups, onActivityResult and
 * EventBus events all write shared fields such as plateColor, truckTypeId, pType and the two photo
 * paths, which Submit later reads. Server replies arrive as events that close the screen or, in
 * the registration flow, start a login.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldelio.common.App;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.event.LoginEvent;
import com.weldelio.common.model.event.V3_ClipImageViewEvent;
import com.weldelio.common.model.event.V4_SelectTruckTypeAndLengthEvent;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.ui.activity.dialog.PopHelper;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.dialog.V4_TruckTypeSelectPopWindowManeger;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.ui.widget.V5_PlatePopWindows;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.FileUtils;
import com.weldelio.common.utils.ImgPathUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.AddVehicleLogic;
import com.weldelio.crediblenumber.logic.TruckListInfoLogic;
import com.weldelio.crediblenumber.model.event.V3_AddTruckEvent;
import com.weldelio.crediblenumber.model.event.V3_RefreshTruckListEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdateTruckEvent;
import com.weldelio.crediblenumber.net.request.params.V3_TruckAddParams;
import com.weldelio.crediblenumber.net.request.params.V3_TruckUpdateParams;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * 添加车辆
 */
public class V5_ApproveTruckActivity extends AutoTitleBarActivity {

    /**
     * Class name used as the token for the truck type popup; the V4_SelectTruckTypeAndLengthEvent
     * handler accepts only events carrying this same token, so selections made on other screens
     * are ignored.
     */
    private String tag = this.getClass().getName();
    /**
     * Intent extra key; when true the screen is part of registration, which shows the skip action,
     * makes a successful add log the user in instead of closing, and lets the LoginEvent handler
     * run.
     */
    public static final String ISREGISTER = "isRegister";
    private boolean isRegister;

    /* 版本号 */
    private String version = "";
    /* 车辆id */
    private String driverTruckId = "";

    /* 车牌号输入内容 */
    private String plateNoString;

    /**
     * Default until the region picker or loaded truck data replaces it; plateNo2 and plateNo3 are
     * overwritten by Submit from the text field, the first character going to plateNo2 and the
     * rest to plateNo3.
     */
    private String plateNo1 = "沪";
    private String plateNo2 = "A";
    private String plateNo3;
    /**
     * Starts null; initData sets it to "2" in add mode or to the loaded truck's value in update
     * mode.
     */
    private String plateColor;// 1蓝,2黄
    /**
     * Submit treats "1" as nothing chosen, so both ids must be replaced through the type and
     * length popup or the loaded truck before any request is sent.
     */
    private String truckTypeId = "1";
    private String truckLengthId = "1";

    // 车牌色：蓝、黄
    // 车牌：省市地区+号码
    // 行驶证照片；车辆照片(车头照，车厢照)；
    // 车辆长度、车辆类型；
    // driverTruckId:车辆ID
    // plateColor:车牌颜色 1:蓝 2:黄 plateNo1:车牌省市地区 plateNo2:车牌地区 plateNo3:车牌号码
    // truckAge:车辆使用时长 truckTypeId:车辆类型id truckLengthId:车辆长度id
    // pic:车辆照片,行驶证照片:图片转base64String
    // driverName:司机姓名 driverMobile:司机电话 密码

    // UI组件
    private UIHndler uiHndler;// UI组件

    private AddVehicleLogic addVehicleLogic;
    /**
     * Sends the add and update requests and owns the progress indicator that the reply handlers
     * dismiss.
     */
    private TruckListInfoLogic truckListInfoLogic; // 车辆信息逻辑类
    /**
     * Launches the camera and keeps the captured file in currentPicPath, which onActivityResult
     * reads back; it also runs the login and the full-size photo view.
     */
    private MainLogic mMainLogic; // 获取图片逻辑类

    /**
     * Created in initViews with this screen's tag, which comes back on the selection event.
     */
    private V4_TruckTypeSelectPopWindowManeger truckTypeManeger; // 选择车型车长pop
    private PopupWindow popTruckTypeAndLength;

    private boolean isSelectWholeTruck;

    @InjectView(R.id.fl_renzheng)
    FrameLayout fl_renzheng;// 车辆认证容器(最上方)

    @InjectView(R.id.camera_chetouzhao)
    ImageView camera_chetouzhao;

    @InjectView(R.id.camera_xingshizheng)
    ImageView camera_xingshizheng;

    @InjectView(R.id.sh_chetouzhao)
    ImageView sh_chetouzhao;

    @InjectView(R.id.sh_xingshizheng)
    ImageView sh_xingshizheng;

    @InjectView(R.id.btn_submit)
    Button btnSubmit; // 提交

    @InjectView(R.id.iv_plate)
    ImageView iv_plate;

    @InjectView(R.id.et_plateNo3)
    EditText et_plateNo3;

    @InjectView(R.id.ll_plate)
    LinearLayout ll_plate;

    @InjectView(R.id.tv_plate)
    TextView tv_plate;

    @InjectView(R.id.tv_approve)
    TextView tv_approve;

    @InjectView(R.id.ll_tishi_one)
    LinearLayout ll_tishi_one;

    @InjectView(R.id.ll_tishi_fail)
    LinearLayout ll_tishi_fail;

    @InjectView(R.id.tv_tishi_fail)
    TextView tv_tishi_fail;

    @InjectView(R.id.ll_tishi_suc)
    LinearLayout ll_tishi_suc;

    @InjectView(R.id.iv_xingshizheng)
    ImageView ivXingShiZheng;// 行驶证图片

    @InjectView(R.id.iv_chetouzhao)
    ImageView ivCheLiangZhao;// 车辆图片

    @InjectView(R.id.tv_typelen)
    TextView tv_typelen;

    @InjectView(R.id.rl_addtruck)
    RelativeLayout ll_addtruck;

    @InjectView(R.id.ll_lan)
    LinearLayout ll_lan;

    @InjectView(R.id.ll_huang)
    LinearLayout ll_huang;

    @InjectView(R.id.iv_lan)
    ImageView iv_lan;

    @InjectView(R.id.iv_huang)
    ImageView iv_huang;

    // 得到图片路径
    private String mVehiclePhotoPath; // 车辆照片路径
    /**
     * Null until a licence photo is taken or picked; while null, doAddTruck and doUpdateTruck send
     * an empty string for it.
     */
    private String mDriveLicensePhotoPath; // 行驶证照片路径

    // 已选中图片类型: pType = 1:行驶证照片 pType = 2:车辆照片
    private int pType = 1;

    /**
     * From an intent extra; when true the first-time hint is shown and doAddTruck requires both
     * photos.
     */
    private boolean isfirstTruck;
    /**
     * Set once an edit extra is present; it chooses doUpdateTruck over doAddTruck and lets a new
     * photo reveal the submit button directly.
     */
    private boolean isupdateinfo;
    /**
     * Stored by UpdatePageInfo; its photo keys feed the full-size view when isshowbigImg is set.
     */
    private V3_TruckDetailInfoExtra truckDetailInfo;

    /**
     * Credentials handed over by the registration flow; doLogin uses them and the LoginEvent
     * handler saves them after success.
     */
    private String pwd, mobile;
    /**
     * Region picker; its callback replaces only plateNo1 and its label, leaving the number part in
     * et_plateNo3 untouched.
     */
    private V5_PlatePopWindows v5PlatePopWindows; // 车牌pop

    /**
     * Selecting the row sets color "1", repaints both check marks and rechecks whether submit may
     * show.
     */
    @OnClick(R.id.ll_lan)
    public void onlanClick() {
        Logger.i("TTT", "111111蓝色牌照1111");
        plateColor = "1";
        refreshPlateColor(plateColor);
        refreshButtonState();
    }

    /**
     * 刷新车牌显示的颜色
     *
     * @param plate_color
     */
    private void refreshPlateColor(String plate_color) {
        // Any value other than "1" or "2" leaves both icons as they were.
        if (plate_color.equals("1")) {//蓝牌
            iv_lan.setBackgroundResource(R.drawable.icon_check_blue_sel);
            iv_huang.setBackgroundResource(R.drawable.icon_check_def);
        } else if (plate_color.equals("2")) {//黄牌
            iv_lan.setBackgroundResource(R.drawable.icon_check_def);
            iv_huang.setBackgroundResource(R.drawable.icon_check_blue_sel);
        }
    }

    @OnClick(R.id.ll_huang)
    public void onhuangClick() {
        // Same steps as onlanClick with color "2".
        plateColor = "2";
        refreshPlateColor(plateColor);
        refreshButtonState();
    }

    // xingshizhengzhaopian
    @OnClick(R.id.camera_xingshizheng)
    public void onXingShiZhengClick() {
        // isshowbigImg is only set for an approved truck in UpdatePageInfo, which also stores
        // truckDetailInfo; in that case a tap shows the stored licence photo full-size instead of
        // allowing a new one.
        if (isshowbigImg) {

            new MainLogic(this).showbigimage(truckDetailInfo.getDrivingLicensePhotoKey());

        } else {
            final PopHelper psf = new PopHelper(mActivity);
            psf.showPopV4Single("请上传行驶证照片", R.drawable.xingshizheng, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pType must be set before the camera starts, because onActivityResult uses it
                    // to tell whether the returned picture is the licence (1) or the vehicle (2).
                    pType = 1;
                    mMainLogic.jumpToCameraGetPic();
                    psf.ClosePop();
                }
            });
        }
    }

    // cheliangzhaopian
    @OnClick(R.id.camera_chetouzhao)
    public void onCheLiangZhaoClick() {
        if (isshowbigImg) {

            // Same branching as the licence handler, using the truck photo key and pType 2.
            new MainLogic(this).showbigimage(truckDetailInfo.getTruckPhotoKey());
        } else {
            final PopHelper psf = new PopHelper(this);
            psf.showPopV4Single("请上传车头照片", R.drawable.shangczp, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pType = 2;
                    mMainLogic.jumpToCameraGetPic();
                    psf.ClosePop();
                }
            });
        }
    }

    @OnClick(R.id.tv_typelen)
    public void onTypelenClick() {
        // Hides the soft keyboard first so it does not cover the popup.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tv_plate.getWindowToken(), 0);

        // Preselects the ids currently held, so reopening the popup shows the last choice or the
        // loaded truck's values.
        truckTypeManeger.updataTruckTypeSelected(TruckDataDict.getTruckTypeById(truckTypeId));
        truckTypeManeger.updataTruckLengthSelected(TruckDataDict.getTruckLengthById(truckLengthId));
        truckTypeManeger.showAtLocation(ll_addtruck); // 选择车型车长pop
    }

    /**
     * Reply from the type and length popup, delivered on the main thread by EventBus's
     * onEventMainThread convention. Only events with this screen's token that report success
     * change the ids; the label becomes the type name, a space and the length name, which also
     * stops refreshButtonState from seeing the placeholder text.
     */
    public void onEventMainThread(V4_SelectTruckTypeAndLengthEvent e){

        if (e.getTokenObj().equals(tag)){

            if (e.isSuccess()) {

                truckTypeId = e.getSelectedTruckType().getId();
                truckLengthId = e.getSelectedTruckLength().getId();
                isSelectWholeTruck = e.isSelectWholeTruck();
                Logger.i("TTT", "V4_SelectTruckTypeAndLengthEvent:" + truckTypeId + "," + truckLengthId + "," + isSelectWholeTruck);

                tv_typelen.setText(TruckDataDict.getTruckTypeById(truckTypeId).getDisplayName() + " "
                        + TruckDataDict.getTruckLengthById(truckLengthId).getDisplayName());
                tv_typelen.setTextColor(getResources().getColor(R.color.trucklen));

                refreshButtonState();
            }
        }

    }

    // 更新信息
    public void onEventMainThread(V3_UpdateTruckEvent e) {

        // 取消进度条
        truckListInfoLogic.dismissOriginalProgress();

        // Both outcomes dismiss the progress first. On success the list screen is told to refresh
        // through V3_RefreshTruckListEvent before this screen closes; on failure the screen stays
        // open and shows the server message or a fallback text.
        if (e.isSuccess()) {
            // msg 返回的信息
            if (e.getMsg() != null && !e.getMsg().equals("")) {
                Toaster.showShortToast("车辆信息提交成功！");
            } else {
                Toaster.showShortToast("车辆信息提交成功！");
            }

            // 发送Event 刷新车辆信息列表界面
            EventBus.getDefault().post(new V3_RefreshTruckListEvent(true, ""));
            finish();
        } else {
            // msg 返回的信息
            if (e.getMsg() != null && !e.getMsg().equals("")) {
                Toaster.showShortToast(e.getMsg());
            } else {
                Toaster.showShortToast("车辆信息提交失败");
            }

        }
    }

    // 加车
    public void onEventMainThread(V3_AddTruckEvent e) {
        // In registration mode a successful add goes straight to doLogin, and the screen is closed
        // later by the LoginEvent handler.
        if (e.isSuccess()) {
            if (isRegister) {
                truckListInfoLogic.dismissOriginalProgress();
                doLogin();
            } else {

                // msg 返回的信息
                if (e.getMsg() != null && !e.getMsg().equals("")) {
                    Toaster.showShortToast("车辆信息提交成功！");
                } else {
                    Toaster.showShortToast("车辆信息提交成功！");
                }
                Logger.i("TTT", "回调 准备刷新 延时1秒");
                // Progress dismissal and finish are deferred by 1000 ms so the success toast is
                // seen before the screen closes; the new Handler binds to the main looper because
                // this runs on the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        truckListInfoLogic.dismissOriginalProgress();
                        finish();
                    }
                }, 1000);
            }
        } else {

            // On failure the progress is dismissed at once and the form stays open for correction.
            truckListInfoLogic.dismissOriginalProgress();
            // msg 返回的信息
            if (e.getMsg() != null && !e.getMsg().equals("")) {
                Toaster.showShortToast(e.getMsg());
            } else {
                Toaster.showShortToast("车辆信息提交失败");
            }

        }

    }

    // ------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing; setup is done in the overridden hooks below (initTitleBar, initViews,
        // initData, initRequests).
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v5_approve_truck;
    }

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        // isRegister, pwd and mobile are read here, so initViews and the login steps, which use
        // them, depend on this having run first.
        isRegister = getIntent().getBooleanExtra(ISREGISTER, false);
        pwd = getIntent().getStringExtra("pwd");
        mobile = getIntent().getStringExtra("mobile");

        TitleBar titleBar = getTitleBar();

        // Registration shows a right-hand skip text and hides back, so the user leaves through
        // skip.
        if (isRegister) {

            titleBar.setTitle("车辆认证") //
                    .setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                    .setRightText("跳过");
            hideBack();

        } else {

            titleBar.setTitle("车辆认证") //
                    .setMode(TitleBar.Mode.BACK_TITLE);

        }

        // Attached in both modes. Tapping the right text opens a confirm dialog whose right button
        // closes it and logs in with the intent's credentials, while the left button only closes
        // it.
        titleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AutoDialog dialog = new AutoDialog(mActivity);
                dialog.setTitle("");
                dialog.setContent("跳过之后，可以在个人中心继续进行认证。");
                dialog.setLeftText("取消");
                dialog.setRightText("确定");
                dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                    @Override
                    public void onRightClick() {
                        dialog.toggleShow();
                        // 登录
                        doLogin();
                    }

                    @Override
                    public void onLeftClick() {
                        dialog.toggleShow();
                    }
                });

                // Non-driver users get a different color for the confirm text.
                if (!CMemoryData.isDriver()) {
                    dialog.setRightTextColor(App.getInstance().getResources()
                            .getColor(R.color.shippercolors));
                }
                dialog.toggleShow();
            }
        });
    }

    /**
     * 进行登陆
     */
    private void doLogin() {

        Logger.i("TTT", "doLogin...");
        // Posting onto btnSubmit's queue runs the login on the main thread after the current event
        // finishes. checkLoginInfoCorrect gates the request; "TAG_REGISTERACTIVITY" is the tag the
        // LoginEvent handler checks, and login type "1" matches what it later saves.
        btnSubmit.post(new Runnable() {
            @Override
            public void run() {
                if (mMainLogic.checkLoginInfoCorrect(V5_ApproveTruckActivity.this, mobile, pwd, "1")) {
                    mMainLogic.requestLogin(mobile, pwd, CMemoryData.getJDeviceToken(), "1", "TAG_REGISTERACTIVITY", AreaDataDict.getaddress(), "0");
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        // The handler must exist before the text watcher below can post to it.
        uiHndler = new UIHndler(this); // UI组件
        mMainLogic = new MainLogic(this);

        addVehicleLogic = new AddVehicleLogic(this);
        truckListInfoLogic = new TruckListInfoLogic(this);

        isfirstTruck = getIntent().getBooleanExtra("isfirstTruck", false);
        if (isfirstTruck) {
            //第一次添加车辆，要显示提示
            ll_tishi_one.setVisibility(View.VISIBLE);
        }

        // The presence of this extra is what switches the screen into update mode.
        V3_TruckDetailInfoExtra mExtra = (V3_TruckDetailInfoExtra) getIntentExtra(V3_TruckDetailInfoExtra.getExtraName());
        if (mExtra != null) {
            //获得一个车辆的信息
            isupdateinfo = true;
            UpdatePageInfo(mExtra, mExtra.getTruckTypeId(), mExtra.getTruckLengthId());
            // Hidden after UpdatePageInfo's own refreshButtonState, so a loaded truck starts
            // without a submit button. A new licence or vehicle photo shows it again.
            btnSubmit.setVisibility(View.GONE);
        } else {

            //添加车辆状态
            plateColor = "2";
            // New trucks start with color "2" checked and the submit button hidden until the plate
            // and type rules are met.
            refreshPlateColor(plateColor);
            refreshButtonState();
        }

        //edittext监听
        et_plateNo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-reads the whole field rather than only the changed range.
                plateNoString = et_plateNo3.getText().toString().trim();

                for (int i = 0; i < plateNoString.length(); i++) {
                    // 97 to 122 are the character codes of ASCII a to z; each lowercase letter
                    // queues one message 1 after 100 ms, and UIHndler then rewrites the field in
                    // upper case. Example: typing "b" after "A1234" queues one message and the
                    // field becomes "A1234B"; the rewrite fires this watcher again, but with no
                    // lowercase left nothing more is queued.
                    if ((plateNoString.charAt(i) + 0) >= 97 && (plateNoString.charAt(i) + 0) <= 122) {

                        uiHndler.sendEmptyMessageDelayed(1, 100);
                    }
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every change, the upper-case rewrite included, so submit visibility
                // follows the text.
                refreshButtonState();

            }
        });

    }

    /**
     * 更新页面信息
     */
    private void UpdatePageInfo(V3_TruckDetailInfoExtra truckDetailInfo, String truckTypeId, String truckLengthId) {

        // Fields and widgets are filled only when the extra has a plate region; the audit section
        // further down runs regardless.
        if (truckDetailInfo != null && truckDetailInfo.getPlateNo1() != null) {

            Logger.i("TTT", "UpdatePageInfo");

            // 客户的南面信息车辆信息
            this.truckDetailInfo = truckDetailInfo;
            plateNo1 = truckDetailInfo.getPlateNo1();
            plateNo2 = truckDetailInfo.getPlateNo2();
            plateNo3 = truckDetailInfo.getPlateNo3();

            tv_plate.setText(plateNo1);

            // Example: plateNo2 "B" and plateNo3 "12345" give "B12345", and the cursor goes to 6,
            // the end; Submit later splits the text the same way, first character and the rest.
            String truckPlateNo = plateNo2.trim() + plateNo3.trim();
            et_plateNo3.setText(truckPlateNo);
            et_plateNo3.setSelection(truckPlateNo.length());


            // 车牌颜色
            plateColor = truckDetailInfo.getPlateColor();
            refreshPlateColor(plateColor);
            // refreshButtonState runs here and again once the type label is set; initData then
            // hides the button anyway.
            refreshButtonState();

            // 车辆类型和长度
            String typeLength = "";
            // Each part is added only when its id is present, so the label may be just the type
            // name, or start with a space when only the length is set.
            if(!StringUtils.isEmpty(truckDetailInfo.getTruckTypeId())) {
                typeLength = TruckDataDict.getTruckTypeById(truckDetailInfo.getTruckTypeId()).getDisplayName();
            }
            if(!StringUtils.isEmpty(truckDetailInfo.getTruckLengthId())) {
                typeLength = typeLength + " " + TruckDataDict.getTruckLengthById(truckDetailInfo.getTruckLengthId())
                        .getDisplayName();
            }
            tv_typelen.setText(typeLength);
            tv_typelen.setTextColor(getResources().getColor(R.color.trucklen));

            // The ids come from the arguments, not from truckDetailInfo; initData passes the
            // extra's own ids.
            this.truckTypeId = truckTypeId;
            this.truckLengthId = truckLengthId;

            refreshButtonState();

            // Both the URL and the key must be non-blank. The key names a file under
            // externalMD5Pictures(); a file already there is shown from disk, otherwise the URL is
            // loaded with the key passed along.
            if (!StringUtils.isBlank(truckDetailInfo.getDrivingLicensePhotoUrl())
                    && !StringUtils.isBlank(truckDetailInfo.getDrivingLicensePhotoKey())) {

                String DrivingLicensePhotoPath = PathHelper.externalMD5Pictures() + "/" + truckDetailInfo.getDrivingLicensePhotoKey();

                if (FileUtils.isFileExist(DrivingLicensePhotoPath)) {
                    ImageLoader.getInstance().displayImage("file:///" + DrivingLicensePhotoPath, ivXingShiZheng, UILController.geTruckIconUILOption());
                } else {
                    UILController.displayImage(truckDetailInfo.getDrivingLicensePhotoUrl(), ivXingShiZheng, truckDetailInfo.getDrivingLicensePhotoKey(), UILController.geTruckIconUILOption());
                }

            }
            // Same lookup for the truck photo.
            if (!StringUtils.isBlank(truckDetailInfo.getTruckPhotoUrl())
                    && !StringUtils.isBlank(truckDetailInfo.getTruckPhotoKey())) {

                String TruckPhotoPath = PathHelper.externalMD5Pictures() + "/" + truckDetailInfo.getTruckPhotoKey();

                if (FileUtils.isFileExist(TruckPhotoPath)) {
                    ImageLoader.getInstance().displayImage("file:///" + TruckPhotoPath, ivCheLiangZhao, UILController.geTruckIconUILOption());
                } else {
                    UILController.displayImage(truckDetailInfo.getTruckPhotoUrl(), ivCheLiangZhao, truckDetailInfo.getTruckPhotoKey(), UILController.geTruckIconUILOption());
                }
            }

            if (truckDetailInfo.getDriverName() != null) {

            }

            if (truckDetailInfo.getDriverMobile() != null) {

            }

            // version and driverTruckId are kept for doUpdateTruck, which sends them with the
            // edit; without them both stay "".
            if (truckDetailInfo.getVersion() != null) {
                version = truckDetailInfo.getVersion();
            }

            if (truckDetailInfo.getTruckid() != null) {
                driverTruckId = truckDetailInfo.getTruckid();
            }

        }

        // Audit display applies only when getOnClikpositon() is 0.
        if(truckDetailInfo.getOnClikpositon() == 0){
            if (truckDetailInfo.getAuditStatus().equals("2")) {//审核状态 1:未提交、2:审核通过、3:审核中、4:审核不通过


                // Approved: inputs are locked, the camera icons are cleared to transparent, and
                // isshowbigImg turns photo taps into full-size viewing.
                ll_tishi_suc.setVisibility(View.VISIBLE);
                iv_plate.setEnabled(false);
                et_plateNo3.setEnabled(false);
                ll_lan.setEnabled(false);
                ll_huang.setEnabled(false);
                tv_typelen.setEnabled(false);
                isshowbigImg = true;

                sh_chetouzhao.setImageResource(R.drawable.audit_image_pass_audit);
                sh_xingshizheng.setImageResource(R.drawable.audit_image_pass_audit);
                camera_chetouzhao.setImageResource(android.R.color.transparent);
                camera_xingshizheng.setImageResource(android.R.color.transparent);

            }else if (truckDetailInfo.getAuditStatus().equals("4")) {//审核状态 1:未提交、2:审核通过、3:审核中、4:审核不通过


                // Rejected: inputs stay editable and the camera icons show so new photos can be
                // taken; a non-blank server remark is appended to the failure text.
                ll_tishi_fail.setVisibility(View.VISIBLE);

                if(!StringUtils.isBlank(truckDetailInfo.getAuditRemark())) {
                    tv_tishi_fail.setText("审核失败, " + truckDetailInfo.getAuditRemark());
                }

                sh_chetouzhao.setImageResource(R.drawable.audit_image_failure);
                sh_xingshizheng.setImageResource(R.drawable.audit_image_failure);

                camera_chetouzhao.setImageResource(R.drawable.verified_icon_camera_100);
                camera_xingshizheng.setImageResource(R.drawable.verified_icon_camera_100);
            }else if (truckDetailInfo.getAuditStatus().equals("1")) {//审核状态 1:未提交、2:审核通过、3:审核中、4:审核不通过

            }else if (truckDetailInfo.getAuditStatus().equals("3")) {//审核状态 1:未提交、2:审核通过、3:审核中、4:审核不通过


                // Under review: inputs are locked as in the approved case, but isshowbigImg stays
                // false, so photo taps still open the capture popup.
                ll_tishi_one.setVisibility(View.VISIBLE);
                tv_approve.setText("客服正在审核中，请稍等片刻。");
                iv_plate.setEnabled(false);
                et_plateNo3.setEnabled(false);
                ll_lan.setEnabled(false);
                ll_huang.setEnabled(false);
                tv_typelen.setEnabled(false);

                sh_chetouzhao.setImageResource(R.drawable.audit_image_ongoing);
                sh_xingshizheng.setImageResource(R.drawable.audit_image_ongoing);

                camera_chetouzhao.setImageResource(android.R.color.transparent);
                camera_xingshizheng.setImageResource(android.R.color.transparent);
            }
        }

    }

    private void refreshButtonState() {
        // Example: "B12345" (6 characters) with a chosen type shows the button, while "B1234"
        // hides it; the label counts as unset while it still equals the placeholder text.
        if (et_plateNo3.getText().toString().trim().length() >= 6 && !tv_typelen.getText().toString().equals("请选择车型车长")) {
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            btnSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // isRegister must already be set by initTitleBar, since it decides whether the top
        // certification area shows.
        super.initViews();

        if (isRegister) {
            fl_renzheng.setVisibility(View.VISIBLE);
        }

        // tag is passed so selections come back on an event this screen can recognise.
        truckTypeManeger = new V4_TruckTypeSelectPopWindowManeger(this, tag, true);
        popTruckTypeAndLength = truckTypeManeger.getTruckSelectPopWindow(false, false, false, false); // 设置控件样式,增加点击事件
        v5PlatePopWindows = new V5_PlatePopWindows(this,2,new V5_PlatePopWindows.OnSelectPlate() {
            @Override
            public void selected(int pos, String cp) {
                plateNo1 = cp;
                tv_plate.setText(plateNo1);
            }
        });
    }

    // 点击车牌
    @OnClick(R.id.iv_plate)
    public void onPlateClick() {
        // The keyboard is hidden before the region picker opens at the bottom of ll_addtruck.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tv_plate.getWindowToken(), 0);

        v5PlatePopWindows.showAtLocation(ll_addtruck, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera, leaves the paths and views
        // unchanged.
        if (resultCode == RESULT_OK) {
            /* 判断传入哪个图像路径,并人进行显示和赋值 */
            if (pType == 1) { //本地选择行驶证照片
                // currentPicPath is where mMainLogic saved the camera picture; a null path leaves
                // everything unchanged.
                mDriveLicensePhotoPath = mMainLogic.currentPicPath;
                if (mDriveLicensePhotoPath != null) {
                    UILController.displayImage("file:///" + mDriveLicensePhotoPath, ivXingShiZheng); // 将图片加载到控件中
                    // In update mode the button was hidden after loading, so a new photo shows it
                    // directly without the plate and type check.
                    if (isupdateinfo) {
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                }

            } else if (pType == 3) { //相册中选择了行驶证照片

                try {
                    // pTypes 3 and 4 read a content Uri from data and resolve it to a file path;
                    // any failure is printed and the old image stays, though for the licence case
                    // the button still shows in update mode.
                    Uri fileUri = data.getData();
                    String path = ImgPathUtils.getPath(this, fileUri);
                    mDriveLicensePhotoPath = path;

                    Logger.i("TTT", "从相册中获取一张行驶证照图片 的地址 :" + fileUri.toString() + "|" + mDriveLicensePhotoPath);
                    UILController.displayImage("file:///" + mDriveLicensePhotoPath, ivXingShiZheng); // 将图片加载到控件中
                } catch (Exception e) {

                    e.printStackTrace();
                }
                if (isupdateinfo) {
                    btnSubmit.setVisibility(View.VISIBLE);
                }

            } else if (pType == 2) { //本地选择车辆照
                mVehiclePhotoPath = mMainLogic.currentPicPath;
                if (mVehiclePhotoPath != null) {
                    UILController.displayImage("file:///" + mVehiclePhotoPath, ivCheLiangZhao); // 将图片加载到控件中
                    if (isupdateinfo) {
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                }
            } else if (pType == 4) { // 相册中选择车辆照片

                try {
                    Uri fileUri = data.getData();
                    String path = ImgPathUtils.getPath(this, fileUri);
                    mVehiclePhotoPath = path;

                    Logger.i("TTT", "车辆照的地址 :" + fileUri.toString() + "|" + mVehiclePhotoPath);
                    // The picked vehicle picture goes through the crop screen; the result comes
                    // back as a V3_ClipImageViewEvent tagged "vehiclePhotoFrom".
                    mMainLogic.openClipImageViewActivity(this, mVehiclePhotoPath, "vehiclePhotoFrom");
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 注册成功事件
     * <p/>
     * 登陆完成后,选择车辆认证界面,关闭登陆注册流程
     *
     * @param e
     */
    public void onEventMainThread(LoginEvent e) {
        // Handled only in registration mode. On success with the tag sent by doLogin, the
        // credentials and the auto-login and remember flags are stored and the screen closes; on
        // failure CommonUtils.LoginByCode gets the message id and the screen closes too.
        if (isRegister) {
            mMainLogic.dismissProgress("");
            if (e.isSuccess()) {
                if (e.getTag().equals("TAG_REGISTERACTIVITY")) {

                    mMainLogic.saveUserName(mobile);
                    mMainLogic.savePassword(pwd);
                    mMainLogic.saveLoginType("1");
                    CPersisData.setUserName(mobile, pwd);  // 用户名密码存在【头】标志中,永久存在
                    CPersisData.setIsAutoLogin(mobile, true); // 存入自动登录标志,这样在每次启动时可以读取
                    CPersisData.setIsRemember(mobile, true); // 存在记住用户名和密码标志
                    // 存入司机端状态
                    if (CMemoryData.isDriver()) {
                        // Truck status is stored only for drivers.
                        CPersisData.setTruckStatus(e.getTruckStatus());
                    }
                    finish();
                }
            } else {
                CommonUtils.LoginByCode(e.getMsgId());
                finish();
            }
            // Applies the slide transition to the finish above.
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    /**
     * 裁切完成的事件
     *
     * @param event
     */
    public void onEventMainThread(V3_ClipImageViewEvent event) {
        // Accepts crop results tagged "vehiclePhoto" or "vehiclePhotoFrom" and ignores other tags;
        // the cropped file replaces mVehiclePhotoPath.
        if (event != null && (event.getTag().equals("vehiclePhoto")
                || event.getTag().equals("vehiclePhotoFrom"))) {
            mVehiclePhotoPath = event.getFilePath();

            if (mVehiclePhotoPath != null) {
                UILController.displayImage("file:///" + mVehiclePhotoPath, ivCheLiangZhao); // 将图片加载到控件中
                if (isupdateinfo) {
                    btnSubmit.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 图像裁切,将图像裁切成正方形
     *
     * @param bitmap
     * @return
     */
    private Bitmap ImageCrop(Bitmap bitmap) {
        // Centre square crop: a 400 by 300 bitmap gives side 300, x offset (400 - 300) / 2 = 50
        // and y offset 0; a square input is returned whole from 0,0.
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();
        int wh = w > h ? h : w;// 裁切后所取的正方形区域边长

        int retX = w > h ? (w - h) / 2 : 0;// 基于原图，取正方形左上角x坐标
        int retY = w > h ? 0 : (h - w) / 2;

        return Bitmap.createBitmap(bitmap, retX, retY, wh, wh, null, false);
    }


    /**
     * Set only for an approved truck; it switches both photo taps from capture to full-size
     * viewing.
     */
    private boolean isshowbigImg = false;

    /**
     * 真正的添加车辆
     */
    private void doAddTruck() {


        // Only the first truck must carry both photos; other adds may send empty strings.
        if(isfirstTruck) {

            if (mVehiclePhotoPath == null) {
                Toaster.showShortToast("请添加车头照！");
                return;
            }

            if (mDriveLicensePhotoPath == null) {
                Toaster.showShortToast("请添加行驶证照片！");
                return;
            }
        }

        String DriverLicense = "";
        // Each photo is scaled and compressed by UILController to the limits in
        // CConstants.UploadBitmapSet and sent as a Base64 string; a photo not chosen in this
        // session is sent as "".
        if (mDriveLicensePhotoPath != null) {
            DriverLicense = UILController.bitmapToBase64String(mDriveLicensePhotoPath, CConstants.UploadBitmapSet.reqWidth,
                    CConstants.UploadBitmapSet.reqHeight, CConstants.UploadBitmapSet.bitmapMaxSize);
        }
        // 车辆头像数据,相片压缩后转换成字符串
        String truckPhoto = "";
        if (mVehiclePhotoPath != null) {
            /** 得到车辆照片文件的Base64String */
            truckPhoto = UILController.bitmapToBase64String(mVehiclePhotoPath, CConstants.UploadBitmapSet.reqWidth,
                    CConstants.UploadBitmapSet.reqHeight, CConstants.UploadBitmapSet.bitmapMaxSize);
        }

        V3_TruckAddParams params = new V3_TruckAddParams();
        V3_TruckAddParams.ParamsContent p = params.getParameter();
        // plateNo1 and plateNo2 are skipped when null, and plateNo3 was set by Submit; truck age,
        // driver name and driver mobile always go out empty.
        if (plateNo1 != null) p.setPlateNo1(plateNo1);
        if (plateNo2 != null) p.setPlateNo2(plateNo2);
        p.setPlateNo3(plateNo3);
        p.setPlateColor(plateColor);
        p.setTruckAge("");
        p.setTruckTypeId(truckTypeId);
        p.setTruckLengthId(truckLengthId);
        p.setTruckPhoto(truckPhoto);
        p.setDrivingLicensePhoto(DriverLicense);
        p.setDriverName("");
        p.setDriverMobile("");

        // The reply arrives as V3_AddTruckEvent.
        truckListInfoLogic.requestAddTruck(params);

    }

    /**
     * 真正的修改车辆
     */
    private void doUpdateTruck() {
        // Unlike the add path, no photo is required here; a photo left unchanged is sent as an
        // empty string.
        String DriverLicense = "";
        if (mDriveLicensePhotoPath != null) {
            DriverLicense = UILController.bitmapToBase64String(mDriveLicensePhotoPath, CConstants.UploadBitmapSet.reqWidth,
                    CConstants.UploadBitmapSet.reqHeight, CConstants.UploadBitmapSet.bitmapMaxSize);
        }
        // 车辆头像数据,相片压缩后转换成字符串
        String truckPhoto = "";
        if (mVehiclePhotoPath != null) {
            /** 得到车辆照片文件的Base64String */
            truckPhoto = UILController.bitmapToBase64String(mVehiclePhotoPath, CConstants.UploadBitmapSet.reqWidth,
                    CConstants.UploadBitmapSet.reqHeight, CConstants.UploadBitmapSet.bitmapMaxSize);

        }


        V3_TruckUpdateParams params = new V3_TruckUpdateParams();
        V3_TruckUpdateParams.ParamsContent p = params.getParameter();
        // driverTruckId and version are the values UpdatePageInfo took from the loaded truck.
        p.setDriverTruckId(driverTruckId);
        if (plateNo1 != null) p.setPlateNo1(plateNo1);
        if (plateNo2 != null) p.setPlateNo2(plateNo2);
        p.setPlateNo3(plateNo3);
        p.setPlateColor(plateColor);
        p.setTruckAge("");
        p.setTruckTypeId(truckTypeId);
        p.setTruckLengthId(truckLengthId);
        p.setTruckPhoto(truckPhoto);
        p.setDrivingLicensePhoto(DriverLicense);
        p.setDriverName("");
        p.setDriverMobile("");
        p.setVersion(version);

        // The reply arrives as V3_UpdateTruckEvent.
        truckListInfoLogic.requestUpdateTruck(params);


    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        // Debounced by the injector, so one tap calls Submit once.
        Submit();
    }

    /**
     * 提交,添加和保存通用
     */
    private void Submit() {

        // 判断车辆信息是否完善，提交给服务器


        if (et_plateNo3.getText().toString().trim() == null ||
                et_plateNo3.getText().toString().trim().equals("") ||
                et_plateNo3.getText().toString().trim().length() < 6) {
            // The length check below 6 also covers the empty case.
            Toaster.showShortToast("车牌号信息错误，请检查!");
            return;
        }

        String allString = et_plateNo3.getText().toString().trim();

        // Example: "B12345" gives plateNo2 "B" and plateNo3 "12345"; the text has at least 6
        // characters here, so both substrings exist.
        plateNo2 = allString.substring(0, 1);
        plateNo3 = allString.substring(1);

        Logger.i("TTT", "plateNo1:" + plateNo1 + "plateNo2:" + plateNo2 + "plateNo3:" + plateNo3);

        // 车牌必要信息
        if (!Character.isUpperCase(plateNo2.charAt(0))) {
            // The first character must be an uppercase letter, so "812345" is rejected; typed
            // lowercase letters are normally upper-cased already by UIHndler.
            Toaster.showShortToast("车牌号信息错误，请检查!");
            return;
        }


        // 验证车辆类型和车辆长度是否选择了
        if (truckTypeId.equals("1")) {
            // Id "1" is the initial default and so means no type was chosen; the same holds for
            // the length below.
            Toaster.showShortToast("请选择车型");
            return;
        }
        if (truckLengthId.equals("1")) {
            Toaster.showShortToast("请选择车长");
            return;
        }

        if (isupdateinfo) {

            // isupdateinfo alone picks the request type.
            doUpdateTruck();
        } else {
            doAddTruck();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uiHndler != null) {
            // Drops pending upper-case messages so none runs after the screen is gone.
            uiHndler.removeCallbacksAndMessages(null);
            uiHndler = null;
        }
    }

    /**
     * Handles message 1 from the text watcher; it holds the activity only through a WeakReference
     * and does nothing once the activity has been collected.
     */
    public class UIHndler extends Handler {
        WeakReference<V5_ApproveTruckActivity> softReference;

        public UIHndler(V5_ApproveTruckActivity activity) {
            softReference = new WeakReference<V5_ApproveTruckActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            V5_ApproveTruckActivity activity = softReference.get();
            if (activity != null) {

                // Rewrites the field with the upper-cased plateNoString and moves the cursor to
                // its end; this fires the watcher again, which queues nothing because no lowercase
                // letter remains.
                et_plateNo3.setText(plateNoString.toUpperCase());
                et_plateNo3.setSelection(plateNoString.length());

            }
        }
    }

}
