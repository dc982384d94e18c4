/*
 * Two tests of an order's information fee handed to the wallet. The first goes straight to the
 * password panel and checks the payment order stored on the platform. It then shows a wrong
 * password refused and the right one answered unpaid, which leaves the order open and the balance
 * as it was. The second clears the merchant id, which leads first to a pay-info screen with a
 * visible pay button and then to the password screen.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.ui.activity.ConfirmPayInfoActivity;
import com.weldelio.wallet.ui.activity.SubPwdPayActivity;
import com.weldelio.wallet.ui.activity.SubPwdPayConfirmActivity;

import org.junit.Test;

import stubserver.pay.PayState;

/**
 * Job 62: an order's information fee handed to the wallet (OrderJumpWallet, as the order screens
 * do): the payment order is made, a wrong pay password is refused, the right one reaches the
 * platform, which leaves it unpaid.
 */
public class WalletPayOrderTest extends WalletAppTestBase {
    @Test
    public void aWrongPayPasswordIsRefusedAndTheRightOneIsAnsweredUnpaid() {
        readyAccount();
        V3_MainActivity main = mainScreen();
        SubPwdPayConfirmActivity panel = orderPasswordPanel(main, null);
        PayState.Order order = pay.state().orders(WALLET_ID).get(0);
        // Kind "2" and the merchant and in-wallet ids are what the platform stored for this fee
        // order.
        assertEquals("2", order.kind);
        assertEquals("B9001", order.field("merchantorderid"));
        assertEquals("80010002", order.field("inwalletid"));

        enterPayPassword(panel, "654321");
        awaitToast("支付密码错误");
        enterPayPassword(panel, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);
        // The unpaid answer leaves both the order's status and the account balance unchanged.
        assertEquals("0", order.status);
        assertEquals("1280.50", account().activeAmount);
    }

    @Test
    public void anInformationFeeWithoutAMerchantIdShowsThePayButton() {
        readyAccount();
        V3_MainActivity main = mainScreen();
        // V3_MyOrderLogic.createInformationFeeOrderInfo sets no merchant id.
        OrderInfo fee = informationFee();
        fee.setMerchantId(null);
        new BridgingCenter().OrderJumpWallet(main, fee, false);
        ConfirmPayInfoActivity confirmInfo = next(main, ConfirmPayInfoActivity.class);
        assertEquals("支付定金", text(confirmInfo, "tv_orderdetail_desc"));
        assertEquals(View.VISIBLE, view(confirmInfo, "btn_orderdetail_next").getVisibility());

        click(confirmInfo, "btn_orderdetail_next");
        next(confirmInfo, SubPwdPayActivity.class);
        // The order made by this path has the same kind as the one made with a merchant id.
        assertEquals("2", pay.state().orders(WALLET_ID).get(0).kind);
    }
}
