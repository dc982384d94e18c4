/*
 * Finds the submit view inside the activity's view tree and attaches a debounced click listener
 * that calls the activity's onViewClicked; unbind later detaches that listener.
 */
package com.weldelio.crediblenumber.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class UsualCityActivity_ViewBinding implements Unbinder {
  private UsualCityActivity target;

  private View view2131689675;

  @UiThread
  public UsualCityActivity_ViewBinding(UsualCityActivity target) {
    // Searches from the window's decor view, so the activity's window must already exist when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsualCityActivity_ViewBinding(final UsualCityActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if source holds no view with this id, ButterKnife throws, and the quoted
    // text names the missing binding in that error.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131689675 = view;
    // The debouncing listener collapses rapid repeated taps into one doClick.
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
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captured the activity, so clearing it stops the view from keeping the activity
    // alive.
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
  }
}
