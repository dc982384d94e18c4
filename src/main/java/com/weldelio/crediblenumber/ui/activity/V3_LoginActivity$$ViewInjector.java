/*
 * Binds the five login-screen views of a V3_LoginActivity to its fields. inject looks up each view
 * by resource id in the source, casts it to the field's type and assigns it. reset nulls the same
 * fields again.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.weldelio.crediblenumber.R;

public class V3_LoginActivity$$ViewInjector<T extends V3_LoginActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call carries a description naming the target field, which ButterKnife
     * reports if that id is absent from the source. castView then checks that the found view
     * matches the field's type.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = (View) finder.findRequiredView(source, R.id.rg_tabs_login, "field 'rgTab'");
        target.rgTab = (RadioGroup) finder.castView(view, R.id.rg_tabs_login, "field 'rgTab'");
        view = (View) finder.findRequiredView(source, R.id.rb_loginpwd, "field 'rb_loginpwd'");
        target.rb_loginpwd = (RadioButton) finder.castView(view, R.id.rb_loginpwd, "field 'rb_loginpwd'");
        view = (View) finder.findRequiredView(source, R.id.rb_login_ma, "field 'rb_login_ma'");
        target.rb_login_ma = (RadioButton) finder.castView(view, R.id.rb_login_ma, "field 'rb_login_ma'");
        view = (View) finder.findRequiredView(source, R.id.ll_logins, "field 'll_logins'");
        target.ll_logins = (LinearLayout) finder.castView(view, R.id.ll_logins, "field 'll_logins'");
    }

    /**
     * Clears exactly the five fields that inject assigns, so a field added to inject needs a
     * matching line here.
     */
    public void reset(T target) {
        target.viewpager = null;
        target.rgTab = null;
        target.rb_loginpwd = null;
        target.rb_login_ma = null;
        target.ll_logins = null;
    }
}
