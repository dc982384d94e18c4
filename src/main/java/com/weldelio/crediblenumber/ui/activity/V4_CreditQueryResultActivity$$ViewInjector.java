/*
 * Copies the view with id srl_content into the activity's mRefreshLayout field in inject and sets
 * it back to null in reset; findRequiredView makes a missing view an error, as ButterKnife
 * defines.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.weldelio.crediblenumber.R;

public class V4_CreditQueryResultActivity$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.V4_CreditQueryResultActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srl_content, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.srl_content, "field 'mRefreshLayout'");
    }

    @Override public void reset(T target) {
        target.mRefreshLayout = null;
    }
}
