/*
 * Connects an activity's layout to its fields and click handlers once the layout is available.
 * inject looks up each view by id from the source, stores it in the matching field of the target,
 * and gives the view a listener that calls the target's no-argument handler. The reason buttons go
 * to onBtn0Click through onBtn3Click, the four image views go to the photo handlers, and the
 * submit button goes to onBtnSubClick. reset later clears every stored field, so the target must
 * have been injected before it reads any of them.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * T is bound to the activity type, so the handler methods and fields used below must stay visible
 * to this class, which is in the same package.
 */
public class V3_ApplyRefundActivity$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.V3_ApplyRefundActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error that findRequiredView raises when the id is
    // missing from the layout. The same view serves both the field and the click method.
    view = finder.findRequiredView(source, R.id.btn_0, "field 'mRadio0' and method 'onBtn0Click'");
    // castView casts to the field's declared type, here Button. If the layout defines a different
    // widget type under this id, the failure names the field.
    target.mRadio0 = finder.castView(view, R.id.btn_0, "field 'mRadio0'");
    // The clicked view p0 is ignored and the handler takes no arguments. DebouncingOnClickListener
    // filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtn0Click();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_1, "field 'mRadio1' and method 'onBtn1Click'");
    target.mRadio1 = finder.castView(view, R.id.btn_1, "field 'mRadio1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtn1Click();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_2, "field 'mRadio2' and method 'onBtn2Click'");
    target.mRadio2 = finder.castView(view, R.id.btn_2, "field 'mRadio2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtn2Click();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_3, "field 'mRadio3' and method 'onBtn3Click'");
    target.mRadio3 = finder.castView(view, R.id.btn_3, "field 'mRadio3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtn3Click();
        }
      });
    // The four image views are both fields and tap targets. Each tap forwards to a handler that
    // picks which photo slot the next picture fills.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'onIv1Click'");
    target.iv_1 = finder.castView(view, R.id.iv_1, "field 'iv_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIv1Click();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv_2' and method 'onIv2Click'");
    target.iv_2 = finder.castView(view, R.id.iv_2, "field 'iv_2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIv2Click();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv_3' and method 'onIv3Click'");
    target.iv_3 = finder.castView(view, R.id.iv_3, "field 'iv_3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIv3Click();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv_4' and method 'onIv4Click'");
    target.iv_4 = finder.castView(view, R.id.iv_4, "field 'iv_4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIv4Click();
        }
      });
    // The remark box is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    // The submit button is never stored in a field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_sub, "method 'onBtnSubClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnSubClick();
        }
      });
  }

  /**
   * Only fields are nulled. Listeners stay attached to the views, and they still hold the target.
   */
  @Override public void reset(T target) {
    target.mRadio0 = null;
    target.mRadio1 = null;
    target.mRadio2 = null;
    target.mRadio3 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.et_remark = null;
  }
}
