/*
 * Tests how the information fee reaches the wallet, both from the order list and from accepting an
 * order. Handing over is detected through the wallet's in-memory order, whose business order id
 * must equal the fee bill number. The test then checks the amount, the payer and payee, and the
 * order's status on the server.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.OrderInfo;

import org.junit.Test;

/**
 * The information fee: the order's fee is put in trust and its bill handed to the wallet
 * (BridgingCenter.OrderJumpWallet keeps the wallet order), from the list and after accepting.
 */
public class OrderFeeTest extends OrderScreens {

    /**
     * Returns false while the wallet has no order yet, so it can be polled from the moment of the
     * click.
     */
    private static boolean handedOver(String billNo) {
        OrderInfo order = WalletCMemoryData.getOrderInfo();
        return order != null && billNo.equals(order.getBusinessOrderId());
    }

    @Test
    public void theFeeOfAnOrderToPayGoesToTheWallet() {
        logIn();
        V3_MainActivity main = myOrders();
        click(row(main, "91003").findViewById(R.id.ll_ThreeBtn3));
        // The fee bill for order 91003 is XF91003-1, and the wallet order it leads to moves 150
        // from the driver to user 30013.
        Async.until(() -> handedOver("XF91003-1"));
        OrderInfo wallet = WalletCMemoryData.getOrderInfo();
        assertEquals("150", wallet.getOrderMoney());
        assertEquals("30013", wallet.getInUserId());
        assertEquals(driver.userId, wallet.getOutUserId());
        assertEquals("WD91003", wallet.getTransportOrderId());
        // Once the fee has been handed over, the order's server status reads 4.
        assertEquals("4", orders().order("91003").status);
    }

    @Test
    public void acceptingAnOrderWithAFeePutsTheFeeInTrust() {
        logIn();
        V3_DealProtocalActivity agreement = startFrom(detailWithAccept("91001"), V3_DealProtocalActivity.class);
        Async.until(() -> "刘老板".equals(text(agreement, R.id.tv_jiafang)));
        click(agreement, R.id.btn_confirm);
        // Confirming an order that has a fee first asks, in the confirm dialog, whether to put the
        // 100 fee in trust, and the right-hand button agrees.
        Dialog ask = dialog();
        assertEquals("信息费100元\n只有信息费托管完成，才能成功承接此订单", text(ask.findViewById(R.id.tv_dialog_content)));
        click(ask.findViewById(R.id.tv_dialog_right));
        Async.until(() -> handedOver("XF91001-1"));
        assertEquals("4", orders().order("91001").status);
        assertEquals("100", WalletCMemoryData.getOrderInfo().getOrderMoney());
    }

    /** The detail of a designated order, whose accept button opens the agreement. */
    private V3_OrderInfo_CJ_Activity detailWithAccept(String orderId) {
        // The message line confirms the order was designated to this driver before the accept
        // button is clicked.
        V3_OrderInfo_CJ_Activity detail = detail(orderId);
        assertEquals("货主已将订单指派给您，请尽快确认承接！", text(detail, R.id.tv_msg));
        click(detail, R.id.btn_AcceptOrder);
        return detail;
    }
}
