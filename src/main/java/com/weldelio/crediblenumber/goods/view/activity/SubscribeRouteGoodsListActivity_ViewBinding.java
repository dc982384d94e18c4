/*
 * Wires four title views into the activity's fields and sends back-button clicks to onViewClicked
 * through a debouncing listener. unbind clears those fields, detaches the listener and may run
 * only once per binding.
 */
package com.weldelio.crediblenumber.goods.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class SubscribeRouteGoodsListActivity_ViewBinding implements Unbinder {
  private SubscribeRouteGoodsListActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for the
   * back button.
   */
  private View ivTitleBarBackView;

  @UiThread
  public SubscribeRouteGoodsListActivity_ViewBinding(SubscribeRouteGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeRouteGoodsListActivity_ViewBinding(final SubscribeRouteGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTitleAllRoute = Utils.findRequiredViewAsType(source, R.id.tv_title_all_route, "field 'tvTitleAllRoute'", TextView.class);
    // findRequiredView fails when the id is missing, and the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onViewClicked'");
    ivTitleBarBackView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeRouteGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartAddress = null;
    target.ivCenter = null;
    target.tvEndAddress = null;
    target.tvTitleAllRoute = null;

    // The listener is detached before the reference is dropped, so the view no longer holds the
    // activity through it.
    ivTitleBarBackView.setOnClickListener(null);
    ivTitleBarBackView = null;
  }
}
