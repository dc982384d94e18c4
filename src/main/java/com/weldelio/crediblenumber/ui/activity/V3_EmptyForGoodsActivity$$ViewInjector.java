/*
 * Binds the activity's list, refresh layout, tab group, two status radio buttons and select-all
 * checkbox to their fields by view ID, and routes clicks on the two radio buttons to the
 * activity's status handlers. inject must run before any of these fields is used, and reset clears
 * them again.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class V3_EmptyForGoodsActivity$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.V3_EmptyForGoodsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the ID is not in the layout, so every
    // field is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.listView, "field 'lvViolateResult'");
    target.lvViolateResult = finder.castView(view, R.id.listView, "field 'lvViolateResult'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srl_content, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rg_tabs, "field 'rg_tabs'");
    target.rg_tabs = finder.castView(view, R.id.rg_tabs, "field 'rg_tabs'");
    view = finder.findRequiredView(source, R.id.rb_forgoods, "field 'rb_forgoods' and method 'onRbForgoodsClick'");
    target.rb_forgoods = finder.castView(view, R.id.rb_forgoods, "field 'rb_forgoods'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, then calls the activity's goods handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRbForgoodsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_rest, "field 'rb_rest' and method 'onRbRestClick'");
    target.rb_rest = finder.castView(view, R.id.rb_rest, "field 'rb_rest'");
    // Same wiring as the goods button, but calls the rest handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRbRestClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cb_chooseall, "field 'cb_chooseall'");
    target.cb_chooseall = finder.castView(view, R.id.cb_chooseall, "field 'cb_chooseall'");
  }

  /**
   * Drops every view reference that inject set, so the target holds no views after reset.
   */
  @Override public void reset(T target) {
    target.lvViolateResult = null;
    target.mRefreshLayout = null;
    target.rg_tabs = null;
    target.rb_forgoods = null;
    target.rb_rest = null;
    target.cb_chooseall = null;
  }
}
