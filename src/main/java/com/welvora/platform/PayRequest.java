/*
 * Carries out the card-binding check, payment submission, SMS sending and payment confirmation.
 * Each call validates its arguments locally, builds a small JSON payload string and passes it to
 * PayRequestData.PostData, which encrypts, signs, posts and answers with a JSON string holding
 * resultcode and a Base64 data field. A failed local check ends the call with 1005 (1012 for a
 * malformed ID card in subPay) before any network call. The int-returning methods turn resultcode
 * into an int and drop data, while subPay and confirmPayEx return JSON strings with data decoded.
 * All four endpoints come from static fields fixed when the class is initialized.
 */
package com.welvora.platform;

import android.content.Context;
import android.util.Base64;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.payinterface.PayInterFace;
import com.welvora.util.JsonAppendUtil;
import com.welvora.util.Utils;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求
 */
public class PayRequest implements PayInterFace {
	/**
	 * Read once at class initialization, like the URL fields below.
	 */
	private static String Version = PaymentSdkCommonConfigs.getPaymentApiVersion();

	/**
	 * A custom wallet URL set before this class loads wins over the environment URL; otherwise the
	 * current environment's wallet URL is used. For a custom base B, CheckCardUrl becomes B +
	 * "/pay/checkbindcard/".
	 */
	private static String StrUrl = PaymentSdkCommonConfigs.getWalletApiBaseUrls()==null ?
			PaymentSdkCommonConfigs.getWalletApiBaseUrl() :
			PaymentSdkCommonConfigs.getWalletApiBaseUrls();

	private static String CheckCardUrl = StrUrl + "/pay/checkbindcard/";
	private static String SendSmsUrl   = StrUrl + "/pay/sendsms/";
	private static String SubPayUrl   = StrUrl + "/pay/subpay/";
	private static String ConfirmPayUrl   = StrUrl + "/pay/confirmpay/";

	/**
	 * 验证绑卡
	 * @param context               上下文
	 * @param MerchantId            商户id
	 * @param CardNo                银行卡号
	 * @param IdentityID            身份id
	 * @param SellID                交易号
	 * @param MerchantPrivateKey    框架底层传下来的商户私钥
	 * @param PayPublicKey          框架底层传下来的钱包公钥
	 * @return 结果码
	 */
	@Override
	public int checkBindCard(Context context, String MerchantId, String CardNo,
			String IdentityID, String SellID, String MerchantPrivateKey, String PayPublicKey) {
		// Stays 1002 when PostData's answer is empty or parsing it fails.
		int ret = 1002;
		// Built before validation but only sent when every check below passes.
		String PayData = "{\"cardno\":\"" + CardNo + "\",\"identityid\":\""
				+ IdentityID + "\",\"sellid\":\"" + SellID + "\"}";
		// The do { } while (false) lets each failed check break straight to the single return.
		do {
			if (context == null
					|| Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(CardNo)
					|| Utils.isEmpty(IdentityID)
					|| Utils.isEmpty(SellID)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey)) {
				ret = 1005;
				break;
			}
			//判断银行卡号是否合法
			if (!Utils.isBankNo(CardNo)) {
				ret = 1005;
				break;
			}
			// 身份id不能包含中文
            if(Utils.isInChinese(IdentityID)){
                ret = 1005;
                break;
            }
			// 判断身份id长度 不能大于32位
			if (IdentityID.length() > 32) {
				ret = 1005;
				break;
			}
			//判断交易号是否合法
			if (!Utils.checkNumber(SellID, "+")) {
				ret = 1005;
				break;
			}
			
			try {
				//合并加密签名后的表单
				String strRet = PayRequestData.PostData(context, CheckCardUrl, PayData, MerchantId, 
						MerchantPrivateKey, PayPublicKey, Version);
				
				if (Utils.isEmpty(strRet)) {
					break;
				}
				JSONObject JsonData = new JSONObject(strRet);
				String BackResultCode = JsonData.getString("resultcode");
				// "1" and "2" are mapped explicitly; any other numeric code, such as "1016" from
				// PostData, is parsed as is, and a non-numeric one throws into the catch, giving
				// 1002.
				if(BackResultCode.equals("1")){
					ret = 1;
				}else if(BackResultCode.equals("2")){
					ret = 2;
				}else {
					ret = Integer.parseInt(BackResultCode);
				}

			} catch (Exception e) {
				ret = 1002;
			}
		} while (false);
	
