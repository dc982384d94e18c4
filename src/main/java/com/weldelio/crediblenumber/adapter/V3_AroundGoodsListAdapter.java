/*
 * Binds each nearby-goods record to one list row. A row shows either a full-width advertisement
 * image alone, or the order summary: owner avatar, name, rating, route, times, goods, weight or
 * volume, truck type, freight-custody label, activity badges, and call and bid icons. designView
 * fills the row's views from the record. The shared debounced listener routes icon and
 * advertisement clicks to the onItemBtnClickListener given at construction, reading the record or
 * URL back from each view's tag. The row body has its own click handler, which restyles the row
 * and reports the order id. appendData adds a page of records and refreshes the list.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.LayoutUtils;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.V3_AroundGoodsListData;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V3_AroundGoodsListAdapter extends AbsListViewAdapter<V3_AroundGoodsListData> {

    /**
     * Receiver for every row action. The shared listener skips its callbacks when this is null,
     * but the row-body click handler calls it without a check, so it must be non-null if rows can
     * be tapped.
     */
    private onItemBtnClickListener mListener;

    public V3_AroundGoodsListAdapter(Context context, int resourceCellId, onItemBtnClickListener listener) {
        super(context, resourceCellId);
        mListener = listener;
    }

    /**
     * Appends records after those already held instead of replacing them, keeping any duplicates,
     * then notifies the list so the new rows render.
     */
    public void appendData(List<V3_AroundGoodsListData> dataList) {
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Called once per row with that row's record. Each view is set on both branches of each check,
     * so a reused row view does not keep the previous record's values.
     */
    @Override
    public void designView(int position, View convertView, final V3_AroundGoodsListData data) {
        if (null != data) {

            String isShow;
            // A blank isShow is read as "0", so only an explicit "1" triggers the styling applied
            // further down.
            if (StringUtils.isBlank(data.getIsShow())) {
                isShow = "0";
            } else {
                isShow = data.getIsShow();
            }

            String strOrderId;
            // A blank order id becomes "", so the click callback never receives null.
            if (StringUtils.isBlank(data.getOrderId())) {
                strOrderId = "";
            } else {
                strOrderId = data.getOrderId();
            }

            RelativeLayout rlAllItem = findRelativeLayoutById(convertView, R.id.rl_AllItem);
            ImageView ivListAdv = findImageViewById(convertView, R.id.iv_list_adv);

            // The advertisement needs both URL and key; with either missing, the order body is
            // shown and the image is hidden.
            if (StringUtils.isNotBlank(data.getPictureURL()) && StringUtils.isNotBlank(data.getPictureKey())) {
                rlAllItem.setVisibility(View.GONE);
                ivListAdv.setVisibility(View.VISIBLE);
                UILController.displayImage(data.getPictureURL(), ivListAdv, data.getPictureKey(), UILController.getAvdUILOptions());
            } else {
                rlAllItem.setVisibility(View.VISIBLE);
                ivListAdv.setVisibility(View.GONE);
            }
            String Url = data.getTurnURL();
            // The click target URL is carried in the view's tag, which the shared listener casts
            // back to a String for onAdvClick.
            if (StringUtils.isNotBlank(Url)) {
                ivListAdv.setTag(Url);
                ivListAdv.setOnClickListener(listener);
            } else {
                // Turning off clickability stops clicks even if this image still holds the
                // listener set for an earlier row.
                ivListAdv.setClickable(false);
            }

            // Copied into an effectively final local so the anonymous handler below can capture
            // it.
            final String orderId = strOrderId;
            rlAllItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restyles the row with the hint color before reporting the order id; this is
                    // the same call that an isShow of "1" makes during binding.
                    LayoutUtils.setAllItem(mContext, rlAllItem, R.color.search_goods_list_hint_font);
                    mListener.onOrderInfoClick(orderId);
                }
            });
            ImageView icon = findImageViewById(convertView, R.id.iv_avatar);
            // An empty URL or key falls back to the default avatar, so the view does not keep
            // another owner's picture.
            if (StringUtils.isEmpty(data.getIconURL()) || StringUtils.isEmpty(data.getIconKey())) {
                icon.setImageResource(R.drawable.avatar_default);      //货主头像
            } else {
                UILController.displayImage(data.getIconURL(), icon, data.getIconKey(), UILController.getAvatarUILOptions3());
            }

            TextView tvUserName = findTextViewById(convertView, R.id.tv_name);  //货主昵称
            tvUserName.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
            if (StringUtils.isEmpty(data.getOwnerName())) {
                tvUserName.setText("");
            } else {
                tvUserName.setText(data.getOwnerName());
            }

            RatingBar rbComment = findRatingBarById(convertView, R.id.rb_comment);  //评分
            // The level is parsed as a float. 0 is shown as one star and values in (0, 5] as
            // given, e.g. "3.5" gives three and a half stars. Values outside 0 to 5 leave the bar
            // untouched. A non-numeric string throws NumberFormatException out of this method.
            if (!StringUtils.isEmpty(data.getOwnerCommentLevel())) {
                float rating = (float) Float.parseFloat(data.getOwnerCommentLevel());
                if (rating >= 0 && rating <= 5) {
                    if (rating == 0) {
                        rbComment.setRating(1);
                    } else {
                        rbComment.setRating(rating);
                    }
                }
            } else {
                rbComment.setRating(1);
            }

            TextView tvDepart = findTextViewById(convertView, R.id.tv_depart);   //出发地
            tvDepart.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
            if (StringUtils.isEmpty(data.getDepart())) {
                tvDepart.setText("");
            } else {
                tvDepart.setText(data.getDepart());
            }

            TextView tvDestination = findTextViewById(convertView, R.id.tv_destination);   //目的地
            tvDestination.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
            if (StringUtils.isEmpty(data.getDestination())) {
                tvDestination.setText("");
            } else {
                tvDestination.setText(data.getDestination());
            }

            TextView tv_deliver_goods_time = findTextViewById(convertView, R.id.deliver_goods_time);
            tv_deliver_goods_time.setTextColor(mContext.getResources().getColor(R.color.search_goods_list_hint_font));
            if (StringUtils.isEmpty(data.getCreateTime())) {
                tv_deliver_goods_time.setText("");
            } else {
                tv_deliver_goods_time.setText(TimeUtils.showTime(data.getCreateTime()));
            }

            TextView tv_goods_type = findTextViewById(convertView, R.id.tv_goods_type); //货物类型
            tv_goods_type.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
            // An empty goods name shows "普货" (general cargo).
            if (StringUtils.isEmpty(data.getGoodsName())) {
                tv_goods_type.setText("普货");
            } else {
                tv_goods_type.setText(data.getGoodsName());
            }

            TextView tv_weigth = findTextViewById(convertView, R.id.tv_weigth);  //货重
            tv_weigth.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
            // Volume is consulted only when weight is non-empty, and weight wins over it. Weight
            // "3" gives getWeightDisplay("3.0") because the double is turned back into text.
            // Weight "0" with volume "12.5" gives getVolumeDisplay("12.5"). Both zero leave the
            // text empty.
            if (StringUtils.isEmpty(data.getWeight())) {
                tv_weigth.setText("");
            } else {
                double weigth = Double.parseDouble(data.getWeight());
                double volume = StringUtils.isBlank(data.getVolume()) ? 0 : Double.parseDouble(data.getVolume());
                if (weigth != 0) {
                    String strWeigth = DisplayUtils.getWeightDisplay(weigth + "");
                    tv_weigth.setText(strWeigth);
                } else if (volume != 0) {
                    String strVolume = DisplayUtils.getVolumeDisplay(volume + "");
                    tv_weigth.setText(strVolume);
                } else {
                    tv_weigth.setText("");
                }
            }

            TextView tv_truck_type = findTextViewById(convertView, R.id.tv_truck_type);    //车型（车长、车型）
            tv_truck_type.setTextColor(mContext.getResources().getColor(R.color.v2_driver_online_goods_publisher_name));
            String truckTypeInfo = "";
            // Joins length and type with a space, e.g. "9.6m" and "flatbed" give "9.6m flatbed". A
            // length alone leaves a trailing space, and neither gives "".
            if (StringUtils.isNotBlank(data.getTruckLengthName())) {
                truckTypeInfo = truckTypeInfo + data.getTruckLengthName() + " ";
            }
            if (StringUtils.isNotBlank(data.getTruckTypeName())) {
                truckTypeInfo = truckTypeInfo + data.getTruckTypeName();
            }
            tv_truck_type.setText(truckTypeInfo);

            // Only an isShow of exactly "1" gets the styling that the row click applies; other
            // rows keep the colors set above.
            if (isShow.equals("1")) {
                LayoutUtils.setAllItem(mContext, rlAllItem, R.color.search_goods_list_hint_font);
            }


            TextView tv_pack_time = findTextViewById(convertView, R.id.tv_pack_time);   //装货时间
            if (StringUtils.isEmpty(data.getLoadDate())) {
                tv_pack_time.setText("");
            } else {
                // A string made only of digits is parsed as a long and formatted to date and hour,
                // followed by a tab and "提货" (pick up). Any other string, such as one with
                // separators, is shown unchanged. A digit string too long for a long throws
                // NumberFormatException.
                Pattern p = Pattern.compile("[0-9]*");
                Matcher m = p.matcher(data.getLoadDate());
                if (m.matches()) {
                    tv_pack_time.setText(TimeUtils.getFormatDate(Long.parseLong(data.getLoadDate()), "yyyy-MM-dd HH点") + "\t提货");
                } else {
                    tv_pack_time.setText(data.getLoadDate());
                }
            }

            TextView tvIs_Trusteeship = findTextViewById(convertView, R.id.tv_is_trusteeship);    //运费是否托管
            String feeManagedStatus = data.getFeeManagedStatus();
            // Only "0" or an empty status shows "not in custody" in the normal text color. Every
            // other value, including unexpected ones, shows the custody label in red.
            if (!StringUtils.isEmpty(feeManagedStatus)) {
                if (feeManagedStatus.equals("0")) {
                    tvIs_Trusteeship.setText("运费不托管");
                    tvIs_Trusteeship.setTextColor(ResourceUtils.getColor(R.color.v3_personal_info_text_color));
                } else {
                    tvIs_Trusteeship.setText("运费托管");
                    tvIs_Trusteeship.setTextColor(ResourceUtils.getColor(R.color.color_red2));
                }
            } else {
                tvIs_Trusteeship.setText("运费不托管");
                tvIs_Trusteeship.setTextColor(ResourceUtils.getColor(R.color.v3_personal_info_text_color));
            }

            ImageView iv_bidding = findImageViewById(convertView, R.id.iv_bidding);   //我要报价
            ImageView iv_call_phone = findImageViewById(convertView, R.id.iv_call_phone);   //我要打电话

            // Only an isCall of "1" shows the selected call icon; empty or any other value shows
            // the plain one.
            if (StringUtils.isEmpty(data.getIsCall())) {
                iv_call_phone.setImageResource(R.drawable.order_icon_call);
            } else {
                if (data.getIsCall().equals("1")) {
                    iv_call_phone.setImageResource(R.drawable.order_icon_call_sel);       //已打电话
                } else {
                    iv_call_phone.setImageResource(R.drawable.order_icon_call);         //未打电话
                }
            }

            ImageView iv_activity = findImageViewById(convertView, R.id.iv_activity);//活动标签
            if (StringUtils.isNotBlank(data.getActivitiLconUrl()) && StringUtils.isNotBlank(data.getActivityLconKey())) {
                iv_activity.setVisibility(View.VISIBLE);
                UILController.displayImage(data.getActivitiLconUrl(), iv_activity, data.getActivityLconKey(), UILController.getImageFailOptions());
            } else {
                // INVISIBLE keeps the badge's space in the layout, while the money badge below
                // uses GONE and collapses it.
                iv_activity.setVisibility(View.INVISIBLE);
            }

            ImageView iv_activity_money = findImageViewById(convertView, R.id.iv_activity_money);//活动标签金额展示
            if (StringUtils.isNotBlank(data.getActivityLabelUrl()) && StringUtils.isNotBlank(data.getActivityLabelKey())) {
                iv_activity_money.setVisibility(View.VISIBLE);
                UILController.displayImage(data.getActivityLabelUrl(), iv_activity_money, data.getActivityLabelKey(), UILController.getImageFailOptions());
            } else {
                iv_activity_money.setVisibility(View.GONE);
            }

            // The record travels in each icon's tag, so the shared listener can hand it to the
            // callback without knowing the row position.
            iv_bidding.setTag(data);
            iv_call_phone.setTag(data);
            iv_bidding.setOnClickListener(listener);
            iv_call_phone.setOnClickListener(listener);

        }

    }

    /**
     * 防抖动动监听器
     */
    public DebounceClickListener listener = new DebounceClickListener() {

        // Dispatches by view id, and each cast matches what designView stored in that tag: a
        // record for the icons and a URL string for the advertisement. Other ids are ignored.
        @Override
        public void performClick(View v) {
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.iv_call_phone:
                        V3_AroundGoodsListData data2 = (V3_AroundGoodsListData) v.getTag();
                        mListener.onCallClick(data2);
                        break;
                    case R.id.iv_list_adv:
                        String url = (String) v.getTag();
                        mListener.onAdvClick(url);
                        break;
                    case R.id.iv_bidding:
                        V3_AroundGoodsListData data = (V3_AroundGoodsListData) v.getTag();
                        mListener.onBiddingClick(data);
                        break;
                }
            }
        }
    };

    /**
     * Callbacks for row actions. Bidding and call receive the row's record, order info receives
     * the order id (possibly ""), and the advertisement callback receives the tapped URL.
     */
    public interface onItemBtnClickListener {
        void onBiddingClick(V3_AroundGoodsListData data);

        void onCallClick(V3_AroundGoodsListData data);

        void onOrderInfoClick(String orderId);

        void onAdvClick(String actionUrl);
    }
}
