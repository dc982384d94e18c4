package com.weldelio.common.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.common.R;

/**
 * The footer row of a list that loads page by page (LoadMoreListView, the SwipeListView of
 * RefreshAndLoadMoreHandlerV2), and the load-more state it shows: idle ("上拉加载更多"), loading
 * (spinner), no more data, or failed (tap to retry). A tap on an idle or failed footer starts a
 * load too. Nothing shows while the list has no rows, nor for "no more data" when that is turned
 * off (setShowIsNoData(false)).
 */
public class LoadMoreFooter {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NO_MORE = 2;
    public static final int STATE_FAILED = 3;

    /** Told when a page should be loaded. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final ListView listView;
    private final View footerView;
    private final View llLoadMore;
    private final View pbLoadMore;
    private final TextView tvLoadMore;
    private int state = STATE_IDLE;
    private boolean showIsNoData = true;
    private OnLoadMoreListener onLoadMoreListener;

    /** Adds the footer row to the list. */
    public LoadMoreFooter(ListView listView) {
        this.listView = listView;
        footerView = LayoutInflater.from(listView.getContext()).inflate(R.layout.view_load_more_footer, listView,
                false);
        llLoadMore = footerView.findViewById(R.id.ll_load_more);
        pbLoadMore = footerView.findViewById(R.id.pb_load_more);
        tvLoadMore = (TextView) footerView.findViewById(R.id.tv_load_more);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_FAILED) {
                    state = STATE_IDLE;
                }
                tryLoadMore();
            }
        });
        listView.addFooterView(footerView, null, false);
        refresh();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Starts loading the next page (state loading, then the listener is told) when the footer is
     * idle, the list has rows and a listener is set; returns whether it did.
     */
    public boolean tryLoadMore() {
        if (state != STATE_IDLE || onLoadMoreListener == null || getDataCount() == 0) {
            return false;
        }
        setState(STATE_LOADING);
        onLoadMoreListener.onLoadMore();
        return true;
    }

    /** A load has ended: idle again when more pages may follow, else "no more data". */
    public void onLoadFinish(boolean hasMore) {
        setState(hasMore ? STATE_IDLE : STATE_NO_MORE);
    }

    /** A page failed to load: the footer offers a retry. Nothing changes when no page was loading. */
    public void onLoadFailed() {
        if (state == STATE_LOADING) {
            setState(STATE_FAILED);
        }
    }

    /** Back to idle, so reaching the end loads again (after a refresh brought the first page). */
    public void reset() {
        setState(STATE_IDLE);
    }

    /** Whether "no more data" is shown once the last page has come. */
    public void setShowIsNoData(boolean showIsNoData) {
        this.showIsNoData = showIsNoData;
        refresh();
    }

    public int getState() {
        return state;
    }

    public View getFooterView() {
        return footerView;
    }

    /** Whether the last row of the list (the footer, or the last data row) is on screen. */
    public boolean isAtEnd() {
        int count = listView.getCount();
        return count > 0 && listView.getLastVisiblePosition() >= count - 1;
    }

    /** The list's rows without its header and footer rows. */
    public int getDataCount() {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        return Math.max(0, adapter.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount());
    }

    private void setState(int state) {
        this.state = state;
        refresh();
    }

    /** Shows the state (after the state or the list's rows changed). */
    public void refresh() {
        boolean visible = getDataCount() > 0 && (state != STATE_NO_MORE || showIsNoData);
        llLoadMore.setVisibility(visible ? View.VISIBLE : View.GONE);
        pbLoadMore.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        int text;
        switch (state) {
            case STATE_LOADING:
                text = R.string.load_more_loading;
                break;
            case STATE_NO_MORE:
                text = R.string.load_more_no_data;
                break;
            case STATE_FAILED:
                text = R.string.load_more_failed;
                break;
            default:
                text = R.string.load_more_idle;
                break;
        }
        tvLoadMore.setText(text);
    }
}
