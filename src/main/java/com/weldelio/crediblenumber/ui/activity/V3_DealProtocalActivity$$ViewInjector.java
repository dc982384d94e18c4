/*
 * Connects the deal-agreement activity to its layout. inject looks up each view by id, casts it to
 * the field's type and stores it on the target activity, and it also routes clicks on the confirm
 * button to the activity's handler. reset sets every one of those view fields back to null. Both
 * methods cover the same 24 fields, so a view field added to the activity needs a matching lookup
 * in inject and a matching null in reset.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.weldelio.crediblenumber.R;

/**
 * The type parameter T lets one injector serve the activity or any subclass of it. Because the
 * fields are written directly from this class, they have to stay non-private in the activity.
 */
public class V3_DealProtocalActivity$$ViewInjector<T extends V3_DealProtocalActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView throws an exception quoting the
        // description string when the id is absent from the inflated layout, so injection stops at
        // the first missing view.
        View view;
        view = finder.findRequiredView(source, R.id.tv_jiafang, "field 'tv_jiafang'");
        target.tv_jiafang = finder.castView(view, R.id.tv_jiafang, "field 'tv_jiafang'");
        view = finder.findRequiredView(source, R.id.tv_shipper_idcard_num, "field 'tv_shipper_idcard_num'");
        target.tv_shipper_idcard_num = finder.castView(view, R.id.tv_shipper_idcard_num, "field 'tv_shipper_idcard_num'");
        view = finder.findRequiredView(source, R.id.tv_driver_idcard_num, "field 'tv_driver_idcard_num'");
        target.tv_driver_idcard_num = finder.castView(view, R.id.tv_driver_idcard_num, "field 'tv_driver_idcard_num'");
        view = finder.findRequiredView(source, R.id.tv_from, "field 'tv_from'");
        target.tv_from = finder.castView(view, R.id.tv_from, "field 'tv_from'");
        view = finder.findRequiredView(source, R.id.tv_to, "field 'tv_to'");
        target.tv_to = finder.castView(view, R.id.tv_to, "field 'tv_to'");
        view = finder.findRequiredView(source, R.id.tv_from_to, "field 'tv_from_to'");
        target.tv_from_to = finder.castView(view, R.id.tv_from_to, "field 'tv_from_to'");
        view = finder.findRequiredView(source, R.id.tv_goodsinfo_weight, "field 'tv_goodsinfo_weight'");
        target.tv_goodsinfo_weight = finder.castView(view, R.id.tv_goodsinfo_weight, "field 'tv_goodsinfo_weight'");
        view = finder.findRequiredView(source, R.id.tv_goodsinfo_volume, "field 'tv_goodsinfo_volume'");
        target.tv_goodsinfo_volume = finder.castView(view, R.id.tv_goodsinfo_volume, "field 'tv_goodsinfo_volume'");
        view = finder.findRequiredView(source, R.id.tv_zonge, "field 'tv_zonge'");
        target.tv_zonge = finder.castView(view, R.id.tv_zonge, "field 'tv_zonge'");
        view = finder.findRequiredView(source, R.id.tv_tifu, "field 'tv_tifu'");
        target.tv_tifu = finder.castView(view, R.id.tv_tifu, "field 'tv_tifu'");
        view = finder.findRequiredView(source, R.id.tv_daofu, "field 'tv_daofu'");
        target.tv_daofu = finder.castView(view, R.id.tv_daofu, "field 'tv_daofu'");
        view = finder.findRequiredView(source, R.id.tv_huidanfu, "field 'tv_huidanfu'");
        target.tv_huidanfu = finder.castView(view, R.id.tv_huidanfu, "field 'tv_huidanfu'");
        view = finder.findRequiredView(source, R.id.tv_xinxifei, "field 'tv_xinxifei'");
        target.tv_xinxifei = finder.castView(view, R.id.tv_xinxifei, "field 'tv_xinxifei'");
        view = finder.findRequiredView(source, R.id.ll_xinxifei, "field 'll_xinxifei'");
        target.ll_xinxifei = finder.castView(view, R.id.ll_xinxifei, "field 'll_xinxifei'");
        // view_xinxifei is declared as a plain View, so the lookup result is stored as it is, with
        // no castView step.
        target.view_xinxifei = (View) finder.findRequiredView(source, R.id.view_xinxifei, "field 'view_xinxifei'");
        view = finder.findRequiredView(source, R.id.tv_sends, "field 'tv_sends'");
        target.tv_sends = finder.castView(view, R.id.tv_sends, "field 'tv_sends'");
        view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tv_receiver'");
        target.tv_receiver = finder.castView(view, R.id.tv_receiver, "field 'tv_receiver'");
        view = finder.findRequiredView(source, R.id.tv_truckLen, "field 'tv_truckLen'");
        target.tv_truckLen = finder.castView(view, R.id.tv_truckLen, "field 'tv_truckLen'");
        view = finder.findRequiredView(source, R.id.tv_truckType, "field 'tv_truckType'");
        target.tv_truckType = finder.castView(view, R.id.tv_truckType, "field 'tv_truckType'");
        view = finder.findRequiredView(source, R.id.tv_timenow, "field 'tv_timenow'");
        target.tv_timenow = finder.castView(view, R.id.tv_timenow, "field 'tv_timenow'");
        // The description names both the field and the click method because this single lookup
        // feeds the btn_confirm field and also the listener attached below.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onbtn_confirmClick'");
        target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
        // DebouncingOnClickListener ignores further taps until the current click has been handled.
        // A quick double tap therefore calls onbtn_confirmClick once rather than sending two
        // accept or fee requests.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onbtn_confirmClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_chengyun_name, "field 'tv_chengyun_name'");
        target.tv_chengyun_name = finder.castView(view, R.id.tv_chengyun_name, "field 'tv_chengyun_name'");
        view = finder.findRequiredView(source, R.id.tv_chengyun_phone, "field 'tv_chengyun_phone'");
        target.tv_chengyun_phone = finder.castView(view, R.id.tv_chengyun_phone, "field 'tv_chengyun_phone'");
        // The layout id is tv_plateNo while the activity field is tvPlateNo. The description uses
        // the field name so that a failure message points at the Java field.
        view = finder.findRequiredView(source, R.id.tv_plateNo, "field 'tvPlateNo'");
        target.tvPlateNo = finder.castView(view, R.id.tv_plateNo, "field 'tvPlateNo'");
    }

    /**
     * Nulling each field drops the activity's references to its views. Only the fields are
     * cleared; the click listener set in inject is left on the button.
     */
    @Override
    public void reset(T target) {
        target.tv_jiafang = null;
        target.tv_shipper_idcard_num = null;
        target.tv_driver_idcard_num = null;
        target.tv_from = null;
        target.tv_to = null;
        target.tv_from_to = null;
        target.tv_goodsinfo_weight = null;
        target.tv_goodsinfo_volume = null;
        target.tv_zonge = null;
        target.tv_tifu = null;
        target.tv_daofu = null;
        target.tv_huidanfu = null;
        target.tv_xinxifei = null;
        target.ll_xinxifei = null;
        target.view_xinxifei = null;
        target.tv_sends = null;
        target.tv_receiver = null;
        target.tv_truckLen = null;
        target.tv_truckType = null;
        target.tv_timenow = null;
        target.btn_confirm = null;
        target.tv_chengyun_name = null;
        target.tv_chengyun_phone = null;
        target.tvPlateNo = null;
    }
}
