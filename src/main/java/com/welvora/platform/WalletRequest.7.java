package com.welvora.platform;

import android.content.Context;
import android.util.Base64;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.encrypt.MD5Helper;
import com.welvora.util.Utils;
import com.welvora.walletinterface.WalletInterFace;
import org.json.JSONObject;

/**
 * 钱包交易请求
 */
public class WalletRequest implements WalletInterFace
{
	private static String Version = PaymentSdkCommonConfigs.getWalletApiVersion();
	private static String GetSendSmsUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/Account/SendSms/").toString();
	private static String CheckAccountInfoUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/Account/CheckAccountInfo/").toString();
	private static String ReSetPayPwdUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/Account/ReSetPayPwd/").toString();
	private static String GetChargeBankListUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/BankCard/GetChargeBankList/").toString();
	private static String GetFlowPriceUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/FlowCharge/GetFlowPrice/").toString();
	private static String CreateFlowChargeOrderUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/FlowCharge/CreateFlowChargeOrder/").toString();
	private static String GetFlowChargeOrderUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/FlowCharge/GetFlowChargeOrder/").toString();
	private static String ConfirmFlowChargeOrderUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/FlowCharge/ConfirmFlowChargeOrder/").toString();
	private static String CreateThirdCoinOrderUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/ThirdCoinOrder/CreateOrder/").toString();
	private static String ConfirmBuyUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/ThirdCoinOrder/ConfirmBuy/").toString();
	private static String GetThirdCoinOrderInfoUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl)).append("/ThirdCoinOrder/GetOrderInfo/").toString();
		
	/**
	 * 获取手机短信验证码
	 */
	@Override
	public int GetSendSmsUrl(Context context,String MerchantId,String mobile,String type,String ext,String MerchantPrivateKey,String PayPublicKey)
	{
		int ret = 1005;
		String WalletData = "{\"mobile\":\""+ mobile +"\",\"type\":\""+ type +"\",\"ext\":\""+ ext +"\"}";
		if(context == null || Utils.isEmpty(MerchantId) || Utils.isEmpty(mobile) || Utils.isEmpty(type) || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return 1005;
		}		
		if(!Utils.isMobile(mobile))
		{
			return 1005;
		}
		if(type.equals("2") && !Utils.isEmpty(ext) && !Utils.isIDCard(ext))
		{
			return 1012;
		}
		try
		{
			ret = 1002;
			String strRet = PayRequestData.PostData(context, GetSendSmsUrl, WalletData, MerchantId,MerchantPrivateKey,PayPublicKey,Version);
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
	 * 验证账户信息
	 */
	@Override
	public int CheckAccountInfoUrl(Context context,String MerchantId,String mobile,String idcard,String smscode,String MerchantPrivateKey,String PayPublicKey)
	{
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
		if(smscode.length() < 6)
		{
			ret = 1011;
			return ret;
		}
		try
		{
			ret = 1002;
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
		if(!pwdOne.equals(newpaypwd))
		{
			return 1005;
		}
		try
		{
			ret = 1002;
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
		String strRet = "";
		String WalletData = "";
		if(context == null || Utils.isEmpty(MerchantId)  || Utils.isEmpty(MerchantPrivateKey) || Utils.isEmpty(PayPublicKey))
		{
			return "{\"resultcode\":\"1005\",\"data\":\"\"}";
		}		
		try
		{
			strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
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
				if(BackResultCode.equals("0"))
				{
					if(!Utils.isEmpty(BackData))
					{
						String BackData1 = new String(Base64.decode(BackData.getBytes(), Base64.DEFAULT));
						String data = "{\"banklist\":"+ BackData1 +"}";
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
	 * 获取流量价格
	 */
	@Override
	public String GetFlowPrice(Context context,String MerchantId,String MobileType,String MerchantPrivateKey,String PayPublicKey)
	{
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
}
