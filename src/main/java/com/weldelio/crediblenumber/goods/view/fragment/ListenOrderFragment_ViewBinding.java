/*
 * Binds the fragment's listen checkbox, route text views, status label, list and
 * permission-failure include into its fields. Clicks on the checkbox and on two setting buttons
 * all go to one handler, onClickViews, which gets the clicked view so it can tell them apart. Only
 * the source-view constructor exists, so the fragment must pass its inflated root. unbind nulls
 * the fields, detaches all three listeners and throws if it is called twice.
 */
package com.weldelio.crediblenumber.goods.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class ListenOrderFragment_ViewBinding implements Unbinder {
  private ListenOrderFragment target;

  /**
   * One reference is kept per clickable view so that unbind can remove each listener.
   */
  private View cbListenView;
  private View tvSetPermissionsView;
  private View tvSetView;

  @UiThread
  public ListenOrderFragment_ViewBinding(final ListenOrderFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the listener and the field, and castView fails if the view found
    // there is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_listen, "field 'cbListen' and method 'onClickViews'");
    target.cbListen = Utils.castView(view, R.id.cb_listen, "field 'cbListen'", CheckBox.class);
    cbListenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ivOrderListIconBlueline = Utils.findRequiredViewAsType(source, R.id.iv_order_list_icon_blueline, "field 'ivOrderListIconBlueline'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvLlistenOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_listen_order_status, "field 'tvLlistenOrderStatus'", TextView.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    // Stored as a plain View with no cast, so the field covers the whole included block.
    target.include_location_permissions_fail = Utils.findRequiredView(source, R.id.include, "field 'include_location_permissions_fail'");
    // Unlike the checkbox, these two buttons have no field on the fragment, and only the listener
    // references are kept.
    view = Utils.findRequiredView(source, R.id.tv_set_permissions, "method 'onClickViews'");
    tvSetPermissionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClickViews'");
    tvSetView = view;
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
    ListenOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbListen = null;
    target.tvStart = null;
    target.ivOrderListIconBlueline = null;
    target.tvEnd = null;
    target.tvLlistenOrderStatus = null;
    target.rvContacts = null;
    target.include_location_permissions_fail = null;

    // Each listener holds the fragment, so it is removed before its view reference is dropped.
    cbListenView.setOnClickListener(null);
    cbListenView = null;
    tvSetPermissionsView.setOnClickListener(null);
    tvSetPermissionsView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
  }
}
