/*
 * Shows a driver's subscribed routes as a paged list with pull-to-refresh and load-more, plus
 * entries for all routes and for adding a route. Each resume and each refresh calls
 * V4_SubscribeRouteLogic.getSubscribeLine for page 1. The result comes back as a
 * V4_GetSubscribeLineEvent on the main thread, which updates the count badge, switches between the
 * empty view and the list, and replaces or appends adapter rows. A successful delete and most
 * bidding outcomes also end in a refresh. mPage and mQueryTime are shared by refresh, load-more
 * and that handler, which alone moves them forward.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.sollalor.photopicker.ToasterManager;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.ui.sliding.AutoOptionsSlidingActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V4_GetSubscribeLineAdapter;
import com.weldelio.crediblenumber.logic.V4_SubscribeRouteLogic;
import com.weldelio.crediblenumber.model.V4_SubscribeLineData;
import com.weldelio.crediblenumber.model.event.V3_BiddingOrderEvent;
import com.weldelio.crediblenumber.model.event.V4_DeleteSubscribeLineEvent;
import com.weldelio.crediblenumber.model.event.V4_GetSubscribeLineEvent;

import java.util.ArrayList;

/**
 * 司机端的订阅路线界面
 */
public class V4_SubscribeRouteActivity extends AutoOptionsSlidingActivity implements V4_GetSubscribeLineAdapter.onItemBtnClickListener {

    @InjectView(R.id.ll_no_subscribe_route)
    LinearLayout llNoSubscribe_Route;
    @InjectView(R.id.rl_subscribe_route)
    RelativeLayout rlNoSubscribe_Route;
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout srlContent;
    @InjectView(R.id.lv_content)
    LoadMoreListView lvContent;
    @InjectView(R.id.tv_all_route_count)
    TextView tvAlRouteCount;
    @InjectView(R.id.rl_all_route)
    RelativeLayout rlAllroute;

