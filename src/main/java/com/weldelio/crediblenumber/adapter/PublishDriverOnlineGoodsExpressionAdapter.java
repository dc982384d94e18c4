/*
 * Shows one string per cell in its tv_expression text view, exactly as supplied. What the cells
 * show depends only on the string list that fills the adapter.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.crediblenumber.R;

/**
 * 司机发布信息ViewPager页适配器
 */
public class PublishDriverOnlineGoodsExpressionAdapter extends AbsListViewAdapter<String> {
    public PublishDriverOnlineGoodsExpressionAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void designView(int position, View convertView, String data) {
        TextView tvExpression = findTextViewById(convertView, R.id.tv_expression);
        tvExpression.setText(data);
    }
}
