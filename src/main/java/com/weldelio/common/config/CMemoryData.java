/*
 * Keeps app-wide session, location, order-listening and wallet state in static fields, so every
 * screen reads and writes the same values through static getters and setters. Session id, call id,
 * JDeviceToken and phone duration are written to both memory and CPersisData. Their getters reload
 * from CPersisData whenever the in-memory copy is blank or zero. The order-on flag has no memory
 * copy at all and always goes through CPersisData. clear() resets most login, order and UI fields
 * but leaves the persisted values and several memory-only fields untouched.
 */
package com.weldelio.common.config;

import android.widget.PopupWindow;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.weldelio.common.model.DestinationData;
import com.weldelio.common.model.LocDetail;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.V3_ListenSingleResponseParater;
import com.weldelio.common.net.response.V3_GetListenOrderSettingResponse;
import com.weldelio.common.ui.dialog.V4_TruckTypeSelectPopWindowManeger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.PaymentOrderInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CMemoryData {

    private static boolean isDriver;
    private static boolean isLogin;
    private static long phoneDuration;
    private static String sessionId;
    private static String callId;
    private static LocDetail locDetail;
    private static DestinationData destinationData;
    private static String mobileNo;
    private static LoginResult loginResult;
    private static long apkDownloadId;
    private static String umDeviceToken;
    private static String JDeviceToken;
    private static String headURL;
    private static String headKey;
    private static UserInfo userinfo;
    private static OrderInfo orderinfo;
    private static PopupWindow popSelectTruckTypeAndLength;
    /**
     * Starts as an empty string, but clear() sets it to null, so callers of getDestinationCityId
     * must handle both.
     */
    private static String destinationCityId = "";
    private static String cityId;
    private static LatLng latlng;
    private static WalletLoginInfo walletlogininfo;
    private static PaymentOrderInfo paymentorderinfo;
    /**
     * Map zoom level kept as a string; the "11" default holds only until clear(), which sets it to
     * null rather than restoring "11".
     */
    private static String baiduMapLevel = "11";
    private static String truckType = "";
    private static String truckLength = "";
    private static ArrayList<String> destinationCityIds;
    /**
     * Public, so code can read or replace it directly without the accessors; LinkedHashMap keeps
     * entries in insertion order.
     */
    public static LinkedHashMap<String, String> mCallPort;
    private static ArrayList<DestinationData> destinationCityIdsAll;
    /**
     * Created non-null because clear() calls listenList.clear(); if setListenList(null) is ever
     * called, a later clear() throws NullPointerException.
     */
    private static ArrayList<V3_ListenSingleResponseParater> listenList = new ArrayList<>();
    private static V3_GetListenOrderSettingResponse listenReponse;
    private static String createTime = "";
    private static V4_TruckTypeSelectPopWindowManeger popSelectTruckManager;
    private static String starttime = "";
    /**
     * Memory-only, starts at 0 and is not reset by clear().
     */
    private static long redBagInterval;////红包服务上报位置
    private static boolean isJumpFromWallet; ///// 标示从哪个页面跳过来

    public static String getCityId() {
        return cityId;
    }

    public static void setCityId(String cityId) {
        CMemoryData.cityId = cityId;
    }

    public static String getStarttime() {
        return starttime;
    }

    public static void setStarttime(String starttime) {
        CMemoryData.starttime = starttime;
    }

    /**
     * Reads CPersisData on each call with no cached copy, so the value survives clear() and app
     * restarts.
     */
    public static boolean isIsorderon() {
        return CPersisData.getisorderon();
    }

    public static void setIsorderon(boolean isorderon) {
        CPersisData.setisorderon(isorderon);
    }

    public static String getCreateTime() {
        return createTime;
    }

    public static void setCreateTime(String createTime) {
        CMemoryData.createTime = createTime;
    }

    public static V3_GetListenOrderSettingResponse getListenReponse() {
        return listenReponse;
    }

    public static void setListenReponse(V3_GetListenOrderSettingResponse listenReponse) {
        CMemoryData.listenReponse = listenReponse;
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by every other caller and
     * are emptied by clear().
     */
    public static ArrayList<V3_ListenSingleResponseParater> getListenList() {
        return listenList;
    }

    public static void setListenList(ArrayList<V3_ListenSingleResponseParater> listenList) {
        CMemoryData.listenList = listenList;
    }

    public static ArrayList<DestinationData> getDestinationCityIdsAll() {
        return destinationCityIdsAll;
    }

    public static void setDestinationCityIdsAll(ArrayList<DestinationData> destinationCityIdsAll) {
        CMemoryData.destinationCityIdsAll = destinationCityIdsAll;
    }

    public static ArrayList<String> getDestinationCityIds() {
        return destinationCityIds;
    }

    public static void setDestinationCityIds(ArrayList<String> destinationCityIds) {
        CMemoryData.destinationCityIds = destinationCityIds;
    }

    public static String getDestinationCityId() {
        return destinationCityId;
    }

    public static void setDestinationCityId(String destinationCityId) {
        CMemoryData.destinationCityId = destinationCityId;
    }

    public static LatLng getLatlng() {
        return latlng;
    }

    public static void setLatlng(LatLng latlng) {
        CMemoryData.latlng = latlng;
    }

    public static boolean isDriver() {
        return isDriver;
    }

    public static void setDriver(boolean driver) {
        isDriver = driver;
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setLogin(boolean login) {
        isLogin = login;
    }

    // Falls back to the persisted value, defaulting to 40 when none is stored
    public static long getPhoneDuration() {
        // Zero means not loaded yet, so the method cannot tell a stored duration of 0 from a
        // missing one.
        if (phoneDuration != 0) {
            return phoneDuration;
        } else {
            phoneDuration = CPersisData.getPhoneDuration();
            // Example: setPhoneDuration(0) writes 0 to memory and to the store; the next get sees
            // 0, reloads 0 from CPersisData, and so returns and caches 40.
            if (phoneDuration == 0) {
                phoneDuration = 40;
            }
            return phoneDuration;
        }
    }

    public static void setPhoneDuration(long duration) {
        // Memory and store are written together so a later reload from CPersisData returns the
        // same duration.
        phoneDuration = duration;
        CPersisData.setPhoneDuration(duration);
    }

    public static String getSessionId() {
        // A blank id causes a reload from CPersisData on every call. The loaded value is returned
        // as is, even when blank or null, because no default exists. clear() nulls only the memory
        // copy, so the next call returns the persisted session again unless setSessionId has also
        // overwritten the store.
        if (StringUtils.isNotBlank(sessionId)) {
            return sessionId;
        } else {
            sessionId = CPersisData.getUserSession();
            if (StringUtils.isNotBlank(sessionId)) {
                return sessionId;
            } else {
                return sessionId;
            }
        }
    }

    public static void setSessionId(String sessionId) {
        // The same value goes to the store so that a reload in getSessionId after a restart or
        // clear() finds it.
        CMemoryData.sessionId = sessionId;
        CPersisData.setUserSession(sessionId);
    }

    public static String getCallId() {
        // Same lazy pattern as getSessionId. callId is never reset by clear(), so it lasts until
        // setCallId replaces it in both memory and store.
        if (StringUtils.isNotBlank(callId)) {
            return callId;
        } else {
            callId = CPersisData.getCallId();
            if (StringUtils.isNotBlank(callId)) {
                return callId;
            } else {
                return callId;
            }
        }
    }

    public static void setCallId(String callId) {
        CMemoryData.callId = callId;
        CPersisData.setCallId(callId);
    }

    public static LocDetail getLocDetail() {
        // Never returns null. When no location has been set, it returns a new empty LocDetail on
        // each call, and that object is not stored, so changes made to it are lost.
        return locDetail == null ? new LocDetail() : locDetail;
    }

    public static LocDetail getLocDetailUsedToRedPacket() {
        // Returns the raw field, which may be null, so the caller can tell that no location has
        // been received yet.
        return locDetail;
    }

    public static void setLocDetail(BDLocation tempLoc) {
        // Each call replaces the previous detail with a new LocDetail wrapping the given
        // BDLocation. clear() leaves it in place.
        locDetail = new LocDetail(tempLoc);
    }

    public static DestinationData getDestinationData() {
        return destinationData;
    }

    public static void setDestinationData(DestinationData mDestinationData) {
        destinationData = mDestinationData;
    }

    public static String getMobileNo() {
        return mobileNo;
    }

    public static void setMobileNo(String mobileNo) {
        CMemoryData.mobileNo = mobileNo;
    }

    public static LoginResult getLoginResult() {
        return loginResult;
    }

    public static void setLoginResult(LoginResult RloginResult) {
        loginResult = RloginResult;
    }

    public static String getUMDeviceToken() {
        // Held only in memory, unlike JDeviceToken, and clear() does not reset it.
        return umDeviceToken;
    }

    public static void setUMDeviceToken(String deviceToken) {
        umDeviceToken = deviceToken;
    }

    public static String getJDeviceToken() {
        // Lazily restored from CPersisData like the session id. A blank result is returned
        // unchanged, and clear() leaves both copies alone.
        if (StringUtils.isNotBlank(JDeviceToken)) {
            return JDeviceToken;
        } else {
            JDeviceToken = CPersisData.getJDeviceToken();
            if (StringUtils.isNotBlank(JDeviceToken)) {
                return JDeviceToken;
            } else {
                return JDeviceToken;
            }
        }
    }

    public static void setJDeviceToken(String JdeviceToken) {
        // Written to memory and store together so getJDeviceToken can recover it after the memory
        // copy is lost.
        JDeviceToken = JdeviceToken;
        CPersisData.setJDeviceToken(JdeviceToken);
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


    public static long getApkDownloadId() {
        return apkDownloadId;
    }

    public static void setApkDownloadId(long apkDownloadId) {
        CMemoryData.apkDownloadId = apkDownloadId;
    }

    public static String getHeadURL() {
        return headURL;
    }

    public static void setHeadURL(String headURL) {
        CMemoryData.headURL = headURL;
    }

    public static String getHeadKey() {
        return headKey;
    }

    public static void setHeadKey(String headKey) {
        CMemoryData.headKey = headKey;
    }

    public static String getBaiduMapLevel() {
        return baiduMapLevel;
    }

    public static void setBaiduMapLevel(String baiduMapLevel) {
        CMemoryData.baiduMapLevel = baiduMapLevel;
    }

    public static PopupWindow getPopSelectTruckTypeAndLength() {
        return popSelectTruckTypeAndLength;
    }

    /**
     * Holds a UI object in a static field, so the PopupWindow stays referenced until it is
     * replaced or clear() nulls it.
     */
    public static void setPopSelectTruckTypeAndLength(PopupWindow _popSelectTruckTypeAndLength) {
        popSelectTruckTypeAndLength = _popSelectTruckTypeAndLength;
    }

    public static V4_TruckTypeSelectPopWindowManeger getPopSelectTruckManager() {
        return popSelectTruckManager;
    }

    public static void setPopSelectTruckManager(V4_TruckTypeSelectPopWindowManeger popSelectTruckManager) {
        CMemoryData.popSelectTruckManager = popSelectTruckManager;
    }

    public static String getTruckType() {
        return truckType;
    }

    public static void setTruckType(String type) {
        truckType = type;
    }

    public static String getTruckLength() {
        return truckLength;
    }

    public static void setTruckLength(String length) {
        truckLength = length;
    }

    public static long getRedBagServiceInterval() {
        // Returns 0 until a value is set, and clear() does not reset it.
        return redBagInterval;
    }

    public static void setRedBagServiceInterval(long value) {
        redBagInterval = value;
    }

    public static boolean isJumpFromWallet() {
        // Memory-only flag that clear() sets back to false.
        return isJumpFromWallet;
    }

    public static void setIsJumpFromWallet(boolean isFromWallet) {
        isJumpFromWallet = isFromWallet;
    }

    public static LinkedHashMap<String, String> getmCallPort() {
        return mCallPort;
    }

    public static void setmCallPort(LinkedHashMap<String, String> mCallPort) {
        CMemoryData.mCallPort = mCallPort;
    }

    /**
     * Resets login, profile, wallet, destination, truck and listening state in memory only. It
     * does not touch CPersisData, so the session id, call id, JDeviceToken, phone duration and
     * order-on flag can still be read back. It also leaves isDriver, locDetail, destinationData,
     * umDeviceToken and the red-bag interval as they were.
     */
    public static void clear() {
        // headURL, headKey, cityId, createTime and starttime become empty strings. Most other
        // reference fields become null.
        headURL = "";
        headKey = "";
        isLogin = false;
        // Nulling only the memory copy means getSessionId falls back to whatever session
        // CPersisData still holds.
        sessionId = null;
        mobileNo = null;
        cityId = "";
        loginResult = null;
        apkDownloadId = 0;
        userinfo = null;
        orderinfo = null;
        walletlogininfo = null;
        paymentorderinfo = null;
        destinationCityId = null;
        latlng = null;
        // These fields had non-null defaults ("11" and empty strings), but after clear() their
        // getters return null until each is set again.
        baiduMapLevel = null;
        truckType = null;
        truckLength = null;
        popSelectTruckTypeAndLength = null;
        destinationCityIds = null;
        // Also nulls the public field, so code that reads mCallPort directly must check for null
        // after clear().
        mCallPort = null;
        destinationCityIdsAll = null;
        // Empties the existing list in place instead of replacing it, so any reference obtained
        // from getListenList() also becomes empty.
        listenList.clear();
        listenReponse = null;
        createTime = "";
        starttime = "";
        popSelectTruckManager = null;
        isJumpFromWallet = false;
    }

}
