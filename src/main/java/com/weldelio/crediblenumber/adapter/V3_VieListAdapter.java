/*
 * Binds rows of V3_BiddingOrVieListData for a list with selectable items: route ends, a
 * freight-fee-managed badge, the distance to the departure point, the total distance, the fee and
 * a checkbox. The checkbox uses a listener supplied by the caller, and each box carries its row
 * position as its tag so one listener can serve all rows. appendData adds rows to mDataList and
 * asks the list to redraw.
 */
package com.weldelio.crediblenumber.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;

import java.util.List;

public class V3_VieListAdapter extends AbsListViewAdapter<V3_BiddingOrVieListData> {

    private Activity mActivity;

    private CompoundButton.OnCheckedChangeListener listener;

    /**
     * The context is cast to Activity, so passing any other Context type throws ClassCastException
     * at construction.
     */
    public V3_VieListAdapter(Context mContext, int itemLayoutId, CompoundButton.OnCheckedChangeListener listener) {
        super(mContext, itemLayoutId);
        this.mActivity = (Activity) mContext;
        this.listener = listener;
    }

    public void appendData(List<V3_BiddingOrVieListData> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, V3_BiddingOrVieListData data) {
        if (data != null) {
            if (!StringUtils.isEmpty(data.getDepart())) {
                setTextViewText(convertView, R.id.tv_depart, data.getDepart());
            } else {
                setTextViewText(convertView, R.id.tv_depart, "");
            }

            if (!StringUtils.isEmpty(data.getDestination())) {
                setTextViewText(convertView, R.id.tv_destination, data.getDestination());
            } else {
                setTextViewText(convertView, R.id.tv_destination, "");
            }

            TextView tvIs_Trusteeship = findTextViewById(convertView, R.id.tv_is_trusteeship);
            String isFeeManagedStatus = data.getFeeManagedStatus();
            // Only a non-empty status other than "0" shows the managed badge with white text; "0"
            // and an empty status both fall back to the unmanaged style.
            if (!StringUtils.isEmpty(isFeeManagedStatus)) {
                if (isFeeManagedStatus.equals("0")) {
                    tvIs_Trusteeship.setText("无运费托管");
                    tvIs_Trusteeship.setBackgroundResource(R.drawable.v3_not_trusteeship);
                    tvIs_Trusteeship.setTextColor(ResourceUtils.getColor(R.color.v3_personal_info_text_color));
                } else {
                    tvIs_Trusteeship.setText("运费托管");
                    tvIs_Trusteeship.setBackgroundResource(R.drawable.v3_trusteeship);
                    tvIs_Trusteeship.setTextColor(ResourceUtils.getColor(R.color.white));
                }
            } else {
                tvIs_Trusteeship.setText("无运费托管");
                tvIs_Trusteeship.setBackgroundResource(R.drawable.v3_not_trusteeship);
                tvIs_Trusteeship.setTextColor(ResourceUtils.getColor(R.color.v3_personal_info_text_color));
            }

            TextView tvNoDistance = findTextViewById(convertView, R.id.tv_no_distance);
            LinearLayout llDistance = findLinearLayoutById(convertView, R.id.ll_distance);
            // The depart distance must parse as a double or parseDouble throws. When present it
            // shows the distance row and hides the no-distance label; when empty, the reverse.
            if (!StringUtils.isEmpty(data.getDepartDistance())) {
                llDistance.setVisibility(View.VISIBLE);
                tvNoDistance.setVisibility(View.GONE);
                double distance = Double.parseDouble(data.getDepartDistance());
                // Raw values under 100, including 0, show a fixed "0.1"; others are divided by
                // 1000 before formatting, so 2345 becomes 2.345.
                if (distance < 100) {
                    setTextViewText(convertView, R.id.tv_distance, "0.1");
                } else {
                    distance = distance / 1000;
                    setTextViewText(convertView, R.id.tv_distance, FormatUtils.formatDoubleToStrWithSingleDecimal(distance + ""));
                }
            } else {
                llDistance.setVisibility(View.GONE);
                tvNoDistance.setVisibility(View.VISIBLE);
            }

            LinearLayout llTotalDistance = findLinearLayoutById(convertView, R.id.ll_total_distance);
            // Total distance follows the same under-100 and divide-by-1000 rule; when it is empty
            // the row is hidden and no fallback label is shown.
            if (!StringUtils.isEmpty(data.getDistance())) {
                llTotalDistance.setVisibility(View.VISIBLE);
                double distance = Double.parseDouble(data.getDistance());
                if (distance < 100) {
                    setTextViewText(convertView, R.id.tv_total_distance, "0.1");
                } else {
                    distance = distance / 1000;
                    setTextViewText(convertView, R.id.tv_total_distance, FormatUtils.formatDoubleToStrWithSingleDecimal(distance + ""));
                }
            } else {
                llTotalDistance.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(data.getFreightFee())) {
                setTextViewText(convertView, R.id.tv_info_fees, data.getFreightFee());
            } else {
                setTextViewText(convertView, R.id.tv_info_fees, "");
            }

            CheckBox cbSelected = findCheckBoxById(convertView, R.id.cb_selected);
            // Recycled views keep their old listener, and setChecked would otherwise fire it while
            // the tag still holds the previous row's position, reporting a change the user never
            // made.
            cbSelected.setOnCheckedChangeListener(null);
            if (data.isSelect()) {
                cbSelected.setChecked(true);
            } else {
                cbSelected.setChecked(false);
            }
            // The tag is set before the listener is re-attached, so any later tap reports this
            // row's current position.
            cbSelected.setTag(position);
            cbSelected.setOnCheckedChangeListener(listener);
        }
    }
}
