/*
 * Queries several kinds of order records, resubmits payment for an existing order and pages
 * through a bill list, each request on a new background thread. Every public method follows the
 * same path. It builds a ClipDialog into pd, and then on the worker thread it asks mHandler to
 * show it, copies the token and wallet id from WalletCMemoryData into shared fields, checks its
 * inputs, calls the matching WalletConfig.walletif method and parses the JSON reply. A resultcode
 * of "0" leads to a dismiss message followed by a message carrying the filled event, which
 * mHandler hands to postEvent. Every other outcome goes through ShowProgressDialog, which waits,
 * dismisses and shows a toast. mHandler uses the no-argument Handler constructor, so this object
 * must be built on a thread that has a Looper.
 */
package com.weldelio.wallet.logic;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetAllBillListEvent;
import com.weldelio.wallet.model.event.GetCashOrderEvent;
import com.weldelio.wallet.model.event.GetChargeorderEvent;
import com.weldelio.wallet.model.event.GetFlowChargeOrderEvent;
import com.weldelio.wallet.model.event.GetPaymentOrderEvent;
import com.weldelio.wallet.model.event.GetPhoneChargeOrderEvent;
import com.weldelio.wallet.model.event.GetPostDoPaymentOrderEvent;
import com.weldelio.wallet.model.event.GetThirdCoinOrderEvent;
import com.weldelio.wallet.model.event.GetTransferDetailsOrderEvent;
import com.weldelio.wallet.ui.dialog.ClipDialog;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * Its state is shared by every request in flight: the token and wallet id last read from login
 * info, and pd, the dialog of the most recent call.
 */
public class OrderInfoLogic extends BaseLogic
{

	/**
	 * Overwritten by a request only when login info is non-null; when it is null, the value left
	 * by an earlier request (or null on the first) is what the emptiness check sees.
	 */
	private String StrToken;
	private String WalletID;
	private Context mContext;
	/**
	 * Replaced on the caller's thread at the start of each public call and read by mHandler, so
	 * with two requests in flight the first one's show and dismiss messages act on the second
	 * one's dialog.
	 */
	private Dialog pd;
	/**
	 * Codes 20 to 22 drive the dialog inside mHandler; they sit above the request codes 1 to 13 so
	 * both sets can share one switch.
	 */
	private static final int PROGRESSDIALOG_SHOW = 20;
	private static final int PROGRESSDIALOG_HIDE = 21;
	private static final int PROGRESSDIALOG_DISMISS = 22;
	/**
	 * Request codes double as Message.what for results; PostGetTransferDetailsOrder and
	 * PostGetThirdCoinOrder send the parsed order type itself as the code instead of one of these
	 * constants.
	 */
	public static final int REQUEST_RECHARGE_ORDER = 1;
	public static final int REQUEST_PAYMENT_ORDER = 2;
	public static final int REQUEST_CASH_ORDER = 3;
	public static final int REQUEST_COMPANYTRANSFERACCOUNTS_ORDER=4;
	public static final int REQUEST_PLATFORMTRANSFERACCOUNTS_ORDER=5;
	public static final int REQUEST_PHONECHANGE_ORDER=6;
	public static final int REQUEST_USETRANSFERACCOUNTS_ORDER=7;
	public static final int REQUEST_RED_ORDER=8;
	public static final int REQUEST_GOLDRECHARGE_ORDER=9;
	public static final int REQUEST_FLOWCHARGE_ORDER=10;
	public static final int REQUEST_GOODLUCKPURCHASE_ORDER=11;
	public static final int REQUEST_ORDER_CONFIRMPAY=12;
	public static final int REQUEST_ALLBILL_LIST=13;
	/**
	 * Message put on every successful event; failures never build an event here, they only toast.
	 */
	private String Get_Success = "获取成功";
	/**
	 * By the time this body runs, the mHandler field initializer has already executed, binding the
	 * handler to the constructing thread's Looper.
	 */
	public OrderInfoLogic(Context context)
	{
		super(context);
		mContext = context;
	}

