/*
 * Checks changing the pay password from the wallet's settings list. After entering the wallet, the
 * first settings row opens the change screen. A wrong old password is refused with a toast and
 * leaves the stored value as it was; the right one replaces it. The stored password is compared
 * against md5 of the plain text, so the account holds the hash of the password.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.ModifyPayPwdActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;
import com.weldelio.wallet.ui.activity.WalletSetUpActivity;

import org.junit.Test;

/** Job 64: change the pay password in the wallet settings; a wrong old one is refused. */
public class WalletPayPwdTest extends WalletAppTestBase {
    @Test
    public void theOldPasswordMustBeRightToChangeIt() {
        readyAccount();
        V3_MainActivity main = mainScreen();
        enterWallet(main);
        awaitStarted(main, WalletMainActivity.class);

        WalletSetUpActivity setUp = start(WalletSetUpActivity.class);
        android.widget.ListView rows = (android.widget.ListView) view(setUp, "lv_wallet_setup");
        // Row 0 of the settings list is clicked through the view its adapter builds. The intent
        // that click starts is then used to create the change screen.
        rows.getAdapter().getView(0, null, rows).performClick();
        ModifyPayPwdActivity modify = startWith(ModifyPayPwdActivity.class,
                awaitStarted(setUp, ModifyPayPwdActivity.class));

        type(modify, "et_modifypwd_old", "654321");
        type(modify, "et_modifypwd_new", "112233");
        type(modify, "et_modifypwd_confirm", "112233");
        click(modify, "btn_modifypwd_confirm");
        // The typed old password 654321 is not the account's, so the pay-password-wrong toast is
        // expected and the hash stays md5 of PAY_PASSWORD.
        awaitToast("支付密码错误");
        assertEquals(md5(PAY_PASSWORD), account().payPassword);

        // Only the old password is retyped; the new and confirm fields still hold 112233 from the
        // first attempt.
        type(modify, "et_modifypwd_old", PAY_PASSWORD);
        click(modify, "btn_modifypwd_confirm");
        awaitToast("支付密码修改成功");
        Async.until(modify::isFinishing);
        assertEquals(md5("112233"), account().payPassword);
    }
}
