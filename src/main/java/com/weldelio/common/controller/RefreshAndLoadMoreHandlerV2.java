package com.weldelio.common.controller;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewTreeObserver;

import com.weldelio.common.ui.widget.LoadMoreFooter;
import com.weldelio.common.ui.widget.swipelistview.SwipeListView;

/**
 * RefreshAndLoadMoreHandler for a SwipeListView: the handler adds the load-more footer to the list
 * itself and watches the list's scrolling through its ViewTreeObserver (the list keeps its own
 * OnScrollListener for swiping), loading the next page when the user scrolls to the end.
 */
public class RefreshAndLoadMoreHandlerV2 {
    /** What the screen does on a pull (load the first page) and at the list's end (the next page). */
    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout mSrl;
    private final SwipeListView mListView;
    private final LoadMoreFooter mFooter;
    private OnRefreshAndLoadMoreListener mListener;

    public RefreshAndLoadMoreHandlerV2(SwipeRefreshLayout srl, SwipeListView listView) {
        mSrl = srl;
        mListView = listView;
        mFooter = new LoadMoreFooter(listView);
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
        mFooter.setOnLoadMoreListener(new LoadMoreFooter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mListener == null || mSrl.isRefreshing()) {
                    mFooter.reset();
                    return;
                }
                mListener.onLoadMore();
            }
        });
        // A list scrolled by the user reports onScrollChanged; layout passes do not.
        listView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mFooter.isAtEnd()) {
                    mFooter.tryLoadMore();
                }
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

    /** A refresh or page has come: hasMore lets the next page load, false shows "no more data". */
    public void onLoadFinish(boolean hasMore) {
        mSrl.setRefreshing(false);
        mFooter.onLoadFinish(hasMore);
    }

    /** A refresh or page failed: the spinner stops and a failed page can be retried from the footer. */
    public void onLoadFailed() {
        mSrl.setRefreshing(false);
        mFooter.onLoadFailed();
    }

    public SwipeListView getListView() {
        return mListView;
    }

    public LoadMoreFooter getLoadMoreFooter() {
        return mFooter;
    }
}
