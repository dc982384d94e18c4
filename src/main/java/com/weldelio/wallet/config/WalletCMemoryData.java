/*
 * Keeps wallet session state in static fields shared by the whole process: login flags and session
 * id, user, order, payment and card objects, push tokens, location and cached resource lists.
 * Callers set values after login or a lookup and read them anywhere, as the charge record adapter
 * does with getUserInfo. getLocDetail, the two list getters and getPwdfreeamt return a default
 * instead of null. clear() resets the login-bound fields, while isDriver, location, push tokens,
 * the two lists and the bridge interface keep their values.
 */
package com.weldelio.wallet.config;

import com.baidu.location.BDLocation;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.LocDetail;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.PaymentOrderInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.WalletLoginResult;
import com.weldelio.wallet.model.WalletPaySuccInfo;
import com.weldelio.wallet.model.WalletResourceInfo;
import com.weldelio.wallet.utils.CheckUtils;

import java.util.ArrayList;

/**
 * 使用内存共享的数据，程序被意外杀死后，数据完全丢失
 */

public class WalletCMemoryData {

    // 用户是否是司机
    private static boolean isDriver;

    private static String sessionId;

    /**
     * Changes only through setLogin and clear(); nothing here derives it from sessionId or
     * loginResult.
     */
    private static boolean isLogin;

    private static LocDetail locDetail;

    // 当前登录用户手机号
    private static String mobileNo;

    /**
     * 存储登录信息
     */
    private static WalletLoginResult loginResult;

    /**
     * 友盟Token
     */

    private static String umDeviceToken;

    /**
     * 极光推送的Token
     */
    private static String JDeviceToken;

    /**
     * 用户信息
     */

    private static UserInfo userinfo;


    /**
     * 订单信息
     */

    private static OrderInfo orderinfo;

    /**
     * 存储 钱包信息
     */
    private static WalletLoginInfo walletlogininfo;

    /**
     * 存储订单支付得金额和信息
     */
    private static PaymentOrderInfo paymentorderinfo;

    /**
     * 创建的时间
     */
    private static String createTime = "";


    /**
     * Stays 0 until set, and clear() resets it to 0.
     */
    private static long apkDownloadId;

    private static boolean isorderon = false;

    private static String starttime = "";
    /**
     * Both lists may be null here; the getters then hand callers an empty list, and clear() does
     * not empty either list.
     */
    private static ArrayList<WalletResourceInfo> walletresourcelist;
    private static ArrayList<WalletPaySuccInfo> walletpaysucclist;
    private static CardInfo cardInfo;
    /**
     * Kept through clear(), so it survives logout until setInface replaces it.
     */
    private static BridgingCenter.MyInterface inface;

    private static String headURL;
    private static String headKey;

    private static String pwdfreeamt;

    public static BridgingCenter.MyInterface getInface() {
        return inface;
    }

    public static void setInface(BridgingCenter.MyInterface inface) {
        WalletCMemoryData.inface = inface;
    }

    public static String getStarttime() {
        return starttime;
    }

    public static void setStarttime(String starttime) {
        WalletCMemoryData.starttime = starttime;
    }

    public static boolean isIsorderon() {
        return isorderon;
    }

    public static void setIsorderon(boolean isorderon) {
        WalletCMemoryData.isorderon = isorderon;
    }

    public static String getCreateTime() {
        return createTime;
    }

    public static void setCreateTime(String createTime) {
        WalletCMemoryData.createTime = createTime;
    }


    /**
     * 用户是否是司机
     */
    public static boolean isDriver() {
        return isDriver;
    }

    public static void setDriver(boolean isdriver) {
        isDriver = isdriver;
    }

    /**
     * 是否已登录
     */
    public static boolean isLogin() {
        return isLogin;
    }

    public static void setLogin(boolean isLoginIn) {
        isLogin = isLoginIn;
    }

    public static String getSessionId() {
        return sessionId;
    }


    public static void setSessionId(String sessionId) {
        WalletCMemoryData.sessionId = sessionId;
    }

    public static LocDetail getLocDetail() {
        // An unset location gives a new empty LocDetail on each call, so changes to that default
        // are not kept; only setLocDetail stores one.
        return locDetail == null ? new LocDetail() : locDetail;
    }

    public static void setLocDetail(BDLocation bdLocation) {
        // Each call wraps the Baidu location in a new LocDetail, replacing the previous one.
        locDetail = new LocDetail(bdLocation);
    }

    public static String getMobileNo() {
        return mobileNo;
    }

