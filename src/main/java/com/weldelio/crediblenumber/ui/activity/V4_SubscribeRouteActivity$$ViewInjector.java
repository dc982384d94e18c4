/*
 * Binds the views of V4_SubscribeRouteActivity to its fields and wires two click handlers. inject
 * looks up each required view by id in the source, casts it to the field's type and stores it on
 * the target. reset sets those same fields back to null. The activity's fields have no
 * initializer, so inject must run before the activity touches any of them.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class V4_SubscribeRouteActivity$$ViewInjector<T extends V4_SubscribeRouteActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, so every id listed here must exist in the
        // layout. The description string names the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.ll_no_subscribe_route, "field 'llNoSubscribe_Route'");
        target.llNoSubscribe_Route = finder.castView(view, R.id.ll_no_subscribe_route, "field 'llNoSubscribe_Route'");
        view = finder.findRequiredView(source, R.id.rl_subscribe_route, "field 'rlNoSubscribe_Route'");
        target.rlNoSubscribe_Route = finder.castView(view, R.id.rl_subscribe_route, "field 'rlNoSubscribe_Route'");
        view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
        target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
        view = finder.findRequiredView(source, R.id.tv_all_route_count, "field 'tvAlRouteCount'");
        target.tvAlRouteCount = finder.castView(view, R.id.tv_all_route_count, "field 'tvAlRouteCount'");
        // rl_all_route backs both a field and a click method, so the one found view is cast into
        // rlAllroute and then given the listener.
        view = finder.findRequiredView(source, R.id.rl_all_route, "field 'rlAllroute' and method 'onClickAllSubscribeRoute'");
        target.rlAllroute = finder.castView(view, R.id.rl_all_route, "field 'rlAllroute'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClickAllSubscribeRoute();
                    }
                });
        // rl_add_subscribe_route has only a click method and no field, so the view is looked up
        // just to attach the listener and is not stored.
        view = finder.findRequiredView(source, R.id.rl_add_subscribe_route, "method 'onClickAddSubscribeRoute'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClickAddSubscribeRoute();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // reset clears only the six fields; the two click listeners stay attached to their views.
        target.llNoSubscribe_Route = null;
        target.rlNoSubscribe_Route = null;
        target.srlContent = null;
        target.lvContent = null;
        target.tvAlRouteCount = null;
        target.rlAllroute = null;
    }
}
