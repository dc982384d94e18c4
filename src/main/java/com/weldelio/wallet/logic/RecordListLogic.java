/*
 * Each request runs on a new thread. It checks the stored wallet login, picks the SDK list call by
 * kind, turns the JSON reply into a GetRecordListEvent and toasts any failure from that thread. It
 * then hands the event to a main-looper Handler, so EventBus posts it from the UI thread.
 * Refusals, empty replies and exceptions also end in a posted event.
 */
package com.weldelio.wallet.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.base.BaseLogic;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetRecordListEvent;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import org.json.JSONObject;

/**
 * Pages through the user's records of one kind, 15 rows a page: top-ups (GetChargeList),
 * withdrawals (GetCashOrderList) or phone credit and data (GetPhoneAndFlowOrderList). Posts
 * GetRecordListEvent tagged with the kind; a refusal is shown.
 */
public class RecordListLogic extends BaseLogic {
    /**
     * Values for kind. The kind is copied into the event's tag, so each event carries the list it
     * answers.
     */
    public static final String CHARGE = "charge";
    public static final String CASH = "cash";
    public static final String PHONE = "phone";
    /**
     * Rows asked for per page, sent to the SDK as text like the page number.
     */
    private static final String PAGE_ROWS = "15";
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RecordListLogic(Context context) {
        super(context);
    }

    /**
     * pageIndex is sent unchanged as text, so 2 becomes "2". Whether pages count from 0 or 1 is up
     * to the caller.
     */
    public void request(final String kind, final int pageIndex) {
        new Thread() {
            @Override
            public void run() {
                final GetRecordListEvent e = new GetRecordListEvent();
                e.setTag(kind);
                try {
                    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
                    // A missing login or an empty token stops before any network call. Success is
                    // never set on this path, so the check below toasts this message.
                    if (wlinfo == null || Utils.isEmpty(wlinfo.getToken())) {
                        e.setMsg("登录失效，请重新登录后再提交！");
                    } else {
                        String page = Integer.toString(pageIndex);
                        String strRet;
                        // Any kind other than CASH or PHONE, including an unknown or null one,
                        // falls through to the top-up list.
                        if (CASH.equals(kind)) {
                            strRet = WalletConfig.walletif.GetCashOrderList(mContext, WalletConfig.MerchantId, page,
                                    PAGE_ROWS, wlinfo.getToken(), WalletConfig.merPrivateKey, WalletConfig.publicKey);
                        } else if (PHONE.equals(kind)) {
                            strRet = WalletConfig.walletif.GetPhoneAndFlowOrderList(mContext, WalletConfig.MerchantId, page,
                                    PAGE_ROWS, wlinfo.getToken(), WalletConfig.merPrivateKey, WalletConfig.publicKey);
                        } else {
                            strRet = WalletConfig.walletif.GetChargeList(mContext, WalletConfig.MerchantId, page,
                                    PAGE_ROWS, wlinfo.getToken(), WalletConfig.merPrivateKey, WalletConfig.publicKey);
                        }
                        if (Utils.isEmpty(strRet)) {
                            e.setMsg("提交发生异常，请联系客服！");
                        } else {
                            JSONObject json = new JSONObject(strRet);
                            String code = Utils.getJosnObjectValue(json, "resultcode");
                            // Only resultcode "0" counts as success. Data is copied even on a
                            // refusal, so it may be null when the reply has no data object.
                            e.setSuccess("0".equals(code));
                            e.setData(json.optJSONObject("data"));
                            if (!e.isSuccess()) {
                                e.setMsg(WalletConfig.GetResourceErrorInfo(code));
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Catches JSON parse errors and anything the SDK throws. The message is built
                    // from the exception's text.
                    e.setMsg("当前请求发生异常：" + ex.getMessage());
                }
                // The toast is raised from the worker thread, before the event is handed to the
                // main thread.
                if (!e.isSuccess()) {
                    Toaster.showLongToast(e.getMsg());
                }
                // Posting through the main looper makes postEvent, and so EventBus delivery, run
                // on the UI thread.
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
