/*
 * Generated ButterKnife binder for V3_InputNumericalActivty: inject looks up each view by ID in
 * source, casts it into the matching activity field, and for three of them attaches a debounced
 * click listener that calls the activity's handler. reset later clears the same eleven fields.
 * inject needs the layout to already hold every listed ID, because each lookup is a required one.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

public class V3_InputNumericalActivty$$ViewInjector<T extends V3_InputNumericalActivty> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each field is assigned right after its own lookup, so
    // the order of the pairs does not matter.
    View view;
    // findRequiredView throws when the ID is absent, and the quoted description names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.gv_password_panel, "field 'gvPanel'");
    target.gvPanel = (GridView) finder.castView(view, R.id.gv_password_panel, "field 'gvPanel'");
    view = finder.findRequiredView(source, R.id.ll_password_display, "field 'llDisplay'");
    target.llDisplay = (LinearLayout) finder.castView(view, R.id.ll_password_display, "field 'llDisplay'");
    view = finder.findRequiredView(source, R.id.ll_window, "field 'llWindow'");
    target.llWindow = (LinearLayout) finder.castView(view, R.id.ll_window, "field 'llWindow'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description lists both the field and the click method, because a missing view would
    // break both bindings.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClickClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The listener is set on the raw view, not the cast field, so the same object gets the
    // handler. DebouncingOnClickListener drops a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickClose();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_phone_sender, "field 'llPhoneSender' and method 'onClickPhoneSender'");
    target.llPhoneSender = (LinearLayout) finder.castView(view, R.id.ll_phone_sender, "field 'llPhoneSender'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPhoneSender();
        }
      });
    // The receiver row ID is bound to the field named llPhoneConsignee, and its clicks go to
    // onClickPhoneConsignee.
    view = finder.findRequiredView(source, R.id.ll_phone_receiver, "field 'llPhoneConsignee' and method 'onClickPhoneConsignee'");
    target.llPhoneConsignee = (LinearLayout) finder.castView(view, R.id.ll_phone_receiver, "field 'llPhoneConsignee'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPhoneConsignee();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone_sender, "field 'tvPhoneSender'");
    target.tvPhoneSender = (TextView) finder.castView(view, R.id.tv_phone_sender, "field 'tvPhoneSender'");
    view = finder.findRequiredView(source, R.id.tv_phone_receiver, "field 'tvPhoneReceiver'");
    target.tvPhoneReceiver = (TextView) finder.castView(view, R.id.tv_phone_receiver, "field 'tvPhoneReceiver'");
    view = finder.findRequiredView(source, R.id.tv_hint_pick_up, "field 'tvHintPickUp'");
    target.tvHintPickUp = (TextView) finder.castView(view, R.id.tv_hint_pick_up, "field 'tvHintPickUp'");
    view = finder.findRequiredView(source, R.id.tv_hint_sign_for, "field 'tvHintFignFor'");
    target.tvHintFignFor = (TextView) finder.castView(view, R.id.tv_hint_sign_for, "field 'tvHintFignFor'");
  }

  /**
   * Only the field references are nulled here; click listeners already set on the views stay
   * attached.
   */
  @Override
  public void reset(T target) {
    target.gvPanel = null;
    target.llDisplay = null;
    target.llWindow = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.llPhoneSender = null;
    target.llPhoneConsignee = null;
    target.tvPhoneSender = null;
    target.tvPhoneReceiver = null;
    target.tvHintPickUp = null;
    target.tvHintFignFor = null;
  }
}
