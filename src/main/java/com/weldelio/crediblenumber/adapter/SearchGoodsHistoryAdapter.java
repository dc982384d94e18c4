/*
 * Renders each saved goods search as one line of text. The departure and destination full names
 * and the truck type and length labels, looked up from their ids, are filled into a string
 * template. Everything from the first " （" to the end is coloured light gray.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.model.database.SearchGoodsHistory;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;

/**
 * 搜索货源历史记录列表适配器
 */
public class SearchGoodsHistoryAdapter extends AbsListViewAdapter<SearchGoodsHistory> {

    public SearchGoodsHistoryAdapter(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void designView(int position, View convertView, SearchGoodsHistory data) {
        // 格式化出发地和目的地
        TextView tvContent = findTextViewById(convertView, R.id.tv_content);

        String departure = data.getDepartureFullName();
        String destination = data.getDestinationFullName();
        String truckLength = DisplayUtils.getTruckLengthDisplay(data.getTruckLengthId());
        String truckType = DisplayUtils.getTruckTypeDisplay(data.getTruckTypeId());
        // The template takes the values in this order: departure, destination, truck type, truck
        // length.
        String str = StringUtils.format(R.string.search_goods_history_template, departure, destination,
                truckType, truckLength);

        int color = ResourceUtils.getColor(R.color.v2_text_light_gray);
        // If the formatted text lacks " （", indexOf returns -1 and setSpan would throw, so the
        // template must always produce that sequence.
        int startIndex = str.indexOf(" （");
        SpannableString spannable = new SpannableString(str);
        // For example, in a 20-character string whose " （" starts at index 12, characters 12 to 19
        // are drawn gray and the rest keeps the default colour.
        spannable.setSpan(new ForegroundColorSpan(color), startIndex, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannable);
    }
}
