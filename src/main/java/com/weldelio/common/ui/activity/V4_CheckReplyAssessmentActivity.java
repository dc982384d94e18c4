/*
 * Loads, in a single request, the first page of assessments of commentedUserId with type "2",
 * narrowed to orderId. The list is shown with CommentListAdapter set to its own-assessment mode.
 * Replies arrive as V4_GetTotalAssessmentEvent, a type other screens also receive, so each reply
 * is matched against this class's name as a tag. A failed load shows the server message, and the
 * reload hook repeats the same request.
 */
package com.weldelio.common.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.logic.V4_AssessmentLogic;
import com.weldelio.common.model.CommentListItemData;
import com.weldelio.common.model.event.V4_GetTotalAssessmentEvent;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.adapter.CommentListAdapter;

import java.util.ArrayList;

/**
 * 查看回评: the assessment the other side of an order gave the driver for it. Started with the
 * extras commentedUserId (the driver) and orderId; shows that order's assessment of him, or that
 * there is none yet.
 */
public class V4_CheckReplyAssessmentActivity extends AutoTitleBarActivity {
    /**
     * The class name, passed as the request tag so that only replies to this screen's requests are
     * handled.
     */
    private final String TAG = getClass().getName();
    private String commentedUserId = "";
    private String orderId = "";
    private V4_AssessmentLogic mLogic;
    private CommentListAdapter mAdapter;
    private TextView tvNoComment;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("查看回评");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v4_activity_check_reply_assessment;
    }

    @Override
    protected void initData() {
        super.initData();
        setShowContent(false);
        mLogic = new V4_AssessmentLogic(this);
        // Either value may be null when its extra is absent, which replaces the "" default.
        // orderId is turned back into "" at request time.
        commentedUserId = getIntent().getStringExtra("commentedUserId");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvNoComment = (TextView) findViewById(R.id.tv_no_comment);
        mAdapter = new CommentListAdapter(this, R.layout.item_comment_list);
        mAdapter.setIsMe(true);
        ((ListView) findViewById(R.id.lv_content)).setAdapter(mAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        request();
    }

    private void request() {
        // The arguments are the user, type "2", the order, page "1" and an empty query time. This
        // screen never asks for a later page.
        mLogic.requestTotalAssessment(commentedUserId, "2", orderId == null ? "" : orderId, "1", "", TAG);
    }

    @Override
    public void onReloadClicked() {
        request();
        super.onReloadClicked();
    }

    public void onEventMainThread(V4_GetTotalAssessmentEvent e) {
        if (!TAG.equals(e.getTag())) {
            return;
        }
        if (e.isSuccess()) {
            ArrayList<CommentListItemData> list = e.getResult().getCommentList();
            mAdapter.update(list);
            // The no-comment text appears only for a successful empty reply. On failure, the list
            // keeps whatever it already showed.
            tvNoComment.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            Toaster.showShortToast(e.getMsg());
        }
    }
}
