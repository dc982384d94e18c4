/*
 * Binds the usual-city screen's views to V3_UsualCityActivity fields and connects their clicks to
 * its handler methods through ButterKnife's Injector contract. inject looks up each view by id in
 * source, stores the cast view in the target field and, for clickable views, attaches a listener
 * that calls the matching target method. reset sets those same fields back to null. inject must
 * run before the activity touches any of these fields, and after reset they are null again until
 * inject runs once more. The eight row containers, eight text views and seven clear icons are
 * handled in the same order in both methods.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * T is bounded to V3_UsualCityActivity so the assignments and calls below can reach its
 * package-visible fields and handler methods directly.
 */
public class V3_UsualCityActivity$$ViewInjector<T extends V3_UsualCityActivity> implements ButterKnife.Injector<T> {
  /**
   * finder decides how source is searched, so the same body serves any kind of host. Every lookup
   * here is required: if the layout lacks any of these ids, injection stops with an exception
   * whose message carries the quoted field or method description. Fields assigned before that
   * point stay set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners never read it and only call methods on
    // target, so overwriting it in the next block does not change which handler a view triggers.
    View view;
    // The description names both the field and the handler, so an error for a missing row view
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.rl_usual_city1, "field 'rlUsualCity1' and method 'selectUsualCity1'");
    target.rlUsualCity1 = finder.castView(view, R.id.rl_usual_city1, "field 'rlUsualCity1'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled. A fast double tap on row 1 therefore calls selectUsualCity1 once and opens one city
    // picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity1();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usual_city2, "field 'rlUsualCity2' and method 'selectUsualCity2'");
    target.rlUsualCity2 = finder.castView(view, R.id.rl_usual_city2, "field 'rlUsualCity2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity2();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usual_city3, "field 'rlUsualCity3' and method 'selectUsualCity3'");
    target.rlUsualCity3 = finder.castView(view, R.id.rl_usual_city3, "field 'rlUsualCity3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity3();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usual_city4, "field 'rlUsualCity4' and method 'selectUsualCity4'");
    target.rlUsualCity4 = finder.castView(view, R.id.rl_usual_city4, "field 'rlUsualCity4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity4();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usual_city5, "field 'rlUsualCity5' and method 'selectUsualCity5'");
    target.rlUsualCity5 = finder.castView(view, R.id.rl_usual_city5, "field 'rlUsualCity5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity5();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usual_city6, "field 'rlUsualCity6' and method 'selectUsualCity6'");
    target.rlUsualCity6 = finder.castView(view, R.id.rl_usual_city6, "field 'rlUsualCity6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity6();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usual_city7, "field 'rlUsualCity7' and method 'selectUsualCity7'");
    target.rlUsualCity7 = finder.castView(view, R.id.rl_usual_city7, "field 'rlUsualCity7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity7();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_usual_city8, "field 'rlUsualCity8' and method 'selectUsualCity8'");
    target.rlUsualCity8 = finder.castView(view, R.id.rl_usual_city8, "field 'rlUsualCity8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity8();
      }
    });
    // The eight text views are bound as fields only and get no click handler of their own here.
    view = finder.findRequiredView(source, R.id.tv_first_usual_city, "field 'tvFirstUsualCity'");
    target.tvFirstUsualCity = finder.castView(view, R.id.tv_first_usual_city, "field 'tvFirstUsualCity'");
    view = finder.findRequiredView(source, R.id.tv_second_usual_city, "field 'tvSecondUsualCity'");
    target.tvSecondUsualCity = finder.castView(view, R.id.tv_second_usual_city, "field 'tvSecondUsualCity'");
    view = finder.findRequiredView(source, R.id.tv_third_usual_city, "field 'tvThirdUsualCity'");
    target.tvThirdUsualCity = finder.castView(view, R.id.tv_third_usual_city, "field 'tvThirdUsualCity'");
    view = finder.findRequiredView(source, R.id.tv_fouth_usual_city, "field 'tvFouthUsualCity'");
    target.tvFouthUsualCity = finder.castView(view, R.id.tv_fouth_usual_city, "field 'tvFouthUsualCity'");
    view = finder.findRequiredView(source, R.id.tv_five_usual_city, "field 'tvFiveUsualCity'");
    target.tvFiveUsualCity = finder.castView(view, R.id.tv_five_usual_city, "field 'tvFiveUsualCity'");
    view = finder.findRequiredView(source, R.id.tv_six_usual_city, "field 'tvSixUsualCity'");
    target.tvSixUsualCity = finder.castView(view, R.id.tv_six_usual_city, "field 'tvSixUsualCity'");
    view = finder.findRequiredView(source, R.id.tv_seven_usual_city, "field 'tvSevenUsualCity'");
    target.tvSevenUsualCity = finder.castView(view, R.id.tv_seven_usual_city, "field 'tvSevenUsualCity'");
    view = finder.findRequiredView(source, R.id.tv_eight_usual_city, "field 'tvEightUsualCity'");
    target.tvEightUsualCity = finder.castView(view, R.id.tv_eight_usual_city, "field 'tvEightUsualCity'");
    // Clear icons start at 2 because row one has no clear binding at all. Only rows 2 to 8 can
    // trigger a remove.
    view = finder.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'clear2'");
    target.ivClear2 = finder.castView(view, R.id.iv_clear2, "field 'ivClear2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear2();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear3, "field 'ivClear3' and method 'clear3'");
    target.ivClear3 = finder.castView(view, R.id.iv_clear3, "field 'ivClear3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear3();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear4, "field 'ivClear4' and method 'clear4'");
    target.ivClear4 = finder.castView(view, R.id.iv_clear4, "field 'ivClear4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear4();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear5, "field 'ivClear5' and method 'clear5'");
    target.ivClear5 = finder.castView(view, R.id.iv_clear5, "field 'ivClear5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear5();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear6, "field 'ivClear6' and method 'clear6'");
    target.ivClear6 = finder.castView(view, R.id.iv_clear6, "field 'ivClear6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear6();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear7, "field 'ivClear7' and method 'clear7'");
    target.ivClear7 = finder.castView(view, R.id.iv_clear7, "field 'ivClear7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear7();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear8, "field 'ivClear8' and method 'clear8'");
    target.ivClear8 = finder.castView(view, R.id.iv_clear8, "field 'ivClear8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clear8();
      }
    });
    // The add button is bound only for its click and no field receives it, so reset has nothing to
    // null for it.
    view = finder.findRequiredView(source, R.id.btn_addCity, "method 'selectUsualCity_btn_addCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectUsualCity_btn_addCity();
      }
    });
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the activity no longer holds
   * references to these views. The click listeners set on the views are not removed by this
   * method.
   */
  @Override public void reset(T target) {
    target.rlUsualCity1 = null;
    target.rlUsualCity2 = null;
    target.rlUsualCity3 = null;
    target.rlUsualCity4 = null;
    target.rlUsualCity5 = null;
    target.rlUsualCity6 = null;
    target.rlUsualCity7 = null;
    target.rlUsualCity8 = null;
    target.tvFirstUsualCity = null;
    target.tvSecondUsualCity = null;
    target.tvThirdUsualCity = null;
    target.tvFouthUsualCity = null;
    target.tvFiveUsualCity = null;
    target.tvSixUsualCity = null;
    target.tvSevenUsualCity = null;
    target.tvEightUsualCity = null;
    target.ivClear2 = null;
    target.ivClear3 = null;
    target.ivClear4 = null;
    target.ivClear5 = null;
    target.ivClear6 = null;
    target.ivClear7 = null;
    target.ivClear8 = null;
  }
}