		return ret;
	}

	/**
	 * Validates the order details, posts them to the subpay endpoint and returns a JSON string
	 * {"resultcode":...,"data":...}; when the server sends data, CodeYesData decodes it into a
	 * JSON object in that field.
	 */
	@Override
	public String subPay(Context context,
							 String WalletId,
							 String BankCode,
							 String MerchantId,
							 String CardNo,
							 String amt,
							 String IdentityID,
							 String orderid,
							 String idcard,
							 String owner,
							 String additionInfo,
							 String bankmobile,
							 String MerchantPrivateKey,
							 String PayPublicKey)  {
		String ret = null;
		String PayData = "{\"walletid\":\"" + WalletId + "\","
				+ "\"bankcode\":\""+ BankCode + "\","
				+ "\"cardno\":\""  + CardNo + "\","
				+ "\"amt\":\""     + amt + "\","
				+ "\"identityid\":\"" + IdentityID + "\","
				+ "\"orderid\":\""    + orderid + "\","
				+ "\"idcard\":\"" + idcard + "\","
				+ "\"owner\":\""  + owner + "\","
				+ "\"additioninfo\":\"" + additionInfo + "\","
				+ "\"bankmobile\":\""   + bankmobile + "\"}";

		do {
			// idcard, owner, additionInfo and bankmobile are not required here; idcard and
			// bankmobile are checked further down only when non-empty.
			if (context == null
					|| Utils.isEmpty(WalletId)
					|| Utils.isEmpty(BankCode)
					|| Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(CardNo)
					|| Utils.isEmpty(amt)
					|| Utils.isEmpty(IdentityID)
					|| Utils.isEmpty(orderid)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey)) {
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				break;
			}
			//判断银行卡号是否合法
			if (!Utils.isBankNo(CardNo)) {
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				break;
			}
			// 身份id不能包含中文
            if(Utils.isInChinese(IdentityID)){
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                break;
            }
            // 判断身份id长度 不能大于32位
			if (IdentityID.length() > 32) {
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				break;
			}
            // 金额必须是合法数字
            try{
                new BigDecimal(amt);
                new BigDecimal("1000000");
            }catch(Exception e){
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                break;
            }
			// 判断订单号长度
			if (orderid.length() > 32) {
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				break;
			}
			//判断身份证号码是否合法 可以为空
			if(!Utils.isEmpty(idcard) && !Utils.isIDCard(idcard)){
				ret = "{\"resultcode\":\"1012\",\"data\":\"\"}";
				break;
			}

			//判断姓名长度
			if (owner.length() > 20) {
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				break;
			}
			// 判断附加信息长度
			if (additionInfo.length()>200) {
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				break;
			}

			//判断手机号码是否合法 可以为空
			if(!Utils.isEmpty(bankmobile) && !Utils.isMobile(bankmobile)){
				ret = "{\"resultcode\":\"1005\",\"data\":\"\"}";
				break;
			}

			try {
                ret = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                String strRet = PayRequestData.PostData(context, SubPayUrl, PayData, MerchantId,
                        MerchantPrivateKey, PayPublicKey, Version);

				// Strips line breaks, runs of spaces and the space after colons so pretty-printed
				// JSON parses in compact form; this also touches spaces inside values, e.g. "a
				// b" with three spaces becomes "a b".
				strRet = strRet.replace("\r", "");
				strRet = strRet.replace("\n", "");
				strRet = strRet.replace("    ", "");
				strRet = strRet.replace("  ", "");
				strRet = strRet.replace("\": \"", "\":\"");
				strRet = strRet.replace("\": ", "\":");

                // An answer that is empty after stripping is reported as 99.
                if (Utils.isEmpty(strRet)) {
					ret = "{\"resultcode\":\"99\",\"data\":\"\"}";
                    break;
                }

                JSONObject JsonData = new JSONObject(strRet);
                String BackResultCode = JsonData.getString("resultcode");
                // getString throws if data is absent, which the catch turns into 1002.
                String BackData = JsonData.getString("data");

                ret = CodeYesData(BackResultCode, BackData);
            } catch (Exception e) {
				ret = "{\"resultcode\":\"1002\",\"data\":\"\"}";
            }
		} while (false);

		return ret;
	}

	/**
	 * 发送短信接口
	 * @param context               上下文
	 * @param MerchantId            商户id
	 * @param OrderID               订单号
	 * @param MerchantPrivateKey    框架底层传下来的私钥
	 * @param PayPublicKey          框架底层传下来的钱包公钥
	 * @return 结果码
	 */
	@Override
	public int sendSms(Context context, String MerchantId,
					   String OrderID, String MerchantPrivateKey, String PayPublicKey) {
		//初始为网络错误
		int ret = 1002;
		// Only the order id is sent; confirmPay later sends the same order id together with the
		// verification code.
		String PayData = "{\"orderid\":\"" + OrderID + "\"}";
		do {
			if (context == null || Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(OrderID)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey)) {
				ret = 1005;
				break;
			}
			// 判断订单号长度
			if (OrderID.length() > 32) {
				ret = 1005;
				break;
			}

			// Any exception, including a non-numeric resultcode, leaves ret at its initial 1002
			// because the empty catch assigns nothing.
			try {
				//合并加密签名后的表单
				String strRet = PayRequestData.PostData(context, SendSmsUrl,
						PayData, MerchantId, MerchantPrivateKey, PayPublicKey, Version);
				if (Utils.isEmpty(strRet)) {
					break;
				}
				JSONObject JsonData = new JSONObject(strRet);
				String BackResultCode = JsonData.getString("resultcode");
				// "0" is mapped explicitly; every other numeric code is passed through as its int
				// value.
				if(BackResultCode.equals("0")){
					ret = 0;
				}else {
					ret = Integer.parseInt(BackResultCode);
				}

			} catch (Exception e) {

			}
		} while (false);

		return ret;
	}

	/**
	 * 确认支付接口
	 * @param context              上下文
	 * @param MerchantId           商户id
	 * @param OrderID              订单号
	 * @param VerCode              验证码
	 * @param MerchantPrivateKey   框架底层传下来的私钥
	 * @param PayPublicKey         框架底层传下来的钱包公钥
	 * @return 结果码
	 */
	@Override
	public int confirmPay(Context context, String MerchantId,
						  String OrderID, String VerCode, String MerchantPrivateKey, String PayPublicKey) {
		int ret = 1002;
		// Same payload shape as confirmPayEx; VerCode is only length-limited, so an empty code
		// passes the checks.
		String PayData = "{\"orderid\":\"" + OrderID + "\",\"vercode\":\"" + VerCode + "\"}";
		do {
			if (context == null
					|| Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(OrderID)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey)) {
				ret = 1005;
				break;
			}

			// 判断订单号长度
			if (OrderID.length() > 32) {
				ret = 1005;
				break;
			}

			// 判断验证码长度
			if (VerCode.length() > 10) {
				ret = 1005;
				break;
			}

			// As in sendSms, a failure inside the try leaves ret at 1002.
			try {
				//合并加密签名后的表单
				String strRet = PayRequestData.PostData(context, ConfirmPayUrl,
						PayData, MerchantId, MerchantPrivateKey, PayPublicKey, Version);
				if (Utils.isEmpty(strRet)) {
					break;
				}
				JSONObject JsonData = new JSONObject(strRet);
				String BackResultCode = JsonData.getString("resultcode");
				if(BackResultCode.equals("0")){
					ret = 0;
				}else {
					ret = Integer.parseInt(BackResultCode);
				}
			} catch (Exception e) {

			}
		} while (false);

		return ret;
	}

	/**
	 * Same checks and request as confirmPay, but returns a JSON string from JsonAppendUtil instead
	 * of an int code, with the Base64 data decoded to text and handed over unparsed.
	 */
	@Override
	public String confirmPayEx(Context context,
							   String MerchantId,
							   String OrderID,
							   String VerCode,
							   String MerchantPrivateKey,
							   String PayPublicKey){

		String shouldReturnStr = "";
		do{
			if (context == null
					|| Utils.isEmpty(MerchantId)
					|| Utils.isEmpty(OrderID)
					|| Utils.isEmpty(MerchantPrivateKey)
					|| Utils.isEmpty(PayPublicKey)) {
				shouldReturnStr = JsonAppendUtil.getNoneDataResultJson("1005");
				break;
			}

			// 判断订单号长度
			if (OrderID.length() > 32) {
				shouldReturnStr = JsonAppendUtil.getNoneDataResultJson("1005");
				break;
			}

			// 判断验证码长度
			if (VerCode.length() > 10) {
				shouldReturnStr = JsonAppendUtil.getNoneDataResultJson("1005");
				break;
			}

			//合并加密签名后的表单
			String PayData = "{\"orderid\":\"" + OrderID + "\",\"vercode\":\"" + VerCode + "\"}";
			String strRet = PayRequestData.PostData(context, ConfirmPayUrl,
						PayData, MerchantId, MerchantPrivateKey, PayPublicKey, Version);

			// An empty answer is reported as 1002 here, whereas subPay reports 99.
			if (Utils.isEmpty(strRet)) {
				shouldReturnStr = JsonAppendUtil.getNoneDataResultJson("1002");
				break;
			}

			try {

				JSONObject result = new JSONObject(strRet);
				String resultCode = result.getString("resultcode");
				// optString gives an empty string when data is absent, so a missing field takes
				// the no-data branch instead of throwing.
				String rawData = result.optString("data");

				if (Utils.isEmpty(rawData)){
					shouldReturnStr = JsonAppendUtil.getNoneDataResultJson(resultCode + "");
				}else{
					// Decoding uses the platform default charset for both the Base64 input bytes
					// and the resulting text.
					String decodedData = new String(Base64.decode(rawData.getBytes(),Base64.DEFAULT));
					shouldReturnStr = JsonAppendUtil.getHaveDataResultJson(resultCode, decodedData);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				shouldReturnStr = JsonAppendUtil.getNoneDataResultJson("1002");
			}

		}while (false);

		return shouldReturnStr;
	}

	/**
	 * Builds the subPay result: non-empty data is Base64-decoded, parsed as a JSON object and
	 * embedded unquoted, while empty data becomes "data":"". If the decoded text is not a JSON
	 * object, the JSONException is caught and an empty string is returned. A Base64 decoding error
	 * is not caught here and reaches subPay's catch, which yields 1002.
	 */
	private String CodeYesData(String BackResultCode, String BackData){
		String strRet = "";
		try {
			//data字段不为空
			if (!Utils.isEmpty(BackData)) {

				//data解码操作
				String BackData1 = new String(Base64.decode(BackData.getBytes(), Base64.DEFAULT));
				JSONObject StrData = new JSONObject(BackData1);
				strRet = "{\"resultcode\":\"" + BackResultCode
						+ "\",\"data\":" + StrData.toString()
						+ "}";
			} else {
				//data字段为空
				strRet = "{\"resultcode\":\"" + BackResultCode + "\",\"data\":\"\"}";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return strRet;
	}
}