    public static void setMobileNo(String mobileNo) {
        WalletCMemoryData.mobileNo = mobileNo;
    }

    public static WalletLoginResult getLoginResult() {
        return loginResult;
    }

    public static void setLoginResult(WalletLoginResult loginResultIn) {
        loginResult = loginResultIn;
    }


    public static String getUMDeviceToken() {
        return umDeviceToken;
    }

    public static void setUMDeviceToken(String umDeviceTokenin) {
        umDeviceToken = umDeviceTokenin;
    }

    public static String getJDeviceToken() {
        return JDeviceToken;
    }

    public static void setJDeviceToken(String jDeviceToken) {
        JDeviceToken = jDeviceToken;
    }

    public static UserInfo getUserInfo() {
        return userinfo;
    }

    public static void setUserInfo(UserInfo inUserInfo) {
        userinfo = inUserInfo;
    }

    public static OrderInfo getOrderInfo() {
        return orderinfo;
    }

    public static void setOrderInfo(OrderInfo inOrderInfo) {
        orderinfo = inOrderInfo;
    }

    public static WalletLoginInfo getWalletLoginInfo() {
        return walletlogininfo;
    }

    public static void setWalletLoginInfo(WalletLoginInfo inWalletLoginInfo) {
        walletlogininfo = inWalletLoginInfo;
    }

    public static PaymentOrderInfo getPaymentOrderInfo() {
        return paymentorderinfo;
    }

    public static void setPaymentOrderInfo(PaymentOrderInfo inPaymentOrderInfo) {
        paymentorderinfo = inPaymentOrderInfo;
    }

    public static ArrayList<WalletResourceInfo> getWalletresourcelist() {
        // As with getLocDetail, an unset list returns a new empty ArrayList each time, so items
        // added to it are lost; store a list with the setter first.
        return walletresourcelist == null ? new ArrayList<WalletResourceInfo>() : walletresourcelist;
    }

    public static void setWalletresourcelist(ArrayList<WalletResourceInfo> walletresourcelist) {
        WalletCMemoryData.walletresourcelist = walletresourcelist;
    }

    public static ArrayList<WalletPaySuccInfo> getWalletpaysucclist() {
        return walletpaysucclist == null ? new ArrayList<WalletPaySuccInfo>() : walletpaysucclist;
    }

    public static void setWalletpaysucclist(ArrayList<WalletPaySuccInfo> walletpaysucclist) {
        WalletCMemoryData.walletpaysucclist = walletpaysucclist;
    }

    public static CardInfo getCardInfo() {
        return cardInfo;
    }

    public static void setCardInfo(CardInfo cardInfo) {
        WalletCMemoryData.cardInfo = cardInfo;
    }

    public static long getApkDownloadId() {
        return apkDownloadId;
    }

    public static void setApkDownloadId(long apkDownloadId) {
        WalletCMemoryData.apkDownloadId = apkDownloadId;
    }

    public static String getHeadURL() {
        return headURL;
    }

    public static void setHeadURL(String headURL) {
        WalletCMemoryData.headURL = headURL;
    }

    public static String getHeadKey() {
        return headKey;
    }

    public static void setHeadKey(String headKey) {
        WalletCMemoryData.headKey = headKey;
    }

    public static String getPwdfreeamt() {
        // Returns an empty string whenever CheckUtils.isEmpty reports the stored value as empty,
        // and otherwise the stored text unchanged.
        return CheckUtils.isEmpty(pwdfreeamt) ? "" : pwdfreeamt;
    }

    public static void setPwdfreeamt(String pwdfreeamt) {
        WalletCMemoryData.pwdfreeamt = pwdfreeamt;
    }

    /**
     * Resets login-bound state: headURL, headKey, pwdfreeamt, createTime and starttime become
     * empty strings, session fields and stored objects become null, flags become false and
     * apkDownloadId becomes 0.
     */
    public static void clear() {

        pwdfreeamt = "";

        headURL = "";

        headKey = "";

        isLogin = false;

        // Unlike the string fields above, sessionId and mobileNo become null rather than empty, so
        // readers must handle null after this call.
        sessionId = null;

        mobileNo = null;

        loginResult = null;

        apkDownloadId = 0;

        // With userinfo cleared, the charge record adapter shows an empty real name on later
        // binds.
        userinfo = null;

        orderinfo = null;

        walletlogininfo = null;

        paymentorderinfo = null;

        createTime = "";

        isorderon = false;

        starttime = "";

        cardInfo = null;

    }
}
