/*
 * Binds the fragment's layout views to its fields and wires its click handlers through
 * ButterKnife's Injector contract. inject looks up each view by id in source, casts it into the
 * matching field, and for clickable views attaches a DebouncingOnClickListener that forwards to a
 * fragment method. ButterKnife's DebouncingOnClickListener ignores rapid repeat taps. reset sets
 * the fields back to null so the fragment no longer holds its old views.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class V3_AroundGoodsListFragment$$ViewInjector<T extends V3_AroundGoodsListFragment> implements ButterKnife.Injector<T> {
  /**
   * The finder and source decide where views are searched, so one injector serves any root it is
   * given; each id is looked up once and reused for both the field and its listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name when the id is missing from source, so
    // every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
    target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.ll_options, "field 'llOptions'");
    target.llOptions = finder.castView(view, R.id.ll_options, "field 'llOptions'");
    view = finder.findRequiredView(source, R.id.ll_truck_type, "field 'llTruckType' and method 'clickTruckType'");
    target.llTruckType = finder.castView(view, R.id.ll_truck_type, "field 'llTruckType'");
    // The listener captures the final target, so the click calls into the same fragment instance
    // inject received.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickTruckType();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_destination, "field 'llDestination' and method 'clickDestination'");
    target.llDestination = finder.castView(view, R.id.ll_destination, "field 'llDestination'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickDestination();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_bidding_list, "field 'tvBiddingList' and method 'jumpToJingJia'");
    target.tvBiddingList = finder.castView(view, R.id.tv_bidding_list, "field 'tvBiddingList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.jumpToJingJia();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_truck_type_arrows_down, "field 'ivTruckTypeArrowsDown'");
    target.ivTruckTypeArrowsDown = finder.castView(view, R.id.iv_truck_type_arrows_down, "field 'ivTruckTypeArrowsDown'");
    view = finder.findRequiredView(source, R.id.iv_destination_arrows_down, "field 'ivDestinationArrowsDown'");
    target.ivDestinationArrowsDown = finder.castView(view, R.id.iv_destination_arrows_down, "field 'ivDestinationArrowsDown'");
    view = finder.findRequiredView(source, R.id.iv_regular_activity, "field 'ivRegularActivity' and method 'onClickIvActivity'");
    target.ivRegularActivity = finder.castView(view, R.id.iv_regular_activity, "field 'ivRegularActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickIvActivity();
        }
      });
    // The map icon is only looked up to attach its click; the fragment keeps no field for it, so
    // reset has no line for it.
    view = finder.findRequiredView(source, R.id.iv_map, "method 'clickChangePageMap'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickChangePageMap();
        }
      });
  }

  /**
   * Clears exactly the nine fields assigned in inject; the click listeners stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.srlContent = null;
    target.lvContent = null;
    target.llOptions = null;
    target.llTruckType = null;
    target.llDestination = null;
    target.tvBiddingList = null;
    target.ivTruckTypeArrowsDown = null;
    target.ivDestinationArrowsDown = null;
    target.ivRegularActivity = null;
  }
}
