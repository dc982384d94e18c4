package com.weldelio.wallet.ui.activity.base;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.wallet.logic.RecordListLogic;
import com.weldelio.wallet.model.event.GetRecordListEvent;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;

import org.json.JSONArray;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A page-by-page list of the user's records of one kind (RecordListLogic): the first page on
 * start, the next one when the list is scrolled to its end, until a page comes back short.
 * Subclasses give the title, the kind, the row type and how rows are added to their adapter.
 */
public abstract class RecordListActivity<T> extends CommonTitleBarActivity {
    private static final int PAGE_ROWS = 15;
    private ListView listView;
    private TextView emptyView;
    private RecordListLogic logic;
    private int pageIndex = 1;
    private boolean loading;
    private boolean lastPage;
    private int rows;

    protected abstract String getRecordTitle();

    /** RecordListLogic.CHARGE, CASH or PHONE. */
    protected abstract String getRecordKind();

    protected abstract Type getRecordListType();

    /** Puts the adapter on the list (called once, before the first page). */
    protected abstract void setUpAdapter(ListView listView);

    protected abstract void appendRecords(List<T> records);

    /** Drops the rows shown (before the list is loaded again). */
    protected abstract void clearRecords();

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle(getRecordTitle());
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_wallet_record_list");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new RecordListLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView = (ListView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "lv_record"));
        emptyView = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_record_empty"));
        setUpAdapter(listView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        reload();
    }

    /** Loads the list again from its first page. */
    protected void reload() {
        clearRecords();
        rows = 0;
        pageIndex = 1;
        lastPage = false;
        loading = true;
        logic.request(getRecordKind(), pageIndex);
    }

    private void loadNextPage() {
        if (!loading && !lastPage) {
            loading = true;
            logic.request(getRecordKind(), pageIndex + 1);
        }
    }

    public void onEventMainThread(GetRecordListEvent e) {
        if (e == null || !getRecordKind().equals(e.getTag())) {
            return;
        }
        loading = false;
        if (e.isSuccess() && e.getData() != null) {
            JSONArray list = e.getData().optJSONArray("list");
            List<T> records = list == null ? new ArrayList<T>()
                    : new Gson().<List<T>>fromJson(list.toString(), getRecordListType());
            if (rows > 0) {
                pageIndex++;
            }
            rows += records.size();
            lastPage = records.size() < PAGE_ROWS;
            appendRecords(records);
        }
        emptyView.setVisibility(rows == 0 ? View.VISIBLE : View.GONE);
    }
}
