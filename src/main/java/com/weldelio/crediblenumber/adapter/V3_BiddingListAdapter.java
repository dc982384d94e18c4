/*
 * Binds each bidding-list row to a V3_BiddingOrVieListData item. designView fills the route text,
 * creation time, a fee-managed icon, a pay-style label, pickup and total distances, freight and
 * deposit fees, and the selection checkbox. Row state leaves the adapter in two ways. Checkbox
 * changes go to the listener given at construction, which reads the row position from the checkbox
 * tag. Taps on the alter-price area go to clickListener, which reads the item from the view tag
 * and opens V3_AlterPriceActivity. The context must be an Activity, because it is cast and later
 * used to start that screen.
 */
package com.weldelio.crediblenumber.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.V3_BiddingOrVieListData;
import com.weldelio.crediblenumber.ui.activity.V3_AlterPriceActivity;

import java.util.List;

public class V3_BiddingListAdapter extends AbsListViewAdapter<V3_BiddingOrVieListData> {

    /**
     * Supplied by the owner, and attached to the row checkbox only after designView has set the
     * checked state.
     */
    private CompoundButton.OnCheckedChangeListener listener;
    private Activity mActivity;

    public V3_BiddingListAdapter(Context context, int resId, CompoundButton.OnCheckedChangeListener listener) {
        super(context, resId);
        // A context that is not an Activity makes this cast throw ClassCastException; the activity
        // is kept so it can launch the price screen.
        mActivity = (Activity) context;
        this.listener = listener;
    }


