/*
 * Binds the views of V3_AddTruckActivity to its fields by resource id and wires the seven tappable
 * views to its click methods, using ButterKnife's Finder. inject looks up each view in source,
 * casts it into the matching target field and, where a handler exists, attaches a
 * DebouncingOnClickListener that calls a method such as onSubmitClick or onPlateClick. reset nulls
 * the same twenty-one fields so the activity stops holding the views. All lookups share the single
 * local variable view, so each listener must be attached before the next lookup reassigns it.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

public class V3_AddTruckActivity$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.V3_AddTruckActivity>
    implements ButterKnife.Injector<T> {
  /**
   * The description string passed with each id names the field, and the method where there is one,
   * that needs it; ButterKnife puts it in the error it raises when source lacks that view, so a
   * layout missing any of these ids fails at injection instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_driverName, "field 'et_driverName'");
    // castView converts the found View to the field's declared type, here an EditText; the id and
    // description are repeated so a failed cast can report which field it was.
    target.et_driverName = finder.castView(view, R.id.et_driverName, "field 'et_driverName'");
    view = finder.findRequiredView(source, R.id.et_driverMobile, "field 'et_driverMobile'");
    target.et_driverMobile = finder.castView(view, R.id.et_driverMobile, "field 'et_driverMobile'");
    // One view backs both the btnSubmit field and the onSubmitClick handler, which is why the
    // lookup description names both while the cast below names only the field.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // The listener goes on the view just found, before view is reused for the next lookup;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onSubmitClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it; the clicked view p0 is
          // ignored and the call goes straight to the activity method.
          target.onSubmitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.et_plateNo3, "field 'et_plateNo3'");
    target.et_plateNo3 = finder.castView(view, R.id.et_plateNo3, "field 'et_plateNo3'");
    view = finder.findRequiredView(source, R.id.ll_plate, "field 'll_plate'");
    target.ll_plate = finder.castView(view, R.id.ll_plate, "field 'll_plate'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tv_plate' and method 'onPlateClick'");
    target.tv_plate = finder.castView(view, R.id.tv_plate, "field 'tv_plate'");
    // Same wiring as the submit button: the plate prefix text both fills tv_plate and forwards
    // taps to onPlateClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPlateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tishi_one, "field 'll_tishi_one'");
    target.ll_tishi_one = finder.castView(view, R.id.ll_tishi_one, "field 'll_tishi_one'");
    view = finder.findRequiredView(source, R.id.ll_tishi_fail, "field 'll_tishi_fail'");
    target.ll_tishi_fail = finder.castView(view, R.id.ll_tishi_fail, "field 'll_tishi_fail'");
    view = finder.findRequiredView(source, R.id.tv_tishi_fail, "field 'tv_tishi_fail'");
    target.tv_tishi_fail = finder.castView(view, R.id.tv_tishi_fail, "field 'tv_tishi_fail'");
    view = finder.findRequiredView(source, R.id.ll_tishi_suc, "field 'll_tishi_suc'");
    target.ll_tishi_suc = finder.castView(view, R.id.ll_tishi_suc, "field 'll_tishi_suc'");
    view = finder.findRequiredView(source, R.id.fl_xingshizheng, "field 'flXingshizheng' and method 'onXingShiZhengClick'");
    target.flXingshizheng = finder.castView(view, R.id.fl_xingshizheng, "field 'flXingshizheng'");
    // Each photo frame gets its own listener, so taps on the licence frame and on the truck frame
    // reach separate activity methods.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onXingShiZhengClick();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_cheliangzhao, "field 'flCheliangzhao' and method 'onCheLiangZhaoClick'");
    target.flCheliangzhao = finder.castView(view, R.id.fl_cheliangzhao, "field 'flCheliangzhao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCheLiangZhaoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_xingshizheng, "field 'ivXingShiZheng'");
    target.ivXingShiZheng = finder.castView(view, R.id.iv_xingshizheng, "field 'ivXingShiZheng'");
    view = finder.findRequiredView(source, R.id.iv_cheliangzhao, "field 'ivCheLiangZhao'");
    target.ivCheLiangZhao = finder.castView(view, R.id.iv_cheliangzhao, "field 'ivCheLiangZhao'");
    view = finder.findRequiredView(source, R.id.tv_xingshizheng, "field 'tv_xingshizheng'");
    target.tv_xingshizheng = finder.castView(view, R.id.tv_xingshizheng, "field 'tv_xingshizheng'");
    view = finder.findRequiredView(source, R.id.tv_chetouzhao, "field 'tv_chetouzhao'");
    target.tv_chetouzhao = finder.castView(view, R.id.tv_chetouzhao, "field 'tv_chetouzhao'");
    view = finder.findRequiredView(source, R.id.tv_typelen, "field 'tv_typelen' and method 'onTypelenClick'");
    target.tv_typelen = finder.castView(view, R.id.tv_typelen, "field 'tv_typelen'");
    // Tapping the type and length text forwards to onTypelenClick, which opens the selection
    // window in the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTypelenClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_addtruck, "field 'll_addtruck'");
    target.ll_addtruck = finder.castView(view, R.id.ll_addtruck, "field 'll_addtruck'");
    view = finder.findRequiredView(source, R.id.tv_lan, "field 'tv_lan' and method 'onlanClick'");
    target.tv_lan = finder.castView(view, R.id.tv_lan, "field 'tv_lan'");
    // tv_lan and tv_huang each get a handler; the activity uses them to set the plate colour and
    // restyle both views.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onlanClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_huang, "field 'tv_huang' and method 'onhuangClick'");
    target.tv_huang = finder.castView(view, R.id.tv_huang, "field 'tv_huang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onhuangClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_showplatecolor, "field 'tv_showplatecolor'");
    target.tv_showplatecolor = finder.castView(view, R.id.tv_showplatecolor, "field 'tv_showplatecolor'");
  }

  /**
   * Nulls exactly the fields inject assigned; the click listeners are not removed here and remain
   * on the views themselves.
   */
  @Override public void reset(T target) {
    target.et_driverName = null;
    target.et_driverMobile = null;
    target.btnSubmit = null;
    target.et_plateNo3 = null;
    target.ll_plate = null;
    target.tv_plate = null;
    target.ll_tishi_one = null;
    target.ll_tishi_fail = null;
    target.tv_tishi_fail = null;
    target.ll_tishi_suc = null;
    target.flXingshizheng = null;
    target.flCheliangzhao = null;
    target.ivXingShiZheng = null;
    target.ivCheLiangZhao = null;
    target.tv_xingshizheng = null;
    target.tv_chetouzhao = null;
    target.tv_typelen = null;
    target.ll_addtruck = null;
    target.tv_lan = null;
    target.tv_huang = null;
    target.tv_showplatecolor = null;
  }
}
