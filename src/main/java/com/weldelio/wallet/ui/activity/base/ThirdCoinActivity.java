/*
 * Runs a purchase of partner coins in two requests. The first, in initRequests, asks for the
 * balance of the subclass's coin type; its reply is saved in amount and shown. The confirm click
 * checks the account and amount, saves the amount as payAmount, and asks WalletConfirmLogic to
 * create the order with the account, payAmount, the sell id and the saved balance. The order
 * reply, a CreateThirdCoinEvent, then opens WalletConfirmActivity with the coin type, the new
 * order id and payAmount. So the two fields tie each reply to the step before it.
 */
package com.weldelio.wallet.ui.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.GetAccountAmtByOutLogic;
import com.weldelio.wallet.logic.WalletConfirmLogic;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.CreateThirdCoinEvent;
import com.weldelio.wallet.model.event.GetAccountAmtByOutEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

/**
 * Buying a partner's coins with the wallet (the wallet home's game-coin tiles): the account at the
 * partner, the amount in yuan and the balance it may come from (GetAccountAmtByOut with the
 * screen's type); the platform creates the coin order (CreateThirdCoinOrder with the partner's
 * sell id) and WalletConfirmActivity (type "8" or "9") takes the pay password and buys.
 */
public abstract class ThirdCoinActivity extends CommonTitleBarActivity implements View.OnClickListener {
    private EditText etAccount;
    private EditText etAmount;
    private TextView tvBalance;
    /**
     * Stays "" until the balance reply arrives; a click before that sends "" as the balance.
     */
    private String amount = "";
    /**
     * Set on every click, even one that fails a check. The order reply uses whatever the latest
     * click stored.
     */
    private String payAmount;
    private WalletConfirmLogic confirmLogic;
    private GetAccountAmtByOutLogic amountLogic;

    protected abstract String getCoinTitle();

    /** The partner selling the coins (thirdcoinsellid of the bills: "1" 趣盈棋牌, "2" 好运购). */
    protected abstract String getSellId();

    /** The wallet's type of this purchase: "8" game coins, "9" 好运购 coins. */
    protected abstract String getCoinType();

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle(getCoinTitle());
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_third_coin");
    }

    @Override
    protected void initData() {
        super.initData();
        // Both are created here because initRequests, which uses amountLogic, runs after initData.
        confirmLogic = new WalletConfirmLogic(this);
        amountLogic = new GetAccountAmtByOutLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvBalance = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_coin_balance"));
        etAccount = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_coin_account"));
        etAmount = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_coin_amount"));
        Button confirm = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_coin_confirm"));
        confirm.setOnClickListener(this);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
        if (wlinfo != null) {
            // The coin type serves as the balance request's outtype, and the reply is matched on
            // it below.
            amountLogic.request(getCoinType(), wlinfo.getWalletId(), wlinfo.getToken());
        }
    }

    public void onEventMainThread(GetAccountAmtByOutEvent e) {
        // Replies for other outtypes, such as the transfer screen's "4", are ignored.
        if (e != null && getCoinType().equals(e.getOuttype()) && e.isSuccess() && e.getData() != null) {
            amount = Utils.getJosnObjectValue(e.getData(), "amount");
            tvBalance.setText("可用余额：" + CheckUtils.addComma(CheckUtils.holdTwoDecimal(amount)) + "元");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "btn_coin_confirm")) {
            String account = etAccount.getText().toString().trim();
            payAmount = etAmount.getText().toString().trim();
            // The checks run in order, and only the first one that fails shows a toast.
            if (CheckUtils.isEmpty(account)) {
                Toaster.showLongToast("请输入充值账号！");
            } else if (!Utils.checkNumber(payAmount, "+")) {
                Toaster.showLongToast("金额错误，请正确填写完后再提交！");
            } else if (!CheckUtils.isFastDoubleClick()) {
                confirmLogic.PostCreateThirdCoinOrder(account, payAmount, getSellId(), amount);
            }
        }
    }

    public void onEventMainThread(CreateThirdCoinEvent e) {
        // A failed order reply changes nothing here.
        if (e != null && e.isSuccess() && e.getData() != null) {
            // The order id is read from the reply's "orderid". This screen stays open behind the
            // confirm screen.
            startActivityWithData(WalletConfirmActivity.class, new WalletInfoExtra(getCoinType(),
                    Utils.getJosnObjectValue(e.getData(), "orderid"), payAmount));
        }
    }
}
