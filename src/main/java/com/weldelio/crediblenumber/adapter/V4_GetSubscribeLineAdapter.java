/*
 * Lists subscribed lines as rows showing departure and destination cities, truck length and type,
 * and a line count badge. Taps on a whole row and on its delete area go to one shared click
 * listener field, which reads the row's V4_SubscribeLineData from the tapped view's tag and
 * forwards it to the onItemBtnClickListener given at construction. appendData adds rows to
 * mDataList and redraws.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.V4_SubscribeLineData;

import java.util.List;

public class V4_GetSubscribeLineAdapter extends AbsListViewAdapter<V4_SubscribeLineData> {

    private onItemBtnClickListener mListener;

    /**
     * Callbacks receive the data object of the tapped row, not its position.
     */
    public interface onItemBtnClickListener {
        void onDeleteClick(V4_SubscribeLineData data);

        void onItemClick(V4_SubscribeLineData info);
    }

    public V4_GetSubscribeLineAdapter(Context mContext, int itemLayoutId, onItemBtnClickListener mListener) {
        super(mContext, itemLayoutId);
        this.mListener = mListener;
    }

    public void appendData(List<V4_SubscribeLineData> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, V4_SubscribeLineData data) {
        if (data != null) {

            // 设置出发地
            TextView tvDepart = findTextViewById(convertView, R.id.tv_depart);
            if (!StringUtils.isEmpty(data.getDepartCityName())) {
                tvDepart.setText(data.getDepartCityName());
            } else {
                tvDepart.setText("");
            }

            // 设置目的地
            TextView tvDestination = findTextViewById(convertView, R.id.tv_destination);
            if (!StringUtils.isEmpty(data.getDestinationCityName())) {
                tvDestination.setText(data.getDestinationCityName());
            } else {
                tvDestination.setText("");
            }

            // 设置车型车长
            TextView tv_truck_type = findTextViewById(convertView, R.id.tv_truck_type_and_length);
            // Length comes first with a trailing space, then type: length L and type T give "L T",
            // length alone gives "L ", type alone "T", and neither gives an empty text.
            String truckTypeInfo = "";
            if (StringUtils.isNotBlank(data.getTruckLengthName())) {
                truckTypeInfo = truckTypeInfo + data.getTruckLengthName() + " ";
            }
            if (StringUtils.isNotBlank(data.getTruckTypeName())) {
                truckTypeInfo = truckTypeInfo + data.getTruckTypeName();
            }
            tv_truck_type.setText(truckTypeInfo);

            // 设置线路数量
            TextView tvCount = findTextViewById(convertView, R.id.tv_count);
            if (StringUtils.isNotBlank(data.getLineCount())) {
                tvCount.setVisibility(View.VISIBLE);
                // A non-blank count must be an integer string or parseInt throws.
                int count = Integer.parseInt(data.getLineCount());

                // Zero or below hides the badge, 99 and above is capped at "99", and anything else
                // shows the original string, so "150" shows 99 and "5" shows 5.
                if (count <= 0) {
                    tvCount.setVisibility(View.GONE);
                } else if (count >= 99) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText("99");
                } else {
                    tvCount.setText(data.getLineCount());
                }
            } else {
                tvCount.setVisibility(View.GONE);
            }

            // 整个item的点击事件
            RelativeLayout rlAllItem = findRelativeLayoutById(convertView, R.id.rl_AllItem);
            // Storing the data as the tag lets the shared listener know which row was tapped
            // without a position lookup.
            rlAllItem.setTag(data);
            rlAllItem.setOnClickListener(listener);

            // 删除一条行源
            LinearLayout llDelete = findLinearLayoutById(convertView, R.id.ll_delete);
            llDelete.setTag(data);
            llDelete.setOnClickListener(listener);
        }
    }

    /**
     * Field initializers run during construction, so this listener exists before designView first
     * attaches it. It dispatches on the view id, and a null mListener drops every tap.
     */
    public DebounceClickListener listener = new DebounceClickListener() {
        @Override
        public void performClick(View v) {
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.rl_AllItem:
                        V4_SubscribeLineData temp = (V4_SubscribeLineData) v.getTag();
                        mListener.onItemClick(temp);
                        break;

                    case R.id.ll_delete:
                        V4_SubscribeLineData data = (V4_SubscribeLineData) v.getTag();
                        mListener.onDeleteClick(data);
                        break;
                }
            }
        }
    };

}
