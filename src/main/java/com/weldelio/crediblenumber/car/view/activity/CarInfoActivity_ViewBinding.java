/*
 * Connects a CarInfoActivity to its layout. The constructor looks up each required view under a
 * source view and stores it in the activity's fields. It also attaches click listeners to the edit
 * and delete views, and both forward to the activity's onClickViews. unbind reverses this by
 * nulling the activity's fields and detaching the two listeners. It may run only once; a second
 * call throws. The two View fields keep the clickable views so their listeners can still be
 * removed after the target is cleared.
 */
package com.weldelio.crediblenumber.car.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as the sign that it already
   * ran.
   */
  private CarInfoActivity target;

  /**
   * Kept only so unbind can detach the tv_edit listener, since that view has no field on the
   * activity.
   */
  private View view2131689766;

  private View view2131689767;

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // window content, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id, or a view of another class, makes construction
    // throw, and the quoted text names the field in the message.
    target.tvCarNumberResult = Utils.findRequiredViewAsType(source, R.id.tv_car_number_result, "field 'tvCarNumberResult'", TextView.class);
    target.tvCarNumberColorResult = Utils.findRequiredViewAsType(source, R.id.tv_car_number_color_result, "field 'tvCarNumberColorResult'", TextView.class);
    target.tvTypeLengthResult = Utils.findRequiredViewAsType(source, R.id.tv_type_length_result, "field 'tvTypeLengthResult'", TextView.class);
    target.ivShowCarFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_show_car_front_photo, "field 'ivShowCarFrontPhoto'", ImageView.class);
    target.ivShowVehicleLicense = Utils.findRequiredViewAsType(source, R.id.iv_show_vehicle_license, "field 'ivShowVehicleLicense'", ImageView.class);
    target.etDriver = Utils.findRequiredViewAsType(source, R.id.et_driver, "field 'etDriver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Bound as a plain View with no type check, since only its presence is required.
    target.includeCarinfoResult = Utils.findRequiredView(source, R.id.include_carinfo_result, "field 'includeCarinfoResult'");
    target.includeCarPhoto = Utils.findRequiredView(source, R.id.include_car_photo, "field 'includeCarPhoto'");
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvDriverTitle = Utils.findRequiredViewAsType(source, R.id.tv_driver_title, "field 'tvDriverTitle'", TextView.class);
    target.v0000 = Utils.findRequiredView(source, R.id.v_0000, "field 'v0000'");
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClickViews'");
    view2131689766 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run, so rapid taps reach onClickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Edit and delete share one handler, so onClickViews must tell them apart from the view
        // passed in, for example by its id.
        target.onClickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickViews'");
    view2131689767 = view;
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
    CarInfoActivity target = this.target;
    // The target field is cleared before any other work, so a repeat call finds null and throws
    // instead of nulling everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no references to the views.
    target.tvCarNumberResult = null;
    target.tvCarNumberColorResult = null;
    target.tvTypeLengthResult = null;
    target.ivShowCarFrontPhoto = null;
    target.ivShowVehicleLicense = null;
    target.etDriver = null;
    target.etPhone = null;
    target.includeCarinfoResult = null;
    target.includeCarPhoto = null;
    target.llAll = null;
    target.tvDriverTitle = null;
    target.v0000 = null;
    target.tvPhoneTitle = null;
    target.tvRemarks = null;

    // Uses the held views because tv_edit and tv_delete were never activity fields.
    view2131689766.setOnClickListener(null);
    view2131689766 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;
  }
}
