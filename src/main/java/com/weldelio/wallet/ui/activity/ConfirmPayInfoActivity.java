/*
 * Shows a pending payment order and starts paying it. The order comes from WalletCMemoryData and
 * is drawn into views whose ids are looked up by resource name. When Next is tapped, the screen
 * either reuses a known orderId or asks OrderInfoLogic to create a payment order. That creation
 * result supplies a paymentorderid, which opens SubPwdPayActivity. Later, when the static isfinish
 * flag is set, onResume queries that order's status. The status handler polls again while the
 * order is still pending and opens the success screen once it is not. ShowPaymentOrderInfo redraws
 * the views from a fetched order JSON and decides which side of the transfer to show.
 */
package com.weldelio.wallet.ui.activity;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.controller.UILController;
import com.weldelio.wallet.logic.OrderInfoLogic;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetPaymentOrderEvent;
import com.weldelio.wallet.model.event.GetPostDoPaymentOrderEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.RoundImageView;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.DialogManager;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.SPUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

public class ConfirmPayInfoActivity extends CommonTitleBarActivity implements
		View.OnClickListener {
	private RoundImageView iv_headimg; // 用户头像

	private TextView tv_username, tv_mobile, tv_order_no, tv_order_money,
			tv_desc, tv_remark, tv_createtime, tv_payorderid, tv_paytype,
			tv_succ;

	private LinearLayout ll_HeadImgInfo, ll_ExpressOrderId, ll_paytype,
			ll_payyun, ll_remark, ll_payorderid, ll_succ, ll_call;

	private RelativeLayout ll_body;
	private Button btn_next;
	private OrderInfoLogic orderLogic;
	private ImageView iv_select;
	/**
	 * True only after ShowPaymentOrderInfo has drawn an order whose status is not 0, and false
	 * after it draws a pending one. onClick checks it so the express-order row navigates only for
	 * finished orders.
	 */
	private boolean isExpressOrderClick = false;
	private String businessOrderId, type, transactionType, outUserId, inUserId,
			ExpireTime;
	private String ordMoney, notifyUrl, transportOrderId, reMark, splitinfo;

	private String desc;

	/**
	 * PaymentOrderId is set from the creation result and is what onResume queries. WalletID is
	 * compared with the in and out wallet ids to decide which party to display.
	 */
	private String StrToken, WalletID, ExpressOrderId, PaymentOrderId;
	/**
	 * Filled from a status query or a fetched order. Once it is non-empty, the Next button reuses
	 * it instead of creating another payment order.
	 */
	private String orderId;
	/**
	 * Poll counter for status answers of "0". It goes 0 to 3 and is reset to 0 after the failure
	 * toast.
	 */
	private int num = 0;

	/**
	 * Static, so it is shared by every instance of this screen. onResume clears it when it acts on
	 * it.
	 */
	public static boolean isfinish = false;// 标记是否要刷新

	@Override
	protected void initTitleBar() {
		getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("账单详情");
	}

	@Override
	public int getLayoutResId() {
		// The layout and every view id below are found by name strings at runtime, so the names
		// must match those in the layout resource.
		return ResourceUtils.getIdByName(getApplication(), "layout",
				"activity_order_detail");
	}

	@Override
	protected void initData() {
		super.initData();
		orderLogic = new OrderInfoLogic(this);
		iv_headimg = (RoundImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_orderdetail_headimg"));
		iv_select = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_orderdetail_select"));
		tv_order_money = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_money"));
		tv_username = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_username"));
		tv_mobile = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_mobile"));
		tv_order_no = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_no"));
		tv_payorderid = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_payorderid"));
		tv_desc = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_desc"));
		tv_createtime = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_createtime"));
		tv_remark = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_remark"));
		tv_paytype = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_paytype"));

		ll_HeadImgInfo = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplication(), "id",
						"ll_orderdetail_HeadImgInfo"));
		ll_ExpressOrderId = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplication(), "id",
						"ll_orderdetail_ExpressOrderId"));
		// Only this row, ll_call and btn_next get this activity as click listener. onClick tells
		// them apart by re-resolving each id by name.
		ll_ExpressOrderId.setOnClickListener(this);
		ll_paytype = (LinearLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "ll_orderdetail_paytype"));
		ll_payorderid = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplication(), "id",
						"ll_orderdetail_payorderid"));
		ll_succ = (LinearLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "ll_orderdetail_succ"));
		tv_succ = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_orderdetail_succ"));
		ll_call = (LinearLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "ll_orderdetail_call"));
		ll_call.setOnClickListener(this);
		ll_payyun = (LinearLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "ll_orderdetail_payyun"));
		ll_body = (RelativeLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "ll_orderdetail_body"));
		ll_remark = (LinearLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "ll_orderdetail_remark"));
		btn_next = (Button) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "btn_orderdetail_next"));
		btn_next.setOnClickListener(this);

		// The Next button is tinted blue for the driver role and green otherwise.
		if (WalletCMemoryData.isDriver()) {
			btn_next.setBackgroundResource(ResourceUtils.getIdByName(
					getApplication(), "color", "color_blue"));
		} else {
			btn_next.setBackgroundResource(ResourceUtils.getIdByName(
					getApplication(), "color", "color_green"));
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		try {
			// If no order is held in memory, nothing is filled and every view keeps its visibility
			// from the layout.
			OrderInfo orderinfo = WalletCMemoryData.getOrderInfo();
			if (orderinfo != null) {
				Logger.i("MyLog", "orderinfo==" + orderinfo);
				// Null strings become "" so later calls such as type.equals("2") cannot throw.
				// outUserId, inUserId, notifyUrl, transportOrderId and reMark are kept as they
				// are, possibly null, and passed on unchanged.
				businessOrderId = orderinfo.getBusinessOrderId() == null ? ""
						: orderinfo.getBusinessOrderId();
				type = orderinfo.getType() == null ? "" : orderinfo.getType();
				transactionType = orderinfo.getTransactionType() == null ? ""
						: orderinfo.getTransactionType();
				outUserId = orderinfo.getOutUserId();
				inUserId = orderinfo.getInUserId();
				// A missing amount becomes "0", so the money text and any payment request use
				// zero.
				ordMoney = orderinfo.getOrderMoney() == null ? "0" : orderinfo
						.getOrderMoney();

				notifyUrl = orderinfo.getNotifyUrl();
				transportOrderId = orderinfo.getTransportOrderId();
				reMark = orderinfo.getReMark();
				splitinfo = orderinfo.getSplitinfo() == null ? "" : orderinfo
						.getSplitinfo();
				ExpireTime = orderinfo.getExpireTime() == null ? "" : orderinfo
						.getExpireTime();
				// Without a merchant id on the order, WalletConfig.MerchantId is used. Merchant
				// "10004" gets the funds icon instead of a downloaded avatar and keeps the express
				// and status rows hidden.
				String merchantId = orderinfo.getMerchantId() != null ? orderinfo
						.getMerchantId() : WalletConfig.MerchantId;
				tv_order_money.setText("-"
						+ CheckUtils.addComma(CheckUtils.FormatNumber(ordMoney)));
				if (!merchantId.equals("10004")) {
					/** 下载用户头像 **/
					UILController.displayImage(orderinfo.getHeadImgUrl(),
							iv_headimg, UILController.getAvatarUILOptions());
				} else {
					iv_headimg
							.setImageResource(ResourceUtils.getIdByName(
									getApplication(), "drawable",
									"bankicon_funds"));
				}
				tv_username.setText(orderinfo.getUseName());
				tv_mobile.setText(orderinfo.getUseMobile());
				tv_order_no.setText(transportOrderId);
				tv_payorderid.setText(businessOrderId);
				tv_paytype.setText("");
				// The status line is orange HTML reading pending plus the same comma-formatted
				// amount shown above.
				String strState = "<font color='#f39826'>待支付    "
						+ CheckUtils.addComma(CheckUtils.FormatNumber(ordMoney))
						+ "元</font>";
				tv_succ.setText(Html.fromHtml(strState));
				tv_succ.setTextColor(getResources().getColor(
						ResourceUtils.getIdByName(getApplication(), "color",
								"color_orange2")));
				// desc is kept in a field because it is later passed to WalletInfoExtra. Type "2"
				// labels the order as a deposit; every other type, including "", labels it as
				// freight.
				if (type.equals("2")) {
					desc = "支付定金";
					tv_desc.setText(desc);
				} else {
					desc = "支付运费";
					tv_desc.setText(desc);
				}

				tv_createtime.setText(orderinfo.getCreateTime());
				tv_remark.setText(reMark);

				if (!merchantId.equals("10004")) {
					ll_ExpressOrderId.setVisibility(View.VISIBLE);
					ll_succ.setVisibility(View.VISIBLE);
				}
				ll_body.setVisibility(View.VISIBLE);
				ll_HeadImgInfo.setVisibility(View.VISIBLE);
				ll_payyun.setVisibility(View.VISIBLE);
				ll_remark.setVisibility(View.VISIBLE);
				ll_payorderid.setVisibility(View.VISIBLE);
				btn_next.setVisibility(View.VISIBLE);

			}

		} catch (Exception e) {
			Log.i("订单详情加载失败", "" + e.getMessage());
			Toaster.showLongToast("订单详情加载失败：" + e.getMessage());
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id",
				"ll_orderdetail_call")) {
			DialogManager.showCallPhoneConfirmDialog(ConfirmPayInfoActivity.this, null, null);
		} else if (v.getId() == ResourceUtils.getIdByName(getApplication(),
				"id", "btn_orderdetail_next")) {
			// A non-empty orderId means a payment order already exists, so the password screen
			// opens directly with type and flag "1". Otherwise a creation request is sent and its
			// reply arrives in the GetPostDoPaymentOrderEvent handler.
			if (!CheckUtils.isEmpty(orderId)) {
				WalletInfoExtra infoExtra = new WalletInfoExtra(desc, ordMoney,
						orderId, type, "1");
				startActivityWithData(SubPwdPayActivity.class, infoExtra);
			} else {
				orderLogic.PostDoPaymentOrder(businessOrderId, type,
						transactionType, outUserId, inUserId, ordMoney, notifyUrl,
						transportOrderId, reMark, splitinfo, ExpireTime);
			}

		} else if (v.getId() == ResourceUtils.getIdByName(getApplication(),
				"id", "ll_orderdetail_ExpressOrderId")) {

			// The row is active only for orders that ShowPaymentOrderInfo drew as finished.
			if (isExpressOrderClick) {
				try {
					Class<?> clazz = null;
					// The target screen is loaded by class name. The driver gets one activity.
					// Otherwise a second one is used, but only when ExpressOrderId is non-empty;
					// if it is empty, clazz stays null.
					if (WalletCMemoryData.isDriver()) {
						clazz = Class
								.forName("com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CJ_Activity");
					} else {
						if (!CheckUtils.isEmpty(ExpressOrderId)
								&& !CheckUtils.isEmpty(ExpressOrderId)) {
							clazz = Class
									.forName("com.weldelio.shipper.ui.activity.V4_OrderInfoActivity");
						}

					}
					// The express order id is written to shared preferences under
					// "WalletExpressOrderId" before the launch.
					SPUtils.setValueInSharedPreferences(getApplication(),
							"WalletExpressOrderId", ExpressOrderId);
					quickStartActivity(clazz, false);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Handles the payment-order creation result. Failed events and events without data are ignored
	 * with no message.
	 */
	public void onEventMainThread(GetPostDoPaymentOrderEvent e) {
		if (e != null && e.isSuccess()) {
			if (e.getData() != null) {
				// Stored in a field, not a local, so onResume can query this same order when
				// isfinish is set.
				PaymentOrderId = Utils.getJosnObjectValue(e.getData(),
						"paymentorderid");
				Class<SubPwdPayActivity> c = SubPwdPayActivity.class;
				WalletInfoExtra infoExtra = new WalletInfoExtra(desc, ordMoney,
						PaymentOrderId, type, "1");
				startActivityWithData(c, infoExtra);

			}
		}
	}

	public void onEventMainThread(GetPaymentOrderEvent e) {
		if (e != null) {
			// Only answers tagged "ConfirmPayInfoActivity" are handled, the same tag this screen
			// passes to PostGetPaymentOrder.
			if (e.getTag().equals("ConfirmPayInfoActivity")) {
				if (e.isSuccess()) {
					if (e.getData() != null) {
						String orderstatus = Utils.getJosnObjectValue(
								e.getData(), "orderstatus");
						// Overwrites orderId, so a later tap on Next reuses this order instead of
						// creating one.
						orderId = Utils.getJosnObjectValue(e.getData(),
								"paymentorderid");
						if (orderstatus.equals("0")) {
							// Polling while the status is "0": answers seen at num 0, 1 and 2 each
							// send one more query and raise num. The next pending answer finds num
							// 3, shows the failure toast and resets num to 0. One query from
							// onResume therefore leads to at most four queries in a row.
							if (num <= 2) {
								orderLogic.PostGetPaymentOrder(orderId,
										"ConfirmPayInfoActivity");
								num++;
							} else {
								if (num == 3) {
									Toaster.showLongToast("支付失败，请重新支付！");
								}
								num = 0;
							}
						} else {
							// Any status other than "0" opens the success screen with the local
							// amount, type "ConfirmPay" and sourceType "0", then closes this
							// screen.
							Intent intent = new Intent(ConfirmPayInfoActivity.this, WalletPaySuccActivity.class);
							intent.putExtra("money", ordMoney);
							intent.putExtra("type", "ConfirmPay");
							intent.putExtra("sourceType","0");
							startActivity(intent);
							finish();
						}
						Logger.i("MyLog", num + "---56贷返回：" + e.getData());

					}

				}
			}
		}
	}

	/**
	 * Fills the views from a payment-order JSON and chooses which party to show by comparing the
	 * wallet ids with the logged-in wallet.
	 */
	private void ShowPaymentOrderInfo(JSONObject data) {
		if (data != null) {
			orderId = Utils.getJosnObjectValue(data, "paymentorderid");
			String OutWalletId = Utils.getJosnObjectValue(data, "outwalletid");

			String OutRealName = Utils.getJosnObjectValue(data, "outrealname");
			String OutPicUrl = Utils.getJosnObjectValue(data, "outpicurl");
			String OutMobile = Utils.getJosnObjectValue(data, "outmobile");
			String InWalletId = Utils.getJosnObjectValue(data, "inwalletid");

			String InRealName = Utils.getJosnObjectValue(data, "inrealname");
			String InPicUrl = Utils.getJosnObjectValue(data, "inpicurl");
			String InMobile = Utils.getJosnObjectValue(data, "inmobile");
			String PayChannel = Utils.getJosnObjectValue(data, "paychannel");
			String BankCardNo = Utils.getJosnObjectValue(data, "bankcardno");
			String BankName = Utils.getJosnObjectValue(data, "bankname");
			String orderMoney = Utils.getJosnObjectValue(data, "amount");
			String Remark = Utils.getJosnObjectValue(data, "remark");
			String OrderStatus = Utils.getJosnObjectValue(data, "orderstatus");
			String CreateTime = Utils.getJosnObjectValue(data, "createtime");
			String OutTime = Utils.getJosnObjectValue(data, "outtime");
			String InTime = Utils.getJosnObjectValue(data, "intime");
			Utils.getJosnObjectValue(data, "finishtime");
			String MerchantId  = Utils.getJosnObjectValue(data, "merchantid");
			Utils.getJosnObjectValue(data, "merchantorderid");
			Utils.getJosnObjectValue(data, "ordertype");
			Utils.getJosnObjectValue(data, "paytype");
			Utils.getJosnObjectValue(data, "notifyurl");
			Utils.getJosnObjectValue(data, "confirmtype");
			ExpressOrderId = Utils.getJosnObjectValue(data, "expressorderid");
			String Expressremark = Utils.getJosnObjectValue(data,
					"expressremark");
			Utils.getJosnObjectValue(data, "iscancontinuepay");
			Utils.getJosnObjectValue(data, "splitinfo");

			// If no login info is held, StrToken and WalletID keep their earlier values. A null
			// WalletID matches neither wallet id, so the generic wallet branch is drawn.
			WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
			if (wlinfo != null) {
				StrToken = wlinfo.getToken();
				WalletID = wlinfo.getWalletId();
			}
			// isPay is true when this wallet is the receiver. It then selects InTime over OutTime
			// and is passed to GetOrderDesc.
			boolean isPay = false;
			if (!Utils.isEmpty(InWalletId)) {
				if (InWalletId.equals(WalletID)) {
					isPay = true;
				}
			}
			// Card numbers of 16 or more characters are cut to their last four. For example,
			// "6222000011112222" becomes "2222"; shorter values are kept whole.
			if (!Utils.isEmpty(BankCardNo)) {
				if (BankCardNo.length() >= 16) {
					String StrEnd = BankCardNo.substring(
							BankCardNo.length() - 4, BankCardNo.length());
					BankCardNo = StrEnd;
				}
			}
			String oldOrderMoney = CheckUtils.addComma(CheckUtils
					.FormatNumber(orderMoney));
			tv_order_money.setText("-" + oldOrderMoney);
			// If this wallet paid, the receiver is shown; if it received, the payer is shown;
			// otherwise a wallet icon and fixed name appear. For merchant "10004" the funds icon
			// is used and the mobile text is left as it was.
			if (OutWalletId.equals(WalletID)) {
				if (MerchantId.equals("10004")) {
					iv_headimg.setImageResource(ResourceUtils.getIdByName(
							getApplication(), "drawable", "bankicon_funds"));
				} else {
					UILController.displayImage(InPicUrl, iv_headimg,
							UILController.getAvatarUILOptions());
					tv_mobile.setText(CheckUtils.getMobile(InMobile));
				}
				tv_username.setText(InRealName);
			} else if (InWalletId.equals(WalletID)) {
				if (MerchantId.equals("10004")) {
					iv_headimg.setImageResource(ResourceUtils.getIdByName(
							getApplication(), "drawable", "bankicon_funds"));
				} else {
					UILController.displayImage(OutPicUrl, iv_headimg,
							UILController.getAvatarUILOptions());
					tv_mobile.setText(CheckUtils.getMobile(OutMobile));
				}

				tv_username.setText(OutRealName);
			} else {
				iv_headimg.setImageResource(ResourceUtils.getIdByName(
						getApplication(), "drawable", "wallet_purse"));
				tv_username.setText("560钱包");
				tv_mobile.setText("");
			}
			tv_order_no.setText(ExpressOrderId);
			tv_payorderid.setText(orderId);
			// Channel "2" shows the bank name with the shortened card number. An empty or unknown
			// channel falls back to wallet balance, like "1".
			if (!Utils.isEmpty(PayChannel)) {
				// -----------支付渠道：1=钱包余额，2=银行卡，3=混合支付，4=56贷--------//
				if (PayChannel.equals("1")) {
					tv_paytype.setText("钱包余额");
				} else if (PayChannel.equals("2")) {
					tv_paytype.setText(BankName + "(" + BankCardNo + ")");
				} else if (PayChannel.equals("3")) {
					tv_paytype.setText("混合支付");
				} else if (PayChannel.equals("4")) {
					tv_paytype.setText("56贷");
				} else {
					tv_paytype.setText("钱包余额");
				}

			} else {
				tv_paytype.setText("钱包余额");
			}

			// Non-numeric or empty status text becomes -999, which counts as not pending and goes
			// to the finished branch.
			int orderState = FormatUtils.strToInt(OrderStatus, -999);
			if (orderState == 0) {
				// -----------订单状态：0=待支付--------//
				String strState = "<font color='#f39826'>待支付    " + oldOrderMoney
						+ "元</font>";

				tv_succ.setText(Html.fromHtml(strState));
				tv_succ.setTextColor(getResources().getColor(
						ResourceUtils.getIdByName(getApplication(), "color",
								"color_orange2")));
				// For a pending order, the server amount replaces ordMoney, so the next payment
				// uses it. The Next button is shown and express navigation is turned off.
				ordMoney = orderMoney;
				btn_next.setVisibility(View.VISIBLE);
				isExpressOrderClick = false;
			} else {
				// For a finished order, the time comes from OutTime, or from InTime when this
				// wallet received. The Next button is hidden, the row arrow is shown and express
				// navigation is turned on.
				String time = CheckUtils.GetDateStr(OutTime) + " ";
				if (isPay == true) {
					time = CheckUtils.GetDateStr(InTime) + " ";
				}
				tv_succ.setText(GetOrderDesc(OrderStatus, isPay) + "  " + time);

				tv_succ.setTextColor(getResources().getColor(
						ResourceUtils.getIdByName(getApplication(), "color",
								"color_blue2")));

				ll_paytype.setVisibility(View.VISIBLE);

				btn_next.setVisibility(View.GONE);

				iv_select.setVisibility(View.VISIBLE);
				isExpressOrderClick = true;
			}

			tv_desc.setText(Remark);
			tv_remark.setText(Expressremark);
			// Dashes in the creation time become slashes, so "a-b-c" is shown as "a/b/c".
			tv_createtime.setText(CreateTime.replace("-", "/"));

			ll_HeadImgInfo.setVisibility(View.VISIBLE);
			// As in initViews, merchant "10004" never shows the express-order row. The status row
			// is shown here for every merchant.
			if (!MerchantId.equals("10004")){
				ll_ExpressOrderId.setVisibility(View.VISIBLE);
			}
			ll_payyun.setVisibility(View.VISIBLE);
			ll_remark.setVisibility(View.VISIBLE);
			ll_body.setVisibility(View.VISIBLE);
			ll_payorderid.setVisibility(View.VISIBLE);
			ll_succ.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Turns a status code into a label. Codes 1 to 4 share one label, and isPay does not change
	 * the result. Empty text returns "", and non-numeric text returns the -999 label. A number not
	 * listed, such as 7, returns "".
	 */
	private String GetOrderDesc(String OrderStatus, boolean isPay) {
		String str = "";
		if (!Utils.isEmpty(OrderStatus)) {
			// -----------订单状态：0=未付款，1~4=交易成功，5=已退款，6=异常订单退款，99=关闭--------//
			int orderState = FormatUtils.strToInt(OrderStatus, -999);

			switch (orderState) {
			case 1:
			case 2:
			case 3:
			case 4:
				str = "交易成功";
				if (isPay == true) {
					str = "交易成功";
				}
				break;
			case 5:
				str = "已退款";
				break;
			case 6:
				str = "异常订单退款";
				break;
			case 99:
				str = "交易关闭";
				break;
			case -999:
				str = "异常状态";
				break;
			case 0:
				str = "未付款";
				break;
			}

		}

		return str;
	}

	/**
	 * Acts only when isfinish is set and a payment order id is known. Clearing the flag first
	 * means a later resume does not send the query again. The reply is handled by the
	 * GetPaymentOrderEvent method through its matching tag.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (isfinish) {
			if (!CheckUtils.isEmpty(PaymentOrderId)) {
				isfinish = false;
				orderLogic.PostGetPaymentOrder(PaymentOrderId,
						"ConfirmPayInfoActivity");
			}
		}
	}

}
