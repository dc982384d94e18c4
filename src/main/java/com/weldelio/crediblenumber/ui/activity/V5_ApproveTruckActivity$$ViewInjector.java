/*
 * Binds the views of the truck approval screen to fields of a V5_ApproveTruckActivity and routes
 * their taps to its handler methods, in the form ButterKnife's runtime injector expects. inject
 * looks up each view in source by resource id, casts it to the field's widget type and stores it
 * on target. Seven of the views also get a debouncing click listener that calls one target method.
 * reset sets all 23 fields back to null so the activity stops holding the views. The fields are
 * written directly, so they must stay non-private and in this package.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * Generic over T so the same injector serves V5_ApproveTruckActivity and any subclass of it;
 * ButterKnife finds it by the $$ViewInjector suffix on the class name.
 */
public class V5_ApproveTruckActivity$$ViewInjector<T extends V5_ApproveTruckActivity> implements ButterKnife.Injector<T> {
    /**
     * source is the object the views are searched in, and finder abstracts how that search is
     * done; the quoted description strings are only used in the error raised when a view is
     * missing or has the wrong type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the layout lacks the id, so every
        // id listed here must exist in the inflated layout; castView then fails if the widget is
        // not the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.fl_renzheng, "field 'fl_renzheng'");
        target.fl_renzheng = (FrameLayout) finder.castView(view, R.id.fl_renzheng, "field 'fl_renzheng'");
        // The description names both the field and the click method because this one view serves
        // both bindings; the same view reference is reused for the listener below before the
        // variable is overwritten.
        view = (View) finder.findRequiredView(source, R.id.camera_chetouzhao, "field 'camera_chetouzhao' and method 'onCheLiangZhaoClick'");
        target.camera_chetouzhao = (ImageView) finder.castView(view, R.id.camera_chetouzhao, "field 'camera_chetouzhao'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap runs onCheLiangZhaoClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onCheLiangZhaoClick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.camera_xingshizheng, "field 'camera_xingshizheng' and method 'onXingShiZhengClick'");
        target.camera_xingshizheng = (ImageView) finder.castView(view, R.id.camera_xingshizheng, "field 'camera_xingshizheng'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onXingShiZhengClick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.sh_chetouzhao, "field 'sh_chetouzhao'");
        target.sh_chetouzhao = (ImageView) finder.castView(view, R.id.sh_chetouzhao, "field 'sh_chetouzhao'");
        view = (View) finder.findRequiredView(source, R.id.sh_xingshizheng, "field 'sh_xingshizheng'");
        target.sh_xingshizheng = (ImageView) finder.castView(view, R.id.sh_xingshizheng, "field 'sh_xingshizheng'");
        // The debounce matters most here, because onSubmitClick leads to a network request and one
        // tap should send it once.
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
        target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onSubmitClick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.iv_plate, "field 'iv_plate' and method 'onPlateClick'");
        target.iv_plate = (ImageView) finder.castView(view, R.id.iv_plate, "field 'iv_plate'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onPlateClick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.et_plateNo3, "field 'et_plateNo3'");
        target.et_plateNo3 = (EditText) finder.castView(view, R.id.et_plateNo3, "field 'et_plateNo3'");
        view = (View) finder.findRequiredView(source, R.id.ll_plate, "field 'll_plate'");
        target.ll_plate = (LinearLayout) finder.castView(view, R.id.ll_plate, "field 'll_plate'");
        view = (View) finder.findRequiredView(source, R.id.tv_plate, "field 'tv_plate'");
        target.tv_plate = (TextView) finder.castView(view, R.id.tv_plate, "field 'tv_plate'");
        view = (View) finder.findRequiredView(source, R.id.tv_approve, "field 'tv_approve'");
        target.tv_approve = (TextView) finder.castView(view, R.id.tv_approve, "field 'tv_approve'");
        view = (View) finder.findRequiredView(source, R.id.ll_tishi_one, "field 'll_tishi_one'");
        target.ll_tishi_one = (LinearLayout) finder.castView(view, R.id.ll_tishi_one, "field 'll_tishi_one'");
        view = (View) finder.findRequiredView(source, R.id.ll_tishi_fail, "field 'll_tishi_fail'");
        target.ll_tishi_fail = (LinearLayout) finder.castView(view, R.id.ll_tishi_fail, "field 'll_tishi_fail'");
        view = (View) finder.findRequiredView(source, R.id.tv_tishi_fail, "field 'tv_tishi_fail'");
        target.tv_tishi_fail = (TextView) finder.castView(view, R.id.tv_tishi_fail, "field 'tv_tishi_fail'");
        view = (View) finder.findRequiredView(source, R.id.ll_tishi_suc, "field 'll_tishi_suc'");
        target.ll_tishi_suc = (LinearLayout) finder.castView(view, R.id.ll_tishi_suc, "field 'll_tishi_suc'");
        view = (View) finder.findRequiredView(source, R.id.iv_xingshizheng, "field 'ivXingShiZheng'");
        target.ivXingShiZheng = (ImageView) finder.castView(view, R.id.iv_xingshizheng, "field 'ivXingShiZheng'");
        view = (View) finder.findRequiredView(source, R.id.iv_chetouzhao, "field 'ivCheLiangZhao'");
        target.ivCheLiangZhao = (ImageView) finder.castView(view, R.id.iv_chetouzhao, "field 'ivCheLiangZhao'");
        view = (View) finder.findRequiredView(source, R.id.tv_typelen, "field 'tv_typelen' and method 'onTypelenClick'");
        target.tv_typelen = (TextView) finder.castView(view, R.id.tv_typelen, "field 'tv_typelen'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onTypelenClick();
                    }
                });
        // The id rl_addtruck is bound to the field ll_addtruck; the activity uses this layout as
        // the anchor for its popups.
        view = (View) finder.findRequiredView(source, R.id.rl_addtruck, "field 'll_addtruck'");
        target.ll_addtruck = (RelativeLayout) finder.castView(view, R.id.rl_addtruck, "field 'll_addtruck'");
        // ll_lan and ll_huang are whole rows, so a tap anywhere in a row selects that plate color;
        // iv_lan and iv_huang below are only the check marks inside them.
        view = (View) finder.findRequiredView(source, R.id.ll_lan, "field 'll_lan' and method 'onlanClick'");
        target.ll_lan = (LinearLayout) finder.castView(view, R.id.ll_lan, "field 'll_lan'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onlanClick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.ll_huang, "field 'll_huang' and method 'onhuangClick'");
        target.ll_huang = (LinearLayout) finder.castView(view, R.id.ll_huang, "field 'll_huang'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onhuangClick();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.iv_lan, "field 'iv_lan'");
        target.iv_lan = (ImageView) finder.castView(view, R.id.iv_lan, "field 'iv_lan'");
        view = (View) finder.findRequiredView(source, R.id.iv_huang, "field 'iv_huang'");
        target.iv_huang = (ImageView) finder.castView(view, R.id.iv_huang, "field 'iv_huang'");
    }

    /**
     * Must clear the same fields that inject assigned; a field added to inject but left out here
     * keeps its view after reset. The click listeners stay attached to the views.
     */
    @Override public void reset(T target) {
        target.fl_renzheng = null;
        target.camera_chetouzhao = null;
        target.camera_xingshizheng = null;
        target.sh_chetouzhao = null;
        target.sh_xingshizheng = null;
        target.btnSubmit = null;
        target.iv_plate = null;
        target.et_plateNo3 = null;
        target.ll_plate = null;
        target.tv_plate = null;
        target.tv_approve = null;
        target.ll_tishi_one = null;
        target.ll_tishi_fail = null;
        target.tv_tishi_fail = null;
        target.ll_tishi_suc = null;
        target.ivXingShiZheng = null;
        target.ivCheLiangZhao = null;
        target.tv_typelen = null;
        target.ll_addtruck = null;
        target.ll_lan = null;
        target.ll_huang = null;
        target.iv_lan = null;
        target.iv_huang = null;

    }
}
