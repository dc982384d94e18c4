/*
 * Runs a driver's listen-order screen: an on/off switch for order listening, a list of heard
 * orders kept in CMemoryData, and filters made of a departure city, up to eight business lines and
 * one custom city. The settings object in CMemoryData is shared state: a server reply stores it,
 * refreshUI and refresh copy it into the header and the destination popup, checkbox changes write
 * selection flags back into it, and the popup's confirm button builds the update request from it.
 * Server replies and outside changes arrive as EventBus events, handled by the onEventMainThread
 * overloads that edit the shared list and redraw the adapter. A bid runs as a chain: the row is
 * remembered, tag-matched user-info and first-truck events each advance it, and a passing pre-bid
 * validation opens the bidding screen. The location client fills in the departure city when none
 * is saved or when the user taps the locate area in the popup.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.weldelio.common.App;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.V3_ListenSingleResponseParater;
import com.weldelio.common.model.event.AreaSelectedEvent;
import com.weldelio.common.model.event.SetDialDetailEvent;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.event.V4_IsDeleteOrCancelEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.LocationUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.SharedPreferencesUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.SystemUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_ListenOrderAdapter;
import com.weldelio.crediblenumber.logic.V3_Listen_OrderLogic;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_GetListenOrderSettinglEvent;
import com.weldelio.crediblenumber.model.event.V3_InListenBiddingEvent;
import com.weldelio.crediblenumber.model.event.V3_ListensinglelEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdateListenOrderSettinglEvent;
import com.weldelio.crediblenumber.model.event.V3_refreshListenorderOnOffEvent;
import com.weldelio.crediblenumber.model.event.V3_refreshListenorderOnOffServiceEvent;
import com.weldelio.crediblenumber.net.request.params.V3_UpdateListenOrderSettingParams;
import com.weldelio.crediblenumber.service.FloatViewService;
import com.weldelio.crediblenumber.service.V3_listenOrderService;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BDLocationListener so location fixes from mLocationClient reach onReceiveLocation.
 * Implements the adapter's item-button listener so bid, call and order-info taps in list rows come
 * back to this activity.
 */
