package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.SubPwdPayConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletPaySuccActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.pay.PayServer;

/**
 * Job 62 paid: with a platform that pays (made so here, by the test alone) the order's payment
 * reaches WalletPaySuccActivity, whose return tells the order screen (MyInterface.isSuccCallback).
 */
public class WalletPaidOrderTest extends WalletAppTestBase {
    /** A platform that makes the payments it is asked for: the order paid, the balance lowered. */
    static class PayingServer extends PayServer {
        @Override
        protected Reply settle(Payment payment) {
            payment.order.status = "1";
            payment.order.payTime = payment.order.createTime;
            payment.account.activeAmount = new BigDecimal(payment.account.activeAmount)
                    .subtract(new BigDecimal(payment.order.amount)).toPlainString();
            return new Reply("0", null);
        }
    }

    @Override
    protected PayServer newPayServer() {
        return new PayingServer();
    }

    @Test
    public void aPaidOrderReachesThePaySuccessScreenAndTellsTheOrderScreen() {
        readyAccount();
        V3_MainActivity main = mainScreen();
        AtomicInteger told = new AtomicInteger(-1);
        SubPwdPayConfirmActivity panel = orderPasswordPanel(main, told::set);
        enterPayPassword(panel, PAY_PASSWORD);

        WalletPaySuccActivity succ = next(panel, WalletPaySuccActivity.class);
        assertEquals("￥50.00", text(succ, "tv_paysucc_msg"));
        assertEquals("1", pay.state().orders(WALLET_ID).get(0).status);
        assertEquals("1230.50", account().activeAmount);
        click(succ, "tv_paysucc_title_right");
        Async.until(() -> told.get() == 1);
    }
}
