/*
 * Connects a HomeFragment to views found under a root view. The constructor looks up nine required
 * widgets into the fragment's fields and wires two buttons to fragment methods through debouncing
 * click listeners. unbind reverses this by clearing the fields and the listeners, and it may run
 * only once per binding.
 */
package com.weldelio.crediblenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.common.widget.MyScrollView;
import com.weldelio.common.widget.MyWebView;
import com.weldelio.common.widget.RollView;
import com.weldelio.common.widget.banner.BannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; null marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Button whose click runs myTruckTeam, kept so unbind can remove its listener.
   */
  private View view2131690487;

  /**
   * Button whose click runs clickUsualCity, kept for the same reason.
   */
  private View view2131690488;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRollView = Utils.findRequiredViewAsType(source, R.id.roll_view, "field 'mRollView'", RollView.class);
    target.pointGroup = Utils.findRequiredViewAsType(source, R.id.ll_point_group, "field 'pointGroup'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", MyWebView.class);
    target.llFloat = Utils.findRequiredViewAsType(source, R.id.ll_float, "field 'llFloat'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", MyScrollView.class);
    target.rlHeadline = Utils.findRequiredViewAsType(source, R.id.rl_headline, "field 'rlHeadline'", RelativeLayout.class);
    target.llHeadline = Utils.findRequiredViewAsType(source, R.id.ll_headline, "field 'llHeadline'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_my_truck_team, "method 'myTruckTeam'");
    view2131690487 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a rapid double tap
    // calls myTruckTeam only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myTruckTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_usual_city, "method 'clickUsualCity'");
    view2131690488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUsualCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, so they can be released
    // after the view is gone.
    target.mBannerView = null;
    target.mViewPager = null;
    target.mRollView = null;
    target.pointGroup = null;
    target.mWebView = null;
    target.llFloat = null;
    target.svContent = null;
    target.rlHeadline = null;
    target.llHeadline = null;

    // Each anonymous listener holds the target, so it is detached to release the fragment.
    view2131690487.setOnClickListener(null);
    view2131690487 = null;
    view2131690488.setOnClickListener(null);
    view2131690488 = null;
  }
}
