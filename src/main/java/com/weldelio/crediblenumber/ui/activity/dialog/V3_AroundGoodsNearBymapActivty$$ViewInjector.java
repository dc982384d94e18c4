/*
 * Binds the activity's title text, result list and swipe-refresh layout to its fields by resource
 * id, and wires the close and top icons to its onClickX and onClickTop methods through debouncing
 * click listeners. Each view is looked up as required, so a layout lacking any of these ids fails
 * during inject. reset clears only the three view fields and leaves the click listeners on the
 * views.
 */
package com.weldelio.crediblenumber.ui.activity.dialog;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class V3_AroundGoodsNearBymapActivty$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.dialog.V3_AroundGoodsNearBymapActivty>
    implements ButterKnife.Injector<T> {

  /**
   * One local View is reused for every lookup; the description strings name the field or method a
   * failed lookup or cast was meant for.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvResult'");
    target.lvResult = finder.castView(view, R.id.lv_content, "field 'lvResult'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.srl_content, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClickX'");
    // The debouncing listener drops rapid repeat taps, so onClickX runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickX();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_top, "method 'onClickTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickTop();
      }
    });
  }

  @Override public void reset(T target) {
    target.tv_title = null;
    target.lvResult = null;
    target.mRefreshLayout = null;
  }
}
