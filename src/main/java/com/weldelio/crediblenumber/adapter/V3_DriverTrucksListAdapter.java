/*
 * Binds each driver-truck row. A checkbox and the plate colour reflect the truck's status, and a
 * type-and-length label is looked up through TruckDataDict. appendData adds items to the base list
 * and refreshes the view.
 */
package com.weldelio.crediblenumber.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.V3_DriverTruckData;

import java.util.List;

public class V3_DriverTrucksListAdapter extends AbsListViewAdapter<V3_DriverTruckData> {

    public V3_DriverTrucksListAdapter(Context context, int resId) {
        super(context, resId);
    }

    public void appendData(List<V3_DriverTruckData> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
	@Override
    public void designView(int position, View v, V3_DriverTruckData data) {
        if (data != null) {

            /**
             * 车牌状态 "1"：勾选，车牌蓝色；
             * 其他：不勾选，车牌灰色
            **/
            TextView tvPlateNo = findTextViewById(v, R.id.tv_plateNo);
            // Status "1" checks the box and shows the plate in blue; any other value unchecks it
            // and greys the plate. getStatus() must not return null, because equals is called on
            // it.
            if(data.getStatus().equals("1")){
            	setCheckBox(v, R.id.cb_driver_truck, true);
            	tvPlateNo.setTextColor(ResourceUtils.getColor(R.color.v3_common_blue));
            }else {
            	setCheckBox(v, R.id.cb_driver_truck, false);
            	tvPlateNo.setTextColor(ResourceUtils.getColor(R.color.v2_text_content_gray));
            }
            
            setTextViewText(v, R.id.tv_plateNo, data.getPlateNo());

            // Type and length names are joined with a space. When only the length is set, the
            // label starts with that space. When neither is set, the label is blank.
            String truckType = "";
            if (!StringUtils.isEmpty(data.getTruckTypeId())) {
                truckType = TruckDataDict.getTruckTypeById(data.getTruckTypeId()).getDisplayName();
            }
            if (!StringUtils.isEmpty(data.getTruckLengthId())) {
                truckType += " " + TruckDataDict.getTruckLengthById(data.getTruckLengthId()).getDisplayName();
            }
            setTextViewText(v, R.id.tv_truck_type, truckType);
        }
    }
}
