/*
 * On a new thread, the request picks the WeChat or Alipay SDK call, parses the reply into a
 * ScanCodePayEvent and toasts any failure itself. The event is then posted from the main looper.
 * Only a refusal by resultcode puts its message into the event. An empty reply or an exception is
 * only toasted, and the event's message and data stay unset.
 */
package com.weldelio.wallet.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.ScanCodePayEvent;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * Asks for a QR code to top up the wallet through WeChat ("wechat", DoWxScan) or Alipay ("ali",
 * DoAliPayScan) and posts ScanCodePayEvent with the reply's data; a refusal is shown.
 */
public class ScanCodePayLogic extends BaseLogic {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ScanCodePayLogic(Context context) {
        super(context);
    }

    /**
     * amount goes to the SDK as a double, with no range check here.
     */
    public void request(final String type, final String walletId, final double amount, final String token) {
        new Thread() {
            @Override
            public void run() {
                final ScanCodePayEvent e = new ScanCodePayEvent();
                try {
                    // Only the exact string "wechat" selects DoWxScan. Any other value, null
                    // included, goes to DoAliPayScan, and type itself is passed to both calls.
                    String strRet = "wechat".equals(type)
                            ? WalletConfig.walletif.DoWxScan(mContext, WalletConfig.MerchantId, type, walletId, amount,
                            token, WalletConfig.merPrivateKey, WalletConfig.publicKey)
                            : WalletConfig.walletif.DoAliPayScan(mContext, WalletConfig.MerchantId, type, walletId, amount,
                            token, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRet)) {
                        JSONObject json = new JSONObject(strRet);
                        String code = Utils.getJosnObjectValue(json, "resultcode");
                        // Success needs resultcode "0". The reply's data is copied either way.
                        e.setSuccess("0".equals(code));
                        e.setData(json.optJSONObject("data"));
                        if (!e.isSuccess()) {
                            e.setMsg(WalletConfig.GetResourceErrorInfo(code));
                            Toaster.showLongToast(e.getMsg());
                        }
                    } else {
                        Toaster.showLongToast("提交发生异常，请联系客服！");
                    }
                } catch (Exception ex) {
                    Toaster.showLongToast("当前请求发生异常：" + ex.getMessage());
                }
                // The event is posted after the empty-reply and exception paths too, so
                // subscribers hear of every finished attempt.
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
