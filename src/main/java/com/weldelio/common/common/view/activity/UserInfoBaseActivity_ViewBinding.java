/*
 * Binds the message and call TextViews of a UserInfoBaseActivity to its fields and sends their
 * clicks to the activity's handlers through debouncing listeners. The constructor stores the
 * target and looks up each view, and unbind undoes both steps. unbind must run at most once,
 * because the second call throws.
 */
package com.weldelio.common.common.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.common.R;

public class UserInfoBaseActivity_ViewBinding implements Unbinder {
  private UserInfoBaseActivity target;

  private View tvBtnMessageView;
  private View tvBtnCallView;

  @UiThread
  public UserInfoBaseActivity_ViewBinding(UserInfoBaseActivity target) {
    // The window's decor view is used as the root for both lookups, so the two ids must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoBaseActivity_ViewBinding(final UserInfoBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_btn_message, "field 'tvBtnMessage' and method 'messageClick'");
    target.tvBtnMessage = Utils.castView(view, R.id.tv_btn_message, "field 'tvBtnMessage'", TextView.class);
    // The view is kept here so unbind can detach its listener after the target's field has been
    // nulled.
    tvBtnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_call, "field 'tvBtnCall' and method 'callClick'");
    target.tvBtnCall = Utils.castView(view, R.id.tv_btn_call, "field 'tvBtnCall'", TextView.class);
    tvBtnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike messageClick, callClick receives the clicked view.
        target.callClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoBaseActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnMessage = null;
    target.tvBtnCall = null;

    tvBtnMessageView.setOnClickListener(null);
    tvBtnMessageView = null;
    tvBtnCallView.setOnClickListener(null);
    tvBtnCallView = null;
  }
}
