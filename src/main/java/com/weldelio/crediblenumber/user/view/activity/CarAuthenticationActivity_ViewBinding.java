/*
 * Wires the car authentication screen's views into the activity's fields and sends clicks on six
 * of them to its clickViews method. The constructor looks up each id under a root view, casts the
 * view to the declared widget type and assigns it. It fails at once if any id is missing. unbind
 * later clears those same fields and detaches the six listeners. A binding is therefore built
 * once, after the layout is in place, and unbound once when the screen is torn down.
 */
package com.weldelio.crediblenumber.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class CarAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CarAuthenticationActivity target;

  @UiThread
  public CarAuthenticationActivity_ViewBinding(CarAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarAuthenticationActivity_ViewBinding(CarAuthenticationActivity target, View source) {
    this.target = target;

    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    // Reused for each clickable view, so its listener can be attached and its reference kept for
    // unbind.
    View view;
    // Uses a plain lookup followed by a separate cast, because the untyped view is still needed
    // afterwards to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'clickViews'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    // Kept in the binding's own field so unbind can remove the listener after the activity's field
    // has been cleared.
    ivLocationView = view;
    // DebouncingOnClickListener drops clicks that arrive before its shared re-enable step runs, so
    // a rapid double tap reaches clickViews only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the constructor parameter rather than this.target. Nulling the binding's target
        // therefore does not stop delivery; only removing the listener in unbind does.
        target.clickViews(p0);
      }
    });
    // Forwards to the same clickViews as the location icon. The view passed in is the only thing
    // that tells these clicks apart.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'clickViews'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    // The radio group and its two buttons are bound separately, and no check-change listener is
    // attached here.
    target.rgCarNumberColor = Utils.findRequiredViewAsType(source, R.id.rg_car_number_color, "field 'rgCarNumberColor'", RadioGroup.class);
    target.rbYellow = Utils.findRequiredViewAsType(source, R.id.rb_yellow, "field 'rbYellow'", RadioButton.class);
    target.rbBlue = Utils.findRequiredViewAsType(source, R.id.rb_blue, "field 'rbBlue'", RadioButton.class);
    target.ivTypeLength = Utils.findRequiredViewAsType(source, R.id.iv_type_length, "field 'ivTypeLength'", ImageView.class);
    target.tvTypeLength = Utils.findRequiredViewAsType(source, R.id.tv_type_length, "field 'tvTypeLength'", TextView.class);
    // Bound as a plain View with no cast, so any widget type is accepted for these two ids.
    target.includeCarinfo = Utils.findRequiredView(source, R.id.include_carinfo, "field 'includeCarinfo'");
    target.includeCarinfoResult = Utils.findRequiredView(source, R.id.include_carinfo_result, "field 'includeCarinfoResult'");
    target.tvCarNumberResult = Utils.findRequiredViewAsType(source, R.id.tv_car_number_result, "field 'tvCarNumberResult'", TextView.class);
    target.tvCarNumberColorResult = Utils.findRequiredViewAsType(source, R.id.tv_car_number_color_result, "field 'tvCarNumberColorResult'", TextView.class);
    target.tvTypeLengthResult = Utils.findRequiredViewAsType(source, R.id.tv_type_length_result, "field 'tvTypeLengthResult'", TextView.class);
    target.ivShowCarFrontPhoto = Utils.findRequiredViewAsType(source, R.id.iv_show_car_front_photo, "field 'ivShowCarFrontPhoto'", ImageView.class);
    // Clicks on this container, not on the image inside it, reach clickViews for the front photo.
    view = Utils.findRequiredView(source, R.id.rl_upload_car_front_photo, "field 'rlUploadCarFrontPhoto' and method 'clickViews'");
    target.rlUploadCarFrontPhoto = Utils.castView(view, R.id.rl_upload_car_front_photo, "field 'rlUploadCarFrontPhoto'", RelativeLayout.class);
    rlUploadCarFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    target.ivShowVehicleLicense = Utils.findRequiredViewAsType(source, R.id.iv_show_vehicle_license, "field 'ivShowVehicleLicense'", ImageView.class);
    // Same container pattern as the front photo, for the vehicle licence upload.
    view = Utils.findRequiredView(source, R.id.rl_upload_vehicle_license, "field 'rlUploadVehicleLicense' and method 'clickViews'");
    target.rlUploadVehicleLicense = Utils.castView(view, R.id.rl_upload_vehicle_license, "field 'rlUploadVehicleLicense'", RelativeLayout.class);
    rlUploadVehicleLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickViews'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    target.tvCarFrontHint = Utils.findRequiredViewAsType(source, R.id.tv_car_front_hint, "field 'tvCarFrontHint'", TextView.class);
    target.ivCarFrontAdd = Utils.findRequiredViewAsType(source, R.id.iv_car_front_add, "field 'ivCarFrontAdd'", ImageView.class);
    target.tvVehicleLicenseHint = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_license_hint, "field 'tvVehicleLicenseHint'", TextView.class);
    target.ivVehicleLicenseAdd = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_license_add, "field 'ivVehicleLicenseAdd'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.vvvvvv = Utils.findRequiredView(source, R.id.vvvvvv, "field 'vvvvvv'");
    target.llCarFrontAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.ll_car_front_authenticaioning, "field 'llCarFrontAuthenticaioning'", LinearLayout.class);
    target.tvCarFrontAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.tv_car_front_authenticaioning, "field 'tvCarFrontAuthenticaioning'", TextView.class);
    target.llVehicleLicenseAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_license_authenticaioning, "field 'llVehicleLicenseAuthenticaioning'", LinearLayout.class);
    target.tvVehicleLicenseAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_license_authenticaioning, "field 'tvVehicleLicenseAuthenticaioning'", TextView.class);
    // This view gets a click listener but no activity field. The binding's rlTypeLengthView is the
    // only reference to it, and unbind depends on that reference.
    view = Utils.findRequiredView(source, R.id.rl_type_length, "method 'clickViews'");
    rlTypeLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAuthenticationActivity target = this.target;
    // A second call throws because the first one nulled target, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding stops holding the activity before the fields are cleared.
    this.target = null;

    // After this block, any activity code that touches these fields sees null rather than a stale
    // view.
    target.etCarNumber = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.rgCarNumberColor = null;
    target.rbYellow = null;
    target.rbBlue = null;
    target.ivTypeLength = null;
    target.tvTypeLength = null;
    target.includeCarinfo = null;
    target.includeCarinfoResult = null;
    target.tvCarNumberResult = null;
    target.tvCarNumberColorResult = null;
    target.tvTypeLengthResult = null;
    target.ivShowCarFrontPhoto = null;
    target.rlUploadCarFrontPhoto = null;
    target.ivShowVehicleLicense = null;
    target.rlUploadVehicleLicense = null;
    target.tvSubmit = null;
    target.tvCarFrontHint = null;
    target.ivCarFrontAdd = null;
    target.tvVehicleLicenseHint = null;
    target.ivVehicleLicenseAdd = null;
    target.tvStatus = null;
    target.llProgress = null;
    target.vvvvvv = null;
    target.llCarFrontAuthenticaioning = null;
    target.tvCarFrontAuthenticaioning = null;
    target.llVehicleLicenseAuthenticaioning = null;
    target.tvVehicleLicenseAuthenticaioning = null;

    // Each anonymous listener holds the activity. Removing the listeners keeps the activity from
    // staying reachable through its views.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    rlUploadCarFrontPhotoView.setOnClickListener(null);
    rlUploadCarFrontPhotoView = null;
    rlUploadVehicleLicenseView.setOnClickListener(null);
    rlUploadVehicleLicenseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlTypeLengthView.setOnClickListener(null);
    rlTypeLengthView = null;
  }

  /**
   * These references exist only for detaching listeners in unbind. They are separate from the
   * activity's fields, and rlTypeLengthView has no activity counterpart.
   */
  private View ivLocationView;
  private View tvLocationView;
  private View rlUploadCarFrontPhotoView;
  private View rlUploadVehicleLicenseView;
  private View tvSubmitView;
  private View rlTypeLengthView;
}
