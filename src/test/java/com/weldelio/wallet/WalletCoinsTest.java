/*
 * Two tests of coin purchases through the wallet's confirm screen. In the first, the platform
 * switches both partners' tiles on, which gives a 10-tile grid. Tiles 8 and 9 each lead to a
 * confirm screen whose info[0] names the purchase kind, and the stub's stored order fields are
 * checked once the password gets the unpaid answer. In the second, the menu's scan entry takes
 * typed codes: text that is not a partner link and a link with unknown ids are both refused, while
 * a known link becomes a kind-8 order.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.GoldRechargeActivity;
import com.weldelio.wallet.ui.activity.GoodLuckPurchaseActivity;
import com.weldelio.wallet.ui.activity.QrScanActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;

import org.junit.Test;

import stubserver.pay.PayState;

/**
 * Job 66, game coins and the scan: the partners' tiles (when the platform switches them on) buy
 * coins, a scanned partner code becomes a coin order; each purchase is answered unpaid.
 */
public class WalletCoinsTest extends WalletAppTestBase {
    @Test
    public void coinsOfBothPartnersAreOrderedAndLeftUnpaid() {
        readyAccount();
        // Setting both switches to "0" is what makes the partner tiles appear here.
        account().qipSwitch = "0";
        account().haoygSwitch = "0";
        WalletMainActivity wallet = walletMain();
        // Ten tiles, against the eight the entry test counts when these switches are left
        // untouched.
        Async.until(() -> ((android.widget.GridView) view(wallet, "gv_user")).getAdapter().getCount() == 10);

        GoldRechargeActivity gold = openTile(wallet, 8, GoldRechargeActivity.class);
        Async.until(() -> "可用余额：1,280.50元".equals(text(gold, "tv_coin_balance")));
        type(gold, "et_coin_account", "player01");
        type(gold, "et_coin_amount", "30");
        clickLater(gold, "btn_coin_confirm");
        WalletConfirmActivity confirm = next(gold, WalletConfirmActivity.class);
        assertEquals("8", ((WalletInfoExtra) confirm.getIntentExtra(WalletInfoExtra.getExtraName())).getInfo()[0]);
        enterPayPassword(confirm, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);
        PayState.Order order = pay.state().orders(WALLET_ID).get(0);
        assertEquals("1", order.field("sellid"));
        assertEquals("player01", order.field("thirduser"));
        // The amount typed as 30 is expected to reach the platform as 300 coins.
        assertEquals("300", order.field("coin"));

        GoodLuckPurchaseActivity luck = openTile(wallet, 9, GoodLuckPurchaseActivity.class);
        type(luck, "et_coin_account", "buyer02");
        type(luck, "et_coin_amount", "10");
        clickLater(luck, "btn_coin_confirm");
        WalletConfirmActivity confirmLuck = next(luck, WalletConfirmActivity.class);
        assertEquals("9", ((WalletInfoExtra) confirmLuck.getIntentExtra(WalletInfoExtra.getExtraName())).getInfo()[0]);
        enterPayPassword(confirmLuck, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);
        // get(0) returns the newest order: after the second purchase it is this one, not the
        // first.
        assertEquals("2", pay.state().orders(WALLET_ID).get(0).field("sellid"));
    }

    @Test
    public void aScannedPartnerCodeBecomesACoinOrderLeftUnpaid() {
        readyAccount();
        account().openScan = "1";
        WalletMainActivity wallet = walletMain();
        click(wallet, "iv_wallet_set");
        PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout scan = (LinearLayout) view(menu.getContentView(), "ll_scan");
        assertEquals(View.VISIBLE, scan.getVisibility());
        scan.performClick();
        QrScanActivity qr = next(wallet, QrScanActivity.class);

        type(qr, "et_qrscan_code", "not a partner code");
        clickLater(qr, "btn_qrscan_confirm");
        // The two refusals end in toasts that differ by a trailing mark, so each case is told
        // apart.
        awaitToast("无法识别的二维码！");
        type(qr, "et_qrscan_code", "https://partner.example/pay?qid=Q9999&uid=U9999");
        clickLater(qr, "btn_qrscan_confirm");
        awaitToast("无法识别的二维码");

        type(qr, "et_qrscan_code", "https://partner.example/pay?qid=Q1001&uid=U2001");
        clickLater(qr, "btn_qrscan_confirm");
        WalletConfirmActivity confirm = next(qr, WalletConfirmActivity.class);
        // info[1] is the key used below to look the order up on the platform, and info[2] is the
        // amount shown.
        String[] info = ((WalletInfoExtra) confirm.getIntentExtra(WalletInfoExtra.getExtraName())).getInfo();
        assertEquals("8", info[0]);
        assertEquals("30.00", info[2]);
        enterPayPassword(confirm, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);
        // The stored order carries the partner user that matches the ids in the scanned link.
        assertEquals("player2001", pay.state().order(info[1]).field("thirduser"));
    }

}
