/*
 * Binds V3_HomeFragment's views and click handlers to a layout. inject asks the finder for sixteen
 * required views by id inside source. It casts four of them into the fragment's fields and
 * attaches debounced click listeners to fourteen, each forwarding to one fragment method. reset
 * undoes only the field assignments, so it must list the same four fields that inject fills.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.RollView;
import com.weldelio.common.ui.widget.ShowView;
import com.weldelio.crediblenumber.R;

/**
 * The type bound lets one injector serve V3_HomeFragment or any subclass, because every field and
 * method it touches is reached through T.
 */
public class V3_HomeFragment$$ViewInjector<T extends V3_HomeFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each block must use it straight after its own
        // findRequiredView call.
        View view;
        // The description string only feeds the finder's error when the id is absent or the cast
        // fails. It names the member that needed the view, so it should change together with a
        // renamed field or method.
        view = (View) finder.findRequiredView(source, R.id.rollView, "field 'mRollView'");
        target.mRollView = (RollView) finder.castView(view, R.id.rollView, "field 'mRollView'");

        view = (View) finder.findRequiredView(source, R.id.main_iv_viewpager, "field 'main_iv_viewpager'");
        target.main_iv_viewpager = (ShowView) finder.castView(view, R.id.main_iv_viewpager, "field 'main_iv_viewpager'");

        // This one lookup serves both a field and a click method, so its message names both.
        view = (View) finder.findRequiredView(source, R.id.iv_xiaoxi, "field 'iv_xiaoxi' and method 'onClickMyMessageClick'");
        target.iv_xiaoxi = (ImageView) finder.castView(view, R.id.iv_xiaoxi, "field 'iv_xiaoxi'");
        // target is final so the anonymous listener can capture it; each click calls back into the
        // fragment instance that was injected.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickMyMessageClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_regular_activity, "field 'ivRegularActivity' and method 'onClickIvActivity'");
        target.ivRegularActivity = (ImageView) finder.castView(view, R.id.iv_regular_activity, "field 'ivRegularActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickIvActivity();
            }
        });

        // From here on, views are looked up only to hang a click listener on them. No field keeps
        // them, which is why reset leaves them alone.
        view = (View) finder.findRequiredView(source, R.id.fl_myfleet, "method 'onMyVehicleClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMyVehicleClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_auto_search_goods, "method 'onAutoSearchClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAutoSearchClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_search_goods, "method 'onCarClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCarClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_leliver_goods, "method 'onGotoShipperAppClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGotoShipperAppClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_my_wallet, "method 'onWalletClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWalletClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_around_service_station, "method 'onAroundServiceStation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAroundServiceStation();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_credit_query, "method 'onClickCreditQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCreditQuery();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_integral_mall, "method 'onIntegralMallClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIntegralMallClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_wzcx, "method 'onfl_wzcxClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onfl_wzcxClick();
            }
        });

        // The split literal joins into the same message text as a single string would.
        view = (View) finder.findRequiredView(source, R.id.fl_customer_service, "method 'onCall" +
                "Click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCallClick();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_share, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickShare();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.fl_more_app, "method 'onMoreappClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMoreappClick();
            }
        });

    }

    /**
     * Clears only the four fields set in inject, so the fragment drops its view references; the
     * listeners stay on the views.
     */
    @Override
    public void reset(T target) {
        target.mRollView = null;
        target.main_iv_viewpager = null;
        target.iv_xiaoxi = null;
        target.ivRegularActivity = null;
    }
}
