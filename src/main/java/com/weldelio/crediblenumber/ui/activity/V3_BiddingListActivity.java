/*
 * Shows the driver's list of quotes with pull-to-refresh and paging, and lets the driver tick rows
 * and cancel them in one request. Requests go through mLogic with the cached coordinates, the page
 * number and the query time. Replies come back as bus events to the onEventMainThread overloads,
 * which update biddingListData and the adapter. The per-row select flags in biddingListData are
 * written by the row checkboxes and the select-all row, and are read to enable the cancel button
 * and to build the delete list. onResume reloads every time the screen is shown, so mLogic and the
 * coordinates from initData must already be set.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.model.event.V3_RefreshBiddingEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V3_BiddingListAdapter;
import com.weldelio.crediblenumber.logic.V3_BiddingOrVieListLogic;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;
import com.weldelio.crediblenumber.model.V3_DeleteOrderBean;
import com.weldelio.crediblenumber.model.event.V3_BiddingListEvent;
import com.weldelio.crediblenumber.model.event.V3_DeleteOrderEvent;
import com.weldelio.crediblenumber.model.event.V3_UpdataBiddingEvent;

import java.util.ArrayList;

/**
 * @description 司机竞价中心
 */
public class V3_BiddingListActivity extends AutoOptionsSlidingActivity {
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;
    @InjectView(R.id.lv_content)
    LoadMoreListView lvContent;
    private LocationClient mLocationClient;
    private RefreshAndLoadMoreHandler mRlmHandler;
    private V3_BiddingListAdapter mAdapter;
    private V3_BiddingOrVieListLogic mLogic;
    @InjectView(R.id.cb_seleted_all)
    CheckBox cbSeletedAll;
    @InjectView(R.id.ll_seleted_all)
    LinearLayout ll_seleted_all;
    @InjectView(R.id.btn_repeal_order)
    Button btnRepealOrder;
    @InjectView(R.id.iv_seleted_all)
    ImageView ivSeletedAll;
    private boolean isAlreadySelectAll; // 是否已经全选

    private int mPage = 1;// 页码
    private String QueryTime = "";// 查询时间
    private LatLng mLatLng;
    /**
     * Coordinates sent with every list request, as decimal strings taken once in initData; they
     * are empty strings when no location is cached.
     */
    private String latitude;
    private String longitude;

    /**
     * Every row fetched since the last refresh, in adapter order; the checkbox listener indexes it
     * by row position, so it has to stay in step with the adapter.
     */
    private ArrayList<V3_BiddingOrVieListData> biddingListData;
    private ArrayList<V3_DeleteOrderBean> deleteBiddingOrder;

