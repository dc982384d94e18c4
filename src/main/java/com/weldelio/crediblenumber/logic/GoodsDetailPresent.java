/*
 * Fills the views of a goods detail screen. It appends bidding-driver rows to a shared container
 * and builds a one-paragraph goods summary; a tap on the summary opens a popup with the remark,
 * the full addresses and the receiver contact. It also shows the shipper's name, avatar and
 * rating, and formats reputation, publish time, browse count and route. The constructor builds the
 * popup once, so displaySearchGoodsDetail can attach its dismiss listener later, and the popup's
 * call button reads whatever goods info the latest displaySearchGoodsDetail call stored.
 * Withdrawing a bid goes through a lazily built confirm dialog that passes the remembered order id
 * and version to the goods logic.
 */
package com.weldelio.crediblenumber.logic;

import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.MasterGoodsLogic;
import com.weldelio.common.model.BiddenInfo;
import com.weldelio.common.model.BiddenInfoListMode;
import com.weldelio.common.model.GoodsDetailInfo;
import com.weldelio.common.model.ShipperInfo;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.DisplayUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.LayoutUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.common.utils.ScreenUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;

import java.util.ArrayList;

public class GoodsDetailPresent {

	private BaseActivity mActivity;
	private MasterGoodsLogic mLogic;

	/**
	 * Receives every inflated bidder row; rows are only appended here, never removed.
	 */
	private LinearLayout llContainer;
	private String mGoodsId;
	/**
	 * Set by displaySearchGoodsDetail and read later, at click time, by the popup's call button.
	 */
	private GoodsDetailInfo goodsDetailInfo;

	public GoodsDetailPresent(BaseActivity activity, MasterGoodsLogic logic, String goodsId,
			LinearLayout llContainer) {
		mActivity = activity;
		mLogic = logic;
		this.llContainer = llContainer;
		mGoodsId = goodsId;
            // Built here so ppwAllContent exists before displaySearchGoodsDetail registers its
            // dismiss listener on it.
            initAllContentPopup();
	}

//	-------------------------------------弹框------------------------------------------------------

	private void addSequenceViews(String myPreOrderId, int showCount, ArrayList<BiddenInfo> biddenInfos) {
		// One row per bid, for indexes 0 to showCount-1, so showCount must not exceed
		// biddenInfos.size() or get(i) throws IndexOutOfBoundsException.
		for (int i = 0; i < showCount; i++) {
			View view = View.inflate(mActivity, R.layout.listitem_bidden_drivers, null);
			TextView tvSequence = (TextView) view.findViewById(R.id.tv_sequence);
			TextView tvDriverName = (TextView) view.findViewById(R.id.tv_driver_name);
			TextView tvBiddenPrice = (TextView) view.findViewById(R.id.tv_bidden_price);
			TextView tvTime = (TextView) view.findViewById(R.id.tv_time);

			BiddenInfo biddenInfo = biddenInfos.get(i);
			// Only the first row's sequence view is disabled, which sets rank one apart from the
			// rest.
			if (i == 0) {
				tvSequence.setEnabled(false);
			}
			// The int is turned into text first, because setText(int) would be read as a string
			// resource id; i = 0 shows "1".
			tvSequence.setText((i + 1) + "");

			LayoutUtils.restrictOneLineText(tvDriverName, biddenInfo.getDriverName());

			// How the price is formatted depends on whether this bid is the current driver's own.
			processBiddenPrice(tvBiddenPrice, myPreOrderId, biddenInfo);

			tvTime.setText(biddenInfo.getQuotesTime());

			llContainer.addView(view);
		}
	}
	

