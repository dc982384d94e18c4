/*
 * Checks a transfer from the wallet tile at index 5 to the wallet of mobile 13900000002, whose
 * holder's name the platform supplies on the second screen. An amount of 2000, above the 1,280.50
 * shown as available, is refused after the password, and no order is stored. An amount of 20 with
 * a remark is then stored as an order addressed to wallet 80010002.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.TransfersActivity;
import com.weldelio.wallet.ui.activity.TransfersTwoActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;

import org.junit.Test;

import stubserver.pay.PayState;

/**
 * Job 66, transfers: to the wallet of a mobile, found by the platform; more than the balance is
 * refused by it, an amount within it is answered unpaid.
 */
public class WalletTransferTest extends WalletAppTestBase {
    @Test
    public void aTransferToAnotherWalletIsLeftUnpaidAndOneOverTheBalanceRefused() {
        readyAccount();
        WalletMainActivity wallet = walletMain();
        TransfersActivity transfers = openTile(wallet, 5, TransfersActivity.class);
        type(transfers, "et_transfers_mobile", "13900000002");
        clickLater(transfers, "btn_transfers_next");
        TransfersTwoActivity two = next(transfers, TransfersTwoActivity.class);
        assertEquals("李货主", text(two, "tv_transfers_name"));
        // The balance line is filled after the screen opens, so it is polled until it shows the
        // account's 1280.50.
        Async.until(() -> "可用余额：1,280.50元".equals(text(two, "tv_transfers_balance")));

        type(two, "et_transfers_amount", "2000");
        click(two, "btn_transfers_confirm");
        WalletConfirmActivity over = next(two, WalletConfirmActivity.class);
        enterPayPassword(over, PAY_PASSWORD);
        // The refusal comes only after the password is entered, not when the amount is typed.
        awaitToast("可用余额不足");
        assertTrue(pay.state().orders(WALLET_ID).isEmpty());

        // The second screen is still open after the refusal, so the amount is retyped there.
        type(two, "et_transfers_amount", "20");
        type(two, "et_transfers_remark", "油费");
        click(two, "btn_transfers_confirm");
        WalletConfirmActivity confirm = next(two, WalletConfirmActivity.class);
        enterPayPassword(confirm, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);
        PayState.Order order = pay.state().orders(WALLET_ID).get(0);
        assertEquals("4", order.kind);
        assertEquals("80010002", order.field("inwalletid"));
        assertEquals("油费", order.field("remark"));
        // After the transfer is answered unpaid, the receiving wallet's balance is checked as
        // 500.00.
        assertEquals("500.00", pay.state().account("80010002").activeAmount);
    }
}
