package com.welvora.platform;

import android.content.Context;
import android.util.Log;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.util.Utils;
import com.welvora.walletinterface.WalletInterFace;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 钱包请求类
 * 
 */
public class WalletRequest implements WalletInterFace {

	/**
	 * Read once at class load and sent with every request. All methods return 1005 when a local
	 * check fails, 1002 when posting or parsing throws, and 99 when the reply is empty. Otherwise
	 * the result is built from the server's resultcode. String methods return it inside JSON text
	 * shaped {"resultcode":..,"data":..}.
	 */
	private static String Version = PaymentSdkCommonConfigs
			.getWalletApiVersion();
	/**
	 * The endpoint URLs are concatenated once, when the class is initialized.
	 */
	private static String SetAgreeTreatyUrl = WalletRequest.StrUrl
			+ "/Account/SetAgreeTreaty/";
	private static String GetAccountBaseInfoUrl = WalletRequest.StrUrl
			+ "/Account/GetAccountBaseInfo/";
	private static String GetParamSetUrl = WalletRequest.StrUrl
			+ "/Account/GetParamSet/";
	private static String GetSellOrder = WalletRequest.StrUrl
			+ "/ChargeOrder/GetSellOrder";
	private static String GetChargeList = WalletRequest.StrUrl
			+ "/ChargeOrder/GetChargeList/";
	private static String GetCashOrderList = WalletRequest.StrUrl
			+ "/CashOrder/GetCashOrderList/";
	private static String DoPaymentOrderUrl = WalletRequest.StrUrl
			+ "/PaymentOrder/DoPaymentOrder";
	private static String GetNoPaymentOrderListUrl = WalletRequest.StrUrl
			+ "/PaymentOrder/GetNoPaymentOrderList/";
	private static String GetPhoneChargeOrderListUrl = WalletRequest.StrUrl
			+ "/PhoneCharge/GetPhoneChargeOrderList/";

