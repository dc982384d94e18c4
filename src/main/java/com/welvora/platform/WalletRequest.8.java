package com.welvora.platform;

import android.content.Context;
import android.util.Base64;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.util.Utils;
import com.welvora.walletinterface.WalletInterFace;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each wallet call checks its required arguments, builds a JSON body, posts it, cleans and parses
 * the reply and returns a JSON string {"resultcode":...,"data":...}; RealNamePayResetMsg returns
 * only an int code. Codes set here are 1005 when an argument fails the check and nothing is sent,
 * 1002 when the request or parsing throws, and 99 when the cleaned reply is empty. Every other
 * code comes from the server.
 */
public class WalletRequest implements WalletInterFace {

    /**
     * Read once when the class loads and sent with every request.
     */
    private static String Version = PaymentSdkCommonConfigs.getWalletApiVersion();
    /**
     * Every endpoint is fixed when the class loads by appending a path to StrUrl. The trailing
     * slash is part of each path.
     */
    private static String CheckResourceIsUpdateUrl = WalletRequest.StrUrl + "/OAuth/CheckResourceIsUpdate/";
    private static String UpdateAccPwdFreeUrl = WalletRequest.StrUrl + "/Account/UpdateAccPwdFree/";
    private static String GetAccountAmtByOutUrl = WalletRequest.StrUrl + "/Account/GetAccountAmtByOut/";
    private static String DoWeiftPayUrl = WalletRequest.StrUrl + "/ChargeOrder/DoWeiftPay/";
    private static String DoAliPayScanUrl = WalletRequest.StrUrl + "/ChargeOrder/DoAliPayScan/";
    private static String DoWxScanUrl = WalletRequest.StrUrl + "/ChargeOrder/DoWxScan/";
    private static String GetPayChannelConfUrl = WalletRequest.StrUrl + "/BankCard/GetPayChannelConf/";
    private static String RealNamePayConfirmUrl = WalletRequest.StrUrl + "/BankCard/RealNamePayConfirm/";
    private static String RealNamePayResetMsgUrl = WalletRequest.StrUrl + "/BankCard/RealNamePayResetMsg/";
    private static String ThirdScanUrl = WalletRequest.StrUrl + "/ThirdCoinOrder/ThirdScan/";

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
        String StrRet = null;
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
        String StrRet = null;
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
        String StrRet = null;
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
        String WalletData = toJson("billno", billno);
        String strRetBack;
        String BackResultCode;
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
        String strRet = "";
        try {
            if (BackResultCode.equals("0")) {
                if (!Utils.isEmpty(BackData)) {
                    // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException,
                    // which is not caught here and ends as 1002 in the caller.
                    String BackData1 = new String(Base64.decode(BackData.getBytes(), 0));
                    JSONObject StrData = new JSONObject(BackData1);
                    strRet = "{\"resultcode\":\"0\",\"data\":" + StrData.toString() + "}";
                } else {
                    strRet = "{\"resultcode\":\"" + BackResultCode + "\",\"data\":\"\"}";
                }
            } else {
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
        JSONObject json = new JSONObject();
        try {
            // The bound i + 1 < length makes a trailing key without a value be skipped.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                Object value = pairs[i + 1];
                json.put(String.valueOf(pairs[i]), value instanceof Number ? value : String.valueOf(value));
            }
        } catch (JSONException e) {
            // put fails only for non-finite numbers. The pairs written before that point are still
            // returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Returns a BigDecimal when the trimmed text is a number, so toJson writes it as a JSON
     * number. Otherwise the original text is returned unchanged, and null gives null. Scale is
     * kept but leading zeros are not: "0.30" gives 0.30 and "007" gives 7.
     */
    private static Object numberOrText(final String value) {
        try {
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
        if (BackResultCode.equals("0")) {
            ret = 0;
        } else {
            ret = 1002;
            try {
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
            if (!Utils.isEmpty(BackData)) {
                // Malformed Base64 throws IllegalArgumentException out of this method. Decoded
                // text that is not a JSON object, such as an array, throws JSONException.
                String BackData1 = new String(Base64.decode(BackData.getBytes(), 0));
                JSONObject StrData = new JSONObject(BackData1);
                strRet = "{\"resultcode\":\"" + BackResultCode + "\",\"data\":" + StrData.toString() + "}";
            } else {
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
