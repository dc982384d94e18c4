/*
 * Driver personal center screen: shows profile, wallet amount, points, rating, approval states and
 * daily sign-in, and sends taps to the related screens. Data arrives asynchronously: logic objects
 * send requests and the results come back through the onEventMainThread overloads, where the
 * activity and truck events are filtered by TAG while the profile and sign-in events are not.
 * onStart creates the profile logic and requests the profile, whose event fills the views through
 * showDetails and caches truckId, status and mobile for later taps. A checkbox starts or stops a
 * floating-window service, and its state is kept in shared preferences. Most click handlers first
 * record a click statistic by setting a fork action and then calling sendClick.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.PersonalCenterLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.logic.V3_SigninHistroyLogic;
import com.weldelio.common.logic.V4_GetRegularActivitiesLogic;
import com.weldelio.common.logic.V5_AllClickLogic;
import com.weldelio.common.model.GetPersonalCenterResult;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.event.GetPersonalCenterEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.event.V3_SigninEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesByIdEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.net.response.V4_GetRegularActivitiesResponse;
import com.weldelio.common.ui.activity.FeedbackActivity;
import com.weldelio.common.ui.activity.ShareOrDownloadActivity;
import com.weldelio.common.ui.activity.V3_ApproveInfoActivity;
import com.weldelio.common.ui.activity.V3_MemberPointsMallWebViewActivity;
import com.weldelio.common.ui.activity.V3_MoreSettingActivity;
import com.weldelio.common.ui.activity.V3_MsgCenterActivity;
import com.weldelio.common.ui.activity.V3_SigninHistoryActivity;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.activity.V4_ModifyHeadPhotoActivity;
import com.weldelio.common.ui.activity.V4_TotalAssessmentActivity;
import com.weldelio.common.ui.activity.V5_PersonalInfoActivity;
import com.weldelio.common.ui.activity.base.BaseFragmentActivity;
import com.weldelio.common.ui.activity.dialog.V3_SinginDialogActivity;
import com.weldelio.common.ui.fragment.base.BaseFragment;
import com.weldelio.common.ui.widget.RoundImageView;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.SharedPreferencesUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.common.utils.V5_AllClickUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.TruckListInfoLogic;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.service.FloatViewService;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.crediblenumber.ui.activity.V3_UsualCityActivity;
import com.weldelio.crediblenumber.ui.activity.V5_ApproveTruckActivity;
import com.weldelio.crediblenumber.ui.activity.V5_CallRecordActivity;
import com.weldelio.wallet.model.BridgingCenter;

/**
 * The host activity must be a V3_MainActivity, because both onCreate and onStart cast mActivity to
 * that type.
 */
public class V3_PersonalCenterFragment extends BaseFragment {

    /**
     * Holds the runtime class name; it is passed with requests and compared with event tags so
     * that only replies to this fragment's own requests are handled.
     */
    public String TAG = getClass().getName();
    @InjectView(R.id.tv_signInCount)
    TextView               tv_signInCount;
    @InjectView(R.id.ll_signin)
    LinearLayout           ll_signin;
    @InjectView(R.id.ll_signin_record)
    LinearLayout           ll_signin_record;
    @InjectView(R.id.tv_signin)
    TextView               tv_signin;
    @InjectView(R.id.iv_more_setting)
    ImageView              iv_more_setting;
    @InjectView(R.id.tv_wallet_count)
    TextView               tv_wallet_count;
    @InjectView(R.id.fl_avatar)
    FrameLayout            flAvatar;
    @InjectView(R.id.iv_avatar)
    RoundImageView         ivAvatar;
    @InjectView(R.id.tv_name)
    TextView               tvName;
    @InjectView(R.id.tv_approved)
    TextView               tvApproved;
    @InjectView(R.id.tv_mobile)
    TextView               tvMobile;
    @InjectView(R.id.tv_comment_score)
    TextView               tv_comment_score;
    @InjectView(R.id.tv_integral)
    TextView               tvIntegral;
    @InjectView(R.id.tv_real_name_approve)
    TextView               tvRealNameApprove;
    @InjectView(R.id.tv_identity_approve)
    TextView               tvIdentityApprove;
    @InjectView(R.id.tv_truck_approve)
    TextView               tv_truck_approve;
    /** ---------切换听单状态------- */
    @InjectView(R.id.cb_switch)
    CheckBox               cBox;
    @InjectView(R.id.rb_comment)
    RatingBar              rbComment;
    @InjectView(R.id.iv_touxiang_shenpi)
    ImageView              iv_touxiang_shenpi;
    @InjectView(R.id.iv_regular_activity)
    ImageView              ivRegularActivity;

