/*
 * Binds the identity authentication screen's views to the activity's fields and sends clicks on
 * three of them to clickViews. The constructor looks up each id under a root view and casts it to
 * its declared widget type, throwing at the first missing or mismatched view. unbind nulls every
 * field it set and removes the three listeners, using references the binding keeps for itself.
 * Each instance is built once after the layout exists and unbound at most once.
 */
package com.weldelio.crediblenumber.user.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldelio.crediblenumber.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind, and a null value makes any later unbind throw.
   */
  private IdentityAuthenticationActivity target;

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    // Searches the whole window from its decor view. The content view must be set first, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target, View source) {
    this.target = target;

    // Holds the current clickable view while its field is cast, its listener attached and its
    // reference saved.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_upload_driving_license, "field 'rlUploadDrivingLicense' and method 'clickViews'");
    target.rlUploadDrivingLicense = Utils.castView(view, R.id.rl_upload_driving_license, "field 'rlUploadDrivingLicense'", RelativeLayout.class);
    rlUploadDrivingLicenseView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step, so repeated
    // taps reach clickViews once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target parameter, not the binding field. Only removing the
        // listener in unbind stops these calls.
        target.clickViews(p0);
      }
    });
    // The enterprise licence container shares clickViews with the driving licence one. The clicked
    // view passed in is what separates them.
    view = Utils.findRequiredView(source, R.id.rl_upload_enterprise_license, "field 'rlUploadEnterpriseLicense' and method 'clickViews'");
    target.rlUploadEnterpriseLicense = Utils.castView(view, R.id.rl_upload_enterprise_license, "field 'rlUploadEnterpriseLicense'", RelativeLayout.class);
    rlUploadEnterpriseLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    target.ivShowDrivingLicense = Utils.findRequiredViewAsType(source, R.id.iv_show_driving_license, "field 'ivShowDrivingLicense'", ImageView.class);
    target.ivShowEnterpriseLicense = Utils.findRequiredViewAsType(source, R.id.iv_show_enterprise_license, "field 'ivShowEnterpriseLicense'", ImageView.class);
    // The submit button is the third and last clickable view. Everything after it is bound without
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickViews'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    target.tvDriverLicenseHint = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_hint, "field 'tvDriverLicenseHint'", TextView.class);
    target.tvDriverLicenseHintMax = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_hint_max, "field 'tvDriverLicenseHintMax'", TextView.class);
    target.ivDriverLicenseAdd = Utils.findRequiredViewAsType(source, R.id.iv_driver_license_add, "field 'ivDriverLicenseAdd'", ImageView.class);
    target.tvEnterpriseLicenseHint = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_license_hint, "field 'tvEnterpriseLicenseHint'", TextView.class);
    target.tvEnterpriseLicenseHintMax = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_license_hint_max, "field 'tvEnterpriseLicenseHintMax'", TextView.class);
    target.ivEnterpriseLicenseAdd = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_license_add, "field 'ivEnterpriseLicenseAdd'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // Bound as a plain View without a cast, so any widget type is accepted for this id.
    target.vvvvvv = Utils.findRequiredView(source, R.id.vvvvvv, "field 'vvvvvv'");
    target.llDriverLicenseAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.ll_driver_license_authenticaioning, "field 'llDriverLicenseAuthenticaioning'", LinearLayout.class);
    target.llEnterpriseLicenseAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_license_authenticaioning, "field 'llEnterpriseLicenseAuthenticaioning'", LinearLayout.class);
    target.tvDriverLicenseAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.tv_driver_license_authenticaioning, "field 'tvDriverLicenseAuthenticaioning'", TextView.class);
    target.tvEnterpriseLicenseAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_license_authenticaioning, "field 'tvEnterpriseLicenseAuthenticaioning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // Guards against a second unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, activity code that touches these fields sees null instead of a detached view.
    target.rlUploadDrivingLicense = null;
    target.rlUploadEnterpriseLicense = null;
    target.ivShowDrivingLicense = null;
    target.ivShowEnterpriseLicense = null;
    target.tvSubmit = null;
    target.tvDriverLicenseHint = null;
    target.tvDriverLicenseHintMax = null;
    target.ivDriverLicenseAdd = null;
    target.tvEnterpriseLicenseHint = null;
    target.tvEnterpriseLicenseHintMax = null;
    target.ivEnterpriseLicenseAdd = null;
    target.tvStatus = null;
    target.llProgress = null;
    target.vvvvvv = null;
    target.llDriverLicenseAuthenticaioning = null;
    target.llEnterpriseLicenseAuthenticaioning = null;
    target.tvDriverLicenseAuthenticaioning = null;
    target.tvEnterpriseLicenseAuthenticaioning = null;

    // The listeners hold the activity, so removing them stops the views from keeping it reachable.
    rlUploadDrivingLicenseView.setOnClickListener(null);
    rlUploadDrivingLicenseView = null;
    rlUploadEnterpriseLicenseView.setOnClickListener(null);
    rlUploadEnterpriseLicenseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }

  /**
   * Kept only so unbind can detach listeners after the activity's own fields are cleared.
   */
  private View rlUploadDrivingLicenseView;
  private View rlUploadEnterpriseLicenseView;
  private View tvSubmitView;
}
