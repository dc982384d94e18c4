/*
 * Binds AgentActivty's views and clicks from its layout. inject looks up lv_content and
 * srl_content, casts them and stores them in the target's lvResult and mRefreshLayout fields. It
 * then attaches debounced click listeners that call onClickX for iv_close and onClickTop for
 * iv_top. Each lookup is required, so inject fails if one of those ids is absent.
 */
package com.weldelio.crediblenumber.ui.activity.dialog;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class AgentActivty$$ViewInjector<T extends AgentActivty> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvResult'");
    target.lvResult = (LoadMoreListView) finder.castView(view, R.id.lv_content, "field 'lvResult'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.srl_content, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClickX'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickX();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_top, "method 'onClickTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickTop();
        }
      });
  }

  /**
   * Clears only the two field bindings; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.lvResult = null;
    target.mRefreshLayout = null;
  }
}
