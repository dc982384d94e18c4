/*
 * Binds the bidding screen's two input fields, confirm button and bidder-count label to views
 * looked up in the source, and wires the close icon to the activity's onClickX. inject must run
 * before the activity touches those fields. reset sets the four view fields back to null.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

public class V3_BiddingOrVieActivty$$ViewInjector<T extends com.weldelio.crediblenumber.ui.activity.V3_BiddingOrVieActivty> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found, so every view bound here must exist in
        // the layout; the quoted text only names the member in that error.
        view = finder.findRequiredView(source, R.id.et_my_bidding, "field 'etMyBidding'");
        target.etMyBidding = (EditText) finder.castView(view, R.id.et_my_bidding, "field 'etMyBidding'");
        view = finder.findRequiredView(source, R.id.et_my_deposit, "field 'etMyDeposit'");
        target.etMyDeposit = (EditText) finder.castView(view, R.id.et_my_deposit, "field 'etMyDeposit'");
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view = finder.findRequiredView(source, R.id.tv_numbers, "field 'tv_numbers'");
        target.tv_numbers = (TextView) finder.castView(view, R.id.tv_numbers, "field 'tv_numbers'");
        // The close icon is not kept in a field; only its click listener is attached.
        view = finder.findRequiredView(source, R.id.iv_x, "method 'onClickX'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickX();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // reset clears the same four fields that inject assigned.
        target.etMyBidding = null;
        target.etMyDeposit = null;
        target.btnConfirm = null;
        target.tv_numbers = null;
    }
}
