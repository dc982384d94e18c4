package com.weldelio.wallet.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.event.GetAccountAmtByOutEvent;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * Asks how much of the balance may be paid out for a kind of payment (GetAccountAmtByOut) and
 * posts GetAccountAmtByOutEvent with the reply's data and the kind asked for; a failure posts it
 * unsuccessful (the screens go on either way).
 */
public class GetAccountAmtByOutLogic extends BaseLogic {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public GetAccountAmtByOutLogic(Context context) {
        super(context);
    }

    public void request(final String outtype, final String walletId, final String token) {
        new Thread() {
            @Override
            public void run() {
                final GetAccountAmtByOutEvent e = new GetAccountAmtByOutEvent();
                e.setOuttype(outtype);
                try {
                    String strRet = WalletConfig.walletif.GetAccountAmtByOut(mContext, WalletConfig.MerchantId, outtype,
                            walletId, token, WalletConfig.merPrivateKey, WalletConfig.publicKey);
                    if (!Utils.isEmpty(strRet)) {
                        JSONObject json = new JSONObject(strRet);
                        String code = Utils.getJosnObjectValue(json, "resultcode");
                        e.setSuccess("0".equals(code));
                        e.setMsg(WalletConfig.GetResourceErrorInfo(code));
                        e.setData(json.optJSONObject("data"));
                    }
                } catch (Exception ex) {
                    e.setMsg("当前请求发生异常：" + ex.getMessage());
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
