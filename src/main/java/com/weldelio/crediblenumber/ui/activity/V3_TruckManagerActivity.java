/*
 * Shows the user's trucks in a paged, swipeable list and routes taps, add and delete actions
 * according to each truck's audit status string. initData creates the logic and adapter, initViews
 * wires the refresh/load-more handler, list listeners and swipe setup, and initRequests sends the
 * first refresh. Server replies arrive as onEventMainThread callbacks chosen by event type, and
 * several also filter on tag. mPage, total, page_ and REFRESHTIME are shared between refreshData,
 * loadMoreData and the list-reply handler, which also keeps ListTT in step with the adapter rows
 * that click handlers index into.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandlerV2;
import com.weldelio.common.logic.LoginStatusLogic;
import com.weldelio.common.logic.V3_IsFirstTruckDriverLogic;
import com.weldelio.common.model.event.V3_IsFirstTrcukEvent;
import com.weldelio.common.model.extra.V3_TruckDetailInfoExtra;
import com.weldelio.common.net.response.V3_TruckInfoDetailResponse;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.ui.widget.swipelistview.SwipeListView;
import com.weldelio.common.ui.widget.swipelistview.SwipeListViewListener;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_TruckManagerListAdapter;
import com.weldelio.crediblenumber.logic.TruckListInfoLogic;
import com.weldelio.crediblenumber.model.V3_TruckListInfo;
import com.weldelio.crediblenumber.model.event.V3_DeleteTruckEvent;
import com.weldelio.crediblenumber.model.event.V3_RefreshTruckListEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckDetailEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckGetListEvent;
import com.weldelio.crediblenumber.utils.V5_TruckDialog;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车队界面
 */
public class V3_TruckManagerActivity extends AutoTitleBarActivity implements V3_TruckManagerListAdapter.onDeleteInfoListener {

    @InjectView(R.id.listView)
    SwipeListView lvViolateResult;

    /**
     * The full class name; requests carry it so the event handlers can skip replies meant for
     * other screens.
     */
    private String                              tag        = getClass().getName();
    private TruckListInfoLogic mLogic;
    /**
     * Query time from the last successful list reply; emptied on refresh and sent with every page
     * request.
     */
    private String REFRESHTIME = "";

    /**
     * Mirrors the adapter's rows, so item clicks and the add button read trucks from it by list
     * position.
     */
    List<V3_TruckListInfo> ListTT = new ArrayList<>();
    private V3_TruckManagerListAdapter mAdapter;
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout mRefreshLayout;

    private RefreshAndLoadMoreHandlerV2 mRlmHandler;

