/*
 * Binds only the list wrapper of WayBillListActivity, found under the window decor view or a given
 * root, and nulls it on unbind. No click handlers are set, so no views are kept here.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldelio.common.widget.RecyclerViewWrapper.RecyclerViewWrapper;
import com.weldelio.crediblenumber.R;

public class WayBillListActivity_ViewBinding implements Unbinder {
  private WayBillListActivity target;

  @UiThread
  public WayBillListActivity_ViewBinding(WayBillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayBillListActivity_ViewBinding(WayBillListActivity target, View source) {
    this.target = target;

    target.rvwTask = Utils.findRequiredViewAsType(source, R.id.recyclerViewWrapper, "field 'rvwTask'", RecyclerViewWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillListActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvwTask = null;
  }
}
