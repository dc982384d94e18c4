/*
 * Keeps process-wide static settings for the payment client. A selected environment, starting as
 * PRODUCT, picks one of four fixed base URLs for wallet requests and four for payment requests,
 * alongside fixed API version strings and an optional custom wallet base URL. setEnvironment turns
 * an integer code into an environment through setCurrentEnv, and the two environment URL getters
 * read ENV on each call, so they follow later changes. The custom URL is held separately and
 * returned by getWalletApiBaseUrls whatever ENV is. Classes that copy these values into their own
 * static fields see only settings made before they are initialized.
 */
package com.welvora.configs;

public class PaymentSdkCommonConfigs {

    /** development环境钱包请求的基础地址 */
    private static final String WALLET_REQ_BASE_URL_DEV = "https://devpay.payment.example";
    /** Test环境钱包请求的基础地址 */
    private static final String WALLET_REQ_BASE_URL_TEST = "https://test2pay.payment.example";
    /** Pre环境钱包请求的基础地址 */
    private static final String WALLET_REQ_BASE_URL_PRE = "https://qb.payment.example";
    /** Product环境钱包请求的基础地址 */
    private static final String WALLET_REQ_BASE_URL_PRODUCT = "https://pay.payment.example";

    /** development环境支付请求的基础地址 */
    private static final String PAY_REQ_BASE_URL_DEV = "https://devpay.payment.example";
    /** Test环境支付请求的基础地址 */
    private static final String PAY_REQ_BASE_URL_TEST = "https://test2pay.payment.example";
    /** Pre环境支付请求的基础地址 */
    private static final String PAY_REQ_BASE_URL_PRE = "https://qb.payment.example";
    /** Product环境支付请求的基础地址 */
    private static final String PAY_REQ_BASE_URL_PRODUCT = "https://pay.payment.example";

    /** 支付服务当前版本 */
    private static final String PAYMENT_API_VERSION = "v2.3";

    /** 钱包服务当前版本 */
    private static final String WALLET_API_VERSION = "v2.3";

    /** 应用运行环境 */
    public enum Environment {
        DEVELOPMENT, TEST, PRE, PRODUCT
    }

    /** 当前的环境变量，默认是发行环境 */
    private static Environment ENV = Environment.PRODUCT;

    public static Environment getCurrentEnv() {
        return ENV;
    }

    /**
     * 设置当前的应用的运行环境, 开发版、测试版、预发布版或发行版
     *
     * @param environment 运行环境
     */
    public static void setCurrentEnv(Environment environment) {
        // No check is made here; passing null makes both environment URL getters return null.
        ENV = environment;
    }

    /**
     * 按编号设置运行环境：0开发，1测试，2发行，3预发布
     */
    public static void setEnvironment(int environment) {

        // Codes are not in enum order: 2 selects PRODUCT and 3 selects PRE. Any other value, such
        // as 4 or -1, leaves the current environment unchanged.
        if (environment == 0) {
            setCurrentEnv(Environment.DEVELOPMENT);
        } else if (environment == 1) {
            setCurrentEnv(Environment.TEST);
        }else if (environment == 2) {
            setCurrentEnv(Environment.PRODUCT);
        }else if (environment == 3) {
            setCurrentEnv(Environment.PRE);
        }
    }
    /**
     * 获取钱包服务当前版本
     */
    public static String getWalletApiVersion() {
        return WALLET_API_VERSION;
    }

    /**
     * 获取支付服务当前版本
     */
    public static String getPaymentApiVersion() {
        return PAYMENT_API_VERSION;
    }


    /**
     * 自定义的钱包请求基础url
     */

    private static String WALLET_REQ_BASE_URL;

    /**
     * Returns the custom URL as last set, or null if setWalletApiBaseUrls was never called; ENV
     * has no effect on it.
     */
    public static String getWalletApiBaseUrls() {
        return WALLET_REQ_BASE_URL;
    }

    /**
     * 获取当前环境的钱包请求基础url
     */
    public static String getWalletApiBaseUrl() {

        // Every enum value has a branch, so the final null is reached only when ENV is null.
        if (ENV == Environment.DEVELOPMENT) {
            return WALLET_REQ_BASE_URL_DEV;
        } else if (ENV == Environment.TEST) {
            return WALLET_REQ_BASE_URL_TEST;
        }else if (ENV == Environment.PRE) {
            return WALLET_REQ_BASE_URL_PRE;
        }else if (ENV == Environment.PRODUCT) {
            return WALLET_REQ_BASE_URL_PRODUCT;
        }
        return null;
    }

    /**
     * Stored without checks; passing null clears the custom URL again.
     */
    public static void setWalletApiBaseUrls(String url){
         WALLET_REQ_BASE_URL = url;
    }

    /**
     * 获取当前环境的支付请求基础url
     */
    public static String getPaymentApiBaseUrl() {

        // Each environment maps to the same string as the matching wallet URL, so both getters
        // currently agree.
        if (ENV == Environment.DEVELOPMENT) {
            return PAY_REQ_BASE_URL_DEV;
        } else if (ENV == Environment.TEST) {
            return PAY_REQ_BASE_URL_TEST;
        }else if (ENV == Environment.PRE) {
            return PAY_REQ_BASE_URL_PRE;
        }else if (ENV == Environment.PRODUCT) {
            return PAY_REQ_BASE_URL_PRODUCT;
        }
        return null;
    }
}