    /**
     * Set in onStart and used to open the wallet and to start the real-name approval screen for a
     * result.
     */
    private BaseFragmentActivity mFragmentActivity;
    /**
     * Created anew in each onStart; refreshData and the profile event handler call it, so they
     * rely on onStart having run first.
     */
    private PersonalCenterLogic  mLogic;
    private LoginStatusLogic     loginStatusLogic;
    /**
     * Approval status from the last profile result, handed to the personal info screen; it stays
     * null until a profile event succeeds.
     */
    private String               mStatue;
    private String               mobile;
    /**
     * Truck id from the last profile result, used to request truck details when the truck check
     * answers with SUCCESS.
     */
    private String               truckId;
    private V5_AllClickLogic clicklogic;

    /** 打开或关闭听单 */
    private boolean      isOpen;
    /** 悬浮窗口 */
    private Intent       floatService;

    /**
     * Created lazily in onStart; checkChangeListener writes through it, so the checkbox must not
     * change state before onStart has run.
     */
    private SharedPreferencesUtils sp;

    /**
     * Empty until a login result is found in initViews or onResume; it is sent as the commented
     * user id when the comment screen opens.
     */
    private String userId = "";

    private Context mContext;

    private V4_GetRegularActivitiesLogic getRegularActivitiesLogic;
    private V3_MainActivity              fragmentParentActivity;
    /**
     * Title of the current activity icon, kept for the web view opened on tap; a single space is
     * used whenever the server title is blank.
     */
    private String                       regularActivityTitle=" ";

    @Override
    public int getLayoutResId() {
        return R.layout.v3_fragment_personal_center;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so that it is already in place when the base
        // class's own onCreate runs.
        setAllowEventBus(true);
        mContext= getActivity();
        super.onCreate(savedInstanceState);
        fragmentParentActivity=(V3_MainActivity)mActivity;
    }

    @Override
    protected void initData() {
        super.initData();

        // Used both to load the activity icon and to check an activity by id when the icon is
        // tapped.
        getRegularActivitiesLogic= new V4_GetRegularActivitiesLogic(mActivity);
        /** 点击统计需要的参数*/
        V5_AllClickUtils.setRootAction("1002");
    }

