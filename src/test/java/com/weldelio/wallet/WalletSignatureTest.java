package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldelio.common.App;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.wallet.config.WalletConfig;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The envelope's signatures: a reply altered on the way is refused by the SDK, and the wallet
 * can't be entered on such replies.
 */
public class WalletSignatureTest extends WalletAppTestBase {
    @Test
    public void aReplyWhoseSignatureDoesNotMatchIsRefusedByTheSdk() throws Exception {
        readyAccount();
        String token = login();
        pay.setTamperReplies(true);

        String reply = WalletConfig.walletif.getAccount(App.getInstance(), WalletConfig.MerchantId, WALLET_ID, token,
                WalletConfig.merPrivateKey, WalletConfig.publicKey);
        // The platform said "0", but the SDK answers 99 for data it could not verify.
        assertEquals("{\"resultcode\":\"99\",\"data\":\"\"}", reply);

        pay.setTamperReplies(false);
        JSONObject ok = new JSONObject(WalletConfig.walletif.getAccount(App.getInstance(), WalletConfig.MerchantId,
                WALLET_ID, token, WalletConfig.merPrivateKey, WalletConfig.publicKey));
        assertEquals("1280.50", ok.getJSONObject("data").getString("activeamount"));
    }

    @Test
    public void enteringTheWalletFailsWhenTheRepliesAreTamperedWith() {
        readyAccount();
        pay.setTamperReplies(true);
        V3_MainActivity main = mainScreen();
        enterWallet(main);

        com.weldelio.testsupport.Async.until(() -> {
            String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            return toast != null && toast.startsWith(" 网络连接失败，请检查您的网络！");
        });
        assertNull(com.weldelio.wallet.config.WalletCMemoryData.getWalletLoginInfo());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Logs the seeded user in through the SDK (as the wallet entry does) and returns the token. */
    private String login() throws Exception {
        JSONObject reply = new JSONObject(WalletConfig.walletif.autoLogin(App.getInstance(), WalletConfig.MerchantId,
                USER_ID, "10", WalletConfig.merPrivateKey, WalletConfig.publicKey));
        assertEquals("0", reply.getString("resultcode"));
        return reply.getJSONObject("data").getString("token");
    }
}
