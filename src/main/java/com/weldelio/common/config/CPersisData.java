/*
 * Keeps small pieces of app state across runs as key-value entries through SPUtils: order and
 * login flags, the signed-in user's id, name, status and session, search and list caches held as
 * strings, location fields, and version strings for downloadable resources. Almost every entry is
 * a key constant followed by a static getter and setter that pass that key to SPUtils, so the
 * class holds no state of its own. The advertise-time, remember-password and auto-login entries
 * build their key from a caller-supplied string, so each user gets a separate entry. Getters pass
 * a fallback of false, 0, an empty string or null depending on the entry, and callers must handle
 * that fallback before anything has been stored.
 */
package com.weldelio.common.config;

import com.weldelio.common.utils.SPUtils;

public class CPersisData {
    //是否用于听取后发起订单
    public static final String SP_KEY_isorderon ="isorderon";
    /**
     * The fallback is false, so this flag stays off until setisorderon(true) has been stored.
     */
    public static boolean getisorderon() {
        return SPUtils.getBoolean(SP_KEY_isorderon, false);
    }

    public static void setisorderon(boolean isorderon) {
        SPUtils.putBoolean(SP_KEY_isorderon, isorderon);
    }

    //第一次进入ciListenActivity
    public static final String SP_KEY_first_to_listenActivity = "first_to_listenActivity ";
    /**
     * Unlike the other flags, this one falls back to true, so a fresh install reports a first
     * visit until setfirst_to_listenActivity(false) is written.
     */
    public static boolean getfirst_to_listenActivity() {
        return SPUtils.getBoolean(SP_KEY_first_to_listenActivity, true);
    }

    public static void setfirst_to_listenActivity(boolean first_to_listenActivity) {
        SPUtils.putBoolean(SP_KEY_first_to_listenActivity, first_to_listenActivity);
    }

    //是否主动发起匿名订单，订单列表列出用户匿名订单时有用
    public static final String SP_KEY_isAnonymous = "isAnonymous";
    public static boolean getisAnonymous() {
        return SPUtils.getBoolean(SP_KEY_isAnonymous, false);
    }

    public static void setisAnonymous(boolean isAnonymous) {
        SPUtils.putBoolean(SP_KEY_isAnonymous, isAnonymous);
    }

    //是否未登陆
    public static final String SP_KEY_ISNOT_LOGIN = "isnotlogin";
    /**
     * The fallback is false, so before anything is written this flag does not report a logged-out
     * state.
     */
    public static boolean getIsNotLogin() {
        return SPUtils.getBoolean(SP_KEY_ISNOT_LOGIN, false);
    }

    public static void setIsNotLogin(boolean isnotlogin) {
        SPUtils.putBoolean(SP_KEY_ISNOT_LOGIN, isnotlogin);
    }

    //甩手后开启MainActivity
    public static final String SP_KEY_GoMain = "GoMainUserID";
    /**
     * An empty string comes back both when nothing was stored and when an empty id was stored, so
     * callers cannot tell the two apart.
     */
    public static String getGoMain() {
        return SPUtils.getString(SP_KEY_GoMain, "");
    }

    public static void setGoMain(String userid) {
        SPUtils.putString(SP_KEY_GoMain,userid);
    }


    // 按用户保存的 advertiseTime，键为用户键加后缀
    private static final String SP_KEY_advertiseTime = "_advertiseTime";

    /**
     * The key is the id followed by "_advertiseTime", so "u42" reads "u42_advertiseTime". An id
     * that was never written yields 0.
     */
    public static long getadvertiseTimeByUser(String UserId) {
        return SPUtils.getLong(UserId + SP_KEY_advertiseTime, 0L);
    }

    /**
     * This setter appends the same suffix as getadvertiseTimeByUser. A value can only be read back
     * if the Key passed here is the same string later passed there as UserId.
     */
    public static void setadvertiseByUser(String Key,long Value) {
        SPUtils.putLong(Key+SP_KEY_advertiseTime, Value);
    }


    /**
     * 竞价订单时间
     */
    public static final String SP_KEY_ORDER_BIDDINGORDER_TIME = "BIDDINGORDER_TIME";
    /**
     * This is a single global key, not a per-user one. The fallback is 0 until a time is stored.
     */
    public static long getBiddingOrderTime() {
        return SPUtils.getLong(SP_KEY_ORDER_BIDDINGORDER_TIME, 0L);
    }

    public static void setBiddingOrderTime(long advertiseTime) {
        SPUtils.putLong(SP_KEY_ORDER_BIDDINGORDER_TIME, advertiseTime);
    }

    /**
     * 车牌号
     */
    public static final String SP_KEY_PLATENO = "plateNO";
    public static String getplateNO() {
        return SPUtils.getString(SP_KEY_PLATENO, "");
    }

