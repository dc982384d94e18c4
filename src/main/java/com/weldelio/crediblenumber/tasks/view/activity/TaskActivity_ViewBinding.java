/*
 * Connects TaskActivity's view fields and click handlers to the views in its layout, and later
 * releases them. The constructor looks up each view by resource ID under the source root and
 * assigns it to the matching field on the activity. For five views it also installs a debouncing
 * click listener that calls back into the activity. Those five views are kept in this object's own
 * fields because unbind needs them to detach the listeners after it has nulled the activity's
 * fields. The target reference also serves as the bound flag, so unbind may succeed only once.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a second call and then
   * clears it.
   */
  private TaskActivity target;

  /**
   * Each of these five fields holds a view that received a click listener, kept only so unbind can
   * remove that listener; all are set in the constructor and nulled in unbind.
   */
  private View departPhoneView;

  private View destinationPhoneView;

  private View unfoldMoneyView;

  private View wayBillNumberView;

  private View daohangView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view as the search root, so every required ID must be somewhere in
    // the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is not found or the view is not of the requested class, and the
    // quoted text names the field so the error points to it.
    target.tvTaskCarNumb = Utils.findRequiredViewAsType(source, R.id.tv_task_car_numb, "field 'tvTaskCarNumb'", TextView.class);
    target.tvDataTime = Utils.findRequiredViewAsType(source, R.id.tv_datatime, "field 'tvDataTime'", TextView.class);
    target.tvDepartRegion = Utils.findRequiredViewAsType(source, R.id.tv_depart_region, "field 'tvDepartRegion'", TextView.class);
    target.tvDestinationRegion = Utils.findRequiredViewAsType(source, R.id.tv_destination_region, "field 'tvDestinationRegion'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.tvDepartDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_depart_detail_address, "field 'tvDepartDetailAddress'", TextView.class);
    target.tvDepartLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.tv_depart_linkman_phone, "field 'tvDepartLinkmanPhone'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.tvDestinationDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_destination_detail_address, "field 'tvDestinationDetailAddress'", TextView.class);
    target.tvDestinationLinkmanPhone = Utils.findRequiredViewAsType(source, R.id.tv_destination_linkman_phone, "field 'tvDestinationLinkmanPhone'", TextView.class);
    // A view that is both a field and a click source is found once untyped, cast for the field,
    // then kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.tv_depart_phone, "field 'tvDepartPhone' and method 'callDepartPhone'");
    target.tvDepartPhone = Utils.castView(view, R.id.tv_depart_phone, "field 'tvDepartPhone'", TextView.class);
    departPhoneView = view;
    // The listener captures the final target parameter, so the activity stays reachable through
    // this view until unbind clears the listener; the debouncing base ignores repeat taps that
    // arrive before it is re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDepartPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination_phone, "field 'tvDestinationPhone' and method 'callDestinationPhone'");
    target.tvDestinationPhone = Utils.castView(view, R.id.tv_destination_phone, "field 'tvDestinationPhone'", TextView.class);
    destinationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDestinationPhone();
      }
    });
    target.tvTaskNote = Utils.findRequiredViewAsType(source, R.id.tv_task_note, "field 'tvTaskNote'", TextView.class);
    target.tvPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_prompt_content, "field 'tvPromptContent'", TextView.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    target.llHiddenMoney = Utils.findRequiredViewAsType(source, R.id.ll_hidden_money, "field 'llHiddenMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_unfold_money, "field 'llUnfoldMoney' and method 'onChangeFee'");
    target.llUnfoldMoney = Utils.castView(view, R.id.ll_unfold_money, "field 'llUnfoldMoney'", LinearLayout.class);
    unfoldMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFee();
      }
    });
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPaymentPut = Utils.findRequiredViewAsType(source, R.id.tv_payment_put, "field 'tvPaymentPut'", TextView.class);
    target.tvPaymentArrive = Utils.findRequiredViewAsType(source, R.id.tv_payment_arrive, "field 'tvPaymentArrive'", TextView.class);
    target.tvPaymentReturn = Utils.findRequiredViewAsType(source, R.id.tv_payment_return, "field 'tvPaymentReturn'", TextView.class);
    target.tvStatePut = Utils.findRequiredViewAsType(source, R.id.tv_state_put, "field 'tvStatePut'", TextView.class);
    target.tvStateArrive = Utils.findRequiredViewAsType(source, R.id.tv_state_arrive, "field 'tvStateArrive'", TextView.class);
    target.ivUnfoldMoney = Utils.findRequiredViewAsType(source, R.id.iv_unfold_money, "field 'ivUnfoldMoney'", ImageView.class);
    target.tvTrusteeshipFreight = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship_freight, "field 'tvTrusteeshipFreight'", TextView.class);
    target.tvWayBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_way_bill_number, "field 'tvWayBillNumber'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvStyleName = Utils.findRequiredViewAsType(source, R.id.tv_style_name, "field 'tvStyleName'", TextView.class);
    // This view is bound only for its click handler; the activity has no field for it, so no cast
    // is done.
    view = Utils.findRequiredView(source, R.id.rl_way_bill_number, "method 'showWayBill'");
    wayBillNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWayBill();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daohang, "method 'onDriver'");
    daohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDriver();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null until a new binding is made.
    target.tvTaskCarNumb = null;
    target.tvDataTime = null;
    target.tvDepartRegion = null;
    target.tvDestinationRegion = null;
    target.tvDepart = null;
    target.tvDepartDetailAddress = null;
    target.tvDepartLinkmanPhone = null;
    target.tvDestination = null;
    target.tvDestinationDetailAddress = null;
    target.tvDestinationLinkmanPhone = null;
    target.tvDepartPhone = null;
    target.tvDestinationPhone = null;
    target.tvTaskNote = null;
    target.tvPromptContent = null;
    target.llDeposit = null;
    target.llHiddenMoney = null;
    target.llUnfoldMoney = null;
    target.tvFreight = null;
    target.tvPaymentPut = null;
    target.tvPaymentArrive = null;
    target.tvPaymentReturn = null;
    target.tvStatePut = null;
    target.tvStateArrive = null;
    target.ivUnfoldMoney = null;
    target.tvTrusteeshipFreight = null;
    target.tvWayBillNumber = null;
    target.rlRoot = null;
    target.tvStyleName = null;

    // Removing each listener drops the anonymous listener object that holds the activity; this
    // code expects all five views to have been set by the constructor.
    departPhoneView.setOnClickListener(null);
    departPhoneView = null;
    destinationPhoneView.setOnClickListener(null);
    destinationPhoneView = null;
    unfoldMoneyView.setOnClickListener(null);
    unfoldMoneyView = null;
    wayBillNumberView.setOnClickListener(null);
    wayBillNumberView = null;
    daohangView.setOnClickListener(null);
    daohangView = null;
  }
}
