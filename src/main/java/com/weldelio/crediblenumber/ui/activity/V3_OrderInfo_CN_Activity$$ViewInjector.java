/*
 * Binds the order-detail screen's layout to its host activity. inject looks up each view in source
 * by its R.id through the Butter Knife Finder, casts it to the field's type and stores it on the
 * target. For six ids it also attaches a click listener that calls a handler method on the target.
 * reset later clears the stored view fields. inject has to run after the layout is set, because
 * every lookup is a required one.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.RoundImageView;
import com.weldelio.crediblenumber.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class V3_OrderInfo_CN_Activity$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CN_Activity> implements ButterKnife.Injector<T> {
  /**
   * Runs in one pass: for each id, findRequiredView fetches the view, then castView converts it to
   * the declared field type. The local view is reused for every lookup, so each listener has to be
   * attached right after its own lookup and before view is reassigned. The quoted text passed to
   * each call only describes the field or method for Butter Knife's error message when that lookup
   * or cast fails. Because every lookup is required, a layout missing any of these ids stops
   * injection at that id, and the fields after it stay unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field type have to match the layout: if the inflated view is not a
    // LinearLayout, castView rejects it rather than storing a wrong type.
    view = finder.findRequiredView(source, R.id.ll_UserBaoJia, "field 'llUserBaoJia'");
    target.llUserBaoJia = finder.castView(view, R.id.ll_UserBaoJia, "field 'llUserBaoJia'");
    view = finder.findRequiredView(source, R.id.tv_OrderTime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_OrderTime, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pushNum, "field 'tvPushNum'");
    target.tvPushNum = finder.castView(view, R.id.tv_pushNum, "field 'tvPushNum'");
    view = finder.findRequiredView(source, R.id.tv_baojiashu, "field 'tvBaoJiaShu'");
    target.tvBaoJiaShu = finder.castView(view, R.id.tv_baojiashu, "field 'tvBaoJiaShu'");
    view = finder.findRequiredView(source, R.id.ll_isShowPayType, "field 'llIsShowPayType'");
    target.llIsShowPayType = finder.castView(view, R.id.ll_isShowPayType, "field 'llIsShowPayType'");
    view = finder.findRequiredView(source, R.id.tv_PayType, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_PayType, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.iv_PayTypeState, "field 'ivPayTypeState'");
    target.ivPayTypeState = finder.castView(view, R.id.iv_PayTypeState, "field 'ivPayTypeState'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
    target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
    // This id backs both a field and a click handler, so the description names both. The same view
    // object is stored on the target and then given the listener below.
    view = finder.findRequiredView(source, R.id.fl_orderaudio, "field 'fl_orderaudio' and method 'onfl_orderaudioClick'");
    target.fl_orderaudio = finder.castView(view, R.id.fl_orderaudio, "field 'fl_orderaudio'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so rapid taps call onfl_orderaudioClick only once. The target is captured as final,
    // so the listener keeps a reference to the activity for as long as the view lives.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is not passed on; the target's handler takes no arguments and reads
        // its own fields.
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onfl_orderaudioClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_orderaudio, "field 'iv_orderaudio'");
    target.iv_orderaudio = finder.castView(view, R.id.iv_orderaudio, "field 'iv_orderaudio'");
    view = finder.findRequiredView(source, R.id.tv_orderaudio, "field 'tv_orderaudio'");
    target.tv_orderaudio = finder.castView(view, R.id.tv_orderaudio, "field 'tv_orderaudio'");
    // The layout id tv_miles is stored in the field tvQuanCheng; the field name and the id differ,
    // so a search by one will not find the other.
    view = finder.findRequiredView(source, R.id.tv_miles, "field 'tvQuanCheng' and method 'milesClick'");
    target.tvQuanCheng = finder.castView(view, R.id.tv_miles, "field 'tvQuanCheng'");
    // A tap on the distance text opens the route view through the target's milesClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.milesClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_isShowInfoMoney, "field 'llIsShowInfoMoney'");
    target.llIsShowInfoMoney = finder.castView(view, R.id.ll_isShowInfoMoney, "field 'llIsShowInfoMoney'");
    view = finder.findRequiredView(source, R.id.tv_InfoMoney, "field 'tvInfoMoney'");
    target.tvInfoMoney = finder.castView(view, R.id.tv_InfoMoney, "field 'tvInfoMoney'");
    view = finder.findRequiredView(source, R.id.tv_deposit_fees, "field 'tvDepositFees'");
    target.tvDepositFees = finder.castView(view, R.id.tv_deposit_fees, "field 'tvDepositFees'");
    view = finder.findRequiredView(source, R.id.ll_deposit_fees, "field 'llDepositFees'");
    target.llDepositFees = finder.castView(view, R.id.ll_deposit_fees, "field 'llDepositFees'");
    view = finder.findRequiredView(source, R.id.tv_TruckInfo, "field 'tvTruckInfo'");
    target.tvTruckInfo = finder.castView(view, R.id.tv_TruckInfo, "field 'tvTruckInfo'");
    view = finder.findRequiredView(source, R.id.tv_TiHuoTime, "field 'tvTiHuoTime'");
    target.tvTiHuoTime = finder.castView(view, R.id.tv_TiHuoTime, "field 'tvTiHuoTime'");
    view = finder.findRequiredView(source, R.id.tv_ShengShi, "field 'tvShengShi'");
    target.tvShengShi = finder.castView(view, R.id.tv_ShengShi, "field 'tvShengShi'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_StartMen, "field 'tvStartMen'");
    target.tvStartMen = finder.castView(view, R.id.tv_StartMen, "field 'tvStartMen'");
    view = finder.findRequiredView(source, R.id.tv_StartMobile, "field 'tvStartMobile'");
    target.tvStartMobile = finder.castView(view, R.id.tv_StartMobile, "field 'tvStartMobile'");
    view = finder.findRequiredView(source, R.id.tv_EndShengShi, "field 'tvEndShengShi'");
    target.tvEndShengShi = finder.castView(view, R.id.tv_EndShengShi, "field 'tvEndShengShi'");
    view = finder.findRequiredView(source, R.id.tv_EndAdd, "field 'tvEndAdd'");
    target.tvEndAdd = finder.castView(view, R.id.tv_EndAdd, "field 'tvEndAdd'");
    view = finder.findRequiredView(source, R.id.tv_EndMen, "field 'tvEndMen'");
    target.tvEndMen = finder.castView(view, R.id.tv_EndMen, "field 'tvEndMen'");
    view = finder.findRequiredView(source, R.id.tv_EndMobile, "field 'tvEndMobile'");
    target.tvEndMobile = finder.castView(view, R.id.tv_EndMobile, "field 'tvEndMobile'");
    view = finder.findRequiredView(source, R.id.tv_HuoWuInfo, "field 'tvHuoWuInfo'");
    target.tvHuoWuInfo = finder.castView(view, R.id.tv_HuoWuInfo, "field 'tvHuoWuInfo'");
    view = finder.findRequiredView(source, R.id.ll_isShowCJ, "field 'llIsShowCJ'");
    target.llIsShowCJ = finder.castView(view, R.id.ll_isShowCJ, "field 'llIsShowCJ'");
    view = finder.findRequiredView(source, R.id.tv_YunMoney, "field 'tvYunMoney'");
    target.tvYunMoney = finder.castView(view, R.id.tv_YunMoney, "field 'tvYunMoney'");
    view = finder.findRequiredView(source, R.id.tv_TiFuMoney, "field 'tvTiFuMoney'");
    target.tvTiFuMoney = finder.castView(view, R.id.tv_TiFuMoney, "field 'tvTiFuMoney'");
    view = finder.findRequiredView(source, R.id.tv_DaoFuMoney, "field 'tvDaoFuMoney'");
    target.tvDaoFuMoney = finder.castView(view, R.id.tv_DaoFuMoney, "field 'tvDaoFuMoney'");
    view = finder.findRequiredView(source, R.id.tv_HuiDanFuMoney, "field 'tvHuiDanFuMoney'");
    target.tvHuiDanFuMoney = finder.castView(view, R.id.tv_HuiDanFuMoney, "field 'tvHuiDanFuMoney'");
    view = finder.findRequiredView(source, R.id.ivTiFuState, "field 'ivTiFuState'");
    target.ivTiFuState = finder.castView(view, R.id.ivTiFuState, "field 'ivTiFuState'");
    view = finder.findRequiredView(source, R.id.iv_DaoFuState, "field 'iv_DaoFuState'");
    target.iv_DaoFuState = finder.castView(view, R.id.iv_DaoFuState, "field 'iv_DaoFuState'");
    view = finder.findRequiredView(source, R.id.ll_TiFu, "field 'll_TiFu'");
    target.ll_TiFu = finder.castView(view, R.id.ll_TiFu, "field 'll_TiFu'");
    view = finder.findRequiredView(source, R.id.iv_TiFuLine, "field 'iv_TiFuLine'");
    target.iv_TiFuLine = finder.castView(view, R.id.iv_TiFuLine, "field 'iv_TiFuLine'");
    view = finder.findRequiredView(source, R.id.ll_DaoFu, "field 'll_DaoFu'");
    target.ll_DaoFu = finder.castView(view, R.id.ll_DaoFu, "field 'll_DaoFu'");
    view = finder.findRequiredView(source, R.id.iv_DaoFuLine, "field 'iv_DaoFuLine'");
    target.iv_DaoFuLine = finder.castView(view, R.id.iv_DaoFuLine, "field 'iv_DaoFuLine'");
    view = finder.findRequiredView(source, R.id.ll_HuiDan, "field 'll_HuiDan'");
    target.ll_HuiDan = finder.castView(view, R.id.ll_HuiDan, "field 'll_HuiDan'");
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tv_jiage'");
    target.tv_jiage = finder.castView(view, R.id.tv_jiage, "field 'tv_jiage'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // The picture-remark image is both a field and a click target that calls onLookTuClick.
    view = finder.findRequiredView(source, R.id.iv_Tu, "field 'ivTu' and method 'onLookTuClick'");
    target.ivTu = finder.castView(view, R.id.iv_Tu, "field 'ivTu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLookTuClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shipperName, "field 'tvShipperName'");
    target.tvShipperName = finder.castView(view, R.id.tv_shipperName, "field 'tvShipperName'");
    view = finder.findRequiredView(source, R.id.tv_shipperMobile, "field 'tvShipperMobile'");
    target.tvShipperMobile = finder.castView(view, R.id.tv_shipperMobile, "field 'tvShipperMobile'");
    view = finder.findRequiredView(source, R.id.tv_Remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_Remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_stroycount, "field 'tvStroyCount'");
    target.tvStroyCount = finder.castView(view, R.id.tv_stroycount, "field 'tvStroyCount'");
    // The call icon forwards to onCallClick, which checks the login state before any dialing
    // dialog is shown.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onCallClick'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCallClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_OrderID, "field 'tvOrderID'");
    target.tvOrderID = finder.castView(view, R.id.tv_OrderID, "field 'tvOrderID'");
    view = finder.findRequiredView(source, R.id.ll_bidding, "field 'll_bidding'");
    target.ll_bidding = finder.castView(view, R.id.ll_bidding, "field 'll_bidding'");
    view = finder.findRequiredView(source, R.id.ll_update, "field 'll_update'");
    target.ll_update = finder.castView(view, R.id.ll_update, "field 'll_update'");
    // The bid button and the two buttons after it each get their own debounced listener, wired in
    // the same lookup-then-listen order.
    view = finder.findRequiredView(source, R.id.btn_Bidding, "field 'btnBidding' and method 'onBiddingClick'");
    target.btnBidding = finder.castView(view, R.id.btn_Bidding, "field 'btnBidding'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBiddingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_updatePrice, "field 'btnUpdatePrice' and method 'onUpdatePriceClick'");
    target.btnUpdatePrice = finder.castView(view, R.id.btn_updatePrice, "field 'btnUpdatePrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUpdatePriceClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCancelClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rb_total_score, "field 'rbTotalScore'");
    target.rbTotalScore = finder.castView(view, R.id.rb_total_score, "field 'rbTotalScore'");
    view = finder.findRequiredView(source, R.id.ll_IsPass, "field 'llIsPass'");
    target.llIsPass = finder.castView(view, R.id.ll_IsPass, "field 'llIsPass'");
    view = finder.findRequiredView(source, R.id.ll_isShowRemark, "field 'llIsShowRemark'");
    target.llIsShowRemark = finder.castView(view, R.id.ll_isShowRemark, "field 'llIsShowRemark'");
    view = finder.findRequiredView(source, R.id.fl_seekbar, "field 'fl_seekbar'");
    target.fl_seekbar = finder.castView(view, R.id.fl_seekbar, "field 'fl_seekbar'");
    view = finder.findRequiredView(source, R.id.iv_orderaudio_bofang, "field 'iv_orderaudio_bofang'");
    target.iv_orderaudio_bofang = finder.castView(view, R.id.iv_orderaudio_bofang, "field 'iv_orderaudio_bofang'");
    view = finder.findRequiredView(source, R.id.progressbar_orderaudio, "field 'progressbar_orderaudio'");
    target.progressbar_orderaudio = finder.castView(view, R.id.progressbar_orderaudio, "field 'progressbar_orderaudio'");
    // ll_info is looked up only to attach onAvatarClick; no field receives it, so reset has
    // nothing to clear for it. Even so, the lookup is required, and a layout without ll_info fails
    // here.
    view = finder.findRequiredView(source, R.id.ll_info, "method 'onAvatarClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onAvatarClick();
        }
      });
  }

  /**
   * Sets every injected field back to null so the target no longer holds views once the views are
   * released. Any code on the target that touches these fields after reset will hit null. The
   * click listeners set in inject are not removed here; they stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.llUserBaoJia = null;
    target.tvOrderTime = null;
    target.tvPushNum = null;
    target.tvBaoJiaShu = null;
    target.llIsShowPayType = null;
    target.tvPayType = null;
    target.ivPayTypeState = null;
    target.srlContent = null;
    target.fl_orderaudio = null;
    target.iv_orderaudio = null;
    target.tv_orderaudio = null;
    target.tvQuanCheng = null;
    target.llIsShowInfoMoney = null;
    target.tvInfoMoney = null;
    target.tvDepositFees = null;
    target.llDepositFees = null;
    target.tvTruckInfo = null;
    target.tvTiHuoTime = null;
    target.tvShengShi = null;
    target.tvAdd = null;
    target.tvStartMen = null;
    target.tvStartMobile = null;
    target.tvEndShengShi = null;
    target.tvEndAdd = null;
    target.tvEndMen = null;
    target.tvEndMobile = null;
    target.tvHuoWuInfo = null;
    target.llIsShowCJ = null;
    target.tvYunMoney = null;
    target.tvTiFuMoney = null;
    target.tvDaoFuMoney = null;
    target.tvHuiDanFuMoney = null;
    target.ivTiFuState = null;
    target.iv_DaoFuState = null;
    target.ll_TiFu = null;
    target.iv_TiFuLine = null;
    target.ll_DaoFu = null;
    target.iv_DaoFuLine = null;
    target.ll_HuiDan = null;
    target.tv_jiage = null;
    target.ivAvatar = null;
    target.ivTu = null;
    target.tvShipperName = null;
    target.tvShipperMobile = null;
    target.tvRemark = null;
    target.tvStroyCount = null;
    target.ivCall = null;
    target.tvOrderID = null;
    target.ll_bidding = null;
    target.ll_update = null;
    target.btnBidding = null;
    target.btnUpdatePrice = null;
    target.btnCancel = null;
    target.rbTotalScore = null;
    target.llIsPass = null;
    target.llIsShowRemark = null;
    target.fl_seekbar = null;
    target.iv_orderaudio_bofang = null;
    target.progressbar_orderaudio = null;
  }
}
