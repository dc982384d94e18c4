/*
 * Both requests have the same shape. A new thread reads the stored wallet login, calls the SDK
 * with the merchant id, the keys and the login's token, and reads resultcode from the JSON reply.
 * It toasts any failure from that thread, then posts the event through a main-looper Handler. Only
 * resultcode "0" sets success, and the reply's data is copied whether or not the call succeeded. A
 * missing login, an empty reply or an exception is only toasted, so the posted event then carries
 * neither a message nor data. Nothing here makes PostGetUserTransfers wait for
 * PostCheckMobileIsWallet: inWalletId is whatever the caller passes.
 */
package com.weldelio.wallet.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.CheckMobileIsWalletEvent;
import com.weldelio.wallet.model.event.GetUserTransfersEvent;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * Transfers between wallets: finds the wallet account of a mobile (CheckMoblieIsWallet, posts
 * CheckMobileIsWalletEvent) and transfers an amount from the user's wallet to another wallet with
 * the pay password (TransferAccountOutAmt, posts GetUserTransfersEvent); a refusal is shown.
 */
public class TransfersLogic extends BaseLogic {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public TransfersLogic(Context context) {
        super(context);
    }

    /**
     * The paying wallet is always the logged-in one (wlinfo.getWalletId()). amount and payPwd go
     * to the SDK as the strings given, with no checks here.
     */
    public void PostGetUserTransfers(final String inWalletId, final String amount, final String payPwd,
                                     final String remark) {
        new Thread() {
            @Override
            public void run() {
                final GetUserTransfersEvent e = new GetUserTransfersEvent();
                try {
                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    // Only a null login is checked here; an empty token still reaches the SDK.
                    if (wlinfo == null) {
                        Toaster.showLongToast("登录失效，请重新登录后再提交！");
                    } else {
                        // The arguments are positional: out wallet, in wallet, amount, pay
                        // password, remark, then the token. Swapping the two wallet ids would move
                        // the money the other way.
                        String strRet = WalletConfig.walletif.TransferAccountOutAmtUrl(mContext, WalletConfig.MerchantId,
                                wlinfo.getWalletId(), inWalletId, amount, payPwd, remark, wlinfo.getToken(),
                                WalletConfig.merPrivateKey, WalletConfig.publicKey);
                        if (!Utils.isEmpty(strRet)) {
                            JSONObject json = new JSONObject(strRet);
                            String code = Utils.getJosnObjectValue(json, "resultcode");
                            // Any resultcode other than "0", a missing one included, counts as a
                            // refusal and is looked up through GetResourceErrorInfo.
                            e.setSuccess("0".equals(code));
                            e.setData(json.optJSONObject("data"));
                            if (!e.isSuccess()) {
                                e.setMsg(WalletConfig.GetResourceErrorInfo(code));
                                Toaster.showLongToast(e.getMsg());
                            }
                        } else {
                            Toaster.showLongToast("提交发生异常，请联系客服！");
                        }
                    }
                } catch (Exception ex) {
                    // Catches JSON errors and SDK exceptions alike. The event keeps its defaults,
                    // and the toast shows the exception's text.
                    Toaster.showLongToast("当前请求发生异常：" + ex.getMessage());
                }
                // Posted after failures too, so subscribers also hear of transfers that did not go
                // through.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        postEvent(e);
                    }
                });
            }
        }.start();
    }

    /**
     * Looks up mobile with the logged-in user's token. The mobile's format is not checked here.
     */
    public void PostCheckMobileIsWallet(final String mobile) {
        new Thread() {
            @Override
            public void run() {
                final CheckMobileIsWalletEvent e = new CheckMobileIsWalletEvent();
                try {
                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    if (wlinfo == null) {
                        Toaster.showLongToast("登录失效，请重新登录后再提交！");
                    } else {
                        String strRet = WalletConfig.walletif.CheckMoblieIsWalletUrl(mContext, WalletConfig.MerchantId,
                                mobile, wlinfo.getToken(), WalletConfig.merPrivateKey, WalletConfig.publicKey);
                        if (!Utils.isEmpty(strRet)) {
                            JSONObject json = new JSONObject(strRet);
                            String code = Utils.getJosnObjectValue(json, "resultcode");
                            e.setSuccess("0".equals(code));
                            // Data is copied whatever the code, so isSuccess tells whether it
                            // comes from a successful reply.
                            e.setData(json.optJSONObject("data"));
                            if (!e.isSuccess()) {
                                e.setMsg(WalletConfig.GetResourceErrorInfo(code));
                                Toaster.showLongToast(e.getMsg());
                            }
                        } else {
                            Toaster.showLongToast("提交发生异常，请联系客服！");
                        }
                    }
                } catch (Exception ex) {
                    // Same handling as in the transfer: the failure is only toasted, and the event
                    // is still posted below.
                    Toaster.showLongToast("当前请求发生异常：" + ex.getMessage());
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        postEvent(e);
                    }
                });
            }
        }.start();
    }
}
