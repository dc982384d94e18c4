/*
 * Looks up each view by resource id in the source, casts it and stores it in the matching field of
 * the target activity, and wires the location icon to the activity's locationClick. The reset
 * method clears those same four fields, so views bound by inject are not held after reset.
 */
package com.weldelio.crediblenumber.ui.activity.baidu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.weldelio.crediblenumber.R;

public class ShowLinePlanActivity$$ViewInjector<T extends ShowLinePlanActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'locationClick'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    // A debouncing listener is used so repeated quick taps on the location icon call locationClick
    // once instead of several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.locationClick();
        }
      });
    view = finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
    target.transView = finder.castView(view, R.id.trans_view, "field 'transView'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
  }

  @Override public void reset(T target) {
    target.mapView = null;
    target.ivLocation = null;
    target.transView = null;
    target.tvDistance = null;
  }
}