    public static void setplateNO(String plateNO) {
        SPUtils.putString(SP_KEY_PLATENO,plateNO);
    }
    public static final String SP_KEY_description = "description";
    public static String getDescription() {
        return SPUtils.getString(SP_KEY_description, "");
    }

    public static void setDescription(String description) {
        SPUtils.putString(SP_KEY_description, description);
    }


    /**
     * username ；password ；loginType; 和  userID;  userStatus;
     */
    public static final String SP_KEY_USER_NAME = "userName";
    /**
     * The fallback is null, unlike the empty-string fallback of most string entries here, so
     * callers must null-check the result.
     */
    public static String getUserName() {
        return SPUtils.getString(SP_KEY_USER_NAME, null);
    }

    public static void setUserName(String userName) {
        SPUtils.putString(SP_KEY_USER_NAME, userName);
    }
    /**
     * Reads the entry under the caller's key exactly as given, with no prefix or suffix. It can
     * therefore reach any string entry in the store, including those behind the constants in this
     * class.
     */
    public static String getUserName(String UserKey) {
        return SPUtils.getString(UserKey, null);
    }

    /**
     * Writes under the raw key. A UserKey equal to one of this class's constants overwrites that
     * entry.
     */
    public static void setUserName(String UserKey,String UserValue) {
        SPUtils.putString(UserKey, UserValue);
    }


//登录的密码

    public static final String SP_KEY_PASSWORD = "password";

    /**
     * The fallback is null, so an unsaved password reads as null rather than empty.
     */
    public static String getPassword() {
        return SPUtils.getString(SP_KEY_PASSWORD, null);
    }

    public static void setPassword(String password) {
        SPUtils.putString(SP_KEY_PASSWORD, password);
    }
//    登录类型

    public static final String SP_KEY_LOGINTYPE = "logintype";

    /**
     * The fallback is null, the same as the other login fields.
     */
    public static String getLogintype() {
        return SPUtils.getString(SP_KEY_LOGINTYPE, null);
    }

    public static void setLogintype(String type) {
        SPUtils.putString(SP_KEY_LOGINTYPE, type);
    }
    //autoSearchList

    public static final String SP_AUTOSEARCH_LIST = "autoSearchList";

    /**
     * The whole list is held as one string with an empty fallback. Its format is decided entirely
     * by the callers that build and parse it.
     */
    public static String getautoSearchList() {
        return SPUtils.getString(SP_AUTOSEARCH_LIST, "");
    }

    public static void setautoSearchList(String value) {
        SPUtils.putString(SP_AUTOSEARCH_LIST,value);
    }
    //AroundgoodsList

    public static final String SP_AROUNDGOODS_LIST = "aroundGoodsList";

    public static String getaroundGoodsList() {
        return SPUtils.getString(SP_AROUNDGOODS_LIST, "");
    }

    public static void setaroundGoodsList(String value) {
        SPUtils.putString(SP_AROUNDGOODS_LIST,value);
    }
    // SP_KEY_CALLID

    public static final String SP_KEY_CALLID = "callId";

    /**
     * The fallback is an empty string rather than null.
     */
    public static String getCallId() {
        return SPUtils.getString(SP_KEY_CALLID, "");
    }

    public static void setCallId(String callId) {
        SPUtils.putString(SP_KEY_CALLID,callId);
    }

    //truckSourceList
    public static final String SP_TRUCKSOURCE_LIST ="truckSourceList111";
    public static String gettruckSourceList() {
        return SPUtils.getString(SP_TRUCKSOURCE_LIST, "");
    }

    public static void settruckSourceList(String value) {
        SPUtils.putString(SP_TRUCKSOURCE_LIST,value);
    }

    //truckAround_list

    public static final String SP_AROUDNTRUCK_LIST = "AroundtruckList";
    public static String getAroundtruckList() {
        return SPUtils.getString(SP_AROUDNTRUCK_LIST, "");
    }

    public static void setAroundtruckList(String value) {
        SPUtils.putString(SP_AROUDNTRUCK_LIST,value);
    }

    /**
     * 用户信息
     */
    public static final String SP_KEY_LOGIN_USERID = "userId";

    /**
     * The fallback is null, the same as getUserName and the status getters below.
     */
    public static String getUserID() {
        return SPUtils.getString(SP_KEY_LOGIN_USERID, null);
    }

    public static void setUserID(String usrid) {
        SPUtils.putString(SP_KEY_LOGIN_USERID, usrid);
    }

    //Login truckStatus

    public static final String SP_KEY_LOGIN_TRUCKSTATUS = "truckStatus";

