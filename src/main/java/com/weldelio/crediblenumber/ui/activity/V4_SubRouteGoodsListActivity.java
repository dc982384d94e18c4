/*
 * Shows the goods orders for one subscribed line, given by the lineId and title intent extras, in
 * a swipe-to-refresh list with paging. Refresh and load-more both call V4_SubscribeRouteLogic. The
 * results come back as V4_GetSubLineOrdersListEvent, which replaces or appends adapter rows and
 * switches between the list and the empty-state layout. Adapter button clicks store the chosen row
 * in clickData, which later event handlers read for call assessment, call-status marking and the
 * bidding screen. The bidding screen is reached only after the identity-status and first-truck
 * event handlers succeed.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.sollalor.photopicker.ToasterManager;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.logic.CallPhoneLogic;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.model.event.AddCallAssessEvent;
import com.weldelio.common.model.event.CallPhoneSubInfoEvent;
import com.weldelio.common.model.event.IsRedBagEvent;
import com.weldelio.common.model.event.SetDialDetailEvent;
import com.weldelio.common.model.event.V3_GetUserInfoEvent;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_AroundGoodsListAdapter;
import com.weldelio.crediblenumber.logic.V4_SubscribeRouteLogic;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.model.event.V4_GetSubLineOrdersListEvent;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;

import java.util.ArrayList;

/**
 * 订阅详情页面
 */
public class V4_SubRouteGoodsListActivity extends AutoOptionsSlidingActivity implements V3_AroundGoodsListAdapter.onItemBtnClickListener{

    /**
     * These four fields are filled by V4_SubRouteGoodsListActivity$$ViewInjector from the ids of
     * the layout returned by getLayoutResId.
     */
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;

    @InjectView(R.id.lv_content)
    LoadMoreListView lvContent;
    @InjectView(R.id.ll_no_subscribe_route)
    LinearLayout llNoSubscribeRoute;
    @InjectView(R.id.rl_subscribe_route)
    RelativeLayout rlSubscribeRoute;

    /**
     * Set in initTitleBar and dereferenced in initViews, so initTitleBar has to run first.
     */
    private TitleBar titleBar;
    private V3_AroundGoodsListAdapter mAdapter;
    private RefreshAndLoadMoreHandler mRlmHandler;
    /**
     * Holds the runtime class name. Every request made here passes it, and the tagged event
     * handlers compare against it so that replies meant for other screens are ignored.
     */
    private String TAG = V4_SubRouteGoodsListActivity.this.getClass().getName();
    /**
     * The last page requested. Load-more increments it before asking, a failed load-more
     * decrements it, and a successful refresh resets it to 1.
     */
    private int mPage = 1;
    private  String lineId;
    private  String title;
    private V4_SubscribeRouteLogic mSubscribeRouteLogic;

    private CallPhoneLogic cLogic;
    private ToasterManager toaster;
    /**
     * 刷新分页之后返回的查询时间，用于加载更多时需要把时间传到获取加载更多的接口上
     */
    private String mQueryTime = "";

    private LoginStatusLogic loginStatusLogic;/*处理登陆状态逻辑*/
    /**
     * The row whose bid or call button was last tapped; jumpPage and the call-related handlers
     * read it.
     */
    private V3_AroundGoodsListData clickData;/*记录点击数据*/


    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        titleBar =getTitleBar().setMode(TitleBar.Mode.BACK_TITLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_sub_route_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // lineId is sent with every list request; title is shown in the title bar by initViews.
        lineId=getIntent().getStringExtra("lineId");
        title=getIntent().getStringExtra("title");
        loginStatusLogic = new LoginStatusLogic(this,this);
        mSubscribeRouteLogic = new V4_SubscribeRouteLogic(this.mActivity);
        cLogic=new CallPhoneLogic(mActivity);
        toaster =new ToasterManager(mActivity);
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleBar.setTitle(title);
        // The activity passes itself as the row-button listener, so adapter clicks land in
        // onBiddingClick, onCallClick, onOrderInfoClick and onAdvClick.
        mAdapter = new V3_AroundGoodsListAdapter(mActivity, R.layout.v3_item_around_goods_list2,this);
        lvContent.setAdapter(mAdapter);
        // The handler connects the swipe layout and the list end to mOnRefreshAndLoadMoreListener
        // and reports loading state back to both.
        mRlmHandler = new RefreshAndLoadMoreHandler(srlContent, lvContent);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The first load is a refresh, so the screen starts on page 1 with no query time.
        doRefreshList();

    }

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