    /**
     * Items are added in order after the existing ones, with no de-duplication, and the list is
     * then redrawn.
     */
    public void appendData(List<V3_BiddingOrVieListData> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void designView(int position, final View v, final V3_BiddingOrVieListData data) {
        if (data != null) {

            // Empty values are written as blank text so a reused row view does not keep the
            // previous item's route.
            if (!StringUtils.isEmpty(data.getDepart())) {
                setTextViewText(v, R.id.tv_depart, data.getDepart());
            } else {
                setTextViewText(v, R.id.tv_depart, "");
            }

            if (!StringUtils.isEmpty(data.getDestination())) {
                setTextViewText(v, R.id.tv_destination, data.getDestination());
            } else {
                setTextViewText(v, R.id.tv_destination, "");
            }


            setTextViewText(v, R.id.tv_timestr, TimeUtils.showTime(data.getOrderCreateTime()));

            ImageView ivIs_Trusteeship = findImageViewById(v, R.id.iv_is_trusteeship);
            TextView tvIs_Trusteeship = findTextViewById(v, R.id.tv_is_trusteeship);


          //  是否是 支付费用管理
            String isFeeManagedStatus = data.getFeeManagedStatus();
            // The fee-managed icon shows only for a non-empty value other than "0"; "0" or an
            // empty value hides it.
            if (!StringUtils.isEmpty(isFeeManagedStatus)) {
            	if(isFeeManagedStatus.equals("0")){
            		ivIs_Trusteeship.setVisibility(View.GONE);
            	}else{
                    ivIs_Trusteeship.setVisibility(View.VISIBLE);
                    ivIs_Trusteeship.setImageResource(R.drawable.order_icon_paylist_def);
                }
            	
            } else {
            	ivIs_Trusteeship.setVisibility(View.GONE);
            }
            
            // payStyle  1 提付部分 ；2 回单结运费；3 货到付款；4 提付全款；5 一口价
            int payStyle = FormatUtils.strToInt("" + data.getPayStyle(), 0);
            
			if(payStyle==1){
				tvIs_Trusteeship.setText("提付部分");
			}else if(payStyle==2){
				tvIs_Trusteeship.setText("回单结运费");
			}else if(payStyle==3){
				tvIs_Trusteeship.setText("货到付款");
			}else if(payStyle==4){
				tvIs_Trusteeship.setText("提付全款");
			}else if(payStyle==5){
				tvIs_Trusteeship.setText("一口价");
			}else{
				tvIs_Trusteeship.setText("");
			}


            /**
             * 0m--100m, 显示0.1km
             * 100m以上，-------km。一位小数
             */
            TextView tvNoDistance = findTextViewById(v, R.id.tv_no_distance);
            LinearLayout llDistance = findLinearLayoutById(v, R.id.ll_distance);
            // The distance is read as metres, so 2350 becomes 2.35 before one-decimal formatting.
            // Text that is not a number makes parseDouble throw. The distance layout and the
            // no-distance text are always toggled as a pair.
            if(!StringUtils.isEmpty(data.getDepartDistance())){
                llDistance.setVisibility(View.VISIBLE);
                tvNoDistance.setVisibility(View.GONE);

                double deSour = Double.parseDouble(data.getDepartDistance());
                if(deSour < 100){
                    setTextViewText(v, R.id.tv_distance, "0.1");
                }else {
                    deSour = deSour/1000.0;
                    setTextViewText(v, R.id.tv_distance, FormatUtils.formatDoubleToStrWithSingleDecimal(deSour + ""));
                }
            }else {
                llDistance.setVisibility(View.GONE);
                tvNoDistance.setVisibility(View.VISIBLE);
            }

            
            LinearLayout llTotalDistance = findLinearLayoutById(v, R.id.ll_total_distance);
           
            // Total distance uses the same metre-to-kilometre rule but has no fallback text; the
            // whole row hides when the value is empty.
            if(!StringUtils.isEmpty(data.getDistance())){
                llTotalDistance.setVisibility(View.VISIBLE);
               
                double deSour = Double.parseDouble(data.getDistance());
                if(deSour < 100){
                    setTextViewText(v, R.id.tv_total_distance, "0.1");
                }else {
                    deSour = deSour/1000.0;
                    setTextViewText(v, R.id.tv_total_distance, FormatUtils.formatDoubleToStrWithSingleDecimal(deSour + ""));
                }
            }else {
                llTotalDistance.setVisibility(View.GONE);
            }
                    
            

            if (!StringUtils.isEmpty(data.getFreightFee())) {
            	// Integer.parseInt accepts only whole-number text, so whatever removeDecimalZero
            	// returns must be plain digits or NumberFormatException is thrown.
            	String fee=FormatUtils.removeDecimalZero(data.getFreightFee());
                setTextViewText(v, R.id.tv_freightFee, "" + Integer.parseInt(fee));
            } else {
                setTextViewText(v, R.id.tv_freightFee, "");
            }

            LinearLayout llInfoFees = findLinearLayoutById(v, R.id.ll_deposit_fees);
            if(!StringUtils.isEmpty(data.getDepositFee())){
                // A zero deposit, including text like "0.00", hides the row. An empty value also
                // hides it. The raw text is shown after "￥".
                Float f = Float.parseFloat(data.getDepositFee());
                if(f == 0){
                    llInfoFees.setVisibility(View.GONE);
                }else {

                    llInfoFees.setVisibility(View.VISIBLE);
                    setTextViewText(v, R.id.tv_deposit_fees,  "￥"+data.getDepositFee());
                }
            }else {
                llInfoFees.setVisibility(View.GONE);
            }
            
           
            LinearLayout llAlertPrice = (LinearLayout) v.findViewById(R.id.ll_alert_price);
            // The item rides on the view's tag so the one shared clickListener can tell which row
            // was tapped.
            llAlertPrice.setOnClickListener(clickListener);
            llAlertPrice.setTag(data);

            CheckBox cbSelected = findCheckBoxById(v, R.id.cb_selected);
            // Detaching the listener first stops setChecked on a recycled row from reporting the
            // new item's state to the owner as a user change.
            cbSelected.setOnCheckedChangeListener(null);
            if (data.isSelect()) {
                cbSelected.setChecked(true);
            } else {
                cbSelected.setChecked(false);
            }
            // The owner's listener receives only the CompoundButton, so the row index travels in
            // its tag.
            cbSelected.setTag(position);
            cbSelected.setOnCheckedChangeListener(listener);
        }
    }


    //修改价格点击事件
    public DebounceClickListener clickListener = new DebounceClickListener() {
        @Override
        public void performClick(View view) {

            // Only the alter-price area is handled. The tapped item is sent to
            // V3_AlterPriceActivity as a Serializable extra under the "data" key.
            if (view.getId() == R.id.ll_alert_price) {

                V3_BiddingOrVieListData data = (V3_BiddingOrVieListData) view.getTag();
                Intent intent = new Intent();
                intent.setClass(mActivity, V3_AlterPriceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
            }
        }
    };
}
