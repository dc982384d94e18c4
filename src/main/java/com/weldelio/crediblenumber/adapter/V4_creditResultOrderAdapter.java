/*
 * Binds order rows from a credit query result, showing route, update time, pickup time, goods and
 * truck details, fee icons and the action buttons that fit whether a quote exists. designView
 * fills the text inside a try block and then calls processContent, which picks the button group
 * from isTransport and attaches new click handlers that pass the row's OrderList to the
 * onClikListener given at construction. appendData adds rows to mDataList and redraws.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.net.response.V4_CreditQueryInfoOwnResponse;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V4_creditResultOrderAdapter extends
        AbsListViewAdapter<V4_CreditQueryInfoOwnResponse.OrderList> {

    private onClikListener mListener;
    Context context;

    /**
     * Each callback receives the OrderList of the row whose button or info area was tapped.
     */
    public interface onClikListener {
        void onBaojiaClick(V4_CreditQueryInfoOwnResponse.OrderList data);

        void onCancelBJClick(V4_CreditQueryInfoOwnResponse.OrderList data);

        void onUpdateBJClick(V4_CreditQueryInfoOwnResponse.OrderList data);

        void onOrderInfoClick(V4_CreditQueryInfoOwnResponse.OrderList data);

    }

    public V4_creditResultOrderAdapter(Context mContext, int itemLayoutId, onClikListener listener) {
        super(mContext, itemLayoutId);
        this.context = mContext;
        mListener = listener;
    }

    public void appendData(List<V4_CreditQueryInfoOwnResponse.OrderList> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 对列表项内容进行重绘
     *
     * @param position       数据源的索引值
     * @param convertView    Item根布局的View对象。
     * @param data 数据源数据信息
     */
    @Override
    public void designView(int position, View convertView, V4_CreditQueryInfoOwnResponse.OrderList data) {
        if (data != null) {
            // Any exception while binding, such as a load time too long to parse, stops
            // binding the rest of this row's text and is only printed. The list keeps drawing.
            try {

                // 设置出发地
                TextView tvStartAdd = findTextViewById(convertView, R.id.tv_startadd);
                String StartAdd = data.getDepart();
                tvStartAdd.setText(StartAdd);
                // 设置目的地
                TextView tvEndAdd = findTextViewById(convertView, R.id.tv_endadd);
                String EndAdd = data.getDestination();
                tvEndAdd.setText(EndAdd);
                // 设置更新时间
                TextView deliver_goods_time = findTextViewById(convertView, R.id.deliver_goods_time);
                // Update time goes through TimeUtils.showTime only when not blank; otherwise the
                // text is cleared so a recycled row shows no stale time.
                if (StringUtils.isNotBlank(data.getUpdateTime())) {
                    deliver_goods_time.setText(TimeUtils.showTime(data.getUpdateTime()));
                } else {
                    deliver_goods_time.setText("");
                }

                // 设置提货时间
                TextView tvSubtime = findTextViewById(convertView, R.id.tv_subtime);
                // The empty check comes first because the pattern [0-9]* also matches an empty
                // string, which Long.parseLong would reject.
                if (!StringUtils.isEmpty(data.getLoadData())) {
                    Pattern p = Pattern.compile("[0-9]*");
                    Matcher m = p.matcher(data.getLoadData());
                    // matches() tests the whole string, so only an all-digit value is treated as a
                    // time and formatted with the "yyyy-MM-dd HH点" pattern plus a tab and a pickup
                    // label; any other text is shown unchanged.
                    if (m.matches()) {
                        tvSubtime.setText(TimeUtils.getFormatDate(Long.parseLong(data.getLoadData()), "yyyy-MM-dd HH点") + "\t" + "提货");
                    } else {
                        tvSubtime.setText(data.getLoadData());
                    }
                } else {
                    tvSubtime.setText("");
                }

                // 货源信息栏
                String TruckTypeName = data.getTruckType() + " 车长" + data.getTruckLength();
                TextView tvTruckinfo = findTextViewById(convertView, R.id.tv_truckinfo);

                // Weight wins when it is not 0; volume is shown only when weight is 0, and neither
                // appears when both are 0. A weight of 3 becomes the text "3.0" before
                // DisplayUtils formats it.
                double weigth = FormatUtils.strToDouble(data.getWeight(), 0);
                double volume = FormatUtils.strToDouble(data.getVolume(), 0);
                String strWeigth;
                if (weigth != 0) {
                    strWeigth = DisplayUtils.getWeightDisplay(weigth + "");
                } else if (volume != 0) {
                    strWeigth = DisplayUtils.getVolumeDisplay(volume + "");
                } else {
                    strWeigth = "";
                }

                // The goods name and weight are joined with no separator, then a space and the
                // truck type and length; string concatenation writes a null part as the text null.
                String strTruckinfo = data.getGoodsName() + "" + strWeigth + " " + TruckTypeName;

                tvTruckinfo.setText(strTruckinfo);

                // 设置是否托管
                int isFreightFeeManaged = FormatUtils.strToInt(data.getIsFreightFeeManaged(), 0);
                // 设置信息费托管状态
                int agencyFeeStatus = FormatUtils.strToInt(data.getAgencyFeeStatus(), 1);
                float agencyFee = FormatUtils.strToFloat(data.getAgencyFee());
                TextView tvInfoMoney = findTextViewById(convertView, R.id.tv_InfoMoney);
                LinearLayout llInfotFee = findLinearLayoutById(convertView, R.id.ll_infoFee);
                // The amount text is always set from the raw string with a ￥ prefix; agencyFee
                // only decides whether the fee row is visible.
                tvInfoMoney.setText("￥" + data.getAgencyFee());

                if (agencyFee > 0) {
                    llInfotFee.setVisibility(View.VISIBLE);
                } else {
                    llInfotFee.setVisibility(View.GONE);
                }

                ImageView ivInfoFeCustody = findImageViewById(convertView, R.id.iv_infoFee_custody);

                // Statuses 1 to 5 each pick a fee icon. Any other value sets none, so a recycled
                // row keeps the icon from its previous item.
                if (agencyFeeStatus == 1) {
                    ivInfoFeCustody.setBackgroundResource(R.drawable.order_icon_paylist_def);
                } else if (agencyFeeStatus == 2) {
                    ivInfoFeCustody.setBackgroundResource(R.drawable.order_icon_paylist_sel);
                } else if (agencyFeeStatus == 3) {
                    ivInfoFeCustody.setBackgroundResource(R.drawable.pop_icon_paylist);
                } else if (agencyFeeStatus == 4) {
                    ivInfoFeCustody.setBackgroundResource(R.drawable.pop_icon_refundlist_def);
                } else if (agencyFeeStatus == 5) {
                    ivInfoFeCustody.setBackgroundResource(R.drawable.pop_icon_refundlist_sel);
                }

                TextView tv_freightFee_custody = findTextViewById(convertView, R.id.tv_freightFee_custody);

                // Only 1 reads as managed; 0 and every other value read as not managed.
                if (isFreightFeeManaged == 0) {
                    tv_freightFee_custody.setText("运费不托管");
                } else if (isFreightFeeManaged == 1) {
                    tv_freightFee_custody.setText("运费托管");
                } else {
                    tv_freightFee_custody.setText("运费不托管");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs after the catch, so the buttons are rebound even when anything above throws.
            processContent(position, convertView, data);
        }
    }

    /**
     * Called on every bind. New anonymous handlers capture the final data so each tap reports the
     * item now shown in the row, replacing those left from the view's earlier item. mListener is
     * called without a null check, so a listener must be supplied before any tap.
     */
    private void processContent(int position, View convertView, final V4_CreditQueryInfoOwnResponse.OrderList data) {
        LinearLayout ll_OneBtns = findLinearLayoutById(convertView,
                R.id.ll_OneBtns);
        LinearLayout ll_TwoBtns = findLinearLayoutById(convertView,
                R.id.ll_TwoBtns);
        LinearLayout ll_TwoBtn1 = findLinearLayoutById(convertView,
                R.id.ll_TwoBtn1);
        LinearLayout ll_TwoBtn2 = findLinearLayoutById(convertView,
                R.id.ll_TwoBtn2);
        LinearLayout ll_orderinfo = findLinearLayoutById(convertView,
                R.id.ll_orderinfo);

        // A null isTransport leaves the button visibility as it is.
        // "0" shows the single quote button, and "1" shows the cancel/update pair.
        if ("0".equals(data.getIsTransport())) {// 当前货源没有报价
            ll_OneBtns.setVisibility(View.VISIBLE);
            ll_TwoBtns.setVisibility(View.GONE);
        } else if ("1".equals(data.getIsTransport())) {// 当前有意向
            ll_OneBtns.setVisibility(View.GONE);
            ll_TwoBtns.setVisibility(View.VISIBLE);
        }

        ll_OneBtns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onBaojiaClick(data);
            }
        });
        // The first of the two buttons cancels the quote and the second updates it.
        ll_TwoBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancelBJClick(data);
            }
        });
        ll_TwoBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onUpdateBJClick(data);
            }
        });
        ll_orderinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onOrderInfoClick(data);
            }
        });
    }
}
