package com.weldelio.wallet.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.event.SendSmsEvent;
import com.weldelio.wallet.utils.Toaster;

/**
 * Has the platform send an SMS code to a wallet account's mobile (SendSms; type "1": the code
 * that proves the account before its pay password is reset) and posts SendSmsEvent; a refusal
 * is shown.
 */
public class SendSmsLogic extends BaseLogic {
    /** The code for resetting the pay password. */
    public static final String TYPE_RESET_PAY_PWD = "1";
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SendSmsLogic(Context context) {
        super(context);
    }

    public void request(final String mobile, final String type) {
        new Thread() {
            @Override
            public void run() {
                final SendSmsEvent e = new SendSmsEvent();
                try {
                    int ret = WalletConfig.walletif.GetSendSmsUrl(mContext, WalletConfig.MerchantId, mobile, type, "",
                            WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    e.setSuccess(ret == 0);
                    if (ret != 0) {
                        e.setMsg(WalletConfig.GetResourceErrorInfo("" + ret));
                    }
                } catch (Exception ex) {
                    e.setMsg("当前请求发生异常：" + ex.getMessage());
                }
                if (!e.isSuccess()) {
                    Toaster.showLongToast(e.getMsg());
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
