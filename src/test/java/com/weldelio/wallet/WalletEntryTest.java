/*
 * Two tests of entering the wallet from the main screen. The first uses the prepared account and
 * checks the launch intent, what entry stores in WalletCMemoryData, and what the wallet main
 * screen then shows. The second registers two new drivers on the main server in turn and points
 * the wallet login at each. It walks each through the agreement and pay-password setup, then
 * checks that the platform creates a separate empty wallet for each while the prepared account
 * stays untouched.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.ui.activity.AddBankCardActivity;
import com.weldelio.wallet.ui.activity.ServiceAgreementActivity;
import com.weldelio.wallet.ui.activity.SetPayPwdActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import stubserver.pay.PayState;

/** Job 57/58: entering the wallet from the main screen and seeing the account. */
public class WalletEntryTest extends WalletAppTestBase {
    @Test
    public void enteringTheWalletShowsTheAccountAndBalance() {
        readyAccount();
        V3_MainActivity main = mainScreen();
        enterWallet(main);

        Intent intent = awaitStarted(main, WalletMainActivity.class);
        assertEquals("1", intent.getStringExtra("IsBack"));
        // Entry leaves the wallet id and the user's details in WalletCMemoryData before the main
        // screen starts.
        assertEquals(WALLET_ID, WalletCMemoryData.getWalletLoginInfo().getWalletId());
        assertEquals("张师傅", WalletCMemoryData.getUserInfo().getRealName());
        // The platform's texts for its result codes came with the entry.
        assertEquals("支付密码错误", WalletConfig.GetResourceErrorInfo("2002"));

        WalletMainActivity wallet = startWith(WalletMainActivity.class, intent);
        // The total balance and the withdrawable amount differ, so each field is checked on its
        // own.
        Async.until(() -> "1,280.50".equals(text(wallet, "tv_usermoney")));
        assertEquals("1,000.00", text(wallet, "tv_usermoney_canout"));
        Async.until(() -> "张师傅".equals(text(wallet, "tv_wallet_name")));
        // The phone number is shown split into groups of three, four and four digits.
        assertEquals("138 0000 0001", text(wallet, "tv_wallet_phone"));
        // The small-amount password-free limit (GetParamSet "2").
        Async.until(() -> "200.00".equals(WalletCMemoryData.getPwdfreeamt()));
        // The menu grid: bill, cards, top-up, withdraw, phone, transfer, loans, investment.
        assertEquals(8, ((android.widget.GridView) view(wallet, "gv_user")).getAdapter().getCount());
    }

    @Test
    public void eachNewDriverGetsAFreshWalletOfHisOwnOnFirstEntry() {
        V3_MainActivity main = mainScreen();
        Set<String> wallets = new HashSet<>();
        for (String mobile : new String[]{"13800000009", "13800000010"}) {
            String newDriver = server.state().register(mobile, "123456").userId;
            // Points the wallet login at the new driver, so entry looks up that driver's wallet
            // and not the prepared one.
            WalletCMemoryData.setLoginResult(new com.weldelio.wallet.model.WalletLoginResult(newDriver, ""));
            enterWallet(main);

            ServiceAgreementActivity agreement = startWith(ServiceAgreementActivity.class,
                    awaitStarted(main, ServiceAgreementActivity.class));
            click(agreement, "btn_agreement_agree");
            SetPayPwdActivity setPwd = startWith(SetPayPwdActivity.class, awaitStarted(agreement, SetPayPwdActivity.class));
            type(setPwd, "et_setpwd_pwd", PAY_PASSWORD);
            type(setPwd, "et_setpwd_confirm", PAY_PASSWORD);
            click(setPwd, "btn_setpwd_confirm");
            // Setting the password leads straight on to adding a card, which ends each driver's
            // first entry.
            awaitStarted(setPwd, AddBankCardActivity.class);

            PayState.Account account = pay.state().accountByOuterUser(newDriver);
            assertEquals(account.walletId, WalletCMemoryData.getWalletLoginInfo().getWalletId());
            assertEquals("0.00", account.activeAmount);
            assertEquals(md5(PAY_PASSWORD), account.payPassword);
            wallets.add(account.walletId);
        }
        // Two distinct ids show that each driver got a wallet of his own.
        assertEquals(2, wallets.size());
        assertFalse(wallets.contains(WALLET_ID));
        // readyAccount is never called here, so the prepared account stays unagreed and without a
        // pay password.
        assertFalse(account().agreed);
        assertNull(account().payPassword);
    }
}
