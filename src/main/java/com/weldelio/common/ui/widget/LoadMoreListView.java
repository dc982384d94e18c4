package com.weldelio.common.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that loads page by page: when the user scrolls to its end (or taps the footer), it
 * tells its OnLoadMoreListener once and shows a loading footer until the page is in
 * (onLoadMoreComplete) or has failed (onLoadMoreFailed). After the last page the footer says
 * "no more data" (unless setShowIsNoData(false)) and no more loads start until resetLoadMore.
 * RefreshAndLoadMoreHandler drives it together with a SwipeRefreshLayout.
 */
public class LoadMoreListView extends ListView {
    private LoadMoreFooter footer;
    private OnScrollListener onScrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private ListAdapter observedAdapter;
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshFooter();
        }

        @Override
        public void onInvalidated() {
            refreshFooter();
        }
    };

    public LoadMoreListView(Context context) {
        super(context);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // An adapter set by ListView's constructor came before dataObserver existed.
        if (observedAdapter != null) {
            observedAdapter.registerDataSetObserver(dataObserver);
        }
        footer = new LoadMoreFooter(this);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int newState) {
                scrollState = newState;
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, newState);
                }
                if (newState == SCROLL_STATE_IDLE && footer.isAtEnd()) {
                    footer.tryLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // Only a scroll by the user loads; layout passes also report onScroll.
                if (scrollState != SCROLL_STATE_IDLE && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    footer.tryLoadMore();
                }
            }
        });
    }

    /** The list keeps its own scroll listener for loading; this one is told everything too. */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null && dataObserver != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
        refreshFooter();
    }

    /** The footer is made after ListView's constructor, which may already set an adapter. */
    private void refreshFooter() {
        if (footer != null) {
            footer.refresh();
        }
    }

    public void setOnLoadMoreListener(LoadMoreFooter.OnLoadMoreListener listener) {
        footer.setOnLoadMoreListener(listener);
    }

    /** Loads the next page now, as reaching the end would; returns whether a load started. */
    public boolean loadMore() {
        return footer.tryLoadMore();
    }

    /** The page is in: hasMore keeps loading on, false shows "no more data" and stops it. */
    public void onLoadMoreComplete(boolean hasMore) {
        footer.onLoadFinish(hasMore);
    }

    /** The page failed: the footer offers a retry. */
    public void onLoadMoreFailed() {
        footer.onLoadFailed();
    }

    /** Turns loading back on (after a refresh brought a new first page). */
    public void resetLoadMore() {
        footer.reset();
    }

    /** Whether the footer says "no more data" after the last page (default true). */
    public void setShowIsNoData(boolean showIsNoData) {
        footer.setShowIsNoData(showIsNoData);
    }

    public boolean isLoadingMore() {
        return footer.getState() == LoadMoreFooter.STATE_LOADING;
    }

    /** Whether the last page has come (no load starts until resetLoadMore or a finish with more). */
    public boolean isNoMore() {
        return footer.getState() == LoadMoreFooter.STATE_NO_MORE;
    }

    /** The load-more footer row. */
    public LoadMoreFooter getLoadMoreFooter() {
        return footer;
    }
}
