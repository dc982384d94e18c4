/*
 * Shows the payee received from the previous screen, fetches the balance that may be transferred,
 * checks the typed amount, and hands the transfer on to WalletConfirmActivity. BaseActivity calls
 * initData, initViews and initRequests in that order. So the payee fields are filled before the
 * views show them, and amountLogic exists before the balance request goes out. The balance comes
 * back as a GetAccountAmtByOutEvent through EventBus and is only displayed. The confirm click
 * reads the amount and remark fields at that moment and passes them on with the payee's wallet id.
 */
package com.weldelio.wallet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.GetAccountAmtByOutLogic;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetAccountAmtByOutEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

/**
 * Transfer, step 2: the payee found in step 1 (wallet id, name, mobile), the balance that may be
 * transferred (GetAccountAmtByOut "4"), the amount and a remark; WalletConfirmActivity (type "4")
 * takes the pay password and transfers.
 */
public class TransfersTwoActivity extends CommonTitleBarActivity implements View.OnClickListener {
    /** The balance kind asked for: transfers. */
    private static final String OUT_TYPE = "4";
    private EditText etAmount;
    private EditText etRemark;
    private TextView tvBalance;
    /**
     * The three payee fields default to "" so the name and mobile views show empty text when the
     * extra is missing or too short.
     */
    private String inWalletId = "";
    private String realName = "";
    private String mobile = "";
    private GetAccountAmtByOutLogic amountLogic;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("转账");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_transfers_two");
    }

    @Override
    protected void initData() {
        super.initData();
        WalletInfoExtra extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
        // With fewer than three entries none of them is read, which avoids an index error; the
        // fields keep "".
        if (extra != null && extra.getInfo() != null && extra.getInfo().length >= 3) {
            inWalletId = extra.getInfo()[0];
            realName = extra.getInfo()[1];
            mobile = extra.getInfo()[2];
        }
        // Created here because initRequests, which runs next, uses it.
        amountLogic = new GetAccountAmtByOutLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ((TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_transfers_name"))).setText(realName);
        ((TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_transfers_mobile")))
                .setText(CheckUtils.getMobile(mobile));
        tvBalance = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_transfers_balance"));
        etAmount = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_transfers_amount"));
        etRemark = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_transfers_remark"));
        Button confirm = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_transfers_confirm"));
        confirm.setOnClickListener(this);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
        if (wlinfo != null) {
            // Without login info no request is sent, and the balance view keeps its layout text.
            amountLogic.request(OUT_TYPE, wlinfo.getWalletId(), wlinfo.getToken());
        }
    }

    public void onEventMainThread(GetAccountAmtByOutEvent e) {
        // The outtype check drops balance replies of other kinds that travel as the same event
        // type, such as ThirdCoinActivity's "8" or "9" requests.
        if (e != null && OUT_TYPE.equals(e.getOuttype()) && e.isSuccess() && e.getData() != null) {
            String amount = Utils.getJosnObjectValue(e.getData(), "amount");
            // The balance is only shown; the amount typed on this screen is never compared with
            // it.
            tvBalance.setText("可用余额：" + CheckUtils.addComma(CheckUtils.holdTwoDecimal(amount)) + "元");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_transfers_confirm")) {
            String amount = etAmount.getText().toString().trim();
            // Because || short-circuits, parseDouble runs only on text that checkMoney accepted.
            // If checkMoney accepts "0.00", the second test still rejects it because it parses to
            // 0.
            if (!Utils.checkMoney(amount) || Double.parseDouble(amount) <= 0) {
                Toaster.showLongToast("金额错误，请正确填写完后再提交！");
                return;
            }
            // The extra's order is type "4", payee wallet id, amount, remark. This screen stays
            // open behind the confirm screen.
            startActivityWithData(WalletConfirmActivity.class,
                    new WalletInfoExtra("4", inWalletId, amount, etRemark.getText().toString().trim()));
        }
    }
}