    /**
     * The fallback is null until a login stores a status.
     */
    public static String getTruckStatus() {
        return SPUtils.getString(SP_KEY_LOGIN_TRUCKSTATUS, null);
    }

    public static void setTruckStatus(String truckstatus) {
        SPUtils.putString(SP_KEY_LOGIN_TRUCKSTATUS, truckstatus);
    }
    public static final String SP_KEY_LOGIN_USERSTATUS = "userStatus";

    /**
     * The fallback is null, the same as getTruckStatus.
     */
    public static String getLoginUserStatus() {
        return SPUtils.getString(SP_KEY_LOGIN_USERSTATUS, null);
    }

    public static void setLoginUserStatus(String userstatus) {
        SPUtils.putString(SP_KEY_LOGIN_USERSTATUS, userstatus);
    }


    //////////////////////是否已经崩过
    public static final String SP_KEY_HAS_JUST_CRASHED = "hasJustCrashed";

    /**
     * The fallback is false. Nothing in this class clears the flag, so it stays true until
     * setHasJustCrashed(false) is called.
     */
    public static boolean hasJustCrashed() {
        return SPUtils.getBoolean(SP_KEY_HAS_JUST_CRASHED, false);
    }

    public static void setHasJustCrashed(boolean hasJustCrashed) {
        SPUtils.putBoolean(SP_KEY_HAS_JUST_CRASHED, hasJustCrashed);
    }

    /**
     * 是否记住密码
     * 是否自动登录
     */
    private static final String SP_KEY_IS_REMEMBER = "IS_REMEMBER";
    /**
     * The key is "IS_REMEMBER" with userKey appended and no separator, so "u42" gives
     * "IS_REMEMBERu42". The fallback is false.
     */
    public static boolean getIsRemember(String userKey) {
        return SPUtils.getBoolean(SP_KEY_IS_REMEMBER+userKey, false);
    }

    public static void setIsRemember(String userKey, boolean isRemember) {
        SPUtils.putBoolean(SP_KEY_IS_REMEMBER+userKey, isRemember);
    }

    private static final String SP_KEY_IS_AUTOLOGIN = "IS_AUTUOLOGIN";
    /**
     * The key is built the same way with the prefix "IS_AUTUOLOGIN". The flag is found only
     * through this pair of methods or a key spelled identically.
     */
    public static boolean getIsAutoLogin(String userKey) {
        return SPUtils.getBoolean(SP_KEY_IS_AUTOLOGIN+userKey, false);
    }

    public static void setIsAutoLogin(String userKey, boolean isAutoLogin) {
        SPUtils.putBoolean(SP_KEY_IS_AUTOLOGIN+userKey, isAutoLogin);
    }
    /**
     * EL560的session id
     */
    public static final String SP_KEY_560USERSESSION = "560UserSession";

    /**
     * The fallback is null, so an absent session reads as null, not empty.
     */
    public static String getUserSession() {
        return SPUtils.getString(SP_KEY_560USERSESSION, null);
    }

    public static void setUserSession(String sessionValue) {
        SPUtils.putString(SP_KEY_560USERSESSION, sessionValue);
    }

    public static final String SP_KEY_COLLECTPHONEINFO = "collectPhoneInfo";

    /**
     * The fallback is false until a choice is stored.
     */
    public static boolean getIsCollectPhoneInfo() {
        return SPUtils.getBoolean(SP_KEY_COLLECTPHONEINFO, false);
    }

    public static void setIsCollectPhoneInfo(boolean IsCollectPhoneInfo) {
        SPUtils.putBoolean(SP_KEY_COLLECTPHONEINFO, IsCollectPhoneInfo);
    }
    /**
     * JGPush
     */
    public static final String SP_KEY_JDEVICETOKEN = "JDeviceToken";

    /**
     * The fallback is an empty string until a token is stored.
     */
    public static String getJDeviceToken() {
        return SPUtils.getString(SP_KEY_JDEVICETOKEN, "");
    }

    public static void setJDeviceToken(String JDeviceTokenValue) {
        SPUtils.putString(SP_KEY_JDEVICETOKEN, JDeviceTokenValue);
    }

    public static final String SP_KEY_PHONEDURATION = "phoneDuration";

    /**
     * The fallback is 0 until a duration is stored.
     */
    public static long getPhoneDuration() {
        return SPUtils.getLong(SP_KEY_PHONEDURATION, 0L);
    }

    public static void setPhoneDuration(long phoneDuration) {
        SPUtils.putLong(SP_KEY_PHONEDURATION, phoneDuration);
    }

