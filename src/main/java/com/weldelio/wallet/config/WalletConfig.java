package com.weldelio.wallet.config;

/**
 * Wallet settings chosen by the build's environment: Config.init() calls init with dev 0, test 1,
 * product 2, pre-product 3.
 */
public class WalletConfig {
    private static int environment;

    public static void init(int env) {
        environment = env;
    }
}
