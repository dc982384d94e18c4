package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.AllBillListActivity;
import com.weldelio.wallet.ui.activity.GoldRechargeActivity;
import com.weldelio.wallet.ui.activity.OrderDetailActivity;
import com.weldelio.wallet.ui.activity.TransfersActivity;
import com.weldelio.wallet.ui.activity.TransfersTwoActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;

import org.junit.Test;

/**
 * Job 65: the bill list shows the orders the app created (a coin purchase, a transfer), newest
 * first and unpaid; a filter narrows it; a bill opens its detail.
 */
public class WalletBillsTest extends WalletAppTestBase {
    @Test
    public void theBillListShowsTheOrdersCreated() {
        readyAccount();
        account().qipSwitch = "0";
        WalletMainActivity wallet = walletMain();
        Async.until(() -> ((android.widget.GridView) view(wallet, "gv_user")).getAdapter().getCount() == 9);

        GoldRechargeActivity gold = openTile(wallet, 8, GoldRechargeActivity.class);
        type(gold, "et_coin_account", "player01");
        type(gold, "et_coin_amount", "30");
        clickLater(gold, "btn_coin_confirm");
        next(gold, WalletConfirmActivity.class);

        TransfersActivity transfers = openTile(wallet, 5, TransfersActivity.class);
        type(transfers, "et_transfers_mobile", "13900000002");
        clickLater(transfers, "btn_transfers_next");
        TransfersTwoActivity two = next(transfers, TransfersTwoActivity.class);
        type(two, "et_transfers_amount", "20");
        click(two, "btn_transfers_confirm");
        WalletConfirmActivity confirm = next(two, WalletConfirmActivity.class);
        enterPayPassword(confirm, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);

        AllBillListActivity bills = openTile(wallet, 0, AllBillListActivity.class);
        ListView list = (ListView) view(bills, "lv_allbill");
        Async.until(() -> list.getAdapter().getCount() == 2);
        View transfer = list.getAdapter().getView(0, null, list);
        assertEquals("转账", text(transfer, "item_allbill_title"));
        assertEquals("-20.00", text(transfer, "item_allbill_money"));
        assertEquals("560钱包", text(transfer, "tv_allbill_BankCardName"));
        View coins = list.getAdapter().getView(1, null, list);
        assertEquals("游戏币充值", text(coins, "item_allbill_title"));
        assertEquals("-30.00", text(coins, "item_allbill_money"));
        assertEquals("趣赢棋牌", text(coins, "tv_allbill_BankCardName"));

        click(bills, "tv_allbill_classtype");
        android.widget.PopupWindow filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView kinds = (ListView) view(filter.getContentView(), "lv_allbill_filter");
        kinds.performItemClick(kinds.getAdapter().getView(4, null, kinds), 4, 4);
        assertEquals("转账", text(bills, "tv_allbill_classtype"));
        Async.until(() -> list.getAdapter().getCount() == 1);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        OrderDetailActivity detail = next(bills, OrderDetailActivity.class);
        Async.until(() -> text(detail, "tv_orderdetail_money").contains("20.00"));
    }
}
