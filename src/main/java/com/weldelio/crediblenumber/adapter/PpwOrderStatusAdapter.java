/*
 * Binds each order-status entry to a list row by writing its status name into tv_content. No other
 * view in the row is touched, so the row layout must contain that text view.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.model.OrderStatusMode;
import com.weldelio.crediblenumber.R;

/**
 * 筛选订单适配器
 */

public class PpwOrderStatusAdapter extends AbsListViewAdapter<OrderStatusMode> {

    public PpwOrderStatusAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void designView(int position, View convertView, OrderStatusMode data) {
        setTextViewText(convertView, R.id.tv_content, data.getStatusName());
    }
}
