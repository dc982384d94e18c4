package com.welvora.platform;

import android.content.Context;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.encrypt.MD5Helper;
import com.welvora.util.Utils;
import com.welvora.walletinterface.WalletInterFace;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.json.JSONObject;

public class WalletRequest  implements WalletInterFace {

    /**
     * Wallet API version
     */
	private static String Version = PaymentSdkCommonConfigs.getWalletApiVersion();

	/**
	 * Checks the pay password
	 */
	private static String validatePayPwdUrl = StrUrl + "/Oauth/CheckPayPassword/";

	/**
	 * Obtain the wallet information
	 */
	private static String GetAccountUrl = StrUrl + "/Account/GetAccount/";

	/**
	 * Set the pay password
	 */
	private static String SetPayPwdUrl = StrUrl + "/Account/SetPayPwd/";

	/**
	 * to revise the pay password
	 */
	private static String UpdatePayPwdUrl = StrUrl + "/Account/UpdatePayPwd/";

	/**
	 *The wallet generated order
	 */
	private static String CreateOrderUrl = StrUrl + "/ChargeOrder/CreateOrder/";

	/**
	 *Obtain order status by wallet
	 */
	private static String GetOrderInfoUrl = StrUrl + "/ChargeOrder/GetOrderInfo/";

	/**
	 *Obtained by the wallet order lists
	 */
	private static String GetOrderListUrl = StrUrl + "/ChargeOrder/GetOrderList/";
	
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

		String WalletData = "{\"walletid\":\"" + walletid +
							"\",\"amount\":\"" + amount +
							"\",\"cardno\":\"" + cardno +
							"\",\"cardbindid\":\"" + cardbindid +
							"\",\"paymentorderid\":\"" + paymentorderid +
							"\",\"msg\":\"" + msg + "\"}";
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

		if(Utils.checkNumber(walletid,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		if(Utils.isEmpty(cardno) == false) {
			if(Utils.isBankNo(cardno) == false) {
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			} 
		}
		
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
		
		if(Utils.isEmpty(cardbindid) == false) {
			if(Utils.checkNumber(cardbindid,"+") == false){
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		}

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
			strRet = "{\"resultcode\":\"" + "1002" + "\",\"data\":\"" + "" + "\"}";
			
			String strRetBack = WalletRequestData.PostData(context, CreateOrderUrl, WalletData,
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

		String WalletData = "{\"walletid\":\"" + walletid + "\",\"chargeorderid\":\"" + chargeorderid + "\"}";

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

		if(Utils.checkNumber(walletid,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

		if(chargeorderid.length() > 32){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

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

		if(Utils.isEmpty(chargeorderid) == false) {
			if(chargeorderid.length() > 32){
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}
		}

		if(Utils.isEmpty(cardno) == false) {
			if(Utils.isBankNo(cardno) == false) {
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			} 
		}
		
		if(Utils.isEmpty(paymentoid) == false) {
			if(paymentoid.length() > 32){
				strRet = "{\"resultcode\":\""
						+ "1005"
						+ "\",\"data\":\"" + "" + "\"}";
				return strRet;
			}				
		}
		
		if(Utils.isEmpty(cbeginTime) == false) {
			if(Utils.checkDate(cbeginTime)){
				if(Utils.isEmpty(cendTime) == false) {
					if(Utils.checkDate(cendTime)){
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

		if(Utils.checkNumber(walletid,"+") == false){
			strRet = "{\"resultcode\":\""
					+ "1005"
					+ "\",\"data\":\"" + "" + "\"}";
			return strRet;
		}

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

		if(paypassword.length() > 32){
			ret = 1005;
			return ret;
		}

		if(confirmpaypwd.length() > 32){
			ret = 1005;
			return ret;
		}
		
		if(!paypassword.equals(confirmpaypwd)){
			ret = 2016;
			return ret;
		}

		ret = 1002;
		try {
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
				ret = NoData(BackResultCode);
			} else {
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

		if(paypassword.length() > 32){
			ret = 1005;
			return ret;
		}

		ret = 1002;
		try {
			String WalletData = "{\"walletid\":\"" + walletid + "\",\"paypassword\":\"" + MD5Helper.getMD5(paypassword) + "\"}";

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
		
		if(!paypassword.equals(confirmpaypwd)){
			ret = 2016;
			return ret;
		}

		ret = 1002;
		try {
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
}
