/*
 * Binds the activity's four annotated views from its layout by resource id and wires the cancel
 * button's tap to the activity. reset drops the same references again. inject has to run after the
 * layout is in place, because each lookup is required.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;

public class V3_VieListActivity$$ViewInjector<T extends V3_VieListActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the given description when the id is absent from the layout.
        // castView then converts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'");
        target.srlContent = finder.castView(view, R.id.srl_content, "field 'srlContent'");

        view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'");
        target.lvContent = finder.castView(view, R.id.lv_content, "field 'lvContent'");

        view = finder.findRequiredView(source, R.id.cb_seleted_all, "field 'cbSeletedAll'");
        target.cbSeletedAll = finder.castView(view, R.id.cb_seleted_all, "field 'cbSeletedAll'");

        view = finder.findRequiredView(source, R.id.btn_repeal_order, "field 'btnRepealOrder' and method 'onClickRepealOrder'");
        target.btnRepealOrder = finder.castView(view, R.id.btn_repeal_order, "field 'btnRepealOrder'");
        // The listener goes on the view just found, so a tap reaches onClickRepealOrder through
        // ButterKnife's debouncing wrapper rather than a plain OnClickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRepealOrder();
            }
        });


    }

    @Override
    public void reset(T target) {

        // Clears every field set in inject, so the target no longer holds views after reset.
        target.srlContent = null;
        target.lvContent = null;
        target.cbSeletedAll = null;
        target.btnRepealOrder = null;


    }


}