public class V3_ListenOrderActivity extends AutoOptionsSlidingActivity implements BDLocationListener, V3_ListenOrderAdapter.onItemBtnClickListener {
    /**
     * Full class name, passed as the tag on requests. The SetDialDetail, user-info and first-truck
     * handlers compare event tags with it and ignore replies meant for other screens.
     */
    private String tag = getClass().getName();
    private LocationClient mLocationClient;
    /**
     * Arms onReceiveLocation for a single fix. Callers set it together with
     * mLocationClient.start(), and the first callback clears it, so further callbacks are ignored
     * until it is armed again.
     */
    private boolean isLocation;
    @InjectView(R.id.ll_options)
    LinearLayout llTop;
    @InjectView(R.id.rl_switch)
    RelativeLayout rl_switch;
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;
    @InjectView(R.id.lv_content)
    LoadMoreListView lvContent;
    /**
     * Drives the swipe-refresh spinner and the list's load-more footer; it is created in
     * initViews.
     */
    private RefreshAndLoadMoreHandler mRlmHandler;
    /**
     * Sends every listen-order request: loading and updating the settings, the on/off status and
     * the pre-bid validation.
     */
    private V3_Listen_OrderLogic v3_Listen_OrderLogic;
    @InjectView(R.id.ll_not_location)
    LinearLayout llNotLocation;
    @InjectView(R.id.ll_location)
    LinearLayout llLocation;
    /**
     * A new lock is created and acquired in every onResume and released in onPause, so the screen
     * stays fully awake only while this activity is in front.
     */
    PowerManager.WakeLock mWakeLock;
    @InjectView(R.id.tvDepart)
    TextView tvDepart;
    @InjectView(R.id.tv_end)
    TextView tv_end;
    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.iv_swith)
    ImageView iv_swith;
    @InjectView(R.id.iv_on_off)
    ImageView iv_on_off;

    /**
     * Both gestures only end their indicators. Rows arrive through listen-order events, not
     * through pulling or scrolling.
     */
    private RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener = new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
        @Override
        public void onRefresh() {
            doRefreshList();
        }

        @Override
        public void onLoadMore() {
            doLoadMore();
        }
    };

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    /**
     * Left empty because initData hides the title bar and the layout supplies its own header with
     * back button and title.
     */
    @Override
    protected void initTitleBar() {
    }

    @Override
    public void onDefaultRightClicked() {
        super.onDefaultRightClicked();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_listen;
    }
    /**
     * Bound to lvContent in initViews. It is always redrawn from CMemoryData's listen list, not
     * from a list of its own.
     */
    private V3_ListenOrderAdapter mAdapter;

    /**
     * Wires the header buttons, creates the logic objects and the location client, prepares the
     * floating-view intent, and sets iv_swith from the saved floating-view flag.
     */
    @Override
    protected void initData() {
        super.initData();
        // Content and title bar are hidden here because the screen draws everything from its own
        // layout.
        setShowContent(false);
        hideTitleBar();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                V3_ListenOrderActivity.this.finish();
            }
        });
        // Flips the floating view service and its saved "isChecked" flag, which defaults to true.
        // The listener reads sp and floatService only when tapped, and by then the rest of
        // initData has assigned both.
        iv_swith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked= (Boolean) sp.getParm(V3_ListenOrderActivity.this, "isChecked", true);
                if(isChecked){
                    mActivity.stopService(floatService);
                    sp.setParam(V3_ListenOrderActivity.this, "isChecked", false);
                    iv_swith.setImageResource(R.drawable.listen_order_off);
                }else{
                    mActivity.startService(floatService);
                    sp.setParam(V3_ListenOrderActivity.this, "isChecked", true);
                    iv_swith.setImageResource(R.drawable.listen_order_on);
                }
            }
        });


        // Used by onCallClick to gate calls and by the user-info handler to show approval dialogs.
        loginStatusLogic = new LoginStatusLogic(this, this);
        v3_Listen_OrderLogic = new V3_Listen_OrderLogic(this);
        // The listener is registered here, but the client starts only from refreshUI or the
        // popup's locate area. LocationUtils applies its options before any start.
        mLocationClient = new LocationClient(mActivity);
        mLocationClient.registerLocationListener(this);
        LocationUtils.initLocation(mLocationClient);
        // The intent is created once per activity instance, and the same intent is used both to
        // start and to stop FloatViewService.
        if (floatService == null) {
            Logger.i("TTT", "开启听单功能==onStart==");
            floatService = new Intent(mActivity, FloatViewService.class);
        }
        sp=new SharedPreferencesUtils();
        // A missing value reads as true, so on the first run the switch shows as on.
        boolean isOpen= (Boolean) sp.getParm(this, "isChecked", true);
        if (isOpen){
            iv_swith.setImageResource(R.drawable.listen_order_on);
        }else{
            iv_swith.setImageResource(R.drawable.listen_order_off);
        }
    }
    /**
     * Sets the listening header from CMemoryData and tells the service the current state through
     * V3_refreshListenorderOnOffServiceEvent. It then builds the adapter and the refresh handler.
     * The calls on(false) and off(false) change local state only and skip the server status
     * update, which is sent only for user toggles.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // A one-time persisted flag: clearing it means listening is switched on automatically only
        // on the first visit ever.
        if(CPersisData.getfirst_to_listenActivity()){
            CPersisData.setfirst_to_listenActivity(false);
            CMemoryData.setIsorderon(true);
        }
        if (CMemoryData.isIsorderon()){
            EventBus.getDefault().post(new V3_refreshListenorderOnOffServiceEvent(true));

            // The title text also serves as the state: the iv_on_off listener decides on or off by
            // reading it.
            tv_title.setText("听单已开启");
            iv_on_off.setImageResource(R.drawable.iv_off);
            on(false);
        }else{
            EventBus.getDefault().post(new V3_refreshListenorderOnOffServiceEvent(false));

            tv_title.setText("听单已暂停");
            iv_on_off.setImageResource(R.drawable.iv_on);
            off(false);
        }
         // If the title holds the on-state wording, a tap asks for confirmation before pausing.
         // Otherwise it switches on at once, tells the service, and reports status "1" to the
         // server.
         iv_on_off.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if (tv_title.getText().toString().contains("开启")){
                     showListenOrderOffDialog(V3_ListenOrderActivity.this);
                 }else{
                     EventBus.getDefault().post(new V3_refreshListenorderOnOffServiceEvent(true));
                     iv_on_off.setImageResource(R.drawable.iv_off);
                     tv_title.setText("听单已开启");
                     on(true);
                 }
             }
         });



        // Passes this as the row-button listener, so bid, call and order-info taps reach the
        // overrides below.
        mAdapter = new V3_ListenOrderAdapter(mActivity, R.layout.v3_item_around_goods_list2,this);
        lvContent.setAdapter(mAdapter);
        // Restores any orders already in the shared list; a null or empty list leaves the adapter
        // empty.
        if(CMemoryData.getListenList()!=null&&CMemoryData.getListenList().size()>0){
            mAdapter.rawUpdate(CMemoryData.getListenList());
        }
        lvContent.setOnItemClickListener(myOnItemClickListener);


        // Must be created after the adapter is set on lvContent; it takes the refresh layout and
        // the list.
        mRlmHandler = new RefreshAndLoadMoreHandler(srlContent, lvContent);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
    }

    /**
     * Handles on/off changes made elsewhere. A successful event means on, any other non-null event
     * means off, and both pass true so the new status is also sent to the server. A null event
     * changes nothing.
     */
    public void onEventMainThread(V3_refreshListenorderOnOffEvent e){
        if(e!=null&&e.isSuccess()){
            iv_on_off.setImageResource(R.drawable.iv_off);
            tv_title.setText("听单已开启");
            on(true);
        }else if(e!=null&&!e.isSuccess()){
            iv_on_off.setImageResource(R.drawable.iv_on);
            tv_title.setText("听单已暂停");
            off(true);
        }
    }

    /**
     * Clears the listening state in CMemoryData: the on flag goes false and createTime and
     * starttime become empty strings. With isupdateStatus it also reports status "0".
     */
    private void off(boolean isupdateStatus) {
            CMemoryData.setIsorderon(false);
        CMemoryData.setCreateTime("");
        CMemoryData.setStarttime("");
        if(isupdateStatus){
            v3_Listen_OrderLogic.sendUpdateListenOrderStatus220("0");
        }
    }

    /**
     * Marks listening on and starts V3_listenOrderService with an explicit action. If the service
     * is already running, startService only delivers another start command and no second instance
     * is made. With isupdateStatus it reports status "1".
     */
    private void on(boolean isupdateStatus) {
            CMemoryData.setIsorderon(true);
            Intent intent = new Intent(this, V3_listenOrderService.class);
            intent.setAction("com.weldelio.crediblenumber.service.V3_listenOrderService");
            startService(intent);
        if(isupdateStatus){
            v3_Listen_OrderLogic.sendUpdateListenOrderStatus220("1");
        }
    }

    /**
     * Asks ActivityManager for at most 40 running services and returns true at the first whose
     * class name exactly equals serviceName, so a fully qualified name is needed. An empty list
     * returns false.
     */
    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(40);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }

    /**
     * The left button confirms pausing: it hides the dialog, tells the service, switches the
     * header to paused and reports "0" through off(true). The right button only hides the dialog.
     * The same toggleShow call both shows and hides it.
     */
    private void showListenOrderOffDialog(Activity activity) {
        final AutoDialog dialog = new AutoDialog(activity);
        dialog.setTitle("");
        dialog.setContent("为保证您能及时收到新货源，建议您打开听单");
        dialog.setLeftText("关闭听单");
        dialog.setRightText("取消");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onRightClick() {
                dialog.toggleShow();
            }

            @Override
            public void onLeftClick() {
                dialog.toggleShow();
                EventBus.getDefault().post(new V3_refreshListenorderOnOffServiceEvent(false));
                iv_on_off.setImageResource(R.drawable.iv_on);
                tv_title.setText("听单已暂停");
                off(true);
            }
        });
        // Users who are not drivers get the shipper colour on the right button.
        if (!CMemoryData.isDriver()) {
            dialog.setRightTextColor(App.getInstance().getResources().getColor(R.color.shippercolors));
        }
        dialog.toggleShow();
    }

    /**
     * Ends the spinner immediately; rows come through events instead.
     */
    public void doRefreshList() {
        mRlmHandler.setRefreshing(false);
    }

    /**
     * Reports the load as finished at once; the true argument goes to the handler unchanged.
     */
    private void doLoadMore() {
        mRlmHandler.onLoadFinish(true);
    }

    private LoginStatusLogic loginStatusLogic;

    /**
     * Requests the listen-order settings. The reply arrives as V3_GetListenOrderSettinglEvent,
     * which stores it and calls refreshUI.
     */
    @Override
    protected void initRequests() {
        super.initRequests();
        v3_Listen_OrderLogic.sendgetListenOrderSetting();
    }

    /**
     * FULL_WAKE_LOCK keeps the screen on at full brightness while the list is in front; the lock
     * tag is only a label for debugging.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        this.mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "V3_ListenOrderActivity");
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    /**
     * Releases the lock acquired by the matching onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Logger.i("TTT", "onPause()");
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    /**
     * Chooses where a location fix is shown. True writes to the popup's tv_start (locate tapped
     * inside the popup); false writes to the header's tvDepart (automatic lookup started by
     * refreshUI).
     */
    private boolean isdingwei;
    /**
     * Handles one fix only while isLocation is set. A valid fix becomes the departure address and
     * city id in the shared settings and is saved as the last fix. An invalid fix shows the
     * not-located layout and the "cannot get" text. In both cases the client is then stopped.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Logger.i("TTT","2222111:+");
        if (isLocation) {
            isLocation=false;
            if (LocationUtils.validateLocation(bdLocation)) {
                Logger.i("TTT","2222");
                LatLng latlng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // The city name is checked with its trailing city character removed; for example
                // "Abc市" is checked as "Abc". If AreaDataDict treats it as a special first-level
                // area, the province name is used as the departure address instead of the city
                // name.
                if (AreaDataDict.isSpecialFirstLevel(bdLocation.getCity().replace("市", ""))) {
                    CMemoryData.getListenReponse().getResult().setDepartAddress(bdLocation.getProvince());
                    if (isdingwei) {
                        // tv_start is null until the popup has been built once, so the check
                        // avoids writing to a popup that does not exist yet.
                        if (tv_start != null) {
                            tv_start.setText(bdLocation.getProvince());
                        }
                    }else{
                        tvDepart.setText(bdLocation.getProvince());
                        tvDepart.setTextColor(getResources().getColor(R.color.v2_text_content_gray));
                    }
                } else {
                    CMemoryData.getListenReponse().getResult().setDepartAddress(bdLocation.getCity());
                    if (isdingwei){
                        if (tv_start != null) {
                            tv_start.setText(bdLocation.getCity());
                        }
                    }else{
                        tvDepart.setText(bdLocation.getCity());
                        tvDepart.setTextColor(getResources().getColor(R.color.v2_text_content_gray));
                    }
                }
                // Both branches store the same value from getCityIdByBaiduCityId2, so the city id
                // does not depend on whether a district was reported.
                if (!StringUtils.isBlank(bdLocation.getDistrict())) {
                    String secondCityid = AreaDataDict.getCityIdByBaiduCityId2(bdLocation.getCityCode(), bdLocation.getProvince(), bdLocation.getCity());
                    CMemoryData.getListenReponse().getResult().setDepartAddressCityId(secondCityid);
                } else {
                    String secondCityid = AreaDataDict.getCityIdByBaiduCityId2(bdLocation.getCityCode(), bdLocation.getProvince(), bdLocation.getCity());
                    String CityId=secondCityid ;
                    CMemoryData.getListenReponse().getResult().setDepartAddressCityId(CityId);
                }

                // Keeps the whole fix in CMemoryData for other parts of the app to read.
                CMemoryData.setLocDetail(bdLocation);
            }else{
                // A failed lookup swaps the location layout for the not-located one, which offers
                // the settings button.
                llLocation.setVisibility(View.GONE);
                llNotLocation.setVisibility(View.VISIBLE);
                tvDepart.setText("无法获取");
                tvDepart.setTextColor(getResources().getColor(R.color.v2_text_content_gray));
            }
            // Stopping after a handled fix keeps the client from reporting again; refreshUI or the
            // locate area restart it when needed.
            if (mLocationClient != null && mLocationClient.isStarted()) {
                mLocationClient.stop();
            }
        }

    }

    /**
     * Opens the system app-details settings screen for this app's own package name.
     */
    @OnClick(R.id.btn_setting)
    public void onClickSetting() {
        Uri packageURI = Uri.parse("package:" + SystemUtils.getPackageInfo(mActivity).packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivity(intent);
    }

    /**
     * Needs the settings to have loaded; otherwise it only shows a toast. The popup is built on
     * the first tap and reused afterwards, with refresh() copying the current settings into it
     * before each later showing. The window is dimmed to alpha 0.7 here, and the popup's dismiss
     * listener restores it.
     */
    @OnClick(R.id.tv_set)
    public void onClicktv_set() {
            if (CMemoryData.getListenReponse() == null) {
                Toaster.showShortToast("获取听单设置 错误");
            } else {
                if (pop != null) {
                    refresh();
                    pop.showAsDropDown(rl_switch);
                } else {
                    showDestinationInListenOrderPopWindow(rl_switch);
                }
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.7f;
                getWindow().setAttributes(params);
            }
    }


    /**
     * Chooses which field the next AreaSelectedEvent fills: "0" for the departure city, "5" for
     * the custom destination. It is set just before each call to showCitySelectPopWindow.
     */
    private String isAreaSelected = "0";
    /**
     * Acts only on events whose token is this activity, meaning selections from its own city
     * picker. A null AreaInfo is ignored. Any other mode value skips both branches but still runs
     * refresh.
     */
    public void onEventMainThread(AreaSelectedEvent e) {
        if (e.getTokenObj() == this) {
            AreaInfo areainfo = e.getAreaInfo();
            if (areainfo != null) {
                if (isAreaSelected.equals("0")) {
                    // Departure mode stores the picked name and last city id, and shows the name
                    // in both the popup's tv_start (when built) and the header.
                    CMemoryData.getListenReponse().getResult().setDepartAddress(areainfo.getFullCityName5());
                    if (tv_start != null) {
                        tv_start.setText(areainfo.getFullCityName5());
                    }
                    CMemoryData.getListenReponse().getResult().setDepartAddressCityId(areainfo.getLastCityId());
                    tvDepart.setText(CMemoryData.getListenReponse().getResult().getDepartAddress());
                    tvDepart.setTextColor(getResources().getColor(R.color.v2_text_content_gray));
                } else if (isAreaSelected.equals("5")) {
                    // Custom mode stores the name and id and checks cb5. Its listener then colours
                    // tv5. The tv5 and cb5 views exist here because rl5, which sets mode "5", is
                    // inside the popup.
                    CMemoryData.getListenReponse().getResult().setSelfDefinition(areainfo.getFullCityName5());
                    tv5.setText(areainfo.getFullCityName5());
                    CMemoryData.getListenReponse().getResult().setSelfDefinitionCityId(areainfo.getLastCityId());
                    cb5.setChecked(true);
                }
                refresh();
            }
        }

    }

    /**
     * Remembers the tapped order id in orderidOnclik, so that a later successful bid removes this
     * order through updataList. It then opens the order details. A null item is ignored.
     */
    private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            if (mAdapter.getItem(position) != null) {
                orderidOnclik = mAdapter.getItem(position).getOrderId();
                InfoExtra infoExtra = new InfoExtra(mAdapter.getItem(position).getOrderId());
                startActivityWithData(V3_OrderInfo_CN_Activity.class, infoExtra);
            }
        }

    };
    /**
     * Removes a deleted or cancelled order from the shared list, but only for the three listed
     * error codes; successful events with any other code change nothing. The adapter is redrawn
     * only when the list was non-empty.
     */
    public void onEventMainThread(V4_IsDeleteOrCancelEvent e) {
        if(e!=null&&e.isSuccess()){
            if(e.getErrorCode().equals(CConstants.ErrorCode.E_ORDER_16)
                    ||e.getErrorCode().equals(CConstants.ErrorCode.E_ORDER_19)
                    ||e.getErrorCode().equals(CConstants.ErrorCode.E_SYS_17)
                    ){
                String orderId=e.getOrderId();
                if(CMemoryData.getListenList()!=null&&CMemoryData.getListenList().size()>0){
                    for(int j=0;j<CMemoryData.getListenList().size();j++){
                        if(orderId.equals(CMemoryData.getListenList().get(j).getOrderId())){
                            CMemoryData.getListenList().remove(j);
                        }
                    }
                    mAdapter.rawUpdate(CMemoryData.getListenList());
                }
            }
        }
    }

    /**
     * Replaces the shared settings with the server reply and redraws the header from it.
     */
    public void onEventMainThread(V3_GetListenOrderSettinglEvent e) {
        if (e != null && e.isSuccess()) {
            CMemoryData.setListenReponse(e.getResult());
            Logger.i("TTT",CMemoryData.getListenReponse().getResult().toString());
            refreshUI();
        }
    }
    /**
     * Whatever filled the shared list has already done so; this event only redraws the adapter
     * from it.
     */
    public void onEventMainThread(V3_ListensinglelEvent e) {
        if (e != null && e.isSuccess()) {
            Logger.i("TTT", "刷新数据1111");
            mAdapter.rawUpdate(CMemoryData.getListenList());
        }
    }

    /**
     * On success it redraws the header and popup, empties the shared order list and its createTime
     * and starttime, and shows the empty list so heard orders restart under the new filters. On
     * failure it reloads the server's settings, which replaces the selection flags that the
     * checkboxes and the confirm button already wrote locally.
     */
    public void onEventMainThread(V3_UpdateListenOrderSettinglEvent e) {
        if (e != null && e.isSuccess()) {
            refreshUI();
            refresh();
            CMemoryData.getListenList().clear();
            CMemoryData.setCreateTime("");
            CMemoryData.setStarttime("");
            mAdapter.rawUpdate(CMemoryData.getListenList());
            Logger.i("TTT", "听单设置成功");
        } else {
            v3_Listen_OrderLogic.sendgetListenOrderSetting();
            Logger.i("TTT", "听单设置失败");
        }
    }

    /**
     * If the departure name or city id is blank, it starts a background lookup whose fix goes to
     * tvDepart. Otherwise it shows the saved name. It then builds the destination summary in
     * tv_end from the selected business lines and the custom city.
     */
    private void refreshUI() {
        if (StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getDepartAddress()) || StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getDepartAddressCityId())) {
            Logger.i("TTT", "后台定位起点");
            mLocationClient.start();
            isLocation = true;
            isdingwei=false;
        }else{
            tvDepart.setText(CMemoryData.getListenReponse().getResult().getDepartAddress());
            tvDepart.setTextColor(getResources().getColor(R.color.v2_text_content_gray));
        }
        String end = "";
        if (CMemoryData.getListenReponse().getResult().getBusinessLine1() != null && CMemoryData.getListenReponse().getResult().getBusinessLine1Selected()!=null&&CMemoryData.getListenReponse().getResult().getBusinessLine1Selected().equals("1")) {
            end = CMemoryData.getListenReponse().getResult().getBusinessLine1();
        }
        if (CMemoryData.getListenReponse().getResult().getBusinessLine2() != null&& CMemoryData.getListenReponse().getResult().getBusinessLine2Selected()!=null&&CMemoryData.getListenReponse().getResult().getBusinessLine2Selected().equals("1") ) {
            end += (" "+CMemoryData.getListenReponse().getResult().getBusinessLine2());
        }
        if (CMemoryData.getListenReponse().getResult().getBusinessLine3() != null&& CMemoryData.getListenReponse().getResult().getBusinessLine3Selected()!=null&&CMemoryData.getListenReponse().getResult().getBusinessLine3Selected().equals("1") ) {
            end += (" "+CMemoryData.getListenReponse().getResult().getBusinessLine3());
        }
        if (CMemoryData.getListenReponse().getResult().getBusinessLine4() != null&& CMemoryData.getListenReponse().getResult().getBusinessLine4Selected()!=null&&CMemoryData.getListenReponse().getResult().getBusinessLine4Selected().equals("1") ) {
            end += (" "+CMemoryData.getListenReponse().getResult().getBusinessLine4());
        }
        if (CMemoryData.getListenReponse().getResult().getBusinessLine5() != null&& CMemoryData.getListenReponse().getResult().getBusinessLine5Selected()!=null&&CMemoryData.getListenReponse().getResult().getBusinessLine5Selected().equals("1") ) {
            end += (" "+CMemoryData.getListenReponse().getResult().getBusinessLine5());
        }
        if (CMemoryData.getListenReponse().getResult().getBusinessLine6() != null&& CMemoryData.getListenReponse().getResult().getBusinessLine6Selected()!=null&&CMemoryData.getListenReponse().getResult().getBusinessLine6Selected().equals("1") ) {
            end += (" "+CMemoryData.getListenReponse().getResult().getBusinessLine6());
        }
        if (CMemoryData.getListenReponse().getResult().getBusinessLine7() != null&& CMemoryData.getListenReponse().getResult().getBusinessLine7Selected()!=null&&CMemoryData.getListenReponse().getResult().getBusinessLine7Selected().equals("1") ) {
            end += (" "+CMemoryData.getListenReponse().getResult().getBusinessLine7());
        }
        if (CMemoryData.getListenReponse().getResult().getBusinessLine8() != null&& CMemoryData.getListenReponse().getResult().getBusinessLine8Selected()!=null&&CMemoryData.getListenReponse().getResult().getBusinessLine8Selected().equals("1") ) {
            end += (" "+CMemoryData.getListenReponse().getResult().getBusinessLine8());
        }
        if (CMemoryData.getListenReponse().getResult().getSelfDefinition() != null) {
            end += (" "+CMemoryData.getListenReponse().getResult().getSelfDefinition());
        }
        tv_end.setText(end);
        tv_end.setTextColor(getResources().getColor(R.color.v2_text_content_gray));
    }

    /**
     * These popup views stay null until showDestinationInListenOrderPopWindow first runs; refresh
     * checks tv1 to find out whether the popup exists yet.
     */
    private TextView tv_start;
    private TextView tv1, tv2, tv3, tv4, tv5;
    private TextView tv55, tv66, tv77, tv88;
    private CheckBox cb1, cb2, cb3, cb4, cb5;
    private CheckBox cb55, cb66, cb77, cb88;
    private LinearLayout ll1, ll2, ll3, ll4, ll55, ll66, ll77, ll88;
    private FrameLayout fl_dingwei;
    private RelativeLayout rl5;
    private Button btnConfirm;
    private View line2, line3;
    /**
     * Built once and kept for later showings by onClicktv_set.
     */
    private PopupWindow pop;

    /**
     * Inflates the destination popup, finds its rows, labels and checkboxes, and routes row taps,
     * the locate area, the start label and confirm to popClickListener. Each checkbox is routed to
     * refreshColorAndData. The popup then fills itself through refresh() and drops down under
     * view. The background drawable and outside touch let a tap outside the popup dismiss it.
     */
    public void showDestinationInListenOrderPopWindow(View view) {
        View parent = View.inflate(this, R.layout.ppw_show_destination_inlistenorder, null);
        parent.setFocusable(true);
        pop = new PopupWindow(parent, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(parent);


        line2 = parent.findViewById(R.id.v_line2);
        line3 = parent.findViewById(R.id.v_line3);


        ll1 = (LinearLayout) parent.findViewById(R.id.ll1);
        ll2 = (LinearLayout) parent.findViewById(R.id.ll2);
        ll3 = (LinearLayout) parent.findViewById(R.id.ll3);
        ll4 = (LinearLayout) parent.findViewById(R.id.ll4);
        ll55 = (LinearLayout) parent.findViewById(R.id.ll55);
        ll66 = (LinearLayout) parent.findViewById(R.id.ll66);
        ll77 = (LinearLayout) parent.findViewById(R.id.ll77);
        ll88 = (LinearLayout) parent.findViewById(R.id.ll88);

        rl5 = (RelativeLayout) parent.findViewById(R.id.rl5);
        fl_dingwei = (FrameLayout) parent.findViewById(R.id.fl_dingwei);
        tv_start = (TextView) parent.findViewById(R.id.tv_start);


        ll1.setOnClickListener(popClickListener);
        ll2.setOnClickListener(popClickListener);
        ll3.setOnClickListener(popClickListener);
        ll4.setOnClickListener(popClickListener);
        ll55.setOnClickListener(popClickListener);
        ll66.setOnClickListener(popClickListener);
        ll77.setOnClickListener(popClickListener);
        ll88.setOnClickListener(popClickListener);


        rl5.setOnClickListener(popClickListener);
        fl_dingwei.setOnClickListener(popClickListener);
        tv_start.setOnClickListener(popClickListener);
        tv1 = (TextView) parent.findViewById(R.id.tv1);
        tv2 = (TextView) parent.findViewById(R.id.tv2);
        tv3 = (TextView) parent.findViewById(R.id.tv3);
        tv4 = (TextView) parent.findViewById(R.id.tv4);
        tv5 = (TextView) parent.findViewById(R.id.tv5);
        tv55 = (TextView) parent.findViewById(R.id.tv55);
        tv66 = (TextView) parent.findViewById(R.id.tv66);
        tv77 = (TextView) parent.findViewById(R.id.tv77);
        tv88 = (TextView) parent.findViewById(R.id.tv88);
        cb1 = (CheckBox) parent.findViewById(R.id.cb1);
        cb2 = (CheckBox) parent.findViewById(R.id.cb2);
        cb3 = (CheckBox) parent.findViewById(R.id.cb3);
        cb4 = (CheckBox) parent.findViewById(R.id.cb4);
        cb5 = (CheckBox) parent.findViewById(R.id.cb5);
        // A saved custom city starts checked; set before the listener, so it sends nothing.
        cb5.setChecked(!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getSelfDefinition()));
        cb55 = (CheckBox) parent.findViewById(R.id.cb55);
        cb66 = (CheckBox) parent.findViewById(R.id.cb66);
        cb77 = (CheckBox) parent.findViewById(R.id.cb77);
        cb88 = (CheckBox) parent.findViewById(R.id.cb88);
        btnConfirm = (Button) parent.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(popClickListener);
        // Each box change, whether by the user or by code, writes its selection flag into the
        // shared settings at once, before confirm is pressed.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(1, b);
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(2, b);
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(3, b);
            }
        });
        cb4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(4, b);
            }
        });
        cb5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(5, b);
            }
        });
        cb55.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(55, b);
            }
        });
        cb66.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(66, b);
            }
        });
        cb77.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(77, b);
            }
        });
        cb88.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                refreshColorAndData(88, b);
            }
        });

        // Undoes the 0.7 dimming applied by onClicktv_set, whichever way the popup closes.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Fills labels and box states from the settings before the first showing, so the popup
        // opens matching them.
        refresh();
        pop.showAsDropDown(view);
    }

    // k: 1~4 对应业务线1~4，5 为自定义城市，55/66/77/88 对应业务线5~8
    private void refreshColorAndData(int k, boolean ischecked) {
        // A checked box colours its label blue and an unchecked one gray; empty labels keep their
        // colour. For business lines it also sets the matching Selected flag to "1" or "0". Code 5
        // only recolours; the custom city is cleared by confirm when cb5 is unchecked. Any other
        // code does nothing.
        switch (k) {
            case 1:
                if (ischecked) {
                    if (!(tv1.getText().toString().length() == 0)) {
                        tv1.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                    CMemoryData.getListenReponse().getResult().setBusinessLine1Selected("1");
                } else {
                    CMemoryData.getListenReponse().getResult().setBusinessLine1Selected("0");
                    if (!(tv1.getText().toString().length() == 0)) {
                        tv1.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
            case 2:
                if (ischecked) {
                    CMemoryData.getListenReponse().getResult().setBusinessLine2Selected("1");
                    if (!(tv2.getText().toString().length() == 0)) {
                        tv2.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                } else {
                    CMemoryData.getListenReponse().getResult().setBusinessLine2Selected("0");
                    if (!(tv2.getText().toString().length() == 0)) {
                        tv2.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
            case 3:
                if (ischecked) {
                    CMemoryData.getListenReponse().getResult().setBusinessLine3Selected("1");
                    if (!(tv3.getText().toString().length() == 0)) {
                        tv3.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                } else {
                    CMemoryData.getListenReponse().getResult().setBusinessLine3Selected("0");
                    if (!(tv3.getText().toString().length() == 0)) {
                        tv3.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
            case 4:
                if (ischecked) {
                    CMemoryData.getListenReponse().getResult().setBusinessLine4Selected("1");
                    if (!(tv4.getText().toString().length() == 0)) {
                        tv4.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                } else {
                    CMemoryData.getListenReponse().getResult().setBusinessLine4Selected("0");
                    if (!(tv4.getText().toString().length() == 0)) {
                        tv4.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
            case 5:
                if (ischecked) {
                    if (!(tv5.getText().toString().length() == 0)) {
                        tv5.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                } else {
                    if (!(tv5.getText().toString().length() == 0)) {
                        tv5.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
            case 55:
                if (ischecked) {
                    if (!(tv55.getText().toString().length() == 0)) {
                        tv55.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                    CMemoryData.getListenReponse().getResult().setBusinessLine5Selected("1");
                } else {
                    CMemoryData.getListenReponse().getResult().setBusinessLine5Selected("0");
                    if (!(tv55.getText().toString().length() == 0)) {
                        tv55.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
            case 66:
                if (ischecked) {
                    CMemoryData.getListenReponse().getResult().setBusinessLine6Selected("1");
                    if (!(tv66.getText().toString().length() == 0)) {
                        tv66.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                } else {
                    CMemoryData.getListenReponse().getResult().setBusinessLine6Selected("0");
                    if (!(tv66.getText().toString().length() == 0)) {
                        tv66.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
            case 77:
                if (ischecked) {
                    CMemoryData.getListenReponse().getResult().setBusinessLine7Selected("1");
                    if (!(tv77.getText().toString().length() == 0)) {
                        tv77.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                } else {
                    CMemoryData.getListenReponse().getResult().setBusinessLine7Selected("0");
                    if (!(tv77.getText().toString().length() == 0)) {
                        tv77.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
            case 88:
                if (ischecked) {
                    CMemoryData.getListenReponse().getResult().setBusinessLine8Selected("1");
                    if (!(tv88.getText().toString().length() == 0)) {
                        tv88.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
                    }
                } else {
                    CMemoryData.getListenReponse().getResult().setBusinessLine8Selected("0");
                    if (!(tv88.getText().toString().length() == 0)) {
                        tv88.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
                    }
                }
                break;
        }
    }
    private void isselceted(String string, int k) {
        if (!StringUtils.isBlank(string)) {
            switch (k) {
                case 1:
                    if (string.equals("1")) {
                        cb1.setChecked(true);
                        refreshColorAndData(1, true);
                    } else if (string.equals("0")) {
                        cb1.setChecked(false);
                        refreshColorAndData(1, false);
                    }
                    break;
                case 2:
                    if (string.equals("1")) {
                        cb2.setChecked(true);
                        refreshColorAndData(2, true);
                    } else if (string.equals("0")) {
                        cb2.setChecked(false);
                        refreshColorAndData(2, false);
                    }
                    break;
                case 3:
                    if (string.equals("1")) {
                        refreshColorAndData(3, true);
                        cb3.setChecked(true);
                    } else if (string.equals("0")) {
                        cb3.setChecked(false);
                        refreshColorAndData(3, false);
                    }
                    break;
                case 4:
                    if (string.equals("1")) {
                        refreshColorAndData(4, true);
                        cb4.setChecked(true);
                    } else if (string.equals("0")) {
                        cb4.setChecked(false);
                        refreshColorAndData(4, false);
                    }
                    break;
                case 5:
                    if (string.equals("1")) {
                        cb55.setChecked(true);
                        refreshColorAndData(55, true);
                    } else if (string.equals("0")) {
                        cb55.setChecked(false);
                        refreshColorAndData(55, false);
                    }
                    break;
                case 6:
                    if (string.equals("1")) {
                        cb66.setChecked(true);
                        refreshColorAndData(66, true);
                    } else if (string.equals("0")) {
                        cb66.setChecked(false);
                        refreshColorAndData(66, false);
                    }
                    break;
                case 7:
                    if (string.equals("1")) {
                        refreshColorAndData(77, true);
                        cb77.setChecked(true);
                    } else if (string.equals("0")) {
                        cb77.setChecked(false);
                        refreshColorAndData(77, false);
                    }
                    break;
                case 8:
                    if (string.equals("1")) {
                        refreshColorAndData(88, true);
                        cb88.setChecked(true);
                    } else if (string.equals("0")) {
                        cb88.setChecked(false);
                        refreshColorAndData(88, false);
                    }
                    break;
            }
        }
    }

    /**
     * Does nothing until the popup exists. Otherwise it shows the departure name when non-null.
     * Each business line with a non-blank name shows its row, label and saved box state; a blank
     * line hides its row.
     */
    private void refresh() {
        if (tv1 != null) {
            if (CMemoryData.getListenReponse().getResult().getDepartAddress() != null) {
                tv_start.setText(CMemoryData.getListenReponse().getResult().getDepartAddress());
                tv_start.setTextColor(getResources().getColor(R.color.v2_text_content_gray));

            }

            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine1())) {
                tv1.setText(CMemoryData.getListenReponse().getResult().getBusinessLine1());
                isselceted(CMemoryData.getListenReponse().getResult().getBusinessLine1Selected(), 1);
                ll1.setVisibility(View.VISIBLE);
            } else {
                ll1.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine2())) {
                tv2.setText(CMemoryData.getListenReponse().getResult().getBusinessLine2());
                isselceted(CMemoryData.getListenReponse().getResult().getBusinessLine2Selected(), 2);
                ll2.setVisibility(View.VISIBLE);
            } else {
                ll2.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine3())) {
                tv3.setText(CMemoryData.getListenReponse().getResult().getBusinessLine3());
                isselceted(CMemoryData.getListenReponse().getResult().getBusinessLine3Selected(), 3);
                ll3.setVisibility(View.VISIBLE);
            } else {
                ll3.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine4())) {
                tv4.setText(CMemoryData.getListenReponse().getResult().getBusinessLine4());
                isselceted(CMemoryData.getListenReponse().getResult().getBusinessLine4Selected(), 4);
                ll4.setVisibility(View.VISIBLE);
            } else {
                ll4.setVisibility(View.GONE);
            }

            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine5())) {
                tv55.setText(CMemoryData.getListenReponse().getResult().getBusinessLine5());

                isselceted(CMemoryData.getListenReponse().getResult().getBusinessLine5Selected(), 5);
                ll55.setVisibility(View.VISIBLE);
            } else {
                ll55.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine6())) {
                tv66.setText(CMemoryData.getListenReponse().getResult().getBusinessLine6());
                isselceted(CMemoryData.getListenReponse().getResult().getBusinessLine6Selected(), 6);
                ll66.setVisibility(View.VISIBLE);
            } else {
                ll66.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine7())) {
                tv77.setText(CMemoryData.getListenReponse().getResult().getBusinessLine7());

                isselceted(CMemoryData.getListenReponse().getResult().getBusinessLine7Selected(), 7);
                ll77.setVisibility(View.VISIBLE);
            } else {
                ll77.setVisibility(View.GONE);
            }
            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getBusinessLine8())) {
                tv88.setText(CMemoryData.getListenReponse().getResult().getBusinessLine8());

                isselceted(CMemoryData.getListenReponse().getResult().getBusinessLine8Selected(), 8);
                ll88.setVisibility(View.VISIBLE);
            } else {
                ll88.setVisibility(View.GONE);
            }
            // A saved custom city shows its name and box, and keeps cb5's current state for
            // colouring. A blank one shows the placeholder prompt in gray and hides the box; the
            // rl5 row stays tappable to pick a city.
            if (!StringUtils.isBlank(CMemoryData.getListenReponse().getResult().getSelfDefinition())) {
                tv5.setText(CMemoryData.getListenReponse().getResult().getSelfDefinition());
                refreshColorAndData(5, cb5.isChecked());
                cb5.setVisibility(View.VISIBLE);
            } else {
                tv5.setText("手动选择城市");
                refreshColorAndData(5, false);
                cb5.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 抢单成功后从听单列表中移除该单，已支付定金时关闭页面
     */
    public void onEventMainThread(V3_BiddingOrderEvent event) {
        // A paid deposit also closes the screen after the removal; an unpaid deposit, no deposit
        // or a failed bid keeps the screen open. A failed bid removes nothing.
        if (event != null) {
            if (event.isBddingSuccess()) {
                if (event.isHasDeposit()) {
                    if (event.isPaySuccess()) {
                        updataList();
                        finish();
                    } else {
                        updataList();
                    }
                } else {
                    updataList();
                }
            }
        }
    }
    /**
     * Removes only the first entry whose id equals orderidOnclik and redraws. If orderidOnclik is
     * null, nothing is removed and the adapter is simply redrawn.
     */
    private void updataList(){
        for(int i=0;i<CMemoryData.getListenList().size();i++){
            if(orderidOnclik!=null&&CMemoryData.getListenList().get(i).getOrderId().equals(orderidOnclik)){
                CMemoryData.getListenList().remove(i);
                break;
            }
        }
        mAdapter.rawUpdate(CMemoryData.getListenList());
    }
    /**
     * Set both by a row tap and by a bid click; updataList uses whichever was set last.
     */
    private String orderidOnclik;
    /**
     * The row being bid on. The first-truck and pre-bid handlers read it, so it must be set before
     * their events arrive.
     */
    private V3_ListenSingleResponseParater clickData;
    private boolean isBidding;
    /**
     * Remembers the row and its id, then starts the bid check chain through MainLogic with this
     * screen's tag. The chain continues in the tag-matched event handlers below.
     */
    @Override
    public void onBiddingClick(V3_ListenSingleResponseParater data, String orderid) {
        orderidOnclik = orderid;
        clickData = data;
        isBidding = true;
        MainLogic mainLogic=new MainLogic(mActivity);
        mainLogic.doUserCommandHome(tag);
    }

    /**
     * The row whose call was started; SetDialDetailEvent marks it as called.
     */
    private V3_ListenSingleResponseParater itemData;
    /**
     * Calls are allowed only when doLoginUserStatus passes, and a null row is ignored. The confirm
     * dialog gets the owner's name and mobile, the order id and this screen's tag.
     */
    @Override
    public void onCallClick(V3_ListenSingleResponseParater data) {
        if (loginStatusLogic.doLoginUserStatus()) {
            if (data == null) {
                return;
            }
            itemData=data;
            CommonUtils.showCallPhoneConfirmDialog222(mActivity, data.getOwnerName(), data.getOwnerMobile(), data.getOrderId(), tag,"1");

        }
    }


    /**
     * A blank id opens nothing.
     */
    @Override
    public void onOrderInfoClick(String strOrderId) {
        if (!StringUtils.isBlank(strOrderId)) {
            InfoExtra infoExtra = new InfoExtra(strOrderId);
            startActivityWithData(V3_OrderInfo_CN_Activity.class, infoExtra);
        }
    }

    /**
     * For events tagged with this screen, it sets the remembered row's call flag to "1" and
     * redraws the list.
     */
    public void onEventMainThread(SetDialDetailEvent event) {
        if (event != null) {
            if(event.getTag().equals(tag)){
                itemData.setIsCall("1");
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Status "1" and "6" show the approval dialog with that status, "2" shows the
     * review-in-progress message, and "3" continues the bid with a first-truck check. Any other
     * status does nothing.
     */
    public void onEventMainThread(V3_GetUserInfoEvent event) {
        if (event != null) {
            if (event.getTag().equals(tag)) {
                String status = event.getStatus();
                if (status.equals("1")) {
                    loginStatusLogic.showDialogApproveV5("1");
                } else if (status.equals("2")) {//实名认证审核中
                    loginStatusLogic.showView("您的实名认证信息还在认证中，无法进行此操作，请耐心等待认证结果！");
                } else if (status.equals("6")) {
                    loginStatusLogic.showDialogApproveV5("6");
                } else if (status.equals("3")) {
                    V3_IsFirstTruckDriverLogic k = new V3_IsFirstTruckDriverLogic(this);
                    k.doIsFirstTruck(tag);
                }
            }
        }
    }
    /**
     * Opens the bidding screen with the order's truck type, truck length, version and id under
     * request code 10000.
     */
    private void jumpPage(V3_ListenSingleResponseParater data) {
        Intent intent = new Intent(this, V3_BiddingOrVieActivty.class);
        intent.putExtra("truckTypeId", data.getTruckTypeId());
        intent.putExtra("truckLengthId", data.getTruckLengthId());
        intent.putExtra("version", data.getVersion());
        intent.putExtra("orderId", data.getOrderId());
        this.startActivityForResult(intent, 10000);
    }
    /**
     * On success it sends the pre-bid validation for the clicked order together with the ids of
     * every other order in the shared list. For example, a list a, b, c with b clicked sends b
     * plus [a, c]. E_TRUCK_6 and E_TRUCK_8 show truck dialogs, and E_TRUCK_8 also passes the
     * driver truck id and the screen name. E_TRUCK_7 does nothing.
     */
    public void onEventMainThread(V3_IsFirstTrcukEvent e) {
        if (e.getTag().equals(tag)) {
            if (e.getErrcode().equals(CConstants.ErrorCode.SUCCESS)) {
                ArrayList<String> otherOrderIds = new ArrayList<>();
                for (int i = 0; i < CMemoryData.getListenList().size(); i++) {
                    if (!CMemoryData.getListenList().get(i).getOrderId().equals(clickData.getOrderId())) {
                        otherOrderIds.add(CMemoryData.getListenList().get(i).getOrderId());
                    }
                }
                v3_Listen_OrderLogic.sendIn_Listen_Bidding(clickData.getOrderId(), otherOrderIds, clickData.getVersion());

            } else if (e.getErrcode().equals("E_TRUCK_6")) {
                V5_TruckDialog jj = new V5_TruckDialog(this);
                jj.showDialogTruckV5("E_TRUCK_6", "", "");
            } else if (e.getErrcode().equals("E_TRUCK_7")) {

            } else if (e.getErrcode().equals("E_TRUCK_8")) {
                V5_TruckDialog jj = new V5_TruckDialog(this);
                jj.showDialogTruckV5("E_TRUCK_8", e.getDriverTruckId(), "V3_ListenOrderActivity");
            }

        }
    }
    /**
     * IsAvailable "0" means validation passed and opens the bidding screen for clickData.
     * Otherwise it shows the server message and removes each returned order id from the shared
     * list. A failed request shows the server message as a toast, or the fixed fallback text when
     * the message is blank.
     */
    public void onEventMainThread(V3_InListenBiddingEvent e) {
        if (e.isSuccess()) {
            if (e.getResponse().getResult().getIsAvailable().equals("0")) {//0 校验成功
                jumpPage(clickData);
            } else {//校验失败
                String msg = e.getResponse().getResult().getMsg();

                AutoDialog dialog = new AutoDialog(mActivity);
                dialog.setTitle("下手慢了");
                dialog.setContent(msg);
                dialog.setSingleText("确定");
                dialog.setOnSingleConfirmListener(new AutoDialog.OnSingleConfirmListener() {
                    @Override
                    public void onClick() {
                        dialog.toggleShow();
                    }
                });
                dialog.toggleShow();
                ArrayList<String> orderIds=e.getResponse().getResult().getOrderIds();
                if(orderIds!=null&&orderIds.size()>0){
                    if(CMemoryData.getListenList()!=null&&CMemoryData.getListenList().size()>0){
                        for(int i=0;i<orderIds.size();i++){
                            String id=orderIds.get(i);
                            for(int j=0;j<CMemoryData.getListenList().size();j++){
                                if(id.equals(CMemoryData.getListenList().get(j).getOrderId())){
                                    CMemoryData.getListenList().remove(j);
                                }
                            }
                        }
                        mAdapter.rawUpdate(CMemoryData.getListenList());
                    }
                }
            }
        } else {
            if (!StringUtils.isBlank(e.getMsg())) {
                Toaster.showShortToast(e.getMsg());
            } else {
                Toaster.showShortToast("听单页面:抢单竞价前校验 请求失败");
            }
        }
    }

    /**
     * Handles only events tagged with the same literal screen name that the E_TRUCK_8 dialog
     * receives. A successful, non-null reply opens the add-truck screen filled with the truck's
     * plates, type, length, photos, licence, driver, version, id, position and audit fields.
     */
    public void onEventMainThread(V3_TruckDetailEvent e) {
        if (e.getTag().equals("V3_ListenOrderActivity")) {
            if (e.isSuccess()) {
                V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse = e.getV3_TruckInfoDetailResponse();
                if (v3_TruckInfoDetailResponse != null) {
                    Logger.i("TTT", "v3_TruckInfoDetailResponse.getResult().toString():" + v3_TruckInfoDetailResponse.getResult().toString());
                    Logger.i("TTT", "e.getTruckid():" + e.getTruckid());
                    V3_TruckInfoDetailResponse.Result result = v3_TruckInfoDetailResponse.getResult();
                    startActivityWithData(V3_AddTruckActivity.class,
                            new V3_TruckDetailInfoExtra(result.getPlateNo1(), result.getPlateNo2(),
                                    result.getPlateNo3(), result.getPlateColor(), result.getTruckAge(), result.getTruckTypeId(),
                                    result.getTruckLengthId(), result.getTruckPhotoUrl(), result.getTruckPhotoKey(),
                                    result.getDrivingLicensePhotoUrl(), result.getDrivingLicensePhotoKey(),
                                    result.getDriverName(), result.getDriverMobile(), result.getVersion(), e.getTruckid(),
                                    e.getPositon(), e.getAuditStatus(), result.getAuditRemark()));
                }
            } else {
                Toaster.showShortToast(e.getMsg());
            }
        }
    }

    /**
     * Puts the city picker in departure mode, anchored on llTop.
     */
    @OnClick(R.id.tv_select_depart_city)
    public void onClickSetDepartBySelf() {
        isAreaSelected = "0";
        showCitySelectPopWindow(llTop, false, true, true);
    }

    /**
     * Confirm closes the popup and builds the update. The departure id is always sent. Each
     * business line sends its city id when its box is checked and "" otherwise, and its Selected
     * flag is rewritten to match. The custom id is sent when cb5 is checked; when it is not, the
     * local custom name and id are also cleared. The settings version goes with the request.
     */
    View.OnClickListener popClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_confirm) {
                pop.dismiss();
                V3_UpdateListenOrderSettingParams params = new V3_UpdateListenOrderSettingParams();
                params.getParameter().setDepartAddressCityId(CMemoryData.getListenReponse().getResult().getDepartAddressCityId());
                if (cb1.isChecked()) {
                    params.getParameter().setBusinessLine1CityId(CMemoryData.getListenReponse().getResult().getBusinessLine1CityId());
                    CMemoryData.getListenReponse().getResult().setBusinessLine1Selected("1");
                } else {
                    params.getParameter().setBusinessLine1CityId("");
                    CMemoryData.getListenReponse().getResult().setBusinessLine1Selected("0");
                }
                if (cb2.isChecked()) {
                    params.getParameter().setBusinessLine2CityId(CMemoryData.getListenReponse().getResult().getBusinessLine2CityId());
                    CMemoryData.getListenReponse().getResult().setBusinessLine2Selected("1");
                } else {
                    params.getParameter().setBusinessLine2CityId("");
                    CMemoryData.getListenReponse().getResult().setBusinessLine2Selected("0");
                }
                if (cb3.isChecked()) {
                    params.getParameter().setBusinessLine3CityId(CMemoryData.getListenReponse().getResult().getBusinessLine3CityId());
                    CMemoryData.getListenReponse().getResult().setBusinessLine3Selected("1");
                } else {
                    params.getParameter().setBusinessLine3CityId("");
                    CMemoryData.getListenReponse().getResult().setBusinessLine3Selected("0");

                }
                if (cb4.isChecked()) {
                    params.getParameter().setBusinessLine4CityId(CMemoryData.getListenReponse().getResult().getBusinessLine4CityId());
                    CMemoryData.getListenReponse().getResult().setBusinessLine4Selected("1");
                } else {
                    params.getParameter().setBusinessLine4CityId("");
                    CMemoryData.getListenReponse().getResult().setBusinessLine4Selected("0");
                }
                if (cb55.isChecked()) {
                    params.getParameter().setBusinessLine5CityId(CMemoryData.getListenReponse().getResult().getBusinessLine5CityId());
                    CMemoryData.getListenReponse().getResult().setBusinessLine5Selected("1");
                } else {
                    params.getParameter().setBusinessLine5CityId("");
                    CMemoryData.getListenReponse().getResult().setBusinessLine5Selected("0");
                }
                if (cb66.isChecked()) {
                    params.getParameter().setBusinessLine6CityId(CMemoryData.getListenReponse().getResult().getBusinessLine6CityId());
                    CMemoryData.getListenReponse().getResult().setBusinessLine6Selected("1");
                } else {
                    params.getParameter().setBusinessLine6CityId("");
                    CMemoryData.getListenReponse().getResult().setBusinessLine6Selected("0");
                }
                if (cb77.isChecked()) {
                    params.getParameter().setBusinessLine7CityId(CMemoryData.getListenReponse().getResult().getBusinessLine7CityId());
                    CMemoryData.getListenReponse().getResult().setBusinessLine7Selected("1");
                } else {
                    params.getParameter().setBusinessLine7CityId("");
                    CMemoryData.getListenReponse().getResult().setBusinessLine7Selected("0");
                }
                if (cb88.isChecked()) {
                    params.getParameter().setBusinessLine8CityId(CMemoryData.getListenReponse().getResult().getBusinessLine8CityId());
                    CMemoryData.getListenReponse().getResult().setBusinessLine8Selected("1");
                } else {
                    params.getParameter().setBusinessLine8CityId("");
                    CMemoryData.getListenReponse().getResult().setBusinessLine8Selected("0");
                }
                if(cb5.isChecked()){
                    params.getParameter().setSelfDefinitionCityId(CMemoryData.getListenReponse().getResult().getSelfDefinitionCityId());
                }else {
                    params.getParameter().setSelfDefinitionCityId("");
                    CMemoryData.getListenReponse().getResult().setSelfDefinition("");
                    CMemoryData.getListenReponse().getResult().setSelfDefinitionCityId("");
                }
                params.getParameter().setVersion(CMemoryData.getListenReponse().getResult().getVersion());
                v3_Listen_OrderLogic.sendUpdateListenOrderSetting(params);
            } else if (v.getId() == R.id.fl_dingwei) {
                // The locate area arms a popup-bound fix, so onReceiveLocation writes to tv_start
                // instead of tvDepart.
                isLocation=true;
                isdingwei=true;
                mLocationClient.start();
            } else if (v.getId() == R.id.tv_start) {
                // The start label and rl5 open the same city picker; the mode tells
                // AreaSelectedEvent which field to fill.
                isAreaSelected = "0";
                showCitySelectPopWindow(llTop, false, true, true);
            } else if (v.getId() == R.id.rl5) {
                isAreaSelected = "5";
                showCitySelectPopWindow(llTop, false, true, true);
            } else if (v.getId() == R.id.ll1) {
                if (cb1.isChecked()) {
                    cb1.setChecked(false);
                } else {
                    cb1.setChecked(true);
                }
            } else if (v.getId() == R.id.ll2) {
                if (cb2.isChecked()) {
                    cb2.setChecked(false);
                } else {
                    cb2.setChecked(true);
                }
            } else if (v.getId() == R.id.ll3) {
                if (cb3.isChecked()) {
                    cb3.setChecked(false);
                } else {
                    cb3.setChecked(true);
                }
            } else if (v.getId() == R.id.ll4) {
                if (cb4.isChecked()) {
                    cb4.setChecked(false);
                } else {
                    cb4.setChecked(true);
                }
            } else if (v.getId() == R.id.ll55) {
                if (cb55.isChecked()) {
                    cb55.setChecked(false);
                } else {
                    cb55.setChecked(true);
                }
            } else if (v.getId() == R.id.ll66) {
                if (cb66.isChecked()) {
                    cb66.setChecked(false);
                } else {
                    cb66.setChecked(true);
                }
            } else if (v.getId() == R.id.ll77) {
                if (cb77.isChecked()) {
                    cb77.setChecked(false);
                } else {
                    cb77.setChecked(true);
                }
            } else if (v.getId() == R.id.ll88) {
                if (cb88.isChecked()) {
                    cb88.setChecked(false);
                } else {
                    cb88.setChecked(true);
                }
            }
        }
    };


    /**
     * Retries loading the settings before the base class handles the reload.
     */
    @Override
    public void onReloadClicked() {
        if (v3_Listen_OrderLogic != null) {
            v3_Listen_OrderLogic.sendgetListenOrderSetting();
        }
        super.onReloadClicked();
    }
    /**
     * Created once in initData and used to start and stop FloatViewService.
     */
    private Intent floatService;
    /**
     * Reads and writes the floating-view "isChecked" flag.
     */
    private SharedPreferencesUtils sp;
    /**
     * Stops a location lookup that is still running, so no fix arrives after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
