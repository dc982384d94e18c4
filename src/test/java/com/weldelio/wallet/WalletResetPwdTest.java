/*
 * Checks the forgotten-password path reached from the password panel of a transfer. A transfer of
 * 20 to 13900000002 goes as far as the confirm screen, and its forget link opens the reset screen.
 * A wrong SMS code is refused. The right code, together with the ID card, shows the new-password
 * fields. After the reset, the same confirm screen pays with the new password and gets the unpaid
 * answer.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.ResetPwdOneActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;
import com.weldelio.wallet.ui.activity.TransfersActivity;
import com.weldelio.wallet.ui.activity.TransfersTwoActivity;

import org.junit.Test;

/**
 * Job 62, a forgotten pay password ("忘记密码？" of the password panel): the account is proven by
 * an SMS code and the holder's ID card, then the new password is set and pays.
 */
public class WalletResetPwdTest extends WalletAppTestBase {
    @Test
    public void aForgottenPayPasswordIsResetWithAnSmsCodeAndTheIdCard() {
        readyAccount();
        WalletMainActivity wallet = walletMain();
        TransfersActivity transfers = openTile(wallet, 5, TransfersActivity.class);
        type(transfers, "et_transfers_mobile", "13900000002");
        clickLater(transfers, "btn_transfers_next");
        TransfersTwoActivity two = next(transfers, TransfersTwoActivity.class);
        type(two, "et_transfers_amount", "20");
        click(two, "btn_transfers_confirm");
        WalletConfirmActivity confirm = next(two, WalletConfirmActivity.class);
        click(confirm, "tv_confirm_forgetpwd");

        ResetPwdOneActivity reset = next(confirm, ResetPwdOneActivity.class);
        // The mobile is shown masked, with only its first three and last four digits.
        assertEquals("验证码将发送至 138****0001", text(reset, "tv_resetpwd_mobile"));
        clickLater(reset, "btn_resetpwd_getcode");
        // The code arrives asynchronously, so the test waits until the server has recorded one
        // before typing.
        Async.until(() -> pay.lastSmsCode() != null);
        type(reset, "et_resetpwd_idcard", "110101198001011234");
        // The typed code always differs from the one sent: 111111 if the server sent 000000,
        // otherwise 000000, so the refusal is certain.
        type(reset, "et_resetpwd_code", "000000".equals(pay.lastSmsCode()) ? "111111" : "000000");
        click(reset, "btn_resetpwd_next");
        awaitToast(" 短信验证码错误");

        type(reset, "et_resetpwd_code", pay.lastSmsCode());
        click(reset, "btn_resetpwd_next");
        // The new-password block shows only after the code and ID card pass, so the test waits on
        // its visibility.
        Async.until(() -> view(reset, "ll_resetpwd_new").getVisibility() == View.VISIBLE);
        type(reset, "et_resetpwd_new", "778899");
        type(reset, "et_resetpwd_confirm", "778899");
        click(reset, "btn_resetpwd_confirm");
        awaitToast("支付密码重置成功");
        assertEquals(md5("778899"), account().payPassword);

        // The confirm screen stays open behind the reset and is reused here with the new password.
        enterPayPassword(confirm, "778899");
        awaitToast(NOT_PAID_TEXT);
    }
}
