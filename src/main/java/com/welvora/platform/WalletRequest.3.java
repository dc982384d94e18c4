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
    ///<summary>
    /// 获得钱包明细。
    ///</summary>
    private static String GetAmountopLogListUrl = WalletRequest.StrUrl + "/Account/GetAmountopLogList/";
    ///<summary>
    /// 申请提现。
    ///</summary>
    private static String CreateCashOrderUrl = WalletRequest.StrUrl + "/CashOrder/CreateCashOrder/";
    ///<summary>
    /// 获得提现单信息。
    ///</summary>
    private static String GetCashOrderInfoUrl = WalletRequest.StrUrl + "/CashOrder/GetCashOrderInfo/";
    ///<summary>
    /// 增加银行卡。
    ///</summary>
    private static String AddCardUrl = WalletRequest.StrUrl + "/BankCard/AddCard/";
    ///<summary>
    /// 修改银行卡。
    ///</summary>
    private static String UpdateCardUrl = WalletRequest.StrUrl + "/BankCard/UpdateCard/";
    ///<summary>
    /// 删除银行卡。
    ///</summary>
    private static String DeleteCardUrl = WalletRequest.StrUrl + "/BankCard/DeleteCard/";
    ///<summary>
    /// 获得银行卡信息。
    ///</summary>
    private static String GetCardInfoUrl = WalletRequest.StrUrl + "/BankCard/GetCardInfo/";
    ///<summary>
    /// 校验银行卡。
    ///</summary>
    private static String CheckCardUrl = WalletRequest.StrUrl + "/BankCard/CheckCard/";

    private static String jsonString(String value)
    {
        return JSONObject.quote(String.valueOf(value));
    }

    @Override
    public String addCard(Context context,String MerchantId, String WalletId, String BankCardNo, String BankMobile, String  BankProvince, String  BankCity, String  BankAddress, String  BankCode, String  BankName, String Token, String MerchantPrivateKey, String PayPublicKey)
    {
    	//data内容
    	String WalletData = "{\"walletid\":"+jsonString(WalletId)+",\"bankcardno\":"+jsonString(BankCardNo)+",\"bankmobile\":"+jsonString(BankMobile)+",\"bankprovince\":"+jsonString(BankProvince)+",\"bankcity\":"+jsonString(BankCity)+",\"bankaddress\":"+jsonString(BankAddress)+",\"BankCode\":"+jsonString(BankCode)+",\"BankName\":"+jsonString(BankName)+"}";
    	
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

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
            	strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                //接口处理。
                try
                {
                    //调用
                    String strRetBack = WalletRequestData.PostData(context, AddCardUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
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
    	
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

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
                    return strRet;
                }

                //检验输入的值。
                if (BankProvince.length() > 50)
                {
                    //开户行省份格式错误
                    strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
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

                try
                {
                	strRet = "{\"resultcode\":\"1002\",\"data\":\"\"}";
                    //加密支付密码
                    if(!Utils.isEmpty(paypwd))
                    {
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

        return strRet;
	}

    @Override
    public String getAmountopLogList(Context context,String MerchantId,String walletid,String ordertype,String pageindex,String pagerows,String Token,String MerchantPrivateKey,String PayPublicKey)
    {
    	//data内容
		String WalletData = "{\"walletid\":\""+walletid+"\",\"ordertype\":\""+ordertype+"\",\"pageindex\":\""+pageindex+"\",\"pagerows\":\""+pagerows+"\"}";
    	
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(walletid)) && (!Utils.isEmpty(pageindex)) && (!Utils.isEmpty(pagerows))&& (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
        	//钱包用户标志
            if (!Utils.checkNumber(walletid, "+"))
            {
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
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
                
            }
            else
            {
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
        String WalletData = "{\"bankcardno\":\"" + BankCardNo + "\"}";
    	
    	String strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";

        if ((context != null) && (!Utils.isEmpty(MerchantId)) && (!Utils.isEmpty(BankCardNo)) && (!Utils.isEmpty(MerchantPrivateKey)) && (!Utils.isEmpty(PayPublicKey))&& (!Utils.isEmpty(Token)))
        {
            //判断值合法。
        	//银行卡号格式错误
            if (!Utils.isBankNo(BankCardNo))
            {
            	strRet = "{\"resultcode\":\"1005\",\"data\":\"\"}";
            }
            else
            {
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
    	
    	int ret = 1005;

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
            	ret = 1002;

                //接口处理。
                try
                {
                    //调用
                    String strRetBack = WalletRequestData.PostData(context, UpdateCardUrl, WalletData, Token, MerchantId, MerchantPrivateKey, PayPublicKey, Version).replace("\r", "").replace("\n", "").replace("    ", "").replace("  ", "").replace("\": \"", "\":\"").replace("\": ", "\":");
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
	public int deleteCard(Context context, String MerchantId, String WalletId, String BankCardNo,String bankcardid, String Token, String MerchantPrivateKey,String PayPublicKey) {
    	//data内容
    	String WalletData = "{\"walletid\":\""+WalletId+"\",\"bankcardno\":\""+BankCardNo+"\",\"bankcardid\":\""+bankcardid+"\"}";
    	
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

}
