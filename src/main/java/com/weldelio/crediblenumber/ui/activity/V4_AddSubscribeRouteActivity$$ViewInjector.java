/*
 * Binds the add-subscribe-route screen's views to the activity's fields and connects its click
 * handlers. inject looks up each view by id in source, casts it into the matching field, and for
 * the button and the three row containers also attaches a listener that calls the activity's
 * handler. reset nulls the same seven fields. inject therefore needs the layout to be in place
 * first, because findRequiredView fails when an id is absent.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * The generic bound lets this injector bind fields on the activity or on any subclass of it.
 */
public class V4_AddSubscribeRouteActivity$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.V4_AddSubscribeRouteActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error message when the view is missing or has
        // the wrong type.
        view = finder.findRequiredView(source, R.id.btn_add_subscribe_route, "field 'btnAddSubscribeRoute' and method 'onClickAddSubscribeRoute'");
        target.btnAddSubscribeRoute = finder.castView(view, R.id.btn_add_subscribe_route, "field 'btnAddSubscribeRoute'");
        // ButterKnife's debouncing listener ignores further clicks until its reset posts to the
        // main thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAddSubscribeRoute();
            }
        });
        // The three text views only receive fields and no listener; the activity writes the chosen
        // values into them.
        view = finder.findRequiredView(source, R.id.tv_depart, "field 'tvDepart'");
        target.tvDepart = finder.castView(view, R.id.tv_depart, "field 'tvDepart'");
        view = finder.findRequiredView(source, R.id.tv_destination, "field 'tvDestination'");
        target.tvDestination = finder.castView(view, R.id.tv_destination, "field 'tvDestination'");
        view = finder.findRequiredView(source, R.id.tv_truck_type_and_length, "field 'tvTruckTypeAndLength'");
        target.tvTruckTypeAndLength = finder.castView(view, R.id.tv_truck_type_and_length, "field 'tvTruckTypeAndLength'");
        // Each row container is both stored and clickable, so a tap anywhere on the row opens its
        // picker.
        view = finder.findRequiredView(source, R.id.rl_depart, "field 'rlDepart' and method 'onClickDepart'");
        target.rlDepart = finder.castView(view, R.id.rl_depart, "field 'rlDepart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDepart();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_destination, "field 'rlDestination' and method 'onClickDestination'");
        target.rlDestination = finder.castView(view, R.id.rl_destination, "field 'rlDestination'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDestination();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_truck_type_and_length, "field 'rlTruckTypeAndLength' and method 'onClickTrucks'");
        target.rlTruckTypeAndLength = finder.castView(view, R.id.rl_truck_type_and_length, "field 'rlTruckTypeAndLength'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTrucks();
            }
        });
    }

    /**
     * Clears exactly the fields set by inject so the activity stops referencing views, but it
     * leaves the click listeners attached to them.
     */
    @Override
    public void reset(T target) {
        target.btnAddSubscribeRoute = null;
        target.tvDepart = null;
        target.tvDestination = null;
        target.tvTruckTypeAndLength = null;
        target.rlDepart = null;
        target.rlDestination = null;
        target.rlTruckTypeAndLength = null;
    }
}
