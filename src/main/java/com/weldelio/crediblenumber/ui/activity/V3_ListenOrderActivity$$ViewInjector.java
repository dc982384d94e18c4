/*
 * Binds the listen-order activity's views and click handlers. inject looks up each view by its
 * resource id in source, treating every id as required. It casts each view to the field's type and
 * stores it on target, then puts debouncing click listeners on three views that forward taps to
 * the activity's methods. reset later clears the view fields. inject needs the layout to be
 * inflated already, because a missing id stops the injection.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

/**
 * Typed to the activity or a subclass, so the field writes and handler calls resolve against its
 * members at compile time.
 */
public class V3_ListenOrderActivity$$ViewInjector<T extends V3_ListenOrderActivity> implements ButterKnife.Injector<T> {
 /**
  * Each quoted string names the field or method being bound and is passed to the finder to
  * identify it if a lookup or cast goes wrong.
  */
 @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference, reused for every lookup.
    View view;
    view = finder.findRequiredView(source, R.id.ll_options, "field 'llTop'");
    // castView converts the found view to the declared field type; the same id is repeated so any
    // problem is reported against it.
    target.llTop = finder.castView(view, R.id.ll_options, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.rl_switch, "field 'rl_switch'");
    target.rl_switch = finder.castView(view, R.id.rl_switch, "field 'rl_switch'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
    target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.ll_not_location, "field 'llNotLocation'");
    target.llNotLocation = finder.castView(view, R.id.ll_not_location, "field 'llNotLocation'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.tvDepart, "field 'tvDepart'");
    target.tvDepart = finder.castView(view, R.id.tvDepart, "field 'tvDepart'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_swith, "field 'iv_swith'");
    target.iv_swith = finder.castView(view, R.id.iv_swith, "field 'iv_swith'");
    view = finder.findRequiredView(source, R.id.iv_on_off, "field 'iv_on_off'");
    target.iv_on_off = finder.castView(view, R.id.iv_on_off, "field 'iv_on_off'");
    // The three click bindings wrap each call in DebouncingOnClickListener, which drops a second
    // click that arrives before the first one is handled. A fast double tap therefore runs the
    // handler once.
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'onClickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set, "method 'onClicktv_set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClicktv_set();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_depart_city, "method 'onClickSetDepartBySelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSetDepartBySelf();
      }
    });
  }

  /**
   * Nulls only the twelve view fields set in inject; the three click listeners stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.llTop = null;
    target.rl_switch = null;
    target.srlContent = null;
    target.lvContent = null;
    target.llNotLocation = null;
    target.llLocation = null;
    target.tvDepart = null;
    target.tv_end = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_swith = null;
    target.iv_on_off = null;
  }
}
