/*
 * Shows destination choices with a checkbox each, whose checked state mirrors
 * DestinationData.isSelected. The initial list and list view go to the base constructor,
 * appendData adds more, and getDataList hands back the current entries.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.model.DestinationData;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;

import java.util.ArrayList;
import java.util.List;

public class V4_PpwShowDestinationAdapter extends AbsListViewAdapter<DestinationData> {

    public V4_PpwShowDestinationAdapter(Context mContext, int itemLayoutId, ArrayList<DestinationData> destinationList, AbsListView absListView) {
        super(mContext, itemLayoutId, destinationList, absListView);
    }

    public void appendData(List<DestinationData> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns a new ArrayList holding the same element objects, so adding or removing in the
     * result leaves the adapter untouched while changes to an element are shared; a null mDataList
     * gives an empty list.
     */
    public ArrayList<DestinationData> getDataList() {
        ArrayList<DestinationData> list = new ArrayList<>();
        if (mDataList != null) {
            for (DestinationData dest : mDataList) {
                list.add(dest);
            }
        }
        return list;
    }

    @Override
    public void designView(int position, View convertView, DestinationData data) {
        if (data != null) {

            CheckBox cbDestination = findCheckBoxById(convertView, R.id.cb_destination);
            TextView tvDestination = findTextViewById(convertView, R.id.tv_destination);

            if (StringUtils.isNotBlank(data.getDestinationName())) {
                tvDestination.setText(data.getDestinationName());
            } else {
                tvDestination.setText("");
            }

            // No change listener is set here, so the box only reflects the data.
            if (data.isSelected()) {
                cbDestination.setChecked(true);
            } else {
                cbDestination.setChecked(false);
            }
        }
    }
}
