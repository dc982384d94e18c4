/*
 * Walks one LoadMoreListView through its footer states in order: hidden while empty, idle once
 * rows arrive, loading, no more data, failed with tap-to-retry, and hidden again when the adapter
 * is emptied. RefreshAndLoadMoreHandler ties the list to a SwipeRefreshLayout and forwards
 * load-more requests to the listener. The listener counts its calls in loads, so each step checks
 * how many requests went out.
 */
package com.weldelio.common.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.RefreshAndLoadMoreHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A paged list: AbsListViewAdapter rows in a LoadMoreListView, driven by RefreshAndLoadMoreHandler
 * as the list screens drive it; what the load-more footer says at each step.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreListViewTest {
    /** A one-line row adapter. */
    static class NameAdapter extends AbsListViewAdapter<String> {
        NameAdapter(Context context) {
            // Uses the platform's one-line row, whose text view is text1.
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public void designView(int position, View convertView, String data) {
            setTextViewText(convertView, android.R.id.text1, data);
        }
    }

    @Test
    public void listLoadsPageByPageAndTheFooterSaysWhere() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeRefreshLayout srl = new SwipeRefreshLayout(activity);
        LoadMoreListView lmlv = new LoadMoreListView(activity);
        // The handler takes both the refresh layout and the list, so the list sits inside the
        // layout.
        srl.addView(lmlv);
        activity.setContentView(srl);
        NameAdapter adapter = new NameAdapter(activity);
        lmlv.setAdapter(adapter);
        RefreshAndLoadMoreHandler handler = new RefreshAndLoadMoreHandler(srl, lmlv);
        final int[] loads = new int[1];
        handler.setOnRefreshAndLoadMoreListener(new RefreshAndLoadMoreHandler.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        View footerRow = lmlv.getLoadMoreFooter().getFooterView().findViewById(R.id.ll_load_more);
        TextView footerText = (TextView) lmlv.getLoadMoreFooter().getFooterView().findViewById(R.id.tv_load_more);
        assertEquals(View.GONE, footerRow.getVisibility());
        // With no rows the footer stays hidden and loadMore refuses to start.
        assertFalse(lmlv.loadMore());

        adapter.update(Arrays.asList("a", "b"));
        assertEquals(2, adapter.getCount());
        assertEquals("b", adapter.getItem(1));
        assertEquals(View.VISIBLE, footerRow.getVisibility());
        assertEquals("上拉加载更多", footerText.getText().toString());

        // The first loadMore starts loading and calls the listener once; a second call while
        // loading is refused.
        assertTrue(lmlv.loadMore());
        assertEquals(1, loads[0]);
        assertEquals("正在加载…", footerText.getText().toString());
        assertFalse(lmlv.loadMore());

        adapter.addData(Arrays.asList("c"));
        // Finishing with false means no further pages, so the footer says so and loadMore stays
        // refused.
        handler.onLoadFinish(false);
        assertEquals("没有更多数据了", footerText.getText().toString());
        assertFalse(lmlv.loadMore());
        lmlv.setShowIsNoData(false);
        assertEquals(View.GONE, footerRow.getVisibility());

        // Resetting lets loading start again, the second listener call; after a failure, tapping
        // the footer retries, making three.
        lmlv.resetLoadMore();
        assertTrue(lmlv.loadMore());
        handler.onLoadFailed();
        assertEquals("加载失败，点击重试", footerText.getText().toString());
        lmlv.getLoadMoreFooter().getFooterView().performClick();
        assertEquals(3, loads[0]);

        handler.onLoadFinish(true);
        // While a refresh runs, loadMore neither calls the listener nor enters the loading state.
        handler.setRefreshing(true);
        lmlv.loadMore();
        assertEquals(3, loads[0]);
        assertFalse(lmlv.isLoadingMore());

        // A null list empties the adapter, and with no rows the footer hides again.
        adapter.rawUpdate(null);
        assertEquals(0, adapter.getCount());
        assertEquals(View.GONE, footerRow.getVisibility());
    }
}
