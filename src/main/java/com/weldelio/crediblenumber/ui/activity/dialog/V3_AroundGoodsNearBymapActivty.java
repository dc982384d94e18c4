/*
 * Shows a list of nearby cargo orders, either fetched page by page from the server or, when the
 * launching extra marks the data as cached, shown from the list passed in without any fetching.
 * refreshData and loadMoreData set the page number and send a request; the
 * V3_AroundGoodsNearByMapEvent handler then fills or appends rows, records the query time, or
 * rolls the page back on failure. Row taps open order details, and the call button opens a dial
 * dialog after a login check. The bidding button stores the row and calls MainLogic with TAG;
 * replies tagged with TAG pass through user-status and first-truck checks before jumpPage opens
 * the bidding screen, whose outcome later refreshes or closes this list.
 */
package com.weldelio.crediblenumber.ui.activity.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.listener.base.AdaptetDebouceClickListener;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.model.event.SetDialDetailEvent;
import com.weldelio.common.model.event.V3_FinishNearbyListEvent;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_AroundGoodsNearByMapAdapter;
import com.weldelio.crediblenumber.logic.V3_AroundGoodsNearBymapLogic;
import com.weldelio.crediblenumber.model.V3_GetNearbyMapList;
import com.weldelio.crediblenumber.model.event.V3_AroundGoodsNearByMapEvent;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.model.extra.V3_AroundGoodsNearByMaplExtra;
import com.weldelio.crediblenumber.ui.activity.V3_AddTruckActivity;
import com.weldelio.crediblenumber.ui.activity.V3_BiddingOrVieActivty;
import com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CN_Activity;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;

import java.util.ArrayList;

/**
 * 附近货源列表界面 V3_AroundGoodsNearBymapActivty
 */
public class V3_AroundGoodsNearBymapActivty extends BaseActivity implements V3_AroundGoodsNearByMapAdapter.onItemBtnClickListener {
    /**
     * The class name, passed with outgoing requests and dialogs so the handlers below can pick out
     * replies meant for this screen.
     */
    private String TAG = getClass().getName();


    @InjectView(R.id.tv_title)
    TextView tv_title;  //  顶部标题

    @InjectView(R.id.lv_content)
    LoadMoreListView lvResult;
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout mRefreshLayout;

    private V3_AroundGoodsNearByMapAdapter mAdapter; //  更多符合条件的货源 列表适配器
    private V3_AroundGoodsNearBymapLogic mLogic;
    private RefreshAndLoadMoreHandler mRlmHandler;
    /**
     * Used only to build the title text.
     */
    private String count;
    private int mPage = 1;//页码
    /**
     * Starts empty, is replaced by the server's query time on each refresh reply, and is sent with
     * every later page request.
     */
    private String QueryTime="";//查询时间
    private String longitude;
    private String latitude;
    private String cityId;
    private String cityName;
    private String truckTypeId;
    private String truckLengthId;
    private String truckTypeName;
    private String truckLengthName;
    private ArrayList<String>  destinationCityIds;
    private String baiduMapLevel;
    /**
     * When true the rows come from getNearbyMapList in the extra, and the refresh and load-more
     * listener never sends a request.
     */
    private boolean isloacl;//是否缓存
    private ArrayList<V3_GetNearbyMapList> getNearbyMapList;
    private LoginStatusLogic loginStatusLogic;
    /**
     * Row whose call was last started; it is marked as called when a SetDialDetailEvent tagged
     * with TAG arrives.
     */
    private V3_GetNearbyMapList itemData;

