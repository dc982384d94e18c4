/*
 * Tests giving up order 91001 from its list row: the driver confirms, the row leaves the list, and
 * the server marks the order given up and its goods open again.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;

import org.junit.Test;

import stubserver.GoodsStore;

/** Giving up an order not yet paid for: it leaves the driver's list and the goods are open again. */
public class OrderGiveUpTest extends OrderScreens {

    @Test
    public void theDriverGivesUpAnOrder() {
        logIn();
        V3_MainActivity main = myOrders();
        assertEquals("放弃订单", text(row(main, "91001"), R.id.tv_ThreeBtn2));
        // The second button of this row is the give-up action, as its label checked above shows.
        click(row(main, "91001").findViewById(R.id.ll_ThreeBtn2));
        Dialog ask = dialog();
        assertEquals("您确认要放弃当前的运输订单吗？", text(ask.findViewById(R.id.tv_dialog_content)));
        click(ask.findViewById(R.id.tv_dialog_right));
        // The list drops from its ten seed orders to nine once the server has answered and the
        // list has reloaded.
        Async.until(() -> items(list(main)).getCount() == 9);
        assertTrue(orders().order("91001").givenUp);
        assertEquals(GoodsStore.OPEN, orders().goodsOf("91001").status);
    }
}