    /**
     * 刷新
     */
    public void doRefreshList() {
            // Always asks for page 1 with an empty query time. mPage and mQueryTime stay unchanged
            // until a successful refresh reply arrives.
            mSubscribeRouteLogic.getSubLineOrdrsList(1, "",lineId, true, TAG);
    }

    /**
     * 加载
     */
    private void doLoadMore() {
            // Example: after a refresh mPage is 1, so the first load-more requests page 2 with the
            // refresh's query time. If that fails, the handler drops mPage back to 1, and the next
            // attempt asks for page 2 again.
            mPage++;
            mSubscribeRouteLogic.getSubLineOrdrsList(mPage, mQueryTime, lineId, false, TAG);
    }

    public void onEventMainThread(V4_GetSubLineOrdersListEvent e) {
        // Only replies carrying this screen's TAG are handled.
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                mRlmHandler.setRefreshing(false);
                ArrayList<V3_AroundGoodsListData> data = e.getStationOrderLineLists();

                if (ListUtils.isEmpty(data)) {
                    // An empty refresh clears the adapter and shows the empty-state layout;
                    // tapping that layout triggers another refresh.
                    if (e.isRefresh()) {
                        data = new ArrayList<V3_AroundGoodsListData>();
                        mAdapter.rawUpdate(data);
                        rlSubscribeRoute.setVisibility(View.GONE);
                        llNoSubscribeRoute.setVisibility(View.VISIBLE);
                    } else {
                        // A load-more that returns nothing ends with onLoadFinish(false), unlike
                        // the true passed after rows arrive.
                        mRlmHandler.onLoadFinish(false);
                    }
                    mRlmHandler.getLmlv().setShowIsNoData(false);
                } else {
                    if (e.isRefresh()) {
                        rlSubscribeRoute.setVisibility(View.VISIBLE);
                        llNoSubscribeRoute.setVisibility(View.GONE);
                        // The query time is taken only from refresh replies, so every later page
                        // uses the time of the latest refresh.
                        mQueryTime = e.getQueryTime();
                        mPage = 1;
                        mAdapter.rawUpdate(data);
                    } else {
                        mAdapter.appendData(data);
                    }

                    mRlmHandler.onLoadFinish(true);
                }
            } else {
                mRlmHandler.setRefreshing(false);
                // Only a failed load-more rolls the page back; a failed refresh never advanced it.
                if (!e.isRefresh()) {
                    mPage--;
                }
                mRlmHandler.onLoadFailed();
                toaster.showToast(e.getMsg());
            }
        }
    }

    @OnClick(R.id.ll_no_subscribe_route)
    public void onClickLLNoSubscribeRoute() {
            doRefreshList();
    }
    @Override
    public void onBiddingClick(V3_AroundGoodsListData data) {
        // The row is kept for jumpPage, which is reached only after the identity-status and
        // first-truck handlers succeed.
        clickData=data;

        Logger.i("oye", "点击竞价");

            new MainLogic(mActivity).doUserCommandHome( TAG);

    }

    @Override
    public void onCallClick(V3_AroundGoodsListData data) {
        // Nothing happens unless the login check passes and a row was supplied.
        boolean isLogin = loginStatusLogic.doLoginUserStatus();
        if(isLogin){
            if(data!=null){
                clickData=data;
                Logger.i("oye", "boda le dianhua ");
                // Passing TAG routes the dial-related replies back to the handlers in this
                // activity.
                CommonUtils.showCallPhoneConfirmDialog222(this,data.getOwnerName(),data.getOwnerMobile(), data.getOrderId(),TAG,"1");
            }
        }
    }

    @Override
    public void onOrderInfoClick(String strOrderId) {
        // Blank order ids open nothing.
        if(!StringUtils.isBlank(strOrderId)){
            startActivityWithData(V3_OrderInfo_CN_Activity.class, new InfoExtra(strOrderId));
        }
    }

    @Override
    public void onAdvClick(String url) {

    }
    /**
     * This handler has no tag check. Every outcome refreshes the list, except a successful payment
     * with a deposit, which closes the screen.
     */
    public void onEventMainThread(V3_BiddingOrderEvent event) {
        if (event != null) {
            if (event.isBddingSuccess()) {
                if (event.isHasDeposit()) {
                    if (event.isPaySuccess()) {
                        //竞价成功，关闭抢单页面
                        finish();
                    } else {
                        //支付失败，刷新列表
                        doRefreshList();
                    }

                } else {
                    //竞价成功，刷新列表
                    doRefreshList();
                }
            } else {
                //竞价失败，刷新列表
                doRefreshList();
            }
        }
    }

    public void onEventMainThread(SetDialDetailEvent event) {
        if (event != null && event.getTag().equals(TAG)) {
            // Marks the last tapped row as called and redraws the list to show it.
            clickData.setIsCall("1");
            mAdapter.notifyDataSetChanged();
        }
    }
    public void onEventMainThread(V3_GetUserInfoEvent event) {
        if (event != null && event.getTag().equals(TAG)) {
            String status = event.getStatus();
            // Only statuses 1, 2, 3 and 6 lead to an action; any other value does nothing.
            if (status.equals("1")) {
                //未认证
                loginStatusLogic.showDialogApproveV5("1");
            } else if (status.equals("2")) {
                //认证中
                loginStatusLogic.showView("您的实名认证信息还在认证中，无法进行此操作，请耐心等待认证结果！");
            } else if (status.equals("6")) {
                //认证失败
                loginStatusLogic.showDialogApproveV5("6");
            } else if (status.equals("3")) {//认证成功
                Logger.i("oye", "智能找货页面，请求是否有第一辆车！");
                // The reply to this request, tagged with TAG, arrives as V3_IsFirstTrcukEvent
                // below.
                new V3_IsFirstTruckDriverLogic(this).doIsFirstTruck(TAG);
            }
        }
    }
    public void onEventMainThread(V3_IsFirstTrcukEvent e) {
        if (e.getTag().equals(TAG)) {
            // On success the bidding screen opens for clickData. For E_TRUCK_8 the dialog receives
            // the tag string that the V3_TruckDetailEvent handler filters on.
            if (e.getErrcode().equals(CConstants.ErrorCode.SUCCESS)) {
                //车辆-第一辆车
                jumpPage(clickData);
            } else if (e.getErrcode().equals("E_TRUCK_6")) {
                //未申请过车辆，弹出申请车辆对话框
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_6", "", "");
            } else if (e.getErrcode().equals("E_TRUCK_7")) {

            } else if (e.getErrcode().equals("E_TRUCK_8")) {
                //车辆审核不通过，弹出认证不通过的车辆信息
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_8", e.getDriverTruckId(), "V3_AutoSearchGoodsActivity");
            }
        }
    }

    private void jumpPage(V3_AroundGoodsListData data) {
        Intent intent = new Intent(this, V3_BiddingOrVieActivty.class);
        intent.putExtra("truckTypeId", data.getTruckTypeId());
        intent.putExtra("truckLengthId", data.getTruckLengthId());
        intent.putExtra("version", data.getVersion());
        intent.putExtra("orderId", data.getOrderId());
        // Opened for a result with request code 10000, carrying the truck type, length, version
        // and order id of the chosen row.
        startActivityForResult(intent,10000);
    }
    public void onEventMainThread(V3_TruckDetailEvent e) {
        // Matches the tag given to the E_TRUCK_8 dialog, not TAG, so this handler responds to
        // truck-detail requests made from that dialog.
        if (e.getTag().equals("V3_AutoSearchGoodsActivity")) {
            if (e.isSuccess()) {
                V3_TruckInfoDetailResponse  v3_TruckInfoDetailResponse=e.getV3_TruckInfoDetailResponse();

                if (v3_TruckInfoDetailResponse != null) {
                    Logger.i("TTT", "v3_TruckInfoDetailResponse.getResult().toString():" + v3_TruckInfoDetailResponse.getResult().toString());
                    Logger.i("TTT", "e.getTruckid():" + e.getTruckid());
                    V3_TruckInfoDetailResponse.Result result = v3_TruckInfoDetailResponse.getResult();
                    // The extra mixes fields from the response result with the truck id, position
                    // and audit status carried on the event itself.
                    startActivityWithData(V3_AddTruckActivity.class, new V3_TruckDetailInfoExtra(result.getPlateNo1()
                            , result.getPlateNo2()
                            , result.getPlateNo3()
                            , result.getPlateColor()
                            , result.getTruckAge()
                            , result.getTruckTypeId()
                            , result.getTruckLengthId()
                            , result.getTruckPhotoUrl()
                            , result.getTruckPhotoKey()
                            , result.getDrivingLicensePhotoUrl()
                            , result.getDrivingLicensePhotoKey()
                            , result.getDriverName()
                            , result.getDriverMobile()
                            , result.getVersion()
                            , e.getTruckid()
                            , e.getPositon()
                            , e.getAuditStatus()
                            , result.getAuditRemark()));
                }
            } else {
                Toaster.showShortToast(e.getMsg());
            }
        }
    }
    public void onEventMainThread(CallPhoneSubInfoEvent e) {
        // Acts only on a successful, tagged reply that has call info, and only when a row was
        // tapped.
        if (e != null && e.getTag().equals(TAG) && e.isSuccess()) {
            if (e.getCallPhoneSubInfo() != null) {
                if (clickData != null) {
                    // The submit button is disabled while the assessment request runs and is
                    // enabled again only if that request fails.
                    cLogic.setBtnEnabled(false);
                    Logger.i("===getCallPhoneSubInfo===", e.getCallPhoneSubInfo().getTalkTime() + "｜" + e.getCallPhoneSubInfo().getSelectAssess() + "|" + e.getCallPhoneSubInfo().getTextAssess());

                    // A separate CallPhoneLogic instance sends the assessment, tagged TAG, and the
                    // reply arrives as AddCallAssessEvent.
                    new CallPhoneLogic(this).requestAddCallAssess(clickData.getOwnerMobile(), e.getCallPhoneSubInfo().getTalkTime(),
                            e.getCallPhoneSubInfo().getSelectAssess(), e.getCallPhoneSubInfo().getTextAssess(),
                            clickData.getOrderId(), TAG);
                }
            }
        }
    }

    public void onEventMainThread(AddCallAssessEvent e) {
        if (e != null && e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                // After success the popup is closed, and a red-bag page opens only when the reply
                // says one exists.
                cLogic.closePop();
                Toaster.showShortToast("提交成功");

                if (e.getIsExistRedBag()) {
                    Intent t = new Intent(this, V4_RedBagWebViewActivity.class);
                    t.putExtra("RedBag", e.getResult());
                    // The red-bag activity is started in a new task.
                    t.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(t);
                }
            } else {
                cLogic.setBtnEnabled(true);
                Toaster.showShortToast(e.getMsg());
            }

        }
    }
    public void onEventMainThread(IsRedBagEvent e) {
        if (e != null && e.getTag().equals(TAG) && e.isSuccess()) {
            if (e.getIsRedBag()) {//触发红包
                // When a red bag is triggered, the call presentation is shown with the reported
                // talk time, tagged TAG.
                cLogic.showCallPhonePresentation(e.getTalkTime(), TAG);
            }
        }
    }

}
