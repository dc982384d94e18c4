package com.welvora.platform;

import android.content.Context;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.encrypt.MD5Helper;
import com.welvora.util.Utils;
import com.welvora.walletinterface.WalletInterFace;
import org.json.JSONObject;

public class WalletRequest implements WalletInterFace{
	private static String Version = PaymentSdkCommonConfigs.getWalletApiVersion();
	private static String StrUrl =  PaymentSdkCommonConfigs.getWalletApiBaseUrls()==null?PaymentSdkCommonConfigs.getWalletApiBaseUrl():PaymentSdkCommonConfigs.getWalletApiBaseUrls();  
	private static String MobileLoginUrl =  StrUrl+"/OAuth/MobileLogin/";
	private static String AutoLoginUrl =  StrUrl+"/OAuth/AutoLogin/";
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
	private static String GetMyAllBill =  StrUrl+"/Account/GetMyBillList/"; 
	private static String GetSendSmsUrl =  StrUrl+"/Account/SendSms/"; 
	private static String CheckAccountInfoUrl =  StrUrl+"/Account/CheckAccountInfo/"; 
	private static String ReSetPayPwdUrl =  StrUrl+"/Account/ReSetPayPwd/"; 
	private static String UpdateAccPwdFreeUrl =  StrUrl+"/Account/UpdateAccPwdFree/"; 
	private static String GetAccountAmtByOutUrl =  StrUrl+"/Account/GetAccountAmtByOut/"; 
	private static String CreateOrderUrl =  StrUrl+"/ChargeOrder/CreateOrder/"; 
	private static String GetOrderInfoUrl =  StrUrl+"/ChargeOrder/GetOrderInfo/"; 
	private static String GetOrderListUrl =  StrUrl+"/ChargeOrder/GetOrderList/"; 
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
	private static String CreateThirdCoinOrderUrl =  StrUrl+"/ThirdCoinOrder/CreateOrder/"; 
	private static String ConfirmBuyUrl =  StrUrl+"/ThirdCoinOrder/ConfirmBuy/"; 
	private static String GetThirdCoinOrderInfoUrl =  StrUrl+"/ThirdCoinOrder/GetOrderInfo/"; 
	private static String ThirdScanUrl =  StrUrl+"/ThirdCoinOrder/ThirdScan/"; 
	private static String JumpToP2PUrl =  StrUrl+"/ThirdJump/JumpToP2P/"; 
		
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
		if (walletaccount.length() > 32){ //钱包账号有误！
			return strRet;
		}   	
		if (paypassword.length() > 32){ //登录密码输入有误！
			return strRet;
		}  	
		if (!Utils.isEmpty(vcode) && vcode.length() >= 9){ //验证码有误
			return strRet;
		}
  	    strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
    	String WalletData = "";
		try {
			WalletData = ("{\"walletaccount\":\"" + walletaccount
					+ "\",\"paypassword\":\""
					+ MD5Helper.getMD5(paypassword)
					+ "\",\"vcode\":\""
					+ vcode + "\",\"vcodetype\":\""
					+ vcodetype + "\"}");

			String strRetBack = WalletRequestData.PostData(context,
					MobileLoginUrl, WalletData, "", MerchantId,
					MerchantPrivateKey,PayPublicKey, Version);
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
		return strRet;
	}
   @Override   
    public String autoLogin(Context context,String MerchantId, String OuterUserId, String OpType,String MerchantPrivateKey,String PayPublicKey) {
	   String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}"; //返回结果json串  对象有resultcode 和data；resultcode	为结果码；data 为业务数据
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
		if (!Utils.checkNumber(MerchantId,"+")){ //鉴权信息有误!
			return strRet ;
		}   	
		if (OuterUserId.length() > 32){ //用户外部标识有误!
			return strRet ;
		}   	
		if (OpType.length() >= 9){ //操作类型有误!
			return strRet ;
		}
  	    strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
  	    
		try {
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
			String strRetBack = WalletRequestData.PostData(context, GetTokenUrl, WalletData, "", MerchantId, MerchantPrivateKey,PayPublicKey, Version);
			strRetBack = strRetBack.replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
			if (Utils.isEmpty(strRetBack))
			{
				return "{\"resultcode\":\"99\",\"data\":\"\"}";
			}
			JSONObject JsonData = new org.json.JSONObject(strRetBack);
	        String BackResultCode = JsonData.getString("resultcode");
	        String BackData = JsonData.getString("data");
			return YesData(BackResultCode, BackData);
		} catch (Exception ex) {
			
        }
		return strRet ;
    
	}

}
