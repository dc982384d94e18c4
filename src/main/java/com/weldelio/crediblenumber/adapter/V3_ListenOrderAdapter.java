/*
 * Binds each freight-listing record to one row of a list view: route, publisher avatar and rating,
 * fee-custody status, load time, cargo, truck, activity badges and publish time. Taps go back to
 * the single callback object given at construction. A record with a non-empty realOwnerMobile gets
 * the default avatar and a one-star rating. The call and bidding icons keep their record in the
 * view tag and share one debounced listener that reads it back. A tap on the whole row passes only
 * the order ID. appendData adds to the inherited mDataList and redraws the list.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.model.TruckDataDict;
import com.weldelio.common.model.V3_ListenSingleResponseParater;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.LayoutUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能;货源列表的Adapter
 *
 */
public class V3_ListenOrderAdapter extends AbsListViewAdapter<V3_ListenSingleResponseParater> {

    /**
     * Receives the three tap events. It may be null, and then a row tap only recolors the row.
     */
    private onItemBtnClickListener mListener;

    public V3_ListenOrderAdapter(Context context, int ItemResource, onItemBtnClickListener listener) {
        super(context, ItemResource);
        mListener = listener;
    }


    /**
     * Appends after the existing records. Every row is then rebound, so the row that used to be
     * last gets its divider back when new rows follow it.
     */
    public void appendData(List<V3_ListenSingleResponseParater> data) {
        this.mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, final V3_ListenSingleResponseParater data) {
        // With a null record the reused view keeps whatever it showed for its previous record.
        if (data == null) {
            return;
        }

        // An empty value counts as an APP-published order and a non-empty one as web-published.
        // This choice drives both the avatar and the rating below.
        final String realOwnerMobile = data.getRealOwnerMobile();

        //出发地
        TextView tvDepart = findTextViewById(convertView, R.id.tv_depart);
        // Colors are set on every bind because row views are reused across records.
        tvDepart.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
        if (!StringUtils.isEmpty(data.getDepart())) {
            tvDepart.setText(data.getDepart());
        } else {
            tvDepart.setText("");
        }


        //目的地
        TextView tvDestination = findTextViewById(convertView, R.id.tv_destination);
        tvDestination.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
        if (!StringUtils.isEmpty(data.getDestination())) {
            tvDestination.setText(data.getDestination());
        } else {
            tvDestination.setText("");
        }

        //发布人头像
        ImageView icon = findImageViewById(convertView, R.id.iv_avatar);
        //描述：判断是web发布的订单还是APP发布的订单
        if(StringUtils.isEmpty(realOwnerMobile)){
            //APP发布订单
            if (!StringUtils.isEmpty(data.getIconURL()) && !StringUtils.isEmpty(data.getIconKey())) {
                // The network image is used only when both URL and key are present. If either is
                // missing, the default avatar is shown.
                UILController.displayImage(data.getIconURL(), icon, data.getIconKey(), UILController.getAvatarUILOptions3());
                Logger.i("oye", "APP 订单可以点击进诚信查询");
            } else {
                icon.setImageResource(R.drawable.v3_default_avatar);
            }
        }else {
            icon.setImageResource(R.drawable.v3_default_avatar);
            Logger.i("oye", "WEB订单不可以点击进诚信查询");
        }

        //发布人
        TextView tv_name = findTextViewById(convertView, R.id.tv_name);
        tv_name.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
        if (!StringUtils.isEmpty(data.getOwnerName())) {
            tv_name.setText(data.getOwnerName());
        } else {
            tv_name.setText("");
        }

        //评论
        //描述：判断是web发布的订单还是APP发布的订单
        if(StringUtils.isEmpty(realOwnerMobile)){
            //APP发布订单
            //描述：判断发布者评分是否存在
            if (!StringUtils.isEmpty(data.getOwnerCommentLevel())) {
                // A non-numeric level throws NumberFormatException. A value outside 0..5 leaves
                // the bar untouched, so a reused row keeps its old stars. For example, "0" shows 1
                // star, "3.5" shows 3.5, and "7" changes nothing.
                float rating = Float.parseFloat(data.getOwnerCommentLevel());
                if (rating >= 0 && rating <= 5) {
                    if (rating == 0) {
                        setRatingBar(convertView, R.id.rb_comment, 1);
                    } else {
                        setRatingBar(convertView, R.id.rb_comment, rating);
                    }
                }
            } else {
                setRatingBar(convertView, R.id.rb_comment, 1);
            }
        }else {
            setRatingBar(convertView, R.id.rb_comment, 1);
        }


        //是否托管
        TextView tvIs_Trusteeship = findTextViewById(convertView, R.id.tv_is_trusteeship);
        String isFeeManagedStatus = data.getFeeManagedStatus();
        // Only the exact string "2" shows custody in red. Null, empty or any other value shows the
        // non-custody text.
        if (!StringUtils.isEmpty(isFeeManagedStatus) && isFeeManagedStatus.equals("2")) {
            tvIs_Trusteeship.setText("运费托管");
            tvIs_Trusteeship.setTextColor(ResourceUtils.getColor(R.color.color_red2));
        } else  {
            tvIs_Trusteeship.setText("运费不托管");
            tvIs_Trusteeship.setTextColor(ResourceUtils.getColor(R.color.v3_personal_info_text_color));
        }


        //提货时间
        if (!StringUtils.isEmpty(data.getLoadDate())) {
            // With matches() the whole string must be digits; the empty case is already excluded
            // above. "1500000000000" is parsed as a long and formatted with the " 提货" suffix,
            // while text such as "明天" is shown as is. A run of digits too long for a long makes
            // parseLong throw.
            String regEx = "[0-9]*";
            Pattern p = Pattern.compile(regEx);
            Matcher m =  p.matcher(data.getLoadDate());
            if(m.matches()){
                setTextViewText(convertView, R.id.tv_pack_time, TimeUtils.getFormatDate(Long.parseLong(data.getLoadDate()), "yyyy-MM-dd HH点") + "\t提货");
            }else{
                setTextViewText(convertView, R.id.tv_pack_time, data.getLoadDate());
            }
        } else {
            setTextViewText(convertView, R.id.tv_pack_time, "");
        }

        //货物类型
        TextView tv_goods_type = findTextViewById(convertView, R.id.tv_goods_type);
        tv_goods_type.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
        if (!StringUtils.isEmpty(data.getGoodsName())) {
            tv_goods_type.setText(data.getGoodsName());
        } else {
            tv_goods_type.setText("普货");
        }

        //货物重量
        final TextView tv_weigth = findTextViewById(convertView, R.id.tv_weigth);
        tv_weigth.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
        if (!StringUtils.isEmpty(data.getWeight())) {
            // A non-numeric weight throws. Volume is parsed even when weight is non-zero, so a bad
            // volume also throws. For example, weight "0" with volume "12.5" shows the volume
            // display, and both zero leave the text empty.
            double weigth = Double.parseDouble(data.getWeight());
            double volume = StringUtils.isEmpty(data.getVolume()) ? 0 : Double.parseDouble(data.getVolume());
            if (weigth != 0) {
                //重量不为0时显示重量，否则显示体积
                String strWeigth = DisplayUtils.getWeightDisplay(weigth + "");
                tv_weigth.setText(strWeigth);
            } else if (volume != 0) {
                String strVolume = DisplayUtils.getVolumeDisplay(volume + "");
                tv_weigth.setText(strVolume);
            } else {
                tv_weigth.setText("");
            }
        } else {
            tv_weigth.setText("");
        }


        //车型类型
        String s = "";
        if (!StringUtils.isEmpty(data.getTruckLengthId())) {
            // The lookup result is dereferenced directly. Length and type are joined by a space,
            // so a type without a length starts with a leading space.
            s = TruckDataDict.getTruckLengthById(data.getTruckLengthId()).getDisplayName();
        }
        if (!StringUtils.isEmpty(data.getTruckTypeId())) {
            s += " " + TruckDataDict.getTruckTypeById(data.getTruckTypeId()).getDisplayName();
        }
        TextView tv_truck_type = findTextViewById(convertView, R.id.tv_truck_type);
        tv_truck_type.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
        tv_truck_type.setText(s);


        //抢单
        ImageView iv_bidding = findImageViewById(convertView, R.id.iv_bidding);
        // The record is stored in the tag so the shared listener can get it back from the tapped
        // view.
        iv_bidding.setTag(data);
        iv_bidding.setOnClickListener(listener);


        //电话
        ImageView iv_call_phone = findImageViewById(convertView, R.id.iv_call_phone);
        iv_call_phone.setTag(data);
        iv_call_phone.setOnClickListener(listener);
        // Only "1" shows the selected call icon; any other value, including null, shows the normal
        // one.
        if ("1".equals(data.getIsCall())) {
            iv_call_phone.setImageResource(R.drawable.order_icon_call_sel);
        } else {
            iv_call_phone.setImageResource(R.drawable.order_icon_call);
        }

        //虚线：最后一条不显示
        ImageView iv_deliver = findImageViewById(convertView, R.id.iv_deliver);
        // Only the row at the last index of the current list hides its dashed divider.
        if (position == (mDataList.size()-1)) {
            iv_deliver.setVisibility(View.GONE);
        } else {
            iv_deliver.setVisibility(View.VISIBLE);
        }
        //描述：发布货源消息时间
        final TextView tv_deliver_goods_time = findTextViewById(convertView, R.id.deliver_goods_time);
        tv_deliver_goods_time.setTextColor(mContext.getResources().getColor(R.color.search_goods_list_hint_font));
        if (!StringUtils.isEmpty(data.getCreateTime())) {
            tv_deliver_goods_time.setText(TimeUtils.showTime(data.getCreateTime()));
        } else {
            tv_deliver_goods_time.setText("");
        }

        //描述：活动标签
        final ImageView iv_activity = findImageViewById(convertView, R.id.iv_activity);
        if (StringUtils.isNotBlank(data.getActivitiLconUrl()) && StringUtils.isNotBlank(data.getActivityLconKey())) {
            iv_activity.setVisibility(View.VISIBLE);
            UILController.displayImage(data.getActivitiLconUrl(), iv_activity, data.getActivityLconKey(), UILController.getImageFailOptions());
        } else {
            // INVISIBLE keeps the badge's space in the layout, whereas the money badge below uses
            // GONE and collapses its space.
            iv_activity.setVisibility(View.INVISIBLE);

        }

        //描述：活动金额标签
        final ImageView iv_activity_money = findImageViewById(convertView, R.id.iv_activity_money);
        if (StringUtils.isNotBlank(data.getActivityLabelUrl()) && StringUtils.isNotBlank(data.getActivityLabelKey())) {
            iv_activity_money.setVisibility(View.VISIBLE);
            UILController.displayImage(data.getActivityLabelUrl(), iv_activity_money, data.getActivityLabelKey(), UILController.getImageFailOptions());
        } else {
            iv_activity_money.setVisibility(View.GONE);
        }

        //描述：订单ID
        String strOrderId = StringUtils.isBlank(data.getOrderId()) ? "" : data.getOrderId();

        //操作：点击整条item
        //描述：点击时传订单ID，并改变item的字体颜色

        final RelativeLayout rlAllItem = findRelativeLayoutById(convertView, R.id.rl_AllItem);
        // A blank flag is treated as "0". Only "1" applies the hint-colored styling when the row
        // is bound.
        String isShow = StringUtils.isBlank(data.getIsShow()) ? "0" : data.getIsShow();
        if (isShow.equals("1")) {
            LayoutUtils.setAllItem(mContext, rlAllItem, R.color.search_goods_list_hint_font);
        }

        // A final copy is needed so the anonymous click handler can capture the ID. A blank ID is
        // passed on as "".
        final String s1 = strOrderId;
        rlAllItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is recolored as soon as it is tapped, even when no callback is set.
                LayoutUtils.setAllItem(mContext, rlAllItem, R.color.search_goods_list_hint_font);
                if (mListener != null) {
                    mListener.onOrderInfoClick(s1);
                }
            }
        });

    }


    /**
     * Callbacks for the call icon, the bidding icon and a whole-row tap. Bidding also receives the
     * record's raw order ID.
     */
    public interface onItemBtnClickListener {

        void onCallClick(V3_ListenSingleResponseParater data);

        void onBiddingClick(V3_ListenSingleResponseParater data, String orderID);

        void onOrderInfoClick(String orderID);
    }

    /**
     * One instance is shared by every row's call and bidding icons. It tells them apart by view ID
     * and reads the record from the view tag set in designView.
     */
    public DebounceClickListener listener = new DebounceClickListener() {
        @Override
        public void performClick(View v) {
            // Without a callback, icon taps are ignored.
            if (mListener == null) return;

            switch (v.getId()) {
                case R.id.iv_call_phone:
                    //电话
                    V3_ListenSingleResponseParater datacall = (V3_ListenSingleResponseParater) v.getTag();
                    mListener.onCallClick( datacall);
                    break;
                case R.id.iv_bidding:
                    //抢单
                    V3_ListenSingleResponseParater data = (V3_ListenSingleResponseParater) v.getTag();
                    // Unlike a row tap, this passes getOrderId() unchanged, so it may be null or
                    // blank.
                    mListener.onBiddingClick( data,  data.getOrderId());
                    break;
            }
        }
    };
}
