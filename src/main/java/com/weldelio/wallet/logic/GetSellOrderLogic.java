package com.weldelio.wallet.logic;

import android.content.Context;

import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.WalletLoginInfo;

/**
 * Tells the platform about the sale behind a card payment (getSellOrder) once the card payment
 * has been submitted; the screens go on without waiting, so the result is only logged.
 */
public class GetSellOrderLogic extends BaseLogic {
    public GetSellOrderLogic(Context context) {
        super(context);
    }

    public void requestGetSellOrder(final String chargeOrderId) {
        new Thread() {
            @Override
            public void run() {
                WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                if (wlinfo == null) {
                    Logger.i("GetSellOrderLogic", "no wallet login for order " + chargeOrderId);
                    return;
                }
                int ret = WalletConfig.walletif.getSellOrder(mContext, WalletConfig.MerchantId, wlinfo.getToken(),
                        WalletConfig.merPrivateKey, WalletConfig.publicKey, wlinfo.getWalletId(), chargeOrderId);
                Logger.i("GetSellOrderLogic", "getSellOrder " + chargeOrderId + ": " + ret);
            }
        }.start();
    }
}