	/**
	 * 设置是否同意协议（isagreetreaty 为 "0" 或 "1"）
	 */
	@Override
	public int setAgreeTreaty(Context context, String MerchantId,
			String walletid, String isagreetreaty, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		String WalletData = "{\"walletid\":\"" + walletid + "\","
				+ "\"isagreetreaty\":\"" + isagreetreaty + "\"}";
		int ret = 1005;
		// Every argument must be non-null and non-empty, or the call returns 1005 without posting.
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(walletid)
				&& !Utils.isEmpty(isagreetreaty) && !Utils.isEmpty(MerchantPrivateKey)
				&& !Utils.isEmpty(PayPublicKey) && !Utils.isEmpty(Token)) {
			if (!Utils.checkNumber(walletid, "+")) {
				ret = 1005;
				return ret;
			}
			// Only the exact strings "0" and "1" are accepted.
			if (isagreetreaty.equals("0") || isagreetreaty.equals("1")) {
			} else {
				ret = 1005;
				return ret;
			}
			// From here, a failure of the post or of parsing leaves 1002, because the catch is
			// empty.
			ret = 1002;
			try {
				String strRetBack = WalletRequestData.PostData(context,
						SetAgreeTreatyUrl, WalletData, Token, MerchantId,
						MerchantPrivateKey, PayPublicKey, Version);
				// The reply is flattened before parsing: line breaks are removed, then runs of
				// four and of two spaces, then the space after a key's colon. This also shortens
				// text inside values, so five spaces become one and three become one. A null reply
				// makes replace throw, which leaves ret at 1002.
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				if (!Utils.isEmpty(strRetBack)) {
					JSONObject JsonData = new JSONObject(strRetBack);
					String BackResultCode = JsonData.getString("resultcode");
					ret = NoData(BackResultCode);
				} else {
					// An empty reply gives 99.
					ret = 99;
				}
			} catch (Exception e) {

			}

		} else {
			ret = 1005;
		}
		return ret;
	}

	/**
	 * 下单支付，若需申请分账，splitinfo参数请填充分账信息
	 * 
	 * @param splitinfo
	 *            分账信息
	 * @param expiretime
	 *            过期时间
	 */
	@Override
	public String doPaymentOrder(Context context, String MerchantId,
			String merchantorderid, String ordertype, String paytype,
			String outuserid, String inuserid, String amt, String notifyurl,
			String ExpressOrderId, String Expressremark, String splitinfo,
			String expiretime, String Token, String MerchantPrivateKey,
			String PayPublicKey) {
		String strRet = null;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(ordertype)
				&& !Utils.isEmpty(paytype) && !Utils.isEmpty(outuserid) && !Utils.isEmpty(amt)
				&& !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)
				&& !Utils.isEmpty(Token)) {
			// These length checks run before the try and outside the empty check, so
			// merchantorderid, notifyurl, ExpressOrderId and Expressremark must not be null. Empty
			// strings pass. Ids are capped at 32 characters, and notifyurl and Expressremark at
			// 255.
			if (merchantorderid.length() > 32) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				return strRet;
			}
			if (!Utils.checkNumber(ordertype, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				return strRet;
			}
			if (!Utils.checkNumber(paytype, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				return strRet;
			}
			if (outuserid.length() > 32) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				return strRet;
			}
			// Every order type except "3" needs a non-empty inuserid.
			if (!ordertype.equals("3")) {
				if (Utils.isEmpty(inuserid)) {
					strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
					return strRet;
				}
			}
			// 订单类型为 3 时 inuserid 可为空
			if (inuserid != null && inuserid.length() > 32) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				return strRet;
			}
			if (notifyurl.length() > 255) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				return strRet;
			}
			if (ExpressOrderId.length() > 32) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				return strRet;
			}
			if (Expressremark.length() > 255) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				return strRet;
			}
			// expiretime is optional and is checked with Utils.checkDate only when given.
			if (!Utils.isEmpty(expiretime)) {
				if (!Utils.checkDate(expiretime)) {
					strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
					return strRet;
				}
			}
			try {
				// Until the request is about to be sent the fallback stays 1005. A non-numeric amt
				// or a splitinfo that is not valid JSON both throw here, so they still return
				// 1005. Failures after that point return 1002.
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

				// 金额不是合法数字时抛出异常，返回 1005
				new BigDecimal(amt);
				new BigDecimal("1000000");
				// 判断金额格式
				if (!Utils.checkMoney(amt)) {
					strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				} else {
					JSONObject data = new JSONObject();
					data.put("merchantorderid", merchantorderid);
					data.put("ordertype", ordertype);
					data.put("paytype", paytype);
					data.put("outuserid", outuserid);
					// String.valueOf turns a null inuserid into the text "null", so the field is
					// always present.
					data.put("inuserid", String.valueOf(inuserid));
					data.put("amt", amt);
					data.put("notifyurl", notifyurl);
					data.put("expressorderid", ExpressOrderId);
					data.put("expressremark", Expressremark);
					if (!Utils.isEmpty(splitinfo)) {
						// splitinfo is parsed so that it is embedded as a JSON value rather than
						// as an escaped string.
						data.put("splitinfo",
								new JSONTokener(splitinfo).nextValue());
					}
					// As with inuserid, a null expiretime is sent as the text "null".
					data.put("expiretime", String.valueOf(expiretime));
					String WalletData = data.toString();
					strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
					Log.i("请求前原参数", WalletData);
					String strRetBack = WalletRequestData.PostData(context,
							DoPaymentOrderUrl, WalletData, Token, MerchantId,
							MerchantPrivateKey, PayPublicKey, Version);
					strRetBack = strRetBack.replace("\r", "");
					strRetBack = strRetBack.replace("\n", "");
					strRetBack = strRetBack.replace("    ", "");
					strRetBack = strRetBack.replace("  ", "");
					strRetBack = strRetBack.replace("\": \"", "\":\"");
					strRetBack = strRetBack.replace("\": ", "\":");
					if (!Utils.isEmpty(strRetBack)) {
						JSONObject JsonData = new JSONObject(strRetBack);
						String BackResultCode = JsonData
								.getString("resultcode");
						// getString throws if the reply has no data field, and the call then
						// returns 1002.
						String BackData = JsonData.getString("data");

						strRet = YesData(BackResultCode, BackData);
					} else {
						// 未知异常
						strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
					}
				}
			} catch (Exception e) {
			}
		} else {
			strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		return strRet;
	}

	/**
	 * 获取用户账号基础信息
	 */
	@Override
	public String getAccountBaseInfo(Context context, String MerchantId,
			String walletid, String Token, String MerchantPrivateKey,
			String PayPublicKey) {
		String WalletData = "{\"walletid\":\"" + walletid + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(walletid)
				&& !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)
				&& !Utils.isEmpty(Token)) {
			if (!Utils.checkNumber(walletid, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else {
				// This stays the result if the post or parsing throws, because the catch is empty.
				strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
				try {
					String strRetBack = WalletRequestData.PostData(context,

							GetAccountBaseInfoUrl, WalletData, Token,

							MerchantId, MerchantPrivateKey, PayPublicKey,

							Version);

					strRetBack = strRetBack.replace("\r", "");

					strRetBack = strRetBack.replace("\n", "");

					strRetBack = strRetBack.replace("    ", "");

					strRetBack = strRetBack.replace("  ", "");

					strRetBack = strRetBack.replace("\": \"", "\":\"");

					strRetBack = strRetBack.replace("\": ", "\":");

					if (!Utils.isEmpty(strRetBack)) {
						JSONObject JsonData = new JSONObject(strRetBack);
						String BackResultCode = JsonData
								.getString("resultcode");
						String BackData = JsonData.getString("data");
						strRet = YesData(BackResultCode, BackData);
					} else {
						// 未知异常
						strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
					}
				} catch (Exception e) {
				}
			}
		} else {
			strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		return strRet;
	}

	/**
	 * 获取待支付的订单列表
	 */
	@Override
	public String getNoPaymentOrderList(Context context, String MerchantId,
			String walletid, String Token, String MerchantPrivateKey,
			String PayPublicKey) {
		String WalletData = "{\"walletid\":\"" + walletid + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(walletid)
				&& !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)
				&& !Utils.isEmpty(Token)) {
			if (!Utils.checkNumber(walletid, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else {
				try {
					String strRetBack = WalletRequestData.PostData(context,

							GetNoPaymentOrderListUrl, WalletData, Token,

							MerchantId, MerchantPrivateKey, PayPublicKey,

							Version);

					strRetBack = strRetBack.replace("\r", "");

					strRetBack = strRetBack.replace("\n", "");

					strRetBack = strRetBack.replace("    ", "");

					strRetBack = strRetBack.replace("  ", "");

					strRetBack = strRetBack.replace("\": \"", "\":\"");

					strRetBack = strRetBack.replace("\": ", "\":");

					if (!Utils.isEmpty(strRetBack)) {
						JSONObject JsonData = new JSONObject(strRetBack);
						String BackResultCode = JsonData
								.getString("resultcode");
						String BackData = JsonData.getString("data");
						strRet = YesData(BackResultCode, BackData);
					} else {
						// 未知异常
						strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
					}
				} catch (Exception e) {
					// Unlike the other list calls, a failure here returns 1002 with the exception
					// message in data.
					strRet = "{\"resultcode\":\"1002\",\"data\":\""
							+ e.getMessage() + "\"}";
				}
			}
		} else {
			strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		return strRet;
	}

	/**
	 * 获取参数配置
	 */
	@Override
	public String getParamSet(Context context, String MerchantId,
			String querytype, String Token, String MerchantPrivateKey,
			String PayPublicKey) {
		String WalletData = "{\"querytype\":\"" + querytype + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(querytype)
				&& !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)
				&& !Utils.isEmpty(Token)) {
			if (!Utils.checkNumber(querytype, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else {
				try {
					String strRetBack = WalletRequestData.PostData(context,

							GetParamSetUrl, WalletData, Token,

							MerchantId, MerchantPrivateKey, PayPublicKey,

							Version);

					strRetBack = strRetBack.replace("\r", "");

					strRetBack = strRetBack.replace("\n", "");

					strRetBack = strRetBack.replace("    ", "");

					strRetBack = strRetBack.replace("  ", "");

					strRetBack = strRetBack.replace("\": \"", "\":\"");

					strRetBack = strRetBack.replace("\": ", "\":");

					if (!Utils.isEmpty(strRetBack)) {
						JSONObject JsonData = new JSONObject(strRetBack);
						String BackResultCode = JsonData
								.getString("resultcode");
						String BackData = JsonData.getString("data");
						strRet = YesData(BackResultCode, BackData);
					} else {
						// 未知异常
						strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
					}
				} catch (Exception e) {
					// As in getNoPaymentOrderList, a failure returns 1002 with the exception
					// message in data.
					strRet = "{\"resultcode\":\"1002\",\"data\":\""
							+ e.getMessage() + "\"}";
				}
			}
		} else {
			strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		return strRet;
	}

	/**
	 * Posts walletid and chargeorderid and returns the server's resultcode as an int, so "0" gives
	 * 0 and "1003" gives 1003.
	 */
	@Override
	public int getSellOrder(Context context, String MerchantId, String Token,
			String MerchantPrivateKey, String PayPublicKey, String walletId,
			String chargeOrderId) {
		int ret = 1005;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(walletId)
				&& !Utils.isEmpty(Token) && !Utils.isEmpty(MerchantPrivateKey)
				&& !Utils.isEmpty(PayPublicKey) && !Utils.isEmpty(walletId)
				&& !Utils.isEmpty(chargeOrderId)) {
			if (!Utils.checkNumber(walletId, "+")) {
				ret = 1005;
				return ret;
			}
			// Built with JSONObject, so the two ids are escaped in the request body.
			JSONObject data = new JSONObject();
			try {
				// 钱包ID
				data.put("walletid", walletId);
				// 订单ID
				data.put("chargeorderid", chargeOrderId);

				String strRetBack = WalletRequestData.PostData(context,

				GetSellOrder, data.toString(), Token,

				MerchantId, MerchantPrivateKey, PayPublicKey,

				Version);
				strRetBack = strRetBack.replace("\r", "");

				strRetBack = strRetBack.replace("\n", "");

				strRetBack = strRetBack.replace("    ", "");

				strRetBack = strRetBack.replace("  ", "");

				strRetBack = strRetBack.replace("\": \"", "\":\"");

				strRetBack = strRetBack.replace("\": ", "\":");

				Log.i("WALLET_SDK", "getSellOrder Result  >>>>>>>>>>>>>>>>>>" + strRetBack);
				if (!Utils.isEmpty(strRetBack)) {
					JSONObject JsonData = new JSONObject(strRetBack);
					String resultCode = JsonData.getString("resultcode");
					if (resultCode.equals("0")) {
						ret = 0;
					} else {
						int intCode = Integer.parseInt(resultCode);
						ret = intCode;
					}
				} else {
					// 未知异常
					ret = 99;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ret = 1002;
			}

		} else {
			ret = 1005;
		}
		return ret;
	}

	/**
	 * 查询付费记录 /ChargeOrder/GetChargeList
	 * [pageindex]：页码 [pagerows]：页面记录数。
	 */
	@Override
	public String GetChargeList(Context context, String MerchantId,
			String pageindex, String pagerows, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		String WalletData = "{\"pageindex\":\"" + pageindex + "\","
				+ "\"pagerows\":\"" + pagerows + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(pageindex)
				&& !Utils.isEmpty(pagerows) && !Utils.isEmpty(MerchantPrivateKey)
				&& !Utils.isEmpty(PayPublicKey) && !Utils.isEmpty(Token)) {
			// pageindex and pagerows must both pass the "+" number check, but they are still sent
			// as JSON strings.
			if (!Utils.checkNumber(pageindex, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else if (!Utils.checkNumber(pagerows, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else {
				// This stays the result when the post or parsing throws.
				strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
				try {
					String strRetBack = WalletRequestData.PostData(context,

							GetChargeList, WalletData, Token,

							MerchantId, MerchantPrivateKey, PayPublicKey,

							Version);

					strRetBack = strRetBack.replace("\r", "");

					strRetBack = strRetBack.replace("\n", "");

					strRetBack = strRetBack.replace("    ", "");

					strRetBack = strRetBack.replace("  ", "");

					strRetBack = strRetBack.replace("\": \"", "\":\"");

					strRetBack = strRetBack.replace("\": ", "\":");

					if (!Utils.isEmpty(strRetBack)) {
						JSONObject JsonData = new JSONObject(strRetBack);
						String BackResultCode = JsonData
								.getString("resultcode");
						String BackData = JsonData.getString("data");
						strRet = YesData(BackResultCode, BackData);
					} else {
						// 未知异常
						strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
					}
				} catch (Exception e) {
				}
			}
		} else {
			strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		return strRet;
	}

	/**
	 * 查询提现记录 /CashOrder/GetCashOrderList
	 * [pageindex]：页码 [pagerows]：页面记录数。
	 */
	@Override
	public String GetCashOrderList(Context context, String MerchantId,
			String pageindex, String pagerows, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		String WalletData = "{\"pageindex\":\"" + pageindex + "\","
				+ "\"pagerows\":\"" + pagerows + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(pageindex)
				&& !Utils.isEmpty(pagerows)
				&& !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)
				&& !Utils.isEmpty(Token)) {
			// Same paging checks as GetChargeList. An invalid pageindex is reported before
			// pagerows is checked.
			if (!Utils.checkNumber(pageindex, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else if (!Utils.checkNumber(pagerows, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else {
				// This stays the result when the post or parsing throws.
				strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
				try {
					String strRetBack = WalletRequestData.PostData(context,

							GetCashOrderList, WalletData, Token,

							MerchantId, MerchantPrivateKey, PayPublicKey,

							Version);

					strRetBack = strRetBack.replace("\r", "");

					strRetBack = strRetBack.replace("\n", "");

					strRetBack = strRetBack.replace("    ", "");

					strRetBack = strRetBack.replace("  ", "");

					strRetBack = strRetBack.replace("\": \"", "\":\"");

					strRetBack = strRetBack.replace("\": ", "\":");

					if (!Utils.isEmpty(strRetBack)) {
						JSONObject JsonData = new JSONObject(strRetBack);
						String BackResultCode = JsonData
								.getString("resultcode");
						String BackData = JsonData.getString("data");
						strRet = YesData(BackResultCode, BackData);
					} else {
						// 未知异常
						strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
					}
				} catch (Exception e) {
				}
			}
		} else {
			strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		return strRet;
	}

	/**
	 * 获取话费充值订单
	 */
	@Override
	public String GetPhoneChargeOrderList(Context context, String MerchantId,
			String pageindex, String pagerows, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		String WalletData = "{\"pageindex\":\"" + pageindex + "\","
				+ "\"pagerows\":\"" + pagerows + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(pageindex)
				&& !Utils.isEmpty(pagerows) && !Utils.isEmpty(MerchantPrivateKey)
				&& !Utils.isEmpty(PayPublicKey) && !Utils.isEmpty(Token)) {
			if (!Utils.checkNumber(pageindex, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else if (!Utils.checkNumber(pagerows, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else {
				// This stays the result when the post or parsing throws.
				strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
				try {
					String strRetBack = WalletRequestData.PostData(context,

							GetPhoneChargeOrderListUrl, WalletData, Token,

							MerchantId, MerchantPrivateKey, PayPublicKey,

							Version);

					strRetBack = strRetBack.replace("\r", "");

					strRetBack = strRetBack.replace("\n", "");

					strRetBack = strRetBack.replace("    ", "");

					strRetBack = strRetBack.replace("  ", "");

					strRetBack = strRetBack.replace("\": \"", "\":\"");

					strRetBack = strRetBack.replace("\": ", "\":");

					if (!Utils.isEmpty(strRetBack)) {
						JSONObject JsonData = new JSONObject(strRetBack);
						String BackResultCode = JsonData
								.getString("resultcode");
						String BackData = JsonData.getString("data");
						strRet = YesData(BackResultCode, BackData);
					} else {
						// 未知异常
						strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
					}
				} catch (Exception e) {
				}
			}
		} else {
			strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		return strRet;
	}
}
