/*
 * Screen for adding a truck or editing an existing one, collecting the plate, plate colour, type
 * and length, two photos and driver details, then sending them as an add or update request.
 * initData decides the mode from the Intent: an attached V3_TruckDetailInfoExtra switches to edit
 * mode and UpdatePageInfo fills the fields from it. Taps open pickers whose results return through
 * onActivityResult, a clip activity or EventBus events, each storing into shared fields such as
 * plateNo1, plateColor, truckTypeId and the two photo paths. refreshButtonState recomputes whether
 * submit is allowed after changes, and the add or update result events close the screen on
 * success.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.event.V3_ClipImageViewEvent;
import com.weldelio.common.model.event.V4_SelectTruckTypeAndLengthEvent;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.ui.activity.dialog.PopHelper;
import com.weldelio.common.ui.dialog.V4_TruckTypeSelectPopWindowManeger;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.OnCompleteListener;
import com.weldelio.common.ui.widget.PlateWheelPop;
import com.weldelio.common.ui.widget.TitleBar;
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
import java.util.ArrayList;

public class V3_AddTruckActivity extends AutoOptionsSlidingActivity {

    /**
     * Identity token: it is handed to truckTypeManeger and compared against each
     * V4_SelectTruckTypeAndLengthEvent so only selections made from this screen are applied.
     */
    private String tag = this.getClass().getName();
    /**
     * Carries the delayed message that rewrites the plate text in upper case; cleared in
     * onDestroy.
     */
    private UIHndler uiHndler;

    private MainLogic mMainLogic;
    private AddVehicleLogic addVehicleLogic;
    private TruckListInfoLogic truckListInfoLogic;

    private Bitmap newVehiclePhoto;

    private boolean isSelectWholeTruck; //选择的车长是否是整车 默认为false

    /**
     * Null means no licence photo chosen; doAddTruck and doUpdateTruck encode it only when
     * non-null, otherwise sending an empty string.
     */
    private String mDriveLicensePhotoPath;//行驶证
    private String mVehiclePhotoPath;//车头照

    /**
     * Sent only by doUpdateTruck; filled from the extra in edit mode, empty otherwise.
     */
    private String version = "";
    /**
     * Identifies the truck in update requests; set from the extra's getTruckid, so it stays empty
     * when adding.
     */
    private String driverTruckId = ""; //修改车信息或者重新认证车信息需要 truckid
    /**
     * Defaults shown in tv_plate until the plate popup callback or the extra replaces them.
     */
    private String plateNo1 = "沪";//车牌号码-省份简称
    private String plateNo2 = "A";//车牌号码-城市简称
    private String plateNo3;
    /**
     * Null until a colour button is tapped or the extra provides one; refreshPlateColor only
     * recognises "1" and "2".
     */
    private String plateColor;
    /**
     * Shared between the plate TextWatcher, which writes it, and UIHndler, which reads it to
     * rewrite the text.
     */
    private String plateNoString;
    /**
     * Both default to "1" and are used to preselect entries when the type and length window opens;
     * the selection event or the extra overwrite them.
     */
    private String truckTypeId="1";
    private String truckLengthId="1";
    private PlateWheelPop mPop;//车牌选择弹出框
    /**
     * When true, taps on the photo frames open the stored photo by key instead of offering to pick
     * a new one; set only for status "2" in UpdatePageInfo.
     */
    private boolean isshowbigImg = false;
    private V4_TruckTypeSelectPopWindowManeger truckTypeManeger;
    private PopupWindow popTruckTypeAndLength;

    /**
     * Records which picker was launched so onActivityResult knows how to read the result: 1 and 2
     * take mMainLogic.currentPicPath, 3 and 4 read a Uri from the returned Intent; 1 and 3 fill
     * the licence photo, 2 and 4 the truck photo.
     */
    private int pType = 1; //照片来源的tag
    /**
     * From the Intent extra "isfirstTruck"; when true both photos are demanded before an add
     * request is sent.
     */
    private boolean isfirstTruck;//首次添加车辆
    /**
     * Set once an extra arrives; selects doUpdateTruck over doAddTruck and lets any text or photo
     * change re-enable submit.
     */
    private boolean isupdateinfo;//编辑车辆信息

    private ArrayList<String> truckType;
    /**
     * Kept so the photo viewer can look up photo keys; assigned in UpdatePageInfo.
     */
    private V3_TruckDetailInfoExtra truckDetailInfo;//车辆详情 用于编辑等

    @InjectView(R.id.et_driverName)
    EditText et_driverName;//司机姓名
    @InjectView(R.id.et_driverMobile)
    EditText et_driverMobile;//司机电话
    @InjectView(R.id.btn_submit)
    Button btnSubmit;//提交审核的按钮
    @InjectView(R.id.et_plateNo3)
    EditText et_plateNo3;//车牌号码
    @InjectView(R.id.ll_plate) //车牌弹窗
    LinearLayout ll_plate;
    @InjectView(R.id.tv_plate)
    TextView tv_plate;//车牌文字
    @InjectView(R.id.ll_tishi_one)
    LinearLayout ll_tishi_one;//第一次添加车辆提示
    @InjectView(R.id.ll_tishi_fail)
    LinearLayout ll_tishi_fail;//车辆审核失败提示
    @InjectView(R.id.tv_tishi_fail)
    TextView tv_tishi_fail;//审核失败原因
    @InjectView(R.id.ll_tishi_suc)
    LinearLayout ll_tishi_suc;//查看审核通过车辆信息提示
    @InjectView(R.id.fl_xingshizheng) //行驶证布局
            FrameLayout flXingshizheng;
    @InjectView(R.id.fl_cheliangzhao) //车头照布局
            FrameLayout flCheliangzhao;
    @InjectView(R.id.iv_xingshizheng) //行驶证
            ImageView ivXingShiZheng;
    @InjectView(R.id.iv_cheliangzhao) //车头照
            ImageView ivCheLiangZhao;
    @InjectView(R.id.tv_xingshizheng)
    TextView tv_xingshizheng;//上传行驶证照片提示
    @InjectView(R.id.tv_chetouzhao)
    TextView tv_chetouzhao;//上传车头照片提示
    @InjectView(R.id.tv_typelen)
    TextView tv_typelen;//车长车型
    @InjectView(R.id.ll_addtruck)
    LinearLayout ll_addtruck;
    @InjectView(R.id.tv_lan)
    TextView tv_lan;
    @InjectView(R.id.tv_huang)
    TextView tv_huang;
    @InjectView(R.id.tv_showplatecolor)
    TextView tv_showplatecolor;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar()
                .setMode(TitleBar.Mode.BACK_TITLE)
                .setTitle("添加车辆");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_add_truck;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be created before the plate TextWatcher below can post to it.
        uiHndler = new UIHndler(this);
        mMainLogic = new MainLogic(this);
        addVehicleLogic = new AddVehicleLogic(this);
        truckListInfoLogic = new TruckListInfoLogic(this);

        isfirstTruck = getIntent().getBooleanExtra("isfirstTruck", false);

        // On a first add both photo slots get the red placeholder background and the first-time
        // hint is shown.
        if (isfirstTruck) {//第一次添加
            ll_tishi_one.setVisibility(View.VISIBLE);
            ivCheLiangZhao.setImageDrawable(getResources().getDrawable(R.drawable.photo_backg_red));
            ivXingShiZheng.setImageDrawable(getResources().getDrawable(R.drawable.photo_backg_red));
        }

        /*
        * 传递过来的已有车辆信息 用于编辑或者提示
        * */
        V3_TruckDetailInfoExtra mExtra = (V3_TruckDetailInfoExtra) getIntentExtra(V3_TruckDetailInfoExtra.getExtraName());
        // An attached extra means editing: fields are filled, the title changes and submit starts
        // disabled until the user changes something.
        if (mExtra != null) {//编辑车辆信息 重新认证
            isupdateinfo = true;
            UpdatePageInfo(mExtra, mExtra.getTruckTypeId(), mExtra.getTruckLengthId());
            getTitleBar().setTitle("编辑车辆信息");
            // Disabled after UpdatePageInfo, whose own refreshButtonState calls could have enabled
            // it, so an unchanged form cannot be resubmitted.
            btnSubmit.setEnabled(false);
        }

        et_plateNo3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field text rather than s, and stores it where UIHndler can
                // reach it.
                plateNoString = et_plateNo3.getText().toString().trim();
                // 含有小写字母时延时转成大写
                for (int c = 0; c < plateNoString.length(); c++) {
                    int b = 0;
                    b = (int) plateNoString.charAt(c);
                    // Codes 97 to 122 are the ASCII letters a to z; for "ab1" two delayed messages
                    // are posted. The handler's setText re-enters this watcher, but the text is
                    // then upper case, so no further message follows.
                    if (b >= 97 && b <= 122) {
                        uiHndler.sendEmptyMessageDelayed(1, 100);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Runs on every edit, so adding or removing a character can flip the submit button.
               refreshButtonState();

            }
        });
        et_driverName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In add mode name and mobile do not affect the button; in edit mode any change
                // enables submit regardless of the other fields.
                if (isupdateinfo) {
                    btnSubmit.setEnabled(true);
                }
            }
        });
        et_driverMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isupdateinfo) {
                    btnSubmit.setEnabled(true);
                }
            }
        });
    }

    /**
     *  修改页面数据
     * @param truckDetailInfo 原始的车辆信息
     * @param truckTypeId_ 新的车辆类型ID
     * @param truckLengthId_ 新的车辆车长ID
     */
    private void UpdatePageInfo(V3_TruckDetailInfoExtra truckDetailInfo, String truckTypeId_, String truckLengthId_) {
        // Everything inside this block is skipped when the extra has no plateNo1; the audit-status
        // handling after it still runs.
        if (truckDetailInfo != null && truckDetailInfo.getPlateNo1() != null) {
            Logger.i("TTT","UpdatePageInfo");
            //暂存车辆信息给提交用
            this.truckDetailInfo = truckDetailInfo;
            //页面数据更新
            plateNo1 = truckDetailInfo.getPlateNo1();
            plateNo2 = truckDetailInfo.getPlateNo2();
            plateNo3 = truckDetailInfo.getPlateNo3();
            tv_plate.setText(plateNo1 + plateNo2);
            et_plateNo3.setText(plateNo3.trim());
            // Moves the cursor to the end of the text just set, so typing continues after the
            // existing plate.
            et_plateNo3.setSelection(et_plateNo3.getText().toString().length());
            plateColor=truckDetailInfo.getPlateColor();
            refreshPlateColor(plateColor);
            // Called again at the end after tv_typelen gets its text; this first call still sees
            // the previous type label.
            refreshButtonState();
            String s = "";
            // The label joins the type and length display names with a space, for example a type
            // name and a length name give "type length"; either part is left out when its id is
            // empty.
            if (!StringUtils.isEmpty(truckDetailInfo.getTruckTypeId())) {
                s = TruckDataDict.getTruckTypeById(truckDetailInfo.getTruckTypeId()).getDisplayName();
            }
            if (!StringUtils.isEmpty(truckDetailInfo.getTruckLengthId())) {
                s = s + " " + TruckDataDict.getTruckLengthById(truckDetailInfo.getTruckLengthId()).getDisplayName();
            }
            tv_typelen.setText(s);
            tv_typelen.setTextColor(getResources().getColor(R.color.trucklen));
            // Taken from the parameters, not from the extra's own getters, so the ids can differ
            // from the ones used for the label above.
            truckTypeId= truckTypeId_;
            truckLengthId=truckLengthId_;
            refreshButtonState();

            //行驶证照片
            if (!StringUtils.isBlank(truckDetailInfo.getDrivingLicensePhotoUrl()) && !StringUtils.isBlank(truckDetailInfo.getDrivingLicensePhotoKey())) {
                String DrivingLicensePhotoPath = PathHelper.externalMD5Pictures() + "/"
                        + truckDetailInfo.getDrivingLicensePhotoKey();
                // Stored even if the file is not there yet, so an update request will try to
                // encode this path.
                mDriveLicensePhotoPath = DrivingLicensePhotoPath;
                if (FileUtils.isFileExist(mDriveLicensePhotoPath)) {
                    ImageLoader.getInstance().displayImage("file:///" + mDriveLicensePhotoPath, ivXingShiZheng, UILController.geTruckIconUILOption());
                } else {
                    UILController.displayImage(truckDetailInfo.getDrivingLicensePhotoUrl(), ivXingShiZheng, truckDetailInfo.getDrivingLicensePhotoKey(),
                            UILController.geTruckIconUILOption());
                }
                // Hides the upload hint because the slot now shows a photo.
                tv_xingshizheng.setVisibility(View.GONE);
            }
            //车头照
            if (!StringUtils.isBlank(truckDetailInfo.getTruckPhotoUrl()) && !StringUtils.isBlank(truckDetailInfo.getTruckPhotoKey())) {
                String TruckPhotoPath = PathHelper.externalMD5Pictures() + "/" + truckDetailInfo.getTruckPhotoKey();
                mVehiclePhotoPath = TruckPhotoPath;
                if (FileUtils.isFileExist(mVehiclePhotoPath)) {
                    ImageLoader.getInstance().displayImage("file:///" + mVehiclePhotoPath, ivCheLiangZhao, UILController.geTruckIconUILOption());
                } else {
                    UILController.displayImage(truckDetailInfo.getTruckPhotoUrl(), ivCheLiangZhao, truckDetailInfo.getTruckPhotoKey(),
                            UILController.geTruckIconUILOption());
                }
                tv_chetouzhao.setVisibility(View.GONE);
            }
            //司机信息
            if (truckDetailInfo.getDriverName() != null) {
                et_driverName.setText(truckDetailInfo.getDriverName());
            }
            if (truckDetailInfo.getDriverMobile() != null) {
                et_driverMobile.setText(truckDetailInfo.getDriverMobile());
            }
            //车辆信息
            if (truckDetailInfo.getVersion() != null) {
                version = truckDetailInfo.getVersion();
            }

            if (truckDetailInfo.getTruckid() != null) {
                driverTruckId = truckDetailInfo.getTruckid();
            }
        }
        // Status checks run only when getOnClikpositon returns 0.
        if (truckDetailInfo.getOnClikpositon() == 0) {
            // Status "2" locks the plate, colour and type controls and switches the photo frames
            // to viewing mode.
            if (truckDetailInfo.getAuditStatus().equals("2")) {//审核通过的车辆 只能查看电子版行驶证、车头照
                ll_tishi_suc.setVisibility(View.VISIBLE);
                tv_plate.setEnabled(false);
                et_plateNo3.setEnabled(false);
                tv_lan.setEnabled(false);
                tv_huang.setEnabled(false);
                tv_typelen.setEnabled(false);
                this.truckDetailInfo = truckDetailInfo;
                isshowbigImg = true;
            } else if (truckDetailInfo.getAuditStatus().equals("4")) {//审核失败的车辆 重新填写信息
                // Status "4" shows the failure box, with the remark appended to the prefix only
                // when the remark is not blank.
                ll_tishi_fail.setVisibility(View.VISIBLE);
                if (!StringUtils.isBlank(truckDetailInfo.getAuditRemark())) {
                    tv_tishi_fail.setText("审核失败：" + truckDetailInfo.getAuditRemark());
                }
            }
        }
    }

    /**
     * 展示车牌号颜色
     * @param plateColor
     */
    private void refreshPlateColor(String plateColor) {
        // The two cases are mirror images: the chosen colour's button gets the solid background
        // and white text, the other the outline style; for any other value only
        // tv_showplatecolor's colour changes.
        tv_showplatecolor.setTextColor(getResources().getColor(R.color.trucklen));
        if(plateColor.equals("1")){
            tv_lan.setText("蓝");
            tv_lan.setTextColor(Color.parseColor("#ffffff"));
            tv_lan.setBackgroundResource(R.drawable.v3_lan_bg_select);
            tv_huang.setText("黄牌");
            tv_huang.setTextColor(Color.parseColor("#ffbe00"));
            tv_huang.setBackgroundResource(R.drawable.v3_huang_bg);
            tv_showplatecolor.setText("蓝色牌子");
        }else if(plateColor.equals("2")){
            tv_lan.setText("蓝牌");
            tv_lan.setTextColor(Color.parseColor("#4d94f1"));
            tv_lan.setBackgroundResource(R.drawable.v3_lan_bg);
            tv_huang.setText("黄");
            tv_huang.setTextColor(Color.parseColor("#ffffff"));
            tv_huang.setBackgroundResource(R.drawable.v3_huang_bg_select);
            tv_showplatecolor.setText("黄色牌子");
        }
    }

    private void refreshButtonState(){
        // Submit is enabled only when the plate body has at least 5 characters after trimming, a
        // plate colour label was set by refreshPlateColor, and the type text is no longer the
        // prompt; "AB123" with a colour and a type chosen enables it, "AB12" does not.
        if (et_plateNo3.getText().toString().trim().length()>=5
                &&(tv_showplatecolor.getText().toString().equals("蓝色牌子")
                ||tv_showplatecolor.getText().toString().equals("黄色牌子"))
                &&!tv_typelen.getText().toString().equals("请选择车型车长") ){
            btnSubmit.setEnabled(true);
        }else {
            btnSubmit.setEnabled(false);
        }
    }


    @Override
    protected void initViews() {
        super.initViews();

        // Passing tag makes the window's selection event carry this screen's token.
        truckTypeManeger = new V4_TruckTypeSelectPopWindowManeger(this, tag,true);
        // Built once here and reused; onTypelenClick only updates its selection before showing it.
        popTruckTypeAndLength = truckTypeManeger.getTruckSelectPopWindow(false, false, false, false);
    }

    /**
     * 选择车牌号码
     */
    @OnClick(R.id.tv_plate)
    public void onPlateClick() {
        //软键盘消失
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        // Hides the keyboard first so it does not cover the popup; mPop is only assigned in
        // initRequests, which must have run before a tap lands here.
        imm.hideSoftInputFromWindow(tv_plate.getWindowToken(), 0);
        // 车牌弹出选择框显示
        mPop.showPop();
    }

    @OnClick(R.id.tv_lan)
    public void onlanClick(){
        // "1" selects the blue style in refreshPlateColor; the button state is rechecked because a
        // colour is one of its conditions.
        plateColor="1";
        refreshPlateColor(plateColor);
        refreshButtonState();
    }
    @OnClick(R.id.tv_huang)
    public void onhuangClick(){
        // "2" selects the yellow style; same follow-up as onlanClick.
        plateColor="2";
        refreshPlateColor(plateColor);
        refreshButtonState();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // 车牌弹出选择框请求
        mPop = new PlateWheelPop(this, ll_plate,
                new OnCompleteListener() {

                    @Override
                    public void OnCompleteListener(String plate1, String plate2) {
                        // The popup returns the two prefix parts; only tv_plate is refreshed, the
                        // submit state is not rechecked here.
                        plateNo1 = plate1;
                        plateNo2 = plate2;
                        // 设置车牌文字
                        tv_plate.setText(plateNo1 + plateNo2);
                    }
                });
    }


    /**
     * 行驶证和车头照
     */
    @OnClick(R.id.fl_xingshizheng)
    public void onXingShiZhengClick() {
        // In viewing mode the stored licence photo is opened by its key; otherwise a two-option
        // popup chooses the image source.
        if (isshowbigImg) {
            MainLogic mainLogic = new MainLogic(this);
            mainLogic.showbigimage(truckDetailInfo.getDrivingLicensePhotoKey());
        } else {
            final PopHelper psf = new PopHelper(mActivity);
            psf.showPopV3Double("请上传行驶证照片", R.drawable.xingshizheng, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before launching so onActivityResult reads the camera path for the
                    // licence slot.
                    pType = 1;
                    mMainLogic.jumpToCameraGetPic();
                    psf.ClosePop();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 3 tells onActivityResult to read the licence photo from the returned
                    // Intent's Uri.
                    pType = 3;
                    addVehicleLogic.getImageFromCamera();
                    psf.ClosePop();
                }
            });
        }
    }
    @OnClick(R.id.fl_cheliangzhao)
    public void onCheLiangZhaoClick() {
        if (isshowbigImg) {
            MainLogic mainLogic = new MainLogic(this);
            mainLogic.showbigimage(truckDetailInfo.getTruckPhotoKey());
        } else {
            final PopHelper psf = new PopHelper(this);
            psf.showPopV3Double("请上传车头照片", R.drawable.shangczp, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 2 and 4 mirror 1 and 3 for the truck photo, whose results go through the
                    // clip activity.
                    pType = 2;
                    mMainLogic.jumpToCameraGetPic();
                    psf.ClosePop();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pType = 4;
                    addVehicleLogic.getImageFromCamera();
                    psf.ClosePop();
                }
            });
        }
    }

    /**
     * 车型车长
     */
    @OnClick(R.id.tv_typelen)
    public void onTypelenClick() {
        //软键盘消失
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tv_plate.getWindowToken(), 0);
        // Preselects the current ids, the defaults "1" or the last chosen ones, so the window
        // opens on the user's previous choice.
        truckTypeManeger.updataTruckTypeSelected(TruckDataDict.getTruckTypeById(truckTypeId));
        truckTypeManeger.updataTruckLengthSelected(TruckDataDict.getTruckLengthById(truckLengthId));
        truckTypeManeger.showAtLocation(ll_addtruck);
    }
    /*
* "车型车长"弹窗回调
* */
    public void onEventMainThread(V4_SelectTruckTypeAndLengthEvent e) {
        // Events from other screens carry a different token and are ignored, as are unsuccessful
        // selections.
        if (e.getTokenObj().equals(tag) && e.isSuccess()) {
            truckTypeId = e.getSelectedTruckType().getId();
            truckLengthId = e.getSelectedTruckLength().getId();
            isSelectWholeTruck = e.isSelectWholeTruck();
            Logger.i("TTT","V4_SelectTruckTypeAndLengthEvent:"+truckTypeId+","+truckLengthId+","+isSelectWholeTruck);

            // Rebuilt from the dictionary by id, giving "type length" with one space, then the
            // button state is rechecked because the prompt text is gone.
            tv_typelen.setText(TruckDataDict
                    .getTruckTypeById(truckTypeId).getDisplayName()
                    + " "
                    + TruckDataDict
                    .getTruckLengthById(truckLengthId).getDisplayName());
            tv_typelen.setTextColor(getResources().getColor(R.color.trucklen));
            refreshButtonState();
        }
    }

    /*
     * 编辑车辆信息回调
     */
    public void onEventMainThread(V3_UpdateTruckEvent e) {
        // The progress indicator is closed first so it never stays up after either outcome.
        truckListInfoLogic.dismissOriginalProgress();
        // Both message branches show the same success toast; the list-refresh event is posted
        // before finish so the truck list updates once this screen closes.
        if (e.isSuccess()) {
            if (e.getMsg() != null && !e.getMsg().equals("")) {
                Toaster.showShortToast("车辆信息提交成功！");
            }else {
                Toaster.showShortToast("车辆信息提交成功！");
            }
            //我的车辆刷新
            EventBus.getDefault().post(new V3_RefreshTruckListEvent(true, ""));
            finish();
        } else {
            // A failure shows the server message when one is given, else a fixed failure text, and
            // the screen stays open for another try.
            if (e.getMsg() != null && !e.getMsg().equals("")) {
                Toaster.showShortToast(e.getMsg());
            }else {
                Toaster.showShortToast("车辆信息提交失败");
            }
        }
    }
    /*
     * 添加车回调
     */
    public void onEventMainThread(V3_AddTruckEvent e) {
        if (e.isSuccess()) {
            if (e.getMsg() != null && !e.getMsg().equals("")) {
                Toaster.showShortToast("车辆信息提交成功！");
            }else {
                Toaster.showShortToast("车辆信息提交成功！");
            }
            Logger.i("TTT", "回调 准备刷新 延时1秒");
            // On success the progress stays visible for 1000 ms before RESULT_OK is set and the
            // screen closes.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    truckListInfoLogic.dismissOriginalProgress();
                    V3_AddTruckActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }, 1000);
        } else {
            // On failure the progress is closed at once and the screen stays open.
            truckListInfoLogic.dismissOriginalProgress();
            if (e.getMsg() != null && !e.getMsg().equals("")) {
                Toaster.showShortToast(e.getMsg());
            }else {
                Toaster.showShortToast("车辆信息提交失败");
            }
        }
    }

    //    拍照或者从相册选择照片成功的回调
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Cancelled or failed picks leave every path and view unchanged.
        if (resultCode == RESULT_OK) {
            if (pType == 1) {
                //拍照获取一张行驶证照片
                this.mDriveLicensePhotoPath = mMainLogic.currentPicPath;
                if (mDriveLicensePhotoPath != null) {
                    UILController.displayImage("file:///" + mDriveLicensePhotoPath, ivXingShiZheng);
                    tv_xingshizheng.setVisibility(View.GONE);
                    // In add mode the button is governed by refreshButtonState alone, so a new
                    // photo enables it only when editing.
                    if (isupdateinfo) {//只有在编辑车辆的状态下 添加了图片才能允许提交
                        btnSubmit.setEnabled(true);
                    }
                }
            } else if (pType == 3) {
                //从相册中获取一张行驶证照片
                try {
                    // Any exception while resolving the Uri is caught and printed, leaving the
                    // previous path in place; the button check below runs either way.
                    Uri fileUri = data.getData();
                    String path = ImgPathUtils.getPath(this, fileUri);
                    mDriveLicensePhotoPath = path;
                    Logger.i("TTT", "从相册中获取一张行驶证照图片 的地址 :" + fileUri.toString() + "|" + mDriveLicensePhotoPath);
                    tv_xingshizheng.setVisibility(View.GONE);
                    UILController.displayImage("file:///" + mDriveLicensePhotoPath, ivXingShiZheng);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isupdateinfo) {//只有在编辑车辆的状态下 添加了图片才能允许提交
                    btnSubmit.setEnabled(true);
                }
            } else if (pType == 2) {
                //拍照获取一张车头照
                this.mVehiclePhotoPath = mMainLogic.currentPicPath;
                // The truck photo is not shown directly: it goes to the clip activity tagged
                // "vehiclePhoto", and the clipped result arrives in the V3_ClipImageViewEvent
                // handler.
                mMainLogic.openClipImageViewActivity(this, mVehiclePhotoPath, "vehiclePhoto");
            } else if (pType == 4) {
                //从相册中获取一张车头照
                try {
                    Uri fileUri = data.getData();
                    String path = ImgPathUtils.getPath(this, fileUri);
                    mVehiclePhotoPath = path;
                    Logger.i("TTT", "车辆照的地址 :" + fileUri.toString() + "|" + mVehiclePhotoPath);
                    mMainLogic.openClipImageViewActivity(this, mVehiclePhotoPath, "vehiclePhotoFrom");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Accepts only the two truck-photo tags, replaces the picked path with the clipped file's path
     * and shows it; other tags are ignored.
     */
    public void onEventMainThread(V3_ClipImageViewEvent event) {
        if (event != null) {
            if (event.getTag().equals("vehiclePhoto") || event.getTag().equals("vehiclePhotoFrom")) {
                this.mVehiclePhotoPath = event.getFilePath();
                if (mVehiclePhotoPath != null) {
                    UILController.displayImage("file:///" + mVehiclePhotoPath, ivCheLiangZhao);
                    if (isupdateinfo) {//只有在编辑车辆的状态下 添加了图片才能允许提交
                        btnSubmit.setEnabled(true);
                    }
                    tv_chetouzhao.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * 从原图中间裁出正方形
     *
     * @param bitmap
     * @return
     */
    @SuppressWarnings("unused")
    private Bitmap ImageCrop(Bitmap bitmap) {
        int w = bitmap.getWidth(); // 得到图片的宽，高
        int h = bitmap.getHeight();

        // The square side is the shorter dimension and the offset centres it on the longer one: an
        // 800 by 600 image gives wh 600, retX 100 and retY 0; a 600 by 800 image gives retX 0 and
        // retY 100.
        int wh = w > h ? h : w;// 裁切后所取的正方形区域边长

        int retX = w > h ? (w - h) / 2 : 0;
        int retY = w > h ? 0 : (h - w) / 2;

        return Bitmap.createBitmap(bitmap, retX, retY, wh, wh, null, false);
    }


    private void doAddTruck() {
        // Only a first add requires both photos; the truck photo is checked before the licence
        // photo, so the truck message wins when both are missing.
        if (isfirstTruck) {
            if (mVehiclePhotoPath == null) {
                Toaster.showShortToast("请添加车头照！");
                return;
            }
            if (mDriveLicensePhotoPath == null) {
                Toaster.showShortToast("请添加行驶证照片！");
                return;
            }
        }
        // Read from the field at submit time, trimmed, replacing any value taken from the extra.
        plateNo3 = et_plateNo3.getText().toString().trim();
        String DriverLicense = "";
        if (mDriveLicensePhotoPath != null) {
            // Each photo is scaled to the upload size limits in CConstants and sent as a Base64
            // string; a missing photo goes as an empty string.
            DriverLicense = UILController.bitmapToBase64String(
                    mDriveLicensePhotoPath,
                    CConstants.UploadBitmapSet.reqWidth,
                    CConstants.UploadBitmapSet.reqHeight,
                    CConstants.UploadBitmapSet.bitmapMaxSize);
        }
        String truckPhoto = "";
        if (mVehiclePhotoPath != null) {
            truckPhoto = UILController.bitmapToBase64String(
                    mVehiclePhotoPath,
                    CConstants.UploadBitmapSet.reqWidth,
                    CConstants.UploadBitmapSet.reqHeight,
                    CConstants.UploadBitmapSet.bitmapMaxSize);
        }
        String driverName = et_driverName.getText().toString();
        String driverMobile = et_driverMobile.getText().toString();

        V3_TruckAddParams params = new V3_TruckAddParams();
        V3_TruckAddParams.ParamsContent p = params.getParameter();
        // The null checks leave the request's own defaults in place when a prefix part is null.
        if (plateNo1 != null) {
            p.setPlateNo1(plateNo1);
        }
        if (plateNo2 != null) {
            p.setPlateNo2(plateNo2);
        }
        p.setPlateNo3(plateNo3);
        p.setPlateColor(plateColor);
        p.setTruckTypeId(truckTypeId);
        p.setTruckLengthId(truckLengthId);

        p.setTruckPhoto(truckPhoto);
        p.setDrivingLicensePhoto(DriverLicense);
        p.setDriverName(driverName);
        p.setDriverMobile(driverMobile);
        // The result returns as V3_AddTruckEvent to the matching handler above.
        truckListInfoLogic.requestAddTruck(params);
    }

    /**
     * 编辑
     */
    private void doUpdateTruck() {
        // No photo check here: in edit mode the paths may already hold the cache paths set by
        // UpdatePageInfo, so existing photos are encoded again along with any new one.
        plateNo3 = et_plateNo3.getText().toString().trim();
        String DriverLicense = "";
        if (mDriveLicensePhotoPath != null) {
            DriverLicense = UILController.bitmapToBase64String(
                    mDriveLicensePhotoPath,
                    CConstants.UploadBitmapSet.reqWidth,
                    CConstants.UploadBitmapSet.reqHeight,
                    CConstants.UploadBitmapSet.bitmapMaxSize);
        }
        String truckPhoto = "";
        if (mVehiclePhotoPath != null) {
            truckPhoto = UILController.bitmapToBase64String(
                    mVehiclePhotoPath,
                    CConstants.UploadBitmapSet.reqWidth,
                    CConstants.UploadBitmapSet.reqHeight,
                    CConstants.UploadBitmapSet.bitmapMaxSize);

        }

        String driverName = et_driverName.getText().toString();
        String driverMobile = et_driverMobile.getText().toString();

        V3_TruckUpdateParams params = new V3_TruckUpdateParams();
        V3_TruckUpdateParams.ParamsContent p = params.getParameter();
        // driverTruckId and version from the extra tell the request which truck and which revision
        // it updates; the result returns as V3_UpdateTruckEvent.
        p.setDriverTruckId(driverTruckId);
        if (plateNo1 != null) {
            p.setPlateNo1 (plateNo1);
        }
        if (plateNo2 != null) {
            p.setPlateNo2(plateNo2);
        }
        p.setPlateNo3(plateNo3);
        p.setPlateColor(plateColor);
        p.setTruckTypeId(truckTypeId);
        p.setTruckLengthId(truckLengthId);
        p.setTruckPhoto(truckPhoto);
        p.setDrivingLicensePhoto(DriverLicense);
        p.setDriverName(driverName);
        p.setDriverMobile(driverMobile);
        p.setVersion(version);
        truckListInfoLogic.requestUpdateTruck(params);
    }

    /**
     * 提交审核
     */
    @OnClick(R.id.btn_submit)
    public void onSubmitClick() {
        Submit();
    }

    /**
     * 提交车辆信息到服务器
     */
    private void Submit() {
        // Repeats the 5-character plate rule from refreshButtonState as a check with a message,
        // since the button can be enabled in edit mode without it.
        if (et_plateNo3.getText().toString().trim().length() < 5) {
            Toaster.showShortToast("车牌号信息错误，请检查!");
            return;
        }
        // The mode chosen in initData decides the request type.
        if (isupdateinfo) {//编辑车辆信息
            doUpdateTruck();
        } else {//首次添加车
            doAddTruck();
        }
    }

    /**
     * Holds the activity through a WeakReference and skips the rewrite when the reference has been
     * cleared.
     */
    public class UIHndler extends Handler {
        WeakReference<V3_AddTruckActivity> softReference;

        public UIHndler(V3_AddTruckActivity activity) {
            softReference = new WeakReference<V3_AddTruckActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            V3_AddTruckActivity activity = softReference.get();
            if (activity != null) {
                // Writes back the upper-cased text and moves the cursor to its end, so typing "ab"
                // ends as "AB" with the cursor after B.
                et_plateNo3.setText(plateNoString.toUpperCase());
                et_plateNo3.setSelection(plateNoString.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmap's pixel memory if one was ever assigned.
        if (newVehiclePhoto != null) {
            newVehiclePhoto.recycle();
        }
        if (uiHndler != null) {
            // Drops pending upper-case messages so none runs after destroy, then releases the
            // handler.
            uiHndler.removeCallbacksAndMessages(null);
            uiHndler = null;
        }
    }

}
