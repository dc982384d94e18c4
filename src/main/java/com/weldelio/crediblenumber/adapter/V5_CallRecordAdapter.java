/*
 * Binds call-record rows: avatar, called user's name, rating, start and end city, formatted call
 * time, a one-line goods summary and a fee-managed label, each cleared or defaulted when its
 * source is empty so recycled rows keep no stale text. Taps on the row's centre area and on its
 * call icon are forwarded to an OnCallRecordStat callback. The callback is read at tap time, so it
 * can be set or replaced after rows are bound. appendData grows the list page by page.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.ui.widget.RoundAngleImageView;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.V5_CallRecordListItemData;

import java.util.List;

public class V5_CallRecordAdapter extends AbsListViewAdapter<V5_CallRecordListItemData> {

    /**
     * Callback for row and call taps; while null, taps are ignored.
     */
    private OnCallRecordStat onCallRecordStat;

    public OnCallRecordStat getOnCallRecordStat() {
        return onCallRecordStat;
    }

    public void setOnCallRecordStat(OnCallRecordStat onCallRecordStat) {
        this.onCallRecordStat = onCallRecordStat;
    }

    public V5_CallRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * 追加额外数据
     */
    public void appendData(List<V5_CallRecordListItemData> data) {
        // Appends without clearing, then refreshes the list.
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * A null item leaves the recycled view untouched.
     */
    @Override
    public void designView(int positon, View convertView, final V5_CallRecordListItemData data) {
        if (data != null) {
            //运费是否托管
            int feeManagedStatus = FormatUtils.strToInt(data.getIsDeliveryFeeManaged(), 0);
            // 头像
            RoundAngleImageView icon = (RoundAngleImageView) findImageViewById(convertView, R.id.iv_avatar);
            // The image is loaded only when both URL and key are present; otherwise the default
            // avatar is shown.
            if (StringUtils.isEmpty(data.getCalledUserIconUrl()) || StringUtils.isEmpty(data.getCalledUserIconKey())) {
                icon.setImageResource(R.drawable.avatar_default);
            } else {
                UILController.displayImage(data.getCalledUserIconUrl(), icon,
                        data.getCalledUserIconKey(), UILController.getAvatarUILOptions3());
            }

            if (!StringUtils.isEmpty(data.getCalledUserName())) {
                setTextViewText(convertView, R.id.tv_name, data.getCalledUserName());
            } else {
                setTextViewText(convertView, R.id.tv_name, "");
            }

            // The score is parsed as a float. Zero and an empty score both show 1.0, so the bar is
            // never drawn empty: "3.5" gives 3.5, "0" gives 1.0. A score outside 0 to 5 leaves the
            // bar as it was.
            if (!StringUtils.isEmpty(data.getCalledUserScore())) {
                float rating = Float.parseFloat(data.getCalledUserScore());
                if (rating >= 0.0f && rating <= 5.0f) {
                    if (rating == 0) {
                        setRatingBar(convertView, R.id.rb_comment, 1.0f);
                    } else {
                        setRatingBar(convertView, R.id.rb_comment, rating);
                    }
                }
            } else {
                setRatingBar(convertView, R.id.rb_comment, 1.0f);
            }

            if (!StringUtils.isEmpty(data.getStartCity())) {
                setTextViewText(convertView, R.id.tv_startadd, data.getStartCity());
            } else {
                setTextViewText(convertView, R.id.tv_startadd, "");
            }

            if (!StringUtils.isEmpty(data.getEndCity())) {
                setTextViewText(convertView, R.id.tv_endadd, data.getEndCity());
            } else {
                setTextViewText(convertView, R.id.tv_endadd, "");
            }

            if (!StringUtils.isEmpty(data.getCallTime())) {
                setTextViewText(convertView, R.id.deliver_goods_time, TimeUtils.showTime(data.getCallTime()));
            } else {
                setTextViewText(convertView, R.id.deliver_goods_time, "");
            }

            //货源详情
            String tv = "";
            // The summary starts from the goods name, or the default label when the name is empty.
            // tv_all is set here and then overwritten further down with the full summary.
            if (!StringUtils.isEmpty(data.getGoodsName())) {
                setTextViewText(convertView, R.id.tv_all, data.getGoodsName());
                tv = data.getGoodsName();
            } else {
                setTextViewText(convertView, R.id.tv_all, "普货");
                tv = "普货";
            }
            // Weight takes precedence over volume. For weight "12", getWeightDisplay receives
            // "12.0 " (the double plus a space) and its result is appended. Volume is used only
            // when the weight is 0, and an empty volume counts as 0. When both are zero nothing is
            // appended.
            if (!StringUtils.isEmpty(data.getGoodsWeight())) {
                double weigth = Double.parseDouble(data.getGoodsWeight());
                double volume = StringUtils.isEmpty(data.getGoodsVolume()) ? 0 : Double.parseDouble(data.getGoodsVolume());
                if (weigth != 0) {
                    String strWeigth = DisplayUtils.getWeightDisplay(weigth + " ");
                    tv = tv + strWeigth;
                } else if (volume != 0) {
                    String strVolume = DisplayUtils.getVolumeDisplay(volume + " ");
                    tv = tv + strVolume;
                } else {
                    tv = "" + tv;
                }
            } else {
                tv = "" + tv;
            }
            String cc;
            // Length id "1" shows the fixed no-limit label; any other id is looked up in
            // TruckDataDict for its display name. Truck type below follows the same rule.
            if (data.getTruckLength().equals("1")) {
                cc = "车长不限";
            } else {
                cc = TruckDataDict.getTruckLengthById(data.getTruckLength()).getDisplayName();
            }
            String cx;
            if (data.getTruckType().equals("1")) {
                cx = "车型不限";
            } else {
                cx = TruckDataDict.getTruckTypeById(data.getTruckType()).getDisplayName();
            }
            // Final line: goods part, then a space, the length label, a space and the type label,
            // e.g. "name+weight length type".
            tv = tv + " " + cc + " " + cx;
            setTextViewText(convertView, R.id.tv_all, tv);

            TextView tvtg = findTextViewById(convertView, R.id.tv_tuoguan);
            // Only status 1 shows the managed label in its highlight colour. Any other value shows
            // the not-managed label in grey, including an unparsable one, since 0 is passed to
            // strToInt as the fallback.
            if (feeManagedStatus == 1) {
                tvtg.setText("运费托管");
                tvtg.setTextColor(Color.parseColor("#F15A4A"));
            } else {
                tvtg.setText("运费不托管");
                tvtg.setTextColor(Color.parseColor("#999999"));
            }

            RelativeLayout rl_center = findRelativeLayoutById(convertView, R.id.rl_center);
            // A new listener is created on each bind and captures this row's data, replacing
            // whatever listener a recycled view carried.
            rl_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCallRecordStat != null) {
                        onCallRecordStat.OnClickItem(data);
                    }
                }
            });

            ImageView call = findImageViewById(convertView, R.id.iv_call_phone);
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCallRecordStat != null) {
                        onCallRecordStat.OnCallPhone(data);
                    }
                }
            });
        }
    }

    /**
     * Row callback: OnClickItem for the centre area and OnCallPhone for the call icon, each given
     * the row's item.
     */
    public interface OnCallRecordStat {

        void OnClickItem(V5_CallRecordListItemData data);

        void OnCallPhone(V5_CallRecordListItemData data);
    }
}
