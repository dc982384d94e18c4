/*
 * Shows a numbered list of traffic-violation records. Each row gets its 1-based index, the
 * formatted violation time, the plate number, the handling office, the place and the action, each
 * behind a fixed label. appendData adds records after the current ones and redraws.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.IllegalInfo;

import java.util.List;

/**
 * 司机违章详细列表适配器
 */
public class IllegalDetailsAdapter extends AbsListViewAdapter<IllegalInfo> {

    public IllegalDetailsAdapter(Context context, int resId) {
        super(context, resId);
    }

    /**
     * 增加违章记录
     * @param data
     */
    public void appendData(List<IllegalInfo> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, IllegalInfo item) {
        // A null item leaves the recycled row showing whatever it held before.
        if (item != null) {
            // Any exception while binding is logged and ignored, so the row keeps only the fields
            // set before the failure.
            try {
                TextView tv_js = (TextView) findViewById(convertView, R.id.tv_js);
                tv_js.setText(position + 1 + "");
                String violationTime = item.getViolationTime();
                // An empty time shows only the label. Otherwise the string is parsed as a number
                // and formatted as year-month-day hours:minutes:seconds.
                setTextViewText(convertView, R.id.tv_violationTime, "违章时间：" + (StringUtils.isEmpty(violationTime) ? "" : TimeUtils.getFormatDate(FormatUtils.strToLong(violationTime), "yyyy-MM-dd HH:mm:ss")));
                // String concatenation turns a null field into the text "null" after its label.
                setTextViewText(convertView, R.id.tv_plateNo, "车牌号码：" + item.getPlateNo());
                setTextViewText(convertView, R.id.tv_police, "处理单位：" + item.getPolice());
                setTextViewText(convertView, R.id.tv_violationAddress, "违章地点：" + item.getViolationAddress());
                setTextViewText(convertView, R.id.tv_violationAction, "违章行为：" + item.getViolationAction());
            } catch (Exception e) {
                Logger.e("IllegalDetailsAdapter.designView发生异常", "发生异常了！");
            }
        }
    }
}
