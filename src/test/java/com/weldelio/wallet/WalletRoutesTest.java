/*
 * Checks the order of the setup screens a new account is sent through on entering the wallet, and
 * that mismatched passwords are refused. The first test starts with no agreement and no pay
 * password. It is sent to the agreement, then to setting the password, then to adding a first
 * card; each screen is built from the intent the previous one started. The second test marks the
 * agreement done up front, so entry goes straight to setting the password.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.wallet.ui.activity.AddBankCardActivity;
import com.weldelio.wallet.ui.activity.ServiceAgreementActivity;
import com.weldelio.wallet.ui.activity.SetPayPwdActivity;

import org.junit.Test;

/** Job 57's routes: a new account agrees to the service agreement, sets its pay password, then binds a card. */
public class WalletRoutesTest extends WalletAppTestBase {
    @Test
    public void aNewAccountAgreesThenSetsItsPayPasswordThenBindsACard() {
        V3_MainActivity main = mainScreen();
        enterWallet(main);

        // -3: the agreement first.
        awaitToast("您尚未同意钱包服务协议，需要同意服务协议后方可操作！");
        ServiceAgreementActivity agreement = startWith(ServiceAgreementActivity.class,
                awaitStarted(main, ServiceAgreementActivity.class));
        assertTrue(text(agreement, "tv_agreement_content").startsWith("钱包服务协议"));
        click(agreement, "btn_agreement_agree");

        // -5: then the pay password.
        SetPayPwdActivity setPwd = startWith(SetPayPwdActivity.class, awaitStarted(agreement, SetPayPwdActivity.class));
        // Agreeing is recorded on the server's account and finishes the agreement screen.
        assertTrue(account().agreed);
        assertTrue(agreement.isFinishing());
        type(setPwd, "et_setpwd_pwd", PAY_PASSWORD);
        type(setPwd, "et_setpwd_confirm", PAY_PASSWORD);
        click(setPwd, "btn_setpwd_confirm");

        // -7: then a bank card, as the first one ("isfirst" "1").
        Intent addCard = awaitStarted(setPwd, AddBankCardActivity.class);
        // Only the intent is checked here; the card screen itself is not created.
        assertEquals("1", addCard.getStringExtra("isfirst"));
        assertEquals(md5(PAY_PASSWORD), account().payPassword);
    }

    @Test
    public void twoDifferentPasswordsAreNotSet() {
        account().agreed = true;
        V3_MainActivity main = mainScreen();
        enterWallet(main);
        SetPayPwdActivity setPwd = startWith(SetPayPwdActivity.class, awaitStarted(main, SetPayPwdActivity.class));
        type(setPwd, "et_setpwd_pwd", PAY_PASSWORD);
        type(setPwd, "et_setpwd_confirm", "654321");
        click(setPwd, "btn_setpwd_confirm");

        awaitToast("您两次输入的支付密码不同，请重新设置！");
        // When the two entries differ, nothing is stored; the field stays null instead of holding
        // either hash.
        assertEquals(null, account().payPassword);
    }
}
