package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.ui.activity.WalletMainActivity;

import org.junit.Test;

/** Job 57/58: entering the wallet from the main screen and seeing the account. */
public class WalletEntryTest extends WalletAppTestBase {
    @Test
    public void enteringTheWalletShowsTheAccountAndBalance() {
        readyAccount();
        V3_MainActivity main = mainScreen();
        enterWallet(main);

        Intent intent = awaitStarted(main, WalletMainActivity.class);
        assertEquals("1", intent.getStringExtra("IsBack"));
        assertEquals(WALLET_ID, WalletCMemoryData.getWalletLoginInfo().getWalletId());
        assertEquals("张师傅", WalletCMemoryData.getUserInfo().getRealName());
        // The platform's texts for its result codes came with the entry.
        assertEquals("支付密码错误", WalletConfig.GetResourceErrorInfo("2002"));

        WalletMainActivity wallet = startWith(WalletMainActivity.class, intent);
        Async.until(() -> "1,280.50".equals(text(wallet, "tv_usermoney")));
        assertEquals("1,000.00", text(wallet, "tv_usermoney_canout"));
        Async.until(() -> "张师傅".equals(text(wallet, "tv_wallet_name")));
        assertEquals("138 0000 0001", text(wallet, "tv_wallet_phone"));
        // The small-amount password-free limit (GetParamSet "2").
        Async.until(() -> "200.00".equals(WalletCMemoryData.getPwdfreeamt()));
        // The menu grid: bill, cards, top-up, withdraw, phone, transfer, loans, investment.
        assertEquals(8, ((android.widget.GridView) view(wallet, "gv_user")).getAdapter().getCount());
    }

    @Test
    public void aNewDriverWithoutWalletAccountIsNotLetIn() {
        V3_MainActivity main = mainScreen();
        String newDriver = server.state().register("13800000009", "123456").userId;
        WalletCMemoryData.setLoginResult(new com.weldelio.wallet.model.WalletLoginResult(newDriver, ""));
        enterWallet(main);

        awaitToast(" 钱包账户不存在");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(WalletCMemoryData.getWalletLoginInfo() == null);
    }
}
