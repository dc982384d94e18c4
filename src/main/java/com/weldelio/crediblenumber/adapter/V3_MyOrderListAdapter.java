/*
 * Binds each MyOrderListItem to one row of an order list. designView reads the item's string
 * fields, converts them, and fills text, images, the rating bar and visibility. It then uses the
 * order status to choose which button row to show. The center area and the chosen buttons all
 * share one clickListener and carry the item as their view tag, so a click is routed back to
 * OnMyOrderListItemBtnClickListener with that row's item. appendData grows the list held by the
 * base adapter and asks it to redraw.
 */
package com.weldelio.crediblenumber.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.listener.base.DebounceClickListener;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.MyOrderListItem;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class V3_MyOrderListAdapter extends AbsListViewAdapter<MyOrderListItem>{

	/**
	 * Receives every row and button click; when it is null, clickListener ignores all clicks.
	 */
	private OnMyOrderListItemBtnClickListener mListener;

    
    public V3_MyOrderListAdapter(Context context, int layout, OnMyOrderListItemBtnClickListener listener) {
        super(context, layout);
        mListener = listener;
    }
    
    /**
	 * 追加数据并刷新列表
	 * @param data
	 */
    public void appendData(List<MyOrderListItem> data){
    	// New items go after the existing ones, so earlier rows keep their positions;
    	// notifyDataSetChanged then lets the list rebind what is visible.
    	mDataList.addAll(data);
    	notifyDataSetChanged();
    }
    
    
    /**
     * One instance serves every clickable view in every row, and it learns which item was clicked
     * only from the view's tag. Any view given this listener must first be tagged with its
     * MyOrderListItem, as designView does, or the cast below fails.
     */
    public DebounceClickListener clickListener = new DebounceClickListener() {
		
		@Override
		public void performClick(View v) {
			if (mListener!=null) {
				MyOrderListItem data = (MyOrderListItem) v.getTag();
				// Dispatch is by view id; a click from a view with any other id does nothing.
				switch(v.getId()) {
	        	case R.id.rl_center:
	        		mListener.onOrderInfoClick(data);
	        		break;
				case R.id.ll_TwoBtn1:
					mListener.onTwoBtn1Click(data);
					break;
				case R.id.ll_TwoBtn2:
					mListener.onTwoBtn2Click(data);
					break;
				case R.id.ll_ThreeBtn1:
					mListener.onThreeBtn1Click(data);
					break;
				case R.id.ll_ThreeBtn2:
					mListener.onThreeBtn2Click(data);
					break;
				case R.id.ll_ThreeBtn3:
					mListener.onThreeBtn3Click(data);
					break;
	        	}
			}
		}
	};
    

    

	/**
	 * Fills one row from one item; a null item leaves the view exactly as it was.
	 */
	@Override
	public void designView(int position, View convertView,
			MyOrderListItem data) {
		if (data != null) {
			// If this yields 0 or any value outside 1 to 11, the status switch below hides both
			// button rows and leaves the status label empty.
			int orderState = FormatUtils.strToInt(data.getStatus(), 0);
			int feeManagedStatus = FormatUtils.strToInt(data.getFeeManagedStatus(), 1);
			float infoMoney = FormatUtils.strToFloat(data.getAgencyFee());
			
			LinearLayout llThreeBtns = findLinearLayoutById(convertView,R.id.ll_ThreeBtns);
			LinearLayout llThreeBtn1 = findLinearLayoutById(convertView,R.id.ll_ThreeBtn1);
			TextView tvThreeBtn1 = findTextViewById(convertView,R.id.tv_ThreeBtn1);
			LinearLayout llThreeBtn2 = findLinearLayoutById(convertView,R.id.ll_ThreeBtn2);
			TextView tvThreeBtn2 = findTextViewById(convertView,R.id.tv_ThreeBtn2);
			LinearLayout llThreeBtn3 = findLinearLayoutById(convertView,R.id.ll_ThreeBtn3);
			TextView tvThreeBtn3 = findTextViewById(convertView,R.id.tv_ThreeBtn3);
			
			LinearLayout llTwoBtns = findLinearLayoutById(convertView,R.id.ll_TwoBtns);
			LinearLayout llTwoBtn1 = findLinearLayoutById(convertView,R.id.ll_TwoBtn1);
			TextView tvTwoBtn1 = findTextViewById(convertView,R.id.tv_TwoBtn1);
			LinearLayout llTwoBtn1Count = findLinearLayoutById(convertView,R.id.ll_TwoBtn1Count);
			TextView tvTwoBtn1Count = findTextViewById(convertView,R.id.tv_TwoBtn1Count);
			LinearLayout llTwoBtn2 = findLinearLayoutById(convertView,R.id.ll_TwoBtn2);
			TextView tvTwoBtn2 = findTextViewById(convertView,R.id.tv_TwoBtn2);
			// The center area is made clickable for every status and always reports
			// onOrderInfoClick.
			RelativeLayout rlOrderInfo =  (RelativeLayout) convertView.findViewById(R.id.rl_center);
			rlOrderInfo.setOnClickListener(clickListener);
			rlOrderInfo.setTag(data);
			
			
			//头像
			ImageView icon = this.findImageViewById(convertView, R.id.iv_avatar);
			// The avatar loads only when both URL and key are present; missing either shows the
			// default image.
			if (StringUtils.isEmpty(data.getIconURL()) || StringUtils.isEmpty(data.getIconKey())) {
				icon.setImageResource(R.drawable.avatar_default);
			} else {
				UILController.displayImage(data.getIconURL(), icon, data.getIconKey(), UILController.getAvatarUILOptions3());  
			}
			//货主姓名
			if ( !StringUtils.isEmpty(data.getOwnerName())) {
				this.setTextViewText(convertView, R.id.tv_name, data.getOwnerName());
			} else {
				// Writing an empty string here, and in the similar else branches below, clears
				// text that a reused row view could still hold from an earlier item.
				this.setTextViewText(convertView, R.id.tv_name, "");
			}
			// 评价星级
			if (!StringUtils.isEmpty(data.getOwnerCommentLevel())) {
				// The level must parse as a float. Zero and an empty level both show one star. A
				// value outside 0 to 5 leaves the bar untouched: "4.5" shows 4.5, while "7" keeps
				// whatever the bar showed before.
				float rating = Float.parseFloat(data.getOwnerCommentLevel());
				if (rating >= 0f && rating <= 5f) {
					if (rating == 0f) {
						this.setRatingBar(convertView, R.id.rb_comment, 1);
					}else {
						this.setRatingBar(convertView, R.id.rb_comment, rating);
					}
				}
			} else {
				this.setRatingBar(convertView, R.id.rb_comment, 1);
			}
			
			if (!StringUtils.isEmpty(data.getDepart())) {
				this.setTextViewText(convertView, R.id.tv_startadd, data.getDepart());
			}else {
				this.setTextViewText(convertView, R.id.tv_startadd, "");
			}

			if (!StringUtils.isEmpty(data.getDestination())) {
				this.setTextViewText(convertView, R.id.tv_endadd, data.getDestination());
			}else {
				this.setTextViewText(convertView, R.id.tv_endadd, "");
			}
			
			//提货时间
			if(!StringUtils.isEmpty(data.getLoadDate())){
				// The value counts as a timestamp only when the whole string is digits, so the
				// digits must also fit in a long. It is then formatted with the hour pattern,
				// followed by a tab and the pickup label; any other text, such as an already
				// formatted date, is shown as it is.
				Pattern p = Pattern.compile("[0-9]*");
	    		Matcher m = p.matcher(data.getLoadDate());
	    		if(m.matches()){
	    			this.setTextViewText(convertView, R.id.tv_pack_time, TimeUtils.getFormatDate(Long.parseLong(data.getLoadDate()), "yyyy-MM-dd HH点")+ "\t提货");
				}else{
					this.setTextViewText(convertView, R.id.tv_pack_time, data.getLoadDate());
				}
			}else{
				this.setTextViewText(convertView, R.id.tv_pack_time,"");
			}
			
			//发货时间
			if(!StringUtils.isEmpty(data.getCreatTime())){
				this.setTextViewText(convertView, R.id.deliver_goods_time, TimeUtils.showTime(data.getCreatTime()));
			}else{
				this.setTextViewText(convertView, R.id.deliver_goods_time, "");
			}

			//货物类型
			if (!StringUtils.isEmpty(data.getGoodsName())) {
				this.setTextViewText(convertView, R.id.tv_goods_type, data.getGoodsName());
			} else {
				// An empty goods name falls back to a fixed default label.
				this.setTextViewText(convertView, R.id.tv_goods_type, "普货");
			}
			
			//重量或体积 eg: 20T 60方   
			if (!StringUtils.isEmpty(data.getWeight())) {
				// Weight takes priority over volume, and volume is looked at only when a weight
				// string is present; both must parse as doubles. For example, weight "0" with
				// volume "60" shows the volume display of "60.0", since a double joined with ""
				// takes that form, while weight "20" shows the weight display of "20.0".
				double weigth = Double.parseDouble(data.getWeight());
				double volume = StringUtils.isEmpty(data.getVolume()) ? 0 : Double.parseDouble(data.getVolume());
				if (weigth != 0) {
					String strWeigth = DisplayUtils.getWeightDisplay(weigth + "");
					this.setTextViewText(convertView, R.id.tv_weigth, strWeigth);
				} else if(volume != 0) {
					String strVolume = DisplayUtils.getVolumeDisplay(volume + "");
					this.setTextViewText(convertView, R.id.tv_weigth, strVolume);
				} else {
					this.setTextViewText(convertView, R.id.tv_weigth, "");
				}
			} else {
				this.setTextViewText(convertView, R.id.tv_weigth, "");
			}
			
			//车型车长
			TextView tv_truck_type = findTextViewById(convertView, R.id.tv_truck_type);
			tv_truck_type.setText(data.getTruckTypeName()+" "+data.getTruckLengthName());
			//是否拼车 
			if(!StringUtils.isEmpty(data.getIsCarpool())){
				// Only the exact value "1" shows the carpool label; any other value, and an empty
				// one, shows the whole-truck label.
				if (data.getIsCarpool().equals("1")) {
					this.setTextViewText(convertView, R.id.tv_is_carpool, "可拼车");
				}else{
					this.setTextViewText(convertView, R.id.tv_is_carpool, "整车");
				}
			}else{
				this.setTextViewText(convertView, R.id.tv_is_carpool, "整车");
			}
			
			//信息费
			LinearLayout llInfoFees = findLinearLayoutById(convertView, R.id.ll_info_fees);
			ImageView ivInfoFeesState = findImageViewById(convertView, R.id.iv_infofeesState);
			TextView tvInfoMoney = findTextViewById(convertView, R.id.tv_info_fees);
			// The fee status is read with 1 as its fallback argument. Values 1 to 5 each pick an
			// icon; any other value keeps the icon from an earlier bind.
			int agencyFeeStatus = FormatUtils.strToInt(data.getAgencyFeeStatus(), 1);
			// The raw fee string is shown as it is, while the whole fee row is hidden when its
			// parsed value is zero or less, e.g. "0".
			tvInfoMoney.setText(data.getAgencyFee());
			if (infoMoney <= 0f) {
				llInfoFees.setVisibility(View.GONE);
			} else {
				llInfoFees.setVisibility(View.VISIBLE);
			}
			if (agencyFeeStatus == 1) {
				ivInfoFeesState.setImageResource(R.drawable.order_icon_paylist_def);
			} else if (agencyFeeStatus == 2) {
				ivInfoFeesState.setImageResource(R.drawable.order_icon_paylist_sel);
			} else if (agencyFeeStatus == 3) {
				ivInfoFeesState.setImageResource(R.drawable.pop_icon_paylist);
			} else if (agencyFeeStatus == 4) {
				ivInfoFeesState.setImageResource(R.drawable.pop_icon_refundlist_def);
			} else if (agencyFeeStatus == 5) {
				ivInfoFeesState.setImageResource(R.drawable.pop_icon_refundlist_sel);
			}
			
			
			//运费
			TextView tvYunMoney = findTextViewById(convertView, R.id.tv_freight);
			tvYunMoney.setText(data.getFreightFee());
			
			//运费托管
			ImageView ivTrusteeship = findImageViewById(convertView, R.id.iv_is_trusteeship);
			// The managed-freight icon is visible only for value 1. Its image comes from
			// feeManagedStatus, read at the top, using the same 1 to 5 icon set as the fee status.
			int IsFreightFeeManaged = FormatUtils.strToInt(data.getIsFreightFeeManaged(), 0);
			if (IsFreightFeeManaged == 0) {
				ivTrusteeship.setVisibility(View.GONE);
			} else if(IsFreightFeeManaged == 1){
				ivTrusteeship.setVisibility(View.VISIBLE);
			} else {
				ivTrusteeship.setVisibility(View.GONE);
			}
			if (feeManagedStatus == 1) {
				ivTrusteeship.setImageResource(R.drawable.order_icon_paylist_def);
			} else if (feeManagedStatus == 2) {
				ivTrusteeship.setImageResource(R.drawable.order_icon_paylist_sel);
			} else if (feeManagedStatus == 3) {
				ivTrusteeship.setImageResource(R.drawable.pop_icon_paylist);
			} else if (feeManagedStatus == 4) {
				ivTrusteeship.setImageResource(R.drawable.pop_icon_refundlist_def);
			} else if (feeManagedStatus == 5) {
				ivTrusteeship.setImageResource(R.drawable.pop_icon_refundlist_sel);
			}
			
			//订单状态标记及按钮
			TextView tvOrderState = findTextViewById(convertView, R.id.tv_orderstate);
			String strOrderState = "";
			// Each known status shows exactly one of the two button rows, attaches clickListener
			// and the item tag to that row's buttons, and sets their labels. Statuses 1 to 4 use
			// the red mark, 5 to 7 green and 8 to 11 gray.
			switch(orderState) {
				case 1: case 2: case 3:
					strOrderState = "待承接";
					tvOrderState.setBackgroundResource(R.drawable.icon_mark_red);
					
					llTwoBtns.setVisibility(View.GONE);
					llThreeBtns.setVisibility(View.VISIBLE);
					// The first three-row button gets a listener and tag, but its text is not set
					// here, so it keeps the layout's text.
					llThreeBtn1.setOnClickListener(clickListener);
					llThreeBtn1.setTag(data);
					llThreeBtn2.setOnClickListener(clickListener);
					llThreeBtn2.setTag(data);
					llThreeBtn3.setOnClickListener(clickListener);
					llThreeBtn3.setTag(data);
					
					tvThreeBtn2.setText("放弃订单");
					tvThreeBtn3.setText("我要承接");
					break;
				case 4:
					tvOrderState.setBackgroundResource(R.drawable.icon_mark_red);
					strOrderState = "待支付";
					llTwoBtns.setVisibility(View.GONE);
					llThreeBtns.setVisibility(View.VISIBLE);
					llThreeBtn1.setOnClickListener(clickListener);
					llThreeBtn1.setTag(data);
					llThreeBtn2.setOnClickListener(clickListener);
					llThreeBtn2.setTag(data);
					llThreeBtn3.setOnClickListener(clickListener);
					llThreeBtn3.setTag(data);
					
					tvThreeBtn2.setText("放弃订单");
					tvThreeBtn3.setText("支付信息费");
					break;
				case 5: case 6:
					strOrderState = "提货中";
					tvOrderState.setBackgroundResource(R.drawable.icon_mark_green);
					llTwoBtns.setVisibility(View.GONE);
					llThreeBtns.setVisibility(View.VISIBLE);
					llThreeBtn1.setOnClickListener(clickListener);
					llThreeBtn1.setTag(data);
					llThreeBtn2.setOnClickListener(clickListener);
					llThreeBtn2.setTag(data);
					llThreeBtn3.setOnClickListener(clickListener);
					llThreeBtn3.setTag(data);
					tvThreeBtn2.setText("线路导航");
					tvThreeBtn3.setText("确认提货");
					break;
				case 7:
					strOrderState = "配送中";
					tvOrderState.setBackgroundResource(R.drawable.icon_mark_green);
					llTwoBtns.setVisibility(View.GONE);
					llThreeBtns.setVisibility(View.VISIBLE);
					llThreeBtn1.setOnClickListener(clickListener);
					llThreeBtn1.setTag(data);
					llThreeBtn2.setOnClickListener(clickListener);
					llThreeBtn2.setTag(data);
					llThreeBtn3.setOnClickListener(clickListener);
					llThreeBtn3.setTag(data);
					
					tvThreeBtn2.setText("线路导航");
					tvThreeBtn3.setText("确认签收");
					break;
				case 8: case 9:
					strOrderState = "待评价";
					tvOrderState.setBackgroundResource(R.drawable.icon_mark_gray);
					llThreeBtns.setVisibility(View.GONE);
					llTwoBtns.setVisibility(View.VISIBLE);
					llTwoBtn1.setOnClickListener(clickListener);
					llTwoBtn1.setTag(data);
					llTwoBtn2.setOnClickListener(clickListener);
					llTwoBtn2.setTag(data);
					tvTwoBtn2.setText("评价赚积分");
					tvTwoBtn1.setText("呼叫货主");
					break;
				case 10: case 11:
					strOrderState = "已评价";
					tvOrderState.setBackgroundResource(R.drawable.icon_mark_gray);
					
					llThreeBtns.setVisibility(View.GONE);
					llTwoBtns.setVisibility(View.VISIBLE);
					tvTwoBtn1.setText("查看回评");
					llTwoBtn1.setOnClickListener(clickListener);
					llTwoBtn1.setTag(data);
					llTwoBtn2.setOnClickListener(clickListener);
					llTwoBtn2.setTag(data);
					tvTwoBtn2.setText("好友分享");
					break;
				default:
					llThreeBtns.setVisibility(View.GONE);
					llTwoBtns.setVisibility(View.GONE);
					break;
			}
	        // The label is set after the switch so that every branch, including default, writes
	        // it.
	        tvOrderState.setText(strOrderState);
		}
	}

	/**
	 * Each callback receives the item bound to the clicked row. The meaning of a TwoBtn or
	 * ThreeBtn callback depends on that item's status, since designView relabels the buttons by
	 * status.
	 */
	public interface OnMyOrderListItemBtnClickListener{
		void onOrderInfoClick(MyOrderListItem data);
		
		//通用item按钮
		void onTwoBtn1Click(MyOrderListItem data);
		void onTwoBtn2Click(MyOrderListItem data);
		void onThreeBtn1Click(MyOrderListItem data);
		void onThreeBtn2Click(MyOrderListItem data);
		void onThreeBtn3Click(MyOrderListItem data);
	}
}
