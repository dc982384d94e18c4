/*
 * Binds the refund detail screen's views and click handlers onto an activity instance. inject
 * looks up each required view in the given source by id and casts it into the matching target
 * field. For the four images and the two buttons it installs a debouncing listener that forwards
 * to the target's click method. reset nulls the six view fields again; the two buttons only get
 * listeners, so there is nothing of theirs to clear.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class V3_RefundInfoActivity$$ViewInjector<T extends V3_RefundInfoActivity> implements ButterKnife.Injector<T>{

  /**
   * Every view is looked up before the target can use it; findRequiredView fails when an id is
   * missing, and the quoted text names the field or method in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_0, "field 'mRadio0'");
    target.mRadio0 = (Button) finder.castView(view, R.id.btn_0, "field 'mRadio0'");
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'onIv1Click'");
    target.iv_1 = (ImageView) finder.castView(view, R.id.iv_1, "field 'iv_1'");
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // on an image forwards only one click.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIv1Click();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'iv_2' and method 'onIv2Click'");
    target.iv_2 = (ImageView) finder.castView(view, R.id.iv_2, "field 'iv_2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIv2Click();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'iv_3' and method 'onIv3Click'");
    target.iv_3 = (ImageView) finder.castView(view, R.id.iv_3, "field 'iv_3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIv3Click();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_4, "field 'iv_4' and method 'onIv4Click'");
    target.iv_4 = (ImageView) finder.castView(view, R.id.iv_4, "field 'iv_4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onIv4Click();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    // The button is bound to a method only, so it is not stored in a field and reset leaves it
    // alone.
    view = finder.findRequiredView(source, R.id.btn_no, "method 'onBtnNoClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnNoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_yes, "method 'onBtnYesClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBtnYesClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mRadio0 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.tv_remark = null;
  }
}
