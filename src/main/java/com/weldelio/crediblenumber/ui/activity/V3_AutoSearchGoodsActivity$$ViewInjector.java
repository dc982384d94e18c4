/*
 * Looks up the views of the goods-search screen in a source, stores them in the activity's fields
 * and wires its click handlers. Each lookup uses ButterKnife's Finder with a required id, so
 * inject fails if the layout lacks any listed view. It must therefore run after the layout exists.
 * reset only drops the field references it set, and listeners stay attached to the views.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * The type parameter ties the injector to the activity so inject and reset can write its
 * package-visible fields directly.
 */
public class V3_AutoSearchGoodsActivity$$ViewInjector<T extends V3_AutoSearchGoodsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls finds a required view by id and then casts it to the field's declared type.
   * The quoted string only names the field or method in the error raised when the view is missing
   * or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
    target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    // The view with id rl_options is stored as rlTop, and the activity anchors its city and truck
    // pop-ups to it.
    view = finder.findRequiredView(source, R.id.rl_options, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_options, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_depart, "field 'tvDepart'");
    target.tvDepart = finder.castView(view, R.id.tv_depart, "field 'tvDepart'");
    view = finder.findRequiredView(source, R.id.tv_destination, "field 'tvDestination'");
    target.tvDestination = finder.castView(view, R.id.tv_destination, "field 'tvDestination'");
    view = finder.findRequiredView(source, R.id.ll_not_location, "field 'llNotLocation'");
    target.llNotLocation = finder.castView(view, R.id.ll_not_location, "field 'llNotLocation'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    view = finder.findRequiredView(source, R.id.ll_loading_error, "field 'llLoadingError'");
    target.llLoadingError = finder.castView(view, R.id.ll_loading_error, "field 'llLoadingError'");
    view = finder.findRequiredView(source, R.id.iv_truck_type_arrows_down, "field 'ivTruckTypeArrowsDown'");
    target.ivTruckTypeArrowsDown = finder.castView(view, R.id.iv_truck_type_arrows_down, "field 'ivTruckTypeArrowsDown'");
    view = finder.findRequiredView(source, R.id.autoScrollTextView, "field 'autoScrollTextView'");
    target.autoScrollTextView = finder.castView(view, R.id.autoScrollTextView, "field 'autoScrollTextView'");
    view = finder.findRequiredView(source, R.id.rl_text_binner, "field 'rlTextBinner'");
    target.rlTextBinner = finder.castView(view, R.id.rl_text_binner, "field 'rlTextBinner'");
    // This view is both stored in a field and given a click handler, so its error description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.iv_regular_activity, "field 'ivRegularActivity' and method 'onClickIvActivity'");
    target.ivRegularActivity = finder.castView(view, R.id.iv_regular_activity, "field 'ivRegularActivity'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls the
    // activity handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickIvActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sub_line_count, "field 'tvSubLineCount'");
    target.tvSubLineCount = finder.castView(view, R.id.tv_sub_line_count, "field 'tvSubLineCount'");
    // Views bound only for a click are not kept in fields, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.v4_close_text_binner, "method 'onClickCloseTextBinner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickCloseTextBinner();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_subscribe, "method 'onClickSubscribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSubscribe();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_depart, "method 'onClickDepart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickDepart();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_depart_city, "method 'onClickSelectDepartCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSelectDepartCity();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_destination, "method 'onClickDestination'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickDestination();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'onClickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_listener_order, "method 'onClickListernerOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickListernerOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_resetLoading, "method 'onClickBtnResetLoading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickBtnResetLoading();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_truck_type, "method 'onClickTrucks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickTrucks();
      }
    });
  }

  /**
   * Nulls exactly the fields that inject assigns, so the activity stops holding those views. The
   * click listeners set in inject remain on the views.
   */
  @Override public void reset(T target) {
    target.srlContent = null;
    target.lvContent = null;
    target.rlTop = null;
    target.tvDepart = null;
    target.tvDestination = null;
    target.llNotLocation = null;
    target.llLocation = null;
    target.llLoadingError = null;
    target.ivTruckTypeArrowsDown = null;
    target.autoScrollTextView = null;
    target.rlTextBinner = null;
    target.ivRegularActivity = null;
    target.tvSubLineCount = null;
  }
}
