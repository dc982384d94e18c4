/*
 * Binds NewDealDialogActivity's views and confirm click. inject looks up ll_root and tv_content,
 * casts them and stores them in the target's llRoot and tvContent fields. It then attaches a
 * debounced click listener on btn_single_confirm that calls checkDetail. All three lookups are
 * required, and reset clears only the two fields.
 */
package com.weldelio.crediblenumber.ui.activity.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

public class NewDealDialogActivity$$ViewInjector<T extends NewDealDialogActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.btn_single_confirm, "method 'checkDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.checkDetail();
        }
      });
  }

  @Override public void reset(T target) {
    target.llRoot = null;
    target.tvContent = null;
  }
}
