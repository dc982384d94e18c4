/*
 * Wraps the endpoints of a remote wallet service for an Android app. Each public method checks its
 * arguments locally, builds a small JSON body, and passes it to WalletRequestData.PostData or
 * PayRequestData.PostData together with the endpoint URL, merchant id, keys and Version. It then
 * converts the string that comes back. Endpoint URLs are static strings built once from
 * PaymentSdkCommonConfigs when the class is initialised. Most replies are flattened by a fixed
 * chain of replace calls, parsed with org.json, and handed to YesData, CodeYesData or NoData,
 * which embed the Base64-decoded data field as a JSON object or map the server code to an int.
 * Local outcomes use the reply's own shape: usually 1005 when a check fails before any request,
 * 1002 preset just before the request so that any exception leaves it in place, and 99 when the
 * cleaned reply is empty.
 */
package com.welvora.platform;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.encrypt.MD5Helper;
import com.welvora.util.Utils;
import com.welvora.walletinterface.WalletInterFace;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * No constructor or instance fields are declared, so every instance behaves the same way. A result
 * depends only on the arguments, the static URL strings and what PostData returns. Depending on
 * the method, results come back either as a JSON string with resultcode and data or as a bare int
 * code.
 */
public class WalletRequest implements WalletInterFace{
	/**
	 * Read from PaymentSdkCommonConfigs once, when the class is initialised, and passed as the
	 * last argument of each PostData call. A version changed in the configuration after this class
	 * is first used does not reach the requests.
	 */
	private static String Version = PaymentSdkCommonConfigs.getWalletApiVersion();
	/**
	 * The plural getter is used whenever it returns non-null, even if that is an empty string;
	 * only null falls back to getWalletApiBaseUrl. Java runs static initialisers in textual order,
	 * so this field has to stay above the URL fields that concatenate it. Later configuration
	 * changes do not alter any URL.
	 */
	private static String StrUrl =  PaymentSdkCommonConfigs.getWalletApiBaseUrls()==null?PaymentSdkCommonConfigs.getWalletApiBaseUrl():PaymentSdkCommonConfigs.getWalletApiBaseUrls();  
	/**
	 * Each endpoint is the base URL followed by a fixed path, grouped by server area: OAuth,
	 * Account, ChargeOrder, CashOrder, BankCard, PaymentOrder, PhoneCharge, Transfer, FlowCharge,
	 * ThirdCoinOrder and ThirdJump. The string is handed to PostData as is, with no further
	 * joining, so an edit here changes exactly the address that is posted to.
	 */
	private static String MobileLoginUrl =  StrUrl+"/OAuth/MobileLogin/";
	private static String AutoLoginUrl =  StrUrl+"/OAuth/AutoLogin/";
	/**
	 * validatePayPwd posts here, under the OAuth area but spelled Oauth in this path. checkPayPwd
	 * uses CheckPayPwdUrl under PaymentOrder instead.
	 */
	private static String validatePayPwdUrl =  StrUrl+"/Oauth/CheckPayPassword/";    		
	private static String GetTokenUrl =  StrUrl+"/OAuth/gettoken/";  
	private static String CheckResourceIsUpdateUrl =  StrUrl+"/OAuth/CheckResourceIsUpdate/"; 
	private static String GetAccountUrl =  StrUrl+"/Account/GetAccount/";   
	private static String SetPayPwdUrl =  StrUrl+"/Account/SetPayPwd/";   
	private static String UpdatePayPwdUrl =  StrUrl+"/Account/UpdatePayPwd/";  
	private static String GetAmountopLogListUrl =  StrUrl+"/Account/GetAmountopLogList/";  
	private static String SetAgreeTreatyUrl =  StrUrl+"/Account/SetAgreeTreaty/";  
	private static String GetAccountBaseInfoUrl =  StrUrl+"/Account/GetAccountBaseInfo/";  
	private static String GetParamSetUrl =  StrUrl+"/Account/GetParamSet/";  
	/**
	 * Used by getMyAllBill. The path ends in GetMyBillList, and unlike most of its neighbours the
	 * field name carries no Url suffix.
	 */
	private static String GetMyAllBill =  StrUrl+"/Account/GetMyBillList/"; 
	private static String GetSendSmsUrl =  StrUrl+"/Account/SendSms/"; 
	private static String CheckAccountInfoUrl =  StrUrl+"/Account/CheckAccountInfo/"; 
	private static String ReSetPayPwdUrl =  StrUrl+"/Account/ReSetPayPwd/"; 
	private static String UpdateAccPwdFreeUrl =  StrUrl+"/Account/UpdateAccPwdFree/"; 
	private static String GetAccountAmtByOutUrl =  StrUrl+"/Account/GetAccountAmtByOut/"; 
	private static String CreateOrderUrl =  StrUrl+"/ChargeOrder/CreateOrder/"; 
	private static String GetOrderInfoUrl =  StrUrl+"/ChargeOrder/GetOrderInfo/"; 
	private static String GetOrderListUrl =  StrUrl+"/ChargeOrder/GetOrderList/"; 
	/**
	 * Used by getSellOrder. This path, like DoPaymentOrderUrl, has no trailing slash and is posted
	 * to exactly as written.
	 */
	private static String GetSellOrder =  StrUrl+"/ChargeOrder/GetSellOrder"; 
	private static String GetChargeList =  StrUrl+"/ChargeOrder/GetChargeList/";
	private static String DoWeiftPayUrl =  StrUrl+"/ChargeOrder/DoWeiftPay/"; 
	private static String DoAliPayScanUrl =  StrUrl+"/ChargeOrder/DoAliPayScan/"; 
	private static String DoWxScanUrl =  StrUrl+"/ChargeOrder/DoWxScan/"; 
	private static String GetCashOrderList =  StrUrl+"/CashOrder/GetCashOrderList/"; 
	private static String CreateCashOrderUrl =  StrUrl+"/CashOrder/CreateCashOrder/"; 
	private static String GetCashOrderInfoUrl =  StrUrl+"/CashOrder/GetCashOrderInfo/"; 
	private static String AddCardUrl =  StrUrl+"/BankCard/AddCard/"; 
	private static String UpdateCardUrl =  StrUrl+"/BankCard/UpdateCard/"; 
	private static String DeleteCardUrl =  StrUrl+"/BankCard/DeleteCard/"; 
	private static String GetCardInfoUrl =  StrUrl+"/BankCard/GetCardInfo/"; 
	private static String GetCardListUrl =  StrUrl+"/BankCard/GetCardList/"; 
	private static String CheckCardUrl =  StrUrl+"/BankCard/CheckCard/"; 
	private static String GetChargeBankListUrl =  StrUrl+"/BankCard/GetChargeBankList/"; 
	private static String GetPayChannelConfUrl =  StrUrl+"/BankCard/GetPayChannelConf/"; 
	private static String RealNamePayConfirmUrl =  StrUrl+"/BankCard/RealNamePayConfirm/"; 
	private static String RealNamePayResetMsgUrl =  StrUrl+"/BankCard/RealNamePayResetMsg/"; 
	private static String CreatePaymentOrderUrl =  StrUrl+"/PaymentOrder/CreatePaymentOrder/"; 
	private static String CheckPayPwdUrl =  StrUrl+"/PaymentOrder/CheckPayPwd/"; 
	private static String ConfirmPaymentUrl =  StrUrl+"/PaymentOrder/ConfirmPayment/"; 
	private static String GetPaymentOrderUrl =  StrUrl+"/PaymentOrder/GetPaymentOrder/"; 
	private static String DoPaymentOrderUrl =  StrUrl+"/PaymentOrder/DoPaymentOrder"; 
	private static String GetNoPaymentOrderListUrl =  StrUrl+"/PaymentOrder/GetNoPaymentOrderList/"; 
	private static String DoFlashPayUrl =  StrUrl+"/PaymentOrder/DoFlashPay/"; 
	private static String CreatePhoneChargeOrderUrl =  StrUrl+"/PhoneCharge/CreatePhoneChargeOrder/"; 
	private static String ConfirmPhoneChargeOrderUrl =  StrUrl+"/PhoneCharge/ConfirmPhoneChargeOrder/"; 
	private static String GetPhoneChargeOrderUrl =  StrUrl+"/PhoneCharge/GetPhoneChargeOrder/"; 
	private static String GetPhoneChargeOrderListUrl =  StrUrl+"/PhoneCharge/GetPhoneChargeOrderList/"; 
	private static String GetPhoneAndFlowOrderListUrl =  StrUrl+"/PhoneCharge/GetPhoneAndFlowOrderList/"; 
	private static String GetTransferDetailsUrl =  StrUrl+"/Transfer/GetTransferDetails/"; 
	private static String CheckMoblieIsWalletUrl =  StrUrl+"/Transfer/CheckMoblieIsWallet/"; 
	private static String CheckTransferLimitUrl =  StrUrl+"/Transfer/CheckTransferLimit/"; 
	private static String TransferAccountOutAmtUrl =  StrUrl+"/Transfer/TransferAccountOutAmt/"; 
	private static String GetMyTransferOrderListUrl =  StrUrl+"/Transfer/GetMyTransferOrderList/"; 
	private static String CheckRechargeUrl =  StrUrl+"/Transfer/CheckRecharge/"; 
	private static String GetFlowPriceUrl =  StrUrl+"/FlowCharge/GetFlowPrice/"; 
	private static String CreateFlowChargeOrderUrl =  StrUrl+"/FlowCharge/CreateFlowChargeOrder/"; 
	private static String GetFlowChargeOrderUrl =  StrUrl+"/FlowCharge/GetFlowChargeOrder/"; 
	private static String ConfirmFlowChargeOrderUrl =  StrUrl+"/FlowCharge/ConfirmFlowChargeOrder/"; 
	/**
	 * The ThirdCoinOrder paths reuse the endpoint names CreateOrder and GetOrderInfo that also
	 * exist under ChargeOrder. The two pairs differ only in their area segment, so the field names
	 * are what keep them apart.
	 */
	private static String CreateThirdCoinOrderUrl =  StrUrl+"/ThirdCoinOrder/CreateOrder/"; 
	private static String ConfirmBuyUrl =  StrUrl+"/ThirdCoinOrder/ConfirmBuy/"; 
	private static String GetThirdCoinOrderInfoUrl =  StrUrl+"/ThirdCoinOrder/GetOrderInfo/"; 
	private static String ThirdScanUrl =  StrUrl+"/ThirdCoinOrder/ThirdScan/"; 
	/**
	 * Used only by jumpToP2P, the single endpoint under the ThirdJump area.
	 */
	private static String JumpToP2PUrl =  StrUrl+"/ThirdJump/JumpToP2P/"; 
		
    /**
     * Logs in with a wallet account and a pay password and returns the server's coded reply. Every
     * check below returns the 1005 reply before any request: required arguments, account and
     * password of at most 32 characters, and a vcode, if given, shorter than 9. vcode is not
     * required, and the body is built with it as given.
     */
    @Override
    public String mobileLogin(Context context,String MerchantId, String walletaccount, String paypassword,String vcode, String vcodetype,String MerchantPrivateKey,String PayPublicKey){
           
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}"; //返回结果json串  对象有resultcode 和data；resultcode	为结果码；data 为业务数据
  	    if(context==null
				||Utils.isEmpty(MerchantId)
				||Utils.isEmpty(walletaccount)|| Utils.isEmpty(paypassword)|| Utils.isEmpty(vcodetype)
				||Utils.isEmpty(MerchantPrivateKey)
				||Utils.isEmpty(PayPublicKey)
				){
			return strRet;
		}
		// Limits count Java chars: a 32-character account passes and 33 is rejected. The password
		// limit just below works the same way.
		if (walletaccount.length() > 32){ //钱包账号有误！
			return strRet;
		}   	
		if (paypassword.length() > 32){ //登录密码输入有误！
			return strRet;
		}  	
		// An empty or null vcode skips this test entirely. Eight characters is the longest vcode
		// accepted.
		if (!Utils.isEmpty(vcode) && vcode.length() >= 9){ //验证码有误
			return strRet;
		}
  	    // From here the fallback is 1002. A throw from MD5Helper, PostData, the cleanup or parsing
  	    // lands in the empty catch below, and this string is what gets returned.
  	    strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
    	String WalletData = "";
		try {
			// The password is replaced by MD5Helper.getMD5 before it enters the body, so the plain
			// text is never part of the request. A null vcode, which the checks allow, is written
			// as the text null inside its quotes.
			WalletData = ("{\"walletaccount\":\"" + walletaccount
					+ "\",\"paypassword\":\""
					+ MD5Helper.getMD5(paypassword)
					+ "\",\"vcode\":\""
					+ vcode + "\",\"vcodetype\":\""
					+ vcodetype + "\"}");

			// An empty string fills the Token position of PostData. The WalletRequestData calls in
			// this file that pass a literal empty Token are this one, autoLogin and getToken.
			String strRetBack = WalletRequestData.PostData(context,
					MobileLoginUrl, WalletData, "", MerchantId,
					MerchantPrivateKey,PayPublicKey, Version);
			// The order of the replacements matters. For {\n  "resultcode": "0"}, removing line
			// breaks gives {  "resultcode": "0"}. Removing two-space runs then gives
			// {"resultcode": "0"}, and the colon rule gives {"resultcode":"0"}. Four-space runs go
			// before two-space runs, so six spaces vanish completely.
			strRetBack = strRetBack
                    .replace("\r", "")
                    .replace("\n", "")
                    .replace("    ", "")
                    .replace("  ", "")
                    .replace("\": \"", "\":\"")
                    .replace("\": ", "\":");
			// Emptiness is tested after the replace chain, so a reply made only of spaces and line
			// breaks counts as empty and gives 99. A null reply throws at the first replace
			// instead and ends as 1002.
			if (Utils.isEmpty(strRetBack)) {
				return "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
			JSONObject JsonData = new JSONObject(strRetBack);
			// getString returns the value as text even when the server sends a number, so 0 and
			// "0" both become "0". A missing key throws JSONException, which ends in the 1002
			// fallback.
			String BackResultCode = JsonData.getString("resultcode");
			String BackData = JsonData.getString("data");
			// YesData decodes and embeds the data only when the code is "0". Every other code is
			// forwarded to CodeYesData.
			return YesData(BackResultCode, BackData);
		} catch (Exception ex) {

		}
		// Reached only through the empty catch, so at this point strRet holds the 1002 reply.
		return strRet;
	}
   /**
    * Signs a merchant's outer user in without a password and returns the server's coded reply.
    * MerchantId travels twice: inside the body and as the PostData merchant argument. The checks
    * require a MerchantId that passes Utils.checkNumber with "+", an OuterUserId of at most 32
    * characters and an OpType shorter than 9.
    */
   @Override   
    public String autoLogin(Context context,String MerchantId, String OuterUserId, String OpType,String MerchantPrivateKey,String PayPublicKey) {
	   String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}"; //返回结果json串  对象有resultcode 和data；resultcode	为结果码；data 为业务数据
   	// The body is built before the checks. String concatenation writes a null argument as the text
   	// null, and the checks below reject such arguments before any request is made.
   	String WalletData = "{\"OuterUserId\":\"" + OuterUserId
   			+ "\",\"MerchantId\":\"" + MerchantId
   			+ "\",\"OpType\":\"" + OpType + "\"}";
		if(context==null
				||Utils.isEmpty(MerchantId)
				||Utils.isEmpty(OuterUserId)
				|| Utils.isEmpty(OpType)
				||Utils.isEmpty(MerchantPrivateKey)
				||Utils.isEmpty(PayPublicKey)
				  ){
			return strRet ;
		}
		// mobileLogin has no such number check on MerchantId. Here it must pass Utils.checkNumber
		// with the "+" mode.
		if (!Utils.checkNumber(MerchantId,"+")){ //鉴权信息有误!
			return strRet ;
		}   	
		if (OuterUserId.length() > 32){ //用户外部标识有误!
			return strRet ;
		}   	
		// An 8-character OpType passes and a 9-character one fails.
		if (OpType.length() >= 9){ //操作类型有误!
			return strRet ;
		}
  	    strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
  	    
