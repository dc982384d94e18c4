/*
 * Tests the my-orders list against the seed orders. It checks the total, the count behind each
 * status tab, the button labels for each state and the fee column. A second test places a bid
 * through a raw server command and finds it as an order to accept on the list's second page.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.MyOrderListItem;
import com.weldelio.crediblenumber.ui.fragment.V3_MyOrdersFragment;
import com.weldelio.testsupport.Async;

import org.junit.Test;

/** The my-orders tab: the driver's orders, all of them and per status tab, with their buttons. */
public class OrderListTest extends OrderScreens {

    @Test
    public void theOrdersAreListedPerTab() {
        logIn();
        V3_MainActivity main = myOrders();
        // All ten seed orders fill the first page of the all-orders view.
        assertEquals(10, items(list(main)).getCount());

        View toAccept = row(main, "91002");
        assertEquals("待承接", text(toAccept, R.id.tv_orderstate));
        assertEquals("上海 黄浦区", text(toAccept, R.id.tv_startadd));
        assertEquals("南京", text(toAccept, R.id.tv_endadd));
        assertEquals("杨经理", text(toAccept, R.id.tv_name));
        assertEquals("我要承接", text(toAccept, R.id.tv_ThreeBtn3));
        // An order still to be accepted shows no information fee row.
        assertEquals(View.GONE, toAccept.findViewById(R.id.ll_info_fees).getVisibility());

        // Each tab call waits until the tab is selected and its count is reached, so the rows read
        // next belong to that tab: 3 to pay, 5 in transit, 2 signed off, 10 for all.
        tab(main, R.id.ll_daichengjia, 3);
        assertEquals("支付信息费", text(row(main, "91003"), R.id.tv_ThreeBtn3));
        assertEquals("150", text(row(main, "91003"), R.id.tv_info_fees));

        tab(main, R.id.ll_chengyuzhong, 5);
        assertEquals("确认提货", text(row(main, "91004"), R.id.tv_ThreeBtn3));
        assertEquals("线路导航", text(row(main, "91004"), R.id.tv_ThreeBtn2));
        assertEquals("确认签收", text(row(main, "91005"), R.id.tv_ThreeBtn3));

        tab(main, R.id.ll_daizhifu, 2);
        assertEquals("评价赚积分", text(row(main, "91006"), R.id.tv_TwoBtn2));
        assertEquals("查看回评", text(row(main, "91007"), R.id.tv_TwoBtn1));

        tab(main, R.id.ll_quanbu, 10);
    }

    @Test
    public void aBidTheShipperChoosesBecomesAnOrderToAccept() {
        logIn();
        // The bid is sent as a raw command with the logged-in session, as the app would send it,
        // with a freight of 2300 and an empty deposit.
        server.dispatch("{\"destination\":\"driverOrderCommandV230.biddingOrderV230\",\"sessionId\":\""
                + CMemoryData.getSessionId() + "\",\"parameter\":{\"orderId\":\"90002\",\"version\":\"1\","
                + "\"transportFee\":\"2300\",\"depositFee\":\"\"}}");
        assertNotNull(orders().deal("90002", driver.userId));

        V3_MainActivity main = myOrders();
        // ten a page, newest deal first; the next page brings the eleventh
        assertEquals(10, items(list(main)).getCount());
        // The new deal comes first in the list, while the count stays ten because a page holds
        // ten.
        assertEquals("90002", ((MyOrderListItem) items(list(main)).getItem(0)).getOrderId());
        ((V3_MyOrdersFragment) page(main)).loadMoreData();
        Async.until(() -> items(list(main)).getCount() == 11);
        View chosen = row(main, "90002");
        assertEquals("待承接", text(chosen, R.id.tv_orderstate));
        assertEquals("2300", text(chosen, R.id.tv_freight));
        assertEquals("王经理", text(chosen, R.id.tv_name));
    }
}