	// 当前司机第一次报价时，添加我的抢单信息
	public void addLastMeView(BiddenInfoListMode biddenInfoListMode) {

		View view = View.inflate(mActivity, R.layout.listitem_bidden_drivers, null);
		TextView tvSequence = (TextView) view.findViewById(R.id.tv_sequence);
		TextView tvDriverName = (TextView) view.findViewById(R.id.tv_driver_name);
		TextView tvBiddenPrice = (TextView) view.findViewById(R.id.tv_bidden_price);
		TextView tvTime = (TextView) view.findViewById(R.id.tv_time);

		// Rank comes from the list model, converted by getIntAmount and made into text so setText
		// does not treat it as a resource id.
		tvSequence.setText("" + DisplayUtils.getIntAmount(biddenInfoListMode.getPreOrderRank()));

		// Shows the logged-in user's name, with a null name mapped to an empty string.
		LayoutUtils.restrictOneLineText(tvDriverName, StringUtils.nullToEmpty(CMemoryData.getLoginResult().getName()));

		// Unlike processBiddenPrice, this own amount goes through getIntAmount and is shown as a
		// whole number.
		tvBiddenPrice.setText(StringUtils.format(R.string.search_goods_detail_bidden_driver_item_bidden_price,
				DisplayUtils.getIntAmount(biddenInfoListMode.getPreAmount()) + ""));
		tvTime.setText(biddenInfoListMode.getQuotesTime());

		llContainer.addView(view);
	}

	/**
	 * Both branches feed the same price template, so only the number's formatting differs between
	 * own and other bids.
	 */
	private void processBiddenPrice(TextView tvBiddenPrice, String myPreOrderId, BiddenInfo data) {
		String biddenPrice;
		// getPreOrderId() must be non-null because equals is called on it; a null myPreOrderId
		// makes every bid count as someone else's.
		if (data.getPreOrderId().equals(myPreOrderId)) { // 自己的报价保留小数位数
			biddenPrice = FormatUtils.strToDoubleStr(data.getTransportFee());

		} else {
			biddenPrice = DisplayUtils.getBiddenPriceDisplay(data.getTransportFee());
		}

		String result = ResourceUtils.getString(R.string.search_goods_detail_bidden_driver_item_bidden_price);
		result = String.format(result, biddenPrice);
		tvBiddenPrice.setText(result);
	}

	/**
	 * Created on first use and then reused; the id and version fields are overwritten on each
	 * call, so the shared confirm listener withdraws the most recently requested order.
	 */
	private AutoDialog mWithdrawConfirmDialog;
	private String mWithdrawPreOrderId;
	private String mWithdrawPreOrderVersion;
	public void showWithdrawConfirmDialog(String preOrderId, String preOrderVersion) {
		mWithdrawPreOrderId = preOrderId;
		mWithdrawPreOrderVersion = preOrderVersion;
		if (mWithdrawConfirmDialog == null) {
			mWithdrawConfirmDialog = new AutoDialog(mActivity);
			mWithdrawConfirmDialog.setTitle("撤销当前报价");
			mWithdrawConfirmDialog.setContent(R.string.dialog_withdraw_bidden_price);
			mWithdrawConfirmDialog.setLeftText(R.string.cancel);
			mWithdrawConfirmDialog.setRightText(R.string.search_goods_detail_confirm_withdraw_bidden_price);
			mWithdrawConfirmDialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {

				@Override
				public void onLeftClick() {
					mWithdrawConfirmDialog.toggleShow();
				}

				@Override
				public void onRightClick() {
					// The request reads the fields, not captured arguments, so it uses whatever
					// the last showWithdrawConfirmDialog call stored.
					mWithdrawConfirmDialog.toggleShow();
					mLogic.withdrawBiddenPrice(mWithdrawPreOrderId, mWithdrawPreOrderVersion);
				}
			});
		}
		mWithdrawConfirmDialog.toggleShow();
	}

