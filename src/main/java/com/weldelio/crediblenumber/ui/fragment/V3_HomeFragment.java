/*
 * Drives the home screen: a rolling announcement strip, an ad picture pager, a regular-activity
 * image, a message icon and a grid of shortcut tiles. initData creates the logic objects and
 * starts or stops the floating-view service from a stored flag. initRequests, onResume and
 * onHiddenChanged fire requests whose answers come back as events to the onEventMainThread
 * handlers, which fill the views. Most tile handlers first set a fork action and call sendClick,
 * which reports it together with the root action set in initData and the current location, then
 * open a screen. Several flows take two steps: a click sends a request tagged TAG, and the handler
 * for the matching event finishes the job once it has checked the tag.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_AdvertiseLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.logic.V3_MsgCenterLogic;
import com.weldelio.common.logic.V4_GetRegularActivitiesLogic;
import com.weldelio.common.logic.V4_JumpWalletLogic;
import com.weldelio.common.logic.V5_AllClickLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.CityItem;
import com.weldelio.common.model.LocDetail;
import com.weldelio.common.model.event.HomeRefreshEvent;
import com.weldelio.common.model.event.V3_AdvertiseAnnouncementEvent;
import com.weldelio.common.model.event.V3_AdvertiseRollEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.event.V3_MsgStatusEvent;
import com.weldelio.common.model.event.V3_ShowViewPosionEvent;
import com.weldelio.common.model.event.V3_SwitchKeyEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesByIdEvent;
import com.weldelio.common.model.event.V4_GetRegularActivitiesEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_AdvertiseAnnouncementResponse;
import com.weldelio.common.net.response.V3_AdvertiseRollResponse;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.net.response.V4_GetRegularActivitiesResponse;
import com.weldelio.common.ui.activity.CreditQueryActivity;
import com.weldelio.common.ui.activity.ShareOrDownloadActivity;
import com.weldelio.common.ui.activity.V3_IllegalQueryActivity;
import com.weldelio.common.ui.activity.V3_MemberPointsMallWebViewActivity;
import com.weldelio.common.ui.activity.V3_MoreAppActivity;
import com.weldelio.common.ui.activity.V3_MsgCenterActivity;
import com.weldelio.common.ui.activity.V3_MsgSysDetailActivity;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.activity.V5_ServiceStationWebViewActivity;
import com.weldelio.common.ui.activity.dialog.VersionUpgradeDialogActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.dialog.Pop_moreapp;
import com.weldelio.common.ui.fragment.base.BaseFragment;
import com.weldelio.common.ui.widget.RollView;
import com.weldelio.common.ui.widget.ShowView;
import com.weldelio.common.utils.AlterWindowUtils;
import com.weldelio.common.utils.CheckUtils;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.GameUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.SharedPreferencesUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.SystemUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.common.utils.V5_AllClickUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.service.FloatViewService;
import com.weldelio.crediblenumber.ui.activity.V3_AddTruckActivity;
import com.weldelio.crediblenumber.ui.activity.V3_AutoSearchGoodsActivity;
import com.weldelio.crediblenumber.ui.activity.V3_EmptyForGoodsActivity;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.crediblenumber.ui.activity.V3_TruckManagerActivity;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;
import com.weldelio.wallet.model.BridgingCenter;

import java.util.ArrayList;
import java.util.List;

public class V3_HomeFragment extends BaseFragment {

    /**
     * The runtime class name, so a subclass gets a different tag; it labels the requests whose
     * answering events this fragment accepts.
     */
    private String TAG = getClass().getName();
    @InjectView(R.id.rollView)
    RollView mRollView;
    @InjectView(R.id.main_iv_viewpager)
    ShowView main_iv_viewpager;
    @InjectView(R.id.iv_xiaoxi)
    ImageView iv_xiaoxi;
    @InjectView(R.id.iv_regular_activity)
    ImageView ivRegularActivity;

    /**
     * Rebuilt on every announcement response; these are the views handed to mRollView.
     */
    private List<View> mViews;
    private V3_MsgCenterLogic mLogic;


    private V5_AllClickLogic clicklogic;
    private V3_AdvertiseAnnouncementResponse reponse;


    /**
     * Ads from the last successful roll event. Index i matches pager position i, because
     * initShowView receives URLs and keys in this same order and the V3_ShowViewPosionEvent
     * handler reads this list by position.
     */
    private   ArrayList<V3_AdvertiseRollResponse.AdvertisementInfoResponse>  advertiseRollResponse;


    private LoginStatusLogic loginStatusLogic;
    private V3_AdvertiseLogic advertiseLogic;
    private V4_GetRegularActivitiesLogic getRegularActivitiesLogic;

    private V3_MainActivity fragmentParentActivity;

    private V4_JumpWalletLogic mJumpWalletLogic;

    private Pop_moreapp pop_moreapp;
    private CityItem ci = new CityItem();
    /**
     * Passed to V5_ServiceStationWebViewActivity; initLocation resets its first level before each
     * launch.
     */
    private AreaInfo mCurrentArea = new AreaInfo();
    /**
     * Title for the web view opened for the regular activity; it is a single space when the server
     * title is blank.
     */
    private String regularActivityTitle = " ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns on event delivery for the onEventMainThread handlers below, and is set before
        // super.onCreate runs.
        setAllowEventBus(true);
        super.onCreate(savedInstanceState);

        // This cast throws ClassCastException unless the host is V3_MainActivity. The reference is
        // used to start auto search for a result and to build truck dialogs.
        fragmentParentActivity = (V3_MainActivity) mActivity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_fragment_home;
    }

    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        setIsSetContent(false);
        // Root action used by sendClick for every click report from this screen; tile handlers
        // change only the fork action.
        V5_AllClickUtils.setRootAction("1001");

        loginStatusLogic = new LoginStatusLogic(this, getActivity());
        mJumpWalletLogic = new V4_JumpWalletLogic(mActivity, getActivity());

        mLogic = new V3_MsgCenterLogic(getActivity());
        advertiseLogic = new V3_AdvertiseLogic(getActivity());

        getRegularActivitiesLogic = new V4_GetRegularActivitiesLogic(mActivity);

        new MainLogic(getActivity()).doUserCommandHome(TAG);
        // The intent is built once and reused, so the same intent both starts and stops
        // FloatViewService.
        if (floatService == null) {
            floatService = new Intent(mActivity, FloatViewService.class);
        }

        // The stored flag defaults to true, so the floating view runs unless it has been turned
        // off; the cast assumes the stored value is a Boolean.
        Object o =  SharedPreferencesUtils.getParm(mActivity, "isChecked", true);
        boolean isOpen = (boolean) o;

        if(isOpen){
            mActivity.startService(floatService);
        }else {
            mActivity.stopService(floatService);
        }
    }



    /**
     * 初始化布局
     *
     * @param view
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        //先判断是否支持悬浮窗口
        int checknum = AlterWindowUtils.isFloatWindowOpAllowed(mActivity);
        // Only a result of 2 brings up the permission box; any other value goes on silently.
        if(checknum == 2){
            CommonUtils.showPermissionBox(mActivity);
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The pager is started before the regular-activity request; both answers arrive later as
        // events.
        showAdvertiseRoll();
        getRegularActivities();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, refreshing message status and announcements but not the ad roll or
        // the regular activity.
        refreshData();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible again, refreshing message status,
        // announcements and the regular activity; hiding does nothing.
        if (!hidden){
            mLogic.getMsgStatus();
            advertiseLogic.getAdvertiseAnnouncement(CMemoryData.getLocDetail().getLat()+"", CMemoryData.getLocDetail().getLng()+"","5");
            getRegularActivities();

        }
    }

    /**
     * 请求常规活动接口
     */
    private void getRegularActivities(){
        // The answer comes to the V4_GetRegularActivitiesEvent handler, which accepts only events
        // carrying this TAG.
        getRegularActivitiesLogic.getRegularActivities("6", true, TAG);
    }

    /**
     * 滚动广播
     */
    private void showAdvertiseRoll() {


        // The pager starts with one entry holding an empty URL and key, so initShowView's
        // non-empty check passes; the V3_AdvertiseRollEvent handler later hands it the server's
        // list.
        ArrayList<String> list_url = new ArrayList<String>();
        list_url.add("");

        ArrayList<String> list_key = new ArrayList<String>();
        list_key.add("");

        initShowView(list_url, list_key);


        advertiseLogic.getAdvertiseRoll();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // The logic objects are created in initData, so these checks skip the requests until it
        // has run.
        if (mLogic != null) {
            mLogic.getMsgStatus();
        }
        if (advertiseLogic != null) {// 获取服务端广告
            advertiseLogic.getAdvertiseAnnouncement(CMemoryData.getLocDetail().getLat()+"", CMemoryData.getLocDetail().getLng()+"","5");
        }
    }

    public void onEventMainThread(V3_MsgStatusEvent e) {
        if (e.isSuccess()) {
            // A status of "1" shows v3_xiaoxi, and any other value shows v3_xiaoxi_no.
            if(e.getStatus().equals("1")){
                iv_xiaoxi.setImageResource(R.drawable.v3_xiaoxi);
            }else{
                iv_xiaoxi.setImageResource(R.drawable.v3_xiaoxi_no);
            }
        } else {
            // On failure it shows the server message, or a fixed text when that message is blank.
            if (!StringUtils.isBlank(e.getMsg())) {
                Toaster.showShortToast(e.getMsg());
            } else {
                Toaster.showShortToast("刷新消息失败");
            }
        }
    }



    /**
     * 我的车队
     */
    @OnClick(R.id.fl_myfleet)
    public void onMyVehicleClick() {
        V5_AllClickUtils.setForkAction("1008");
        sendClick();
        quickStartActivity(V3_TruckManagerActivity.class);
    }


    /**
     * 初始化上下滚动公告
     *
     * @param reponse
     */
    private void initRollView(V3_AdvertiseAnnouncementResponse reponse) {
        mViews = new ArrayList<View>();
        // The getNearTruckCount text, when not blank, becomes the first view, with tag 0 and no
        // click action.
        if (!StringUtils.isBlank(reponse.getNearTruckCount())) {

            TextView txtview = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_text, null);
            txtview.setTag(0);
            txtview.setText(reponse.getNearTruckCount());
            txtview.setTextColor(getActivity().getResources().getColor(R.color.white));
            txtview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            mViews.add(txtview);
        }

        ArrayList<V3_AdvertiseAnnouncementResponse.Announcement> announcementList = reponse.getAnnouncementList();
        if (announcementList != null) {
            for (int i = 0; i < announcementList.size(); i++) {
                final String announceTitle = announcementList.get(i).getAnnounceTitle();
                final String announceContent = announcementList.get(i).getAnnounceContent();
                TextView txtview = (TextView) getActivity().getLayoutInflater().inflate(R.layout.item_text, null);
                // Announcement tags start at 1, so they follow the tag 0 view even when that view
                // is absent.
                txtview.setTag(i + 1);
                txtview.setText(announceTitle);
                txtview.setTextColor(getActivity().getResources().getColor(R.color.white));
                txtview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // Title and content are captured as finals, so each view's click opens
                // V3_MsgSysDetailActivity with its own announcement.
                txtview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        V5_AllClickUtils.setForkAction("1001");
                        sendClick();
                        InfoExtra infoExtra = new InfoExtra(announceContent, announceTitle);
                        startActivityWithData(V3_MsgSysDetailActivity.class, infoExtra);
                    }
                });
                mViews.add(txtview);
            }
        }
        // Example: the count text plus two announcements gives three views tagged 0, 1 and 2,
        // which roll with a delay of 4000. With exactly one view the adapter is set but rolling is
        // not started; any other count, zero included, takes the rolling branch.
        if (mViews.size() == 1) {
            mRollView.setAdapter(mViews);
        } else {
            mRollView.setAdapter(mViews).setDelayed(4000).start();
        }
    }

    /**
     * 获取常规活动
     * @param e
     */
    public void onEventMainThread(V4_GetRegularActivitiesEvent e){
        // Events with another tag are ignored, so answers to other screens' requests do not touch
        // this image.
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                V4_GetRegularActivitiesResponse.Result data = e.getResult();
                regularActivityTitle = StringUtils.isNotBlank(data.getTitle()) ? data.getTitle() : " ";
                // The image is shown only when picture key, URL and activity id are all non-blank.
                // The id is stored as the view tag for onClickIvActivity to read back.
                if (StringUtils.isNotBlank(data.getPictureKey()) && StringUtils.isNotBlank(data.getPictureURL()) && StringUtils.isNotBlank(data.getActivityID())) {
                    ivRegularActivity.setVisibility(View.VISIBLE);
                    ivRegularActivity.setTag(data.getActivityID());
                    UILController.displayImage(data.getPictureURL(), ivRegularActivity, data.getPictureKey(), UILController.getRegularActivitiesUILOption());
                } else {
                    ivRegularActivity.setVisibility(View.GONE);
                }
            } else {
                ivRegularActivity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击常规活动图片
     */
    @OnClick(R.id.iv_regular_activity)
    public void onClickIvActivity(){
        // Reads back the id stored by the V4_GetRegularActivitiesEvent handler; the answer comes
        // to the V4_GetRegularActivitiesByIdEvent handler.
        String id = (String) ivRegularActivity.getTag();
        getRegularActivitiesLogic.getRegularActivitiesByid(id,TAG);
    }

    /**
     * 获取常规活动中间页连接地址
     * @param e
     */
    public void onEventMainThread(V4_GetRegularActivitiesByIdEvent e){
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                // An isNull of "0" opens the activity URL in V3_WebViewActivity, titled with
                // regularActivityTitle; any other value, or a failed request, hides the image.
                if (e.getIsNull().equals("0")) {
                    startActivityWithData(V3_WebViewActivity.class, new InfoExtra(e.getActivityURL(), regularActivityTitle));
                } else {
                    ivRegularActivity.setVisibility(View.GONE);
                }
            } else {
                ivRegularActivity.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获取滚动广播回调
     *
     * @param e
     */
    public void onEventMainThread(V3_AdvertiseAnnouncementEvent e) {
        if (e.isSuccess()) {
            // Each successful response rebuilds the whole announcement strip.
            reponse = e.getReponse();
            initRollView(reponse);
        } else {
            if (!StringUtils.isBlank(e.getMsg())) {
                Toaster.showShortToast(e.getMsg());
            } else {
                Toaster.showShortToast("上下公告请求失败");
            }
        }

    }




    /**
     * 广告
     *
     * @param e
     */
    public void onEventMainThread(V3_AdvertiseRollEvent e) {
        if (e.isSuccess()) {
            advertiseRollResponse = e.getAdvertisementInfoResponse();
            ArrayList<String> list_url = new ArrayList<String>();
            // URLs and keys are collected in two passes over the same list, so index i in both
            // lists and in advertiseRollResponse names the same ad.
            for (int i = 0; i < advertiseRollResponse.size(); i++) {
                list_url.add(advertiseRollResponse.get(i).getPictureURL());
            }

            ArrayList<String> list_key = new ArrayList<String>();
            for (int i = 0; i < advertiseRollResponse.size(); i++) {
                list_key.add(advertiseRollResponse.get(i).getPictureKey());
            }

            initShowView(list_url, list_key);
        } else {
            if (!StringUtils.isBlank(e.getMsg())) {
                Toaster.showShortToast(e.getMsg());
            } else {
                Toaster.showShortToast("滚动广告请求失败");
            }
        }
    }


    /**
     * 广告滚动事件回调
     * @param e
     */
    public void onEventMainThread(V3_ShowViewPosionEvent e){
        if(e.isSuccess()){
            V5_AllClickUtils.setForkAction("1006");
            sendClick();
            Logger.i("TTT","e.getPosition():"+e.getPosition());

            // The pager position indexes advertiseRollResponse, which relies on the pager showing
            // that list in the same order.
            String redirectURL = advertiseRollResponse.get(e.getPosition()).getRedirectURL();

            if(!StringUtils.isBlank(redirectURL)) {
                // A redirect containing the custom scheme prefix names an activity class: the
                // prefix is removed and the rest is loaded by name, so the prefix followed by
                // a.b.SomeActivity opens a.b.SomeActivity. Any other non-blank URL opens in
                // V3_WebViewActivity with the ad's web title; a blank URL does nothing.
                if (redirectURL.contains("weldelio://")) {
                    try {
                        Class forName = Class.forName(redirectURL.replace("weldelio://",""));
                        quickStartActivity(forName);
                    } catch (ClassNotFoundException e1) {
                        // An unknown class name only prints the stack trace, and no screen opens.
                        e1.printStackTrace();
                    }
                } else {
                    InfoExtra extra = new InfoExtra(redirectURL, advertiseRollResponse.get(e.getPosition()).getWebTitle());
                    startActivityWithData(V3_WebViewActivity.class, extra);
                }
            }
        }
    }

    /**
     * 广告(控件赋值)
     */
    private void initShowView(ArrayList<String> list_url,ArrayList<String> list_key) {
        // An empty URL list leaves the pager unchanged; each key is matched to the URL at the same
        // index.
        if(list_url.size()>0){
            main_iv_viewpager.setIndicator(R.drawable.v3_selecetno_driver,R.drawable.v3_selecet_driver);
            main_iv_viewpager.setEasyData(list_url,list_key);
            main_iv_viewpager.startShow();
        }

    }


    /**
     * 我的消息
     */
    @OnClick(R.id.iv_xiaoxi)
    public void onClickMyMessageClick() {
        V5_AllClickUtils.setForkAction("1002");
        sendClick();
        quickStartActivity(V3_MsgCenterActivity.class);
    }


    /**
     * 自动抢货
     */
    @OnClick(R.id.fl_auto_search_goods)
    public void onAutoSearchClick() {
        V5_AllClickUtils.setForkAction("1003");
        sendClick();
        // Started from the parent activity with request code 1, so the result is delivered to
        // V3_MainActivity rather than to this fragment.
        Intent intent = new Intent(fragmentParentActivity, V3_AutoSearchGoodsActivity.class);
        fragmentParentActivity.startActivityForResult(intent, 1);
    }

    /**
     * 车源
     */
    @OnClick(R.id.fl_search_goods)
    public void onCarClick() {
        V5_AllClickUtils.setForkAction("1004");
        sendClick();
        // Without a logged-in user nothing happens after the click report. Otherwise the answer to
        // the first-truck check arrives in the V3_IsFirstTrcukEvent handler.
        if (loginStatusLogic.doLoginUserStatus()) {
            new V3_IsFirstTruckDriverLogic(getActivity()).doIsFirstTruck(TAG);
        }
    }

    /**
     * 我要发货
     */
    @OnClick(R.id.fl_leliver_goods)
    public void onGotoShipperAppClick() {
        V5_AllClickUtils.setForkAction("1005");
        sendClick();
        // The answer comes to the V3_SwitchKeyEvent handler, which launches the other app.
        mLogic.getSwitchKey("2");
    }

    /**
     * 钱包
     */
    @OnClick(R.id.fl_my_wallet)
    public void onWalletClick() {
        V5_AllClickUtils.setForkAction("1007");
        sendClick();
        if (loginStatusLogic.doLoginUserStatus()) {
            BridgingCenter bdg = new BridgingCenter();
            bdg.OutJumWallet(getActivity(), true, false);
        }
    }

    /**
     * 周边服务站
     */
    @OnClick(R.id.fl_around_service_station)
    public void onAroundServiceStation() {
        V5_AllClickUtils.setForkAction("1009");
        sendClick();
        // Refreshes mCurrentArea before it goes into the intent, so the station screen gets the
        // current city.
        initLocation();
        Intent t = new Intent(getActivity(), V5_ServiceStationWebViewActivity.class);
        t.putExtra("mCurrentArea", mCurrentArea);
        startActivity(t);
    }

    /**
     * Looks up the city item from the in-memory location's city id, province and city names. When
     * there is no location, or the lookup returns null, fixed default flag, id and name are used;
     * the result becomes mCurrentArea's first level.
     */
    private void initLocation() {
        LocDetail locDetail = CMemoryData.getLocDetail();
        if (locDetail != null) {
            ci = AreaDataDict.getCityItemByBaiduCityId(locDetail.getCityId(), locDetail.getProvinceName(), locDetail.getCityName());
            if (ci == null) {
                ci = new CityItem();
                ci.setFlag("1");
                ci.setCityId("020000");
                ci.setCityName("上海");
            }
        } else {
            ci.setFlag("1");
            ci.setCityId("020000");
            ci.setCityName("上海");
        }
        mCurrentArea.setFirstLevel(ci);
    }

    /**
     * 征信查询
     */
    @OnClick(R.id.fl_credit_query)
    public void onClickCreditQuery() {
        V5_AllClickUtils.setForkAction("1010");
        sendClick();
        quickStartActivity(CreditQueryActivity.class);
    }

    /**
     * 积分商城
     */
    @OnClick(R.id.fl_integral_mall)
    public void onIntegralMallClick() {
        V5_AllClickUtils.setForkAction("1011");
        sendClick();
        quickStartActivity(V3_MemberPointsMallWebViewActivity.class);
    }


    /**
     * 违章查询.
     */
    @OnClick(R.id.fl_wzcx)
    public void onfl_wzcxClick() {
        // Opens the screen without setting a fork action or calling sendClick, so this tile sends
        // no click report.
        quickStartActivity(V3_IllegalQueryActivity.class);
    }

    /**
     * 客服电话
     */
    @OnClick(R.id.fl_customer_service)
    public void onCallClick() {
        V5_AllClickUtils.setForkAction("1013");
        sendClick();
        CommonUtils.showCallPhoneConfirmDialog222(getActivity(),null, null,"",TAG,"2");
    }

    /**
     * 分享或下载APP
     */
    @OnClick(R.id.fl_share)
    public void onClickShare() {
        V5_AllClickUtils.setForkAction("1014");
        sendClick();
        quickStartActivity(ShareOrDownloadActivity.class);
    }

    /**
     * 更多应用
     */
    @OnClick(R.id.fl_more_app)
    public void onMoreappClick() {
        V5_AllClickUtils.setForkAction("1015");
        sendClick();
        quickStartActivity(V3_MoreAppActivity.class);
    }


    /**
     * 点击事件统计
     */
    private void sendClick() {
        // A new V5_AllClickLogic is made for each call. The report carries the root and fork
        // actions plus the city id, address, lng and lat read from CMemoryData.getLocDetail() at
        // click time.
        Logger.i("TTT", "点击统计：V5_AllClickUtils.getRootAction():" + V5_AllClickUtils.getRootAction() + "V5_AllClickUtils.getForkAction():" + V5_AllClickUtils.getForkAction());

        clicklogic = new V5_AllClickLogic(getActivity());
        clicklogic.requestAllClick(V5_AllClickUtils.getRootAction(), V5_AllClickUtils.getForkAction(),CMemoryData.getLocDetail().getCityId(),CMemoryData.getLocDetail().getAddress(),CMemoryData.getLocDetail().getLng()+"",CMemoryData.getLocDetail().getLat()+"");
    }

    /**
     * 启动560斗地主
     */
    public void openGame() {
        // If the package named by GameUtils is installed, the game starts. Otherwise a confirm
        // dialog appears: its left button installs the game and its right button only closes the
        // dialog.
        if (SystemUtils.isPackageExisted(GameUtils.GAME_PACKAGE_NAME)) {
            GameUtils.startGame();
        } else {
            final AutoDialog dialog = new AutoDialog(getActivity());
            dialog.setContent("您还没有安装560斗地主游戏，是否立即下载并安装？");
            dialog.setLeftText("是");
            dialog.setRightText("否");
            dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
                @Override
                public void onLeftClick() {
                    GameUtils.installGame(getActivity());
                    dialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    dialog.dismiss();
                }
            });
            dialog.toggleShow();
        }
    }

    public void onEventMainThread(V3_TruckDetailEvent e) {
        // Matches the literal name string, the same tag that the E_TRUCK_8 branch of the
        // V3_IsFirstTrcukEvent handler passes to the truck dialog.
        if (e.getTag().equals("V3_HomeFragment")) {
            if (e.isSuccess()) {
                V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse = e.getV3_TruckInfoDetailResponse();
                if (v3_TruckInfoDetailResponse != null) {
                    Logger.i("TTT","v3_TruckInfoDetailResponse.getResult().toString():"+v3_TruckInfoDetailResponse.getResult().toString());
                    Logger.i("TTT","e.getTruckid():"+e.getTruckid());
                    // Copies the truck detail fields into the extra, adds the truck id, position
                    // and audit status carried by the event, and opens V3_AddTruckActivity with
                    // it.
                    startActivityWithData(V3_AddTruckActivity.class, new V3_TruckDetailInfoExtra(v3_TruckInfoDetailResponse.getResult().getPlateNo1(), v3_TruckInfoDetailResponse.getResult().getPlateNo2(), v3_TruckInfoDetailResponse.getResult().getPlateNo3(), v3_TruckInfoDetailResponse.getResult().getPlateColor(), v3_TruckInfoDetailResponse.getResult().getTruckAge(), v3_TruckInfoDetailResponse.getResult().getTruckTypeId(), v3_TruckInfoDetailResponse.getResult().getTruckLengthId(), v3_TruckInfoDetailResponse.getResult().getTruckPhotoUrl(), v3_TruckInfoDetailResponse.getResult().getTruckPhotoKey(), v3_TruckInfoDetailResponse.getResult().getDrivingLicensePhotoUrl(), v3_TruckInfoDetailResponse.getResult().getDrivingLicensePhotoKey(), v3_TruckInfoDetailResponse.getResult().getDriverName(), v3_TruckInfoDetailResponse.getResult().getDriverMobile(), v3_TruckInfoDetailResponse.getResult().getVersion(), e.getTruckid(), e.getPositon(), e.getAuditStatus(),v3_TruckInfoDetailResponse.getResult().getAuditRemark()));
                }
            }
        }
    }

    public void onEventMainThread(V3_IsFirstTrcukEvent e) {
        if (e.getTag().equals(TAG)) {
            // Success opens V3_EmptyForGoodsActivity. E_TRUCK_6 and E_TRUCK_8 show truck dialogs,
            // the latter with the driver truck id and a tag; E_TRUCK_7 and any other code do
            // nothing.
            if(e.getErrcode().equals(CConstants.ErrorCode.SUCCESS)){
                quickStartActivity(V3_EmptyForGoodsActivity.class);
            }else if (e.getErrcode().equals("E_TRUCK_6")) {
                new V5_TruckDialog(fragmentParentActivity).showDialogTruckV5("E_TRUCK_6", "", "");
            } else if (e.getErrcode().equals("E_TRUCK_7")) {

            } else if (e.getErrcode().equals("E_TRUCK_8")) {
                new V5_TruckDialog(fragmentParentActivity).showDialogTruckV5("E_TRUCK_8", e.getDriverTruckId(), "V3_HomeFragment");
            }
        }
    }

    /**
     * Accepts HomeRefreshEvent without taking any action.
     */
    public void onEventMainThread(HomeRefreshEvent e) {
    }

    public void onEventMainThread(V3_SwitchKeyEvent event) {
        if (event.isSuccess()) {
            try {
                String logintype = "";
                // The login type stays empty when nothing is persisted.
                if (!CheckUtils.isEmpty(CPersisData.getLogintype())) {
                    logintype = CPersisData.getLogintype();
                }
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Targets a fixed launcher activity in the other app's package through an explicit
                // component.
                ComponentName cn = new ComponentName("com.weldelio.shipper", "com.weldelio.common.ui.activity.LauncherActivity");
                intent.setComponent(cn);
                intent.putExtra("key", event.getResult().getKey());
                intent.putExtra("logintype", logintype);
                String mobileNo = CMemoryData.getMobileNo();
                // Falls back to the persisted user name when no mobile number is held in memory.
                if (StringUtils.isEmpty(mobileNo)) {
                    mobileNo = CPersisData.getUserName();
                }
                intent.putExtra("mobile", mobileNo);
                startActivity(intent);
                Logger.i("TTT", "司机版切换货主版---logintype:" + logintype);
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent(getActivity(), VersionUpgradeDialogActivity.class);
                intent.putExtra("isNoApp", "No");
                intent.putExtra("loadURL", event.getResult().getLoadURL());
                startActivity(intent);
            }
        } else {
            // On failure only the server message is shown, with no fallback text.
            Toaster.showShortToast(event.getMsg());
        }
    }

    /**
     * Created once in initData and reused there to start or stop FloatViewService.
     */
    private Intent floatService;

}
