/*
 * Looks up each view that this activity's layout needs by its resource id, casts it to the type of
 * the matching field on the target activity, and stores it there. It also attaches debounced click
 * listeners that call handler methods on that same activity; those methods take no arguments.
 * inject walks the ids in one fixed sequence, reusing a single local for the current view. It
 * fails fast, with an exception carrying the quoted description, when an id is absent or a view
 * has the wrong type. reset is the counterpart: it nulls every field inject assigned, in the same
 * order, and leaves the listeners on the views.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * Generic in T, so one injector serves the activity class and any subclass of it. Because it
 * writes fields and calls methods on T directly from another class, each of those members must be
 * at least package-visible on the activity.
 */
public class V3_OrderInfo_CJ_Activity$$ViewInjector<T extends V3_OrderInfo_CJ_Activity> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous listeners below capture it and call into the activity
   * whenever a click arrives. Views are bound one at a time, so if a lookup throws partway, the
   * fields and listeners set before that point stay in place and the later fields keep whatever
   * values they had.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. The listeners capture target, not this
    // variable, so overwriting it on the next lookup does not redirect a listener attached
    // earlier.
    View view;
    // findRequiredView throws instead of returning null when the id is not found. The quoted text
    // names the field, so the exception message points at the binding that broke.
    view = finder.findRequiredView(source, R.id.iv_infoMoneyDesc, "field 'ivInfoMoneyDesc'");
    // The cast type is inferred from the field's declared type on the activity. If the layout puts
    // a different kind of view under this id, castView throws here at inject time rather than when
    // the field is first used.
    target.ivInfoMoneyDesc = finder.castView(view, R.id.iv_infoMoneyDesc, "field 'ivInfoMoneyDesc'");
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
    target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
    // The description names both the field and the handler because this one view serves both
    // roles. A missing fl_orderaudio id therefore breaks the field binding and the click wiring
    // together.
    view = finder.findRequiredView(source, R.id.fl_orderaudio, "field 'fl_orderaudio' and method 'onfl_orderaudioClick'");
    target.fl_orderaudio = finder.castView(view, R.id.fl_orderaudio, "field 'fl_orderaudio'");
    // The listener goes on the view just looked up. It has to be attached before the next lookup
    // reassigns view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener keeps one enabled flag shared by all its instances. After an
        // accepted click it posts a re-enable to the view, so a second tap on this or any other
        // debounced view before that post runs is dropped.
        @Override public void doClick(
          View p0
        ) {
          // The clicked view p0 is ignored and the handler takes no arguments.
          // onfl_orderaudioClick learns nothing about the click beyond the fact that it happened
          // on this view.
          target.onfl_orderaudioClick();
        }
      });
    // This is a plain field binding with no handler, so the description names only the field and
    // an error here concerns only iv_orderaudio.
    view = finder.findRequiredView(source, R.id.iv_orderaudio, "field 'iv_orderaudio'");
    target.iv_orderaudio = finder.castView(view, R.id.iv_orderaudio, "field 'iv_orderaudio'");
    view = finder.findRequiredView(source, R.id.tv_orderaudio, "field 'tv_orderaudio'");
    target.tv_orderaudio = finder.castView(view, R.id.tv_orderaudio, "field 'tv_orderaudio'");
    view = finder.findRequiredView(source, R.id.ll_isShowPayType, "field 'llIsShowPayType'");
    target.llIsShowPayType = finder.castView(view, R.id.ll_isShowPayType, "field 'llIsShowPayType'");
    view = finder.findRequiredView(source, R.id.tv_PayType, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_PayType, "field 'tvPayType'");
    // tvQuanCheng is both stored and clickable. Handler names are called exactly as written, so
    // renaming milesClick on the activity without changing the call below breaks this class.
    view = finder.findRequiredView(source, R.id.tv_quancheng, "field 'tvQuanCheng' and method 'milesClick'");
    target.tvQuanCheng = finder.castView(view, R.id.tv_quancheng, "field 'tvQuanCheng'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.milesClick();
        }
      });
    // The status image fields from here to tvYunMoney are bound one after another with no
    // listeners. Each id is required, so a layout lacking any one of them fails inject.
    view = finder.findRequiredView(source, R.id.iv_PayTypeState, "field 'ivPayTypeState'");
    target.ivPayTypeState = finder.castView(view, R.id.iv_PayTypeState, "field 'ivPayTypeState'");
    view = finder.findRequiredView(source, R.id.iv_HuiDanFuState, "field 'ivHuiDanFuState'");
    target.ivHuiDanFuState = finder.castView(view, R.id.iv_HuiDanFuState, "field 'ivHuiDanFuState'");
    view = finder.findRequiredView(source, R.id.tv_TiHuoTime, "field 'tvTiHuoTime'");
    target.tvTiHuoTime = finder.castView(view, R.id.tv_TiHuoTime, "field 'tvTiHuoTime'");
    view = finder.findRequiredView(source, R.id.tv_ShengShi, "field 'tvShengShi'");
    target.tvShengShi = finder.castView(view, R.id.tv_ShengShi, "field 'tvShengShi'");
    // The start-side text fields come first, then the matching End-prefixed ones; each pair uses
    // distinct ids. If two ids of the same view type were mixed up, the cast would still pass, and
    // the content would simply land in the wrong field.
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
    view = finder.findRequiredView(source, R.id.tv_YunMoney, "field 'tvYunMoney'");
    target.tvYunMoney = finder.castView(view, R.id.tv_YunMoney, "field 'tvYunMoney'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    // ivTu is stored as a field and also routes taps to onLookTuClick. The handler can read ivTu
    // directly instead of looking the view up again.
    view = finder.findRequiredView(source, R.id.iv_Tu, "field 'ivTu' and method 'onLookTuClick'");
    target.ivTu = finder.castView(view, R.id.iv_Tu, "field 'ivTu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLookTuClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shipperName, "field 'tvShipperName'");
    target.tvShipperName = finder.castView(view, R.id.tv_shipperName, "field 'tvShipperName'");
    // Taps on tvShipperMobile go to onCall2Click, while ivCall further down goes to onCallClick.
    // These are two separate handlers, and each is wired to exactly one view.
    view = finder.findRequiredView(source, R.id.tv_shipperMobile, "field 'tvShipperMobile' and method 'onCall2Click'");
    target.tvShipperMobile = finder.castView(view, R.id.tv_shipperMobile, "field 'tvShipperMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCall2Click();
        }
      });
    // More plain field bindings follow, up to ivCall. None of them has a handler, so only their
    // presence and type are checked.
    view = finder.findRequiredView(source, R.id.tv_Remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_Remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_stroycount, "field 'tvStroyCount'");
    target.tvStroyCount = finder.castView(view, R.id.tv_stroycount, "field 'tvStroyCount'");
    view = finder.findRequiredView(source, R.id.tv_TruckInfo, "field 'tvTruckInfo'");
    target.tvTruckInfo = finder.castView(view, R.id.tv_TruckInfo, "field 'tvTruckInfo'");
    // ivCall's listener calls onCallClick. This is the only view wired to it.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onCallClick'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCallClick();
        }
      });
    // The order id and the three money text fields are display-only bindings. Their ids must exist
    // in the layout even when the values are empty.
    view = finder.findRequiredView(source, R.id.tv_OrderID, "field 'tvOrderID'");
    target.tvOrderID = finder.castView(view, R.id.tv_OrderID, "field 'tvOrderID'");
    view = finder.findRequiredView(source, R.id.tv_TiFuMoney, "field 'tvTiFuMoney'");
    target.tvTiFuMoney = finder.castView(view, R.id.tv_TiFuMoney, "field 'tvTiFuMoney'");
    view = finder.findRequiredView(source, R.id.tv_DaoFuMoney, "field 'tvDaoFuMoney'");
    target.tvDaoFuMoney = finder.castView(view, R.id.tv_DaoFuMoney, "field 'tvDaoFuMoney'");
    view = finder.findRequiredView(source, R.id.tv_HuiDanFuMoney, "field 'tvHuiDanFuMoney'");
    target.tvHuiDanFuMoney = finder.castView(view, R.id.tv_HuiDanFuMoney, "field 'tvHuiDanFuMoney'");
    // A plain click listener is set on rbTotalScore whatever its widget type. The handler receives
    // no score value, so onRbTotalScoreClick has to read anything it needs from the rbTotalScore
    // field.
    view = finder.findRequiredView(source, R.id.rb_total_score, "field 'rbTotalScore' and method 'onRbTotalScoreClick'");
    target.rbTotalScore = finder.castView(view, R.id.rb_total_score, "field 'rbTotalScore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRbTotalScoreClick();
        }
      });
    // llTotalScore is bound as a field only. Taps on it reach no handler from this class.
    view = finder.findRequiredView(source, R.id.ll_total_score, "field 'llTotalScore'");
    target.llTotalScore = finder.castView(view, R.id.ll_total_score, "field 'llTotalScore'");
    // The buttons from btnCancel through btnFenXiang all follow one shape: look up, cast, store,
    // then wire a debounced handler. Because the debounce flag is shared, tapping btnAcceptOrder
    // and then btnGiveUpOrder before the re-enable post runs invokes only onAcceptOrderClick.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onCancelClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCancelClick();
        }
      });
    // btnUpdatePrice goes to onUpdatePriceClick. Its binding fails if the layout's view under this
    // id does not match the field's type.
    view = finder.findRequiredView(source, R.id.btn_updatePrice, "field 'btnUpdatePrice' and method 'onUpdatePriceClick'");
    target.btnUpdatePrice = finder.castView(view, R.id.btn_updatePrice, "field 'btnUpdatePrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUpdatePriceClick();
        }
      });
    // btnAcceptOrder and btnGiveUpOrder are wired to separate handlers. Neither listener passes
    // the view along, so each handler is bound to its own button only.
    view = finder.findRequiredView(source, R.id.btn_AcceptOrder, "field 'btnAcceptOrder' and method 'onAcceptOrderClick'");
    target.btnAcceptOrder = finder.castView(view, R.id.btn_AcceptOrder, "field 'btnAcceptOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAcceptOrderClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_GiveUpOrder, "field 'btnGiveUpOrder' and method 'onGiveUpOrderClick'");
    target.btnGiveUpOrder = finder.castView(view, R.id.btn_GiveUpOrder, "field 'btnGiveUpOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGiveUpOrderClick();
        }
      });
    // btnPayInfoMoney goes to onPayInfoMoneyClick and is bound the same way as the buttons above
    // it.
    view = finder.findRequiredView(source, R.id.btn_PayInfoMoney, "field 'btnPayInfoMoney' and method 'onPayInfoMoneyClick'");
    target.btnPayInfoMoney = finder.castView(view, R.id.btn_PayInfoMoney, "field 'btnPayInfoMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPayInfoMoneyClick();
        }
      });
    // btnTiHuo and btnQianShou each have their own handler. Renaming either method on the activity
    // requires changing the call here too.
    view = finder.findRequiredView(source, R.id.btn_TiHuo, "field 'btnTiHuo' and method 'onTiHuoClick'");
    target.btnTiHuo = finder.castView(view, R.id.btn_TiHuo, "field 'btnTiHuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onTiHuoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_QianShou, "field 'btnQianShou' and method 'onQianShouClick'");
    target.btnQianShou = finder.castView(view, R.id.btn_QianShou, "field 'btnQianShou'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onQianShouClick();
        }
      });
    // btnDaoHang goes to onDaoHangClick, and the debounce covers it like every other listener in
    // this method.
    view = finder.findRequiredView(source, R.id.btn_DaoHang, "field 'btnDaoHang' and method 'onDaoHangClick'");
    target.btnDaoHang = finder.castView(view, R.id.btn_DaoHang, "field 'btnDaoHang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onDaoHangClick();
        }
      });
    // btnComment and btnLookComment are two distinct views with two distinct handlers,
    // onCommentClick and onLookCommentClick.
    view = finder.findRequiredView(source, R.id.btn_Comment, "field 'btnComment' and method 'onCommentClick'");
    target.btnComment = finder.castView(view, R.id.btn_Comment, "field 'btnComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCommentClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_LookComment, "field 'btnLookComment' and method 'onLookCommentClick'");
    target.btnLookComment = finder.castView(view, R.id.btn_LookComment, "field 'btnLookComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLookCommentClick();
        }
      });
    // btnFenXiang is the last button in this group. After it, the lookups go back to plain field
    // binding, except for tvKeFu.
    view = finder.findRequiredView(source, R.id.btn_FenXiang, "field 'btnFenXiang' and method 'onFenXiangClick'");
    target.btnFenXiang = finder.castView(view, R.id.btn_FenXiang, "field 'btnFenXiang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFenXiangClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.ll_tuikuan, "field 'llTuiKuan'");
    target.llTuiKuan = finder.castView(view, R.id.ll_tuikuan, "field 'llTuiKuan'");
    view = finder.findRequiredView(source, R.id.tv_OrderTime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_OrderTime, "field 'tvOrderTime'");
    // tvKeFu is a text field that also takes taps, and they go to onKeFuHelpClick.
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKeFu' and method 'onKeFuHelpClick'");
    target.tvKeFu = finder.castView(view, R.id.tv_kefu, "field 'tvKeFu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onKeFuHelpClick();
        }
      });
    // The status images here are field bindings only. They pair by name with the TiFu and DaoFu
    // money text fields bound earlier.
    view = finder.findRequiredView(source, R.id.iv_TiFuState, "field 'ivTiFuState'");
    target.ivTiFuState = finder.castView(view, R.id.iv_TiFuState, "field 'ivTiFuState'");
    view = finder.findRequiredView(source, R.id.iv_DaoFuState, "field 'ivDaoFuState'");
    target.ivDaoFuState = finder.castView(view, R.id.iv_DaoFuState, "field 'ivDaoFuState'");
    // iv_1 through iv_5 and tv_1 through tv_5 are bound in image-then-text pairs, each to the
    // field with the matching number. If two ids of the same view type were swapped, the cast
    // would still pass and the views would land in the wrong fields.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv_2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv_3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv4'");
    target.iv4 = finder.castView(view, R.id.iv_4, "field 'iv4'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.iv_5, "field 'iv5'");
    target.iv5 = finder.castView(view, R.id.iv_5, "field 'iv5'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    // The five ordericon ids are bound in sequence. Each is required, so a layout variant missing
    // any one of them fails inject at that id.
    view = finder.findRequiredView(source, R.id.iv_ordericon1, "field 'ivOrdericon1'");
    target.ivOrdericon1 = finder.castView(view, R.id.iv_ordericon1, "field 'ivOrdericon1'");
    view = finder.findRequiredView(source, R.id.iv_ordericon2, "field 'ivOrdericon2'");
    target.ivOrdericon2 = finder.castView(view, R.id.iv_ordericon2, "field 'ivOrdericon2'");
    view = finder.findRequiredView(source, R.id.iv_ordericon3, "field 'ivOrdericon3'");
    target.ivOrdericon3 = finder.castView(view, R.id.iv_ordericon3, "field 'ivOrdericon3'");
    view = finder.findRequiredView(source, R.id.iv_ordericon4, "field 'ivOrdericon4'");
    target.ivOrdericon4 = finder.castView(view, R.id.iv_ordericon4, "field 'ivOrdericon4'");
    view = finder.findRequiredView(source, R.id.iv_ordericon5, "field 'ivOrdericon5'");
    target.ivOrdericon5 = finder.castView(view, R.id.iv_ordericon5, "field 'ivOrdericon5'");
    // These container bindings use the ll_ ids. castView only checks against the field's declared
    // type, so the layout may use any subclass of that type.
    view = finder.findRequiredView(source, R.id.ll_isShowCJ, "field 'llIsShowCJ'");
    target.llIsShowCJ = finder.castView(view, R.id.ll_isShowCJ, "field 'llIsShowCJ'");
    view = finder.findRequiredView(source, R.id.ll_isShowInfoMoney, "field 'llIsShowInfoMoney'");
    target.llIsShowInfoMoney = finder.castView(view, R.id.ll_isShowInfoMoney, "field 'llIsShowInfoMoney'");
    view = finder.findRequiredView(source, R.id.tv_InfoMoney, "field 'tvInfoMoney'");
    target.tvInfoMoney = finder.castView(view, R.id.tv_InfoMoney, "field 'tvInfoMoney'");
    // llIsPass, llIsShowRemark and the three ll_ payment containers are stored with no listeners.
    // Clicks on them reach no handler from this class.
    view = finder.findRequiredView(source, R.id.ll_IsPass, "field 'llIsPass'");
    target.llIsPass = finder.castView(view, R.id.ll_IsPass, "field 'llIsPass'");
    view = finder.findRequiredView(source, R.id.ll_isShowRemark, "field 'llIsShowRemark'");
    target.llIsShowRemark = finder.castView(view, R.id.ll_isShowRemark, "field 'llIsShowRemark'");
    view = finder.findRequiredView(source, R.id.ll_HuiDanFu, "field 'llHuiDanFu'");
    target.llHuiDanFu = finder.castView(view, R.id.ll_HuiDanFu, "field 'llHuiDanFu'");
    view = finder.findRequiredView(source, R.id.ll_DaoFu, "field 'llDaoFu'");
    target.llDaoFu = finder.castView(view, R.id.ll_DaoFu, "field 'llDaoFu'");
    view = finder.findRequiredView(source, R.id.ll_TiFu, "field 'llTiFu'");
    target.llTiFu = finder.castView(view, R.id.ll_TiFu, "field 'llTiFu'");
    // fl_seekbar, iv_orderaudio_bofang and progressbar_orderaudio sit alongside the earlier
    // orderaudio bindings. Only fl_orderaudio got a listener; none of these three does.
    view = finder.findRequiredView(source, R.id.fl_seekbar, "field 'fl_seekbar'");
    target.fl_seekbar = finder.castView(view, R.id.fl_seekbar, "field 'fl_seekbar'");
    view = finder.findRequiredView(source, R.id.iv_orderaudio_bofang, "field 'iv_orderaudio_bofang'");
    target.iv_orderaudio_bofang = finder.castView(view, R.id.iv_orderaudio_bofang, "field 'iv_orderaudio_bofang'");
    view = finder.findRequiredView(source, R.id.progressbar_orderaudio, "field 'progressbar_orderaudio'");
    target.progressbar_orderaudio = finder.castView(view, R.id.progressbar_orderaudio, "field 'progressbar_orderaudio'");
    view = finder.findRequiredView(source, R.id.ll_UserBaoJia, "field 'llUserBaoJia'");
    target.llUserBaoJia = finder.castView(view, R.id.ll_UserBaoJia, "field 'llUserBaoJia'");
    view = finder.findRequiredView(source, R.id.ll_warning1, "field 'llWarning1'");
    target.llWarning1 = finder.castView(view, R.id.ll_warning1, "field 'llWarning1'");
    view = finder.findRequiredView(source, R.id.ll_warning2, "field 'llWarning2'");
    target.llWarning2 = finder.castView(view, R.id.ll_warning2, "field 'llWarning2'");
    // tvPushNum, tvBaoJiaShu and tv_jiage are display-only. tv_jiage uses the same underscore
    // spelling for its field as for its id.
    view = finder.findRequiredView(source, R.id.tv_pushNum, "field 'tvPushNum'");
    target.tvPushNum = finder.castView(view, R.id.tv_pushNum, "field 'tvPushNum'");
    view = finder.findRequiredView(source, R.id.tv_baojiashu, "field 'tvBaoJiaShu'");
    target.tvBaoJiaShu = finder.castView(view, R.id.tv_baojiashu, "field 'tvBaoJiaShu'");
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tv_jiage'");
    target.tv_jiage = finder.castView(view, R.id.tv_jiage, "field 'tv_jiage'");
    // The deposit fees container and its text field are the last fields bound. Both ids must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.ll_deposit_fees, "field 'llDepositFees'");
    target.llDepositFees = finder.castView(view, R.id.ll_deposit_fees, "field 'llDepositFees'");
    view = finder.findRequiredView(source, R.id.tv_deposit_fees, "field 'tvDepositFees'");
    target.tvDepositFees = finder.castView(view, R.id.tv_deposit_fees, "field 'tvDepositFees'");
    // ll_shipperInfo is looked up only to attach onAvatarClick. No field keeps it, but the id is
    // still required and inject throws if it is absent.
    view = finder.findRequiredView(source, R.id.ll_shipperInfo, "method 'onAvatarClick'");
    // This is the final step, so it runs only after every field above has been stored without
    // error.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAvatarClick();
        }
      });
  }

  /**
   * Nulls each field that inject assigned, in the same order, dropping the activity's references
   * to its views. The click listeners stay on the views and still capture target, so a click
   * arriving after reset calls a handler that will find these fields null.
   */
  @Override public void reset(T target) {
    // ll_shipperInfo has no entry in this list because inject stores no field for it.
    target.ivInfoMoneyDesc = null;
    target.srlContent = null;
    target.fl_orderaudio = null;
    target.iv_orderaudio = null;
    target.tv_orderaudio = null;
    target.llIsShowPayType = null;
    target.tvPayType = null;
    target.tvQuanCheng = null;
    target.ivPayTypeState = null;
    target.ivHuiDanFuState = null;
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
    target.tvYunMoney = null;
    target.ivAvatar = null;
    target.ivTu = null;
    target.tvShipperName = null;
    target.tvShipperMobile = null;
    target.tvRemark = null;
    target.tvStroyCount = null;
    target.tvTruckInfo = null;
    target.ivCall = null;
    target.tvOrderID = null;
    target.tvTiFuMoney = null;
    target.tvDaoFuMoney = null;
    target.tvHuiDanFuMoney = null;
    target.rbTotalScore = null;
    target.llTotalScore = null;
    target.btnCancel = null;
    target.btnUpdatePrice = null;
    target.btnAcceptOrder = null;
    target.btnGiveUpOrder = null;
    target.btnPayInfoMoney = null;
    target.btnTiHuo = null;
    target.btnQianShou = null;
    target.btnDaoHang = null;
    target.btnComment = null;
    target.btnLookComment = null;
    target.btnFenXiang = null;
    target.tvMsg = null;
    target.llTuiKuan = null;
    target.tvOrderTime = null;
    target.tvKeFu = null;
    target.ivTiFuState = null;
    target.ivDaoFuState = null;
    // The numbered image and text pairs are cleared in the same order in which inject bound them.
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.iv5 = null;
    target.tv5 = null;
    target.ivOrdericon1 = null;
    target.ivOrdericon2 = null;
    target.ivOrdericon3 = null;
    target.ivOrdericon4 = null;
    target.ivOrdericon5 = null;
    target.llIsShowCJ = null;
    target.llIsShowInfoMoney = null;
    target.tvInfoMoney = null;
    target.llIsPass = null;
    target.llIsShowRemark = null;
    target.llHuiDanFu = null;
    target.llDaoFu = null;
    target.llTiFu = null;
    // The three audio-related views bound near the end of inject are cleared here, next to the
    // other late bindings.
    target.fl_seekbar = null;
    target.iv_orderaudio_bofang = null;
    target.progressbar_orderaudio = null;
    target.llUserBaoJia = null;
    target.llWarning1 = null;
    target.llWarning2 = null;
    target.tvPushNum = null;
    target.tvBaoJiaShu = null;
    target.tv_jiage = null;
    target.llDepositFees = null;
    // This is the last field cleared. Any new binding added to inject needs a matching null here,
    // or the activity keeps a reference to that view after reset.
    target.tvDepositFees = null;
  }
}
