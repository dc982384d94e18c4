package com.welvora.platform;

import android.content.Context;

import com.welvora.configs.PaymentSdkCommonConfigs;
import com.welvora.encrypt.MD5Helper;
import com.welvora.util.Utils;
import com.welvora.walletinterface.WalletInterFace;
import org.json.JSONObject;

/**
 * Wallet requests. Parameters are validated locally; only valid requests are posted to the server.
 */
public class WalletRequest implements WalletInterFace {

    private static String Version = PaymentSdkCommonConfigs.getWalletApiVersion();
    private static String GetMyAllBill = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/Account/GetMyBillList/").toString();
    private static String DoFlashPayUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/PaymentOrder/DoFlashPay/").toString();
    private static String GetPhoneAndFlowOrderListUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/PhoneCharge/GetPhoneAndFlowOrderList/").toString();
    private static String GetTransferDetailsUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/Transfer/GetTransferDetails/").toString();
    private static String CheckMoblieIsWalletUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/Transfer/CheckMoblieIsWallet/").toString();
    private static String CheckTransferLimitUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/Transfer/CheckTransferLimit/").toString();
    private static String TransferAccountOutAmtUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/Transfer/TransferAccountOutAmt/").toString();
    private static String GetMyTransferOrderListUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/Transfer/GetMyTransferOrderList/").toString();
    private static String CheckRechargeUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/Transfer/CheckRecharge/").toString();
    private static String JumpToP2PUrl = new StringBuilder(String.valueOf(WalletRequest.StrUrl))
            .append("/ThirdJump/JumpToP2P/").toString();

    /**
     * Phone charge and data flow order list.
     */
    @Override
    public String GetPhoneAndFlowOrderList(Context Context, String MerchantId, String pageindex, String pagerows,
            String Token, String MerchantPrivateKey, String PayPublicKey)
    {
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
        return value == null ? null : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

}
