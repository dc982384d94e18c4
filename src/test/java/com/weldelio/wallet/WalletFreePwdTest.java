/*
 * Covers the small-amount password-free setting from both sides. The first test enters the wallet,
 * which reads the limit into memory. It then switches the setting on from the settings list and
 * its screen, and checks that the platform, the screen's result and memory all agree. Finally it
 * pays an order's 50.00 information fee without typing a password. The second test starts with the
 * setting on and asks for 200.50, just over the 200.00 limit, which must bring up the password
 * panel.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.ui.activity.SmallAmountFreePwdActivity;
import com.weldelio.wallet.ui.activity.TransfersActivity;
import com.weldelio.wallet.ui.activity.TransfersTwoActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;
import com.weldelio.wallet.ui.activity.WalletSetUpActivity;

import org.junit.Test;

/** Job 64: turn small-amount password-free payment on in the wallet settings, then pay without the password. */
public class WalletFreePwdTest extends WalletAppTestBase {
    @Test
    public void smallAmountPasswordFreePaymentIsTurnedOn() {
        readyAccount();
        V3_MainActivity main = mainScreen();
        enterWallet(main);
        Intent walletIntent = awaitStarted(main, WalletMainActivity.class);
        startWith(WalletMainActivity.class, walletIntent);
        Async.until(() -> "200.00".equals(WalletCMemoryData.getPwdfreeamt()));

        WalletSetUpActivity setUp = start(WalletSetUpActivity.class);
        ListView rows = (ListView) view(setUp, "lv_wallet_setup");
        // Row 1 of the settings list is the password-free entry, and its status shows the setting
        // off.
        assertEquals("未开启", ((android.widget.TextView) rows.getAdapter().getView(1, null, rows)
                .findViewById(com.weldelio.wallet.utils.ResourceUtils.getIdByName(setUp, "id", "tv_setup_type")))
                .getText().toString());
        rows.getAdapter().getView(1, null, rows).performClick();
        Intent intent = awaitStarted(setUp, SmallAmountFreePwdActivity.class);
        // The screen is given the current state as "0" and returns "1" once the setting is on.
        assertEquals("0", intent.getStringExtra("type"));

        SmallAmountFreePwdActivity freePwd = startWith(SmallAmountFreePwdActivity.class, intent);
        assertEquals("开启后，单笔200.00元以内的支付无需输入支付密码", text(freePwd, "tv_freepwd_limit"));
        CheckBox on = (CheckBox) view(freePwd, "cb_freepwd");
        on.performClick();
        // The tick is awaited before the account is checked, so the platform's change has been
        // made by then.
        Async.until(on::isChecked);
        assertEquals("1", account().pwdFree);
        assertEquals(Activity.RESULT_OK, shadowOf(freePwd).getResultCode());
        assertEquals("1", shadowOf(freePwd).getResultIntent().getStringExtra("type"));
        assertEquals("1", WalletCMemoryData.getUserInfo().getIsOpenPwdFree());

        // The information fee (50.00) then goes without the password and reaches the platform.
        orderPasswordPanel(main, null);
        awaitToast(NOT_PAID_TEXT);
    }

    @Test
    public void anAmountCentsOverTheLimitAsksForThePassword() {
        readyAccount();
        account().pwdFree = "1";
        WalletMainActivity wallet = walletMain();
        assertEquals("200.00", WalletCMemoryData.getPwdfreeamt());
        assertEquals("1", WalletCMemoryData.getUserInfo().getIsOpenPwdFree());
        TransfersActivity transfers = openTile(wallet, 5, TransfersActivity.class);
        type(transfers, "et_transfers_mobile", "13900000002");
        clickLater(transfers, "btn_transfers_next");
        TransfersTwoActivity two = next(transfers, TransfersTwoActivity.class);
        Async.until(() -> "可用余额：1,280.50元".equals(text(two, "tv_transfers_balance")));

        type(two, "et_transfers_amount", "200.50");
        click(two, "btn_transfers_confirm");
        WalletConfirmActivity confirm = next(two, WalletConfirmActivity.class);
        // The password panel showing and no stored order mean the payment waits for the password.
        assertEquals(View.VISIBLE, view(confirm, "rl_payment").getVisibility());
        assertTrue(pay.state().orders(WALLET_ID).isEmpty());
    }
}
