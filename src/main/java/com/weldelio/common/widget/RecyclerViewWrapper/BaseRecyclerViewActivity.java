package com.weldelio.common.widget.RecyclerViewWrapper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldelio.common.R;
import com.weldelio.common.base.presenter.BaseApiPresenter;
import com.weldelio.common.base.view.activity.IListView;
import com.weldelio.common.base.view.activity.MvpActivity;
import com.weldelio.common.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * An MVP list screen: its layout holds a RecyclerViewWrapper (id recyclerViewWrapper) showing
 * the screen's adapter. refresh() loads page 1; scrolling to the end loads the next page while
 * the last one brought items. An empty first page shows the empty page, a failed one the error
 * page; their buttons call emptyClick / errorClick (both refresh).
 */
public abstract class BaseRecyclerViewActivity<P extends BaseApiPresenter, T> extends MvpActivity<P>
        implements IListView<T> {
    protected RecyclerViewWrapper recyclerViewWrapper;
    /** The page being loaded (1-based). */
    protected int page = 1;
    private BaseQuickAdapter mAdapter;
    private boolean loading;
    private boolean hasMore;

    /** The adapter of the list. */
    public abstract BaseQuickAdapter getAdapter();

    /** Asks for the items of page. */
    public abstract void loadData();

    public void errorClick() {
        refresh();
    }

    public void emptyClick() {
        refresh();
    }

    @Override
    protected void initView() {
        recyclerViewWrapper = (RecyclerViewWrapper) findViewById(R.id.recyclerViewWrapper);
        RecyclerView recyclerView = recyclerViewWrapper.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = getAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerViewWrapper.getTvBtnEmpty().setOnClickListener(v -> emptyClick());
        recyclerViewWrapper.getTvBtnError().setOnClickListener(v -> errorClick());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && hasMore && !loading && !view.canScrollVertically(1)) {
                    page++;
                    loading = true;
                    loadData();
                }
            }
        });
    }

    /** Loads the list again from page 1. */
    public void refresh() {
        page = 1;
        loading = true;
        loadData();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadSuccess(List<T> list) {
        loading = false;
        hasMore = list != null && !list.isEmpty();
        if (page == 1) {
            mAdapter.setNewData(list == null ? new ArrayList<T>() : list);
            if (hasMore) {
                recyclerViewWrapper.showContent();
            } else {
                recyclerViewWrapper.showEmpty();
            }
        } else {
            mAdapter.addData(list == null ? new ArrayList<T>() : list);
        }
    }

    @Override
    public void loadFail(String msg) {
        loading = false;
        if (page == 1) {
            recyclerViewWrapper.showError(msg);
        } else {
            page--;
            Toaster.showShortToast(msg);
        }
    }
}
