/*
 * Binds V3_AlterPriceActivity for ButterKnife: inject looks up the three fields by id and wires
 * the close and confirm views to onClickX and onClickConfirm, and reset clears the fields.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

public class V3_AlterPriceActivity$$ViewInjector<T extends V3_AlterPriceActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is missing, so the layout must
    // contain every id used here.
    target.etPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'"), R.id.et_price, "field 'etPrice'");
    target.etMyDeposit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_my_deposit, "field 'etMyDeposit'"), R.id.et_my_deposit, "field 'etMyDeposit'");
    target.tv_numbers = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_numbers, "field 'tv_numbers'"), R.id.tv_numbers, "field 'tv_numbers'");
    ((View) finder.findRequiredView(source, R.id.iv_x, "method 'onClickX'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickX();
      }
    });
    ((View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirm'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Only the fields are cleared; the listeners stay on the views.
    target.etPrice = null;
    target.etMyDeposit = null;
    target.tv_numbers = null;
  }
}
