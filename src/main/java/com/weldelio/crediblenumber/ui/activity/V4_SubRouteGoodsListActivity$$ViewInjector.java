/*
 * Binds the four view fields of a V4_SubRouteGoodsListActivity to views looked up by id in source,
 * and clears them again in reset. inject finds each required view through the finder and casts it
 * to the field's type. For the no-subscription layout it also attaches a debounced click listener
 * that calls the activity's onClickLLNoSubscribeRoute.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class V4_SubRouteGoodsListActivity$$ViewInjector<T extends V4_SubRouteGoodsListActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
		target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");
		view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
		target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");
		// This one lookup serves both the field and the click binding, so the listener is attached
		// to the same view the field receives.
		view = finder.findRequiredView(source, R.id.ll_no_subscribe_route, "field 'llNoSubscribeRoute' and method 'onClickLLNoSubscribeRoute'");
		target.llNoSubscribeRoute = finder.castView(view, R.id.ll_no_subscribe_route, "field 'llNoSubscribeRoute'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.onClickLLNoSubscribeRoute();
				}
			});
		view = finder.findRequiredView(source, R.id.rl_subscribe_route, "field 'rlSubscribeRoute'");
		target.rlSubscribeRoute = finder.castView(view, R.id.rl_subscribe_route, "field 'rlSubscribeRoute'");
	}

	/**
	 * Nulls every field that inject sets, so the activity holds no view references after a reset.
	 */
	@Override public void reset(T target) {
		target.srlContent = null;
		target.lvContent = null;
		target.llNoSubscribeRoute = null;
		target.rlSubscribeRoute = null;
	}
}
