/*
 * Binds TaskListsActivity's tab layout, list wrapper, tip text and location icon from the window
 * or a given root, and wires the icon's click to onClickLocation. Only the icon gets a listener,
 * so it alone is also kept here for unbind to detach.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.common.widget.RecyclerViewWrapper.RecyclerViewWrapper;
import com.weldelio.crediblenumber.R;

public class TaskListsActivity_ViewBinding implements Unbinder {
  private TaskListsActivity target;

  private View localReflushView;

  @UiThread
  public TaskListsActivity_ViewBinding(TaskListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListsActivity_ViewBinding(final TaskListsActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rvwTask = Utils.findRequiredViewAsType(source, R.id.recyclerViewWrapper, "field 'rvwTask'", RecyclerViewWrapper.class);
    target.tvTaskListTip = Utils.findRequiredViewAsType(source, R.id.tv_task_list_tip, "field 'tvTaskListTip'", TextView.class);
    // The icon is both a field and the click source, so it is found untyped, cast to ImageView for
    // the field, and kept untyped for the listener.
    view = Utils.findRequiredView(source, R.id.iv_local_reflush, "field 'tvLocalReflush' and method 'onClickLocation'");
    target.tvLocalReflush = Utils.castView(view, R.id.iv_local_reflush, "field 'tvLocalReflush'", ImageView.class);
    localReflushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListsActivity target = this.target;
    // unbind succeeds only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.rvwTask = null;
    target.tvTaskListTip = null;
    target.tvLocalReflush = null;

    // Clearing the listener releases the anonymous listener, which holds the activity.
    localReflushView.setOnClickListener(null);
    localReflushView = null;
  }
}
