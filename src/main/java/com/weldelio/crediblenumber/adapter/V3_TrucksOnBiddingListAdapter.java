/*
 * Shows a list of V3_DriverTruckData rows, each with plate number, truck type and truck length,
 * and marks one row by its index with the iv_sel icon. appendData grows the shared mDataList and
 * setSelect moves the mark; both call notifyDataSetChanged so the visible rows are redrawn through
 * designView.
 */
package com.weldelio.crediblenumber.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.V3_DriverTruckData;

import java.util.List;

public class V3_TrucksOnBiddingListAdapter extends AbsListViewAdapter<V3_DriverTruckData> {

    /**
     * Index of the marked row, compared with each position in designView; a value outside
     * 0..size-1, such as -1, marks no row.
     */
    private int select;

    public V3_TrucksOnBiddingListAdapter(Context mContext, int itemLayoutId, int select) {
        super(mContext, itemLayoutId);
        this.select = select;
    }

    public void appendData(List<V3_DriverTruckData> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void designView(int position, View convertView, V3_DriverTruckData data) {
        if (data != null) {

            setTextViewText(convertView, R.id.tv_plateNo, data.getPlateNo());

            // An empty type or length name shows a fixed no-limit label instead of a blank.
            if (!StringUtils.isEmpty(data.getTruckTypeName())) {
                setTextViewText(convertView, R.id.tv_truck_type, data.getTruckTypeName());
            } else {
                setTextViewText(convertView, R.id.tv_truck_type, "车型不限");
            }

            if (!StringUtils.isEmpty(data.getTruckLengthName())) {
                setTextViewText(convertView, R.id.tv_truck_length, data.getTruckLengthName());
            } else {
                setTextViewText(convertView, R.id.tv_truck_length, "车长不限");
            }

            ImageView iv_sel = findImageViewById(convertView, R.id.iv_sel);
            if (position == select) {
                iv_sel.setVisibility(View.VISIBLE);
            } else {
                iv_sel.setVisibility(View.GONE);
            }

            View view = findViewById(convertView, R.id.view);
            // The divider is hidden only on the last row, so with three rows positions 0 and 1
            // show it and 2 does not.
            if (position == mDataList.size() - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Redraws every row because both the old and the new marked row must change.
     */
    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }
}
