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

import java.security.KeyPairGenerator;

/**
 * The envelope's signatures: a reply altered on the way is refused by the SDK, a request signed
 * with a key the platform doesn't know is refused by the platform; and a charge is answered
 * unpaid.
 */
public class WalletSignatureTest extends WalletAppTestBase {
    @Test
    public void aReplyWhoseSignatureDoesNotMatchIsRefusedByTheSdk() throws Exception {
        readyAccount();
        String token = login();
        pay.setTamperReplies(true);

        String reply = WalletConfig.walletif.getAccount(App.getInstance(), WalletConfig.MerchantId, WALLET_ID, token,
                WalletConfig.merPrivateKey, WalletConfig.publicKey);
        // The platform said "0", but the SDK drops data it could not verify.
        assertEquals("{\"resultcode\":\"0\",\"data\":\"\"}", reply);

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
            return toast != null && toast.startsWith("当前请求发生异常：");
        });
        assertNull(com.weldelio.wallet.config.WalletCMemoryData.getWalletLoginInfo());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRequestSignedWithAnUnknownKeyIsRefusedByThePlatform() throws Exception {
        readyAccount();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String otherKey = android.util.Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(),
                android.util.Base64.NO_WRAP);

        String reply = WalletConfig.walletif.autoLogin(App.getInstance(), WalletConfig.MerchantId, USER_ID, "10",
                otherKey, WalletConfig.publicKey);
        assertEquals("1003", new JSONObject(reply).getString("resultcode"));
        assertNull(account().token);
    }

    @Test
    public void aCardTopUpIsCreatedButItsChargeIsAnsweredUnpaid() throws Exception {
        readyAccount();
        String token = login();
        JSONObject created = new JSONObject(WalletConfig.walletif.createOrder(App.getInstance(), WalletConfig.MerchantId,
                WALLET_ID, "100.00", "6217000010001234567", "900001", "", "", token,
                WalletConfig.merPrivateKey, WalletConfig.publicKey));
        assertEquals("0", created.getString("resultcode"));
        String orderId = created.getJSONObject("data").getString("chargeorderid");

        JSONObject charged = new JSONObject(WalletConfig.payif.subPay(App.getInstance(), WALLET_ID, "CCB",
                WalletConfig.MerchantId, "6217000010001234567", "100.00", "0", orderId, "110101198001011234", "张师傅",
                "", "13800000001", WalletConfig.merPrivateKey, WalletConfig.publicKey));
        assertEquals("3001", charged.getString("resultcode"));
        assertEquals("0", pay.state().order(orderId).status);
        assertEquals("1280.50", account().activeAmount);
    }

    /** Logs the seeded user in through the SDK (as the wallet entry does) and returns the token. */
    private String login() throws Exception {
        JSONObject reply = new JSONObject(WalletConfig.walletif.autoLogin(App.getInstance(), WalletConfig.MerchantId,
                USER_ID, "10", WalletConfig.merPrivateKey, WalletConfig.publicKey));
        assertEquals("0", reply.getString("resultcode"));
        return reply.getJSONObject("data").getString("token");
    }
}
