/*
 * Tests the driver accepting an order against the stub server, checking both the screens and the
 * server's order state. The first test opens the agreement from the third button of order 91002's
 * row, confirms it, and then reads the order's status, truck and agreement flag back from the
 * server. The second test opens the contract of the already accepted order 91003 from its detail's
 * title action and checks its fields.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;

import org.junit.Test;

/** Accepting an order: from the list to the transport agreement, confirmed with the driver's truck. */
public class OrderAcceptTest extends OrderScreens {

    @Test
    public void theDriverAcceptsAnOrderOnItsAgreement() {
        logIn();
        V3_MainActivity main = myOrders();
        click(row(main, "91002").findViewById(R.id.ll_ThreeBtn3));

        V3_DealProtocalActivity agreement = startFrom(main, V3_DealProtocalActivity.class);
        // The agreement's fields arrive asynchronously, so the test waits for the party name
        // before it asserts any field.
        Async.until(() -> "杨经理".equals(text(agreement, R.id.tv_jiafang)));
        assertEquals("上海黄浦区-江苏南京", text(agreement, R.id.tv_from_to));
        assertEquals("2500", text(agreement, R.id.tv_zonge));
        assertEquals("沪A12345", text(agreement, R.id.tv_plateNo));
        assertEquals("高栏车", text(agreement, R.id.tv_truckType));

        click(agreement, R.id.btn_confirm);
        // The screen finishing after the confirm shows that the server has answered, so the toast
        // and the server state are checked only after it.
        Async.until(agreement::isFinishing);
        assertEquals("确认承接成功", toast());
        // no information fee and the freight not trusted: straight to pickup
        assertEquals("6", orders().order("91002").status);
        assertEquals("30000", orders().order("91002").driverTruckId);
        assertTrue(orders().order("91002").agreementAccepted);
    }

    @Test
    public void theContractOfAnAcceptedOrder() {
        logIn();
        V3_OrderInfo_CJ_Activity detail = detail("91003");
        assertEquals("查看合同", text(detail, R.id.tv_title_right));
        click(detail, R.id.tv_title_right);
        V3_DealProtocalActivity contract = startFrom(detail, V3_DealProtocalActivity.class);
        // The contract's title bar shows its contract number once the contract has loaded, so the
        // test waits on that title before reading the fields.
        Async.until(() -> "HT91003".equals(contract.getTitleBar().getTitle()));
        assertEquals("黄女士", text(contract, R.id.tv_jiafang));
        assertEquals("上海 徐汇区-苏州", text(contract, R.id.tv_from_to));
        assertEquals("1800", text(contract, R.id.tv_zonge));
        assertEquals("150", text(contract, R.id.tv_xinxifei));
        assertEquals("沪A12345", text(contract, R.id.tv_plateNo));
        assertEquals("高栏车", text(contract, R.id.tv_truckType));
        // An accepted order's contract is only viewed here, so its confirm button is gone.
        assertEquals(android.view.View.GONE, contract.findViewById(R.id.btn_confirm).getVisibility());
    }
}
