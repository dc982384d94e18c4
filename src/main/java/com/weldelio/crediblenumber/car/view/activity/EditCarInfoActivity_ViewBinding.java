/*
 * Connects an EditCarInfoActivity's views to its fields and click handling. The constructor finds
 * each required view under a source view and assigns it to the activity. It routes clicks on
 * location, type and length, submit, and the two photo upload areas to the activity's
 * onClickViews. Three of those clickable views are also stored in activity fields, while the two
 * upload areas are held only here. unbind clears the activity fields and all five listeners, and
 * can run once per binding.
 */
package com.weldelio.crediblenumber.car.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class EditCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it to detect a repeat call.
   */
  private EditCarInfoActivity target;

  /**
   * Five held views, one per click listener, let unbind detach each listener without searching the
   * layout again.
   */
  private View view2131690392;

  private View view2131690591;

  private View view2131689675;

  private View view2131690571;

  private View view2131690577;

  @UiThread
  public EditCarInfoActivity_ViewBinding(EditCarInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCarInfoActivity_ViewBinding(final EditCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; castView then checks the class and throws
    // if tv_location is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClickViews'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131690392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler, so onClickViews must branch on the passed
        // view.
        target.onClickViews(p0);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    // The group and both buttons are bound as separate fields, and no change listener is attached
    // to them here.
    target.rgCarNumberColor = Utils.findRequiredViewAsType(source, R.id.rg_car_number_color, "field 'rgCarNumberColor'", RadioGroup.class);
    target.rbYellow = Utils.findRequiredViewAsType(source, R.id.rb_yellow, "field 'rbYellow'", RadioButton.class);
    target.rbBlue = Utils.findRequiredViewAsType(source, R.id.rb_blue, "field 'rbBlue'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_type_length, "field 'tvTypeLength' and method 'onClickViews'");
    target.tvTypeLength = Utils.castView(view, R.id.tv_type_length, "field 'tvTypeLength'", TextView.class);
    view2131690591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    target.ivShowCarFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_show_car_front_photo, "field 'ivShowCarFrontPhoto'", ImageView.class);
    target.ivShowVehicleLicense = Utils.findRequiredViewAsType(source, R.id.iv_show_vehicle_license, "field 'ivShowVehicleLicense'", ImageView.class);
    target.etDriver = Utils.findRequiredViewAsType(source, R.id.et_driver, "field 'etDriver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Bound as a plain View with no class check.
    target.includeCarinfo = Utils.findRequiredView(source, R.id.include_carinfo, "field 'includeCarinfo'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickViews'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131689675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    // The upload areas get a listener but no field, so the activity reaches them only through the
    // view passed to onClickViews.
    view = Utils.findRequiredView(source, R.id.rl_upload_car_front_photo, "method 'onClickViews'");
    view2131690571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_vehicle_license, "method 'onClickViews'");
    view2131690577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViews(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCarInfoActivity target = this.target;
    // Clearing target before the other steps makes a second unbind throw instead of touching
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set, so the activity holds no view references afterwards.
    target.tvLocation = null;
    target.ivLocation = null;
    target.etCarNumber = null;
    target.rgCarNumberColor = null;
    target.rbYellow = null;
    target.rbBlue = null;
    target.tvTypeLength = null;
    target.ivShowCarFrontPhoto = null;
    target.ivShowVehicleLicense = null;
    target.etDriver = null;
    target.etPhone = null;
    target.includeCarinfo = null;
    target.tvSubmit = null;

    // Removal goes through the held views; tvLocation, tvTypeLength and tvSubmit point to three of
    // these same views, but those fields were nulled just above.
    view2131690392.setOnClickListener(null);
    view2131690392 = null;
    view2131690591.setOnClickListener(null);
    view2131690591 = null;
    view2131689675.setOnClickListener(null);
    view2131689675 = null;
    view2131690571.setOnClickListener(null);
    view2131690571 = null;
    view2131690577.setOnClickListener(null);
    view2131690577 = null;
  }
}