    //资源版本
    public static final String SP_KEY_VERSION_TRUCk = "ResourceVersionTruck";//默认 2300001
    /**
     * Returns "2300001" until a version is stored. Every resource version getter below shares this
     * same default.
     */
    public static String getVersionTruck() {
        return SPUtils.getString(SP_KEY_VERSION_TRUCk, "2300001");
    }

    public static void setVersionTruck(String resourceInnerVersion) {
        SPUtils.putString(SP_KEY_VERSION_TRUCk, resourceInnerVersion);
    }
    //城市分段资源版本

    public static final String SP_KEY_VERSION_CITY ="ResourceVersionCity";
    public static String getVersionCity() {
        return SPUtils.getString(SP_KEY_VERSION_CITY, "2300001");
    }

    public static void setVersionCity(String resourceInnerVersion) {
        SPUtils.putString(SP_KEY_VERSION_CITY, resourceInnerVersion);
    }
    //货物资源
    public static final String SP_KEY_VERSION_GOODS_NAME ="ResourceVersionGoodsName" ;
    public static String getVersionGoodsName() {
        return SPUtils.getString(SP_KEY_VERSION_GOODS_NAME, "2300001");
    }

    public static void setVersionGoodsName(String resourceInnerVersion) {
        SPUtils.putString(SP_KEY_VERSION_GOODS_NAME, resourceInnerVersion);
    }
    public static final String SP_KEY_VERSION_BZFS = "ResourceVersionBZFS";
    public static String getVersionBZFS() {
        return SPUtils.getString(SP_KEY_VERSION_BZFS, "2300001");
    }

    public static void setVersionBZFS(String resourceInnerVersion) {
        SPUtils.putString(SP_KEY_VERSION_BZFS, resourceInnerVersion);
    }
    public static final String SP_KEY_VERSION_ZXFS = "ResourceVersionZXFS";
    public static String getVersionZXFS() {
        return SPUtils.getString(SP_KEY_VERSION_ZXFS, "2300001");
    }

    public static void setVersionZXFS(String resourceInnerVersion) {
        SPUtils.putString(SP_KEY_VERSION_ZXFS, resourceInnerVersion);
    }
    public static final String SP_KEY_VERSION_CALL_REPORT = "ResourceVersionCallReport";
    public static String getVersionCallReport() {
        return SPUtils.getString(SP_KEY_VERSION_CALL_REPORT, "2300001");
    }

    public static void setVersionCallReport(String resourceInnerVersion) {
        SPUtils.putString(SP_KEY_VERSION_CALL_REPORT, resourceInnerVersion);
    }
    public static final String SP_KEY_SS_PROVINCE_Name = "SSprovinceName";

    /**
     * All of these location fields, longitude and latitude included, are stored as strings with an
     * empty fallback.
     */
    public static String getSSprovinceName() {
        return SPUtils.getString(SP_KEY_SS_PROVINCE_Name, "");
    }

    public static void setSSprovinceName(String value) {
        SPUtils.putString(SP_KEY_SS_PROVINCE_Name,value);
    }

    public static final String SP_KEY_SS_CITY_Name = "SSCityName";

    public static String getSSCityNameName() {
        return SPUtils.getString(SP_KEY_SS_CITY_Name, "");
    }

    public static void setSSCityName(String value) {
        SPUtils.putString(SP_KEY_SS_CITY_Name,value);
    }
    public static final String SP_KEY_SS_DISTRCT_Name = "SSDistrictName";

    public static String getSSDistrictName() {
        return SPUtils.getString(SP_KEY_SS_DISTRCT_Name, "");
    }

    public static void setSSDistrictName(String value) {
        SPUtils.putString(SP_KEY_SS_DISTRCT_Name,value);
    }
    public static final String SP_KEY_SS_LNG_Name = "SSLngName";

    /**
     * Longitude is kept as text, so numeric conversion and handling of the empty fallback fall to
     * the caller.
     */
    public static String getSSLngName() {
        return SPUtils.getString(SP_KEY_SS_LNG_Name, "");
    }

    public static void setSSLngName(String value) {
        SPUtils.putString(SP_KEY_SS_LNG_Name,value);
    }
    public static final String SP_KEY_SS_LAT_Name = "SSLatName";

    public static String getSSLatName() {
        return SPUtils.getString(SP_KEY_SS_LAT_Name, "");
    }

    public static void setSSLatName(String value) {
        SPUtils.putString(SP_KEY_SS_LAT_Name,value);
    }
    public static final String SP_KEY_SS_ADDRESS_Name = "SSAddressName";

    public static String getSSAddressName() {
        return SPUtils.getString(SP_KEY_SS_ADDRESS_Name, "");
    }

    public static void setSSAddressName(String value) {
        SPUtils.putString(SP_KEY_SS_ADDRESS_Name,value);
    }


}
