/*
 * Binds the truck list screen's list, pull-to-refresh layout and empty-state panel onto a
 * V3_TruckManagerActivity through ButterKnife's Finder, wires the add-truck button's debounced
 * click, and clears the view fields again in reset.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.swipelistview.SwipeListView;
import com.weldelio.crediblenumber.R;

public class V3_TruckManagerActivity$$ViewInjector<T extends V3_TruckManagerActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted description
        // names the target field in that error, so each id here must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
        target.ll_nodata = (LinearLayout) finder.castView(view, R.id.ll_nodata, "field 'll_nodata'");
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'lvViolateResult'");
        target.lvViolateResult = (SwipeListView) finder.castView(view, R.id.listView, "field 'lvViolateResult'");
        view = (View) finder.findRequiredView(source, R.id.srl_content, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.srl_content, "field 'mRefreshLayout'");
        // The add button is not kept in a field; only its listener references it, and each click
        // is forwarded to onAddtruckClick.
        view = (View) finder.findRequiredView(source, R.id.btn_addtruck, "method 'onAddtruckClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddtruckClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the three view fields are nulled; the button's click listener stays attached.
        target.ll_nodata = null;
        target.lvViolateResult = null;
        target.mRefreshLayout = null;
    }
}
