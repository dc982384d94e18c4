/*
 * Shows a pull-to-refresh, load-more list of agents for a start and destination city read from the
 * launching intent, and lets the user call one. initData builds the request logic and reads the
 * city ids, initViews wires the adapter and refresh handler, and initRequests fires the first
 * refresh. Refresh and load-more both call requestAgentList, and onEventMainThread applies each
 * result event to the adapter and handler. mPage and QueryTime are shared across these calls: a
 * refresh resets them, a successful refresh stores the query time, and later load-more requests
 * reuse it.
 */
package com.weldelio.crediblenumber.ui.activity.dialog;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.listener.base.AdaptetDebouceClickListener;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.ListUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.V5_AgentListAdapter;
import com.weldelio.crediblenumber.logic.AutoSearchGoodsLogic;
import com.weldelio.crediblenumber.model.event.V5_AgentListEvent;
import com.weldelio.crediblenumber.net.response.V5_AgentListResponse;

import java.util.ArrayList;

/**
 * 经济人列表
 */
public class AgentActivty extends BaseActivity implements V5_AgentListAdapter.onItemBtnClickListener {
    @InjectView(R.id.lv_content)
    LoadMoreListView lvResult;
    @InjectView(R.id.srl_content)
    SwipeRefreshLayout mRefreshLayout;

    private V5_AgentListAdapter mAdapter;

    /**
     * Passed to the call-confirm dialog in onCallClick, set to this class's name.
     */
    private String TAG = getClass().getName();

    private RefreshAndLoadMoreHandler mRlmHandler;
    /**
     * One-based page index: refreshes request page 1 and each load-more asks for the next page.
     */
    private int mPage = 1;
    /**
     * Empty on a refresh request, then set from a successful refresh's event and sent with every
     * load-more until the next refresh.
     */
    private String QueryTime = "";
    private AutoSearchGoodsLogic mLogic;
    private String startCityId;
    private String destinationCityId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_agent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base onCreate runs.
        setUseCustomAnim(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new AutoSearchGoodsLogic(this, true, this);

        InfoExtra infoExtra = (InfoExtra) getIntentExtra(InfoExtra.getExtraName());
        // The extra must carry exactly two strings, start then destination; otherwise both ids
        // stay null and are sent as null in every request.
        if (infoExtra != null && infoExtra.getInfo() != null && infoExtra.getInfo().length == 2) {
            startCityId = infoExtra.getInfo()[0];
            destinationCityId = infoExtra.getInfo()[1];
        }
    }

    @Override
    protected void initViews() {
        // Passing this as the button listener routes each row's call button to onCallClick.
        mAdapter = new V5_AgentListAdapter(mActivity, R.layout.listitem_agent, this);
        lvResult.setAdapter(mAdapter);
        lvResult.setOnItemClickListener(itemClickListener);
        mRlmHandler = new RefreshAndLoadMoreHandler(mRefreshLayout, lvResult);
        mRlmHandler.setOnRefreshAndLoadMoreListener(mOnRefreshAndLoadMoreListener);
    }

    @Override
    protected void initRequests() {
        refreshData();
    }

    private RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener mOnRefreshAndLoadMoreListener = new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMoreData();
        }
    };

    public void loadMoreData() {
        // The page is advanced before the request. A failed load-more rolls it back, so the next
        // attempt asks for the same page again.
        mPage++;
        mLogic.requestAgentList(startCityId, destinationCityId, mPage, QueryTime, false);
    }

    /**
     * Page and query time are reset before the request, so a refresh always starts from page 1
     * with an empty query time.
     */
    public void refreshData() {
        mPage = 1;
        QueryTime = "";
        mLogic.requestAgentList(startCityId, destinationCityId, mPage, QueryTime, true);
    }


    /**
     * isRefresh tells a refresh result from a load-more result, and both the empty and non-empty
     * branches stop the refresh spinner first.
     */
    public void onEventMainThread(V5_AgentListEvent event) {
        if (event.isSuccess()) {
            mRlmHandler.setRefreshing(false);
            ArrayList<V5_AgentListResponse.EconomicList> economicLists = event.getEconomicList();
            if (ListUtils.isEmpty(economicLists)) { // 刷新或加载更多时数据为空，则回执onFinished状态
                // An empty refresh clears the list with an empty list rather than null and still
                // records the new query time.
                if (event.isRefresh()) {
                    QueryTime = event.getQueryTime();
                    economicLists = new ArrayList<V5_AgentListResponse.EconomicList>();
                    mAdapter.rawUpdate(economicLists);
                    mRlmHandler.onLoadFinish(true);
                    mRlmHandler.getLmlv().setShowIsNoData(false);
                } else {
                    // An empty load-more keeps the rows already shown and reports false to
                    // onLoadFinish, unlike every other success path.
                    mRlmHandler.onLoadFinish(false);
                }
            } else {  // 数据不为空，正常刷新或加载更多
                if (event.isRefresh()) {
                    // Load-more state is reset because the list is being replaced, not extended.
                    mRlmHandler.getLmlv().resetLoadMore();
                    mPage = 1;
                    QueryTime = event.getQueryTime();
                    mAdapter.rawUpdate(economicLists);
                } else {
                    // Load-more pages are added after the rows already shown.
                    mAdapter.appendData(economicLists);
                }
                mRlmHandler.onLoadFinish(true);
                mRlmHandler.getLmlv().setShowIsNoData(false);
            }
        } else {
            mRlmHandler.setRefreshing(false);
            mRlmHandler.onLoadFailed();
            // Only load-more failures roll back, and the mPage > 1 guard keeps the index from
            // dropping below 1; for example, a failed request for page 2 returns mPage to 1.
            if (!event.isRefresh() && mPage > 1) {
                mPage--;
            }
            Toaster.showLongToast(event.getMsg());
        }
    }

    @OnClick(R.id.iv_close)
    public void onClickX() {
        finish();
    }

    /**
     * The top button closes the screen just as the close button does.
     */
    @OnClick(R.id.iv_top)
    public void onClickTop() {
        finish();
    }

    public AdaptetDebouceClickListener itemClickListener = new AdaptetDebouceClickListener() {
        @Override
        public void performClick(View view, int position) {
        }
    };

    @Override
    public void onCallClick(V5_AgentListResponse.EconomicList mEconomicList) {
        CommonUtils.showCallPhoneConfirmDialog(this, mEconomicList.getName(),
                mEconomicList.getMobile(), mEconomicList.getBrokerId(), TAG, false, "3");
    }
}
