/*
 * Adapts SuggestListItemData entries to two-line rows: the address as the name line, and city plus
 * district as the area line, prefixed with 历史 when the entry is flagged as history. setData swaps
 * the whole list and redraws.
 */
package com.weldelio.common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.model.SuggestListItemData;
import com.weldelio.common.utils.StringUtils;

import java.util.List;

/**
 * The places offered under a search box: name, then city and district; the last picked place is
 * marked as history.
 */
public class SuggestSearchAdapter extends BaseAdapter {
    private final Activity mActivity;
    private List<SuggestListItemData> mData;

    public SuggestSearchAdapter(Activity activity, List<SuggestListItemData> data) {
        mActivity = activity;
        mData = data;
    }

    /** Shows this list (kept, not copied). */
    public void setData(List<SuggestListItemData> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SuggestListItemData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a new row inflates item_suggest_search.
        View view = convertView != null ? convertView
                : mActivity.getLayoutInflater().inflate(R.layout.item_suggest_search, parent, false);
        SuggestListItemData item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_suggest_name)).setText(StringUtils.nullToEmpty(item.getAddress()));
        // City and district are joined with no separator, and a null part drops out, so a null
        // district leaves the city name alone.
        String area = StringUtils.nullToEmpty(item.getCityName()) + StringUtils.nullToEmpty(item.getDistrictName());
        ((TextView) view.findViewById(R.id.tv_suggest_area)).setText(item.isHistory() ? "历史 " + area : area);
        return view;
    }
}
