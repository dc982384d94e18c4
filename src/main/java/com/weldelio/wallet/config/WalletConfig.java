package com.weldelio.wallet.config;

import com.weldelio.common.App;
import com.weldelio.wallet.model.WalletResourceInfo;
import com.weldelio.wallet.utils.ResourceUtils;
import com.welvora.payinterface.PayFactory;
import com.welvora.payinterface.PayInterFace;
import com.welvora.walletinterface.WalletFactory;
import com.welvora.walletinterface.WalletInterFace;

/**
 * Wallet settings chosen by the build's environment: Config.init() calls init with dev 0, test 1,
 * product 2, pre-product 3. init reads the environment's wallet setting (the string array
 * wallet_dev / wallet_test / wallet_product / wallet_pre: the payment platform's base URL, the
 * merchant id, the merchant's private key and the platform's public key) and makes the SDK's
 * request objects walletif and payif for that URL. An order handed to the wallet may bring its
 * own merchant id and keys (BridgingCenter.OrderJumpWallet).
 */
public class WalletConfig {
    private static final String[] ENVIRONMENT_ARRAYS = {"wallet_dev", "wallet_test", "wallet_product", "wallet_pre"};
    private static final int BASE_URL = 0;
    private static final int MERCHANT_ID = 1;
    private static final int MERCHANT_PRIVATE_KEY = 2;
    private static final int PLATFORM_PUBLIC_KEY = 3;

    private static int environment;

    public static String MerchantId;
    /** The merchant's private key (PKCS#8, Base64): signs requests, opens replies' keys. */
    public static String merPrivateKey;
    /** The platform's public key (X.509, Base64): seals requests' keys, checks replies. */
    public static String publicKey;
    public static WalletInterFace walletif;
    public static PayInterFace payif;

    public static void init(int env) {
        environment = env >= 0 && env < ENVIRONMENT_ARRAYS.length ? env : 0;
        App app = App.getInstance();
        String[] setting = app.getResources().getStringArray(
                ResourceUtils.getIdByName(app, "array", ENVIRONMENT_ARRAYS[environment]));
        MerchantId = setting[MERCHANT_ID];
        merPrivateKey = setting[MERCHANT_PRIVATE_KEY];
        publicKey = setting[PLATFORM_PUBLIC_KEY];
        walletif = WalletFactory.getInstanceUrl(setting[BASE_URL]);
        payif = PayFactory.getInstanceUrl(setting[BASE_URL]);
    }

    /**
     * The text shown for a result code: the platform's own text from the resource list it sends
     * on entry (CheckResourceIsUpdate type "1"), else the SDK's texts for the codes it makes
     * itself, else the code.
     */
    public static String GetResourceErrorInfo(String code) {
        for (WalletResourceInfo info : WalletCMemoryData.getWalletresourcelist()) {
            if (info != null && code != null && code.equals(info.getCode())) {
                return info.getDesc();
            }
        }
        if ("99".equals(code)) {
            return "网络连接失败，请检查您的网络！";
        } else if ("1002".equals(code)) {
            return "请求发生异常，请稍后重试！";
        } else if ("1005".equals(code)) {
            return "提交的数据有误，请检查！";
        } else if ("1016".equals(code)) {
            return "服务器没有返回数据！";
        }
        return "操作失败（" + code + "）";
    }
}
