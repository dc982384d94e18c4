/*
 * Shows the driver's trucks in a pull-to-refresh, paged list and lets the driver mark all of them,
 * or a single one, as looking for goods or as resting. Requests go out through TruckListInfoLogic,
 * and replies come back as events to the onEventMainThread methods, which update ListTT and the
 * adapter together. refreshData restarts at page 1 with an empty QueryTime. Each non-empty reply
 * supplies the QueryTime for the next page, and a refresh reply supplies the total used to find
 * the last page. When a successful reply leaves the list empty, the add-truck screen opens after a
 * delay, and an OK result from it triggers another refresh.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_EmptyForGoodsListAdapter;
import com.weldelio.crediblenumber.logic.TruckListInfoLogic;
import com.weldelio.crediblenumber.model.V3_TruckListInfo;
import com.weldelio.crediblenumber.model.event.V3_TruckGetListEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckSetStatusEvent;
import com.weldelio.crediblenumber.model.event.V3_TruckSetStatusSingleEvent;

import java.util.ArrayList;
import java.util.List;

/**
 *         空车求货-我的车辆
 */

public class V3_EmptyForGoodsActivity extends AutoTitleBarActivity {

    @InjectView(R.id.listView)
    LoadMoreListView lvViolateResult;

    @InjectView(R.id.srl_content)
    SwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.rg_tabs)
    RadioGroup rg_tabs;
    @InjectView(R.id.rb_forgoods)
    RadioButton rb_forgoods;
    @InjectView(R.id.rb_rest)
    RadioButton rb_rest;
    @InjectView(R.id.cb_chooseall)
    CheckBox cb_chooseall;

    private V3_EmptyForGoodsListAdapter mAdapter;
    /**
     * Emptied on refresh, then taken from each successful non-empty list reply and sent with the
     * next page request.
     */
    private String QueryTime = "";
    /**
     * Every truck loaded so far, in adapter order; the bulk and single status actions read IDs
     * from it, and status replies write into it.
     */
    List<V3_TruckListInfo> ListTT = new ArrayList<>();

    private TruckListInfoLogic mLogic;
    /**
     * Page last requested; loadMoreData raises it before sending, and a failed load-more reply
     * lowers it back so that a retry asks for the same page.
     */
    private int mPage = 1;
    private int total = -1;

    /**
     * Last page number from getPage, set only by a successful non-empty refresh reply;
     * loadMoreData compares it with mPage.
     */
    private int page_;
    // 下拉刷新、加载更多控制处理类
    private RefreshAndLoadMoreHandler mRlmHandler;
    // 关于下拉刷新、加载更多监听器的回调
    private RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener
            = new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {

        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };


    @OnClick(R.id.rb_forgoods)
    public void onRbForgoodsClick() {
        // Acts only while select-all is checked and trucks are loaded; the IDs are joined with
        // commas, e.g. trucks 7 and 9 give "7,9". Tag "1" is the value the status reply handler
        // branches on to mark every truck as looking for goods.
        if (cb_chooseall.isChecked() && ListTT.size() != 0) {
            String driverTruckIds = "";
            for (int i = 0; i < ListTT.size(); i++) {
                if (i == 0) {  //多辆车的ID以逗号分割
                    driverTruckIds = driverTruckIds + ListTT.get(i).getDriverTruckId();
                } else {
                    driverTruckIds = driverTruckIds + "," + ListTT.get(i).getDriverTruckId();
                }
            }
            mLogic.sendRequestTruckSetStatus(driverTruckIds, "1", "1");
        }
    }

    @OnClick(R.id.rb_rest)
    public void onRbRestClick() {
        if (cb_chooseall.isChecked() && ListTT.size() != 0) {
            String driverTruckIds = "";
            for (int i = 0; i < ListTT.size(); i++) {
                if (i == 0) {
                    driverTruckIds = driverTruckIds + ListTT.get(i).getDriverTruckId();
                } else {
                    driverTruckIds = driverTruckIds + "," + ListTT.get(i).getDriverTruckId();
                }
            }
            // Same as the goods action but with status and tag "2", which the reply handler turns
            // into marking every loaded truck as resting.
            mLogic.sendRequestTruckSetStatus(driverTruckIds, "2", "2");
        }
    }

    // ListView条目点击监听器
    private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (ListTT != null && position < ListTT.size()) {
                V3_TruckListInfo info = ListTT.get(position);
            }
        }
    };
    private Handler h;
    private Runnable runnable;

    public void refreshData() {
        // The list is kept until a refresh reply arrives, so a failed refresh leaves the shown rows
        // and the select-all buttons working.
        mPage = 1;
        QueryTime = "";
        mLogic.sendRequestGetTruckInfoQueryResultList(mPage + "", QueryTime);
    }

    public void loadMoreData() {
        // page_ stays 0 until the first successful refresh with trucks, and mPage is at least 1,
        // so before then this branch is never taken.
        if (mPage == page_) {
            Toaster.showLongToast("已经是最后一页了！");
            mRlmHandler.onLoadFinish(false);
        } else {
            ++mPage;
            Log.i("加载了", mPage + "");
            mLogic.sendRequestGetTruckInfoQueryResultList(mPage + "", QueryTime);
        }
    }

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        // The title bar theme follows whether the current user is a driver or a shipper.
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setTitle("空车求货").setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                .setRightText("我的车队");
    }

    @Override
    public void onDefaultRightClicked() {
        quickStartActivity(V3_TruckManagerActivity.class, true);
        super.onDefaultRightClicked();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_empty_forgoods;
    }

    @Override
    protected void initData() {
        super.initData();
        // 设置默认不显示数据，直到有数据了才显示
        setShowContent(false);
        // Created here because refreshData and both status actions send every request through it.
        mLogic = new TruckListInfoLogic(this);
        mAdapter = new V3_EmptyForGoodsListAdapter(this, R.layout.v3_item_empty_forgoods);
    }

    @Override
    protected void initViews() {
        super.initViews();
        //设置下拉刷新、加载更多的处理控制器
        mRlmHandler = new RefreshAndLoadMoreHandler(mRefreshLayout, lvViolateResult);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
        // 设置条目点击监听器
        lvViolateResult.setOnItemClickListener(myOnItemClickListener);

        lvViolateResult.setAdapter(mAdapter);

        cb_chooseall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Both radio buttons are cleared on every toggle and are enabled only while
                // select-all is checked, so a bulk status can be picked only after select-all.
                rb_forgoods.setChecked(false);
                rb_rest.setChecked(false);
                if (isChecked) {
                    rb_forgoods.setEnabled(true);
                    rb_rest.setEnabled(true);
                } else {
                    rb_forgoods.setEnabled(false);
                    rb_rest.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // First load of the list when the screen starts.
        refreshData();
    }

    // 计算页数
    private int getPage() {
        // Ceiling of total over a page size of 10: total 23 gives 2 + 1 = 3 pages, and total 20
        // gives exactly 2.
        int page = 0;
        if (total % 10 == 0) {
            page = total / 10;
        } else {
            page = total / 10 + 1;
        }
        return page;
    }

    private String singleTrcukid;
    private String singleTrcukstatus;

    //列表中的单个设置按钮点击回调
    public void onEventMainThread(V3_TruckSetStatusSingleEvent e) {

        // The ID and status are kept in fields because the tag "3" success branch reads them from
        // there; a second single change sent before the first reply overwrites them.
        singleTrcukid = e.getInfo().getDriverTruckId();
        singleTrcukstatus = e.getTag();
        for (int i = 0; i < ListTT.size(); i++) {
            if (ListTT.get(i).getDriverTruckId().equals(singleTrcukid)) {
                // One request is sent for each list entry with this ID, so a duplicate ID would
                // send it twice.
                mLogic.sendRequestTruckSetStatus(singleTrcukid, singleTrcukstatus, "3");
            }

        }

    }

    //设置司机车的状态
    public void onEventMainThread(V3_TruckSetStatusEvent e) {
        if (e.isSuccess()) {
            // Tags "1" and "2" stamp that status onto every loaded truck, while "3" changes only
            // the truck remembered from the last single request; the adapter then gets the whole
            // list again.
            if (e.getTag().equals("1")) {   //全选的求货
                for (int i = 0; i < ListTT.size(); i++) {
                    ListTT.get(i).setStatus("1");
                }
                mAdapter.rawUpdate(ListTT);
                Toaster.showShortToast("全选求货设置成功");
            } else if (e.getTag().equals("2")) {    //全选休息
                for (int i = 0; i < ListTT.size(); i++) {
                    ListTT.get(i).setStatus("2");
                }
                mAdapter.rawUpdate(ListTT);
                Toaster.showShortToast("全选休息设置成功");
            } else if (e.getTag().equals("3")) {
                for (int i = 0; i < ListTT.size(); i++) {
                    if (ListTT.get(i).getDriverTruckId().equals(singleTrcukid)) {
                        ListTT.get(i).setStatus(singleTrcukstatus);
                    }
                }
                mAdapter.rawUpdate(ListTT);
                Toaster.showShortToast("状态设置成功");
            }
        } else {
            // A failed status change only shows the server message and leaves every status in
            // ListTT as it was.
            Toaster.showShortToast(e.getMsg());
            if (e.getTag().equals("3")) { //设置单个的失败的情况暂时不需要做其他处理

            }
        }
    }


    //司机车辆信息列表
    public void onEventMainThread(V3_TruckGetListEvent e) {
        if (e.isSuccess()) {
            mRlmHandler.setRefreshing(false);
            // A refresh reply replaces ListTT, so it is emptied even when no trucks come back.
            if (e.isRefresh()) {
                ListTT.clear();
            }
            // A null list and an empty list are both treated as having no trucks. Either one leads
            // to the add-truck screen when no trucks are listed yet.
            if (e.getData() == null) {
                if (ListTT.isEmpty()) {
                    GotoAddTruckActivity();
                }
                mRlmHandler.onLoadFinish(false);
                return;
            }
            if (e.getData().size() > 0) {//获取列表之后，判断是否有车（获取的列表长度>0，默认是有车的情况）
                Logger.i("TTT", "e.getData().size()拿到的数据size:" + e.getData().size());
                if (e.isRefresh()) {//拿到的是刷新的数据
                    // A refresh reply also resets total and page_; for example, total 23 gives
                    // page_ 3, which stops load-more after the third page.
                    ListTT.addAll(e.getData());
                    QueryTime = e.getQueryTime();
                    mAdapter.rawUpdate(e.getData());
                    total = e.getTotal();
                    page_ = getPage();
                } else {//拿到的是加载更多的数据
                    // Load-more replies append to both ListTT and the adapter, so the two keep the
                    // same length and order.
                    QueryTime = e.getQueryTime();
                    ListTT.addAll(e.getData());
                    mAdapter.appendData(e.getData());
                }
                mRlmHandler.onLoadFinish(true);
            } else {//返回一个数据长度为0的列表就是没有车，应进入添加车辆页面
                // Only a reply that leaves no trucks at all opens the add-truck screen; an empty
                // later page just ends loading with nothing more to show.
                if (ListTT.isEmpty()) {
                    GotoAddTruckActivity();
                }
                mRlmHandler.onLoadFinish(false);
            }
        } else {
            if (e.isRefresh()) {
                mRlmHandler.setRefreshing(false);
            } else {
                // Undoes the increment made in loadMoreData so that the next load-more asks for
                // the failed page again.
                --mPage;
                mRlmHandler.onLoadFailed();
            }
            Toaster.showLongToast(e.getErrmsg());
        }
    }

    private void GotoAddTruckActivity() {
        Toaster.showLongToast("您还未添加任何车辆，无法求货。请前去添加您的车辆。");
        // The null check keeps at most one delayed launch pending; the runnable clears h after
        // starting the screen, so a later empty list can schedule another launch.
        if (h == null) {
            h = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Request code 1 is the code onActivityResult checks before refreshing the
                    // list when the truck screen returns OK.
                    startActivityForResult(new Intent(V3_EmptyForGoodsActivity.this, V5_ApproveTruckActivity.class).putExtra
                            ("isfirstTruck", true), 1);
                    h = null;
                }
            };
            h.postDelayed(runnable, CConstants.DELAYED_TIME_ApproveInfo);
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && reqCode == 1) {
            Logger.i("TTT", "回调 刷新");
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a launch that is still pending, so the add-truck screen is not started after
        // this activity is destroyed.
        if (h != null) {
            h.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public void onReloadClicked() {
        // Reload sends the same page-1 request as pull-to-refresh.
        refreshData();
        super.onReloadClicked();
    }

}
