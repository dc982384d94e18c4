package com.welvora.platform;

import android.content.Context;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.encrypt.MD5Helper;
import com.welvora.util.Utils;
import com.welvora.walletinterface.WalletInterFace;

import java.math.BigDecimal;
import org.json.JSONObject;

public class WalletRequest implements WalletInterFace
{
	private static String Version = PaymentSdkCommonConfigs.getWalletApiVersion();
	private static String GetCardListUrl = WalletRequest.StrUrl + "/BankCard/GetCardList/";
	private static String CreatePaymentOrderUrl = WalletRequest.StrUrl + "/PaymentOrder/CreatePaymentOrder/";
	private static String CheckPayPwdUrl = WalletRequest.StrUrl + "/PaymentOrder/CheckPayPwd/";
	private static String ConfirmPaymentUrl = WalletRequest.StrUrl + "/PaymentOrder/ConfirmPayment/";
	private static String GetPaymentOrderUrl = WalletRequest.StrUrl + "/PaymentOrder/GetPaymentOrder/";
	private static String CreatePhoneChargeOrderUrl = WalletRequest.StrUrl
			+ "/PhoneCharge/CreatePhoneChargeOrder/";
	private static String ConfirmPhoneChargeOrderUrl = WalletRequest.StrUrl
			+ "/PhoneCharge/ConfirmPhoneChargeOrder/";
	private static String GetPhoneChargeOrderUrl = WalletRequest.StrUrl
			+ "/PhoneCharge/GetPhoneChargeOrder/";
	/**
	 * 银行卡列表
	 * 
	 * @param context
	 *            手机上下文
	 * @param MerchantId
	 *            合作商编号
	 * @param walletid
	 *            钱包编号
	 * @param pageindex
	 *            查询页码
	 * @param pagerows
	 *            每页显示的条数
	 * @param Token
	 *            附加数据
	 * @param MerchantPrivateKey
	 *            合作商私钥
	 * @param PayPublicKey
	 *            支付平台公钥
	 * @return 银行卡列表
	 */
	@Override
	public String getCardList(Context context, String MerchantId,
			String walletid, String pageindex, String pagerows, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		String strRet = null;
		// 请求数据
		String WalletData = "{\"walletid\":\"" + walletid + "\""
				+ ",\"pageindex\":\"" + pageindex + "\""
				+ ",\"pagerows\":\"" + pagerows + "\"" + "}";
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(walletid) || Utils.isEmpty(pageindex)
					|| Utils.isEmpty(pagerows)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 检测walletid
			if (!Utils.checkNumber(walletid, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 检测pageindex
			if (!Utils.checkNumber(pageindex, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 检测pagerows
			if (!Utils.checkNumber(pagerows, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			try {
				strRet = "{\"resultcode\":\"1002\"" + ",\"data\":\"\"" + "}";
				// 数据请求附加在途中返回值的获取
				String strRetBack = WalletRequestData.PostData(context,
						GetCardListUrl, WalletData, Token, MerchantId,
						MerchantPrivateKey, PayPublicKey, Version);
				// 去除回车换行和多余空格
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				// 判断返回是否为空
				if (Utils.isEmpty(strRetBack)) {
					// 返回结果
					strRet = "{\"resultcode\":\"99\"" + ",\"data\":\"\"" + "}";
					break;
				}
				// 数据转换
				JSONObject JsonData = new JSONObject(strRetBack);
				// 获取返回CODE值
				String BackResultCode = JsonData.getString("resultcode");
				// 获取返回DATA值
				String BackData = JsonData.getString("data");
				// 返回解析结果
				strRet = YesData(BackResultCode, BackData);
			} catch (Exception ex) {
				break;
			}
		} while (false);
		// 返回结果
		return strRet;
	}

	/**
	 * 创建订单
	 * 
	 * @param context
	 *            手机上下文
	 * @param MerchantId
	 *            合作商编号
	 * @param merchantorderid
	 *            合作商订单号
	 * @param ordertype
	 *            订单类型
	 * @param paytype
	 *            支付撮合类型
	 * @param outwalletid
	 *            付款钱包编号
	 * @param inwalletid
	 *            收款钱包编号
	 * @param amt
	 *            支付金额
	 * @param notifyurl
	 *            支付通知地址
	 * @param ExpressOrderId
	 *            快递单号
	 * @param Expressremark
	 *            快递留言
	 * @param backinfo
	 *            返回信息
	 * @param splitinfo
	 *            利润分成信息
	 * @param expiretime
	 *            支付等待时间
	 * @param Token
	 *            附加数据
	 * @param MerchantPrivateKey
	 *            合作商私钥
	 * @param PayPublicKey
	 *            支付平台公钥
	 * @return 创建订单结果
	 */
	@Override
	public String createPaymentOrder(Context context, String MerchantId,
			String merchantorderid, String ordertype, String paytype,
			String outwalletid, String inwalletid, String amt,
			String notifyurl, String ExpressOrderId, String Expressremark,
			String backinfo, String splitinfo, String expiretime, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		String strRet = null;
		// 请求数据
		String WalletData = "{\"merchantorderid\":\"" + merchantorderid + "\""
				+ ",\"ordertype\":\"" + ordertype + "\"" + ",\"paytype\":\""
				+ paytype + "\"" + ",\"outwalletid\":\"" + outwalletid + "\""
				+ ",\"inwalletid\":\"" + inwalletid + "\"" + ",\"amt\":\""
				+ amt + "\"" + ",\"notifyurl\":\"" + notifyurl + "\""
				+ ",\"expressorderid\":\"" + ExpressOrderId + "\""
				+ ",\"expressremark\":\"" + Expressremark + "\""
				+ ",\"backinfo\":\"" + backinfo + "\"" + ",\"expiretime\":\""
				+ expiretime + "\"" + "}";
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(merchantorderid)
					|| Utils.isEmpty(ordertype) || Utils.isEmpty(paytype)
					|| Utils.isEmpty(outwalletid) || Utils.isEmpty(amt)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 分成明细
			if (!Utils.isEmpty(splitinfo)) {
				WalletData = "{\"merchantorderid\":\"" + merchantorderid + "\""
						+ ",\"ordertype\":\"" + ordertype + "\""
						+ ",\"paytype\":\"" + paytype + "\""
						+ ",\"outwalletid\":\"" + outwalletid + "\""
						+ ",\"inwalletid\":\"" + inwalletid + "\""
						+ ",\"amt\":\"" + amt + "\"" + ",\"notifyurl\":\""
						+ notifyurl + "\"" + ",\"expressorderid\":\""
						+ ExpressOrderId + "\"" + ",\"expressremark\":\""
						+ Expressremark + "\"" + ",\"backinfo\":\"" + backinfo
						+ "\"" + ",\"splitinfo\":" + splitinfo + ""
						+ ",\"expiretime\":\"" + expiretime + "\"" + "}";
			}
			// 检测merchantorderid
			if (merchantorderid.length() > 32) {
				// 返回结果
				strRet = "{\"resultcode\":\"1007\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 检测ordertype
			if (!Utils.checkNumber(ordertype, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"2037\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 检测paytype值
			if (!Utils.checkNumber(paytype, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 廋少付款钱包编号
			if (Utils.isEmpty(outwalletid)) {
				// 返回结果
				strRet = "{\"resultcode\":\"2007\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 廋少收款钱包编号
			if (Utils.isEmpty(inwalletid)) {
				// 返回结果
				strRet = "{\"resultcode\":\"2007\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断支付成功通知地址长度是否超限
			if (notifyurl.length() > 255) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 检测ExpressOrderId
			if (ExpressOrderId.length() > 32) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 检测Expressremark
			if (Expressremark.length() > 255) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			try {
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				// 金额不是数字时抛出异常，返回1005
				new BigDecimal(amt);
				new BigDecimal("1000000");
				if (!Utils.checkMoney(amt)) {
					// 返回结果
					strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
					break;
				}
				strRet = "{\"resultcode\":\"1002\"" + ",\"data\":\"\"" + "}";
				// 数据请求附加在途中返回值的获取
				String strRetBack = WalletRequestData.PostData(context,
						CreatePaymentOrderUrl, WalletData, Token, MerchantId,
						MerchantPrivateKey, PayPublicKey, Version);
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				// 判断返回是否为空
				if (Utils.isEmpty(strRetBack)) {
					// 返回结果
					strRet = "{\"resultcode\":\"99\"" + ",\"data\":\"\"" + "}";
					break;
				}
				// 数据转换
				JSONObject JsonData = new JSONObject(strRetBack);
				// 获取返回CODE值
				String BackResultCode = JsonData.getString("resultcode");
				// 获取返回DATA值
				String BackData = JsonData.getString("data");
				// 返回解析结果
				strRet = YesData(BackResultCode, BackData);
			} catch (Exception ex) {
				break;
			}
		} while (false);
		// 返回结果
		return strRet;
	}

	/**
	 * 检测支付密码是否正确
	 * 
	 * @param context
	 *            手机上下文
	 * @param MerchantId
	 *            合作商编号
	 * @param paymentorderid
	 *            支付平台订单号
	 * @param paypwd
	 *            支付密码
	 * @param paychannel
	 *            支付渠道
	 * @param bankcardid
	 *            银行卡编号
	 * @param Token
	 *            附加数据
	 * @param MerchantPrivateKey
	 *            合作商私钥
	 * @param PayPublicKey
	 *            支付平台公钥
	 * @return 检测结果
	 */
	@Override
	public String checkPayPwd(Context context, String MerchantId,
			String paymentorderid, String paypwd, String paychannel,
			String bankcardid, String Token, String MerchantPrivateKey,
			String PayPublicKey) {
		String strRet = null;
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(paymentorderid)
					|| Utils.isEmpty(paychannel) || Utils.isEmpty(bankcardid)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断paymentorderid
			if (paymentorderid.length() > 32) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断paychannel为数字
			if (!Utils.checkNumber(paychannel, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断bankcardid是否为数字
			if (!Utils.checkNumber(bankcardid, "0")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			try {
				strRet = "{\"resultcode\":\"1002\"" + ",\"data\":\"\"" + "}";
				if (!Utils.isEmpty(paypwd)) {
					paypwd = MD5Helper.getMD5(paypwd);
				}
				// 请求数据
				String WalletData = "{\"paymentorderid\":\"" + paymentorderid
						+ "\"" + ",\"paypwd\":\"" + paypwd + "\""
						+ ",\"paychannel\":\"" + paychannel + "\""
						+ ",\"bankcardid\":\"" + bankcardid + "\"" + "}";
				// 数据请求附加在途中返回值的获取
				String strRetBack = WalletRequestData.PostData(context,
						CheckPayPwdUrl, WalletData, Token, MerchantId,
						MerchantPrivateKey, PayPublicKey, Version);
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				// 判断返回是否为空
				if (Utils.isEmpty(strRetBack)) {
					// 返回结果
					strRet = "{\"resultcode\":\"99\"" + ",\"data\":\"\"" + "}";
					break;
				}
				// 数据转换
				JSONObject JsonData = new JSONObject(strRetBack);
				// 获取返回CODE值
				String BackResultCode = JsonData.getString("resultcode");
				// 获取返回DATA值
				String BackData = JsonData.getString("data");
				// 返回解析结果
				strRet = YesData(BackResultCode, BackData);
			} catch (Exception ex) {
				break;
			}
		} while (false);
		// 返回结果
		return strRet;
	}

	/**
	 * 确认付款
	 * 
	 * @param context
	 *            手机上下文
	 * @param MerchantId
	 *            合作商编号
	 * @param paymentorderid
	 *            支付平台订单号
	 * @param confirmtype
	 *            确定支付类型
	 * @param paypwd
	 *            支付密码
	 * @param Token
	 *            附加数据
	 * @param MerchantPrivateKey
	 *            合作商私钥
	 * @param PayPublicKey
	 *            支付平台公钥
	 * @return 支付结果
	 */
	@Override
	public int confirmPayment(Context context, String MerchantId,
			String paymentorderid, String confirmtype, String paypwd,
			String Token, String MerchantPrivateKey, String PayPublicKey) {
		int ret = 99;
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(paymentorderid)
					|| Utils.isEmpty(confirmtype) || Utils.isEmpty(paypwd)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				ret = 1005;
				break;
			}
			// 检测订单编号
			if (paymentorderid.length() > 32) {
				ret = 1005;
				break;
			}
			// 检测支付类型
			if (!Utils.checkNumber(confirmtype, "+")) {
				ret = 1005;
				break;
			}
			// 检测密码
			if (paypwd.length() > 32) {
				ret = 1005;
				break;
			}
			ret = 1002;
			try {
				// 请求数据
				String WalletData = "{\"paymentorderid\":\"" + paymentorderid
						+ "\"" + ",\"confirmtype\":\"" + confirmtype + "\""
						+ ",\"paypwd\":\"" + MD5Helper.getMD5(paypwd) + "\""
						+ "}";
				String strRetBack = WalletRequestData.PostData(context,
						ConfirmPaymentUrl, WalletData, Token, MerchantId,
						MerchantPrivateKey, PayPublicKey, Version);
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				// 判断返回是否为空
				if (Utils.isEmpty(strRetBack)) {
					// 返回结果
					ret = 99;
					break;
				}
				// 数据转换
				JSONObject JsonData = new JSONObject(strRetBack);
				// 获取返回CODE值
				String BackResultCode = JsonData.getString("resultcode");
				ret = NoData(BackResultCode);
			} catch (Exception ex) {
				break;
			}
		} while (false);
		// 返回结果
		return ret;
	}

	/**
	 * 获取订单
	 * 
	 * @param context
	 *            手机上下文
	 * @param MerchantId
	 *            合作商编号
	 * @param paymentorderid
	 *            支付平台订单号
	 * @param merchantorderid
	 *            合作商订单号
	 * @param Token
	 *            附加数据
	 * @param MerchantPrivateKey
	 *            合作商私钥
	 * @param PayPublicKey
	 *            支付平台公钥
	 * @return 订单查询结果
	 */
	@Override
	public String getPaymentOrder(Context context, String MerchantId,
			String paymentorderid, String merchantorderid, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		String strRet = null;
		// 请求数据
		String WalletData = "{\"paymentorderid\":\"" + paymentorderid + "\""
				+ ",\"merchantorderid\":\"" + merchantorderid + "\"" + "}";
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断支付平台订单号和合作商订单号都为空
			if (Utils.isEmpty(paymentorderid)
					&& Utils.isEmpty(merchantorderid)) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断支付平台订单号
			if (paymentorderid != null && paymentorderid.length() > 32) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断合作商订单号
			if (merchantorderid != null && merchantorderid.length() > 32) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			try {
				strRet = "{\"resultcode\":\"1002\"" + ",\"data\":\"\"" + "}";
				// 数据请求附加在途中返回值的获取
				String strRetBack = WalletRequestData.PostData(context,
						GetPaymentOrderUrl, WalletData, Token, MerchantId,
						MerchantPrivateKey, PayPublicKey, Version);
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				// 判断返回是否为空
				if (Utils.isEmpty(strRetBack)) {
					// 返回结果
					strRet = "{\"resultcode\":\"99\"" + ",\"data\":\"\"" + "}";
					break;
				}
				// 数据转换
				JSONObject JsonData = new JSONObject(strRetBack);
				// 获取返回CODE值
				String BackResultCode = JsonData.getString("resultcode");
				// 获取返回DATA值
				String BackData = JsonData.getString("data");
				// 返回解析结果
				strRet = YesData(BackResultCode, BackData);
			} catch (Exception ex) {
				break;
			}
		} while (false);
		// 返回结果
		return strRet;
	}

	/**
	 * 构建话费充值订单
	 * 
	 * @param context
	 *            手机上下文
	 * @param MerchantId
	 *            合作商编号
	 * @param walletid
	 *            钱包编号
	 * @param chargephone
	 *            充值手机号码
	 * @param cardamount
	 *            充值金额
	 * @param Token
	 *            附加数据
	 * @param MerchantPrivateKey
	 *            合作商私钥
	 * @param PayPublicKey
	 *            支付平台公钥
	 * @return 构建话费充值结果
	 */
	@Override
	public String CreatePhoneChargeOrder(Context context, String MerchantId,
			String walletid, String chargephone, String cardamount,
			String Token, String MerchantPrivateKey, String PayPublicKey) {
		String strRet = null;
		// 请求数据
		String WalletData = "{\"walletid\":\"" + walletid + "\""
				+ ",\"chargephone\":\"" + chargephone + "\""
				+ ",\"cardamount\":\"" + cardamount + "\"" + "}";
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(walletid) || Utils.isEmpty(chargephone)
					|| Utils.isEmpty(cardamount)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断钱包编号
			if (!Utils.checkNumber(walletid, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断充值手机号码
			if (!Utils.isMobile(chargephone)) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断充值金额
			if (!Utils.checkNumber(cardamount, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			try {
				strRet = "{\"resultcode\":\"1002\"" + ",\"data\":\"\"" + "}";
				// 数据请求附加在途中返回值的获取
				String strRetBack = WalletRequestData.PostData(context,
						CreatePhoneChargeOrderUrl, WalletData, Token,
						MerchantId, MerchantPrivateKey, PayPublicKey, Version);
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				// 判断返回是否为空
				if (Utils.isEmpty(strRetBack)) {
					// 返回结果
					strRet = "{\"resultcode\":\"99\"" + ",\"data\":\"\"" + "}";
					break;
				}
				// 数据转换
				JSONObject JsonData = new JSONObject(strRetBack);
				// 获取返回CODE值
				String BackResultCode = JsonData.getString("resultcode");
				// 获取返回DATA值
				String BackData = JsonData.getString("data");
				// 返回解析结果
				strRet = YesData(BackResultCode, BackData);
			} catch (Exception ex) {
				break;
			}
		} while (false);
		// 返回结果
		return strRet;
	}

	/**
	 * 确认话费充值订单
	 * 
	 * @param context
	 *            手机上下文
	 * @param MerchantId
	 *            合作商编号
	 * @param walletid
	 *            钱包编号
	 * @param phoneorderid
	 *            话费充值订单号
	 * @param paypwd
	 *            支付密码
	 * @param Token
	 *            附加数据
	 * @param MerchantPrivateKey
	 *            合作商私钥
	 * @param PayPublicKey
	 *            支付平台公钥
	 * @return 确认话费充值订单结果
	 */
	@Override
	public int ConfirmPhoneChargeOrder(Context context, String MerchantId,
			String walletid, String phoneorderid, String paypwd, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		int ret = 99;
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(phoneorderid)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				ret = 1005;
				break;
			}
			// 判断钱包编号
			if (!Utils.checkNumber(walletid, "+")) {
				// 返回结果
				ret = 1005;
				break;
			}
			// 判断话费充值订单号
			if (phoneorderid.length() > 32) {
				// 返回结果
				ret = 1005;
				break;
			}
			ret = 1002;
			try {
				if (!Utils.isEmpty(paypwd)) {
					paypwd = MD5Helper.getMD5(paypwd);
				}
				// 请求数据
				String WalletData = "{\"walletid\":\"" + walletid + "\""
						+ ",\"phoneorderid\":\"" + phoneorderid + "\""
						+ ",\"paypwd\":\"" + paypwd + "\"" + "}";
				// 数据请求附加在途中返回值的获取
				String strRetBack = WalletRequestData.PostData(context,
						ConfirmPhoneChargeOrderUrl, WalletData, Token,
						MerchantId, MerchantPrivateKey, PayPublicKey, Version);
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				// 判断返回是否为空
				if (Utils.isEmpty(strRetBack)) {
					// 返回结果
					ret = 99;
					break;
				}
				// 数据转换
				JSONObject JsonData = new JSONObject(strRetBack);
				// 获取返回CODE值
				String BackResultCode = JsonData.getString("resultcode");
				ret = NoData(BackResultCode);
			} catch (Exception ex) {
				break;
			}
		} while (false);
		// 返回结果
		return ret;
	}

	/**
	 * 查询话费订单状态
	 * 
	 * @param context
	 *            手机上下文
	 * @param MerchantId
	 *            合作商编号
	 * @param walletid
	 *            钱包编号
	 * @param phoneorderid
	 *            话费充值订单号
	 * @param Token
	 *            附加数据
	 * @param MerchantPrivateKey
	 *            合作商私钥
	 * @param PayPublicKey
	 *            支付平台公钥
	 * @return 话费订单状态查询结果
	 */
	@Override
	public String GetPhoneChargeOrder(Context context, String MerchantId,
			String walletid, String phoneorderid, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		String strRet = null;
		// 请求数据
		String WalletData = "{\"walletid\":\"" + walletid + "\""
				+ ",\"phoneorderid\":\"" + phoneorderid + "\"" + "}";
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(walletid) || Utils.isEmpty(phoneorderid)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断钱包编号
			if (!Utils.checkNumber(walletid, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			// 判断话费充值订单号
			if (phoneorderid.length() > 32) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				break;
			}
			try {
				strRet = "{\"resultcode\":\"1002\"" + ",\"data\":\"\"" + "}";
				// 数据请求附加在途中返回值的获取
				String strRetBack = WalletRequestData.PostData(context,
						GetPhoneChargeOrderUrl, WalletData, Token, MerchantId,
						MerchantPrivateKey, PayPublicKey, Version);
				strRetBack = strRetBack.replace("\r", "");
				strRetBack = strRetBack.replace("\n", "");
				strRetBack = strRetBack.replace("    ", "");
				strRetBack = strRetBack.replace("  ", "");
				strRetBack = strRetBack.replace("\": \"", "\":\"");
				strRetBack = strRetBack.replace("\": ", "\":");
				// 判断返回是否为空
				if (Utils.isEmpty(strRetBack)) {
					// 返回结果
					strRet = "{\"resultcode\":\"99\"" + ",\"data\":\"\"" + "}";
					break;
				}
				// 数据转换
				JSONObject JsonData = new JSONObject(strRetBack);
				// 获取返回CODE值
				String BackResultCode = JsonData.getString("resultcode");
				// 获取返回DATA值
				String BackData = JsonData.getString("data");
				// 返回解析结果
				strRet = YesData(BackResultCode, BackData);
			} catch (Exception ex) {
				break;
			}
		} while (false);
		// 返回结果
		return strRet;
	}
}
