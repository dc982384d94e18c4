package com.weldelio.wallet.model.extra;

import java.io.Serializable;

/**
 * The texts one wallet screen hands to the next (startActivityWithData), in the order the two
 * screens agree on; read back with getIntentExtra(getExtraName()).
 */
public class WalletInfoExtra implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String[] info;

    public WalletInfoExtra(String... info) {
        this.info = info;
    }

    public String[] getInfo() {
        return info;
    }

    public static String getExtraName() {
        return WalletInfoExtra.class.getName();
    }
}
