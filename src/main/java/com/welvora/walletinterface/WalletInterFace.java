/*
 * Declares the wallet operations that an implementation loaded through WalletFactory must provide,
 * covering SMS codes, login, accounts, cards, orders, payments and passwords. Each method takes an
 * Android Context first and String arguments otherwise; the double amount of DoAliPayScan and
 * DoWxScan is the exception. Results are either String or int. Because the parameters are
 * positional Strings, swapping two of them still compiles, token and custno for example, whose
 * order differs between methods, so call sites must follow each signature exactly.
 */
package com.welvora.walletinterface;

import android.content.Context;

// 请求通信的接口类：钱包相关接口
public interface WalletInterFace {

	/**
	 * 发送短信验证码
	 */
	public abstract int GetSendSmsUrl(Context context, String com_key, String custno, String mobileinfo, String signature, String version, String requestId);

	/**
	 * 根据手机号检查钱包账户
	 */
	public abstract String CheckMoblieIsWalletUrl(Context context, String com_key,
			String mobile, String password, String version,String requestId);

	/**
	 * 客户信息上传
	 */
	public abstract int CheckAccountInfoUrl(Context context, String com_key,
			String custno, String custstatus, String type, String info,
			String requestId);

	/**
	 * 获取客户账户信息
	 */
	public abstract String getAccount(Context context, String com_key,
			String custno, String token, String version,String id);

	/**
	 * Takes exactly the same arguments as getAccount, so only the method name tells the two calls
	 * apart.
	 */
	public abstract String getAccountBaseInfo(Context context, String com_key,
			String custno, String token, String version,String id);

	/**
	 * 获取验证令牌
	 */
	public abstract String getToken(Context context, String com_key,
			String custno, String signature, String version, String id);

	/**
	 * 子账户交易
	 */
	public abstract String TransferAccountOutAmtUrl(Context context, String com_key, 
			String mit,String custno,String orderkey,String amount, String transinfo,String phone, String version,
			String requestId);

	/**
	 * 获取交易流水
	 */
	public abstract String getTransferDetails(Context context, String com_key,String token, 
			String CustNo, String Orderkey, String Type,
			String requestId);

	/**
	 * 子账户申购赎回明细
	 */
	public abstract String getAmountopLogList(Context context, String com_key,String token,
			String starTime, String endTime, String operType, String pageIndex,String pageSize,
			String requestId);

	/**
	 * 创建手机充值订单
	 */
	public abstract String CreatePhoneChargeOrder(Context context, String com_key,
			String token, String mit, String orderno, String date,
			String time, String attach);
	
	/**
	 * Carries Payamount, flowamount, a channljson argument and a language, but no custno; here
	 * token comes after Orderkey.
	 */
	public abstract String GetPayChannelConf(Context context, String com_key,
			String channljson,String terminalno, String Orderkey,String token, String phoneno, String Payamount,
			String flowamount,String version, String id,String language
			);

	/**
	 * 获取手机充值订单详细信息
	 */
	public abstract String GetPhoneChargeOrder(Context context, String com_key,
			String custno,String token, String payno, String status,
			String requestId);

	/**
	 * 获取手机充值及流量充值订单列表
	 */
	public abstract String GetPhoneAndFlowOrderList(Context context, String com_key,
			String custno,String token,
			String pageindex,String pagesize,String status);

	/**
	 * Takes custno before token, names the merchant Mit, and passes the amount as totalFee text.
	 */
	public abstract String ConfirmBuy(Context context, String com_key,
								  String custno,String token, String Mit,String orderkey,String payType, String totalFee);

	/**
	 * 确认手机充值订单
	 */
	public abstract int ConfirmPhoneChargeOrder(Context context,String Token, String custno, String rechargeno,
			String orderno, String tpwd, String ip, String id);

	/**
	 * 确认支付
	 */
	public abstract int confirmPayment(Context context,String Token, String CustNo,
			String Key, String OrderKey, String TPwd,
			String IP, String id);

	/**
	 * 获取流量充值金额列表
	 */
	public abstract String GetFlowPrice(Context context,String com_key,String token,String custno,String Phone);

	/**
	 * 收银台获取可用余额
	 */
	public abstract String GetAccountAmtByOut(Context context,String com_key,String token,String custno,String Mit ,String version,String id);

	/**
	 * 收银台获取可用充值列表
	 */
	public abstract String GetChargeList(Context context, String com_key, String token, String custno, String Startdate,
										 String Enddate, String id);

	/**
	 * 支付宝扫码
	 */
	public abstract String DoAliPayScan(Context context, String mit, String orderkey, String attach,
			double amount, String custno, String token, String appid);

	/**
	 * 微信扫码
	 */
	public abstract String DoWxScan(Context context,
	String mit,String orderkey,String attach, double amount,String custno,String token,String appid);

