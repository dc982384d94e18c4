package com.weldelio.wallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.WalletLoginResult;
import com.weldelio.wallet.utils.ResourceUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.pay.PayServer;
import stubserver.pay.PayState;

/**
 * Base of the wallet tests: besides stubs/server, starts the payment platform's stand-in
 * (stubs/server/java/stubserver/pay) and clears what the wallet keeps in static memory. The
 * seeded app user 10001 has the wallet account 80010001 (张师傅), fresh: not agreed, no pay
 * password, no card.
 */
public abstract class WalletAppTestBase extends AppTest {
    protected static final String USER_ID = "10001";
    protected static final String WALLET_ID = "80010001";
    protected static final String PAY_PASSWORD = "123456";
    protected PayServer pay;

    @Before
    public void startPayServer() throws Exception {
        WalletCMemoryData.clear();
        WalletCMemoryData.setWalletresourcelist(null);
        WalletCMemoryData.setWalletpaysucclist(null);
        com.weldelio.wallet.ui.activity.BankListActivity.isrefresh = false;
        pay = new PayServer().start();
    }

    @After
    public void stopPayServer() {
        if (pay != null) {
            pay.stop();
        }
    }

    protected PayState.Account account() {
        return pay.state().account(WALLET_ID);
    }

    /** The account as it is after agreeing, setting the pay password and binding one card. */
    protected void readyAccount() {
        PayState.Account account = account();
        account.agreed = true;
        account.payPassword = md5(PAY_PASSWORD);
        PayState.Card card = new PayState.Card();
        card.bankCardId = "900001";
        card.bankCardNo = "6217000010001234567";
        card.bankCode = "CCB";
        card.bankName = "中国建设银行";
        card.bankMobile = "13800000001";
        account.cards.add(card);
    }

    /**
     * The main screen with the user logged in, as the app hands its user to the wallet
     * (WalletCMemoryData.setLoginResult with the login's user id and head photo).
     */
    protected V3_MainActivity mainScreen() {
        WalletCMemoryData.setLoginResult(new WalletLoginResult(USER_ID, ""));
        return start(V3_MainActivity.class);
    }

    /** Enters the wallet from a screen as the personal centre's wallet row does. */
    protected static void enterWallet(Activity from) {
        new BridgingCenter().OutJumWallet(from, true, false);
    }

    /** The next screen the activity starts (waiting for it), which must be target. */
    protected static Intent awaitStarted(Activity activity, Class<?> target) {
        List<String> seen = new ArrayList<>();
        Intent[] started = new Intent[1];
        Async.until(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                seen.add(next.getComponent().getClassName());
                if (next.getComponent().getClassName().equals(target.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        assertNotNull("started " + seen, started[0]);
        return started[0];
    }

    protected <T extends Activity> T startWith(Class<T> cls, Intent intent) {
        return start(Robolectric.buildActivity(cls, intent));
    }

    protected static View view(Activity activity, String id) {
        return activity.findViewById(ResourceUtils.getIdByName(activity, "id", id));
    }

    protected static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    protected static void click(Activity activity, String id) {
        view(activity, id).performClick();
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        Async.until(() -> ShadowToast.showedToast(text));
    }

    protected static String md5(String text) {
        return com.welvora.encrypt.MD5Helper.getMD5(text);
    }
}
