/*
 * Takes the WalletInfoExtra of an unpaid order in initData and shows its kind, amount and, for
 * some kinds, a card or phone detail. The pay button passes that same extra, unchanged, to
 * WalletConfirmActivity. So the layout of the info array is shared between the screen that opens
 * this one and the confirm screen: type at index 0, the target at 1 and the amount at 2.
 */
package com.weldelio.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * The details of an order still to pay, opened from the records (a card top-up "5", phone
 * credit "2", data "7"), with the WalletInfoExtra that WalletConfirmActivity takes for that type;
 * "立即付款" hands it to WalletConfirmActivity, which closes this screen once the order is paid.
 */
public class WalletDetailConfirmActivity extends CommonTitleBarActivity implements View.OnClickListener {
    /**
     * Null when the screen was started without the extra; the pay button is then disabled.
     */
    private WalletInfoExtra extra;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("订单详情");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_wallet_detail_confirm");
    }

    @Override
    protected void initData() {
        super.initData();
        extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
    }

    @Override
    protected void initViews() {
        super.initViews();
        TextView title = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_detailconfirm_title"));
        TextView money = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_detailconfirm_money"));
        TextView desc = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_detailconfirm_desc"));
        Button pay = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_detailconfirm_pay"));
        pay.setOnClickListener(this);
        // The listener is already set, but a disabled button sends no clicks, so onClick never
        // passes on a null or short extra.
        if (extra == null || extra.getInfo() == null || extra.getInfo().length < 3) {
            pay.setEnabled(false);
            return;
        }
        String[] info = extra.getInfo();
        // info[2] is the amount, shown with two decimals, commas and "元".
        money.setText(CheckUtils.addComma(CheckUtils.holdTwoDecimal(info[2])) + "元");
        // For a top-up, info[1] is the card number and only its last four characters are shown:
        // "6222001234" shows "1234". Four or fewer characters are shown whole, and null shows "".
        if ("5".equals(info[0])) {
            title.setText("钱包充值");
            String cardNo = info[1] == null ? "" : info[1];
            desc.setText("银行卡尾号 " + (cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo));
        } else if ("2".equals(info[0])) {
            title.setText("话费充值");
            // info[3] is the phone number when present; otherwise the description is emptied.
            desc.setText(info.length > 3 ? CheckUtils.getMobile(info[3]) : "");
        } else if ("7".equals(info[0])) {
            title.setText("流量充值");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_detailconfirm_pay")) {
            // The extra goes on unchanged, stored under its class name as BaseActivity does.
            startActivityWithData(WalletConfirmActivity.class, extra);
        }
    }
}