	/**
	 * 通用扫码
	 */
	public abstract String ThirdScan(Context context, String com_key, String token,
	  String custno,String mit,String orderkey, String terminalno,String applyamount);

	/**
	 * 钱包支付
	 */
	public abstract String DoWeiftPay(Context context,String com_key,String custno,String token,
			String terminalno ,String mit, String orderkey,String applyamount,String appid,String userpayway);

	/**
	 * 快支付
	 */
	public abstract String jumpToP2P(Context context, String com_key, String custno, String token,
                                     String channelId, String type);

	/**
	 * 支付宝扫码并开启快支付
	 */
	public abstract String doFlashPay(Context context, String mit, String orderkey, String amount,  String custno, String appid);

	/**
	 * 创建第三方支付订单
	 */
	public abstract String CreateThirdCoinOrder(Context context, String com_key, String custno, String token,
			String terminalno,String mit,String orderkey,String applyamount,String appid);

	/**
	 * 获取第三方支付订单结果
	 */
	public String GetThirdCoinOrderInfo(Context context,String com_key, String custno, String token,
			String payno, String macno);

	/**
	 * Takes a sign argument next to version, like updatePayPwd, but returns String where
	 * updatePayPwd returns int.
	 */
	public abstract String UpdateAccPwdFree(Context context, String com_key, String token, String custno, String status,
									 String sign, String version);

	/**
	 * 修改支付密码
	 */
	public abstract int updatePayPwd(Context context, String com_key, String token, String custno, String passwd,
									 String salt, String newpass, String newsalt, String sign, String version);

	/**
	 * Returns int and places id before version.
	 */
	public abstract int setAgreeTreaty(Context context, String com_key, String token, String custno, String status,
									   String id, String version);

	/**
	 * Uses the argument order of setAgreeTreaty without status, but returns String.
	 */
	public abstract String getParamSet(Context context, String com_key, String token, String custno,
				String id,String version);

	/**
	 * 重置支付密码
	 */
	public abstract int ReSetPayPwdUrl(Context context, String com_key, String custno,
										String mobile, String mack, String operid, String password);

	/**
	 * 设置支付密码
	 */
	public abstract int setPayPwd(Context context, String com_key, String token, String paypwd,
													String salt, String custno, String sign,String version);

	/**
	 * 校验支付密码
	 */
	public abstract int validatePayPwd(Context context,String com_key, String token, String orderkey, String paycode, String custno,String version);

	/**
	 * Identifies the order by orderkey and ends with requestId; there is no version argument.
	 */
	public abstract String CheckRechargeUrl(Context context, String com_key, String token, String custno, String orderkey, String requestId);

	/**
	 * Takes version and requestId but no order or item argument.
	 */
	public abstract String CheckResourceIsUpdate(Context context, String com_key, String token, String custno, String version, String requestId);

	/**
	 * The amount is a String, like every amount outside the two scan methods.
	 */
	public abstract String CheckTransferLimitUrl(Context context, String com_key, String token, String custno, String amount, String version, String requestId);

	/**
	 * Returns String, while ConfirmPhoneChargeOrder returns int and takes Token before custno
	 * without a com_key.
	 */
	public abstract String ConfirmFlowChargeOrder(Context context, String com_key, String token, String custno, String rechargeno,
			String orderno, String tpwd, String requestId);

	/**
	 * Shares mit and orderno with CreatePhoneChargeOrder and adds phone and flowamount as text.
	 */
	public abstract String CreateFlowChargeOrder(Context context, String com_key, String token, String custno, String mit,
			String orderno, String phone, String flowamount, String version, String requestId);

	/**
	 * Paging is pageindex then pagesize, both Strings, the order used by every list method here.
	 */
	public abstract String GetCashOrderList(Context context, String com_key, String token, String custno, String pageindex,
			String pagesize, String id);

	/**
	 * Has no version or request id argument.
	 */
	public abstract String GetChargeBankList(Context context, String com_key, String token, String custno);

	/**
	 * Looks up by payno, as GetPhoneChargeOrder does, but takes token before custno.
	 */
	public abstract String GetFlowChargeOrder(Context context, String com_key, String token, String custno, String payno, String id);

	/**
	 * The date range is startdate then enddate, followed by paging; there is no request id.
	 */
	public abstract String GetMyTransferOrderListUrl(Context context, String com_key, String token, String custno,
			String startdate, String enddate, String pageindex, String pagesize);

	/**
	 * custno comes before token here, unlike most methods, and a swapped call still compiles.
	 */
	public abstract String GetPhoneChargeOrderList(Context context, String com_key, String custno, String token,
			String pageindex, String pagesize, String requestId);

	/**
	 * Carries full card and identity details, smscode and amount in one call; with this many
	 * adjacent Strings, argument order is the main risk for callers.
	 */
	public abstract String RealNamePayConfirm(Context context, String com_key, String token, String custno, String mit,
			String orderkey, String cardno, String cardtype, String bankcode, String name, String idtype, String idno,
			String phone, String cvv2, String validdate, String smscode, String amount, String requestId);

