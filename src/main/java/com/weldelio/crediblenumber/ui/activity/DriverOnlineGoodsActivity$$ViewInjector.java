/*
 * Fills DriverOnlineGoodsActivity's view fields through ButterKnife. inject looks up each id in
 * source, casts the view to the field's type and assigns it, then hooks the send button. reset
 * clears the three fields again so the activity holds no views after unbinding.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * Binds the tabs, the pager and the publish box of DriverOnlineGoodsActivity by view id, and the
 * send button to onClickSend.
 */
public class DriverOnlineGoodsActivity$$ViewInjector<T extends DriverOnlineGoodsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The button is looked up but not stored. The debouncing listener drops a second tap that
    // comes before the first is handled, so one quick double tap publishes once.
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onClickSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  /**
   * Only the three fields are cleared; the send button keeps its listener.
   */
  @Override public void reset(T target) {
    target.tabLayout = null;
    target.vpContent = null;
    target.etContent = null;
  }
}
