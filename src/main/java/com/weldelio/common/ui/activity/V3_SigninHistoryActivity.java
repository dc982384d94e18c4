/*
 * Lists the user's sign-ins through V3_SigninHistroyLogic. A refresh asks for page "1" with an
 * empty query time. Load-more asks for the page after mPage and sends the query time that the last
 * refresh returned. Each V3_SigninListEvent reply, handled on the main thread, updates that state.
 * A refresh reply replaces the list, resets load-more and sets the run header, while a load-more
 * reply appends its rows. mPage and queryTime change only when a successful reply arrives, so a
 * failed load leaves them as they were.
 */
package com.weldelio.common.ui.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.logic.V3_SigninHistroyLogic;
import com.weldelio.common.model.event.V3_SigninListEvent;
import com.weldelio.common.net.response.V3_SigninListResponse;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.common.utils.Toaster;

/**
 * 签到记录: the current run of days and the sign-ins page by page (pull to refresh, load more at
 * the end), each with its date, its day of the run and the points it gave.
 */
public class V3_SigninHistoryActivity extends AutoTitleBarActivity {
    private V3_SigninHistroyLogic mLogic;
    private SigninAdapter mAdapter;
    private RefreshAndLoadMoreHandler mRlmHandler;
    private TextView tvContinuousDay;
    private TextView tvEmpty;
    /**
     * The highest page shown so far. It goes back to 1 on a refresh reply and goes up by one for
     * each non-empty load-more reply.
     */
    private int mPage = 1;
    /**
     * The query time from the last refresh reply, sent back with every load-more request.
     */
    private String queryTime = "";

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_signin_history;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("签到记录");
    }

    @Override
    protected void initData() {
        mLogic = new V3_SigninHistroyLogic(this);
        mAdapter = new SigninAdapter(this);
    }

    @Override
    protected void initViews() {
        tvContinuousDay = (TextView) findViewById(R.id.tv_continuous_day);
        tvEmpty = (TextView) findViewById(R.id.null_tv);
        LoadMoreListView list = (LoadMoreListView) findViewById(R.id.lv_content);
        mRlmHandler = new RefreshAndLoadMoreHandler((SwipeRefreshLayout) findViewById(R.id.srl_content), list);
        mRlmHandler.setOnRefreshAndLoadMoreListener(new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Asks for mPage + 1 without advancing mPage, so the reply decides. For example,
                // with page 2 shown this asks for "3", and mPage becomes 3 only if that page comes
                // back non-empty.
                mLogic.requestSigninList(String.valueOf(mPage + 1), queryTime);
            }
        });
        list.setAdapter(mAdapter);
    }

    @Override
    protected void initRequests() {
        refreshData();
    }

    private void refreshData() {
        mLogic.requestSigninList("1", "");
    }

    public void onEventMainThread(V3_SigninListEvent e) {
        // The refresh spinner is stopped for every reply, whether it succeeded or failed and
        // whether it was a refresh or a load-more.
        mRlmHandler.setRefreshing(false);
        if (!e.isSuccess()) {
            mRlmHandler.onLoadFailed();
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "获取签到记录失败" : e.getMsg());
            return;
        }
        if (e.isRefresh()) {
            mPage = 1;
            queryTime = StringUtils.nullToEmpty(e.getQueryTime());
            mRlmHandler.getLmlv().resetLoadMore();
            mAdapter.update(e.getSigninList());
            tvContinuousDay.setText("已连续签到" + FormatUtils.strToInt(e.getContinuousDay(), 0) + "天");
        } else if (!e.getSigninList().isEmpty()) {
            mPage++;
            mAdapter.addData(e.getSigninList());
        }
        // The total comes from the server, or from the adapter count when it can't be parsed; in
        // that case the comparison is false and loading ends. For example, a total of 25 with 20
        // rows and a non-empty page keeps load-more on, while 25 of 25 turns it off.
        int total = FormatUtils.strToInt(e.getTotal(), mAdapter.getCount());
        mRlmHandler.onLoadFinish(mAdapter.getCount() < total && !e.getSigninList().isEmpty());
        // This is set after both branches, so the empty text follows the list whether the reply
        // was a refresh or a load-more.
        tvEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** A sign-in: its date, its day of the run and its points. */
    private static class SigninAdapter extends AbsListViewAdapter<V3_SigninListResponse.SigninInfo> {
        SigninAdapter(Context context) {
            super(context, R.layout.item_v3_signin_history);
        }

        @Override
        public void designView(int position, View convertView, V3_SigninListResponse.SigninInfo signin) {
            // A sign-in time that is missing or can't be parsed gives 0, which is shown as an
            // empty date.
            long time = FormatUtils.strToLong(signin.getSigninTime(), 0);
            setTextViewText(convertView, R.id.tv_signin_time,
                    time > 0 ? TimeUtils.getFormatDate(time, "yyyy-MM-dd HH:mm") : "");
            setTextViewText(convertView, R.id.tv_signin_day, "连续第" + signin.getContinuousDay() + "天");
            setTextViewText(convertView, R.id.tv_signin_score, "+" + signin.getScore() + "积分");
        }
    }
}