	/**
	 * Runs on the worker thread and sleeps IntervalMillisNum once for each i from 1 to
	 * IntervalNumber - 1, so the (2000, 2) used everywhere gives a single 2000 ms pause and a
	 * count of 1 or less gives none. An interrupt is printed and the loop carries on.
	 */
	private void ShowProgressDialog(int IntervalMillisNum, int IntervalNumber, String PromptContent)
	{
		for (int i = 1; i < IntervalNumber; i++)
		{
			try
			{
				Thread.sleep(IntervalMillisNum);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		// Dismiss so the dialog's window is released. Dismissing a dialog that is not showing does
		// nothing, which covers requests started without a dialog.
		mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
		Toaster.showLongToast(PromptContent);
	}

	/**
	 * isShowDialog false skips only the show message; the dismiss is still sent. Activity is
	 * copied into the event tag so the receiver can tell which caller asked.
	 */
	public void PostGetChargeorder(final boolean isShowDialog, final String chargeorderid,
			final String Activity)
	{
		// Built on the caller's thread before the worker starts, so the show message handled later
		// finds this dialog in pd.
		pd = new ClipDialog(mContext, false);
		new Thread(){

			@Override
			public void run()
			{
				if (isShowDialog)
				{
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				}
				try
				{
					final String MerchantId = WalletConfig.MerchantId;
					GetChargeorderEvent e = new GetChargeorderEvent();
					// Login info is read again on every request, so a new login is picked up
					// without rebuilding this object.
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					// Checks run in the order token, wallet id, order id; only the first empty one
					// is reported.
					if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					}
					else if (Utils.isEmpty(WalletID))
					{
						ShowProgressDialog(2000, 2, "钱包账号为空！");
					}
					else if (Utils.isEmpty(chargeorderid))
					{
						ShowProgressDialog(2000, 2, "充值订单号为空！");
					}
					else
					{
						String strRet = null;
						// Blocking network call, reached only with all three values non-empty; the
						// signing keys come from WalletConfig.
						strRet = WalletConfig.walletif.getOrderInfo(mContext, MerchantId, 
								WalletID, chargeorderid, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
						// A null or empty reply goes to the generic error prompt; a reply that is
						// not JSON makes the JSONObject constructor throw, which lands in the
						// catch block.
						if (!Utils.isEmpty(strRet))
						{
							JSONObject JsonData = new JSONObject(strRet);
							// getString throws JSONException when resultcode is missing, which the
							// catch block also reports. The code is compared as a string, so "0"
							// matches and "00" does not.
							String ResultCode = JsonData.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject data = JsonData.getJSONObject("data");
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								e.setTag(Activity);
								// Sent before the result message through the same handler, which
								// runs messages in send order, so the dialog is gone before the
								// event is posted.
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								Message msg = mHandler
										.obtainMessage(REQUEST_RECHARGE_ORDER);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								// Non-zero codes are turned into prompt text by
								// GetResourceErrorInfo; the empty-string prefix makes a null
								// return show as "null" rather than throw.
								ShowProgressDialog(2000, 2, ""
										+ WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}

				}
				catch(Exception e)
				{
					// Catches failures from the walletif call, parsing and missing keys; the
					// exception message, which may be null, is appended to the prompt.
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());

				}
			}
		}.start();

	}

	/**
	 * Unlike the recharge query, it always shows the dialog, does not require a wallet id and
	 * passes an empty string as the fourth walletif argument; tag is carried into the event.
	 */
	public void PostGetPaymentOrder(final String PaymentOrderId,final String tag)
	{
		pd = new ClipDialog(mContext, false);
		new Thread(){

			@Override
			public void run()
			{
				try
				{
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
					String MerchantId = WalletConfig.MerchantId;
					GetPaymentOrderEvent e = new GetPaymentOrderEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					}
					else if (Utils.isEmpty(PaymentOrderId))
					{
						ShowProgressDialog(2000, 2, "订单号为空！");
					}
					else
					{
						String strRetP = null;

						strRetP = WalletConfig.walletif.getPaymentOrder(mContext, MerchantId, 
								PaymentOrderId, "", StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
						
						if (!Utils.isEmpty(strRetP))
						{
							JSONObject JsonDataP = new JSONObject(strRetP);
							String ResultCode = JsonDataP.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject dataP = JsonDataP.getJSONObject("data");
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(dataP);
								e.setTag(tag);
								Message msg = mHandler.obtainMessage(REQUEST_PAYMENT_ORDER);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								ShowProgressDialog(2000, 2, ""
										+ WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				}

				catch(Exception e)
				{
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}

			}
		}.start();

	}

	/**
	 * Same checks as PostGetChargeorder with the dialog always shown; no tag is set on the event,
	 * and the result arrives as REQUEST_CASH_ORDER.
	 */
	public void PostGetCashOrder(final String cashorderid)
	{
		pd = new ClipDialog(mContext, false);
		new Thread(){

			@Override
			public void run()
			{
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try
				{
					String MerchantId = WalletConfig.MerchantId;
					GetCashOrderEvent e = new GetCashOrderEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					}
					else if (Utils.isEmpty(WalletID))
					{
						ShowProgressDialog(2000, 2, "钱包账号为空！");
					}
					else if (Utils.isEmpty(cashorderid))
					{
						ShowProgressDialog(2000, 2, "提现订单号为空！");
					}
					else
					{
						String strRet = null;

						strRet = WalletConfig.walletif.getCashOrderInfo(mContext, MerchantId,
								WalletID, cashorderid, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
						if (!Utils.isEmpty(strRet))
						{
							JSONObject JsonData = new JSONObject(strRet);
							String ResultCode = JsonData.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject data = JsonData.getJSONObject("data");
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								Message msg = mHandler.obtainMessage(REQUEST_CASH_ORDER);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				}
				catch(Exception e)
				{
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}

			}

		}.start();

	}
	/**
	 * Requires token, wallet id and order id like the withdrawal query; the result arrives as
	 * REQUEST_PHONECHANGE_ORDER without a tag.
	 */
	public void PostGetPhoneChargeOrder(final String phoneOrderId)
	{

		pd = new ClipDialog(mContext, false);
		new Thread(){

			@Override
			public void run()
			{
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try
				{
					final String MerchantId = WalletConfig.MerchantId;
					final String PhoneOrderId = phoneOrderId;
					final GetPhoneChargeOrderEvent e = new GetPhoneChargeOrderEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					}
					else if (Utils.isEmpty(WalletID))
					{
						ShowProgressDialog(2000, 2, "钱包账号为空！");
					}
					else if (Utils.isEmpty(PhoneOrderId))
					{
						ShowProgressDialog(2000, 2, "订单号为空！");
					}
					else
					{
						String strRet = null;

						strRet = WalletConfig.walletif.GetPhoneChargeOrder(mContext, MerchantId, WalletID,
								PhoneOrderId, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);

						if (!Utils.isEmpty(strRet))
						{
							JSONObject JsonData = new JSONObject(strRet);
							String ResultCode = JsonData.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject data = JsonData.getJSONObject("data");
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								Message msg = mHandler.obtainMessage(REQUEST_PHONECHANGE_ORDER);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				}
				catch(Exception e)
				{
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	}
	
	//转账详情订单查询，结果按订单类型分发
	public void PostGetTransferDetailsOrder(final String orderType,final String orderId)
	{
		// orderType does two jobs here: it goes to getTransferDetails as the type string, and it
		// becomes Message.what once parsed, so the reply is routed by the server-side order type.
		pd = new ClipDialog(mContext, false);
		new Thread(){

			@Override
			public void run()
			{
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try
				{
					final String MerchantId = WalletConfig.MerchantId;
					final String strOrderId = orderId;
					final String strOrderType = orderType;
					// Parsed with FormatUtils.strToInt and 0 as its second argument. For example,
					// "7" gives what 7, REQUEST_USETRANSFERACCOUNTS_ORDER, whose case posts the
					// event as a GetTransferDetailsOrderEvent; cases 4, 5 and 8 use the same cast.
					final int Type=FormatUtils.strToInt(strOrderType, 0);
					final GetTransferDetailsOrderEvent e = new GetTransferDetailsOrderEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					}
					else if (Utils.isEmpty(strOrderType))
					{
						ShowProgressDialog(2000, 2, "订单类型为空，请检查！");
					}
					else if(Utils.isEmpty(strOrderId))
					{
						ShowProgressDialog(2000, 2, "订单号为空！");
					}
					else
					{
						String strRet = null;

						strRet = WalletConfig.walletif.getTransferDetails(mContext, MerchantId, strOrderType,strOrderId, StrToken,
								WalletConfig.merPrivateKey, WalletConfig.publicKey);

						if (!Utils.isEmpty(strRet))
						{
							JSONObject JsonData = new JSONObject(strRet);
							String ResultCode = JsonData.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject data = JsonData.getJSONObject("data");
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								// The raw type string also becomes the tag, so the receiver sees
								// which order type the reply belongs to.
								e.setTag(strOrderType);
								Message msg = mHandler.obtainMessage(Type);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				}
				catch(Exception e)
				{
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();
	
	}

	//三方币订单查询
	public void PostGetThirdCoinOrder(final String orderType,final String orderid)
	{
		// orderType is not sent to the server here; it only picks the message code, so "9" reaches
		// REQUEST_GOLDRECHARGE_ORDER and "11" reaches REQUEST_GOODLUCKPURCHASE_ORDER, and both
		// cases post a GetThirdCoinOrderEvent. No wallet id check is made.
		pd = new ClipDialog(mContext, false);
		new Thread(){

			@Override
			public void run()
			{
				try
				{
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
					final String MerchantId = WalletConfig.MerchantId;
					final int Type=FormatUtils.strToInt(orderType, 0);
					GetThirdCoinOrderEvent e = new GetThirdCoinOrderEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					}
					else if (Utils.isEmpty(orderid))
					{
						ShowProgressDialog(2000, 2, "订单号为空！");
					}
					else
					{
						String strRetP = null;
						strRetP = WalletConfig.walletif.GetThirdCoinOrderInfo(mContext, MerchantId,
								orderid, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);
						if (!Utils.isEmpty(strRetP))
						{
							JSONObject JsonDataP = new JSONObject(strRetP);
							String ResultCode = JsonDataP.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject dataP = JsonDataP.getJSONObject("data");
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(dataP);
								Message msg = mHandler.obtainMessage(Type);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				}
				catch(Exception e)
				{
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}
		}.start();

	}
	
	//流量充值订单查询
	public void PostGetFlowChargeOrder(final String FlowOrderId)
	{
		// Token and order id are the only checks; the wallet id read below is not sent with this
		// query.
		pd = new ClipDialog(mContext, false);
		new Thread(){
			
			@Override
			public void run()
			{
				try
				{
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
					final String MerchantId = WalletConfig.MerchantId;
					GetFlowChargeOrderEvent e = new GetFlowChargeOrderEvent();
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					}
					else if (Utils.isEmpty(FlowOrderId))
					{
						ShowProgressDialog(2000, 2, "订单号为空！");
					}
					else
					{
						String strRetP = null;
						
						strRetP = WalletConfig.walletif.GetFlowChargeOrder(mContext, MerchantId,FlowOrderId, StrToken, 
								WalletConfig.merPrivateKey, WalletConfig.publicKey);
						
						if (!Utils.isEmpty(strRetP))
						{
							JSONObject JsonDataP = new JSONObject(strRetP);
							String ResultCode = JsonDataP.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject dataP = JsonDataP.getJSONObject("data");
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(dataP);
								Message msg = mHandler.obtainMessage(REQUEST_FLOWCHARGE_ORDER);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								ShowProgressDialog(2000, 2, "" + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				}
				catch(Exception e)
				{
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
				
			}
		}.start();
		
	}
	
	/**
	 * 订单再次确认支付接口，成功后返回数据中的支付订单号写入当前订单信息
	 * 
	 * @param businessOrderId
	 *            商户订单号
	 * @param type
	 *            订单类型（"8" 按 "3" 提交，"5"、"6" 不支持再次支付）
	 * @param transactionType
	 *            交易类型
	 * @param outUserId
	 *            付款方用户编号
	 * @param inUserId
	 *            收款方用户编号
	 * @param ordMoney
	 *            付款金额
	 * @param notifyUrl
	 *            异步回调地址
	 * @param transportOrderId
	 *            关联运单号
	 * @param reMark
	 *            备注
	 * @param splitinfo
	 *            分账信息
	 * @param ExpireTime
	 *            订单付款超时时间，可为空
	 */
	public void PostDoPaymentOrder(final String businessOrderId,final String type,final String transactionType,
			final String outUserId,final String inUserId,final String ordMoney,final String notifyUrl,
			final String transportOrderId,final String reMark,final String splitinfo,final String ExpireTime)
	{
		// The dialog is shown unconditionally; on success the event arrives as
		// REQUEST_ORDER_CONFIRMPAY after any cached order has been updated.
		pd = new ClipDialog(mContext, false);
		new Thread(){
			@Override
			public void run()
			{
				mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				try
				{

					GetPostDoPaymentOrderEvent e = new GetPostDoPaymentOrderEvent();
					final String MerchantId = WalletConfig.MerchantId;
					final String MerchantOrderID =businessOrderId;
					// GetOrderType turns "8" into "3" before both the checks below and the
					// request. A null type stays null, so the equals call on it throws and the
					// request ends in the catch block.
					final String ordertype =GetOrderType(type);
					final String paytype = transactionType;
					final String outuserid = outUserId;
					final String inuserid = inUserId;
					final String amt = ordMoney;
					final String notifyurl = notifyUrl;
					final String ExpressOrderId = transportOrderId;
					final String Expressremark = reMark;
					final String strSplitinfo = splitinfo;
					// Logs the request fields except split info and expiry time.
					Logger.i(MerchantId + "|" + MerchantOrderID + "|" + ordertype 
							+ "|" + paytype + "|" + outuserid + "|" + inuserid + "|"
							+ amt + "|" + notifyurl + "|" + ExpressOrderId + "|" 
							+ Expressremark);
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					// Types 5 and 6 are refused before the token check, so they get this prompt
					// even when the token is empty.
					if (ordertype.equals("5"))
					{
						ShowProgressDialog(2000, 2, "充值暂不支持再次支付，请重新创建充值！");

					}
					else if (ordertype.equals("6"))
					{
						ShowProgressDialog(2000, 2, "充值暂不支持再次支付，请重新创建充值！");

					}
					else if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");

					}
					else if(!Utils.isEmpty(ExpireTime)&&!Utils.checkDate(ExpireTime))
					{
						ShowProgressDialog(2000, 2, "订单付款超时时间格式错误，请检查！");
					}
					else
					{
						String strRet = null;

						strRet = WalletConfig.walletif.doPaymentOrder(mContext, MerchantId, MerchantOrderID,
								ordertype, paytype, outuserid, inuserid, amt, notifyurl, ExpressOrderId, Expressremark, strSplitinfo,
								ExpireTime, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);

						if (!Utils.isEmpty(strRet))
						{
							JSONObject JsonData = new JSONObject(strRet);
							String ResultCode = JsonData.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject data = JsonData.getJSONObject("data");
								// The cached order is updated only if one exists: the new
								// paymentorderid replaces the old one and the object is stored
								// back. If data lacks that key, getString throws before the
								// dismiss, and the catch block dismisses and toasts.
								OrderInfo orderinfo = WalletCMemoryData.getOrderInfo();

								if (orderinfo != null)
								{
									String paymentorderid = data.getString("paymentorderid");
									orderinfo.setPaymentOrderId(paymentorderid);
									WalletCMemoryData.setOrderInfo(orderinfo);
								}
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								Message msg = mHandler.obtainMessage(REQUEST_ORDER_CONFIRMPAY);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								ShowProgressDialog(2000, 2, " " + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				}
				catch(Exception e)
				{
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}

		}.start();

	}
	/**
	 * Maps "8" to "3" and returns every other value unchanged, empty and null included; for
	 * example, "8" becomes "3" and "5" stays "5".
	 */
	private String GetOrderType(String Type)
	{
		String str = Type;
		if (!Utils.isEmpty(str))
		{
			if (str.equals("8"))
			{
				str = "3";
			}
		}
		return str;

	}
	
	/**
	 * 账单分页查询(获取记录列表)
	 */
	public void PostGetNoPayBillList(final int pageIndex, final boolean isRefresh,final String left_type,final String center_type,final String right_type)
	{
		// isRefresh decides only whether the dialog is shown; results come back as
		// REQUEST_ALLBILL_LIST.
		pd = new ClipDialog(mContext, false);
		new Thread()
		{
			@Override
			public void run()
			{
				if(isRefresh){
					mHandler.sendEmptyMessage(PROGRESSDIALOG_SHOW);
				}
				try
				{

					GetAllBillListEvent e = new GetAllBillListEvent();
					// The page and filters asked for, so the screen can tell this reply from one to a later request.
					e.setTag(pageIndex + "|" + left_type + "|" + center_type + "|" + right_type);
					final String MerchantId = WalletConfig.MerchantId;
					final String PageIndex = Integer.toString(pageIndex);
					// Fixed page size of 15 rows; pageIndex is sent as its decimal string, so 3
					// becomes "3".
					final String PageRows = "15";
					final String statustype = left_type;
					final String timetype = center_type;
					final String classtype = right_type;
					WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
					if (wlinfo != null)
					{
						StrToken = wlinfo.getToken();
						WalletID = wlinfo.getWalletId();
					}
					if (Utils.isEmpty(StrToken))
					{
						ShowProgressDialog(2000, 2, "登录失效，请重新登录后再提交！");
					}
					else
					{
						String strRet = null;

						// The filters are passed in reverse of their parameter order: right_type
						// as class type, center_type as time type, left_type as status type. Only
						// the token is checked, and WalletID is sent as last read.
						strRet = WalletConfig.walletif.getMyAllBill(mContext, MerchantId, WalletID, classtype, timetype, statustype,
								PageIndex, PageRows, StrToken, WalletConfig.merPrivateKey, WalletConfig.publicKey);

						Logger.i("TTT", "type:" + statustype + "==" + timetype + "==" + classtype);
						if (!Utils.isEmpty(strRet))
						{
							JSONObject JsonData = new JSONObject(strRet);
							String ResultCode = JsonData.getString("resultcode");
							if (ResultCode.equals("0"))
							{
								JSONObject data = JsonData.getJSONObject("data");
								Logger.i("TTT", "账单列表 数据 :    " + data);
								mHandler.sendEmptyMessage(PROGRESSDIALOG_DISMISS);
								e.setMsg(Get_Success);
								e.setSuccess(true);
								e.setData(data);
								Message msg = mHandler.obtainMessage(REQUEST_ALLBILL_LIST);
								msg.obj = e ;
								mHandler.sendMessage(msg);
							}
							else
							{
								ShowProgressDialog(2000, 2, " " + WalletConfig.GetResourceErrorInfo(ResultCode));
							}
						}
						else
						{
							ShowProgressDialog(2000, 2, "提交发生异常，请联系客服！");
						}
					}
				}
				
				catch(Exception e)
				{
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			}

		}.start();
	}
	/**
	 * Every case runs on the Looper of the thread that built this object, so the dialog calls and
	 * postEvent happen there and not on the worker threads.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case PROGRESSDIALOG_SHOW:
				// Cancel-on-touch-outside is turned off after show, so a tap beside the dialog
				// does not close it while the request runs.
				if (pd != null)
				{
					pd.show();
					pd.setCanceledOnTouchOutside(false);
				}
				break;
			case PROGRESSDIALOG_HIDE:
				// Hides without releasing the window, and only when the dialog is showing.
				if (pd != null)
				{
					if (pd.isShowing())
					{
						pd.hide();
					}
				}
				break;
			case PROGRESSDIALOG_DISMISS:
				if (pd != null)
				{
					pd.dismiss();
				}
				break;
			// Each result case casts msg.obj to the event type its sender stored there and hands
			// it to postEvent from BaseLogic.
			case REQUEST_RECHARGE_ORDER:
			{
				GetChargeorderEvent e1 = (GetChargeorderEvent) msg.obj;
				postEvent(e1);
				break;
			}
			case REQUEST_PAYMENT_ORDER:
			{
				GetPaymentOrderEvent e2 = (GetPaymentOrderEvent) msg.obj;
				postEvent(e2);
				break;
			}
			case REQUEST_CASH_ORDER:
			{
				GetCashOrderEvent e3 = (GetCashOrderEvent) msg.obj;
				postEvent(e3);
				break;
			}
			// Cases 4, 5, 7 and 8 all cast to GetTransferDetailsOrderEvent, which is what
			// PostGetTransferDetailsOrder sends when its order type parses to one of these values.
			case REQUEST_COMPANYTRANSFERACCOUNTS_ORDER:
			{
				GetTransferDetailsOrderEvent eT = (GetTransferDetailsOrderEvent) msg.obj;
				postEvent(eT);
				break;
			}
			case REQUEST_PLATFORMTRANSFERACCOUNTS_ORDER:
			{
				GetTransferDetailsOrderEvent eT = (GetTransferDetailsOrderEvent) msg.obj;
				postEvent(eT);
				break;
			}
			case REQUEST_PHONECHANGE_ORDER:
			{
				GetPhoneChargeOrderEvent e6 = (GetPhoneChargeOrderEvent) msg.obj;
				postEvent(e6);
				break;
			}
			case REQUEST_USETRANSFERACCOUNTS_ORDER:
			{
				GetTransferDetailsOrderEvent eT = (GetTransferDetailsOrderEvent) msg.obj;
				postEvent(eT);
				break;
			}
			case REQUEST_RED_ORDER:
			{
				GetTransferDetailsOrderEvent eT = (GetTransferDetailsOrderEvent) msg.obj;
				postEvent(eT);
				break;
			}
			// Cases 9 and 11 both expect the GetThirdCoinOrderEvent that PostGetThirdCoinOrder
			// sends.
			case REQUEST_GOLDRECHARGE_ORDER:
			{
				GetThirdCoinOrderEvent e9 = (GetThirdCoinOrderEvent) msg.obj;
				postEvent(e9);
				break;
			}
			case REQUEST_FLOWCHARGE_ORDER:
			{
				GetFlowChargeOrderEvent e10 = (GetFlowChargeOrderEvent) msg.obj;
				postEvent(e10);
				break;
			}
			case REQUEST_GOODLUCKPURCHASE_ORDER:
			{
				GetThirdCoinOrderEvent e9 = (GetThirdCoinOrderEvent) msg.obj;
				postEvent(e9);
				break;
			}
			case REQUEST_ORDER_CONFIRMPAY:
			{
				GetPostDoPaymentOrderEvent e12 = (GetPostDoPaymentOrderEvent) msg.obj;
				postEvent(e12);
				break;
			}
			case REQUEST_ALLBILL_LIST:
			{
				GetAllBillListEvent e13 = (GetAllBillListEvent) msg.obj;
				postEvent(e13);
				break;
			}
			// Unlisted codes, such as an order type of "14", are ignored; the dismiss has already
			// run, so the request ends with no event and no toast.
			default:
				break;
			}
		};
	};
}
