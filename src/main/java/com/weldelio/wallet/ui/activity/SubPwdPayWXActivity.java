/*
 * Starts a WeChat payment for a wallet top-up or an order. initData unpacks the extra's string
 * array. The first entry is the app type; a two-entry array adds the amount, and three or more
 * entries add the payment order id and then the amount. Confirm posts these to the platform. On
 * success, the returned data goes to the launched WeChat app as the "paydata" extra, and the flag
 * of the screen behind is set by app type. This screen and SubPwdPayActivity are then closed.
 */
package com.weldelio.wallet.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldelio.wallet.logic.WalletConfirmLogic;
import com.weldelio.wallet.model.event.WXConfirmEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.AppManager;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.DialogManager;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * Paying with WeChat: a wallet top-up (WalletPayActivity: type "3" and the amount) or an order
 * (SubPwdPayActivity: the source type, the payment order and the amount). The platform makes the
 * WeChat payment (DoWeiftPay) and its data goes to the WeChat app; without the app the wallet's
 * "install WeChat" dialog is shown.
 */
public class SubPwdPayWXActivity extends CommonTitleBarActivity implements View.OnClickListener {
    /**
     * Package used to look up WeChat's launch intent. A null result is taken to mean the app is
     * not installed.
     */
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** The app type of a wallet top-up. */
    private static final String TOP_UP = "3";
    private String appType = "";
    private String paymentOrderId = "";
    private String amount = "";
    private WalletConfirmLogic logic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("微信支付");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_sub_pay_wx");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new WalletConfirmLogic(this);
        WalletInfoExtra extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
        if (extra != null && extra.getInfo() != null) {
            String[] info = extra.getInfo();
            appType = info[0];
            // For example, {"3", "10.00"} gives a top-up of 10.00 with no order id, while a
            // three-entry array sets both. A one-entry array leaves the amount and order id as "".
            if (info.length == 2) {
                amount = info[1];
            } else if (info.length >= 3) {
                paymentOrderId = info[1];
                amount = info[2];
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_wxpay_title")))
                .setText(TOP_UP.equals(appType) ? "钱包充值" : "订单付款");
        ((TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_wxpay_money")))
                .setText(CheckUtils.addComma(CheckUtils.holdTwoDecimal(amount)) + "元");
        Button confirm = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_wxpay_confirm"));
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_wxpay_confirm")
                && !CheckUtils.isFastDoubleClick()) {
            // The order id is still "" for a top-up; it is sent as it stands, alongside the empty
            // third argument.
            logic.PostWXConfirm(amount, appType, "", paymentOrderId);
        }
    }

    public void onEventMainThread(WXConfirmEvent e) {
        // A failed or empty answer does nothing, leaving the confirm button available for another
        // try.
        if (e == null || !e.isSuccess() || e.getData() == null) {
            return;
        }
        Intent wechat = getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (wechat == null) {
            DialogManager.showWX(this);
            return;
        }
        // NEW_TASK starts WeChat in its own task rather than on this app's stack.
        wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        wechat.putExtra("paydata", e.getData().toString());
        startActivity(wechat);
        // The result is asked again when the screens behind come back.
        if ("1".equals(appType)) {
            // App type "1" flags ConfirmPayInfoActivity and "2" flags OrderDetailActivity. Other
            // types, such as a top-up "3", flag neither.
            ConfirmPayInfoActivity.isfinish = true;
        } else if ("2".equals(appType)) {
            OrderDetailActivity.isfinish = true;
        }
        // SubPwdPayActivity, which led here, is closed as well, so going back does not land on it.
        AppManager.getInstance().finishActivity(SubPwdPayActivity.class);
        finish();
    }
}