	/**
	 * Returns int and takes only orderkey besides the session arguments and requestId.
	 */
	public abstract int RealNamePayResetMsg(Context context, String com_key, String token, String custno, String orderkey,
			String requestId);

	/**
	 * Shares the card fields of RealNamePayConfirm, without smscode, amount or request id, and
	 * takes validdate before cvv2 where RealNamePayConfirm takes cvv2 first.
	 */
	public abstract String addCard(Context context, String com_key, String token, String custno, String cardno,
			String cardtype, String bankcode, String name, String idtype, String idno, String phone, String validdate,
			String cvv2);

	/**
	 * Has the same parameter list as CheckMoblieIsWalletUrl, and neither method takes a token.
	 */
	public abstract String autoLogin(Context context, String com_key, String mobile, String password, String version,
			String requestId);

	public abstract String checkCard(Context context, String com_key, String token, String custno, String cardno,
			String requestId);

	/**
	 * Takes the paypwd and salt pair that setPayPwd takes, plus orderkey, but returns String where
	 * setPayPwd and validatePayPwd return int.
	 */
	public abstract String checkPayPwd(Context context, String com_key, String token, String custno, String paypwd,
			String salt, String orderkey, String sign, String version);

	/**
	 * Passes the password as tpwd together with salt and sign, as doPaymentOrder does.
	 */
	public abstract String createCashOrder(Context context, String com_key, String token, String custno, String mit,
			String orderkey, String cardno, String amount, String tpwd, String salt, String sign, String version);

	public abstract String createOrder(Context context, String com_key, String token, String custno, String mit,
			String orderkey, String amount, String attach, String appid, String sign, String version);

	/**
	 * Takes seventeen parameters, including both terminalno and terminalCode and both amount and
	 * applyamount.
	 */
	public abstract String createPaymentOrder(Context context, String com_key, String token, String custno, String mit,
			String orderkey, String terminalno, String cashorderkey, String cashcode, String applyamount,
			String userinfo, String appid, String amount, String userpayway, String payrate, String terminalCode,
			String version);

	/**
	 * Returns int and requires tpwd and sign alongside cardno.
	 */
	public abstract int deleteCard(Context context, String com_key, String token, String custno, String cardno,
			String tpwd, String sign, String version);

	/**
	 * Shares mit, orderkey, terminalno, applyamount, userinfo, appid and userpayway with
	 * createPaymentOrder, and adds payno plus the tpwd, salt and sign trio.
	 */
	public abstract String doPaymentOrder(Context context, String com_key, String token, String custno, String mit,
			String orderkey, String payno, String terminalno, String applyamount, String userinfo, String appid,
			String userpayway, String tpwd, String salt, String sign, String version);

	public abstract String getCardInfo(Context context, String com_key, String token, String custno, String cardno,
			String version, String requestId);

	public abstract String getCardList(Context context, String com_key, String token, String custno, String cardtype,
			String pageindex, String pagesize, String requestId);

	public abstract String getCashOrderInfo(Context context, String com_key, String token, String custno,
			String orderkey, String version, String requestId);

	/**
	 * Filters by time range, paystate, transtype and payway, the same filters getOrderList takes,
	 * but without sign or version.
	 */
	public abstract String getMyAllBill(Context context, String com_key, String token, String custno, String starttime,
			String endtime, String paystate, String transtype, String payway, String pageindex, String pagesize);

	public abstract String getNoPaymentOrderList(Context context, String com_key, String token, String custno,
			String mit, String requestId);

	public abstract String getOrderInfo(Context context, String com_key, String token, String custno, String orderkey,
			String version, String requestId);

	/**
	 * Adds langinfo, mit and orderkey to the getMyAllBill filters and ends with sign and version.
	 */
	public abstract String getOrderList(Context context, String com_key, String token, String custno, String langinfo,
			String starttime, String endtime, String paystate, String transtype, String payway, String mit,
			String orderkey, String pageindex, String pagesize, String sign, String version);

	public abstract String getPaymentOrder(Context context, String com_key, String token, String custno, String payno,
			String version, String requestId);

	/**
	 * The only lowercase get method that returns int.
	 */
	public abstract int getSellOrder(Context context, String com_key, String token, String custno, String orderkey,
			String version, String requestId);

	/**
	 * Adds smscode and terminalno to the autoLogin arguments.
	 */
	public abstract String mobileLogin(Context context, String com_key, String mobile, String password, String smscode,
			String terminalno, String version, String requestId);

	/**
	 * Returns int and takes cvv2 after validdate, as addCard does.
	 */
	public abstract int updateCard(Context context, String com_key, String token, String custno, String cardno,
			String cardtype, String bankcode, String phone, String validdate, String cvv2, String sign, String version);

}