    private int mPage  = 1;            // 启始页码
    /**
     * Stays -1 until a reply reports no trucks, which sets it to 0; onAddtruckClick uses -1 versus
     * 0 to choose which screen to open.
     */
    private int total = -1;//数据总条数
    /**
     * Set only when a refresh reply carries rows, from getPage(); loadMoreData stops once mPage
     * reaches it.
     */
    private int page_;//总页数
    /**
     * Positions of swiped-open rows, stored as strings, so clearAllClose can close them later.
     */
    private ArrayList<String> openList = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button callbacks can close it.
     */
    private AutoDialog deleteDialog;
    private LoginStatusLogic loginStatusLogic;
    @InjectView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    /**
     * 上拉加载、下拉刷新的监听
     */
    private RefreshAndLoadMoreHandlerV2.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener
            = new RefreshAndLoadMoreHandlerV2.OnRefreshAndLoadMoreListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };

    @OnClick(R.id.btn_addtruck)
    public void onAddtruckClick(){

        // With no rows, total picks the target: 0 opens the approve screen as a first truck, -1
        // opens the add screen, and any other value opens nothing.
        if (ListTT.size() == 0){
            if (total == 0){
               startActivityForResult(new Intent(V3_TruckManagerActivity.this, V5_ApproveTruckActivity.class).putExtra("isfirstTruck",true),1);
            }else if (total == -1){
                startActivityForResult(new Intent(V3_TruckManagerActivity.this, V3_AddTruckActivity.class),1);
            }
        }else if (ListTT.size() >0){
            // Only the first row's status counts: "3" blocks with a toast, "4" requests that
            // truck's details with this screen's tag (which the V3_TruckDetailEvent handler
            // filters on), "0" opens the approve screen, and blank or other values open the add
            // screen.
            if (!StringUtils.isBlank(ListTT.get(0).getAuditStatus())  && ListTT.get(0).getAuditStatus().equals("3")){
                Toaster.showShortToast("您提交的车辆信息还在认证中，暂时无法操作，请耐心等待");
            }else if (!StringUtils.isBlank(ListTT.get(0).getAuditStatus())  && ListTT.get(0).getAuditStatus().equals("4")){
                    Toaster.showShortToast("您提交的车辆信息认证失败，请您重新提交");
                new TruckListInfoLogic(this).sendRequestTruckInfoDetail(ListTT.get(0).getDriverTruckId(),0,tag,"4");
            }else if (!StringUtils.isBlank(ListTT.get(0).getAuditStatus())  && ListTT.get(0).getAuditStatus().equals("0")) {
                startActivityForResult(new Intent(this, V5_ApproveTruckActivity.class).putExtra("isfirstTruck",true),1);
            }else{
                startActivityForResult(new Intent(V3_TruckManagerActivity.this, V3_AddTruckActivity.class),1);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by every startActivityForResult here; only an OK result reloads
        // the list from page 1.
        if (resultCode == RESULT_OK && requestCode ==1) {
            Logger.i("TTT","回调 刷新");
               refreshData();
        }
    }

    /**
     * Item点击的监听
     */
    private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {
        // 点击item
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            V3_TruckListInfo item = null;
            // Positions beyond ListTT are ignored, and only the first row (position 0) opens the
            // approve screen; taps on other rows do nothing.
            if (ListTT != null && position < ListTT.size()) {
                item = ListTT.get(position);
                // 跳到车辆详情
                if (item != null) {
                    if (position == 0) {
                        startActivityWithData(V5_ApproveTruckActivity.class,
                                new V3_TruckDetailInfoExtra(item.getPlateNo1(), item.getPlateNo2(),
                                        item.getPlateNo3(), item.getPlateColor(), item.getTruckAge(), item.getTruckTypeId(),
                                        item.getTruckLengthId(), item.getTruckPhotoUrl(), item.getTruckPhotoKey(),
                                        item.getDrivingLicensePhotoUrl(), item.getDrivingLicensePhotoKey(),
                                        item.getDriverName(), item.getDriverMobile(), item.getVersion(),
                                        item.getDriverTruckId(),0,item.getAuditStatus(),""));
                    }
                }
            }
        }
    };

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Open swipe rows are closed first because the rows are about to be replaced; page 1 with
        // an empty query time asks for a fresh list.
        clearAllClose();
        mPage = 1;
        REFRESHTIME = "";
        mLogic.sendRequestGetTruckInfoQueryResultList(""+mPage,REFRESHTIME);
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData() {

        // Example: total 25 gives page_ 3, so after pages 1 to 3 have loaded, mPage equals 3 and a
        // further pull shows the last-page toast and ends loading without a request.
        if (mPage == page_) {
            Toaster.showLongToast("已经是最后一页了！");
            mRlmHandler.onLoadFinish(false);
            return;
        }
        // mPage is advanced before the reply arrives; a failed load-more reply steps it back.
        mPage++;
        Log.i("加载了", "" + mPage);
        mLogic.sendRequestGetTruckInfoQueryResultList(""+mPage,REFRESHTIME);
    }

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        // Driver accounts get the driver theme; all others get the shipper theme.
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setTitle("我的车队")
                .setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                .setRightText("空车求货");
    }

    @Override
    public void onDefaultRightClicked() {
        // The first-truck check is sent only when the login status check passes, and its result is
        // handled by the V3_IsFirstTrcukEvent handler; the base handler runs either way.
        if (loginStatusLogic.doLoginUserStatus()) {
            new V3_IsFirstTruckDriverLogic(this).doIsFirstTruck(tag);
        }
        super.onDefaultRightClicked();
    }

    public void onEventMainThread(V3_IsFirstTrcukEvent event) {
        // Only replies tagged by this screen are handled: SUCCESS opens the empty-for-goods
        // screen, E_TRUCK_6 and E_TRUCK_8 show the truck dialog (8 with the truck id and tag), and
        // E_TRUCK_7 or any other code does nothing.
        if (event.getTag().equals(tag)) {
            if (event.getErrcode().equals(CConstants.ErrorCode.SUCCESS)) {
                quickStartActivity(V3_EmptyForGoodsActivity.class, true);
            } else if (event.getErrcode().equals("E_TRUCK_6")) {
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_6", "", "");
            } else if (event.getErrcode().equals("E_TRUCK_7")) {
                // 不做处理
            } else if (event.getErrcode().equals("E_TRUCK_8")) {
                new V5_TruckDialog(this).showDialogTruckV5("E_TRUCK_8", event.getDriverTruckId(), tag);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_truckmanager;
    }

    @Override
    protected void initData() {
        super.initData();
        setShowContent(false);
        mLogic = new TruckListInfoLogic(this);
        loginStatusLogic = new LoginStatusLogic(this, this);
        // The activity is passed as the adapter's delete listener, so row delete actions arrive in
        // onDeleteInfoClick.
        mAdapter = new V3_TruckManagerListAdapter(this, R.layout.v3_item_truck_manager,this);

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The handler must exist before the list is configured; it calls back
        // mOnRefreshAndLoadMoreListener on pull-down and load-more.
        mRlmHandler = new RefreshAndLoadMoreHandlerV2(mRefreshLayout, lvViolateResult);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
        lvViolateResult.setOnItemClickListener(myOnItemClickListener);
        lvViolateResult.setAdapter(mAdapter);
        SwipeLvInit();

    }
    @Override
    protected void initRequests() {
        super.initRequests();
        // The first list request is sent after data and views are set up, so its reply finds
        // mAdapter and mRlmHandler ready.
        refreshData();
    }

    private int getPage() {
        // Assumes ten trucks per page: total 25 gives 2 + 1 = 3 pages, total 20 gives exactly 2,
        // and total 0 gives 0.
        int page = total % 10 == 0 ? total / 10 : total / 10 + 1;
        return page;
    }

    public void onEventMainThread(V3_RefreshTruckListEvent event) {
        refreshData();
    }

    public void onEventMainThread(V3_TruckDetailEvent event) {
        // The tag may be the simple class name or this screen's full-name tag. Position 0 opens
        // the approve screen and any other position opens the add screen, both prefilled with the
        // returned details and audit remark.
        if ((event.getTag().equals("V3_TruckManagerActivity") || event.getTag().equals(tag)) && event.isSuccess()) {
            V3_TruckInfoDetailResponse v3_truckInfoDetailResponse = event.getV3_TruckInfoDetailResponse();
            if (v3_truckInfoDetailResponse != null) {
                Logger.i("TTT","v3_TruckInfoDetailResponse.getResult().toString():"+v3_truckInfoDetailResponse.getResult().toString());
                Logger.i("TTT","e.getTruckid():"+event.getTruckid());
                V3_TruckInfoDetailResponse.Result result = v3_truckInfoDetailResponse.getResult();
                if (event.getPositon() == 0) {
                    startActivityWithData(V5_ApproveTruckActivity.class,
                            new V3_TruckDetailInfoExtra(result.getPlateNo1(), result.getPlateNo2(),
                                    result.getPlateNo3(), result.getPlateColor(), result.getTruckAge(), result.getTruckTypeId(),
                                    result.getTruckLengthId(), result.getTruckPhotoUrl(), result.getTruckPhotoKey(),
                                    result.getDrivingLicensePhotoUrl(), result.getDrivingLicensePhotoKey(),
                                    result.getDriverName(), result.getDriverMobile(), result.getVersion(),
                                    event.getTruckid(),event.getPositon(),event.getAuditStatus(),result.getAuditRemark()));
                } else {
                    startActivityWithData(V3_AddTruckActivity.class,
                            new V3_TruckDetailInfoExtra(result.getPlateNo1(), result.getPlateNo2(),
                                    result.getPlateNo3(), result.getPlateColor(), result.getTruckAge(), result.getTruckTypeId(),
                                    result.getTruckLengthId(), result.getTruckPhotoUrl(), result.getTruckPhotoKey(),
                                    result.getDrivingLicensePhotoUrl(), result.getDrivingLicensePhotoKey(),
                                    result.getDriverName(), result.getDriverMobile(), result.getVersion(),
                                    event.getTruckid(),event.getPositon(),event.getAuditStatus(),result.getAuditRemark()));
                }
            } else {
                // A successful event without a response body only shows its message.
                Toaster.showShortToast(event.getMsg());
            }
        }
    }

    public void onEventMainThread(V3_DeleteTruckEvent event) {
        //删除返回值
        if (event.isSuccess()) {
            // The list reloads only when the success reply carries a non-empty message id; a
            // success without one changes nothing.
            if (event.getMsgId() != null && !event.getMsgId().equals("")) {
                Logger.i("TTT","删除车辆后直接刷新数据");
                refreshData();
                Toaster.showShortToast("删除成功");

            }
        } else {
            Toaster.showShortToast(event.getMsg());
        }
    }

    /**
     * 服务返回的车辆信息列表
     *
     * @param event e
     */
    public void onEventMainThread(V3_TruckGetListEvent event) {
        if (event.isSuccess()) {
            // 停止刷新或加载动画
            mRlmHandler.setRefreshing(false);
            // A refresh reply replaces ListTT, so it is emptied even when no trucks come back.
            if (event.isRefresh()) {
                ListTT.clear();
            }
            // A null data list is treated like an empty one: total becomes 0, the empty-state
            // panel replaces the list, and the right title text is cleared.
            if (event.getData() == null) {
                total = 0;
                ll_nodata.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                getTitleBar().setTitle("我的车队")
                        .setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                        .setRightText("");
            } else if (event.getData().size() > 0) {
                ll_nodata.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                Logger.i("TTT","e.getData().size()拿到的数据size:"+event.getData().size());
                // A refresh reply replaces the adapter rows and recomputes total and page_, while
                // a load-more reply appends rows and keeps both as they are; both store the new
                // query time.
                if (event.isRefresh()) {
                    ListTT.addAll(event.getData());
                    REFRESHTIME=event.getQueryTime();
                    mAdapter.rawUpdate(event.getData());
                    total=event.getTotal();
                    page_ = getPage();
                } else {
                    REFRESHTIME=event.getQueryTime();
                    ListTT.addAll(event.getData());
                    mAdapter.appendData(event.getData());
                }
                mRlmHandler.onLoadFinish(true);
            } else {
                // Setting total to 0 makes the add button open the approve screen as a first
                // truck.
                total = 0;
                ll_nodata.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                getTitleBar().setTitle("我的车队")
                        .setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                        .setRightText("");
                mRlmHandler.onLoadFinish(false);
            }

        } else {
            // A failed refresh only stops the spinner; a failed load-more steps mPage back so the
            // next attempt requests the same page again.
            if (event.isRefresh()) {
                mRlmHandler.setRefreshing(false);
            } else {
                mPage--;
                mRlmHandler.onLoadFailed();
            }
            Toaster.showLongToast(event.getErrmsg());

        }
    }

    private void SwipeLvInit(){
        /**
         *  滑动相关
         */
        lvViolateResult.setChoiceMode(0);
        lvViolateResult.setSwipeListViewListener(swipeListener);
        lvViolateResult.setLongClickable(false);
        // The offset is the screen width minus 22 times the eight_dp dimension; for example, a
        // width of 1080 px and a dimension of 24 px give 1080 - 528 = 552 px.
        lvViolateResult.setOffsetLeft(CheckUtils.getScreenWidth(mActivity) -  getResources().getDimensionPixelOffset(ResourceUtils.getIdByName(mActivity,
                "dimen", "eight_dp")) * 11 * 2);
        lvViolateResult.setSwipeOpenOnLongPress(false);
        lvViolateResult.setFocusable(false);
        lvViolateResult.requestFocus();
    }

    @Override
    public void onReloadClicked() {
        // The list is re-requested from page 1 before the base reload handling runs.
        refreshData();
        super.onReloadClicked();
    }

    @Override
    public void onDeleteInfoClick(V3_TruckListInfo data) {
        // Blank fields become empty strings, so the equals checks and the delete request never get
        // null.
        if (data != null){
            final String AuditStatus;
            if (StringUtils.isBlank(data.getAuditStatus())){
                AuditStatus = "";
            }else{
                AuditStatus = data.getAuditStatus();
            }
            final String version;
            if (StringUtils.isBlank(data.getVersion())){
                version = "";
            }else{
                version = data.getVersion();
            }
            final String driverTruckId;
            if (StringUtils.isBlank(data.getDriverTruckId())){
                driverTruckId = "";
            }else{
                driverTruckId = data.getDriverTruckId();
            }

            // Statuses "2", "3" and "4" block deletion with a toast; any other status, including
            // blank, asks for confirmation.
            if (AuditStatus.equals("2")){//认证成功
                Toaster.showShortToast("车辆信息已认证，无法删除！");
            }else if (AuditStatus.equals("3")){//认证中
                Toaster.showShortToast("车辆信息审核中，无法删除！");
            }else if (AuditStatus.equals("4")){//认证失败
                Toaster.showShortToast("车辆需重新提交信息，无法删除！");
            }else{//未认证
                deleteDialog = CommonUtils.showBothConfirmDialog(this, null,
                        "删除车辆后，无法找回\n确认删除当前车辆吗？",
                        new AutoDialog.OnBothConfirmListener() {
                            @Override
                            public void onRightClick() {
                                // The delete request sends the truck id and version, and its reply
                                // is handled by the V3_DeleteTruckEvent handler, which refreshes
                                // the list.
                                mLogic.sendRequestDeleteTruckInfo(driverTruckId, version);
                                deleteDialog.toggleShow();
                            }

                            @Override
                            public void onLeftClick() {
                                deleteDialog.toggleShow();
                            }
                        });
            }

        }

    }

    /**
     *  滑动相关
     */
    private SwipeListViewListener          swipeListener = new SwipeListViewListener() {

        @Override
        public void onOpened(int position, boolean toRight) {//当每个项打开
            // Each opened row is recorded so that a later clearAllClose can close it.
            openList.add("" + position);
        }

        @Override
        public void onClosed(int position, boolean fromRight) {//当每个项关闭

        }

        @Override
        public void onListChanged() {

        }

        @Override
        public void onStartOpen(int position, int action, boolean right) {//开始打开时先关闭已打开的项
            // Opening a row first closes every recorded row, so only the newly opened one stays
            // open.
            clearAllClose();
        }

        @Override
        public void onStartClose(int position, boolean right) {//关闭的开始

        }

        @Override
        public void onClickFrontView(int position) {//点击项前视图的入口
            // Any exception raised while closing rows is caught and printed, so tapping a row's
            // front view cannot crash the screen.
            try {
                clearAllClose();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onClickBackView(int position) {//点击项后视图的入口

        }

        @Override
        public void onDismiss(int[] reverseSortedPositions) {//取消项目
            // After rows are dismissed, the adapter is told to redraw the list.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public int onChangeSwipeMode(int position) {//更改项的滑动模式
            return -1;
        }

        @Override
        public void onChoiceChanged(int position, boolean selected) {//改变选择列表项

        }

        @Override
        public void onChoiceStarted() {//当选择模式中开始

        }

        @Override
        public void onChoiceEnded() {//当选择模式中结束

        }

        @Override
        public void onFirstListItem() {

        }

        @Override
        public void onLastListItem() {

        }

        @Override
        public void onMove(int position, float x) {


        }

    };

    //关闭所有开启的滑动
    public void clearAllClose() {
        // Each stored position is parsed back to an int and animated closed if the list exists;
        // the record is cleared either way so stale positions don't carry over.
        if (openList != null) {
            for (int i = 0; i < openList.size(); i++) {
                if (lvViolateResult != null) {
                    lvViolateResult.closeAnimate(Integer.parseInt(openList.get(i)));
                }
            }
            openList.clear();
        }
    }
}
