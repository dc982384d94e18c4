/*
 * Chooses a server environment at start-up and exposes its URLs and keys through static getters.
 * init reads an integer resource and maps it to a string-array resource and a WalletConfig mode.
 * For pre-product and product builds it also turns off Logger debugging. It then copies thirteen
 * array entries into static fields by fixed index. Every getter except getWeatherUrl only returns
 * one of these fields, so each returns null until init has run. getWeatherUrl reads its resource
 * on each call and does not depend on init.
 */
package com.weldelio.common.config;

import com.weldelio.common.R;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.ResourceUtils;
import com.weldelio.wallet.config.WalletConfig;

public class Config {
    /**
     * These are positions in the environment string array. Every array resource must list its
     * values in this order and hold at least 13 entries, because init reads index 12 and a shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    private static final int BASE_URL = 0;
    private static final int SERVICE_JS_URL = 1;
    private static final int RED_BAG_URL = 2;
    private static final int MEMBER_POINTS_MALL_URL = 3;
    private static final int RED_BAG_URL_RELEASE = 4;
    private static final int RESOURCE_UPDATE_URL = 5;
    private static final int RESOURCE_UPDATE_URL2 = 6;
    private static final int WEB_STATION_URL = 7;
    private static final int REDBAGJF_URL = 8;
    private static final int REDBAG_SHARE_JF_URL = 9;
    private static final int REDBAG_SHARE_XJ_URL = 10;
    private static final int STAMINA_NUM_URL = 11;
    private static final int MEMBER_POINTS_MALL_KEY = 12;
    private static String baseUrl;
    private static String serviceJSURL;
    private static String redBagURL;
    private static String memberPointsMallUrl;
    private static String redBagURLRelease;
    private static String resourceUpdateUrl;
    private static String resourceUpdateUrl2;
    private static String webStationUrl;
    private static String redBagJFURL;
    private static String redBagShareJFURL;
    private static String redBagShareXJURL;
    private static String staminaNumURL;
    private static String memberPointsMallKey;

    /**
     * The getters return null until this runs. Calling it again re-reads the resources and
     * overwrites every field.
     */
    public static void init() {
        String[] arrEnvironment;
        int environment = ResourceUtils.getInteger(R.integer.environment);
        int envArrayId;
        // Values 1 to 7 select a named array, and any other value, 0 included, falls to the
        // default driver_dev array. WalletConfig codes do not follow the environment numbers: dev
        // is 0, test is 1, product is 2 and pre-product is 3. For example, environment 3 selects
        // driver_product, calls WalletConfig.init(2) and disables debug logging.
        switch (environment) {
            case 1:
                envArrayId = R.array.driver_test;
                WalletConfig.init(1);
                break;
            case 2:
                envArrayId = R.array.driver_pre_product;
                WalletConfig.init(3);
                onProductEnvironment();
                break;
            case 3:
                envArrayId = R.array.driver_product;
                WalletConfig.init(2);
                onProductEnvironment();
                break;
            case 4:
                envArrayId = R.array.shipper_dev;
                WalletConfig.init(0);
                break;
            case 5:
                envArrayId = R.array.shipper_test;
                WalletConfig.init(1);
                break;
            case 6:
                envArrayId = R.array.shipper_pre_product;
                WalletConfig.init(3);
                onProductEnvironment();
                break;
            case 7:
                envArrayId = R.array.shipper_product;
                WalletConfig.init(2);
                onProductEnvironment();
                break;
            default:
                envArrayId = R.array.driver_dev;
                WalletConfig.init(0);
                break;
        }
        // The array is read after the switch so that every branch, the default included, shares
        // one index mapping.
        arrEnvironment = ResourceUtils.getStringArray(envArrayId);
        baseUrl = arrEnvironment[BASE_URL];
        serviceJSURL = arrEnvironment[SERVICE_JS_URL];//js服务器及页面

        redBagURL = arrEnvironment[RED_BAG_URL];//红包地址，包括登录和红包
        redBagURLRelease = arrEnvironment[RED_BAG_URL_RELEASE];//红包正式地址，包括登录和红包
        memberPointsMallUrl = arrEnvironment[MEMBER_POINTS_MALL_URL];//积分商城地址
        resourceUpdateUrl = arrEnvironment[RESOURCE_UPDATE_URL];
        resourceUpdateUrl2 = arrEnvironment[RESOURCE_UPDATE_URL2];
        webStationUrl = arrEnvironment[WEB_STATION_URL];
        redBagJFURL = arrEnvironment[REDBAGJF_URL];
        redBagShareJFURL = arrEnvironment[REDBAG_SHARE_JF_URL];
        redBagShareXJURL = arrEnvironment[REDBAG_SHARE_XJ_URL];
        staminaNumURL = arrEnvironment[STAMINA_NUM_URL];
        memberPointsMallKey = arrEnvironment[MEMBER_POINTS_MALL_KEY];
    }

    /**
     * Only the pre-product and product branches call this. Dev and test leave Logger's debug
     * setting as it was.
     */
    private static void onProductEnvironment() {
        Logger.setDebug(false);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getServiceJSURL() {
        return serviceJSURL;
    }

    public static String getRedBagURL() {
        return redBagURL;
    }

    public static String getRedBagURLRelease() {
        return redBagURLRelease;
    }

    public static String getMemberPointsMallUrl() {
        return memberPointsMallUrl;
    }

    public static String getResourceUpdateUrl() {
        return resourceUpdateUrl;
    }

    public static String getResourceUpdateUrl2() {
        return resourceUpdateUrl2;
    }


    public static String getWebStationUrl() {
        return webStationUrl;
    }

    public static String getRedBagJFURL() {
        return redBagJFURL;
    }

    /**
     * This URL is not part of the environment array, so the same resource value is returned in
     * every environment.
     */
    public static String getWeatherUrl() {
        return ResourceUtils.getString(R.string.weather_url);
    }

    public static String getRedBagShareJFURL() {
        return redBagShareJFURL;
    }

    public static String getRedBagShareXJURL() {
        return redBagShareXJURL;
    }

    public static String getStaminaNumURL() {
        return staminaNumURL;
    }

    public static String getMemberPointsMallKey() {
        return memberPointsMallKey;
    }


}
