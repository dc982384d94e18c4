/*
 * Binds V3_AroundGoodsMapFragment's views by resource id. inject stores five views in the
 * fragment's fields and gives six views debounced click listeners that call fragment methods. The
 * regular-activity image both fills a field and gets a listener. reset clears only the stored
 * fields.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * T is bounded by the fragment type, so the injector can assign its view fields and call its click
 * methods directly.
 */
public class V3_AroundGoodsMapFragment$$ViewInjector<T extends V3_AroundGoodsMapFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. ButterKnife's findRequiredView fails with the
        // quoted description when the id is missing from source, so each id here must exist in the
        // inflated layout.
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = (View) finder.findRequiredView(source, R.id.ll_options, "field 'llOptions'");
        target.llOptions = (LinearLayout) finder.castView(view, R.id.ll_options, "field 'llOptions'");
        view = (View) finder.findRequiredView(source, R.id.iv_truck_type_arrows_down, "field 'ivTruckTypeArrowsDown'");
        target.ivTruckTypeArrowsDown = (ImageView) finder.castView(view, R.id.iv_truck_type_arrows_down, "field 'ivTruckTypeArrowsDown'");
        view = (View) finder.findRequiredView(source, R.id.iv_destination_arrows_down, "field 'ivDestinationArrowsDown'");
        target.ivDestinationArrowsDown = (ImageView) finder.castView(view, R.id.iv_destination_arrows_down, "field 'ivDestinationArrowsDown'");

        // This view is bound twice, as a field and as a click target, which is why its description
        // names both a field and a method.
        view = (View) finder.findRequiredView(source, R.id.iv_regular_activity, "field 'ivRegularActivity' and method 'onClickIvActivity'");
        target.ivRegularActivity = (ImageView) finder.castView(view, R.id.iv_regular_activity, "field 'ivRegularActivity'");
        // DebouncingOnClickListener ignores further taps until the first one has been dispatched,
        // so a quick double tap calls onClickIvActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickIvActivity();
            }
        });

        // The views from here on are looked up only to attach listeners. No field keeps them, so
        // reset has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_location, "method 'clickLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLocation();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_destination, "method 'clickDestination'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDestination();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_truck_type, "method 'clickTruckType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTruckType();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_list, "method 'clickChangeListFragment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChangeListFragment();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_refresh, "method 'clickRefresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRefresh();
            }
        });
    }

    /**
     * Only the five fields filled in inject are nulled. The click listeners stay attached to their
     * views.
     */
    @Override
    public void reset(T target) {
        target.etSearch = null;
        target.llOptions = null;
        target.ivTruckTypeArrowsDown = null;
        target.ivDestinationArrowsDown = null;
        target.ivRegularActivity = null;
    }
}
