/*
 * Pages through the assessments one user received, using V4_AssessmentLogic with pull-to-refresh
 * and load-more driven by RefreshAndLoadMoreHandler. refresh() resets to page 1 with an empty
 * query time. onLoadMore advances mPage before asking, and a failed reply steps it back. A refresh
 * reply stores the returned query time for later pages, fills in the average, stars, count and
 * four per-item scores, and replaces the list. A reply for a later page is appended. Replies are
 * matched by a class-name tag because the event type is shared with other screens.
 */
package com.weldelio.common.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;
import com.weldelio.common.logic.V4_AssessmentLogic;
import com.weldelio.common.model.CommentListItemData;
import com.weldelio.common.model.GetTotalAssessmentResult;
import com.weldelio.common.model.event.V4_GetTotalAssessmentEvent;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.adapter.CommentListAdapter;

import java.util.ArrayList;

/**
 * 综合评价: the assessments a user has received, newest first and paged, under their average
 * score and count. Extras: commentedUserId (whose), commentType ("1" as a shipper, "2" as a
 * driver), isShowDetail (also show the averages of the four scores) and isJumpFromPersonCenter
 * (the user's own assessments, from the personal centre).
 */
public class V4_TotalAssessmentActivity extends AutoTitleBarActivity {
    /**
     * The class name, sent as the request tag so that replies to other screens' requests are
     * ignored.
     */
    private final String TAG = getClass().getName();
    private String commentedUserId = "";
    private String commentType = "";
    private boolean isShowDetail;
    private boolean isJumpFromPersonCenter;
    /**
     * The page last requested, not the last one received. onLoadMore raises it before the request,
     * and a failed reply lowers it again.
     */
    private int mPage = 1;
    /**
     * The query time from the last refresh reply, sent with later pages. It is cleared on each
     * refresh so that page 1 is requested without one.
     */
    private String queryTime = "";

    private V4_AssessmentLogic mLogic;
    private CommentListAdapter mAdapter;
    private RefreshAndLoadMoreHandler mRlmHandler;
    private TextView tvTotalScore;
    private TextView tvCommentCount;
    private RatingBar rbTotal;
    private View llDetail;
    private TextView tvNoComment;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("综合评价");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_total_assessment;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new V4_AssessmentLogic(this);
        commentedUserId = getIntent().getStringExtra("commentedUserId");
        commentType = getIntent().getStringExtra("commentType");
        isShowDetail = getIntent().getBooleanExtra("isShowDetail", false);
        isJumpFromPersonCenter = getIntent().getBooleanExtra("isJumpFromPersonCenter", false);
        // Viewing one's own assessments shows the title 我的评价 instead.
        if (isJumpFromPersonCenter) {
            getTitleBar().setTitle("我的评价");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvTotalScore = (TextView) findViewById(R.id.tv_total_score);
        tvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        rbTotal = (RatingBar) findViewById(R.id.rb_total_score);
        llDetail = findViewById(R.id.ll_score_detail);
        // The per-item averages are filled in on every refresh but are visible only when
        // isShowDetail is set.
        llDetail.setVisibility(isShowDetail ? View.VISIBLE : View.GONE);
        tvNoComment = (TextView) findViewById(R.id.tv_no_comment);
        mAdapter = new CommentListAdapter(this, R.layout.item_comment_list);
        // "2": assessments received as a driver, labelled as such; "1": as a shipper
        mAdapter.setIsMe(!"1".equals(commentType));
        LoadMoreListView list = (LoadMoreListView) findViewById(R.id.lv_content);
        list.setAdapter(mAdapter);
        mRlmHandler = new RefreshAndLoadMoreHandler((SwipeRefreshLayout) findViewById(R.id.srl_content), list);
        mRlmHandler.setOnRefreshAndLoadMoreListener(new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so that request() sends the next page. For example, at
                // page 2 this asks for "3".
                mPage++;
                request();
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        refresh();
    }

    private void refresh() {
        mPage = 1;
        queryTime = "";
        request();
    }

    private void request() {
        mLogic.requestTotalAssessment(commentedUserId, commentType, "", String.valueOf(mPage), queryTime, TAG);
    }

    public void onEventMainThread(V4_GetTotalAssessmentEvent e) {
        if (!TAG.equals(e.getTag())) {
            return;
        }
        mRlmHandler.setRefreshing(false);
        if (!e.isSuccess()) {
            // A failed load-more undoes the advance. For example, if asking for page 3 fails,
            // mPage goes back to 2 and the next load-more asks for 3 again. Page 1 is never
            // lowered.
            if (mPage > 1) {
                mPage--;
            }
            mRlmHandler.onLoadFailed();
            Toaster.showShortToast(e.getMsg());
            return;
        }
        GetTotalAssessmentResult result = e.getResult();
        ArrayList<CommentListItemData> list = result.getCommentList();
        if (e.isRefresh()) {
            // queryTime changes only on a refresh reply, so every later page uses the value from
            // that refresh.
            queryTime = e.getQueryTime();
            showSummary(result);
            mAdapter.update(list);
            mRlmHandler.getLmlv().resetLoadMore();
            tvNoComment.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            mAdapter.addData(list);
        }
        // Load-more stays on while replies come back non-empty. The first empty reply turns it
        // off, and so does an empty refresh.
        mRlmHandler.onLoadFinish(!list.isEmpty());
    }

    private void showSummary(GetTotalAssessmentResult result) {
        // A blank or unparsable average gives 0 stars, and a blank one shows as "0". Otherwise the
        // text is the server's string as sent; for example, "4.5" is shown with 4.5 stars.
        float total = FormatUtils.strToFloat(result.getTotal(), 0);
        tvTotalScore.setText(StringUtils.isBlank(result.getTotal()) ? "0" : result.getTotal());
        rbTotal.setRating(total);
        tvCommentCount.setText("共" + (StringUtils.isBlank(result.getCommentCount()) ? "0" : result.getCommentCount()) + "条评价");
        ((TextView) findViewById(R.id.tv_score_in_time)).setText(score(result.getInTime()));
        ((TextView) findViewById(R.id.tv_score_facticity)).setText(score(result.getFacticity()));
        ((TextView) findViewById(R.id.tv_score_rationality)).setText(score(result.getRationality()));
        ((TextView) findViewById(R.id.tv_score_attitude)).setText(score(result.getAttitude()));
    }

    private static String score(String value) {
        // A blank value gives "0星"; otherwise the value is shown as sent, so "4.2" gives "4.2星".
        return (StringUtils.isBlank(value) ? "0" : value) + "星";
    }
}