		try {
			// Token is an empty string here, as in mobileLogin.
			String strRetBack = WalletRequestData.PostData(context, AutoLoginUrl, WalletData, "", MerchantId,   MerchantPrivateKey,PayPublicKey, Version);
			strRetBack = strRetBack
                    .replace("\r", "")
                    .replace("\n", "")
                    .replace("    ", "")
                    .replace("  ", "")
                    .replace("\": \"", "\":\"")
                    .replace("\": ", "\":");
            if (Utils.isEmpty(strRetBack)) {
				return "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
			JSONObject JsonData = new JSONObject(strRetBack);
			String BackResultCode = JsonData.getString("resultcode");
			String BackData = JsonData.getString("data");
			return YesData(BackResultCode, BackData);
		} catch (Exception ex) {

		}
		return strRet ;
	}

    /**
     * Requests a token for a mobile number and an operation type, and returns the server's coded
     * reply. The body uses the lower-case keys mobile, merchantid and optype, unlike the
     * mixed-case keys of autoLogin. MerchantId must pass the "+" number check and OpType must be
     * shorter than 9.
     */
    @Override
    public String getToken(Context context,String MerchantId, String Mobile, String OpType,String MerchantPrivateKey,String PayPublicKey) {
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}"; //返回结果json串  对象有resultcode 和data；resultcode	为结果码；data 为业务数据
    	//验证参数是否合法
    	String WalletData = "{\"mobile\":\"" + Mobile
    			+ "\",\"merchantid\":\"" + MerchantId+ "\",\"optype\":\"" + OpType + "\"}";
		if(context==null
				||Utils.isEmpty(MerchantId)
				||Utils.isEmpty(Mobile)|| Utils.isEmpty(OpType)
				||Utils.isEmpty(MerchantPrivateKey)
				||Utils.isEmpty(PayPublicKey)
				){
			return strRet ;
		}
		if (!Utils.checkNumber(MerchantId,"+")){ //鉴权信息有误!
			return strRet ;
		}   	
		// Both mobile tests apply in turn: Utils.isMobile first, then a hard cap of 15 characters.
		// A number that isMobile accepts can still be rejected by length.
		if (!Utils.isMobile(Mobile)){ //手机号码有误!
			return strRet ;
		}      	
		if (Mobile.length() > 15){ //手机号码有误!
			return strRet ;
		}  	
		if (OpType.length() >= 9){ //操作类型有误!
			return strRet ;
		}
  	    strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
  	    
		
		try {
			// Posted with an empty Token, like the two login calls above.
			String strRetBack = WalletRequestData.PostData(context, GetTokenUrl, WalletData, "", MerchantId, MerchantPrivateKey,PayPublicKey, Version);
			// This is the same flattening chain, written as one expression. Keeping the calls in
			// this order is what removes a six-space run entirely: four spaces first, then two.
			strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
			if (Utils.isEmpty(strRetBack))
			{
				return "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
			// This is the same org.json JSONObject as the imported one, only fully qualified.
			JSONObject JsonData = new org.json.JSONObject(strRetBack);
	        String BackResultCode = JsonData.getString("resultcode");
	        String BackData = JsonData.getString("data");
			return YesData(BackResultCode, BackData);
		} catch (Exception ex) {
			
        }
		return strRet ;
    
	}

