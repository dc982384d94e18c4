/*
 * Shows each WayBillItem as a row of the listitem_way_bill layout. convert skips null items, and
 * setTaskDisplay copies the goods name, waybill number, pack type and number into their text
 * views, with no click handling.
 */
package com.weldelio.crediblenumber.tasks.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.tasks.modle.bean.WayBillItem;

import java.util.List;

public class WayBillAdapter extends BaseQuickAdapter<WayBillItem, BaseViewHolder> {
    public WayBillAdapter(@LayoutRes int layoutResId, @Nullable List<WayBillItem> data) {
        super(layoutResId, data);
    }


    /**
     * Uses the fixed waybill row layout with no initial data; the context is kept in the base
     * class field.
     */
    public WayBillAdapter(Context context) {
        super(R.layout.listitem_way_bill);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WayBillItem item) {

        if(item != null){
            setTaskDisplay(helper,item);
        }

    }

    /**
     * 展示数据
     */
    private void setTaskDisplay(BaseViewHolder viewHolder, WayBillItem item) {
        viewHolder.setText(R.id.tv_goods_name, item.getGoods_name());
        viewHolder.setText(R.id.tv_way_bill_no, item.getWay_bill_no());
        viewHolder.setText(R.id.tv_pack_type, item.getPack_type());
        viewHolder.setText(R.id.tv_number, item.getNumber());
    }


}
