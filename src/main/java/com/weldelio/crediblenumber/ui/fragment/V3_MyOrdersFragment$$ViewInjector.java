/*
 * Binds the order-list fragment's views to its fields by resource id and connects their clicks to
 * its handlers. inject looks up each view in source and casts it into the matching target field.
 * For five of the views it also sets a debouncing click listener that calls the fragment method of
 * the same binding. reset sets all eight fields back to null.
 */
package com.weldelio.crediblenumber.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.weldelio.crediblenumber.R;

public class V3_MyOrdersFragment$$ViewInjector<T extends com.weldelio.crediblenumber.ui.fragment.V3_MyOrdersFragment> implements ButterKnife.Injector<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
     * injection fail instead of leaving a null field. The quoted description names the field and
     * method in that failure message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup, so each listener must be attached before the next
        // lookup reassigns it.
        View view;
        view = finder.findRequiredView(source, R.id.ll_quanbu, "field 'llQuanBu' and method 'onAllClick'");
        target.llQuanBu = finder.castView(view, R.id.ll_quanbu, "field 'llQuanBu'");
        // The listener goes on the found View, not on the cast field. The clicked view p0 is
        // dropped because the fragment handlers take no arguments, and the debouncing base class
        // ignores rapid repeat clicks.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        target.onAllClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_daichengjia, "field 'llDaiChengJia' and method 'onDaiChengJiaoClick'");
        target.llDaiChengJia = finder.castView(view, R.id.ll_daichengjia, "field 'llDaiChengJia'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        target.onDaiChengJiaoClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_daizhifu, "field 'llDaiZhiFu' and method 'onDaiZhiFuClick'");
        target.llDaiZhiFu = finder.castView(view, R.id.ll_daizhifu, "field 'llDaiZhiFu'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        target.onDaiZhiFuClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_chengyuzhong, "field 'llChengYuZhong' and method 'onChengYunZhongClick'");
        target.llChengYuZhong = finder.castView(view, R.id.ll_chengyuzhong, "field 'llChengYuZhong'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        target.onChengYunZhongClick();
                    }
                });
        // llNoOrder, lvResult and mRefreshLayout get no listeners; the fragment shows, hides and
        // feeds them from its own code.
        view = finder.findRequiredView(source, R.id.ll_noorder, "field 'llNoOrder'");
        target.llNoOrder = finder.castView(view, R.id.ll_noorder, "field 'llNoOrder'");
        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvResult'");
        target.lvResult = finder.castView(view, R.id.lv_content, "field 'lvResult'");
        view = finder.findRequiredView(source, R.id.srl_content, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.srl_content, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.iv_regular_activity, "field 'ivRegularActivity' and method 'onClickIvActivity'");
        target.ivRegularActivity = finder.castView(view, R.id.iv_regular_activity, "field 'ivRegularActivity'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                        android.view.View p0
                    ) {
                        target.onClickIvActivity();
                    }
                });
    }

    /**
     * Clears exactly the fields that inject set. The click listeners stay on the views, since only
     * the fields are nulled.
     */
    @Override public void reset(T target) {
        target.llQuanBu = null;
        target.llDaiChengJia = null;
        target.llDaiZhiFu = null;
        target.llChengYuZhong = null;
        target.llNoOrder = null;
        target.lvResult = null;
        target.mRefreshLayout = null;
        target.ivRegularActivity = null;
    }
}
