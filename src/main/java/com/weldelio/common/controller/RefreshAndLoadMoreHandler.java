package com.weldelio.common.controller;

import android.support.v4.widget.SwipeRefreshLayout;

import com.weldelio.common.ui.widget.LoadMoreFooter;
import com.weldelio.common.ui.widget.LoadMoreListView;

/**
 * Joins a SwipeRefreshLayout (pull to refresh) and the LoadMoreListView inside it (load the next
 * page at the end) to one OnRefreshAndLoadMoreListener. No page load starts while a refresh runs.
 * The screen reports how a request ended: onLoadFinish(hasMore) or onLoadFailed (both stop the
 * refresh spinner and the footer's loading state).
 */
public class RefreshAndLoadMoreHandler {
    /** What the screen does on a pull (load the first page) and at the list's end (the next page). */
    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mSrl;
    private final LoadMoreListView mLmlv;
    private OnRefreshAndLoadMoreListener mListener;

    public RefreshAndLoadMoreHandler(SwipeRefreshLayout srl, LoadMoreListView lmlv) {
        mSrl = srl;
        mLmlv = lmlv;
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onRefresh();
                } else {
                    mSrl.setRefreshing(false);
                }
            }
        });
        mLmlv.setOnLoadMoreListener(new LoadMoreFooter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mListener == null || mSrl.isRefreshing()) {
                    mLmlv.resetLoadMore();
                    return;
                }
                mListener.onLoadMore();
            }
        });
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        mListener = listener;
    }

    /** Shows or hides the refresh spinner (showing it does not call onRefresh). */
    public void setRefreshing(boolean refreshing) {
        mSrl.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return mSrl.isRefreshing();
    }

    /** A refresh or page has come: hasMore lets the next page load, false shows "no more data". */
    public void onLoadFinish(boolean hasMore) {
        mSrl.setRefreshing(false);
        mLmlv.onLoadMoreComplete(hasMore);
    }

    /** A refresh or page failed: the spinner stops and a failed page can be retried from the footer. */
    public void onLoadFailed() {
        mSrl.setRefreshing(false);
        mLmlv.onLoadMoreFailed();
    }

    public LoadMoreListView getLmlv() {
        return mLmlv;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSrl;
    }
}
