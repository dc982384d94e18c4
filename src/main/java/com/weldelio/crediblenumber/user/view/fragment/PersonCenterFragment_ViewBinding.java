/*
 * Looks up the person-center fragment's views under a given root view, stores most of them in the
 * fragment's fields, and attaches debounced click listeners. Seven clickable views all route to
 * the single handler onClickViews, which receives the clicked view. Two of them, cbListenOrder and
 * rlCustomerService, are both stored as fields and clickable; the other five are only click
 * targets. Each clickable view is also held in a field of this class so that unbind can detach its
 * listener. unbind clears every reference once, and a second call throws.
 */
package com.weldelio.crediblenumber.user.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.common.widget.MyScrollView;
import com.weldelio.common.widget.SwipeRefreshLayout.SwipeRefreshLayout;
import com.weldelio.crediblenumber.R;

public class PersonCenterFragment_ViewBinding implements Unbinder {
  private PersonCenterFragment target;

  private View view2131690685;

  private View view2131690691;

  private View view2131690686;

  private View view2131690679;

  private View view2131690674;

  private View view2131690677;

  private View view2131690681;

  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts to the given class, so a layout view of another type fails
    // here instead of at first use.
    target.ivTitlebar = Utils.findRequiredViewAsType(source, R.id.iv_titlebar, "field 'ivTitlebar'", ImageView.class);
    target.ivBottomBackground = Utils.findRequiredViewAsType(source, R.id.iv_all_background, "field 'ivBottomBackground'", ImageView.class);
    target.ll_0001 = Utils.findRequiredViewAsType(source, R.id.ll_0001, "field 'll_0001'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivShen = Utils.findRequiredViewAsType(source, R.id.iv_shen, "field 'ivShen'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.iv_authentication_status, "field 'ivAuthenticationStatus'", ImageView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched untyped first so the same view can be cast into a field and also be given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cb_listen_order, "field 'cbListenOrder' and method 'onClickViews'");
    // castView applies the CheckBox type check to the view already found; the view lookup itself
    // is done only once.
    target.cbListenOrder = Utils.castView(view, R.id.cb_listen_order, "field 'cbListenOrder'", CheckBox.class);
    // Held here only so unbind can later remove this listener.
    view2131690685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the one handler can tell its seven sources apart.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "field 'rlCustomerService' and method 'onClickViews'");
    target.rlCustomerService = Utils.castView(view, R.id.rl_customer_service, "field 'rlCustomerService'", RelativeLayout.class);
    view2131690686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This view and the four after it get a listener but no fragment field; this class's view
    // fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClickViews'");
    view2131690679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClickViews'");
    view2131690691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClickViews'");
    view2131690674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClickViews'");
    view2131690677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClickViews'");
    view2131690681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the lines below can still null the
    // fragment's fields.
    PersonCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from holding views once bindings are cleared.
    target.ivTitlebar = null;
    target.ivBottomBackground = null;
    target.ll_0001 = null;
    target.tvTitleName = null;
    target.ivAvatar = null;
    target.ivShen = null;
    target.tvName = null;
    target.ivAuthenticationStatus = null;
    target.tvEvaluate = null;
    target.tvIntegral = null;
    target.tvBalance = null;
    target.recyclerView = null;
    target.cbListenOrder = null;
    target.rlCustomerService = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;

    // Each listener captured the fragment, so removing it breaks the view-to-fragment link; a view
    // field is nulled only after its listener is cleared.
    view2131690685.setOnClickListener(null);
    view2131690685 = null;
    view2131690686.setOnClickListener(null);
    view2131690686 = null;
    view2131690679.setOnClickListener(null);
    view2131690679 = null;
    view2131690691.setOnClickListener(null);
    view2131690691 = null;
    view2131690674.setOnClickListener(null);
    view2131690674 = null;
    view2131690677.setOnClickListener(null);
    view2131690677 = null;
    view2131690681.setOnClickListener(null);
    view2131690681 = null;
  }
}
