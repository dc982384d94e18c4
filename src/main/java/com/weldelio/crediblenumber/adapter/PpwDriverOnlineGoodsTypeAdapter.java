/*
 * Writes the name of each driver-post type into its row's tv_content text view. Binding that one
 * text field is all this adapter adds to the generic list adapter.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.DriverOnlineGoodsType;

/**
 * 司机信息类型ppw适配器
 */
public class PpwDriverOnlineGoodsTypeAdapter extends AbsListViewAdapter<DriverOnlineGoodsType> {
    public PpwDriverOnlineGoodsTypeAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void designView(int position, View convertView, DriverOnlineGoodsType data) {
        setTextViewText(convertView, R.id.tv_content, data.getName());
    }
}
