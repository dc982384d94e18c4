/*
 * Binds the activity's two layout containers and its text-size checkbox from the view tree into
 * the activity's fields, and unbind nulls them again so the views can be released.
 */
package com.weldelio.crediblenumber.goods.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class ChangeTextSizeActivity_ViewBinding implements Unbinder {
  private ChangeTextSizeActivity target;

  @UiThread
  public ChangeTextSizeActivity_ViewBinding(ChangeTextSizeActivity target) {
    // The window's decor view serves as the source, so every required id must be present in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTextSizeActivity_ViewBinding(ChangeTextSizeActivity target, View source) {
    this.target = target;

    target.rlLayoutDefault = Utils.findRequiredViewAsType(source, R.id.rl_layout_default, "field 'rlLayoutDefault'", RelativeLayout.class);
    target.rlLayoutLarge = Utils.findRequiredViewAsType(source, R.id.rl_layout_large, "field 'rlLayoutLarge'", RelativeLayout.class);
    target.cbTextSize = Utils.findRequiredViewAsType(source, R.id.cb_text_size, "field 'cbTextSize'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTextSizeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLayoutDefault = null;
    target.rlLayoutLarge = null;
    target.cbTextSize = null;
  }
}
