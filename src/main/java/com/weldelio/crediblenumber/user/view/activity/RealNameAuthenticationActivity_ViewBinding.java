/*
 * Binds the real-name authentication screen's views to activity fields and sends clicks on three
 * of them to clickViews. The constructor finds each id under a root view and casts it, throwing on
 * the first missing or mistyped view. unbind clears those fields and removes the three listeners
 * through references the binding keeps. Call it once, after the layout exists, and unbind at most
 * once.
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

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, so a repeated unbind throws.
   */
  private RealNameAuthenticationActivity target;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Looks ids up from the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_upload_avatar, "field 'rlUploadAvatar' and method 'clickViews'");
    target.rlUploadAvatar = Utils.castView(view, R.id.rl_upload_avatar, "field 'rlUploadAvatar'", RelativeLayout.class);
    rlUploadAvatarView = view;
    // Debouncing suppresses rapid repeat taps. The handler calls the captured constructor
    // parameter, so only unbind stops it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    // Shares clickViews with the avatar container, and the clicked view passed in tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.rl_upload_idcard, "field 'rlUploadIdcard' and method 'clickViews'");
    target.rlUploadIdcard = Utils.castView(view, R.id.rl_upload_idcard, "field 'rlUploadIdcard'", RelativeLayout.class);
    rlUploadIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    target.ivShowAvatar = Utils.findRequiredViewAsType(source, R.id.iv_show_avatar, "field 'ivShowAvatar'", ImageView.class);
    target.ivShowIDCard = Utils.findRequiredViewAsType(source, R.id.iv_show_idcard, "field 'ivShowIDCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'clickViews'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickViews(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    // Bound as a plain View with no cast.
    target.v_0000 = Utils.findRequiredView(source, R.id.v_0000, "field 'v_0000'");
    target.llAvatarAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.ll_avatar_authenticaioning, "field 'llAvatarAuthenticaioning'", LinearLayout.class);
    target.llIdcardAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.ll_idcard_authenticaioning, "field 'llIdcardAuthenticaioning'", LinearLayout.class);
    target.tvAvatarAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.tv_avatar_authenticaioning, "field 'tvAvatarAuthenticaioning'", TextView.class);
    target.ivAvatarAdd = Utils.findRequiredViewAsType(source, R.id.iv_avatar_add, "field 'ivAvatarAdd'", ImageView.class);
    target.tvAvatarHint = Utils.findRequiredViewAsType(source, R.id.tv_avatar_hint, "field 'tvAvatarHint'", TextView.class);
    target.ivIdcardAdd = Utils.findRequiredViewAsType(source, R.id.iv_idcard_add, "field 'ivIdcardAdd'", ImageView.class);
    target.tvIdcardHint = Utils.findRequiredViewAsType(source, R.id.tv_idcard_hint, "field 'tvIdcardHint'", TextView.class);
    target.tvIdcardAuthenticaioning = Utils.findRequiredViewAsType(source, R.id.tv_idcard_authenticaioning, "field 'tvIdcardAuthenticaioning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // Throws when called again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUploadAvatar = null;
    target.rlUploadIdcard = null;
    target.ivShowAvatar = null;
    target.ivShowIDCard = null;
    target.tvSubmit = null;
    target.tvStatus = null;
    target.llProgress = null;
    target.v_0000 = null;
    target.llAvatarAuthenticaioning = null;
    target.llIdcardAuthenticaioning = null;
    target.tvAvatarAuthenticaioning = null;
    target.ivAvatarAdd = null;
    target.tvAvatarHint = null;
    target.ivIdcardAdd = null;
    target.tvIdcardHint = null;
    target.tvIdcardAuthenticaioning = null;

    // Removing the listeners drops their hold on the activity.
    rlUploadAvatarView.setOnClickListener(null);
    rlUploadAvatarView = null;
    rlUploadIdcardView.setOnClickListener(null);
    rlUploadIdcardView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }

  /**
   * Kept only so that unbind can detach the listeners.
   */
  private View rlUploadAvatarView;
  private View rlUploadIdcardView;
  private View tvSubmitView;
}