    /**
     * 标题栏模式
     */
    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    /**
     * 设置标题栏
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void initTitleBar() {
        getTitleBar()
                .setMode(TitleBar.Mode.BACK_TITLE)
                .setTitle("我的报价")
                .setTitleBarBackgroundResource(R.color.v3_common_blue)
                .setBackImg(R.drawable.img_back)
                .setTitleColor(R.color.white);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_bidding_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        setShowContent(false);
        biddingListData = new ArrayList<>();
        deleteBiddingOrder = new ArrayList<>();
        mLogic = new V3_BiddingOrVieListLogic(mActivity, true);
        mLatLng = CMemoryData.getLocDetail().getLatLng();
        // 经纬度
        if (mLatLng == null) {
            this.latitude = "";
            this.longitude = "";
        } else {
            // Later requests keep these strings; for example a latitude of 31.23 is sent as
            // "31.23".
            this.latitude = mLatLng.latitude + "";
            this.longitude = mLatLng.longitude + "";
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, so the rows reflect the server after
        // coming back from the order details.
        this.doRefreshList();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The row checkboxes report to onCheckedChanged; field initializers run at construction,
        // so the listener already exists at this point.
        mAdapter = new V3_BiddingListAdapter(mActivity,
                R.layout.v4_item_bidding_list, onCheckedChanged);
        lvContent.setAdapter(mAdapter);
        lvContent.setOnItemClickListener(myOnItemClickListener);

        mRlmHandler = new RefreshAndLoadMoreHandler(srlContent, lvContent);
        mRlmHandler
                .setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
        ll_seleted_all.setOnClickListener(onClickListener);
        btnRepealOrder.setEnabled(false);
    }

    /**
     * listview选项的点击事件
     */
    private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Opens the order details for the tapped row, passing its order ID.
            InfoExtra mInfoExtra = new InfoExtra(((V3_BiddingOrVieListData) mAdapter.getItem(position))
                    .getOrderId());
            startActivityWithData(V3_OrderInfo_CN_Activity.class,
                    mInfoExtra);
        }
    };

    /**
     * 刷新和加载更多监听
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

    /**
     * 请求竞价列表
     */
    public void doRefreshList() {
        Logger.i("oye", "请求竞价列表");
        // A refresh always asks for page 1 with the current QueryTime; a successful reply supplies
        // the QueryTime that the following load-more requests send.
        mPage = 1;
        mLogic.requestBiddingList(latitude, longitude, mPage + "", QueryTime);
    }

    /**
     * 加载更多
     */
    private void doLoadMore() {
        // The page is advanced before the request; if it fails, processAfterGetListFail steps it
        // back, so a failure on page 3 leaves mPage at 2 and the next load-more asks for 3 again.
        mPage++;
        mLogic.requestBiddingList(latitude, longitude, mPage + "", QueryTime);
    }

    /**
     * 获取列表成功或者失败
     *
     * @param e
     */
    public void onEventMainThread(V3_BiddingListEvent e) {
        // Replies to both refresh and load-more requests arrive here; the event itself says which
        // kind of request it answers.
        if (e.isSuccess()) {
            processAfterGetListSucc(e);
        } else {
            processAfterGetListFail(e);
        }
    }

    public void onEventMainThread(V3_DeleteOrderEvent e) {
        // Only events with no token or with this screen's token, the one passed in
        // onClickRepealOrder, are handled. The progress is closed and the list reloaded whether or
        // not the delete worked.
        if (e.getTokenObj() == null || e.getTokenObj().equals("V3_BiddingListActivity")) {
            if (e.isSuccess()) {
                mLogic.dismissOriginalProgress();
                Toaster.showShortToast("撤销订单成功");
            } else {
                mLogic.dismissOriginalProgress();
                Toaster.showShortToast(e.getMsg());
            }
            this.doRefreshList();
        }
    }

    /**
     * 报价后刷新列表
     */
    public void onEventMainThread(V3_UpdataBiddingEvent updataBiddingEvent) {
        // After a quote with a deposit, the screen closes only once payment has succeeded and
        // otherwise stays as it is; without a deposit, or when the quote failed, the list is
        // reloaded.
        if (updataBiddingEvent.isBddingSuccess()) {
            if (updataBiddingEvent.isHasDeposit()) {
                if (updataBiddingEvent.isPaySuccess()) {
                    finish();
                }
            } else {
                this.doRefreshList();
            }
        } else {
            this.doRefreshList();
        }
    }

    /**
     * 处理获取到的列表数据
     *
     * @param e
     */
    private void processAfterGetListSucc(V3_BiddingListEvent e) {
        if (e.isSuccess()) {
            mRlmHandler.setRefreshing(false);
            // Replaced on refresh and extended on load more. Selection, select-all and deletion
            // below all read from this field.
            ArrayList<V3_BiddingOrVieListData> pageData = e.getData();
            // A refresh starts a new backing list and clears the select-all state, because the old
            // rows and their flags are dropped.
            if (e.isRefresh()) {
                biddingListData = new ArrayList<>();
                isAlreadySelectAll = false;
                ivSeletedAll.setImageResource(R.drawable.v4_is_anonymity_false);
            }
            // New rows go to the end, matching appendData below, so row positions in the adapter
            // and in biddingListData agree.
            if (!ListUtils.isEmpty(pageData)) {
                biddingListData.addAll(pageData);
            }
            // An empty refresh clears the adapter with the now-empty list. An empty load-more
            // reports a finish with false, and mPage keeps its advanced value.
            if (ListUtils.isEmpty(pageData)) {// 获取到的列表为空
                if (e.isRefresh()) {// 如果为刷新
                    QueryTime = e.getQueryTime();
                    mAdapter.rawUpdate(biddingListData);
                } else {// 加载更多
                    mRlmHandler.onLoadFinish(false);
                }
            } else {// 获取列表不为空时
                if (e.isRefresh()) {// 如果为刷新
                    // A non-empty refresh re-arms load-more, resets the page to 1 and stores the
                    // server's query time for the pages that follow.
                    mRlmHandler.getLmlv().resetLoadMore();
                    mPage = 1;
                    QueryTime = e.getQueryTime();
                    mAdapter.update(pageData);
                } else {
                    mAdapter.appendData(pageData);
                }
                mRlmHandler.onLoadFinish(true);
                mRlmHandler.getLmlv().setShowIsNoData(false);
            }
        } else {
            mRlmHandler.setRefreshing(false);
            mRlmHandler.onLoadFailed();
            Toaster.showLongToast(e.getMsg());
        }
    }

    /**
     * 获取列表失败的方法
     *
     * @param e
     */
    private void processAfterGetListFail(V3_BiddingListEvent e) {
        mRlmHandler.setRefreshing(false);
        if (!e.isRefresh()) {
            mRlmHandler.onLoadFailed();
            mPage--;
        }
        Toaster.showLongToast("获取列表信息失败！");
    }

    /**
     * 删除竞价或看货单
     */
    @OnClick(R.id.btn_repeal_order)
    public void onClickRepealOrder() {
        // Rebuilt on every tap from the selected rows, each entry carrying the row's pre-order ID
        // and version; the confirm button sends whatever this list holds.
        deleteBiddingOrder.clear();
        for (V3_BiddingOrVieListData listData : biddingListData) {
            if (listData.isSelect()) {
                this.deleteBiddingOrder.add(new V3_DeleteOrderBean(listData.getPreOrderId(), listData.getVersion()));
            }
        }
        final AutoDialog dialog = mLogic.getDeleteDialog("报价");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {

            @Override
            public void onRightClick() {
                // The V3_DeleteOrderEvent handler checks for this token, so this screen handles
                // the reply.
                mLogic.requestDeleteBiddingOrVieOrder(deleteBiddingOrder, "V3_BiddingListActivity");
                dialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    CheckBox.OnCheckedChangeListener onCheckedChanged = new CheckBox.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int isePosition = 0;
            int isCheckedQuantity = 0; // 选中的记录数
            int size = 0;
            // The checkbox tag holds the row position as an Integer, which is used as an index
            // into biddingListData.
            isePosition = (Integer) buttonView.getTag();
            if (biddingListData != null) {
                size = biddingListData.size();
                if (size > 0 && biddingListData.get(isePosition) != null) {
                    biddingListData.get(isePosition).setSelect(isChecked);
                }
            }
            mAdapter.notifyDataSetChanged();

            // Unticking any row clears select-all. Ticking counts the selected rows: with 3 rows,
            // where rows 0 and 1 are already ticked and row 2 has just been ticked, the count 3
            // equals size 3 and select-all is shown as checked.
            if (!isChecked) {
                ivSeletedAll.setImageResource(R.drawable.v4_is_anonymity_false);
                isAlreadySelectAll = false;
            } else {
                if (size > 0) {
                    for (V3_BiddingOrVieListData bole : biddingListData) {
                        if (bole.isSelect()) {
                            ++isCheckedQuantity;
                        }
                    }
                }
                if (isCheckedQuantity == size) {
                    ivSeletedAll.setImageResource(R.drawable.v3_checked_order_list);
                    isAlreadySelectAll = true;
                }
            }
            // The cancel button is enabled only while at least one row is selected.
            if (checkIsAllowDelete()) {
                btnRepealOrder.setEnabled(true);
            } else {
                btnRepealOrder.setEnabled(false);
            }
        }
    };

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Toggles on the stored select-all state rather than by counting rows, and sets every
            // row's flag to match.
            if (!isAlreadySelectAll) {
                for (V3_BiddingOrVieListData bole : biddingListData) {
                    bole.setSelect(true);
                }
                ivSeletedAll.setImageResource(R.drawable.v3_checked_order_list);
                isAlreadySelectAll = true;
            } else {
                for (V3_BiddingOrVieListData bole : biddingListData) {
                    bole.setSelect(false);
                }
                ivSeletedAll.setImageResource(R.drawable.v4_is_anonymity_false);
                isAlreadySelectAll = false;
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    private boolean checkIsAllowDelete() {
        // Returns true at the first selected row; an empty list gives false.
        for (V3_BiddingOrVieListData bole : biddingListData) {
            if (bole.isSelect()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReloadClicked() {
        // Reloads page 1 before the base class handles the reload click.
        this.doRefreshList();
        super.onReloadClicked();
    }

    /**
     * 收到刷新事件后延迟刷新界面
     *
     * @param refreshBiddingEvent
     */
    public void onEventMainThread(V3_RefreshBiddingEvent refreshBiddingEvent) {
        if (refreshBiddingEvent.isSuccess()) {
            // The Handler is bound to the calling thread's looper; the refresh runs 1000 ms after
            // a successful event.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doRefreshList();
                }
            }, 1000);
        }
    }
}
