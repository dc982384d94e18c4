/*
 * Binds the fragment's two layout views to its fields by id. inject finds each required view in
 * the source, casts it to the field's type and assigns it. reset nulls both fields so the fragment
 * stops holding the views.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class DriverOnlineGoodsFragment$$ViewInjector<T extends DriverOnlineGoodsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
    target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
  }

  @Override public void reset(T target) {
    target.srlContent = null;
    target.lvContent = null;
  }
}