    @Override
    protected void initViews(View inflate) {
        super.initViews(inflate);
        setIsSetContent(false);

        // 互听单状态 状态改变监听器
        cBox.setOnCheckedChangeListener(checkChangeListener);
        // The checked-change listener controls the service; this click listener only records the
        // statistic, and it fires on a user tap but not on the setChecked call in onStart.
        cBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                V5_AllClickUtils.setForkAction("1027");
                sendClick();
            }
        });
        // 设置id
        LoginResult userinfo = CMemoryData.getLoginResult();
        // With no login result in memory userId keeps its previous value, which is "" on first
        // creation.
        if (userinfo != null) {
            Logger.i("oye", "个人中心页面得到的userId:" + userinfo.getUserId());
            userId = userinfo.getUserId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume so that a login made on another screen reaches the comment
        // button.
        LoginResult userinfo = CMemoryData.getLoginResult();
        if (userinfo != null) {
            Logger.i("oye", "个人中心页面得到的userId:" + userinfo.getUserId());
            userId = userinfo.getUserId();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mFragmentActivity =  (V3_MainActivity) mActivity;
        // New logic objects on each start; the profile request that follows is answered by a
        // GetPersonalCenterEvent handled further down.
        mLogic = new PersonalCenterLogic(mActivity, true);
        loginStatusLogic = new LoginStatusLogic(this, getActivity());

        //初始化中心页网络数据
        mLogic.requestGetDriverUserMessage();

        // 开启听单
        if (floatService == null) {
            // The intent is built once and reused, so the later start and stop calls all target
            // the same service.
            Logger.i("TTT", "开启听单功能==onStart==");
            floatService = new Intent(mActivity, FloatViewService.class);
        }
        if (sp == null) {
            sp = new SharedPreferencesUtils();
        }

        // The default of true means the service starts on first launch, before the user has ever
        // touched the switch.
        isOpen = (Boolean) sp.getParm(mContext, "isChecked", true);
        // When this call changes the checkbox state, checkChangeListener also starts or stops the
        // service and saves the value; the branch below repeats that start or stop, which covers
        // the case where the state was already equal and the listener did not fire.
        cBox.setChecked(isOpen);
        if (isOpen) {
            mActivity.startService(floatService);
        } else {
            mActivity.stopService(floatService);
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        getRegularActivities();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches the activity icon again each time the fragment becomes visible after being
        // hidden.
        if(!hidden){
            getRegularActivities();
        }
    }

    private void getRegularActivities(){
        // The reply carries TAG back and is handled by the V4_GetRegularActivitiesEvent overload.
        getRegularActivitiesLogic.getRegularActivities("11",true,TAG);
    }


    /**
     * Reloads the profile; it depends on the mLogic created in onStart.
     */
    public void refreshData() {
        mLogic.requestGetDriverUserMessage();
    }

    @OnClick(R.id.fl_avatar)
    public void onModifyAvatarClik() {
        // The avatar screen opens only when the login check returns true.
        if (loginStatusLogic.doLoginUserStatus()) {
            quickStartActivity(V4_ModifyHeadPhotoActivity.class);
        }
    }

    @OnClick(R.id.ll_signin)
    public void onll_signinClik() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1016");
        sendClick();
        // The sign-in result returns as a V3_SigninEvent, which is handled without any tag check.
        V3_SigninHistroyLogic logic = new V3_SigninHistroyLogic(mActivity);
        logic.requestSignin();
    }

    public void onEventMainThread(V3_SigninEvent event) {
        if (event.isSuccess()) {
            // A blank continuous-day value keeps the count already on screen.
            if (!StringUtils.isBlank(event.getResult().getContinuousDay())) {
                tv_signInCount.setText(event.getResult().getContinuousDay());
            }

            //设置为已经签到
            ll_signin.setVisibility(View.GONE);
            // Shows the record link in place of the sign-in button, the same state that
            // showDetails sets when isSignIn is "1".
            ll_signin_record.setVisibility(View.VISIBLE);

            // 跳出签到成功的界面
            Class<V3_SinginDialogActivity> c=V3_SinginDialogActivity.class;
            // Passes the earned score, the continuous days and tomorrow's score to the success
            // dialog.
            InfoExtra infoExtra=new InfoExtra(event.getResult().getScore(),event.getResult().getContinuousDay(),event.getResult().getTomorrowScore());
            startActivityWithData(c,infoExtra);
        } else {
            String msg = event.getMsg();
            // A failed result with no message shows no toast.
            if (msg != null) {
                Toaster.showShortToast(msg);
            }
        }
    }

    @OnClick(R.id.ll_signin_record)
    public void onll_signin_recordClik() {
        quickStartActivity(V3_SigninHistoryActivity.class);
    }

    @OnClick(R.id.ll_wallet_center)
    public void onWalletClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1020");
        sendClick();

        // The wallet opens only for a logged-in user, but the click statistic above is sent either
        // way.
        if (loginStatusLogic.doLoginUserStatus()) {
            //直接跳转钱包中心
            BridgingCenter bridgingCenter = new BridgingCenter();
            bridgingCenter.OutJumWallet(mFragmentActivity, true, false);
        }
    }

    @OnClick(R.id.rl_message_center)
    public void onMsgCenterClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1018");
        sendClick();

        quickStartActivity(V3_MsgCenterActivity.class);
    }

    @OnClick(R.id.rl_personal_info)
    public void onApproveInfoClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1022");
        sendClick();

        Intent intent = new Intent(mActivity, V5_PersonalInfoActivity.class);
        // Both extras come from the last profile result and are null if none has arrived yet.
        intent.putExtra("status", mStatue);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @OnClick(R.id.rl_truck_info)
    public void onrl_truck_infoClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1023");
        sendClick();

        // The server's truck check returns as a V3_IsFirstTrcukEvent tagged with TAG, and that
        // handler decides between requesting truck details and opening the add-truck screen.
        new V3_IsFirstTruckDriverLogic(getActivity(), true).doIsFirstTruck(TAG);
    }

    @OnClick(R.id.rl_real_name_approve)
    public void onRealNmaeApproveClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1021");
        sendClick();


        // Started from the host activity, so the result with request code 100 is delivered to the
        // activity's onActivityResult rather than this fragment's.
        mFragmentActivity.startActivityForResult(new Intent(mActivity, V3_ApproveInfoActivity.class),100);
    }

    @OnClick(R.id.rl_share_and_download)
    public void onShareClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1026");
        sendClick();

        quickStartActivity(ShareOrDownloadActivity.class);
    }

    @OnClick(R.id.rl_advice_feedback)
    public void onAdviceFeedbackClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1025");
        sendClick();

        quickStartActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.rl_usual_city)
    public void onUsualCityClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1024");
        sendClick();
        quickStartActivity(V3_UsualCityActivity.class);
    }

    @OnClick(R.id.rl_phone_record)
    public void onPhoneRecordClick() {
        // Unlike the other entries, this tap records no click statistic.
        quickStartActivity(V5_CallRecordActivity.class);
    }

    @OnClick(R.id.ll_comment22)
    public void onCommentClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1017");
        sendClick();

        Intent comment = new Intent(mActivity, V4_TotalAssessmentActivity.class);
        // userId comes from the login result and is "" when no login was found.
        comment.putExtra("commentedUserId", userId);
        comment.putExtra("commentType","2");
        comment.putExtra("isShowDetail", true);
        comment.putExtra("isJumpFromPersonCenter", true);
        startActivity(comment);
    }

    /**
     * 积分按钮
     */
    @OnClick(R.id.ll_integral)
    public void onll_integralClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1019");
        sendClick();
        quickStartActivity(V3_MemberPointsMallWebViewActivity.class);
    }


    @OnClick(R.id.iv_more_setting)
    public void onSettingClick() {
        /** -------点击统计------- */
        V5_AllClickUtils.setForkAction("1028");
        sendClick();
        quickStartActivity(V3_MoreSettingActivity.class);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mActivity == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View          view      = inflater.inflate(R.layout.ppw_voice, null);
            view.setVisibility(View.GONE);
        }

        // Stops the floating-window service when the fragment is destroyed, whatever the switch
        // state is.
        mActivity.stopService(floatService);
    }

    /** 互斥听单功能开启和停止的监听 */
    public CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {

        // Starts or stops the floating service to match the new state and saves it under
        // "isChecked", the same key onStart reads back.
        @Override
        public void onCheckedChanged(CompoundButton buttonView,   boolean isChecked) {
            // The box already holds isChecked at this point, so this call changes nothing and does
            // not fire the listener again.
            cBox.setChecked(isChecked);
            if (isChecked) {
                mActivity.startService(floatService);
                Logger.i("TTT", "isChecked === " + isChecked);
                sp.setParam(mContext, "isChecked", isChecked);
            } else {
                Logger.i("TTT", "isChecked === " + isChecked);
                mActivity.stopService(floatService);
                sp.setParam(mContext, "isChecked", isChecked);
            }

        }
    };

    /** --------运营活动图标---------*/
    public void onEventMainThread(V4_GetRegularActivitiesEvent e){
        // Replies tagged for other requesters are ignored.
        if(e.getTag().equals(TAG)){
            if(e.isSuccess()){
                V4_GetRegularActivitiesResponse.Result data = e.getResult();
                regularActivityTitle = StringUtils.isNotBlank(data.getTitle())?data.getTitle():" ";
                // The icon is shown only when picture key, URL and activity id are all non-blank;
                // the id is stored in the view's tag for the click handler, and anything else
                // hides the icon.
                if(StringUtils.isNotBlank(data.getPictureKey())&&StringUtils.isNotBlank(data.getPictureURL())&&StringUtils.isNotBlank(data.getActivityID())){
                    ivRegularActivity.setVisibility(View.VISIBLE);
                    ivRegularActivity.setTag(data.getActivityID());
                    UILController.displayImage(data.getPictureURL(),ivRegularActivity,data.getPictureKey(),
                        UILController.getRegularActivitiesUILOption());
                }else {
                    ivRegularActivity.setVisibility(View.GONE);
                }

            }else {
                ivRegularActivity.setVisibility(View.GONE);
            }
        }
    }


    @OnClick(R.id.iv_regular_activity)
    public void onClickIvActivity(){
        // The id is the one stored by the activities event handler when it last showed the icon.
        String id= (String) ivRegularActivity.getTag();
        getRegularActivitiesLogic.getRegularActivitiesByid(id,TAG);
    }

    public void onEventMainThread(V4_GetRegularActivitiesByIdEvent e){
        if(e.getTag().equals(TAG)){
            if(e.isSuccess()){
                // Any value other than "0", or a failed request, hides the icon instead of opening
                // the page.
                if(e.getIsNull().equals("0")){   //活动仍有效
                    Class<V3_WebViewActivity> c= V3_WebViewActivity.class;
                    // Opens the activity URL with the title cached from the activities event.
                    InfoExtra extra= new InfoExtra(e.getActivityURL(),regularActivityTitle);
                    startActivityWithData(c,extra);
                }else {
                    ivRegularActivity.setVisibility(View.GONE);
                }
            }else {
                ivRegularActivity.setVisibility(View.GONE);
            }

        }

    }


    /********* 根据车辆检查结果请求货车信息或跳转到添加货车界面 ***********/
    public void onEventMainThread(V3_IsFirstTrcukEvent e) {
        if (e.getTag().equals(TAG)) {
            // On SUCCESS the truckId cached by showDetails is used; the string argument that ends
            // the call ("2" here, "3" and "4" below) differs per branch.
            if (e.getErrcode().equals(CConstants.ErrorCode.SUCCESS)) {
                TruckListInfoLogic truckListInfoLogic = new TruckListInfoLogic(getActivity());
                truckListInfoLogic.sendRequestTruckInfoDetail(truckId, 0, TAG, "2");
            } else if (e.getErrcode().equals("E_TRUCK_6")) {//跳转到添加货车界面
                // Started from this fragment with request code 1, so the result comes back to the
                // fragment itself.
                startActivityForResult(new Intent(getActivity(), V5_ApproveTruckActivity.class).putExtra("isfirstTruck", true), 1);
            } else if (e.getErrcode().equals("E_TRUCK_7")){
                TruckListInfoLogic truckListInfoLogic = new TruckListInfoLogic(getActivity());
                // E_TRUCK_7 and E_TRUCK_8 use the driver truck id carried by the event rather than
                // the cached truckId; any other error code is ignored.
                truckListInfoLogic.sendRequestTruckInfoDetail(e.getDriverTruckId(),0,TAG,"3");

            }else if (e.getErrcode().equals("E_TRUCK_8")){
                TruckListInfoLogic truckListInfoLogic = new TruckListInfoLogic(getActivity());
                truckListInfoLogic.sendRequestTruckInfoDetail(e.getDriverTruckId(),0,TAG,"4");
            }
        }
    }

    /********* 获得货车信息后在这里处理货车信息 ***********/
    public void onEventMainThread(V3_TruckDetailEvent e) {
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse = e.getV3_TruckInfoDetailResponse();
                // A successful event with no response object opens nothing.
                if (v3_TruckInfoDetailResponse != null) {
                    Logger.i("TTT", "v3_TruckInfoDetailResponse.getResult().toString():" + v3_TruckInfoDetailResponse.getResult().toString());
                    Logger.i("TTT", "e.getTruckid():" + e.getTruckid());
                    Class<V5_ApproveTruckActivity> c=V5_ApproveTruckActivity.class;
                    V3_TruckInfoDetailResponse.Result result=v3_TruckInfoDetailResponse.getResult();
                    // Copies the truck fields from the response, together with the truck id,
                    // position and audit status carried by the event, into the extra for the
                    // approval screen.
                    startActivityWithData(c,new V3_TruckDetailInfoExtra(result.getPlateNo1(),result.getPlateNo2(),result.getPlateNo3(),result.getPlateColor(),result.getTruckAge(),
                            result.getTruckTypeId(),result.getTruckLengthId(),result.getTruckPhotoUrl(),result.getTruckPhotoKey(),result.getDrivingLicensePhotoUrl(),
                            result.getDrivingLicensePhotoKey(),result.getDriverName(),result.getDriverMobile(),result.getVersion(),e.getTruckid(),e.getPositon(),e.getAuditStatus(),
                            result.getAuditRemark()));
                }
            }
        }
    }

    /**
     * 个人中心数据返回
     */
    public void onEventMainThread(GetPersonalCenterEvent event) {
        Logger.i("TTT", "Event");
        // The progress display is dismissed before the success check, so it closes on failure too.
        mLogic.dismissProgress();
        if (event.isSuccess()) {
            showDetails(event.getResult());
        } else {
            Toaster.showShortToast(event.getMsg());
        }
    }

    /**
     * 设置id，名字，手机号，评价，积分
     */
    private void showDetails(GetPersonalCenterResult result) {
        // Cached for the truck check, which runs when the truck row is tapped.
        truckId = result.getTruckId();
        UILController.displayImage(result.getIcon(), ivAvatar, result.getIconKey(), UILController.getAvatarUILOptions());
        tvName.setText(result.getName());

        tvMobile.setText(result.getMobile());
        tv_comment_score.setText(FormatUtils.formatDoubleToStrWithSingleDecimal(result.getCommentLevel()));

        tvIntegral.setText(result.getScore());
        tv_wallet_count.setText(result.getActiveAmount());

        // The rating comes from the same comment level string, with 0 passed as the fallback; for
        // example "4.5" gives four and a half stars.
        float ra = FormatUtils.strToFloat(result.getCommentLevel(), 0);
        Logger.i("oye", "好评度        " + ra);
        rbComment.setRating(ra);

        setApproved(tvApproved, result.getStatus());//真实姓名
        // Runs after setApproved on the same view, so for status "3" its text and colours are the
        // ones that remain.
        setApprovedBackGround(tvApproved, result.getStatus());//真实姓名背景
        setApproved(tvRealNameApprove, result.getStatus());//真实姓名
        setTvIdentityApprove(result.getAuthStatus());//身份认证的文字更换
        // Statuses are read by equals on the result's strings, so each of these values must be
        // non-null.
        setTruckApproved(tv_truck_approve, result.getAuditStatus());//车辆
        mStatue = result.getStatus();
        mobile = result.getMobile();

        //设置签到
        if (result.getIsSignIn().equals("0")) {
            //没签到
            ll_signin.setVisibility(View.VISIBLE);
            // With signinScore "5", for example, the label reads 签到+5积分.
            tv_signin.setText("签到+" + result.getSigninScore() + "积分");
            ll_signin_record.setVisibility(View.GONE);
        } else if (result.getIsSignIn().equals("1")) {
            //已经签到
            ll_signin.setVisibility(View.GONE);
            // An isSignIn value other than "0" or "1" leaves both views as they were.
            ll_signin_record.setVisibility(View.VISIBLE);
        }
        tv_signInCount.setText(result.getSignInCount());

        // Only "1" shows the marker; any other value hides it.
        if (result.getIocnAudit().equals("1")) {
            iv_touxiang_shenpi.setVisibility(View.VISIBLE);
        } else {
            iv_touxiang_shenpi.setVisibility(View.GONE);
        }
    }

    /**
     * Caps a numeric count for display: "150" becomes "99+", "42" stays "42", and a blank value
     * gives ""; a non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    private String editCount(String count) {
        if (StringUtils.isBlank(count)) {
            count = "";
        } else if (Double.parseDouble(count) >= 100) {
            count = "99+";
        }
        return count;
    }

    /**
     * Codes "0" to "3" set the text, with red only for "2"; any other value leaves the text and
     * colour unchanged.
     */
    private void setTvIdentityApprove(String authStatus) {
        if (authStatus.equals("0")) { // 未认证
            tvIdentityApprove.setText("完善信息提高诚信");
            tvIdentityApprove.setTextColor(getResources().getColor(R.color.v3_personal_info_text_color));
        } else if (authStatus.equals("1")) {// 认证中
            tvIdentityApprove.setText("审核中");
            tvIdentityApprove.setTextColor(getResources().getColor(R.color.v3_personal_info_text_color));
        }else if(authStatus.equals("2")){
            tvIdentityApprove.setText("审核失败");
            tvIdentityApprove.setTextColor(getResources().getColor(R.color.color_red2));
        } else if (authStatus.equals("3")) {// 认证通过
            tvIdentityApprove.setText("审核通过");
            tvIdentityApprove.setTextColor(getResources().getColor(R.color.v3_personal_info_text_color));
        }
    }

    /**
     * Only "1", "2" and "3" have their own text; every other value, including an empty one, shows
     * the failure text.
     */
    private void setApproved(TextView tvApproved, String status) {
        if (status.equals("1")) {//未认证
            tvApproved.setText("未认证");
        } else if (status.equals("2")) {//审核中
            tvApproved.setText("认证中");
        } else if (status.equals("3")) {//已认证
            tvApproved.setText("已认证");
        } else{
            tvApproved.setText("认证失败");
        }
    }

    /**
     * The codes are ordered differently from setApproved: "3" is in review and shown in red, "2"
     * is approved, "4" failed, and anything else shows the add-vehicle text.
     */
    private void setTruckApproved(TextView tvTruckApproved, String status) {
        if (status.equals("1")) {//未认证
            tvTruckApproved.setText("未认证");
            tvTruckApproved.setTextColor(getResources().getColor(R.color.v3_personal_info_text_color));
        } else if (status.equals("3")) {//审核中
            tvTruckApproved.setText("认证中");
            tvTruckApproved.setTextColor(getResources().getColor(R.color.color_red2));
        } else if (status.equals("2")) {//已认证
            tvTruckApproved.setText("已认证");
            tvTruckApproved.setTextColor(getResources().getColor(R.color.v3_personal_info_text_color));
        } else if(status.equals("4")){//认证失败
            tvTruckApproved.setText("认证失败");
            tvTruckApproved.setTextColor(getResources().getColor(R.color.color_red2));
        }else{//未添加车辆
            tvTruckApproved.setText("添加车辆");
            tvTruckApproved.setTextColor(getResources().getColor(R.color.v3_personal_info_text_color));
        }
    }

    /**
     * Only status "3" gets the pass background and text_color4; every other status gets the plain
     * background and keeps its current text colour.
     */
    private void setApprovedBackGround(TextView tvApproved, String status) {
        if (status.equals("3")) {//已认证
            tvApproved.setText("已认证");
            tvApproved.setBackgroundResource(R.drawable.v3_bg_text_approve_pass);
            tvApproved.setTextColor(ResourceUtils.getColor(R.color.text_color4));
        } else {
            tvApproved.setBackgroundResource(R.drawable.v3_bg_text_approve);
        }
    }

    /** 用来向后台发送点击数据 */
    private void sendClick() {
        // Root and fork actions are static values in V5_AllClickUtils: initData sets the root
        // once, and each handler must set its fork action before calling this method.
        Logger.i("TTT", "点击统计：V5_AllClickUtils.getRootAction():" + V5_AllClickUtils.getRootAction() + "V5_AllClickUtils.getForkAction():" + V5_AllClickUtils.getForkAction());
        clicklogic = new V5_AllClickLogic(getActivity());
        // A new logic object is made per click, and the cached location supplies the city, address
        // and coordinates, with longitude and latitude turned into strings by concatenation.
        clicklogic.requestAllClick(V5_AllClickUtils.getRootAction(), V5_AllClickUtils.getForkAction(), CMemoryData.getLocDetail().getCityId(),
                CMemoryData.getLocDetail().getAddress(), CMemoryData.getLocDetail().getLng() + "", CMemoryData.getLocDetail().getLat() + "");
    }
}