//	-------------------------------------搜索页货物item------------------------------------------------------
	private TextView tvAllContent;// 全部内容tv

	/**
	 * Builds the summary text for a goods item and wires the popup that shows the remark, full
	 * addresses and receiver.
	 */
	public void displaySearchGoodsDetail(TextView tvGoodsDetail, GoodsDetailInfo goodsDetailInfo,
                                         final ImageView ivGoodsShowAll) {
		this.goodsDetailInfo=goodsDetailInfo;
		
		String weight = DisplayUtils.getWeightDisplay(goodsDetailInfo.getWeight());
		// Any weight display beginning with "0", such as a zero weight, becomes empty so no weight
		// is shown.
		if (weight.startsWith("0")) {
			weight = "";
		}

		String volume = DisplayUtils.getVolumeDisplay(goodsDetailInfo.getVolume());
		// The same rule applies to volume; a kept volume gets the 体积 prefix.
		if (volume.startsWith("0")) {
			volume = "";
		} else {
			volume = "体积" + volume;
		}

		String category = DisplayUtils.getCategoryDisplay(goodsDetailInfo.getCategory());

		String truckLen = DisplayUtils.getTruckLengthDisplay(goodsDetailInfo.getTruckLength());

		String truckType = DisplayUtils.getTruckTypeDisplay(goodsDetailInfo.getTruckType());

		String loadType = DisplayUtils.getLoadWayDisplay(goodsDetailInfo.getLoadType());

		String loadDate = DisplayUtils.getYearMonthDateDisplay2(goodsDetailInfo.getLoadDate());

		String payType = DisplayUtils.getPayWayDisplay(goodsDetailInfo.getPayStyle());

		String pakingStyle = DisplayUtils.getPakingStyleDisplay(goodsDetailInfo.getPackingStyle());

		// The packing label and comma are added only when the style is non-blank and not the
		// literal text "null"; otherwise the value is passed to the template unchanged.
		if (!StringUtils.isBlank(pakingStyle) && !pakingStyle.equals("null")) {
			pakingStyle = pakingStyle + "包装，";
		}

		// The fee as a whole number; a positive value is shown in color, anything else shows the
		// pending text.
		int informationFee = DisplayUtils.getIntAmount(goodsDetailInfo.getAgencyFee());

		String str;
		String strContentWithoutRemark;
		String strFullContent;

		// An unrestricted truck type selects the template without a truck-type slot; the other
		// template takes truck type just before truck length.
		if ("车型不限".equals(truckType)) {
			str = ResourceUtils.getString(R.string.serach_goods_detail_content2);
			strContentWithoutRemark = String
					.format(str, weight, category, volume, pakingStyle, truckLen, loadType, loadDate, payType);
		} else {
			str = ResourceUtils.getString(R.string.serach_goods_detail_content1);
			strContentWithoutRemark = String.format(str, weight, category, volume, pakingStyle, truckType, truckLen,
					loadType, loadDate, payType);
		}

		final String remark = goodsDetailInfo.getRemark();
		final String departure = DisplayUtils.getThreeLevelPlaceDisplay(goodsDetailInfo.getDepart1(),
                goodsDetailInfo.getDepart2(), goodsDetailInfo.getDepart3());
		final String destination = DisplayUtils.getThreeLevelPlaceDisplay(goodsDetailInfo.getDestination1(),
                goodsDetailInfo.getDestination2(), goodsDetailInfo.getDestination3());
		final String name =  goodsDetailInfo.getReceiver();

		final String rceiverMoble = goodsDetailInfo.getReceiverMobile();
		// Null details become empty so that the joined full addresses never contain the text
		// "null".
		final String departDetail = goodsDetailInfo.getDepartDetail() ==null?"":goodsDetailInfo.getDepartDetail();
		final String destDetail = goodsDetailInfo.getDestinationDetail() ==null?"":goodsDetailInfo.getDestinationDetail();
		
		final String fullDeparture = departure + departDetail;//出发地全地址
		final String fullDestination = destination + destDetail;//目的地全地址
		final SpannableString spannable;
		if (informationFee > 0) {
			str = ResourceUtils.getString(R.string.search_goods_detail_goods_information_fees);
			String strInformationFee = String.format(str, informationFee);
			// remark must be non-null here; the full text ends in 。, which is appended only when
			// the remark lacks one.
			if (remark.endsWith("。")) {
				strFullContent = strContentWithoutRemark + strInformationFee + remark;
			} else {
				strFullContent = strContentWithoutRemark + strInformationFee + remark + "。";
			}

			// The visible text stops after the fee plus a space; the remark is shown only in the
			// popup.
			spannable = new SpannableString(strContentWithoutRemark + strInformationFee + " ");
			int color = ResourceUtils.getColor(R.color.v2_bg_goods_detail_transport_fee_blue);
			// When the remark has no final 。, a 10-char summary, a 6-char fee and a 4-char remark
			// give a 21-char full text, so the span runs from 21-4-6-1 = 10 to 21-4-1 = 16,
			// exactly the fee.
			int posStart = strFullContent.length() - remark.length() - strInformationFee.length() - 1;
			int posEnd = strFullContent.length() - remark.length() - 1;

			// 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
			spannable.setSpan(new ForegroundColorSpan(color), posStart, posEnd, 33);
		} else {
			String strInformationFee = ResourceUtils
					.getString(R.string.search_goods_detail_goods_information_fees_pending);
			strFullContent = strContentWithoutRemark + strInformationFee + remark;
			spannable = new SpannableString(strContentWithoutRemark + strInformationFee + " ");
		}

		// isCollapsed is false while the popup is closed: a tap then swaps the arrow icon, opens
		// the popup and sets the flag, and the dismiss listener flips it back.
		tvGoodsDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isCollapsed == false) {
					ivGoodsShowAll.setBackgroundResource(R.drawable.hide_show_all);
					showAllContentPopup(ivGoodsShowAll, remark, fullDeparture, fullDestination,name,rceiverMoble);
				}
				isCollapsed = !isCollapsed;

			}

		});
		// The arrow icon behaves exactly like a tap on the text.
		ivGoodsShowAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isCollapsed == false) {
					ivGoodsShowAll.setBackgroundResource(R.drawable.hide_show_all);
					showAllContentPopup(ivGoodsShowAll, remark, fullDeparture, fullDestination,name,rceiverMoble);
				}
				isCollapsed = !isCollapsed;
			}

		});
		// setOnDismissListener replaces the previous listener, so dismissal restores the arrow of
		// the item bound most recently.
		ppwAllContent.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				ivGoodsShowAll.setBackgroundResource(R.drawable.show_all);
				isCollapsed = !isCollapsed;

			}
		});

		tvGoodsDetail.setText(spannable);

	}

	/** 是否折叠 */
	private boolean isCollapsed;

	/**
	 * One popup is shared by all items; showAllContentPopup refills its views before each showing.
	 */
	private PopupWindow ppwAllContent;
	private TextView tvDispatcher; // 调度员
	private TextView tvReceipter;// 收货人
	private TextView tvConsigneeName;
	private TextView tvConsigneeNumber;
	private View ivCall;
	private TextView tvClose;// 关闭

	private void initAllContentPopup() {
		View parent = View.inflate(mActivity, R.layout.ppw_order_detail_all_content, null);
		tvAllContent = (TextView) parent.findViewById(R.id.tv_all_content);
		tvDispatcher = (TextView) parent.findViewById(R.id.tv_dispatcher);
		tvReceipter = (TextView) parent.findViewById(R.id.tv_receipter);
		
		tvConsigneeName=(TextView) parent.findViewById(R.id.tv_consigneeName);
		tvConsigneeNumber=(TextView) parent.findViewById(R.id.tv_consigneeNumber);
		
		ivCall=parent.findViewById(R.id.iv_call);
		
		ivCall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With no receiver mobile, this only shows a toast; with a mobile but no receiver
				// name, the call dialog uses the generic 收货人 label instead of a name.
				if(StringUtils.isBlank(goodsDetailInfo.getReceiverMobile())){
					Toaster.showLongToast("未填写收货人手机号，无法拨打!", true);
				}else if(StringUtils.isBlank(goodsDetailInfo.getReceiver())){
					CommonUtils.showCallPhoneConfirmDialog222(mActivity, "收货人", goodsDetailInfo.getReceiverMobile(), "", mActivity.getClass().getName(), "1");
				}else {
					CommonUtils.showCallPhoneConfirmDialog222(mActivity, goodsDetailInfo.getReceiver(), goodsDetailInfo.getReceiverMobile(), "", mActivity.getClass().getName(), "1");
				}
			}
		});
		
		ppwAllContent = new PopupWindow(parent, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A non-null background lets the popup dismiss on outside touches and the back key on
		// older Android versions.
		ppwAllContent.setBackgroundDrawable(new BitmapDrawable());
		ppwAllContent.setFocusable(true);
		ppwAllContent.setTouchable(true);
		ppwAllContent.setOutsideTouchable(true);
		ppwAllContent.setContentView(parent);

	}

	/**
	 * Fills the shared popup with one item's values and anchors it just below the arrow icon.
	 */
	private void showAllContentPopup(ImageView v, String remark, String departure, String destination,String name,String rceiverMoble) {
		if (ppwAllContent != null) {
			tvAllContent.setText("备注信息："+remark);
			tvDispatcher.setText( departure);
			tvReceipter.setText( destination);
			
			tvConsigneeName.setText( name);
			tvConsigneeNumber.setText( rceiverMoble);
			
			// The call icon is hidden when there is no receiver mobile.
			if(StringUtils.isBlank(rceiverMoble)) ivCall.setVisibility(View.GONE);
			
			// 向下偏移1dp显示
			ppwAllContent.showAsDropDown(v, 0, ScreenUtils.dpToPx(mActivity, 1));
			
		}
			ppwAllContent.showAsDropDown(v, 0, ScreenUtils.dpToPx(mActivity, 1));
	}

	public void displayShipperInfo(final ShipperInfo shipperInfo, final TextView tvShipperName,
                                   final ImageView ivShipperAvatar, final RatingBar tvShipperReputation) {
		// The avatar is loaded by URL with the photo key passed alongside it.
		UILController.displayImage(shipperInfo.getHeadPhotoUrl(), ivShipperAvatar, shipperInfo.getHeadPhotoKey());
		Logger.i("oye", "start ==== " +FormatUtils.strToFloat(shipperInfo.getAppraiseDegree(), 0f));
		// An appraise degree that can't be parsed falls back to a rating of 0.
		tvShipperReputation.setRating(FormatUtils.strToFloat(shipperInfo.getAppraiseDegree(), 0f));
		

		// A null shipper name is shown as empty text.
		DisplayUtils.fakeUserNameEllipsizeEnd(tvShipperName, StringUtils.nullToEmpty(shipperInfo.getName()));
	}

	/**
	 * The span starts at flag.length(), so the formatted text must begin with the flag string;
	 * everything after it, meaning the number, is colored red.
	 */
	public void displayShipperReputation(final TextView tv, final String reputation) {
		String showReputation = StringUtils.format(R.string.driver_online_goods_listitem_integrity_degree,
				DisplayUtils.getIntAmount(reputation));
		String flag = ResourceUtils.getString(R.string.driver_online_goods_listitem_integrity_degree_flag);
		SpannableString spannable = new SpannableString(showReputation);
		int color = ResourceUtils.getColor(R.color.search_goods_red);
		// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
		spannable.setSpan(new ForegroundColorSpan(color), flag.length(), showReputation.length(), 33);
		tv.setText(spannable);
	}

	public void displayPublishTime(final TextView tv, final String millisTime) {
		// The millisecond string is converted to a common date display before it is inserted into
		// the template.
		String showTime = StringUtils.format(R.string.search_goods_detail_publish_time2,
				DisplayUtils.getCommonDateDisplay(millisTime));
		tv.setText(showTime);
	}

	public void displayBrowseNumber(final TextView tv, final String browseNumber) {
		// The count is shown as a whole number through getIntAmount.
		String showBrowseNumber = StringUtils.format(R.string.search_goods_detail_browse_number2,
				DisplayUtils.getIntAmount(browseNumber));
		tv.setText(showBrowseNumber);
	}

	/**
	 * The route uses two-level city names, unlike the three-level place names in the summary
	 * popup.
	 */
	public void displayDepartureToDestination(final TextView tv, GoodsDetailInfo goodsDetailInfo) {
		String departure = DisplayUtils.getTwoLevelCityNameDisplay(goodsDetailInfo.getDepart1(),
                goodsDetailInfo.getDepart2(), goodsDetailInfo.getDepart3());
		String destination = DisplayUtils.getTwoLevelCityNameDisplay(goodsDetailInfo.getDestination1(),
                goodsDetailInfo.getDestination2(), goodsDetailInfo.getDestination3());
		String str = StringUtils.format(R.string.v2_departure_to_destination, departure, destination);
		tv.setText(str);
	}

}