    @Override
    public int getLayoutResId() {
       return  R.layout.v3_activity_aroundgoodsnearbymap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      setUseCustomAnim(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        loginStatusLogic = new LoginStatusLogic(this, this);

          // If the extra is missing, every query field stays null and isloacl stays false, so
          // refreshData still sends a request with null parameters.
          V3_AroundGoodsNearByMaplExtra maplExtra = getIntentExtra(V3_AroundGoodsNearByMaplExtra.getExtraName());
           if(maplExtra != null){
              count = maplExtra.getCount();
               longitude = maplExtra.getLongitude();//    经度   否
               latitude = maplExtra.getLatitude();//    维度   否
               cityId = maplExtra.getCityId();//当前城市id
               cityName = maplExtra.getCityName();//当前城市name
               truckTypeId = maplExtra.getTruckTypeId();      //车辆类型  逗号隔开 否
               truckLengthId = maplExtra.getTruckLengthId();    //车辆长度  逗号隔开 否
               destinationCityIds = maplExtra.getDestinationCityIds();    //目的地城市  List 否
               baiduMapLevel = maplExtra.getBaiduMapLevel();//地图级别
               isloacl= maplExtra.isloacl();
               getNearbyMapList= maplExtra.getGetNearbyMapList();
           }


        mLogic = new V3_AroundGoodsNearBymapLogic(this);
        mAdapter = new V3_AroundGoodsNearByMapAdapter(this, R.layout.v4_item_aroundgoods_nearbymap_list,this);
        // For example, count "12" gives "<cityName> (共12单)"; with a blank count the title is left
        // unchanged.
        if (!StringUtils.isBlank(count)){
            tv_title.setText(cityName + " (共" + count + "单)");
        }
        mRlmHandler = new RefreshAndLoadMoreHandler(mRefreshLayout, lvResult);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
        // In cached mode the adapter is filled once and load-more is marked finished; a null
        // cached list leaves the list empty.
        if (!isloacl){
            refreshData();
        }else {
            if (getNearbyMapList !=null){
                mAdapter.rawUpdate(getNearbyMapList);
                mRlmHandler.onLoadFinish(true);// true表示已经拉取到所有数据，没有更多数据
                mRlmHandler.getLmlv().setShowIsNoData(false);// 不显示没有更多数据
            }

        }
      }

    @Override
    protected void initViews() {
        lvResult.setAdapter(mAdapter);//    设置适配器
        lvResult.setOnItemClickListener(itemClickListener);

    }

    /**
     * 上拉加载更多时调用
     */
    public void loadMoreData(){
        // The page is raised before the request; the failure branch of the reply handler lowers it
        // again.
        mPage++;
        mLogic.requestAroundgoodsNearByMap(longitude,latitude,cityId,truckTypeId,truckLengthId,destinationCityIds,baiduMapLevel,mPage+"",QueryTime);
    }

    /**
     * 下拉刷新时调用
     */
    public void refreshData(){
        // Restarts at page 1 but still sends the current QueryTime, which the reply then replaces.
        mPage = 1;
        mLogic.requestAroundgoodsNearByMap(longitude,latitude,cityId,truckTypeId,truckLengthId,destinationCityIds,baiduMapLevel,mPage+"",QueryTime);
    }

    /**
     * Handles replies to both refresh and load-more requests; e.isRefresh tells which one this
     * reply answers.
     */
    public void onEventMainThread(V3_AroundGoodsNearByMapEvent e){
        if (e.isSuccess()){
            mRlmHandler.setRefreshing(false);
            ArrayList<V3_GetNearbyMapList> serviceList = e.getGetNearbyMapList();
            // An empty refresh clears the rows and stores the new query time; an empty load-more
            // page only calls onLoadFinish(false) and keeps the rows.
            if (ListUtils.isEmpty(serviceList)){
                if (e.isRefresh()){
                    QueryTime=e.getQueryTime();
                    serviceList = new ArrayList<V3_GetNearbyMapList>();
                    mAdapter.rawUpdate(serviceList);
                    mRlmHandler.onLoadFinish(true);// true表示已经拉取到所有数据，没有更多数据
                    mRlmHandler.getLmlv().setShowIsNoData(false);// 不显示没有更多数据
                }else{
                    mRlmHandler.onLoadFinish(false);
                }
            }else{
                // A non-empty refresh resets the load-more footer and replaces all rows, while a
                // load-more page is appended after the existing ones.
                if (e.isRefresh()){
                    mRlmHandler.getLmlv().resetLoadMore();
                    mPage = 1;
                    QueryTime=e.getQueryTime();
                    mAdapter.rawUpdate(serviceList);
                }else{
                    mAdapter.appendData(serviceList);
                }
                mRlmHandler.onLoadFinish(true);// true表示已经拉取到所有数据，没有更多数据
                mRlmHandler.getLmlv().setShowIsNoData(false);// 不显示没有更多数据
            }
        }else{
            // On failure the spinner stops, the load is marked failed and the server message is
            // shown; a failed load-more rolls the page number back.
            if (mPage > 1){
                mPage--;
            }
            mRlmHandler.setRefreshing(false);
            mRlmHandler.onLoadFailed();
            Toaster.showLongToast(e.getMsg());
        }
    }

    @OnClick(R.id.iv_close)
    public void onClickX(){
        finish();
    }


    /**
     * The top icon closes the screen in the same way as the close icon.
     */
    @OnClick(R.id.iv_top)
    public void onClickTop(){
        finish();
    }
    /**
     * In cached mode a pull only stops the spinner and load-more reports finished, so no request
     * is sent.
     */
    private RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener = new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
        @Override
        public void onRefresh() {
            if (!isloacl){
                refreshData();
            }else{
                mRlmHandler.setRefreshing(false);
            }


        }

        @Override
        public void onLoadMore() {
            if (!isloacl) {
                loadMoreData();
            }else {
                mRlmHandler.onLoadFinish(true);
            }
        }
    };

