/*
 * Binds the six view fields of V3_BiddingListActivity to the views with the matching resource IDs,
 * and routes the cancel button's clicks to the activity's onClickRepealOrder. inject looks up each
 * view through the ButterKnife Finder and casts it to the field's type. The Finder fails with the
 * quoted field description if a required view is absent. reset sets the same fields back to null
 * so the activity no longer holds the views.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldelio.crediblenumber.R;

public class V3_BiddingListActivity$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.V3_BiddingListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.srlContent = (android.support.v4.widget.SwipeRefreshLayout)finder.castView((view = finder.findRequiredView(source, R.id.srl_content, "field 'srlContent'")), R.id.srl_content, "field 'srlContent'");
    target.lvContent = (com.weldelio.common.ui.widget.LoadMoreListView)finder.castView((view = finder.findRequiredView(source, R.id.lv_content, "field 'lvContent'")), R.id.lv_content, "field 'lvContent'");
    target.cbSeletedAll = (android.widget.CheckBox)finder.castView((view = finder.findRequiredView(source, R.id.cb_seleted_all, "field 'cbSeletedAll'")), R.id.cb_seleted_all, "field 'cbSeletedAll'");
    target.ll_seleted_all = (android.widget.LinearLayout)finder.castView((view = finder.findRequiredView(source, R.id.ll_seleted_all, "field 'll_seleted_all'")), R.id.ll_seleted_all, "field 'll_seleted_all'");
    target.btnRepealOrder = (android.widget.Button)finder.castView((view = finder.findRequiredView(source, R.id.btn_repeal_order, "field 'btnRepealOrder' and method 'onClickRepealOrder'")), R.id.btn_repeal_order, "field 'btnRepealOrder'");
    // view still holds the button found just above, so the listener is attached to that button;
    // this call has to come before the next lookup reassigns view. The debouncing listener drops
    // rapid repeat clicks.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(

          android.view.View p0
        ) {
          target.onClickRepealOrder();
        }
      });
    target.ivSeletedAll = (android.widget.ImageView)finder.castView((view = finder.findRequiredView(source, R.id.iv_seleted_all, "field 'ivSeletedAll'")), R.id.iv_seleted_all, "field 'ivSeletedAll'");
  }

  @Override public void reset(T target) {
    target.srlContent = null;
    target.lvContent = null;
    target.cbSeletedAll = null;
    target.ll_seleted_all = null;
    target.btnRepealOrder = null;
    target.ivSeletedAll = null;
  }
}
