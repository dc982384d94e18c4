/*
 * Checks three ways of topping up from the wallet tile at index 2. The card path waits for the
 * bound card's logo, picks the only card, tops up 100, then checks the stored order, the unchanged
 * balance and the records row. The second test pays 60 by WeChat and then by QR code from the same
 * top-up screen. It checks that the two stored orders carry different channelid values.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.ListView;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.ScanCodePayActivity;
import com.weldelio.wallet.ui.activity.SubPwdPayWXActivity;
import com.weldelio.wallet.ui.activity.WalletChargeRecordListActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;
import com.weldelio.wallet.ui.activity.WalletPayActivity;

import org.junit.Test;

import stubserver.pay.PayState;

/**
 * Job 60: topping the wallet up from its main screen: by card (the top-up order is made, its
 * charge answered unpaid, the record shows it waiting), by WeChat and by a QR code.
 */
public class WalletTopUpTest extends WalletAppTestBase {
    @Test
    public void aCardTopUpIsMadeButLeftUnpaidAndWaitsInTheRecords() {
        readyAccount();
        WalletMainActivity wallet = walletMain();
        WalletPayActivity topUp = openTile(wallet, 2, WalletPayActivity.class);
        // The bank row is clicked only after its image is set, which shows the account's card has
        // loaded.
        Async.until(() -> ((ImageView) view(topUp, "iv_walletpay_bankimg")).getDrawable() != null);
        clickLater(topUp, "rl_walletpay_bank");
        ListView cards = (ListView) view(topUp, "lv_cards");
        // Exactly one card is listed, so row 0 is the account's card; its number appears as
        // info[1] on the confirm screen.
        assertEquals(1, cards.getAdapter().getCount());
        cards.getAdapter().getView(0, null, cards).performClick();
        type(topUp, "et_walletpay_PayMoney", "100");
        click(topUp, "btn_walletpay_next");

        WalletConfirmActivity confirm = next(topUp, WalletConfirmActivity.class);
        String[] info = ((WalletInfoExtra) confirm.getIntentExtra(WalletInfoExtra.getExtraName())).getInfo();
        assertEquals("6", info[0]);
        assertEquals("6217000010001234567", info[1]);
        enterPayPassword(confirm, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);

        // With no earlier orders in this test, the top-up is the first order stored for the
        // wallet.
        PayState.Order order = pay.state().orders(WALLET_ID).get(0);
        assertEquals("1", order.kind);
        assertEquals("100.00", order.amount);
        assertEquals("0", order.status);
        // An unpaid top-up adds nothing to the balance, which still reads 1280.50.
        assertEquals("1280.50", account().activeAmount);

        click(topUp, "wallet_title_right");
        WalletChargeRecordListActivity records = next(topUp, WalletChargeRecordListActivity.class);
        ListView list = (ListView) view(records, "lv_record");
        Async.until(() -> list.getAdapter().getCount() == 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        // The record shows the amount signed and with two decimals, so 100 typed becomes +100.00.
        assertEquals("+100.00", text(row, "item_record_money"));
        assertEquals("待支付", text(row, "item_record_state"));
    }

    @Test
    public void weChatAndQrCodeTopUpsAreAnsweredUnpaid() {
        readyAccount();
        WalletMainActivity wallet = walletMain();
        WalletPayActivity topUp = openTile(wallet, 2, WalletPayActivity.class);
        type(topUp, "et_walletpay_PayMoney", "60");
        click(topUp, "rl_walletpay_wechat");
        click(topUp, "btn_walletpay_next");
        SubPwdPayWXActivity weChat = next(topUp, SubPwdPayWXActivity.class);
        // The WeChat screen formats the typed 60 as 60.00 with the 元 unit.
        assertEquals("60.00元", text(weChat, "tv_wxpay_money"));
        clickLater(weChat, "btn_wxpay_confirm");
        awaitToast(NOT_PAID_TEXT);

        // The top-up screen is still open after the WeChat attempt, so the amount 60 is reused for
        // the QR code.
        click(topUp, "rl_walletpay_wechatcode");
        click(topUp, "btn_walletpay_next");
        next(topUp, ScanCodePayActivity.class);
        awaitToast(NOT_PAID_TEXT);
        // The QR order may be stored after its toast appears, so the count of two is waited for
        // instead of read at once.
        Async.until(() -> pay.state().orders(WALLET_ID).size() == 2);
        assertEquals("4", pay.state().orders(WALLET_ID).get(0).field("channelid"));
        assertEquals("3", pay.state().orders(WALLET_ID).get(1).field("channelid"));
    }
}