    public AdaptetDebouceClickListener itemClickListener = new AdaptetDebouceClickListener() {
        @Override
        public void performClick(View v, int position) {
            // A null item ignores the tap; otherwise the row's order id is passed to the
            // order-info screen.
            if (mAdapter.getItem(position)!=null) {//如果该列表item不为空，则跳转
                //订单信息页
                InfoExtra bundle = new InfoExtra(mAdapter.getItem(position).getOrderId());
                startActivityWithData(V3_OrderInfo_CN_Activity.class,bundle);
            }
        }
    };


    /**
     * Closes only when the tag is exactly "finishAroundGoodsNearbyListActivity"; a null event or
     * an empty tag is ignored.
     */
    public void onEventMainThread(V3_FinishNearbyListEvent  event){
        if (event!=null&&!StringUtils.isEmpty(event.getTag())){
            if (event.getTag().equals("finishAroundGoodsNearbyListActivity")){
                finish();
            }

        }

    }

    /**
     * 竞价
     */
    @Override
    public void onBiddingClick(V3_GetNearbyMapList data) {
        // The row is kept in clickData so a later successful first-truck reply can pass it to
        // jumpPage.
        if (data != null){
            clickData = data;
            //首页处理 及 各种弹框
            new MainLogic(this).doUserCommandHome(TAG);
        }
    }
    private V3_GetNearbyMapList clickData;
    @Override
    public void onCallClick(V3_GetNearbyMapList data) {
        // The dial dialog opens only when doLoginUserStatus returns true and the row is not null;
        // the row is kept so the dial reply can mark it.
        boolean isLogin = loginStatusLogic.doLoginUserStatus();
        if (isLogin && data != null) {
            itemData = data;
            CommonUtils.showCallPhoneConfirmDialog222(this, data.getOwnerName(), data.getOwnerMobile(), data.getOrderId(),TAG,"1");
        }
    }
    public void onEventMainThread(SetDialDetailEvent event) {
        if (event != null && event.getTag().equals(TAG)) {
            // Sets the stored row's call flag to "1" and redraws the list so the row shows as
            // called.
            itemData.setIsCall("1");
            mAdapter.notifyDataSetChanged();
        }
    }
    public void onEventMainThread(V3_GetUserInfoEvent event) {
        if (event != null) {
            if (event.getTag().equals(TAG)) {
                // Status "1" or "6" opens the approval dialog with that same code, "2" shows the
                // pending message, "3" starts the first-truck check with TAG, and any other value
                // does nothing.
                String status = event.getStatus();
                if (status.equals("1")) {
                    loginStatusLogic.showDialogApproveV5("1");//    去实名认证
                } else if (status.equals("2")) {
                    loginStatusLogic.showView( "您的实名认证信息还在认证中，无法进行此操作，请耐心等待认证结果！");
                } else if (status.equals("6")) {  //    认证不成功
                    loginStatusLogic.showDialogApproveV5("6");//    去实名认证
                } else if (status.equals("3")) {
                    Logger.i("oye", "智能找货页面，请求是否有第一辆车！");
                    new V3_IsFirstTruckDriverLogic(this).doIsFirstTruck(TAG);
                }
            }
        }
    }

