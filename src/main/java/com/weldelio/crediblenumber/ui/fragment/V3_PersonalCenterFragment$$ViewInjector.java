/*
 * Binds the personal center fragment's layout views to its fields and connects click handlers to
 * its methods. inject looks up each resource id under source through the finder, casts the view
 * into the matching field, and for clickable ids attaches a debouncing listener that calls the
 * fragment method. Some ids are looked up only to attach a listener and have no field. reset
 * clears all twenty view fields so the fragment holds no view references afterwards, but it leaves
 * the listeners on the views.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.RoundImageView;
import com.weldelio.crediblenumber.R;

/**
 * The type parameter lets this binder serve V3_PersonalCenterFragment or any subclass, and target
 * is captured by every anonymous listener below.
 */
public class V3_PersonalCenterFragment$$ViewInjector<T extends V3_PersonalCenterFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
   * binding fail with an error that quotes the description string, instead of leaving a null
   * field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused: each lookup overwrites it, and each listener is attached
    // to the view found just before it.
    view = finder.findRequiredView(source, R.id.tv_signInCount, "field 'tv_signInCount'");
    // castView converts the found view to the field's declared type, so the layout must use a
    // compatible widget for this id.
    target.tv_signInCount = finder.castView(view, R.id.tv_signInCount, "field 'tv_signInCount'");
    view = finder.findRequiredView(source, R.id.ll_signin, "field 'll_signin' and method 'onll_signinClik'");
    target.ll_signin = finder.castView(view, R.id.ll_signin, "field 'll_signin'");
    // The debouncing listener forwards a tap to doClick and drops further taps until it re-enables
    // itself, so a quick double tap on sign-in calls onll_signinClik once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onll_signinClik();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_signin_record, "field 'll_signin_record' and method 'onll_signin_recordClik'");
    target.ll_signin_record = finder.castView(view, R.id.ll_signin_record, "field 'll_signin_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onll_signin_recordClik();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'tv_signin'");
    target.tv_signin = finder.castView(view, R.id.tv_signin, "field 'tv_signin'");
    view = finder.findRequiredView(source, R.id.iv_more_setting, "field 'iv_more_setting' and method 'onSettingClick'");
    target.iv_more_setting = finder.castView(view, R.id.iv_more_setting, "field 'iv_more_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet_count, "field 'tv_wallet_count'");
    target.tv_wallet_count = finder.castView(view, R.id.tv_wallet_count, "field 'tv_wallet_count'");
    // The clickable avatar container is fl_avatar, while iv_avatar below only displays the picture
    // and gets no listener.
    view = finder.findRequiredView(source, R.id.fl_avatar, "field 'flAvatar' and method 'onModifyAvatarClik'");
    target.flAvatar = finder.castView(view, R.id.fl_avatar, "field 'flAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onModifyAvatarClik();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_approved, "field 'tvApproved'");
    target.tvApproved = finder.castView(view, R.id.tv_approved, "field 'tvApproved'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_comment_score, "field 'tv_comment_score'");
    target.tv_comment_score = finder.castView(view, R.id.tv_comment_score, "field 'tv_comment_score'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_real_name_approve, "field 'tvRealNameApprove'");
    target.tvRealNameApprove = finder.castView(view, R.id.tv_real_name_approve, "field 'tvRealNameApprove'");
    view = finder.findRequiredView(source, R.id.tv_identity_approve, "field 'tvIdentityApprove'");
    target.tvIdentityApprove = finder.castView(view, R.id.tv_identity_approve, "field 'tvIdentityApprove'");
    view = finder.findRequiredView(source, R.id.tv_truck_approve, "field 'tv_truck_approve'");
    target.tv_truck_approve = finder.castView(view, R.id.tv_truck_approve, "field 'tv_truck_approve'");
    // The switch gets no listener here; the fragment attaches its own checked-change and click
    // listeners in initViews.
    view = finder.findRequiredView(source, R.id.cb_switch, "field 'cBox'");
    target.cBox = finder.castView(view, R.id.cb_switch, "field 'cBox'");
    view = finder.findRequiredView(source, R.id.rb_comment, "field 'rbComment'");
    target.rbComment = finder.castView(view, R.id.rb_comment, "field 'rbComment'");
    view = finder.findRequiredView(source, R.id.iv_touxiang_shenpi, "field 'iv_touxiang_shenpi'");
    target.iv_touxiang_shenpi = finder.castView(view, R.id.iv_touxiang_shenpi, "field 'iv_touxiang_shenpi'");
    // Taps on this icon go to onClickIvActivity, which reads the activity id that the fragment
    // stored in this view's tag.
    view = finder.findRequiredView(source, R.id.iv_regular_activity, "field 'ivRegularActivity' and method 'onClickIvActivity'");
    target.ivRegularActivity = finder.castView(view, R.id.iv_regular_activity, "field 'ivRegularActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickIvActivity();
      }
    });
    // From here on each id is bound only for clicks; the fragment keeps no field for these
    // containers, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_wallet_center, "method 'onWalletClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWalletClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message_center, "method 'onMsgCenterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMsgCenterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_personal_info, "method 'onApproveInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onApproveInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_truck_info, "method 'onrl_truck_infoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onrl_truck_infoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_real_name_approve, "method 'onRealNmaeApproveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRealNmaeApproveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share_and_download, "method 'onShareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_advice_feedback, "method 'onAdviceFeedbackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAdviceFeedbackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usual_city, "method 'onUsualCityClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUsualCityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone_record, "method 'onPhoneRecordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPhoneRecordClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment22, "method 'onCommentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "method 'onll_integralClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onll_integralClick();
      }
    });
  }

  /**
   * Only fields are cleared; listeners set in inject stay on the views until those views are
   * discarded.
   */
  @Override public void reset(T target) {
    target.tv_signInCount = null;
    target.ll_signin = null;
    target.ll_signin_record = null;
    target.tv_signin = null;
    target.iv_more_setting = null;
    target.tv_wallet_count = null;
    target.flAvatar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvApproved = null;
    target.tvMobile = null;
    target.tv_comment_score = null;
    target.tvIntegral = null;
    target.tvRealNameApprove = null;
    target.tvIdentityApprove = null;
    target.tv_truck_approve = null;
    target.cBox = null;
    target.rbComment = null;
    target.iv_touxiang_shenpi = null;
    target.ivRegularActivity = null;
  }
}