	/**
	 * Creates a charge order for a wallet
	 * @param context app context object
	 * @param MerchantId merchant id
	 * @param walletid wallet account id (number)
	 * @param amount payment amount
	 * @param cardno bank card number (optional)
	 * @param cardbindid bound card id (optional, number)
	 * @param paymentorderid merchant order id (at most 32 characters)
	 * @param msg additional information (at most 255 characters)
	 * @param Token token
	 * @param MerchantPrivateKey Merchants private key 
	 * @param PayPublicKey payment platform public key 
	 * @return 	{resultcode: The corresponding returned results of a reply code；
	 * 			 data: Returned data（json string）
	 *           }
	 */
	@Override
	public String createOrder(Context context, String MerchantId,String walletid, String amount,String cardno,String cardbindid,
                              String paymentorderid,String msg,String Token,String MerchantPrivateKey,String PayPublicKey) {

		// The body is concatenated before any check from walletid, amount, cardno, cardbindid,
		// paymentorderid and msg. Optional values that are null are written as the text null
		// inside their quotes.
		String WalletData = "{\"walletid\":\"" + walletid +
							"\",\"amount\":\"" + amount +
							"\",\"cardno\":\"" + cardno +
							"\",\"cardbindid\":\"" + cardbindid +
							"\",\"paymentorderid\":\"" + paymentorderid +
							"\",\"msg\":\"" + msg + "\"}";
		// Each failed check below rebuilds and returns the identical 1005 reply. The 1002 fallback
		// is set only once the request is about to be sent.
		String strRet = null;
		if (context == null
				|| Utils.isEmpty(MerchantId)
				|| Utils.isEmpty(walletid)
				|| Utils.isEmpty(amount)
				|| Utils.isEmpty(MerchantPrivateKey)
				|| Utils.isEmpty(PayPublicKey)
				|| Utils.isEmpty(Token)) {
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// walletid must pass Utils.checkNumber with the "+" mode.
		if(Utils.checkNumber(walletid,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// cardno is optional. When it is given, it must satisfy Utils.isBankNo.
		if(Utils.isEmpty(cardno) == false) {
			if(Utils.isBankNo(cardno) == false) {
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			} 
		}
		
		// The BigDecimal constructor rejects text such as 12a with NumberFormatException, and the
		// catch below turns that into 1005. Only an amount that parses is then passed to
		// Utils.checkMoney.
		try {
			new BigDecimal(amount);
			new BigDecimal("1000000");
			if(!Utils.checkMoney(amount)){					
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		} catch (Exception e) {
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}
		
		// cardbindid is optional. When present, it must pass the same "+" number check as
		// walletid.
		if(Utils.isEmpty(cardbindid) == false) {
			if(Utils.checkNumber(cardbindid,"+") == false){
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		}

		// paymentorderid and msg are not in the required list, yet their lengths are read
		// directly, so neither may be null. Empty strings pass, 32 characters is the limit for the
		// order id and 255 for msg.
		if(paymentorderid.length() > 32){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		if(msg.length() > 255){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}
		
		try {
			// This second try is what turns a failed request into 1002. Its catch is empty, so a
			// null reply, unparsable JSON or a missing key all return this preset.
			strRet = "{\"resultcode\":\"" + "1002" + "\",\"data\":\"" + "" + "\"}";
			
			String strRetBack = WalletRequestData.PostData(context, CreateOrderUrl, WalletData,
					Token,MerchantId, MerchantPrivateKey,
					PayPublicKey,Version);

			// These are the same six replacements in the same order as the login calls, only
			// written as separate statements.
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			
			// The test is written the other way round from mobileLogin but gives the same results:
			// a non-empty reply is parsed and an empty one gives 99.
			if (Utils.isEmpty(strRetBack) == false) {

				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData);
			} else {
				strRet = "{\"resultcode\":\"" + "99" + "\",\"data\":\"" + "" + "\"}";
			}

		} catch (Exception e) {

		}
		return strRet;
	}

	/**
	 * Queries a charge order of a wallet
	 * @param context app context object
	 * @param MerchantId merchant id
	 * @param walletid wallet account id (number)
	 * @param chargeorderid charge order id (at most 32 characters)
	 * @param Token token
	 * @param MerchantPrivateKey Merchants private key 
	 * @param PayPublicKey payment platform public key 
	 * @return 	{resultcode: The corresponding returned results of a reply code；
	 * 			 data: Returned data（json string）
	 *           }
	 */
	@Override
	public String getOrderInfo(Context context, String MerchantId,String walletid, String chargeorderid,String Token,String MerchantPrivateKey,String PayPublicKey) {

		// The body carries only walletid and chargeorderid and is built before the checks.
		String WalletData = "{\"walletid\":\"" + walletid + "\",\"chargeorderid\":\"" + chargeorderid + "\"}";

		// Declared without a value. Every path assigns strRet before returning, which Java
		// verifies for such a local.
		String strRet;
		if (context == null
				|| Utils.isEmpty(MerchantId)
				|| Utils.isEmpty(walletid)
				|| Utils.isEmpty(chargeorderid)
				|| Utils.isEmpty(MerchantPrivateKey)
				|| Utils.isEmpty(PayPublicKey)
				|| Utils.isEmpty(Token)) {
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// walletid must pass Utils.checkNumber with "+".
		if(Utils.checkNumber(walletid,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// chargeorderid is required here, so only its length is tested: 32 passes and 33 is
		// rejected.
		if(chargeorderid.length() > 32){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// Set before the try here, rather than inside it as in createOrder. Either way the empty
		// catch leaves 1002.
		strRet = "{\"resultcode\":\"" + "1002" + "\",\"data\":\"" + "" + "\"}";
		try {
			String strRetBack = WalletRequestData.PostData(context, GetOrderInfoUrl, WalletData,
					Token,MerchantId, MerchantPrivateKey,
					PayPublicKey,Version);
			
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			
			if (Utils.isEmpty(strRetBack) == false) {

				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData);
			} else {
				strRet = "{\"resultcode\":\"" + "99" + "\",\"data\":\"" + "" + "\"}";
			}

		} catch (Exception e) {

		}
		return strRet;
	}
	
	/** 
	 * Queries the charge order list of a wallet
	 * @param context app context object
	 * @param MerchantId merchant id
	 * @param walletid wallet account id (number)
	 * @param chargeorderid charge order id (optional, at most 32 characters)
	 * @param cardno bank card number (optional)
	 * @param paymentoid payment order id (optional, at most 32 characters)
	 * @param sellfid optional filter
	 * @param cbeginTime start date, yyyy-MM-dd (optional)
	 * @param cendTime end date, yyyy-MM-dd (optional)
	 * @param sbeginTime start date, yyyy-MM-dd (optional)
	 * @param sendTime end date, yyyy-MM-dd (optional)
	 * @param pageindex page number (positive)
	 * @param pagerows rows per page
	 * @param Token token
	 * @param MerchantPrivateKey Merchants private key 
	 * @param PayPublicKey payment platform public key 
	 * @return 	{resultcode: The corresponding returned results of a reply code；
	 * 			 data: Returned data（json string）
	 *           }
	 */
	@Override
	public String getOrderList(Context context, String MerchantId,String walletid, String chargeorderid,String cardno,String paymentoid,
                               String sellfid,  String cbeginTime,String cendTime,String sbeginTime,String sendTime,
                               String pageindex, String pagerows,String Token,String MerchantPrivateKey,String PayPublicKey) {

		// The query body sends every filter, even the empty ones. A null optional filter is
		// written as the text null.
		String WalletData = "{\"walletid\":\"" + walletid + 
							"\",\"chargeorderid\":\"" + chargeorderid + 
							"\",\"cardno\":\"" + cardno + 
							"\",\"paymentoid\":\"" + paymentoid + 
							"\",\"sellfid\":\"" + sellfid + 
							"\",\"cbeginTime\":\"" + cbeginTime + 
							"\",\"cendTime\":\"" + cendTime + 
							"\",\"sbeginTime\":\"" + sbeginTime +
							"\",\"sendTime\":\"" + sendTime +
							 "\",\"pageindex\":\"" + pageindex + 
							 "\",\"pagerows\":\"" + pagerows + "\"}";

		// Only context, MerchantId, walletid, the two paging values, the keys and Token are
		// required. Every other filter is validated only when it is given.
		String strRet = null;
		if (context == null
				|| Utils.isEmpty(MerchantId)
				|| Utils.isEmpty(walletid)
				|| Utils.isEmpty(pageindex)
				|| Utils.isEmpty(pagerows)
				|| Utils.isEmpty(MerchantPrivateKey)
				|| Utils.isEmpty(PayPublicKey)
				|| Utils.isEmpty(Token)) {
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		if(Utils.checkNumber(walletid,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// pageindex and pagerows must pass the same "+" number check as walletid, and the failures
		// are reported in that order.
		if(Utils.checkNumber(pageindex,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		if(Utils.checkNumber(pagerows,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// An optional order id is limited to 32 characters, the same cap as elsewhere in this
		// file.
		if(Utils.isEmpty(chargeorderid) == false) {
			if(chargeorderid.length() > 32){
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		}

		// An optional card number must satisfy Utils.isBankNo, as in createOrder.
		if(Utils.isEmpty(cardno) == false) {
			if(Utils.isBankNo(cardno) == false) {
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			} 
		}
		
		// The optional payment order id has the same 32-character cap as chargeorderid.
		if(Utils.isEmpty(paymentoid) == false) {
			if(paymentoid.length() > 32){
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}				
		}
		
		// Each optional date must pass Utils.checkDate. When both ends of a pair are present, they
		// are parsed with yyyy-MM-dd and a begin later than its end gives 1005. Equal days pass; a
		// begin on the fifth of a month with an end on the first of the same month is rejected.
		if(Utils.isEmpty(cbeginTime) == false) {
			if(Utils.checkDate(cbeginTime)){
				if(Utils.isEmpty(cendTime) == false) {
					if(Utils.checkDate(cendTime)){
						try {
							strRet = "{\"resultcode\":\""
									+ "1005"
									+ "\",\"data\":\"" + "" + "\"}";
							// strRet is set to 1005 before parsing, so that both a failed ordering
							// test and a parse exception return it.
							DateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd",Locale.getDefault());
							// getTime gives milliseconds since the epoch, both days are parsed in
							// the same default time zone, and the comparison is therefore a plain
							// ordering of the two days.
							Date cb = df.parse(cbeginTime);
							Date ce = df.parse(cendTime);
							if(cb.getTime() > ce.getTime()){
								return strRet;
							}
						} catch (Exception e) {
							return strRet;
						}
					}else{
						strRet = "{\"resultcode\":\""
								+ "1005"
								+ "\",\"data\":\"" + "" + "\"}";
						return strRet;
					}
				}
			}else{
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		}
		
		// This block mirrors the one above from the end date's side. It matters when cbeginTime is
		// empty: the first block is then skipped, and only here is a lone cendTime format-checked.
		if(Utils.isEmpty(cendTime) == false) {
			if(Utils.checkDate(cendTime)){
				if(Utils.isEmpty(cbeginTime) == false) {
					if(Utils.checkDate(cbeginTime)){
						try {
							strRet = "{\"resultcode\":\""
									+ "1005"
									+ "\",\"data\":\"" + "" + "\"}";
							DateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd",Locale.getDefault());
							Date cb = df.parse(cbeginTime);
							Date ce = df.parse(cendTime);
							if(cb.getTime() > ce.getTime()){
								return strRet;
							}
						} catch (Exception e) {
							return strRet;
						}
					}else{
						strRet = "{\"resultcode\":\""
								+ "1005"
								+ "\",\"data\":\"" + "" + "\"}";
						return strRet;
					}
				}
			}else{
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		}
		
		// The sbeginTime and sendTime pair gets the same treatment as the cbeginTime and cendTime
		// pair. A begin after its end, or a date failing Utils.checkDate, returns 1005.
		if(Utils.isEmpty(sbeginTime) == false) {
			if(Utils.checkDate(sbeginTime)){
				if(Utils.isEmpty(sendTime) == false) {
					if(Utils.checkDate(sendTime)){
						try {
							strRet = "{\"resultcode\":\""
									+ "1005"
									+ "\",\"data\":\"" + "" + "\"}";
							DateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd",Locale.getDefault());
							Date cb = df.parse(sbeginTime);
							Date ce = df.parse(sendTime);
							if(cb.getTime() > ce.getTime()){
								return strRet;
							}
						} catch (Exception e) {
							return strRet;
						}
					}else{
						strRet = "{\"resultcode\":\""
								+ "1005"
								+ "\",\"data\":\"" + "" + "\"}";
						return strRet;
					}
				}
			}else{
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		}
		
		// This mirror block covers a sendTime that is given without an sbeginTime, which the block
		// above skips.
		if(Utils.isEmpty(sendTime) == false) {
			if(Utils.checkDate(sendTime)){
				if(Utils.isEmpty(sbeginTime) == false) {
					if(Utils.checkDate(sbeginTime)){
						try {
							strRet = "{\"resultcode\":\""
									+ "1005"
									+ "\",\"data\":\"" + "" + "\"}";
							DateFormat df = new SimpleDateFormat(
									"yyyy-MM-dd",Locale.getDefault());
							Date cb = df.parse(sbeginTime);
							Date ce = df.parse(sendTime);
							if(cb.getTime() > ce.getTime()){
								return strRet;
							}
						} catch (Exception e) {
							return strRet;
						}
					}else{
						strRet = "{\"resultcode\":\""
								+ "1005"
								+ "\",\"data\":\"" + "" + "\"}";
						return strRet;
					}
				}
			}else{
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		}

		// The fallback becomes 1002 only after every filter check has passed. A failed request or
		// parse then returns it through the empty catch.
		try {
			strRet = "{\"resultcode\":\"" + "1002" + "\",\"data\":\"" + "" + "\"}";
			String strRetBack = WalletRequestData.PostData(context, GetOrderListUrl, WalletData,
					Token,MerchantId, MerchantPrivateKey,
					PayPublicKey,Version);
			
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			
			if (Utils.isEmpty(strRetBack) == false) {

				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData); 
			} else {
				strRet = "{\"resultcode\":\"" + "99" + "\",\"data\":\"" + "" + "\"}";
			}

		} catch (Exception e) {
			
		}
		return strRet;
	}

	/**
	 * to obtain wallet information
	 * @param context app context object
	 * @param MerchantId merchant id
	 * @param walletid wallet account id (number)
	 * @param Token token
	 * @param MerchantPrivateKey Merchants private key 
	 * @param PayPublicKey payment platform public key 
	 * @return 	{resultcode: The corresponding returned results of a reply code；
	 * 			 data: Returned data（json string）
	 *           }
	 */
	@Override
	public String getAccount(Context context, String MerchantId,String walletid,String Token,String MerchantPrivateKey,String PayPublicKey) {

		// The body contains only walletid and is posted with the caller's Token.
		String WalletData = "{\"walletid\":\"" + walletid + "\"}";

		String strRet;

		if (context == null
				|| Utils.isEmpty(MerchantId)
				|| Utils.isEmpty(walletid)
				|| Utils.isEmpty(MerchantPrivateKey)
				|| Utils.isEmpty(PayPublicKey)
				|| Utils.isEmpty(Token)) {
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// walletid must pass Utils.checkNumber with "+". On failure the 1005 reply is returned
		// without a request.
		if(Utils.checkNumber(walletid,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		// From here, any exception during the request or parsing leaves this 1002 reply.
		strRet = "{\"resultcode\":\"" + "1002" + "\",\"data\":\"" + "" + "\"}";
		try {
			String strRetBack = WalletRequestData.PostData(context, GetAccountUrl, WalletData,
					Token,MerchantId, MerchantPrivateKey,
					PayPublicKey,Version);

			
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			
			if (Utils.isEmpty(strRetBack) == false) {

				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData);
			} else {
				strRet = "{\"resultcode\":\"" + "99" + "\",\"data\":\"" + "" + "\"}";
			}

		} catch (Exception e) {

		}
		return strRet;
	}

	/**
	 * Set the pay password
	 * @param context app context object
	 * @param MerchantId merchant id
	 * @param walletid wallet account id (number) 
	 * @param paypassword Settings of the payment password
	 * @param confirmpaypwd Confirm payment password
	 * @param Token token
	 * @param MerchantPrivateKey Merchants private key 
	 * @param PayPublicKey payment platform public key 
	 * @return code: int
	 * {1005: invalid or missing parameter；
	 *  99: empty response；
	 *  1002: request failed;
	 *  2016: the two passwords differ;
	 *  otherwise the code mapped from the server's result code}
	 */
	@Override
	public int setPayPwd(Context context, String MerchantId,String walletid,String paypassword,
                         String confirmpaypwd,String Token,String MerchantPrivateKey,String PayPublicKey) {

		// ret starts at 0, but every path assigns it before returning. A 0 result therefore comes
		// only from NoData mapping a server "0".
		int ret = 0;

		if (context == null
				|| Utils.isEmpty(MerchantId)
				|| Utils.isEmpty(walletid)
				|| Utils.isEmpty(paypassword)
				|| Utils.isEmpty(confirmpaypwd)
				|| Utils.isEmpty(MerchantPrivateKey)
				|| Utils.isEmpty(PayPublicKey)
				|| Utils.isEmpty(Token)) {
			ret = 1005;
			return ret;
		}

		if(Utils.checkNumber(walletid,"+") == false){
			ret = 1005;
			return ret;
		}

		// Both password fields are capped at 32 characters before they are hashed. The cap applies
		// to the typed text, not to the MD5 output.
		if(paypassword.length() > 32){
			ret = 1005;
			return ret;
		}

		if(confirmpaypwd.length() > 32){
			ret = 1005;
			return ret;
		}
		
		// The two passwords are compared as typed, before hashing. A mismatch returns 2016 without
		// any request.
		if(!paypassword.equals(confirmpaypwd)){
			ret = 2016;
			return ret;
		}

		// Past the local checks, a failure anywhere in the try leaves 1002, because the catch is
		// empty.
		ret = 1002;
		try {
			// Each password is hashed on its own, so the server receives two MD5 values that are
			// equal whenever the check above passed.
			String WalletData = "{\"walletid\":\"" + walletid +
					"\",\"paypassword\":\"" + MD5Helper.getMD5(paypassword) +
					"\",\"confirmpaypwd\":\"" + MD5Helper.getMD5(confirmpaypwd) + "\"}";

			String strRetBack = WalletRequestData.PostData(context, SetPayPwdUrl, WalletData,
					Token,MerchantId, MerchantPrivateKey,
					PayPublicKey,Version);
			
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			
			if (Utils.isEmpty(strRetBack) == false) {

				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				// Only the code is used. Any data in the reply is discarded, and NoData turns the
				// code text into the int returned.
				ret = NoData(BackResultCode);
			} else {
				// An empty cleaned reply gives 99, the same meaning as in the string-returning
				// methods.
				ret = 99;
			}

		} catch (Exception e) {
			
		}
		return ret;
	}

	/**
	 * if the pay password is ok
	 * @param context app context object
	 * @param MerchantId merchant id
	 * @param walletid wallet account id (number) 
	 * @param paypassword Settings of the payment password
	 * @param Token token
	 * @param MerchantPrivateKey Merchants private key 
	 * @param PayPublicKey payment platform public key 
	 * @return code: int
	 * {1005: invalid or missing parameter；
	 *  99: empty response；
	 *  1002: request failed;
	 *  otherwise the code mapped from the server's result code}
	 */
	@Override
	public int validatePayPwd(Context context, String MerchantId,String walletid,String paypassword,String Token,String MerchantPrivateKey,String PayPublicKey) {

		// Checks a pay password with the server. As in setPayPwd, ret is reassigned on every path
		// before it is returned.
		int ret = 0;

		if (context == null
				|| Utils.isEmpty(MerchantId)
				|| Utils.isEmpty(walletid)
				|| Utils.isEmpty(paypassword)
				|| Utils.isEmpty(MerchantPrivateKey)
				|| Utils.isEmpty(PayPublicKey)
				|| Utils.isEmpty(Token)) {
			ret = 1005;
			return ret;
		}

		if(Utils.checkNumber(walletid,"+") == false){
			ret = 1005;
			return ret;
		}

		// A password longer than 32 characters is rejected locally with 1005, before any hashing.
		if(paypassword.length() > 32){
			ret = 1005;
			return ret;
		}

		ret = 1002;
		try {
			// Only the MD5 of the password is placed in the body, next to walletid.
			String WalletData = "{\"walletid\":\"" + walletid + "\",\"paypassword\":\"" + MD5Helper.getMD5(paypassword) + "\"}";

			// This posts to validatePayPwdUrl under the OAuth area, not to the PaymentOrder
			// password endpoint.
			String strRetBack = WalletRequestData.PostData(context, validatePayPwdUrl, WalletData,
					Token,MerchantId, MerchantPrivateKey,
					PayPublicKey,Version);
			
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			
			if (Utils.isEmpty(strRetBack) == false) {

				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				ret = NoData(BackResultCode);
			} else {
				ret = 99;
			}

		} catch (Exception e) {
			
		}

		return ret;
	}

	/**
	 * to revise the pay password
	 * @param context app context object
	 * @param MerchantId merchant id
	 * @param walletid wallet account id (number) 
	 * @param lastcerno last digits of the identity number (at most 6 characters)
	 * @param oldpaypwd Original payment code
	 * @param paypassword Settings of the payment password
	 * @param confirmpaypwd Confirm payment password
	 * @param Token token
	 * @param MerchantPrivateKey Merchants private key 
	 * @param PayPublicKey payment platform public key 
	 * @return code: int
	 * {1005: invalid or missing parameter；
	 *  99: empty response；
	 *  1002: request failed;
	 *  2016: the two passwords differ;
	 *  otherwise the code mapped from the server's result code}
	 */
	@Override
	public int updatePayPwd(Context context, String MerchantId,String walletid,String lastcerno,String oldpaypwd,
                            String paypassword,String confirmpaypwd,String Token,String MerchantPrivateKey,String PayPublicKey) {

		// Changes the pay password. Both the old password and a short identity suffix must be
		// supplied, and the new password must be entered twice.
		int ret = 0;

		if (context == null
				|| Utils.isEmpty(MerchantId)
				|| Utils.isEmpty(walletid)
				|| Utils.isEmpty(lastcerno)
				|| Utils.isEmpty(oldpaypwd)
				|| Utils.isEmpty(paypassword)
				|| Utils.isEmpty(confirmpaypwd)
				|| Utils.isEmpty(MerchantPrivateKey)
				|| Utils.isEmpty(PayPublicKey)
				|| Utils.isEmpty(Token)) {
			ret = 1005;
			return ret;
		}

		if(Utils.checkNumber(walletid,"+") == false){
			ret = 1005;
			return ret;
		}

		// lastcerno may be at most 6 characters. It is sent as plain text, not hashed.
		if(lastcerno.length() > 6){
			ret = 1005;
			return ret;
		}
		
		if(oldpaypwd.length() > 32){
			ret = 1005;
			return ret;
		}

		if(paypassword.length() > 32){
			ret = 1005;
			return ret;
		}
		
		if(confirmpaypwd.length() > 32){
			ret = 1005;
			return ret;
		}
		
		// This comparison runs after all length checks. A 33-character password is therefore
		// reported as 1005 even if the confirmation differs.
		if(!paypassword.equals(confirmpaypwd)){
			ret = 2016;
			return ret;
		}

		ret = 1002;
		try {
			// The old, new and confirmation passwords are each replaced by their MD5. lastcerno
			// goes into the body unchanged.
			String WalletData = "{\"walletid\":\"" + walletid +
					"\",\"lastcerno\":\"" + lastcerno +
					"\",\"oldpaypwd\":\"" + MD5Helper.getMD5(oldpaypwd) +
					"\",\"paypassword\":\"" + MD5Helper.getMD5(paypassword) +
					"\",\"confirmpaypwd\":\"" + MD5Helper.getMD5(confirmpaypwd) + "\"}";

			String strRetBack = WalletRequestData.PostData(context, UpdatePayPwdUrl, WalletData,
					Token,MerchantId, MerchantPrivateKey,
					PayPublicKey,Version);
			
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			
			if (Utils.isEmpty(strRetBack) == false) {

				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				ret = NoData(BackResultCode);
			} else {
				ret = 99;
			}

		} catch (Exception e) {
			
		}

		return ret;
	}

    /**
     * Returns a complete JSON string literal, quotes included, so callers concatenate it without
     * adding quotes. String.valueOf turns null into the text null first, which gives "null" in
     * quotes rather than JSON null. A value a"b becomes "a\"b".
     */
    private static String jsonString(String value)
    {
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * Adds a bank card to a wallet and returns the server's coded reply. Every value in this body
     * goes through jsonString. The keys BankCode and BankName keep their capitals, while the other
     * keys are lower case. The checks form one if/else chain that falls through to the single
     * return instead of returning early.
     */
    @Override
    public String addCard(Context context,String MerchantId, String WalletId, String BankCardNo, String BankMobile, String  BankProvince, String  BankCity, String  BankAddress, String  BankCode, String  BankName, String Token, String MerchantPrivateKey, String PayPublicKey)
    {
    	//data内容
    	String WalletData = "{\"walletid\":"+jsonString(WalletId)+",\"bankcardno\":"+jsonString(BankCardNo)+",\"bankmobile\":"+jsonString(BankMobile)+",\"bankprovince\":"+jsonString(BankProvince)+",\"bankcity\":"+jsonString(BankCity)+",\"bankaddress\":"+jsonString(BankAddress)+",\"BankCode\":"+jsonString(BankCode)+",\"BankName\":"+jsonString(BankName)+"}";
    	
    	// Preset to 1005. The chain below keeps this value for every failing branch, so only the
    	// final else changes the outcome.
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

        // BankProvince, BankCity and BankAddress are not in this required list but their lengths
        // are read below, so they may be empty but not null.
        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(WalletId)) && (!Utils.isEmpty(BankCardNo)) && (!Utils.isEmpty(BankMobile)) && (!Utils.isEmpty(BankCode)) && (!Utils.isEmpty(BankName)) && (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
            if (!Utils.checkNumber(WalletId, "+"))
            {
                //钱包用户标志
                strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else if (!Utils.isBankNo(BankCardNo))
            {
                //银行卡号格式错误
                strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else if (!Utils.isMobile(BankMobile))
            {
                //手机号格式错误
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else if (BankProvince.length() > 50)
            {
                //开户行省份格式错误
                strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else if (BankCity.length() > 50)
            {
                //开户行城市格式错误
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else if (BankAddress.length() > 255)
            {
                //地址格式错误
                strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else
            {
            	// The fallback rises to 1002 only when every check in the chain has passed.
            	strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                //接口处理。
                try
                {
                    //调用
                    String strRetBack = WalletRequestData.PostData(context, AddCardUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
                    //判断值合法。
                    if (!Utils.isEmpty(strRetBack))
                    {
                        // A reply that parses but lacks resultcode or data throws here, and the
                        // caller gets 1002.
                        JSONObject JsonData = new JSONObject(strRetBack);
                        String BackResultCode = JsonData.getString("resultcode");
                        String BackData = JsonData.getString("data");
                        //返回信息
                        strRet = YesData(BackResultCode, BackData);

                    }
                    else
                    {
                        strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

                    }

                }
                catch (Exception ex)
                {
                    //异常处理。
                }
            }
        }
        // This single return covers every outcome: 1005 from the checks, 1002 from a failure, 99
        // for an empty reply, or the converted server reply.
        return strRet;
    	
    }
    
    ///<summary>
    /// 申请提现。
    ///</summary>
    ///<param name="MerchantId">商户号</param>
    ///<param name="walletid">钱包用户标志</param>
    ///<param name="paypwd">支付密码（采用MD5 标准加密）</param>
    ///<param name="bankcardid">银行卡流水ID</param>
    ///<param name="amount">提现金额（单位：元）</param>
    ///<param name="BankProvince">开户行省份</param>
    ///<param name="BankCity">开户行城市</param>
    ///<param name="BankAddress">开户行地址</param>
    ///<param name="MerchantPrivateKey">商户私钥</param>
    ///<param name="PayPublicKey">给商户分配的平台公钥</param>
	@Override
	public String createCashOrder(Context context, String MerchantId, String walletid,
			String paypwd, String bankcardid, String amount,
			String BankProvince, String BankCity, String BankAddress,String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		//data内容
        String WalletData = null;
    	
    	// Requests a cash withdrawal to a bound card. walletid and bankcardid must pass the "+"
    	// number check, and amount must parse as a BigDecimal and pass Utils.checkMoney. The bank
    	// province, city and address are limited to 50, 50 and 255 characters and may not be null.
    	// paypwd is optional and is hashed only when non-empty.
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

        // paypwd and the three bank address fields are not required here. Only the fields in this
        // condition must be non-empty.
        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(walletid)) && ((!Utils.isEmpty(bankcardid))) && (!Utils.isEmpty(amount))&& (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
            //钱包用户标志
            if (!Utils.checkNumber(walletid, "+"))
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
            }
            else if (!Utils.checkNumber(bankcardid, "+"))
            	//银行卡流水ID
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else
            {
                // A non-numeric amount throws from the BigDecimal constructor and returns the 1005
                // reply preset just inside this try.
                try
                {
                	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                    //提现金额，格式不对时抛出异常。
                    new BigDecimal(amount);
                    new BigDecimal("1000000");
                    //检验输入的值。
                    if (!Utils.checkMoney(amount))
                    {
                         strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                         return strRet;
                    }
                }
                catch (Exception ex)
                {
                    // This return leaves before the request, so a bad amount never reaches the
                    // address checks.
                    return strRet;
                }

                //检验输入的值。
                if (BankProvince.length() > 50)
                {
                    //开户行省份格式错误
                    strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                    // The address checks run after the amount check, so a bad amount is reported
                    // first even when an address is too long as well.
                    return strRet;
                }
                else if (BankCity.length() > 50)
                {
                    //开户行城市格式错误
                    strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                    return strRet;
                }
                else if (BankAddress.length() > 255)
                {
                    //地址格式错误
                    strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                    return strRet;
                }

                // The body is built only inside this try, after every check, so no hashing or
                // encoding is done for rejected input.
                try
                {
                	strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                    //加密支付密码
                    if(!Utils.isEmpty(paypwd))
                    {
                    	// An empty paypwd is sent unchanged, and a null one reaches jsonString and
                    	// is sent as the quoted text null.
                    	paypwd = MD5Helper.getMD5(paypwd);
                    }
                    
                    //采用JSON格式输出
                    WalletData = "{\"paypwd\":" + jsonString(paypwd) + ",\"walletid\":" + jsonString(walletid) + ",\"bankcardid\":" + jsonString(bankcardid) + ",\"amount\":" + jsonString(amount) + ",\"bankprovince\":" + jsonString(BankProvince) + ",\"bankcity\":" + jsonString(BankCity) + ",\"bankaddress\":" + jsonString(BankAddress) + "}";
                    //调用
                    String strRetBack = WalletRequestData.PostData(context, CreateCashOrderUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version);
                    strRetBack = strRetBack.replace("\r", "");
                    strRetBack = strRetBack.replace("\n", "");
                    strRetBack = strRetBack.replace("    ", "");
                    strRetBack = strRetBack.replace("  ", "");
                    strRetBack = strRetBack.replace("\": \"", "\":\"");
                    strRetBack = strRetBack.replace("\": ", "\":");
                    //判断值合法。
                    if (!Utils.isEmpty(strRetBack))
                    {
                        JSONObject JsonData = new JSONObject(strRetBack);
                        String BackResultCode = JsonData.getString("resultcode");
                        String BackData = JsonData.getString("data");
                        //返回信息
                        strRet = YesData(BackResultCode, BackData);

                    }
                    else
                    {
                        strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                    }
                    

                }
                catch (Exception ex)
                {
                    //异常处理。
                }
            }
        }

        // This return also carries the 1005 reply from the number checks and the 1002 reply when
        // the request or parsing threw.
        return strRet;
	}

    @Override
    public String getAmountopLogList(Context context,String MerchantId,String walletid,String ordertype,String pageindex,String pagerows,String Token,String MerchantPrivateKey,String PayPublicKey)
    {
    	//data内容
		String WalletData = "{\"walletid\":\""+walletid+"\",\"ordertype\":\""+ordertype+"\",\"pageindex\":\""+pageindex+"\",\"pagerows\":\""+pagerows+"\"}";
    	
    	// Lists a wallet's amount-operation log. ordertype is not required, yet it is still passed
    	// to Utils.checkNumber, with an empty mode string instead of "+". Whether an empty or null
    	// ordertype gets through therefore depends on that call. The body is concatenated, so a
    	// null ordertype is written as the text null.
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(walletid)) && (!Utils.isEmpty(pageindex)) && (!Utils.isEmpty(pagerows))&& (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
        	//钱包用户标志
            if (!Utils.checkNumber(walletid, "+"))
            {
            	// The chain stops at the first failing value, in the order walletid, ordertype,
            	// pageindex, pagerows, and every failure gives the same 1005 reply.
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
            }
            else if (!Utils.checkNumber(ordertype, ""))
                //订单类型
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else if (!Utils.checkNumber(pageindex, "+"))
                //页码
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else if (!Utils.checkNumber(pagerows, "+"))
                //每页记录数
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else
            {
            	// The request is made only when all four number checks have passed.
            	strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                //接口处理。
                try
                {
                    //调用
                	String strRetBack = WalletRequestData.PostData(context, GetAmountopLogListUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
                    //判断值合法。
                    if (!Utils.isEmpty(strRetBack))
                    {
                        JSONObject JsonData = new JSONObject(strRetBack);
                        String BackResultCode = JsonData.getString("resultcode");
                        String BackData = JsonData.getString("data");
                        //返回信息
                        strRet = YesData(BackResultCode, BackData);

                    }
                    else
                    {
                        strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

                    }

                }
                catch (Exception ex)
                {
                    //异常处理。
                }
            }
        }
        return strRet;
    }
    ///<summary>
    /// 获得提现单信息。
    ///</summary>
    ///<param name="MerchantId">商户号</param>
    ///<param name="walletid">钱包用户标志</param>
    ///<param name="cashorderid">提现单号</param>
    ///<param name="MerchantPrivateKey">商户私钥</param>
    ///<param name="PayPublicKey">给商户分配的平台公钥</param>
    @Override
    public String getCashOrderInfo(Context context, String MerchantId,String walletid, String cashorderid, String Token, String MerchantPrivateKey, String PayPublicKey)
    {
    	//data内容
		String WalletData = "{\"walletid\":"+jsonString(walletid)+",\"cashorderid\":"+jsonString(cashorderid)+"}";
    	
    	// Fetches one cash order of a wallet. The body is built with jsonString, so both values
    	// are escaped and quoted. cashorderid is required and limited to 32 characters.
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(walletid)) && (!Utils.isEmpty(cashorderid))&& (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
        	//钱包用户标志
            if (!Utils.checkNumber(walletid, "+"))
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
            }
            else if (cashorderid.length() > 32)
                //提现单号
            {
            	// A cashorderid of 33 characters or more gives 1005 without a request.
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else
            {
            	// Any exception after this point, including a null reply, leaves this 1002 reply.
            	strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                //接口处理。
                try
                {
                    //调用
                	String strRetBack = WalletRequestData.PostData(context, GetCashOrderInfoUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
                    //判断值合法。
                    if (!Utils.isEmpty(strRetBack))
                    {
                        JSONObject JsonData = new JSONObject(strRetBack);
                        String BackResultCode = JsonData.getString("resultcode");
                        String BackData = JsonData.getString("data");
                        //返回信息
                        strRet = YesData(BackResultCode, BackData);

                    }
                    else
                    {
                        strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

                    }

                }
                catch (Exception ex)
                {
                    //异常处理。
                }
            }
        }
        return strRet;
    }

	@Override
	public String checkCard(Context context, String MerchantId, String BankCardNo,String Token, String MerchantPrivateKey, String PayPublicKey) {
        // Checks a card number with the server. The body is a plain concatenation of the number,
        // which Utils.isBankNo must accept before anything is posted.
        String WalletData = "{\"bankcardno\":\"" + BankCardNo + "\"}";
    	
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(BankCardNo)) && (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
        	//银行卡号格式错误
            if (!Utils.isBankNo(BankCardNo))
            {
            	// Utils.isBankNo is the only format check here; there is no separate length limit.
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
            }
            else
            {
            	// A PostData failure or unparsable reply leaves this 1002 reply.
            	strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                //接口处理。
                try
                {
                	//调用
                    String strRetBack = WalletRequestData.PostData(context, CheckCardUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
                    //判断值合法。
                    if (!Utils.isEmpty(strRetBack))
                    {
                		JSONObject JsonData = new JSONObject(strRetBack);
                        String BackResultCode = JsonData.getString("resultcode");
                        String BackData = JsonData.getString("data");
                        strRet = YesData(BackResultCode, BackData);
                    }
                    else
                    {
                    	strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

                    }
                }
                catch (Exception ex)
                {
                    //异常处理。
                }
            }
        }
        return strRet;
	}

	@Override
	public int updateCard(Context context, String MerchantId, String WalletId, String BankCardNo,String BankMobile, String bankcardid, String BankProvince, String BankCity,String BankAddress, String Token, String MerchantPrivateKey,String PayPublicKey) {
		
    	//data内容
    	String WalletData = "{\"walletid\":"+jsonString(WalletId)+",\"bankcardno\":"+jsonString(BankCardNo)+",\"bankmobile\":"+jsonString(BankMobile)+",\"bankcardid\":"+jsonString(bankcardid)+",\"bankprovince\":"+jsonString(BankProvince)+",\"bankcity\":"+jsonString(BankCity)+",\"bankaddress\":"+jsonString(BankAddress)+"}";
    	
    	// Updates a bound card and returns an int code rather than a JSON string. The body uses
    	// jsonString for every value. ret starts at 1005, so each failing branch in the chain
    	// below only confirms that value.
    	int ret = 1005;

        // The address fields are not required, but their lengths are read below, so they may not
        // be null.
        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(WalletId)) && (!Utils.isEmpty(BankCardNo)) && (!Utils.isEmpty(BankMobile)) && (!Utils.isEmpty(bankcardid)) && (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
            if (!Utils.checkNumber(WalletId, "+"))
            {
                //钱包用户标志
            	ret = 1005;
            }
            else if (!Utils.isBankNo(BankCardNo))
            {
                //银行卡号格式错误
                ret = 1005;
            }
            else if (!Utils.isMobile(BankMobile))
            {
                //手机号格式错误
                ret = 1005;
            }
            else if (!Utils.checkNumber(bankcardid,"+"))
            {
                // The card record id must pass the "+" number check, just like the wallet id.
                ret = 1005;
            }
            else if (BankProvince.length() > 50)
            {
                //开户行省份格式错误
            	ret = 1005;
            }
            else if (BankCity.length() > 50)
            {
                //开户行城市格式错误
                ret = 1005;
            }
            else if (BankAddress.length() > 255)
            {
                //地址格式错误
            	ret = 1005;
            }
            else
            {
            	// Only after every check passes does the fallback become 1002. From there a
            	// failure or exception keeps it.
            	ret = 1002;

                //接口处理。
                try
                {
                    //调用
                    String strRetBack = WalletRequestData.PostData(context, UpdateCardUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
                    //判断值合法。
                    if (!Utils.isEmpty(strRetBack))
                    {
                        // Only resultcode is read. Data in the reply is ignored and NoData gives
                        // the int.
                        JSONObject JsonData = new JSONObject(strRetBack);
                        String BackResultCode = JsonData.getString("resultcode");
                        
                        //返回信息
                        ret = NoData(BackResultCode);

                    }
                    else
                    {
                    	ret = 99;

                    }

                }
                catch (Exception ex)
                {
                    //异常处理。
                }
            }
        }
        // The result is one of 1005, 1002, 99, 0 or a numeric server code passed through by
        // NoData.
        return ret;
	}

	@Override
	public int deleteCard(Context context, String MerchantId, String WalletId, String BankCardNo,String bankcardid, String Token, String MerchantPrivateKey,String PayPublicKey) {
    	//data内容
    	String WalletData = "{\"walletid\":\""+WalletId+"\",\"bankcardno\":\""+BankCardNo+"\",\"bankcardid\":\""+bankcardid+"\"}";
    	
    	// Deletes a bound card and returns an int code. Both the card number and the card record
    	// id are required and checked, and the body is a plain concatenation built before the
    	// checks.
    	int ret = 1005;

        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(WalletId)) && (!Utils.isEmpty(BankCardNo)) && (!Utils.isEmpty(bankcardid)) && (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
            if (!Utils.checkNumber(WalletId, "+"))
            {
                //钱包用户标志
            	ret = 1005;
            }
            else if (!Utils.isBankNo(BankCardNo))
            {
                //银行卡号格式错误
                ret = 1005;
            }
            else if (!Utils.checkNumber(bankcardid,"+"))
            {
                ret = 1005;
            }
            else
            {
            	// The 1002 preset covers a failed request or parse, because the catch below is
            	// empty.
            	ret = 1002;
                //接口处理。
                try
                {
                    //调用
                    String strRetBack = WalletRequestData.PostData(context, DeleteCardUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
                    //判断值合法。
                    if (!Utils.isEmpty(strRetBack))
                    {
                        JSONObject JsonData = new JSONObject(strRetBack);
                        String BackResultCode = JsonData.getString("resultcode");
                        //返回信息
                        
                        ret = NoData(BackResultCode);

                    }
                    else
                    {
                    	ret = 99;

                    }

                }
                catch (Exception ex)
                {
                    //异常处理。
                }
            }
        }
        return ret;
	}

	@Override
	public String getCardInfo(Context context, String MerchantId, String walletid,String bankcardid, String Token, String MerchantPrivateKey, String PayPublicKey) {
    	//data内容
        String WalletData = "{\"walletid\":\"" + walletid + "\",\"bankcardid\":\"" + bankcardid + "\"}";
    	
    	// Fetches one bound card. walletid and bankcardid must both pass the "+" number check, and
    	// the body is concatenated from them before the checks.
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(walletid)) && ((!Utils.isEmpty(bankcardid))) && (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
            //钱包用户标志
            if (!Utils.checkNumber(walletid, "+"))
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
            }
            else if (!Utils.checkNumber(bankcardid, "+"))
            	//银行卡流水ID
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else
            {
            	// Once both ids pass, any failure returns this 1002 reply.
            	strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                //接口处理。
                try
                {
                	//调用
                	String strRetBack = WalletRequestData.PostData(context, GetCardInfoUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
                    //判断值合法。
                    if (!Utils.isEmpty(strRetBack))
                    {
                        JSONObject JsonData = new JSONObject(strRetBack);
                        String BackResultCode = JsonData.getString("resultcode");
                        String BackData = JsonData.getString("data");
                        //返回信息
                        strRet = YesData(BackResultCode, BackData);

                    }
                    else
                    {
                    	strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

                    }
                }
                catch (Exception ex)
                {
                    //异常处理。
                }
            }
        }
        return strRet;
	}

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
		// Lists a wallet's bound cards. The do/while(false) block runs exactly once: each break
		// jumps to the single return, giving early exits with one exit point. Every path assigns
		// strRet, so null is never returned.
		String strRet = null;
		// 请求数据
		String WalletData = "{\"walletid\":\"" + walletid + "\""
				+ ",\"pageindex\":\"" + pageindex + "\""
				+ ",\"pagerows\":\"" + pagerows + "\"" + "}";
		// The loop body never repeats, because the condition is the constant false.
		do {
			// 判断参数是否为空
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(walletid) || Utils.isEmpty(pageindex)
					|| Utils.isEmpty(pagerows)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey) || Utils.isEmpty(Token)) {
				// Required arguments are checked first, then walletid, pageindex and pagerows in
				// that order.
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
				// This preset is what the break in the catch returns when PostData, the cleanup or
				// parsing throws.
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
				// break here keeps the 1002 reply set at the top of the try.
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
		// Creates a payment order between two wallets. Failed checks use specific codes: 1007 for
		// an order id over 32 characters, 2037 for a bad ordertype and 2007 for a missing
		// inwalletid. Most other failures give 1005. The body is concatenated, so a null optional
		// value becomes the text null.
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
		// The do/while(false) block runs once, and each break leads to the single return at the
		// end.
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
				// With splitinfo present, the body is rebuilt with splitinfo placed without
				// quotes, so the caller must pass JSON text, such as an array or object. With an
				// empty splitinfo the key is left out entirely.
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
				// A merchantorderid of 33 characters returns 1007, a different code from the 1005
				// used for most length checks.
				break;
			}
			// 检测ordertype
			if (!Utils.checkNumber(ordertype, "+")) {
				// 返回结果
				strRet = "{\"resultcode\":\"2037\"" + ",\"data\":\"\"" + "}";
				// A non-numeric ordertype returns 2037 rather than 1005.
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
				// inwalletid is not in the required list above, so an empty one reaches this test
				// and returns 2007.
				break;
			}
			// 判断支付成功通知地址长度是否超限
			if (notifyurl.length() > 255) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				// notifyurl, ExpressOrderId and Expressremark are optional but are read directly
				// here, so they may be empty but not null.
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
			// Inside this try the fallback switches from 1005 to 1002 only after the amount
			// passes. A bad amount therefore ends with 1005, and a failed request with 1002.
			try {
				// This preset is what the catch's break returns if the BigDecimal constructor
				// throws on the amount.
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				// 金额不是数字时抛出异常，返回1005
				new BigDecimal(amt);
				new BigDecimal("1000000");
				if (!Utils.checkMoney(amt)) {
					// 返回结果
					strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
					break;
				}
				// From here a failed request or parse returns 1002 through the catch.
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
		// Checks the pay password for a payment order through a chosen channel and card. paypwd is
		// optional and is hashed only when non-empty. The body is built after the checks.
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
				// bankcardid is checked with the "0" mode of Utils.checkNumber rather than "+".
				// paychannel above uses "+".
				break;
			}
			try {
				strRet = "{\"resultcode\":\"1002\"" + ",\"data\":\"\"" + "}";
				// An empty paypwd is sent unchanged, and a null one is written into the body as
				// the text null.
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
		// Confirms a payment order and returns an int code. ret starts at 99, but each early exit
		// overwrites it with 1005 before breaking, and 1002 is set before the request.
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
			// From here a failure in hashing, posting or parsing leaves 1002, because the catch
			// only breaks.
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
				// NoData maps "0" to 0 and keeps any other numeric code. Non-numeric text becomes
				// 1002.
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
		// Looks up a payment order by the platform order id, the merchant order id, or both. At
		// least one must be non-empty, and each is limited to 32 characters when non-null. The
		// body is built first, so a null id is sent as the text null.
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
				// The null test comes first because this id is optional. An empty string passes.
				break;
			}
			// 判断合作商订单号
			if (merchantorderid != null && merchantorderid.length() > 32) {
				// 返回结果
				strRet = "{\"resultcode\":\"1005\"" + ",\"data\":\"\"" + "}";
				// The same rule applies to merchantorderid: null or empty is allowed, and the
				// limit is 32.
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
		// Creates a phone top-up order. chargephone must satisfy Utils.isMobile, and cardamount is
		// checked with Utils.checkNumber and "+" rather than with the money check used by
		// createOrder.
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
				// A cardamount that fails the "+" number check gives 1005 before any request.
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
		// Confirms a phone top-up order and returns an int code. walletid is not in the required
		// list, but Utils.checkNumber with "+" still decides whether it passes. paypwd is
		// optional.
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
				// phoneorderid is required, so only its 32-character cap is tested next.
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
				// paypwd is hashed only when non-empty. Otherwise it is sent as given, and null
				// becomes the text null.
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
		// Queries one phone top-up order by wallet and order id. walletid must pass the "+" check
		// and phoneorderid is capped at 32 characters.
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

	/**
	 * 设置是否同意协议（isagreetreaty 为 "0" 或 "1"）
	 */
	@Override
	public int setAgreeTreaty(Context context, String MerchantId,
			String walletid, String isagreetreaty, String Token,
			String MerchantPrivateKey, String PayPublicKey) {
		// The body is concatenated before the checks from walletid and isagreetreaty. Only "0" and
		// "1" are later accepted for isagreetreaty.
		String WalletData = "{\"walletid\":\"" + walletid + "\","
				+ "\"isagreetreaty\":\"" + isagreetreaty + "\"}";
		int ret = 1005;
		// Every argument must be non-null and non-empty, or the call returns 1005 without posting.
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(walletid)
				&& !Utils.isEmpty(isagreetreaty) && !Utils.isEmpty(MerchantPrivateKey)
				&& !Utils.isEmpty(PayPublicKey) && !Utils.isEmpty(Token)) {
			// walletid must pass Utils.checkNumber with "+"; failing it returns 1005 at once.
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
		// The result starts as null, but every branch assigns it. When the amount fails
		// Utils.checkMoney, the 1005 reply is set without any request.
		String strRet = null;
		// merchantorderid and inuserid are not in this required list. merchantorderid is only
		// length-checked, and inuserid is required only when ordertype is not "3".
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
			// outuserid is required above and is limited to 32 characters here.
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
					// Unlike createPaymentOrder, the body is assembled with JSONObject.put, so
					// org.json escapes text values. ExpressOrderId and Expressremark go out under
					// the lower-case keys expressorderid and expressremark.
					JSONObject data = new JSONObject();
					data.put("merchantorderid", merchantorderid);
					data.put("ordertype", ordertype);
					data.put("paytype", paytype);
					data.put("outuserid", outuserid);
					// String.valueOf turns a null inuserid into the text "null", so the field is
					// always present.
					data.put("inuserid", String.valueOf(inuserid));
					// amt is put as the original text, so 10.50 stays the string "10.50" in the
					// body instead of becoming a number.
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
					// Log.i writes the whole request body, including amounts and user ids, to the
					// Android log under the tag given here.
					Log.i("请求前原参数", WalletData);
					// The fallback has just become 1002, so from this call onward a failure
					// returns 1002 rather than 1005.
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
		// Fetches basic account information for a wallet. The body is concatenated from walletid
		// before the checks, and walletid must pass the "+" number check.
		String WalletData = "{\"walletid\":\"" + walletid + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(walletid)
				&& !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)
				&& !Utils.isEmpty(Token)) {
			// A bad walletid gives 1005 here. This method uses if/else with one return instead of
			// early returns.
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
		// Lists orders that are still awaiting payment for a wallet. Unlike most methods, no 1002
		// reply is preset; the catch below builds one instead.
		String WalletData = "{\"walletid\":\"" + walletid + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(walletid)
				&& !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)
				&& !Utils.isEmpty(Token)) {
			if (!Utils.checkNumber(walletid, "+")) {
				strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
			} else {
				// Any exception in this block reaches the catch. A null message from the exception
				// is written as the text null inside the data string.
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
		// Fetches a parameter set selected by querytype, which must pass the "+" number check. No
		// wallet id is involved.
		String WalletData = "{\"querytype\":\"" + querytype + "\"}";
		String strRet;
		if (context != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(querytype)
				&& !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)
				&& !Utils.isEmpty(Token)) {
			// A querytype that fails the check returns 1005 without a request.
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
		// Asks for the sell order linked to a charge order and returns the server code as an int.
		// ret starts at 1005, so a failed argument check needs no further assignment.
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

				// The body here comes from data.toString(), so JSONObject escapes both ids. The
				// URL has no trailing slash.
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

				// The cleaned reply is logged in full under the WALLET_SDK tag before it is
				// parsed.
				Log.i("WALLET_SDK", "getSellOrder Result  >>>>>>>>>>>>>>>>>>" + strRetBack);
				if (!Utils.isEmpty(strRetBack)) {
					JSONObject JsonData = new JSONObject(strRetBack);
					String resultCode = JsonData.getString("resultcode");
					// The "0" branch and the parseInt branch give the same value for "0". The
					// parse is what carries every other code, such as "1003" giving 1003.
					if (resultCode.equals("0")) {
						ret = 0;
					} else {
						// Non-numeric text throws NumberFormatException, and the catch below
						// handles only JSONException, so that exception reaches the caller. The
						// same applies to a null reply from PostData.
						int intCode = Integer.parseInt(resultCode);
						ret = intCode;
					}
				} else {
					// 未知异常
					ret = 99;
				}
			} catch (JSONException e) {
				// A parse failure or missing resultcode lands here and gives 1002 after the stack
				// trace is printed.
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
		// Lists charge records page by page. The body holds only pageindex and pagerows, with no
		// wallet id, so the server selects records from the Token and merchant.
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
					// PostData receives the GetChargeList URL field, which shares its name with
					// this method.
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
		// Lists cash orders page by page. Like GetChargeList, the body carries only the two paging
		// values.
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
		// Lists phone top-up orders page by page, using the same paging checks and reply handling
		// as GetChargeList.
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

    /**
     * Phone charge and data flow order list.
     */
    @Override
    public String GetPhoneAndFlowOrderList(Context Context, String MerchantId, String pageindex, String pagerows,
            String Token, String MerchantPrivateKey, String PayPublicKey)
    {
        // strRet starts as an empty string, but every branch of the if/else chain below assigns
        // it, so "" is never returned. The parameter is named Context, like its type, and inside
        // the body that name refers to the argument.
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"pageindex\":" + "\"" + pageindex + "\"," +
                "\"pagerows\":" + "\"" + pagerows + "\"" +
                "}";

        // validate parameters
        if (Context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(pageindex)
                || Utils.isEmpty(pagerows)
                ||Utils.isEmpty(MerchantPrivateKey)|| Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(pageindex, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(pagerows, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else {
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            // A failed request or parse leaves the 1002 reply set just above, because the catch is
            // empty.
            try {
                String strRetBack = WalletRequestData.PostData(Context, GetPhoneAndFlowOrderListUrl, WalletData, Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey, Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    String BackData = JsonData.getString("data");
                    strRet = YesData(BackResultCode, BackData);
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }
        return strRet;
    }

    /**
     * Flash pay for a payment order.
     */
    @Override
    public String doFlashPay(Context Context, String MerchantId, String paymentorderid, String Token,
            String MerchantPrivateKey, String PayPublicKey)
    {
        // Triggers a quick payment for one payment order. paymentorderid goes through jsonEscape,
        // is required, and may be at most 32 characters. A null value would become the text null
        // in the body, but the checks reject it before posting.
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"paymentorderid\":" + "\"" + jsonEscape(paymentorderid) + "\"" +
                "}";

        // validate parameters
        if (Context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(paymentorderid)
                ||Utils.isEmpty(MerchantPrivateKey)|| Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (paymentorderid.length() > 32)
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else {
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            // The request is made only when the order id has passed both checks.
            try {
                String strRetBack = WalletRequestData.PostData(Context, DoFlashPayUrl, WalletData, Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey, Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    String BackData = JsonData.getString("data");
                    strRet = YesData(BackResultCode, BackData);
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }
        return strRet;
    }

    /**
     * Jump to the P2P page.
     */
    @Override
    public String jumpToP2P(Context Context, String MerchantId, String where, String Token,
            String MerchantPrivateKey, String PayPublicKey)
    {
        // Fetches the jump target named by where, which must be non-empty and pass
        // Utils.checkNumber with "+".
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"where\":" + "\"" + where + "\"" +
                "}";

        // validate parameters
        if (Context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(where)
                ||Utils.isEmpty(MerchantPrivateKey)|| Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(where, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else {
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            // On failure the 1002 reply set above is returned unchanged.
            try {
                String strRetBack = WalletRequestData.PostData(Context, JumpToP2PUrl, WalletData, Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey, Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    String BackData = JsonData.getString("data");
                    strRet = YesData(BackResultCode, BackData);
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }
        return strRet;
    }

    /**
     * Bill list of the wallet.
     */
    @Override
    public String getMyAllBill(Context Context,String MerchantId, String walletid, String classtype,
            String timetype, String statustype, String pageindex, String pagerows,
            String Token,String MerchantPrivateKey, String PayPublicKey)
    {
        // Lists a wallet's bills, filtered by class, time and status and split into pages. The
        // three filters are required and escaped with jsonEscape but have no format check.
        // walletid, pageindex and pagerows must pass the "+" number check.
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"walletid\":" + "\"" + walletid + "\"," +
                "\"classtype\":" + "\"" + jsonEscape(classtype) + "\"," +
                "\"timetype\":" + "\"" + jsonEscape(timetype) + "\"," +
                "\"statustype\":" + "\"" + jsonEscape(statustype) + "\"," +
                "\"pageindex\":" + "\"" + pageindex + "\"," +
                "\"pagerows\":" + "\"" + pagerows + "\"" +
                "}";

        // validate parameters
        if (Context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(walletid)
                || Utils.isEmpty(classtype) || Utils.isEmpty(timetype) || Utils.isEmpty(statustype)
                || Utils.isEmpty(pageindex) || Utils.isEmpty(pagerows)
                ||Utils.isEmpty(MerchantPrivateKey)|| Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(walletid, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(pageindex, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(pagerows, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else
        {
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            // Only reached when all three number checks have passed.
            try
            {
                String strRetBack = WalletRequestData.PostData(Context,GetMyAllBill, WalletData,Token, MerchantId,
                        MerchantPrivateKey, PayPublicKey,Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    String BackData = JsonData.getString("data");
                    strRet = YesData(BackResultCode, BackData);

                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
            } catch (Exception e) {

            }
        }
        return strRet;
    }

    /**
     * Details of a transaction order.
     */
    @Override
    public String getTransferDetails(Context Context,String MerchantId, String orderType, String orderId,
            String Token, String MerchantPrivateKey, String PayPublicKey)
    {
        // Fetches the details of one order of a given type. orderType must pass the "+" number
        // check. orderId is escaped with jsonEscape and has no length limit here.
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"orderType\":" + "\"" + orderType + "\"," +
                "\"orderId\":" + "\"" + jsonEscape(orderId) + "\"" +
                "}";

        // validate parameters
        if (Context == null||Utils.isEmpty(MerchantId)|| Utils.isEmpty(orderType)
                || Utils.isEmpty(orderId)||Utils.isEmpty(MerchantPrivateKey)
                ||Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet="{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(orderType, "+"))
            strRet="{\"resultcode\":\"1005\",\"data\":\"\"}";
        else{
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            // Any failure after this point leaves 1002.
            try {
                String strRetBack = WalletRequestData.PostData(Context,GetTransferDetailsUrl, WalletData,Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey,Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    String BackData = JsonData.getString("data");
                    strRet = YesData(BackResultCode, BackData);
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }

        return strRet;
    }

    /**
     * Checks whether a mobile number has a wallet.
     */
    @Override
    public String CheckMoblieIsWalletUrl(Context Context,String MerchantId, String mobile,
                            String Token,String MerchantPrivateKey, String PayPublicKey)
    {
        // Asks whether a mobile number belongs to a wallet. A number that fails Utils.isMobile or
        // is longer than 11 characters gives 1019 rather than the usual 1005, and the cap is
        // stricter than the 15 used by getToken.
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"mobile\":" + "\"" + mobile + "\"" +
                "}";

        // validate parameters
        if (Context == null||Utils.isEmpty(MerchantId)|| Utils.isEmpty(mobile)
                ||Utils.isEmpty(MerchantPrivateKey)|| Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet="{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if(!Utils.isMobile(mobile))
            strRet="{\"resultcode\":\"1019\",\"data\":\"\"}";
        else if(mobile.length()>11)
            strRet="{\"resultcode\":\"1019\",\"data\":\"\"}";
        else{
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            // Only a number that passed both mobile tests is posted.
            try {
                String strRetBack = WalletRequestData.PostData(Context,CheckMoblieIsWalletUrl, WalletData,Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey,Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    String BackData = JsonData.getString("data");
                    strRet = YesData(BackResultCode, BackData);
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }

        return strRet;
    }

    /**
     * Checks the transfer limit of a wallet for an amount.
     */
    @Override
    public String CheckTransferLimitUrl(Context Context,String MerchantId, String walletid, String amount,
                            String Token,String MerchantPrivateKey, String PayPublicKey){
        // Checks whether a wallet may transfer an amount. amount is validated only with
        // Utils.checkMoney, without the BigDecimal parse used elsewhere. The result is a JSON
        // string carrying an int code and empty data.
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"walletid\":" + "\"" + walletid + "\"," +
                "\"amount\":" + "\"" + amount + "\"" +
                "}";

        // validate parameters
        if (Context == null||Utils.isEmpty(MerchantId)|| Utils.isEmpty(walletid)
                ||Utils.isEmpty(amount)|| Utils.isEmpty(MerchantPrivateKey)
                ||Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(walletid, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkMoney(amount))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else {
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            try {
                String strRetBack = WalletRequestData.PostData(Context, CheckTransferLimitUrl, WalletData, Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey, Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    // The code is turned into an int by NoData and written back as text with empty
                    // data. Server "0" gives {"resultcode":"0","data":""}, and a non-numeric code
                    // gives "1002".
                    strRet = "{\"resultcode\":\"" + NoData(BackResultCode)
                            + "\",\"data\":\"\"}";
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }
        return strRet;
    }

    /**
     * Transfers an amount from one wallet to another. The pay password is sent as its MD5.
     */
    @Override
    public String TransferAccountOutAmtUrl(Context Context,String MerchantId, String outwalletid, String inwalletid,
                               String amount,String paypwd,String remark, String Token,String MerchantPrivateKey,
                               String PayPublicKey){
        // Transfers an amount between two wallets. Both wallet ids must pass the "+" number check
        // and amount must pass Utils.checkMoney. The reply is reduced to an int code with empty
        // data, as in CheckTransferLimitUrl.
        String strRet = "";
        // validate parameters
        if (Context == null||Utils.isEmpty(MerchantId)|| Utils.isEmpty(outwalletid)
                ||Utils.isEmpty(inwalletid)|| Utils.isEmpty(amount)
                ||Utils.isEmpty(MerchantPrivateKey)
                ||Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(outwalletid, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(inwalletid, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkMoney(amount))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else {
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
            // the free-text remark is escaped so it cannot break out of its JSON string
            String safeRemark = remark == null ? remark : remark.replace("\\", "\\\\").replace("\"", "\\\"");
            // The body is built inside the try after every check. paypwd is hashed only when
            // non-empty, and remark is escaped.
            String WalletData = "{" +
                    "\"outwalletid\":" + "\"" + outwalletid + "\"," +
                    "\"inwalletid\":" + "\"" + inwalletid + "\"," +
                    "\"amount\":" + "\"" + amount + "\"," +
                    "\"paypwd\":" + "\"" + (!Utils.isEmpty(paypwd) ? MD5Helper.getMD5(paypwd) : paypwd) + "\"," +
                    "\"remark\":" + "\"" + safeRemark + "\"" +
                    "}";

                String strRetBack = WalletRequestData.PostData(Context, TransferAccountOutAmtUrl, WalletData, Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey, Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    // Server data is dropped, and only NoData's int is returned inside the
                    // resultcode text.
                    strRet = "{\"resultcode\":\"" + NoData(BackResultCode)
                            + "\",\"data\":\"\"}";
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }
        return strRet;
    }

    /**
     * Transfer order list of a wallet.
     */
    @Override
    public String GetMyTransferOrderListUrl(Context Context,String MerchantId, String walletid, String pageindex,
                                String pagerows,String Token,String MerchantPrivateKey, String PayPublicKey){
        // Lists a wallet's transfer orders page by page. walletid, pageindex and pagerows all go
        // through the "+" number check before the request.
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"walletid\":" + "\"" + walletid + "\"," +
                "\"pageindex\":" + "\"" + pageindex + "\"," +
                "\"pagerows\":" + "\"" + pagerows + "\"" +
                "}";

        // validate parameters
        if (Context == null||Utils.isEmpty(MerchantId)|| Utils.isEmpty(walletid)
                ||Utils.isEmpty(pageindex)|| Utils.isEmpty(pagerows)
                ||Utils.isEmpty(MerchantPrivateKey)|| Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(walletid, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(pageindex, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(pagerows, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else {
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            try {
                String strRetBack = WalletRequestData.PostData(Context, GetMyTransferOrderListUrl, WalletData, Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey, Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    String BackData = JsonData.getString("data");
                    strRet = YesData(BackResultCode, BackData);
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }
        return strRet;
    }

    /**
     * Recharge check of a wallet.
     */
    @Override
    public String CheckRechargeUrl(Context Context,String MerchantId, String walletid,String Token,
                                           String MerchantPrivateKey, String PayPublicKey){
        // Asks the server about recharging for a wallet. Only walletid is sent, and it must pass
        // the "+" number check.
        String strRet = "";
        // build the request JSON
        String WalletData = "{" +
                "\"walletid\":" + "\"" + walletid + "\"" +
                "}";

        // validate parameters
        if (Context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(walletid)
                || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey)
                ||Utils.isEmpty(Token))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else if (!Utils.checkNumber(walletid, "+"))
            strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        else {
            // post to the server
            strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";

            try {
                String strRetBack = WalletRequestData.PostData(Context, CheckRechargeUrl, WalletData, Token,
                        MerchantId, MerchantPrivateKey, PayPublicKey, Version);
                // strip line breaks and padding from the response
                strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "")
                        .replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");

                if (!Utils.isEmpty(strRetBack)) {
                    // parse the response
                    JSONObject JsonData = new JSONObject(strRetBack);
                    String BackResultCode = JsonData.getString("resultcode");
                    String BackData = JsonData.getString("data");
                    strRet = YesData(BackResultCode, BackData);
                } else
                    strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";

            } catch (Exception e) {

            }
        }
        return strRet;
    }

    /**
     * Escapes a free-text value for use inside a JSON string.
     */
    private static String jsonEscape(String value) {
        // Escapes backslashes before quotes, so the backslash added for a quote is not doubled
        // again: a"b becomes a\"b and a\b becomes a\\b. Line breaks and other control characters
        // are left as they are, and the caller adds the surrounding quotes.
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

	/**
	 * 获取手机短信验证码
	 */
	@Override
	public int GetSendSmsUrl(Context context,String MerchantId,String mobile,String type,String ext,String MerchantPrivateKey,String PayPublicKey)
	{
		// Sends an SMS code request and returns an int code. This call goes through
		// PayRequestData.PostData, which takes no Token, and the reply is parsed without the
		// flattening chain the other methods use.
		int ret = 1005;
		// The body is concatenated before the checks. ext is optional, so a null ext is sent as
		// the text null.
		String WalletData = "{\"mobile\":\""+ mobile +"\",\"type\":\""+ type +"\",\"ext\":\""+ ext +"\"}";
		if(context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(mobile) || Utils.isEmpty(type) || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return 1005;
		}		
		if(!Utils.isMobile(mobile))
		{
			return 1005;
		}
		// Only for type "2" is a non-empty ext checked with Utils.isIDCard, and a failure gives
		// 1012. Any other type sends ext unchecked.
		if(type.equals("2") && !Utils.isEmpty(ext) && !Utils.isIDCard(ext))
		{
			return 1012;
		}
		try
		{
			ret = 1002;
			// An empty reply leaves 1002 here, not 99, because no else branch sets another code.
			String strRet = PayRequestData.PostData(context, GetSendSmsUrl, WalletData, MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			if(!Utils.isEmpty(strRet))
			{
				JSONObject JsonData = new JSONObject(strRet);
				String BackResultCode = JsonData.getString("resultcode");
				// "0" becomes 0, and any other code is parsed as an int. Non-numeric text throws
				// and stays 1002 through the empty catch.
				if(BackResultCode.equals("0"))
				{
					ret = 0;
				}
				else
				{
					ret = Integer.parseInt(BackResultCode);
				}
			}
		}catch(Exception e)
		{
			
		}
		// The possible results are 1005, 1012, 1002, 0 or a numeric server code.
		return ret;
	}
	
	/**
	 * 验证账户信息
	 */
	@Override
	public int CheckAccountInfoUrl(Context context,String MerchantId,String mobile,String idcard,String smscode,String MerchantPrivateKey,String PayPublicKey)
	{
		// Verifies account details with a mobile number, an identity number and an SMS code,
		// through PayRequestData.PostData with no Token. Local failures give 1005 for a bad mobile
		// number, 1012 for an identity number rejected by Utils.isIDCard, and 1011 for an SMS code
		// shorter than 6 characters.
		int ret = 1005;
		String WalletData = "{\"mobile\":\""+ mobile +"\",\"idcard\":\""+ idcard +"\",\"smscode\":\""+ smscode +"\"}";
		if(context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(mobile) || Utils.isEmpty(idcard) || Utils.isEmpty(smscode) || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return 1005;
		}		
		if(!Utils.isMobile(mobile))
		{
			return 1005;
		}
		if(!Utils.isEmpty(idcard) && !Utils.isIDCard(idcard))
		{
			return 1012;
		}
		// There is only a minimum length for smscode: 6 characters pass and 5 give 1011.
		if(smscode.length() < 6)
		{
			ret = 1011;
			return ret;
		}
		try
		{
			ret = 1002;
			// As in GetSendSmsUrl, an empty reply leaves 1002 rather than 99.
			String strRet = PayRequestData.PostData(context, CheckAccountInfoUrl, WalletData, MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			if(!Utils.isEmpty(strRet))
			{
				JSONObject JsonData = new JSONObject(strRet);
				String BackResultCode = JsonData.getString("resultcode");
				if(BackResultCode.equals("0"))
				{
					ret = 0;
				}
				else
				{
					ret = Integer.parseInt(BackResultCode);
				}
			}
		}catch(Exception e)
		{
			
		}
		return ret;
	}
	
	/**
	 * 重置支付密码
	 */
	@Override
	public int ReSetPayPwdUrl(Context context,String MerchantId,String mobile,String pwdOne,String newpaypwd,String MerchantPrivateKey,String PayPublicKey)
	{
		// Resets the pay password by mobile number, through PayRequestData.PostData with no Token.
		// pwdOne is the repeated entry; it is not in the required list but is dereferenced below,
		// so it may not be null. A mismatch gives 1005 here, not the 2016 that setPayPwd uses.
		int ret = 1005;
		String WalletData = "{\"mobile\":\""+ mobile +"\",\"newpaypwd\":\""+ newpaypwd +"\"}";
		if(context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(mobile) || Utils.isEmpty(newpaypwd) || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return 1005;
		}		
		if(!Utils.isMobile(mobile))
		{
			return 1005;
		}
		// The comparison is made on the plain text, before hashing.
		if(!pwdOne.equals(newpaypwd))
		{
			return 1005;
		}
		try
		{
			ret = 1002;
			// This replaces the body built above with one that carries the MD5 of the new
			// password, so the plain text is never posted.
			WalletData = "{\"mobile\":\""+ mobile +"\",\"newpaypwd\":\""+ MD5Helper.getMD5(newpaypwd) +"\"}";
			String strRet = PayRequestData.PostData(context, ReSetPayPwdUrl, WalletData, MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			if(!Utils.isEmpty(strRet))
			{
				JSONObject JsonData = new JSONObject(strRet);
				String BackResultCode = JsonData.getString("resultcode");
				if(BackResultCode.equals("0"))
				{
					ret = 0;
				}
				else
				{
					ret = Integer.parseInt(BackResultCode);
				}
			}
		}catch(Exception e)
		{
			
		}
		return ret;
	}
	
	/**
	 * 获取支持充值银行列表
	 */
	@Override
	public String GetChargeBankList(Context context,String MerchantId,String MerchantPrivateKey,String PayPublicKey)
	{
		// Fetches the list of banks that support charging. The request needs no wallet id or
		// Token, and the body is the empty string.
		String strRet = "";
		String WalletData = "";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}		
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
			// This uses PayRequestData.PostData, which takes no Token argument.
			String strRetBack = PayRequestData.PostData(context, GetChargeBankListUrl, WalletData, MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			if(!Utils.isEmpty(strRetBack))
			{
				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				// Only code "0" with non-empty data is decoded. Other codes come back as text with
				// empty data, without going through CodeYesData.
				if(BackResultCode.equals("0"))
				{
					if(!Utils.isEmpty(BackData))
					{
						// Base64.DEFAULT decoding. Both getBytes and new String use the platform
						// default charset.
						String BackData1 = new String(Base64.decode(BackData.getBytes(), Base64.DEFAULT));
						// The decoded text is wrapped as the value of banklist, so it may be any
						// JSON value, such as an array. A decoded [ ] gives
						// {"resultcode":"0","data":{"banklist":[]}}.
						String data = "{\"banklist\":"+ BackData1 +"}";
						JSONObject joData = new JSONObject(data);
						strRet = "{\"resultcode\":\"0\",\"data\":" + joData.toString() + "}";
					}
					else
					{
						// Code "0" with empty data keeps the code and an empty data string.
						strRet = "{\"resultcode\":\""+ BackResultCode +"\",\"data\":\"\"}";
					}
				}
				else
				{
					strRet = "{\"resultcode\":\""+ BackResultCode +"\",\"data\":\"\"}";
				}
			}
			else
			{
				strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
		}catch(Exception e)
		{
			
		}
		return strRet;
	}
	
	/**
	 * 获取流量价格
	 */
	@Override
	public String GetFlowPrice(Context context,String MerchantId,String MobileType,String MerchantPrivateKey,String PayPublicKey)
	{
		// Fetches flow prices for a MobileType, without a Token. The handling mirrors
		// GetChargeBankList, with the decoded value wrapped under flowlist instead of banklist.
		String strRet = "";
		String WalletData = "{\"MobileType\":\""+ MobileType +"\"}";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(MobileType)  || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}		
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
			String strRetBack = PayRequestData.PostData(context, GetFlowPriceUrl, WalletData, MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			if(!Utils.isEmpty(strRetBack))
			{
				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				if(BackResultCode.equals("0"))
				{
					if(!Utils.isEmpty(BackData))
					{
						String BackData1 = new String(Base64.decode(BackData.getBytes(), Base64.DEFAULT));
						// The decoded text becomes the value of flowlist, so an array decoded from
						// data stays an array inside the returned object.
						String data = "{\"flowlist\":"+ BackData1 +"}";
						JSONObject joData = new JSONObject(data);
						strRet = "{\"resultcode\":\"0\",\"data\":" + joData.toString() + "}";
					}
					else
					{
						strRet = "{\"resultcode\":\""+ BackResultCode +"\",\"data\":\"\"}";
					}
				}
				else
				{
					strRet = "{\"resultcode\":\""+ BackResultCode +"\",\"data\":\"\"}";
				}
			}
			else
			{
				strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
		}catch(Exception e)
		{
			
		}
		return strRet;
	}
	
	/**
	 * 创建充值流量订单
	 */
	@Override
	public String CreateFlowChargeOrder(Context context,String MerchantId,String chargephone,String flow,String flowprice,String walletid,String mobiletype,
			String Token,String MerchantPrivateKey,String PayPublicKey)
	{
		// Creates a data-flow top-up order. Every field is required but none is format-checked,
		// and the body is a plain concatenation of the five values.
		String strRet = "";
		String WalletData = "{\"chargephone\":\""+ chargephone +"\",\"flow\":\""+ flow +"\",\"flowprice\":\""+ flowprice +"\",\"walletid\":\""+ walletid +"\",\"mobiletype\":\""+ mobiletype +"\"}";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(chargephone)  || Utils.isEmpty(flow) || Utils.isEmpty(flowprice) || Utils.isEmpty(walletid) || Utils.isEmpty(mobiletype) || Utils.isEmpty(Token) ||
				Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}		
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
			String strRetBack = WalletRequestData.PostData(context, CreateFlowChargeOrderUrl, WalletData, Token,MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			if(!Utils.isEmpty(strRetBack))
			{
				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData);
			}
			else
			{
				strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
		}catch(Exception e)
		{
			
		}
		return strRet;
	}
	
	/**
	 * 订单查询接口
	 */
	@Override
	public String GetFlowChargeOrder(Context context,String MerchantId,String FlowOrderId,String Token,String MerchantPrivateKey,String PayPublicKey)
	{
		// Queries one data-flow order. FlowOrderId and Token are not checked, so an empty order id
		// or Token is still posted, and a null order id becomes the text null.
		String strRet = "";
		String WalletData = "{\"FlowOrderId\":\""+ FlowOrderId +"\"}";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}		
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
			String strRetBack = WalletRequestData.PostData(context, GetFlowChargeOrderUrl, WalletData, Token,MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			if(!Utils.isEmpty(strRetBack))
			{
				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData);
			}
			else
			{
				strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
		}catch(Exception e)
		{
			
		}
		return strRet;
	}
	
	/**
	 * 确认购买接口（只有状态为未支付的订单才可以使用此接口）
	 */
	@Override
	public String ConfirmFlowChargeOrder(Context context,String MerchantId,String FlowOrderId,String walletid,String paypwd,String Token,String MerchantPrivateKey,String PayPublicKey)
	{
		// Confirms purchase of a data-flow order. walletid must pass the "+" number check. paypwd
		// is optional and is hashed only when non-empty. The body is built after the checks.
		String strRet = "";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(FlowOrderId)  || Utils.isEmpty(walletid) || Utils.isEmpty(Token) || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		if(!Utils.checkNumber(walletid, "+"))		//钱包ID须为数字
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
			if(!Utils.isEmpty(paypwd))
			{
				paypwd = MD5Helper.getMD5(paypwd);
			}
			// The key here is lower-case floworderid, while GetFlowChargeOrder sends FlowOrderId.
			String WalletData = "{\"floworderid\":\""+ FlowOrderId +"\",\"walletid\":\""+ walletid +"\",\"paypwd\":\""+ paypwd +"\"}";
			String strRetBack = WalletRequestData.PostData(context, ConfirmFlowChargeOrderUrl, WalletData, Token,MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			if(!Utils.isEmpty(strRetBack))
			{
				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				// CodeYesData gives the same output as YesData would here. For "0", YesData builds
				// the identical string, and it forwards every other code to CodeYesData.
				strRet = CodeYesData(BackResultCode,BackData);
			}
			else
			{
				strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
		}catch(Exception e)
		{
			
		}
		return strRet;
	}
	
	/**
	 * 创建购买第三方币种
	 */
	@Override
	public String CreateThirdCoinOrder(Context context,String MerchantId,String username,String payamount,String sellid,String walletid,
			String Token,String MerchantPrivateKey,String PayPublicKey)
	{
		// Creates an order to buy a third-party currency. All four fields are required but none is
		// format-checked, and the body is concatenated before the checks.
		String strRet = "";
		String WalletData = "{\"username\":\""+ username +"\",\"payamount\":\""+ payamount +"\",\"sellid\":\""+ sellid +"\",\"walletid\":\""+ walletid +"\"}";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(username)  || Utils.isEmpty(payamount) || Utils.isEmpty(sellid) || Utils.isEmpty(walletid)
				 || Utils.isEmpty(Token) || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}		
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
			String strRetBack = WalletRequestData.PostData(context, CreateThirdCoinOrderUrl, WalletData, Token,MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			if(!Utils.isEmpty(strRetBack))
			{
				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData);
			}
			else
			{
				strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
		}catch(Exception e)
		{
			
		}
		return strRet;
	}
	
	/**
	 * 三方币购买
	 */
	@Override
	public String ConfirmBuy(Context context,String MerchantId,String orderid,String paypwd,String walletid,
			String Token,String MerchantPrivateKey,String PayPublicKey)
	{
		// Confirms a third-party currency purchase. walletid must pass the "+" number check, and
		// paypwd is optional and hashed only when non-empty.
		String strRet = "";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(orderid)  || Utils.isEmpty(walletid) || Utils.isEmpty(Token) || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		if(!Utils.checkNumber(walletid, "+"))		//钱包ID须为数字
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
			if(!Utils.isEmpty(paypwd))
			{
				paypwd = MD5Helper.getMD5(paypwd);
			}
			// Built after hashing, so a non-empty password appears in the body only as its MD5.
			String WalletData = "{\"orderid\":\""+ orderid +"\",\"paypwd\":\""+ paypwd +"\",\"walletid\":\""+ walletid +"\"}";
			String strRetBack = WalletRequestData.PostData(context, ConfirmBuyUrl, WalletData, Token,MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			if(!Utils.isEmpty(strRetBack))
			{
				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData);
			}
			else
			{
				strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
		}catch(Exception e)
		{
			
		}
		return strRet;
	}
	
	/**
	 * 第三方币种交易订单查询接口
	 */
	@Override
	public String GetThirdCoinOrderInfo(Context context,String MerchantId,String orderid,String Token,String MerchantPrivateKey,String PayPublicKey)
	{
		// Queries a third-party currency order by orderid, which is required but has no length
		// limit here.
		String strRet = "";
		String WalletData = "{\"orderid\":\""+ orderid +"\"}";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(orderid) || Utils.isEmpty(Token) || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}		
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
			String strRetBack = WalletRequestData.PostData(context, GetThirdCoinOrderInfoUrl, WalletData, Token,MerchantId,MerchantPrivateKey,PayPublicKey,Version);
			strRetBack = strRetBack.replace("\r", "");
			strRetBack = strRetBack.replace("\n", "");
			strRetBack = strRetBack.replace("    ", "");
			strRetBack = strRetBack.replace("  ", "");
			strRetBack = strRetBack.replace("\": \"", "\":\"");
			strRetBack = strRetBack.replace("\": ", "\":");
			if(!Utils.isEmpty(strRetBack))
			{
				JSONObject JsonData = new JSONObject(strRetBack);
				String BackResultCode = JsonData.getString("resultcode");
				String BackData = JsonData.getString("data");
				strRet = YesData(BackResultCode,BackData);
			}
			else
			{
				strRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
		}catch(Exception e)
		{
			
		}
		return strRet;
	}

    /*
     * (非 Javadoc) <p>Title: DoWeiftPay</p> <p>Description:充值</p>
     *
     * @param mContext 本地Activity
     *
     * @param MerchantId 商户号
     *
     * @param walletid
     *
     * @param amt 充值金额
     *
     * @param apptype
     *
     * @param chargeorderid
     *
     * @param paymentorderid
     *
     * @param Token 钱包开放Token
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公玥
     *
     * @return String 返回类型：{"resultcode":"","data":{"amt":"","orderno":"","oid":
     *         "","payurl":"","retcode":"","retmsg":"","walletid":""}} 0:成功:HTML
     *         1111:失败
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#DoWeiftPay(android.content.Context,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public String DoWeiftPay(final Context mContext, final String MerchantId, final String walletid, final String amt, final String apptype,
                             final String chargeorderid, final String paymentorderid, final String Token,
                             final String MerchantPrivateKey, final String PayPublicKey) {
        String StrRet = null;
        // The body is built before the argument check. chargeorderid and paymentorderid are not
        // checked, and toJson turns a null value into the text "null".
        String WalletData = toJson("walletid", walletid, "amt", amt, "apptype", apptype, "chargeorderid", chargeorderid, "paymentorderid",
                paymentorderid);
        // Declared without values and assigned only inside the try. They are read only after a
        // successful PostData.
        String strRetBack;
        String BackResultCode, BackData;
        // Any failed check returns 1005 without a network call.
        if (mContext != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(walletid) && !Utils.isEmpty(amt) && !Utils.isEmpty(apptype) && !Utils
                .isEmpty(Token) && !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)) {
            // This is preset because the catch below is empty. If PostData, the cleanup or parsing
            // throws, 1002 is what the caller gets.
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                strRetBack = WalletRequestData.PostData(mContext, DoWeiftPayUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey,
                        Version);
                // A null reply throws here and ends as 1002. The steps compact pretty-printed
                // JSON. For example, {\r\n    "resultcode": 0} becomes {    "resultcode": 0}, then
                // {"resultcode": 0}, then {"resultcode":0}.
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                // Four-space runs go before two-space runs, so a six-space run is removed
                // completely. A run of odd length still leaves one space.
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                // These also rewrite the same character sequences inside string values.
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                // A reply made only of line breaks and spaces is empty by this point and maps to
                // 99.
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    // getString also accepts a numeric resultcode and returns its text, so "0" and
                    // 0 both match. A missing key throws JSONException and leaves 1002.
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    // YesData returns "" rather than a coded string when the decoded data is not a
                    // JSON object.
                    StrRet = YesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            // One or more required arguments were null or empty.
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        // The result is never null: each branch of the outer if/else assigns StrRet before this
        // return.
        return StrRet;
    }

    /*
     * (非 Javadoc) <p>Title: CheckResourceIsUpdate</p> <p>Description:检查资源是否更新</p>
     *
     * @param mContext 本地Activity
     *
     * @param MerchantId 商户号
     *
     * @param version 检查版本号
     *
     * @param type 检查类型 H：架站 D:架站语言 S:版本更新
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公玥
     *
     * @return String 返回类型：{"resultcode":"","data":{"isupdate":"","updateurl":"","md5"
     *         :""}} 0:检测成功 1002:失败 其他错误号：返回对应错误信息
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#CheckResourceIsUpdate(android.content.Context,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public String CheckResourceIsUpdate(final Context mContext, final String MerchantId, final String version, final String type,
                                        final String MerchantPrivateKey, final String PayPublicKey) {
        // Asks whether a resource of the given type needs updating against version. No wallet or
        // Token is involved, and toJson escapes both values.
        String StrRet = null;
        // toJson writes both arguments as JSON text. A null is written as the string "null", but
        // the check below rejects null before posting.
        String WalletData = toJson("version", version, "type", type);
        String strRetBack;
        String BackResultCode, BackData;
        if (mContext != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(version) && !Utils.isEmpty(type) && !Utils.isEmpty(MerchantPrivateKey)
                && !Utils.isEmpty(PayPublicKey)) {
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                // This endpoint goes through PayRequestData and sends no Token.
                strRetBack = PayRequestData.PostData(mContext, CheckResourceIsUpdateUrl, WalletData, MerchantId, MerchantPrivateKey, PayPublicKey,
                        Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    StrRet = YesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        return StrRet;
    }

    /*
     * (非 Javadoc) <p>Title: UpdateAccPwdFree</p> <p>Description:修改账户密码免输开关</p>
     *
     * @param mContext 本地Activity
     *
     * @param walletid
     *
     * @param isopenpwdfree
     *
     * @param Token 钱包开放Token
     *
     * @param MerchantId 商户号
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公玥
     *
     * @return String 返回类型：{"resultcode":"","data":{}} 0:成功 1111:失败
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#UpdateAccPwdFree(android.content.Context,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public String UpdateAccPwdFree(final Context mContext, final String walletid, final String isopenpwdfree, final String Token,
                                   final String MerchantId, final String MerchantPrivateKey, final String PayPublicKey) {
        // Switches password-free payment on or off for a wallet. The parameter order puts walletid
        // first and MerchantId after Token, unlike most methods, so callers must pass arguments by
        // position carefully.
        String StrRet = null;
        // isopenpwdfree is sent as text, so a value of 1 goes out as "1" rather than as a number.
        String WalletData = toJson("walletid", walletid, "isopenpwdfree", isopenpwdfree);
        String strRetBack;
        String BackResultCode, BackData;
        // Token is not part of this check, so an empty Token is still passed to PostData.
        if (mContext != null && !Utils.isEmpty(walletid) && !Utils.isEmpty(isopenpwdfree) && !Utils.isEmpty(MerchantId) && !Utils
                .isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)) {
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                strRetBack = WalletRequestData.PostData(mContext, UpdateAccPwdFreeUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey,
                        Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    StrRet = YesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        return StrRet;
    }

    /*
     * (非 Javadoc) <p>Title: GetPayChannelConf</p> <p>Description:获取签约所须字段（银行卡姓名和银行卡号不能同时为空）</p>
     *
     * @param mContext 本地Activity
     *
     * @param walletid 钱包ID
     *
     * @param BankCardNo 银行卡号
     *
     * @param BankMobile 预留手机号
     *
     * @param BankCode 银行前缀码
     *
     * @param IdCardNo 身份证号码
     *
     * @param Owner 持卡人姓名
     *
     * @param CheckType 签约支付类型：1提现签约，2支付签约
     *
     * @param Token 钱包开放Token
     *
     * @param MerchantId 商户号
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公玥
     *
     * @return String 返回类型： Code有值时：{resultcode:1,data:{ChargeOrderid:,PayChannelId :
     * ,Title :,BanksignNames:}} Code没值时：{resultcode:0,data:{ PayChannelId :
     * ,BankCardNo:,BankMobile:,BankCode:,BankName:,BankProvince:,BankCity:,BankAddress:, Owner:
     * ,IdCardNo:,IdCardType:,TranCurrency:,OpenSignParams:,BanksignNames:}} 00:短信发送成功 ,给出
     * 01：短信需要绑卡，且输入正确，二要素没有开通 03：签约费用短信需要验散 04：其它情况短信需要验散 05：短信需要绑卡，且输入正确，二要素已经开通 负数：直接返回错误信息
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#GetPayChannelConf(android.content.Context,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public String GetPayChannelConf(final Context mContext, final String walletid, final String BankCardNo, final String BankMobile, final String BankCode,
                                    final String IdCardNo, final String Owner, final String CheckType, final String Token, final String MerchantId,
                                    final String MerchantPrivateKey, final String PayPublicKey) {
        // Asks which fields are needed to sign a card for a channel. toJson keeps the capitalised
        // keys, such as BankCardNo and CheckType, exactly as written.
        String StrRet = null;
        // The body is built before the checks. toJson escapes every value and writes a null one as
        // the text "null".
        String WalletData =
                toJson("walletid", walletid, "BankCardNo", BankCardNo, "BankMobile", BankMobile, "BankCode", BankCode, "IdCardNo", IdCardNo,
                        "Owner", Owner, "CheckType", CheckType);
        String strRetBack;
        String BackResultCode, BackData;
        // All twelve arguments are required here, including Token.
        if (mContext != null && !Utils.isEmpty(walletid) && !Utils.isEmpty(BankCardNo) && !Utils.isEmpty(BankMobile) && !Utils.isEmpty(BankCode)
                && !Utils.isEmpty(IdCardNo) && !Utils.isEmpty(Owner) && !Utils.isEmpty(CheckType) && !Utils.isEmpty(Token) && !Utils.isEmpty(MerchantId)
                && !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)) {
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                strRetBack = WalletRequestData.PostData(mContext, GetPayChannelConfUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey,
                        Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    // CodeYesData keeps whatever code the server sent and decodes data for any
                    // code, not only "0".
                    StrRet = CodeYesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        return StrRet;
    }

    /*
     * (非 Javadoc) <p>Title: RealNamePayConfirm</p> <p>Description:确认签约信息并提交</p>
     *
     * @param mContext 本地Activity
     *
     * @param walletid 钱包ID
     *
     * @param BankCardNo 银行卡号
     *
     * @param BankMobile 预留手机号
     *
     * @param BankCode 银行前缀码
     *
     * @param BankName 银行名称
     *
     * @param BankProvince 所属省份
     *
     * @param BankCity 银行所属城市
     *
     * @param BankAddress 银行地址
     *
     * @param Owner 持卡人姓名
     *
     * @param IdCardNo 身份证号码
     *
     * @param billNo 校验单据号
     *
     * @param verCode 验证码
     *
     * @param Token 钱包开放Token
     *
     * @param MerchantId 商户号
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公钥
     *
     * @return String 返回类型： { "resultcode": "", "data": { "Retcode": "", "Retmsg": "",
     * "billNo": "" } }
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#RealNamePayConfirm(android.content
     * .Context, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public String RealNamePayConfirm(final Context mContext, final String walletid, final String BankCardNo, final String BankCode, final String BankName,
                                     final String BankMobile, final String BankProvince, final String BankCity, final String BankAddress, final String Owner,
                                     final String IdCardNo, final String billNo, final String verCode, final String Source, final String Token,
                                     final String MerchantId, final String MerchantPrivateKey, final String PayPublicKey) {
        // Submits confirmed card-signing details. Every value goes through toJson, including
        // Source, which comes after verCode in the body.
        String StrRet = null;
        String WalletData =
                toJson("walletid", walletid, "BankCardNo", BankCardNo, "BankCode", BankCode, "BankName", BankName, "BankMobile", BankMobile,
                        "BankProvince", BankProvince, "BankCity", BankCity, "BankAddress", BankAddress, "Owner", Owner, "IdCardNo", IdCardNo,
                        "billNo", billNo, "verCode", verCode, "Source", Source);
        String strRetBack;
        String BackResultCode, BackData;
        // BankProvince, BankCity and BankAddress are not checked and may be empty. Source is
        // required.
        if (mContext != null && !Utils.isEmpty(walletid) && !Utils.isEmpty(BankCardNo) && !Utils.isEmpty(BankCode) && !Utils.isEmpty(BankName)
                && !Utils.isEmpty(BankMobile) && !Utils.isEmpty(Owner) && !Utils.isEmpty(IdCardNo) && !Utils.isEmpty(billNo) && !Utils.isEmpty(verCode)
                && !Utils.isEmpty(Source) && !Utils.isEmpty(Token) && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(MerchantPrivateKey) && !Utils
                .isEmpty(PayPublicKey)) {
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                strRetBack = WalletRequestData.PostData(mContext, RealNamePayConfirmUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey,
                        Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    StrRet = YesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        return StrRet;
    }

    /*
     * (非 Javadoc) <p>Title: RealNamePayResetMsg</p> <p>Description:重发签约短信</p>
     *
     * @param mContext 本地Activity
     *
     * @param billno 支付单据号
     *
     * @param Token 钱包开放Token
     *
     * @param MerchantId 商户号
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公钥
     *
     * @return int 返回类型： 0:成功 1002:失败
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#RealNamePayResetMsg(android
     * .content.Context, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public int RealNamePayResetMsg(final Context mContext, final String billno, final String Token, final String MerchantId,
                                   final String MerchantPrivateKey, final String PayPublicKey) {
        // Uses the same local codes as the string methods, returned as plain ints: 1005, 1002 and
        // 99.
        int ret;
        // The body holds only billno, escaped by toJson.
        String WalletData = toJson("billno", billno);
        String strRetBack;
        String BackResultCode;
        // Token is not part of this check, so an empty Token is still passed to PostData.
        if (mContext != null && !Utils.isEmpty(billno) && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(MerchantPrivateKey) && !Utils
                .isEmpty(PayPublicKey)) {
            ret = 1002;
            try {
                strRetBack = WalletRequestData.PostData(mContext, RealNamePayResetMsgUrl, WalletData, Token, MerchantId, MerchantPrivateKey,
                        PayPublicKey, Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    // Zero stays 0, a numeric server code is returned as is, and anything
                    // non-numeric becomes 1002.
                    ret = NoData(BackResultCode);
                } else {
                    ret = 99;
                }
            } catch (Exception e) {

            }
        } else {
            ret = 1005;
        }
        return ret;
    }

    /*
     * (非 Javadoc) <p>Title: GetAccountAmtByOut</p> <p>Description:获取当前账户余额</p>
     *
     * @param mContext 本地Activity
     *
     * @param MerchantId 商户号
     *
     * @param outtype 商户唯一标识
     *
     * @param walletid 本平台的walletid
     *
     * @param token 平台给到的钱包的Token
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公玥
     *
     * @return String 返回类型：{resultcode:"",data:{"avlamt":"","frezamt":"","totalamt" :""
     * ,"walletid":""}} 0：成功 1111：失败
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#GetAccountAmtByOut(android
     * .content.Context, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public String GetAccountAmtByOut(final Context mContext, final String MerchantId, final String outtype, final String walletid, final String token,
                                     final String MerchantPrivateKey, final String PayPublicKey) {
        // Fetches the balance of a wallet identified by walletid and outtype. Both are sent as
        // JSON text by toJson.
        String StrRet = null;
        String WalletData = toJson("walletid", walletid, "outtype", outtype);
        String strRetBack;
        String BackResultCode, BackData;
        // token is not part of this check.
        if (mContext != null && !Utils.isEmpty(MerchantId) && !Utils.isEmpty(outtype) && !Utils.isEmpty(walletid) && !Utils
                .isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)) {
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                strRetBack = WalletRequestData.PostData(mContext, GetAccountAmtByOutUrl, WalletData, token, MerchantId, MerchantPrivateKey,
                        PayPublicKey, Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    StrRet = YesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        return StrRet;
    }

    /*
     * (非 Javadoc) <p>Title: DoAliPayScan</p> <p>Description:阿里充值码</p>
     *
     * @param mContext 本地Activity
     *
     * @param MerchantId 商户ID
     *
     * @param type
     *
     * @param walletid 钱包ID
     *
     * @param amt 充值金额 草金额最小单位为 分
     *
     * @param token 开放钱包生产的Token
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公钥
     *
     * @return String 返回类型：{"resultcode":"","data":{"walletid":"","orderno":"","amt":
     * "","payurl":"","time":""}} 0:成功 1111:失败
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#DoAliPayScan(android.content.Context,
     * java.lang.String, java.lang.String, java.lang.String, double, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public String DoAliPayScan(final Context mContext, final String MerchantId, final String type, final String walletid, final double amt,
                               final String token, final String MerchantPrivateKey, final String PayPublicKey) {
        String StrRet = null;
        // walletid is parsed here, before the check and outside the try. A null or non-numeric
        // walletid therefore throws NumberFormatException to the caller instead of giving 1005.
        // walletid goes out as a JSON number and amt as a Java double, so "0514" with 3 becomes
        // {"walletid":514,"amt":3.0}.
        String WalletData = "{\"walletid\":" + Integer.parseInt(walletid) + "," + "\"amt\":" + amt + "}";
        String strRetBack;
        String BackResultCode, BackData;
        // A zero or negative amount gives 1005.
        if (mContext != null && !Utils.isEmpty(MerchantId) && !(amt <= 0.0) && !Utils.isEmpty(walletid) && !Utils.isEmpty(MerchantPrivateKey) && !Utils
                .isEmpty(PayPublicKey)) {
            // From here, any failure keeps this 1002 reply, because the catch is empty.
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                strRetBack = WalletRequestData.PostData(mContext, DoAliPayScanUrl, WalletData, token, MerchantId, MerchantPrivateKey, PayPublicKey,
                        Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    StrRet = YesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        return StrRet;
    }

    /*
     * (非 Javadoc) <p>Title: DoWxScan</p> <p>Description:微信充值码</p>
     *
     * @param mContext 本地Activity
     *
     * @param MerchantId 商户ID
     *
     * @param type
     *
     * @param walletid 钱包ID
     *
     * @param amt 充值金额 草金额最小单位为 分
     *
     * @param token 开放钱包生产的Token
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公钥
     *
     * @return String 返回类型：{"resultcode":"","data":{"walletid":"","orderno":"","amt":
     * "","payurl":"","time":""}} 0:成功 1111:失败
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#DoWxScan(android.content.Context,
     * java.lang.String, java.lang.String, java.lang.String, double, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public String DoWxScan(final Context mContext, final String MerchantId, final String type, final String walletid, final double amt, final String token,
                           final String MerchantPrivateKey, final String PayPublicKey) {
        String StrRet = null;
        // Same body as DoAliPayScan. The walletid parse here can throw before the check, and
        // "0514" with 3 becomes {"walletid":514,"amt":3.0}.
        String WalletData = "{\"walletid\":" + Integer.parseInt(walletid) + "," + "\"amt\":" + amt + "}";
        String strRetBack;
        String BackResultCode, BackData;
        // A zero or negative amount gives 1005.
        if (mContext != null && !Utils.isEmpty(MerchantId) && !(amt <= 0.0) && !Utils.isEmpty(walletid) && !Utils.isEmpty(MerchantPrivateKey) && !Utils
                .isEmpty(PayPublicKey)) {
            // A failure after this point keeps the 1002 reply, exactly as in DoAliPayScan.
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                strRetBack = WalletRequestData.PostData(mContext, DoWxScanUrl, WalletData, token, MerchantId, MerchantPrivateKey, PayPublicKey,
                        Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    StrRet = YesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        return StrRet;
    }

    /*
     * (非 Javadoc) <p>Title: ThirdScan</p> <p>Description:三方码转换成充值码</p>
     *
     * @param mContext 本地Activity
     *
     * @param qid 二维码内容
     *
     * @param uid 充值用户ID
     *
     * @param walletid 钱包ID
     *
     * @param token 媒介Token
     *
     * @param MerchantId 商户号
     *
     * @param MerchantPrivateKey 商户私钥
     *
     * @param PayPublicKey 交易平台公钥
     *
     * @return String 返回类型： { "resultcode": "0", "data": { "walletid": "514", "title": "印刷品",
     * "orderno": "S2016072617311700800020", "amt": "0.300000", "payurl": "/UP/Xrecharge/xxxxxxxxxxxx",
     * "time": 180, "apptype": "ALI_WAP", "code": "HTTPS", "demotype": "ALI", "method": "POST",
     * "paramenter": "", "ischecksign": "Y" } } {"resultcode":"","data":{"retmsg":"", "retcode":""}}
     *
     * @throws
     * @see com.welvora.walletinterface.WalletInterFace#ThirdScan(android.content.Context,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public String ThirdScan(final Context mContext, final String qid, final String uid, final String walletid, final String token,
                            final String MerchantId, final String MerchantPrivateKey, final String PayPublicKey) {
        String StrRet = null;
        // Numeric-looking values go out as JSON numbers and the rest as text. For example,
        // walletid "514" is sent as 514, while a qid containing letters stays a string.
        String WalletData = toJson("qid", numberOrText(qid), "uid", numberOrText(uid), "walletid", numberOrText(walletid));
        String strRetBack;
        String BackResultCode, BackData;
        // All eight arguments are required, including token. A missing one gives 1005 without a
        // request.
        if (mContext != null && !Utils.isEmpty(qid) && !Utils.isEmpty(uid) && !Utils.isEmpty(walletid) && !Utils.isEmpty(token) && !Utils.isEmpty
                (MerchantId) && !Utils.isEmpty(MerchantPrivateKey) && !Utils.isEmpty(PayPublicKey)) {
            StrRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            try {
                strRetBack = WalletRequestData.PostData(mContext, ThirdScanUrl, WalletData, token, MerchantId, MerchantPrivateKey, PayPublicKey,
                        Version);
                strRetBack = strRetBack.replace("\r", "");
                strRetBack = strRetBack.replace("\n", "");
                strRetBack = strRetBack.replace("    ", "");
                strRetBack = strRetBack.replace("  ", "");
                strRetBack = strRetBack.replace("\": \"", "\":\"");
                strRetBack = strRetBack.replace("\": ", "\":");
                if (!Utils.isEmpty(strRetBack)) {
                    JSONObject JsonData = new JSONObject(strRetBack);
                    BackResultCode = JsonData.getString("resultcode");
                    BackData = JsonData.getString("data");
                    StrRet = YesData(BackResultCode, BackData);
                } else {
                    StrRet = "{\"resultcode\":\"99\",\"data\":\"\"}";
                }
            } catch (Exception e) {

            }
        } else {
            StrRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
        }
        return StrRet;
    }

    /**
     * Turns a server reply into the returned JSON string. On "0" the Base64 data is decoded and
     * embedded as an object, and any other code is passed to CodeYesData. Returns "" if the
     * decoded text is not a JSON object.
     */
    private String YesData(final String BackResultCode, final String BackData) {
        // Starts as "". It stays "" only when a JSONException is caught, so a caller receiving ""
        // knows the decoded data was not a JSON object.
        String strRet = "";
        try {
            // A null code would throw NullPointerException here. That exception is not caught in
            // this method and reaches the caller's catch.
            if (BackResultCode.equals("0")) {
                if (!Utils.isEmpty(BackData)) {
                    // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException,
                    // which is not caught here and ends as 1002 in the caller.
                    String BackData1 = new String(Base64.decode(BackData.getBytes(), 0));
                    // The decoded text must be a JSON object. An array or plain text throws
                    // JSONException, and the method then returns "".
                    JSONObject StrData = new JSONObject(BackData1);
                    // StrData.toString() writes the object compactly, so any whitespace left
                    // inside the decoded text is dropped from the result.
                    strRet = "{\"resultcode\":\"0\",\"data\":" + StrData.toString() + "}";
                } else {
                    // Code "0" with empty data gives {"resultcode":"0","data":""}.
                    strRet = "{\"resultcode\":\"" + BackResultCode + "\",\"data\":\"\"}";
                }
            } else {
                // For a non-zero code, the data is still decoded when present, so an error reply
                // can carry details.
                strRet = CodeYesData(BackResultCode, BackData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strRet;
    }

    /**
     * Takes alternating keys and values. Keys go through String.valueOf. Number values stay JSON
     * numbers and anything else is written as text, so null becomes "null". For example,
     * ("a","1","b",2) becomes {"a":"1","b":2}. A repeated key keeps its last value.
     */
    private static String toJson(final Object... pairs) {
        // A JSONException from put stops the loop. The pairs written before it stay in the
        // returned string.
        JSONObject json = new JSONObject();
        try {
            // The bound i + 1 < length makes a trailing key without a value be skipped.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                Object value = pairs[i + 1];
                // Booleans and other non-Number values are stored as their text, so true becomes
                // "true". BigDecimal values from numberOrText stay numbers.
                json.put(String.valueOf(pairs[i]), value instanceof Number ? value : String.valueOf(value));
            }
        } catch (JSONException e) {
            // put fails only for non-finite numbers. The pairs written before that point are still
            // returned.
            e.printStackTrace();
        }
        // An empty pairs array gives {}.
        return json.toString();
    }

    /**
     * Returns a BigDecimal when the trimmed text is a number, so toJson writes it as a JSON
     * number. Otherwise the original text is returned unchanged, and null gives null. Scale is
     * kept but leading zeros are not: "0.30" gives 0.30 and "007" gives 7.
     */
    private static Object numberOrText(final String value) {
        try {
            // The text is trimmed before parsing, so " 514 " becomes the number 514. Text that
            // fails the parse is returned untrimmed.
            return new java.math.BigDecimal(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /**
     * Maps a server code to an int. "0" becomes 0, a numeric code such as "-3" or "1111" is kept,
     * and anything non-numeric becomes 1002.
     */
    private int NoData(final String BackResultCode) {
        int ret;
        // A null code would throw NullPointerException here, which is not caught in this method.
        if (BackResultCode.equals("0")) {
            ret = 0;
        } else {
            ret = 1002;
            try {
                // parseInt accepts a leading sign, so "-3" gives -3 and "+5" gives 5. Text beyond
                // int range, such as 99999999999, throws and leaves 1002.
                int intCode = Integer.parseInt(BackResultCode);
                ret = intCode;
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * Keeps the server's code as text and embeds the Base64-decoded data as a JSON object. Empty
     * data gives "data":"". For example, code "01" with data decoding to {"x":1} gives
     * {"resultcode":"01","data":{"x":1}}.
     */
    private String CodeYesData(final String BackResultCode, final String BackData) {
        String strRet = "";
        try {
            // Empty or null data skips decoding, and the code is returned with "data":"".
            if (!Utils.isEmpty(BackData)) {
                // Malformed Base64 throws IllegalArgumentException out of this method. Decoded
                // text that is not a JSON object, such as an array, throws JSONException.
                String BackData1 = new String(Base64.decode(BackData.getBytes(), 0));
                JSONObject StrData = new JSONObject(BackData1);
                // The code is placed between quotes exactly as received, and the decoded object
                // follows as a JSON value rather than a string.
                strRet = "{\"resultcode\":\"" + BackResultCode + "\",\"data\":" + StrData.toString() + "}";
            } else {
                // Empty data keeps the server code, so "2007" with no data gives
                // {"resultcode":"2007","data":""}.
                strRet = "{\"resultcode\":\"" + BackResultCode + "\",\"data\":\"\"}";
            }
        } catch (JSONException e) {
            // On JSONException the method returns "", so the caller returns "" instead of a coded
            // string.
            e.printStackTrace();
        }
        return strRet;
    }
}