    /**
     * Sends the row's truck type, truck length, version and order id to the bidding screen,
     * started with request code 10000.
     */
    private void jumpPage(V3_GetNearbyMapList data) {
        Intent intent = new Intent(this, V3_BiddingOrVieActivty.class);
        intent.putExtra("truckTypeId",data.getTruckTypeId());//车辆类型
        intent.putExtra("truckLengthId",data.getTruckLengthId());//  车辆长度
        intent.putExtra("version",data.getVersion());//版本号
        intent.putExtra("orderId",data.getOrderId());
        startActivityForResult(intent, 10000);
    }
    /**
     * SUCCESS opens the bidding screen for clickData; E_TRUCK_6 and E_TRUCK_8 show truck dialogs,
     * and E_TRUCK_7 does nothing.
     */
    public void onEventMainThread(V3_IsFirstTrcukEvent e) {
        if (e.getTag().equals(TAG)) {
            if (e.getErrcode().equals(CConstants.ErrorCode.SUCCESS)) {
                //  跳转到竞价页面
                jumpPage(clickData);
            } else if (e.getErrcode().equals("E_TRUCK_6")) {  //  您的车辆未通过审核，暂不支持找货
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_6", "", "");
            } else if (e.getErrcode().equals("E_TRUCK_7")) {  //  车辆审核中，不做处理
            } else if (e.getErrcode().equals("E_TRUCK_8")) {  //  您有审核中的车辆，车辆信息不能修改
                // This dialog gets the tag "V3_AutoSearchGoodsActivity", which is the tag the
                // V3_TruckDetailEvent handler below listens for.
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_8", e.getDriverTruckId(), "V3_AutoSearchGoodsActivity");
            }
        }
    }

    /**
     * Matches the tag given to the E_TRUCK_8 dialog, not TAG, so it also takes truck-detail
     * replies raised under that tag elsewhere.
     */
    public void onEventMainThread(V3_TruckDetailEvent e) {
        if (e.getTag().equals("V3_AutoSearchGoodsActivity")) {
            if (e.isSuccess()) {
                V3_TruckInfoDetailResponse v3_TruckInfoDetailResponse= e.getV3_TruckInfoDetailResponse();
                // A null response does nothing; otherwise the add-truck screen opens prefilled
                // with every truck field plus the event's truck id, position and audit status.
                if (v3_TruckInfoDetailResponse!=null){
                    Logger.i("TTT","v3_TruckInfoDetailResponse.getResult().toString():"+v3_TruckInfoDetailResponse.getResult().toString());
                    Logger.i("TTT","e.getTruckid():"+e.getTruckid());
                    startActivityWithData(V3_AddTruckActivity.class, new V3_TruckDetailInfoExtra(v3_TruckInfoDetailResponse.getResult().getPlateNo1(), v3_TruckInfoDetailResponse.getResult().getPlateNo2(),
                            v3_TruckInfoDetailResponse.getResult().getPlateNo3(), v3_TruckInfoDetailResponse.getResult().getPlateColor(),
                            v3_TruckInfoDetailResponse.getResult().getTruckAge(), v3_TruckInfoDetailResponse.getResult().getTruckTypeId(),
                            v3_TruckInfoDetailResponse.getResult().getTruckLengthId(), v3_TruckInfoDetailResponse.getResult().getTruckPhotoUrl(),
                            v3_TruckInfoDetailResponse.getResult().getTruckPhotoKey(), v3_TruckInfoDetailResponse.getResult().getDrivingLicensePhotoUrl(),
                            v3_TruckInfoDetailResponse.getResult().getDrivingLicensePhotoKey(), v3_TruckInfoDetailResponse.getResult().getDriverName(),
                            v3_TruckInfoDetailResponse.getResult().getDriverMobile(), v3_TruckInfoDetailResponse.getResult().getVersion(), e.getTruckid(), e.getPositon(), e.getAuditStatus(), v3_TruckInfoDetailResponse.getResult().getAuditRemark()));

                }
            } else {
                // On failure only the server message is shown as a short toast.
                Toaster.showShortToast(e.getMsg());
            }
        }

    }
    /**
     * There is no tag check, so any bidding-order event reaches this screen.
     */
    public void onEventMainThread(V3_BiddingOrderEvent event){
        if (event!=null){
            if(event.isBddingSuccess()){
                // Only a successful bid with a deposit that was paid closes the list; an unpaid
                // deposit, a bid with no deposit and a failed bid all reload page 1.
                if (event.isHasDeposit()) { //有押金
                    if (event.isPaySuccess()) {
                        finish();
                    } else {
                        refreshData();
                    }
                } else {    //  无押金直接刷新
                    refreshData();
                }


            }else{

                refreshData();
            }



        }

    }
}
