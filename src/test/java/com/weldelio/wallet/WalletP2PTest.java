/*
 * Clicks the wallet grid's loan tile and checks the launch intent it produces. The intent must
 * target the partner's app package and carry, in its "data" JSON, this wallet's id and the where
 * flag "1".
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.WalletMainActivity;

import org.junit.Test;

/** Job 66, P2P: the wallet's "56贷" tile signs on to the partner's app with the platform's ticket. */
public class WalletP2PTest extends WalletAppTestBase {
    @Test
    public void theLoanTileOpensThePartnersAppWithTheTicket() {
        readyAccount();
        WalletMainActivity wallet = walletMain();
        GridView grid = (GridView) view(wallet, "gv_user");
        grid.getAdapter().getView(6, null, grid).performClick();
        Intent[] started = new Intent[1];
        // A lambda cannot assign a local, so the one-element array keeps the intent that ended the
        // wait.
        Async.until(() -> (started[0] = shadowOf(wallet).getNextStartedActivity()) != null);
        assertEquals("com.longjubank.users", started[0].getComponent().getPackageName());
        assertTrue(started[0].getStringExtra("data").contains("\"walletid\":\"" + WALLET_ID + "\""));
        assertTrue(started[0].getStringExtra("data").contains("\"where\":\"1\""));
    }
}
