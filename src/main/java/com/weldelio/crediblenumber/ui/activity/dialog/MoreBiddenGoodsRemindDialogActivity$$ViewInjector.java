/*
 * Binds the confirm button of MoreBiddenGoodsRemindDialogActivity. inject looks up
 * btn_single_confirm as a required view and attaches a debounced click listener that calls the
 * target's doClose. No fields are bound.
 */
package com.weldelio.crediblenumber.ui.activity.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

public class MoreBiddenGoodsRemindDialogActivity$$ViewInjector<T extends MoreBiddenGoodsRemindDialogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_single_confirm, "method 'doClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClose();
        }
      });
  }

  /**
   * Left empty because inject stores no view references on the target.
   */
  @Override public void reset(T target) {
  }
}
