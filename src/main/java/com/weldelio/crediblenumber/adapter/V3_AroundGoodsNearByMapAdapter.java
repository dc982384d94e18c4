/*
 * Binds records of the nearby map list to list rows showing owner avatar, name, rating, route,
 * times, goods, weight or volume, truck type, freight-custody label, activity badges, and call and
 * bid icons. designView runs inside a try block, so a failure while binding one row is printed and
 * the rest of that row is left unset instead of stopping the list. The shared debounced listener
 * reads the record back from each clicked view's tag. Call and bid go to the
 * onItemBtnClickListener given at construction, and a tap on the row body opens the order detail
 * screen through the hosting activity. appendData adds a page of records and refreshes.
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
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.V3_GetNearbyMapList;
import com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CN_Activity;
import com.weldelio.crediblenumber.ui.activity.dialog.V3_AroundGoodsNearBymapActivty;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V3_AroundGoodsNearByMapAdapter extends AbsListViewAdapter<V3_GetNearbyMapList> {

    private onItemBtnClickListener mListener;

    /**
     * The listener may be null; the shared listener then ignores all clicks, including taps on the
     * row body.
     */
    public V3_AroundGoodsNearByMapAdapter(Context context, int resourceCellId, onItemBtnClickListener listener) {
        super(context, resourceCellId);
        mListener = listener;
    }

    /**
     * Adds records after the existing ones, keeping duplicates, and notifies the list to redraw.
     */
    public void appendData(List<V3_GetNearbyMapList> dataList) {
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, View convertView, final V3_GetNearbyMapList data) {
        // Any exception during binding, such as a non-numeric rating, weight or volume, is caught
        // and printed. Views after the failing step keep whatever they showed before.
        try {
            if (null != data) {
                Logger.i("oye", "data ===  " + data.toString());
                Logger.i("oye", "OwnerName ===  " + data.getOwnerName());
                ImageView icon = findImageViewById(convertView, R.id.iv_avatar);
                // If either part is missing, the default avatar image is shown.
                if (StringUtils.isEmpty(data.getIconURL()) || StringUtils.isEmpty(data.getIconKey())) {
                    icon.setImageResource(R.drawable.avatar_default);      //货主头像
                } else {
                    UILController.displayImage(data.getIconURL(), icon, data.getIconKey(), UILController.getAvatarUILOptions3());
                }

                if (StringUtils.isEmpty(data.getOwnerName())) {
                    setTextViewText(convertView, R.id.tv_name, "");
                } else {
                    setTextViewText(convertView, R.id.tv_name, data.getOwnerName());  //货主昵称
                }

                RatingBar rbComment = findRatingBarById(convertView, R.id.rb_comment);  //评分
                // 0 is shown as one star and values in (0, 5] as given, e.g. "4" gives four stars.
                // Values outside that range leave the bar untouched, and an empty level shows one
                // star.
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

                if (StringUtils.isEmpty(data.getDepart())) {
                    setTextViewText(convertView, R.id.tv_depart,"");   //出发地
                } else {
                    setTextViewText(convertView, R.id.tv_depart,data.getDepart());
                }

                if (StringUtils.isEmpty(data.getDestination())) {
                    setTextViewText(convertView, R.id.tv_destination, "");   //目的地
                } else {
                    setTextViewText(convertView, R.id.tv_destination,data.getDestination());
                }

                if (StringUtils.isEmpty(data.getCreateTime())) {
                    setTextViewText(convertView, R.id.deliver_goods_time, "");
                } else {
                    setTextViewText(convertView, R.id.deliver_goods_time,TimeUtils.showTime(data.getCreateTime()));
                }


                // An empty goods name shows "普货" (general cargo).
                if (StringUtils.isEmpty(data.getGoodsName())) {
                    setTextViewText(convertView, R.id.tv_goods_type, "普货");
                } else {
                    setTextViewText(convertView, R.id.tv_goods_type,data.getGoodsName());
                }

                // Weight wins over volume. Weight "2" shows getWeightDisplay("2.0"), weight "0"
                // with volume "8" shows getVolumeDisplay("8.0"), and both zero leave the text
                // empty. Volume is read only when weight is non-empty.
                if (StringUtils.isEmpty(data.getWeight())) {
                    setTextViewText(convertView, R.id.tv_weigth, "");
                } else {
                    double weigth = Double.parseDouble(data.getWeight());
                    double volume = StringUtils.isEmpty(data.getVolume()) ? 0 : Double.parseDouble(data.getVolume());
                    if (weigth != 0) {
                        String strWeigth = DisplayUtils.getWeightDisplay(weigth + "");
                        setTextViewText(convertView, R.id.tv_weigth,strWeigth);
                    } else if (volume != 0) {
                        String strVolume = DisplayUtils.getVolumeDisplay(volume + "");
                        setTextViewText(convertView, R.id.tv_weigth,strVolume);
                    } else {
                        setTextViewText(convertView, R.id.tv_weigth, "");
                    }
                }

                TextView tv_truck_type = findTextViewById(convertView, R.id.tv_truck_type);    //车型（车长、车型）
                String truckTypeInfo = "";
                // Length and type are joined with a space, e.g. "13m" and "box" give "13m box"; a
                // length alone keeps a trailing space.
                if (StringUtils.isNotBlank(data.getTruckLengthName())) {
                    truckTypeInfo = truckTypeInfo + data.getTruckLengthName() + " ";
                }
                if (StringUtils.isNotBlank(data.getTruckTypeName())) {
                    truckTypeInfo = truckTypeInfo + data.getTruckTypeName();
                }
                tv_truck_type.setText(truckTypeInfo);



                if (StringUtils.isEmpty(data.getLoadDate())) {
                    setTextViewText(convertView, R.id.tv_pack_time, "");
                } else {
                    // Digits-only text is parsed as a long and formatted to date and hour, plus a
                    // tab and "提货" (pick up). Other text is shown as received.
                    Pattern p = Pattern.compile("[0-9]*");
                    Matcher m = p.matcher(data.getLoadDate());
                    if (m.matches()) {
                        setTextViewText(convertView, R.id.tv_pack_time, TimeUtils.getFormatDate(Long.parseLong(data.getLoadDate()), "yyyy-MM-dd HH点") + "\t提货");
                    } else {
                        setTextViewText(convertView, R.id.tv_pack_time, data.getLoadDate());
                    }
                }

                TextView tvIs_Trusteeship = findTextViewById(convertView, R.id.tv_is_trusteeship);    //运费是否托管
                // This record's custody flag comes from getIsFreightFeeManged. "0" or empty shows
                // "not in custody" in the normal color; any other value shows the custody label in
                // red.
                String feeManagedStatus = data.getIsFreightFeeManged();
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

                // Only an isCall of "1" selects the called icon; empty or other values show the
                // plain one.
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
                    // INVISIBLE keeps the badge's space, whereas the money badge below uses GONE
                    // and collapses it.
                    iv_activity.setVisibility(View.INVISIBLE);
                }

                ImageView iv_activity_money = findImageViewById(convertView, R.id.iv_activity_money);//活动标签金额展示
                if (StringUtils.isNotBlank(data.getActivityLabelUrl()) && StringUtils.isNotBlank(data.getActivityLabelKey())) {
                    iv_activity_money.setVisibility(View.VISIBLE);
                    UILController.displayImage(data.getActivityLabelUrl(), iv_activity_money, data.getActivityLabelKey(), UILController.getImageFailOptions());
                } else {
                    iv_activity_money.setVisibility(View.GONE);
                }

                // The row body shares the debounced listener and carries the record in its tag, so
                // the order id can be read on click.
                RelativeLayout rlAllItem = findRelativeLayoutById(convertView, R.id.rl_AllItem);
                rlAllItem.setOnClickListener(listener);
                rlAllItem.setTag(data);

                iv_bidding.setTag(data);
                iv_call_phone.setTag(data);
                iv_bidding.setOnClickListener(listener);
                iv_call_phone.setOnClickListener(listener);

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 防抖动动监听器
     */
    public DebounceClickListener listener = new DebounceClickListener() {

        @Override
        public void performClick(View v) {
            // Dispatches by view id; each tag is cast back to the record designView stored there,
            // and other ids are ignored.
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.iv_call_phone:
                        V3_GetNearbyMapList data2 = (V3_GetNearbyMapList) v.getTag();
                        mListener.onCallClick(data2);
                        break;
                    case R.id.iv_bidding:
                        V3_GetNearbyMapList data = (V3_GetNearbyMapList) v.getTag();
                        mListener.onBiddingClick(data);
                        break;
                    // mContext must be a V3_AroundGoodsNearBymapActivty, because it is cast to one
                    // to start V3_OrderInfo_CN_Activity with the order id wrapped in InfoExtra.
                    // Any other context throws ClassCastException, which this handler does not
                    // catch.
                    case R.id.rl_AllItem: //跳转至订单详情
                        V3_GetNearbyMapList data3 = (V3_GetNearbyMapList) v.getTag();
                        InfoExtra infoExtra = new InfoExtra(data3.getOrderId());
                        if (null != mContext) {
                            ((V3_AroundGoodsNearBymapActivty) mContext).startActivityWithData(V3_OrderInfo_CN_Activity.class, infoExtra);
                        }
                        break;
                }
            }
        }
    };


    /**
     * Callbacks for the call and bid icons, each given the tapped row's record; row-body taps are
     * handled inside the adapter instead.
     */
    public interface onItemBtnClickListener {
        void onBiddingClick(V3_GetNearbyMapList data);

        void onCallClick(V3_GetNearbyMapList data);
    }
}
