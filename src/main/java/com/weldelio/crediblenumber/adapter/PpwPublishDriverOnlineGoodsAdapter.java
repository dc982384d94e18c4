/*
 * Lists plain strings, one per row, each written exactly as given into the row's tv_content text
 * view, with no formatting or lookup.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.crediblenumber.R;

/**
 * 发布司机信息的内容type适配器
 */
public class PpwPublishDriverOnlineGoodsAdapter extends AbsListViewAdapter<String> {
    public PpwPublishDriverOnlineGoodsAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void designView(int position, View convertView, String data) {
        setTextViewText(convertView, R.id.tv_content, data);
    }
}
