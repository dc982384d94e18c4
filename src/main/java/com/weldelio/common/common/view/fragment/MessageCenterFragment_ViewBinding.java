/*
 * Binds a MessageCenterFragment to views under a caller-supplied root view. The constructor stores
 * four views into the fragment's fields and gives six clickable views debounced listeners that
 * forward to the fragment's handler methods. unbind must come after the constructor: it nulls
 * those fields, detaches every listener, and throws IllegalStateException if called a second time.
 */
package com.weldelio.common.common.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.common.R;

public class MessageCenterFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private MessageCenterFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener later. The five View fields below
   * do the same for their own views.
   */
  private View view2131624699;

  private View view2131624479;

  private View view2131624697;

  private View view2131624700;

  private View view2131624704;

  private View view2131624709;

  @UiThread
  public MessageCenterFragment_ViewBinding(final MessageCenterFragment target, View source) {
    this.target = target;

    View view;
    target.rlPermission = Utils.findRequiredViewAsType(source, R.id.rl_permission, "field 'rlPermission'", RelativeLayout.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.tvMessageOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_message_order_num, "field 'tvMessageOrderNum'", TextView.class);
    target.tvMessageWalletNum = Utils.findRequiredViewAsType(source, R.id.tv_message_wallet_num, "field 'tvMessageWalletNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_open_permission, "method 'onOpenPermisionClick'");
    view2131624699 = view;
    // The debouncing listener drops clicks that arrive before it resets, so a fast double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenPermisionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    view2131624479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black_list, "method 'onBlackListClick'");
    view2131624697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system, "method 'onSystemClick'");
    view2131624700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onOrderClick'");
    view2131624704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onWalletClick'");
    view2131624709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the field nulling below still
    // reaches the fragment.
    MessageCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPermission = null;
    target.tvMessageNum = null;
    target.tvMessageOrderNum = null;
    target.tvMessageWalletNum = null;

    // Listeners are cleared before the view fields are dropped. Each anonymous listener captures
    // the fragment, so a view left holding one would keep the fragment reachable.
    view2131624699.setOnClickListener(null);
    view2131624699 = null;
    view2131624479.setOnClickListener(null);
    view2131624479 = null;
    view2131624697.setOnClickListener(null);
    view2131624697 = null;
    view2131624700.setOnClickListener(null);
    view2131624700 = null;
    view2131624704.setOnClickListener(null);
    view2131624704 = null;
    view2131624709.setOnClickListener(null);
    view2131624709 = null;
  }
}
