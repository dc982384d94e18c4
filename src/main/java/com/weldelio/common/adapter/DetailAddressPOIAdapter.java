/*
 * Adapts a list of Baidu map PoiInfo results to rows showing each point's name and address, with a
 * null field shown blank; setData swaps the whole list and redraws.
 */
package com.weldelio.common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.weldelio.common.R;
import com.weldelio.common.utils.StringUtils;

import java.util.List;

/** The points of interest an address search found: name and address. */
public class DetailAddressPOIAdapter extends BaseAdapter {
    private final Activity mActivity;
    private List<PoiInfo> mData;

    public DetailAddressPOIAdapter(Activity activity, List<PoiInfo> data) {
        // The list is kept as given, so the caller's later changes to it show after
        // notifyDataSetChanged.
        mActivity = activity;
        mData = data;
    }

    /** Shows this list (kept, not copied). */
    public void setData(List<PoiInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public PoiInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a new row inflates item_poi_address.
        View view = convertView != null ? convertView
                : mActivity.getLayoutInflater().inflate(R.layout.item_poi_address, parent, false);
        PoiInfo poi = getItem(position);
        ((TextView) view.findViewById(R.id.tv_poi_name)).setText(StringUtils.nullToEmpty(poi.name));
        ((TextView) view.findViewById(R.id.tv_poi_address)).setText(StringUtils.nullToEmpty(poi.address));
        return view;
    }
}