    /**
     * TAG is sent with every request and compared with each event's tag, so events that carry any
     * other tag are ignored here.
     */
    private String TAG = getClass().getName();
    private V4_GetSubscribeLineAdapter mAdapter;
    private RefreshAndLoadMoreHandler mRlmHandler;
    /**
     * mPage is the last page actually shown. Load-more asks for mPage + 1, and mPage moves forward
     * only when that page arrives with rows.
     */
    private int mPage = 1;
    /**
     * mQueryTime is stored by the last non-empty refresh and sent with each load-more request; a
     * refresh always sends an empty string instead.
     */
    private String mQueryTime = "";
    private V4_SubscribeRouteLogic mSubscribeRouteLogic;
    private ToasterManager toaster;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("订阅路线");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_subscribe_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mSubscribeRouteLogic = new V4_SubscribeRouteLogic(mActivity);
        toaster=new ToasterManager(mActivity);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Passing this as the onItemBtnClickListener routes a row's delete button to onDeleteClick
        // and a row tap to onItemClick.
        mAdapter = new V4_GetSubscribeLineAdapter(mActivity, R.layout.v4_item_get_subscribe_route_list,this);
        lvContent.setAdapter(mAdapter);
        // The handler ties the swipe layout and the list together; its listener sends a pull to
        // doRefreshList and a load-more to doLoadMore.
        mRlmHandler = new RefreshAndLoadMoreHandler(srlContent, lvContent);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from the add screen or the route goods
        // list shows current data.
        doRefreshList();
    }

    public void doRefreshList() {
        // A refresh sends an empty query time rather than mQueryTime, and the true flag marks the
        // resulting event as a refresh.
        mPage = 1;
        mSubscribeRouteLogic.getSubscribeLine(mPage, "",true,TAG);
    }
    /**
     * 加载更多
     */
    private void doLoadMore() {
        // mPage is not advanced here. If the request fails or returns nothing, the next load-more
        // asks for the same page again.
        mSubscribeRouteLogic.getSubscribeLine(mPage + 1, mQueryTime,false,TAG);
    }

    @OnClick(R.id.rl_all_route)
    public void onClickAllSubscribeRoute() {
        //全部路线
        Intent intent = new Intent(mActivity, V4_SubRouteGoodsListActivity.class);
        // Opens the same screen as onItemClick, but with an empty lineId instead of a row's id.
        intent.putExtra("lineId", "");
        intent.putExtra("title", "全部路线");
        startActivity(intent);
    }

    @OnClick(R.id.rl_add_subscribe_route)
    public void onClickAddSubscribeRoute() {
        //添加订阅路线
        quickStartActivity(V4_AddSubscribeRouteActivity.class);
    }



    @Override
    public void onDeleteClick(V4_SubscribeLineData data) {
        //删除某条路线
        mSubscribeRouteLogic.deleteSubscribeLine(data.getLineId(),TAG);
    }

    @Override
    public void onItemClick(V4_SubscribeLineData data) {
        //条目点击
        Intent intent = new Intent(mActivity, V4_SubRouteGoodsListActivity.class);
        intent.putExtra("lineId", data.getLineId());
        // The title joins the departure and destination cities with an arrow; for example, cities
        // A and B give "A ⇀ B".
        intent.putExtra("title", data.getDepartCityName() + " ⇀ " + data.getDestinationCityName());
        startActivity(intent);
    }

    /**
     * 加载订阅的线路
     * @param e
     */
    public void onEventMainThread(V4_GetSubscribeLineEvent e) {
        Logger.i("oye","V4_GetSubscribeLineEvent ===== "+e.toString());
        // equals is called on e.getTag(), so every event reaching this handler must carry a
        // non-null tag.
        if (e.getTag().equals(TAG)) {
            if (e.isSuccess()) {
                mRlmHandler.setRefreshing(false);
                //获取 “我的路线” 总数
                if (StringUtils.isNotBlank(e.getCount())) {
                    // Only a non-blank count changes the badge; a blank count leaves it as it was.
                    int count = Integer.parseInt(e.getCount());
                    if (count <= 0) {
                        tvAlRouteCount.setVisibility(View.GONE);
                    } else if (count >= 99) {
                        tvAlRouteCount.setVisibility(View.VISIBLE);
                        tvAlRouteCount.setText("99");
                    } else {
                        tvAlRouteCount.setVisibility(View.VISIBLE);
                        tvAlRouteCount.setText(e.getCount());
                    }
                }

                ArrayList<V4_SubscribeLineData> data = e.getSubscribeVoList();
                if (ListUtils.isEmpty(data)) {
                    // An empty first page means no subscriptions at all. The list and the
                    // all-routes entry are hidden, the empty view is shown and old rows are
                    // cleared. An empty later page only ends load-more with false.
                    if (e.isRefresh()) {
                        rlAllroute.setVisibility(View.GONE);
                        rlNoSubscribe_Route.setVisibility(View.GONE);
                        llNoSubscribe_Route.setVisibility(View.VISIBLE);
                        mAdapter.rawUpdate(new ArrayList<V4_SubscribeLineData>());
                    } else {
                        mRlmHandler.onLoadFinish(false);
                    }
                    // This call runs for both empty cases, whether refresh or load-more.
                    mRlmHandler.getLmlv().setShowIsNoData(false);
                } else {
                    if (e.isRefresh()) {
                        rlAllroute.setVisibility(View.VISIBLE);
                        llNoSubscribe_Route.setVisibility(View.GONE);
                        rlNoSubscribe_Route.setVisibility(View.VISIBLE);
                        // Only a non-empty refresh stores the new query time and resets mPage to
                        // 1.
                        mQueryTime = e.getQueryTime();
                        mPage = 1;

                        mAdapter.rawUpdate(data);
                    } else {
                        // For example, after page 1 is shown, load-more requests page 2, and only
                        // a non-empty reply sets mPage to 2.
                        mPage++;
                        mAdapter.appendData(data);
                    }
                    mRlmHandler.onLoadFinish(true);
                }
            } else {
                // On failure the spinner stops and the load is marked failed. mPage is left
                // unchanged, so a retry asks for the same page.
                mRlmHandler.setRefreshing(false);
                mRlmHandler.onLoadFailed();
                toaster.showToast(e.getMsg());
            }
        }

    }

    /**
     * 删除订阅的线路
     * @param e
     * */
    public void onEventMainThread(V4_DeleteSubscribeLineEvent e){
        // A successful delete reloads the list from page 1 instead of removing the row locally.
        if (e != null) {
            if (e.getTag().equals(TAG)) {
                if (e.isSuccess()) {
                    //删除成功--刷新列表
                    doRefreshList();
                } else {
                    toaster.showToast(e.getMsg());
                }
            }
        }
    }

    /**
     * 订阅路线跳转 竞价页面返回结果
     *
     * @param event
     */
    public void onEventMainThread(V3_BiddingOrderEvent event) {
        if (event != null) {
            // The screen finishes only when the bid succeeded, a deposit applies and the payment
            // succeeded. A successful bid with a deposit but no payment success does nothing.
            // Every other case reloads the list.
            if (event.isBddingSuccess()) {
                if (event.isHasDeposit()) {
                    if (event.isPaySuccess()) {
                        finish();
                    }
                } else {
                    doRefreshList();
                }
            } else {
                doRefreshList();
            }
        }
    }

    /**
     * 刷新列表事件监听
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

}
