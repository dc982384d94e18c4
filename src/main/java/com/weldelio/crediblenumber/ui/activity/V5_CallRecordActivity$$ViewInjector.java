/*
 * Binds the three views of V5_CallRecordActivity by id. inject finds each required view in the
 * source, casts it and assigns it to the matching field, and reset sets those fields back to null.
 * lvResult and mRefreshLayout must be bound before the activity builds its
 * RefreshAndLoadMoreHandler in initViews.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class V5_CallRecordActivity$$ViewInjector<T extends V5_CallRecordActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvResult'");
        target.lvResult = finder.castView(view, R.id.lv_content, "field 'lvResult'");
        view = finder.findRequiredView(source, R.id.srl_content, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.srl_content, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.null_tv, "field 'mNullTv'");
        target.mNullTv = finder.castView(view, R.id.null_tv, "field 'mNullTv'");
    }

    @Override
    public void reset(T target) {
        target.lvResult = null;
        target.mRefreshLayout = null;
        target.mNullTv = null;
    }
}
