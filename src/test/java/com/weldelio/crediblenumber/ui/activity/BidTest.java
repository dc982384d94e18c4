/*
 * Works the bidding screens under Robolectric against the stub server, mostly as the seed driver.
 * bidOnServer places a bid by sending the bid command's JSON straight to the server, so that tests
 * of the lists and of changes can start from a known bid and its preOrderId. Tests then drive the
 * goods detail, bid, my-bids, alter-price and grabbed-orders screens. They check both the toast
 * text and the bids the server holds. A bid starts at version 1, and a change sent with an older
 * version is refused.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.crediblenumber.R;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.BidCommands;
import stubserver.State;

/** Bidding: bid, see it in my bids, change it, withdraw it; a stale change; grabbed orders; refused bids. */
public class BidTest extends BidScreens {

    /** A bid the driver placed on the server (as the bid screen does), its preOrderId. */
    private String bidOnServer(String orderId, String fee) {
        // The JSON is built by concatenation, so orderId and fee must not contain quotes. Each
        // call opens a fresh session for the same driver.
        server.dispatch("{\"destination\":\"driverOrderCommandV230.biddingOrderV230\",\"sessionId\":\""
                + server.state().openSession(driver) + "\",\"parameter\":{\"orderId\":\"" + orderId
                + "\",\"version\":\"1\",\"transportFee\":\"" + fee + "\",\"depositFee\":\"0\"}}");
        List<BidCommands.Bid> mine = bids().bidsOf(driver.userId);
        // This driver's last bid is taken as the one just placed, so the bids must come back in
        // the order they were placed.
        return mine.get(mine.size() - 1).preOrderId;
    }

    private static String freightAt(ListView list, int position) {
        // items() strips the load-more footer wrapper, so positions count bid rows only. getView
        // with a null view builds a new row bound to that position.
        View row = items(list).getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_freightFee)).getText().toString();
    }

    private V3_BiddingOrVieActivty bidScreen(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V3_BiddingOrVieActivty.class)
                .putExtra("orderId", orderId).putExtra("version", "1");
        return start(Robolectric.buildActivity(V3_BiddingOrVieActivty.class, intent));
    }

    @Test
    public void bidSeeItInMyBidsChangeItAndCancelIt() {
        logIn(DRIVER);
        V3_OrderInfo_CN_Activity detail = detail("90002");
        assertTrue(shown(detail, R.id.ll_bidding));

        // the gate (approved, has a truck) opens the bid screen for these goods
        click(detail, R.id.btn_Bidding);
        // The gate check on the driver and truck runs asynchronously, so the test waits for the
        // bid screen to be started before reading its intent.
        Async.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toBid = started(detail, V3_BiddingOrVieActivty.class);
        assertEquals("90002", toBid.getStringExtra("orderId"));
        V3_BiddingOrVieActivty bid = start(Robolectric.buildActivity(V3_BiddingOrVieActivty.class, toBid));
        // Waits for the screen to show its count: "0" here with no bids yet, and "1" on the alter
        // screen after one bid.
        Async.until(() -> text(bid, R.id.tv_numbers).equals("0"));
        type(bid, R.id.et_my_bidding, "2500");
        click(bid, R.id.btn_confirm);
        Async.until(bid::isFinishing);
        assertEquals("报价成功", toast());
        // A successful bid also finishes the detail screen that opened the bid screen.
        assertTrue(detail.isFinishing());
        BidCommands.Bid placed = bids().bidsOf(driver.userId).get(0);
        assertEquals("2500", placed.transportFee);
        // No deposit was typed, so no deposit bill number is made. In the wallet test, billNo is
        // DJ followed by the preOrderId.
        assertEquals("", placed.billNo);

        // my bids, and a change of the price from there
        V3_BiddingListActivity myBids = start(V3_BiddingListActivity.class);
        ListView list = myBids.findViewById(R.id.lv_content);
        Async.until(() -> items(list).getCount() == 1);
        assertEquals("2500", freightAt(list, 0));
        click(items(list).getView(0, null, list).findViewById(R.id.ll_alert_price));
        V3_AlterPriceActivity alter = startFrom(myBids, V3_AlterPriceActivity.class);
        Async.until(() -> text(alter, R.id.tv_numbers).equals("1"));
        assertEquals("2500", text(alter, R.id.et_price));
        type(alter, R.id.et_price, "2800");
        click(alter, R.id.btn_confirm);
        Async.until(alter::isFinishing);
        // placed is the record the server keeps, so the change shows on it directly: the fee goes
        // from 2500 to 2800 and the version from 1 to 2.
        assertEquals("2800", placed.transportFee);
        assertEquals("2", placed.version);
        Async.until(() -> "2800".equals(freightAt(list, 0)));

        // the detail now shows the bid; cancelling it there withdraws it
        V3_OrderInfo_CN_Activity again = detail("90002");
        // Opening the detail again for the same goods shows the update block with the changed
        // price instead of the bid button.
        assertTrue(shown(again, R.id.ll_update));
        assertEquals("￥2800", text(again, R.id.tv_jiage));
        click(again, R.id.btn_cancel);
        // tv_dialog_right confirms the withdrawal in the dialog.
        click(dialog().findViewById(R.id.tv_dialog_right));
        Async.until(again::isFinishing);
        assertEquals("撤销订单成功", toast());
        assertTrue(bids().bidsOf(driver.userId).isEmpty());
    }

    @Test
    public void withdrawASelectedBidFromMyBids() {
        logIn(DRIVER);
        bidOnServer("90001", "3000");
        bidOnServer("90002", "2600");
        V3_BiddingListActivity myBids = start(V3_BiddingListActivity.class);
        ListView list = myBids.findViewById(R.id.lv_content);
        Async.until(() -> items(list).getCount() == 2);
        // The withdraw button stays disabled until a row is checked.
        assertFalse(myBids.findViewById(R.id.btn_repeal_order).isEnabled());

        // Checking row 1 and withdrawing leaves only the 90002 bid, so row 1 held the 90001 bid
        // that was placed first.
        click(items(list).getView(1, null, list).findViewById(R.id.cb_selected));
        assertTrue(myBids.findViewById(R.id.btn_repeal_order).isEnabled());
        click(myBids, R.id.btn_repeal_order);
        click(dialog().findViewById(R.id.tv_dialog_right));
        Async.until(() -> bids().bidsOf(driver.userId).size() == 1 && items(list).getCount() == 1);
        assertEquals("90002", bids().bidsOf(driver.userId).get(0).orderId);
    }

    @Test
    public void aChangeWithAStaleVersionIsRefused() {
        logIn(DRIVER);
        String preOrderId = bidOnServer("90001", "3000");
        V3_BiddingListActivity myBids = start(V3_BiddingListActivity.class);
        ListView list = myBids.findViewById(R.id.lv_content);
        Async.until(() -> items(list).getCount() == 1);
        click(items(list).getView(0, null, list).findViewById(R.id.ll_alert_price));
        V3_AlterPriceActivity alter = startFrom(myBids, V3_AlterPriceActivity.class);

        // meanwhile the bid changes elsewhere (version 1 → 2)
        server.dispatch("{\"destination\":\"driverOrderCommandV230.updateBiddingOrderV230\",\"sessionId\":\""
                + server.state().openSession(driver) + "\",\"parameter\":{\"preOrderId\":\"" + preOrderId
                + "\",\"version\":\"1\",\"transportFee\":\"3100\",\"depositFee\":\"0\"}}");
        // The alter screen still holds version 1, which the server has already moved to 2. The
        // change to 3300 is refused and the fee stays 3100.
        type(alter, R.id.et_price, "3300");
        click(alter, R.id.btn_confirm);
        Async.until(alter::isFinishing);
        assertEquals("报价已变更,请刷新后重试", toast());
        assertEquals("3100", bids().bidsOf(driver.userId).get(0).transportFee);
    }

    @Test
    public void theGrabbedOrdersLeadToMyBids() {
        logIn(DRIVER);
        V3_VieListActivity grabbed = start(V3_VieListActivity.class);
        ListView list = grabbed.findViewById(R.id.lv_content);
        // The grabbed list starts empty. Its title button finishes the screen and opens my bids.
        assertEquals(0, items(list).getCount());
        click(grabbed, R.id.tv_title_right);
        assertTrue(grabbed.isFinishing());
        started(grabbed, V3_BiddingListActivity.class);
    }

    @Test
    public void aDepositUnderTheFloorIsRefused() {
        logIn(DRIVER);
        V3_BiddingOrVieActivty bid = bidScreen("90001");
        type(bid, R.id.et_my_bidding, "2000");
        // A deposit of 50 is under the 100 floor. The toast is read straight after the click with
        // no wait, so the check runs before any request, and no bid reaches the server.
        type(bid, R.id.et_my_deposit, "50");
        click(bid, R.id.btn_confirm);
        assertEquals("定金不能少于100元", toast());
        assertFalse(bid.isFinishing());
        assertTrue(bids().bidsOf(driver.userId).isEmpty());
    }

    @Test
    public void aDriverWithoutATruckIsSentToAddOne() {
        // A new user with approveStatus "3" and no truck. The gate shows a dialog and starts no
        // bid screen.
        State.User newcomer = server.state().register("13800000009", "123456");
        newcomer.approveStatus = "3";
        logIn("13800000009");
        V3_OrderInfo_CN_Activity detail = detail("90001");
        click(detail, R.id.btn_Bidding);
        assertEquals("您还未添加任何车辆，无法操作。请前去添加您的车辆",
                ((TextView) dialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void aBidWithADepositIsHandedToTheWallet() {
        logIn(DRIVER);
        // Cleared first, so that the wait below can only succeed on the order info this bid hands
        // over.
        WalletCMemoryData.setOrderInfo(null);
        V3_BiddingOrVieActivty bid = bidScreen("90003");
        type(bid, R.id.et_my_bidding, "1800");
        type(bid, R.id.et_my_deposit, "200");
        click(bid, R.id.btn_confirm);
        Async.until(() -> !bids().bidsOf(driver.userId).isEmpty());
        BidCommands.Bid placed = bids().bidsOf(driver.userId).get(0);
        assertEquals("200", placed.depositFee);
        // The deposit bill number is DJ followed by the bid's preOrderId.
        assertTrue(placed.billNo, placed.billNo.startsWith("DJ" + placed.preOrderId));

        // the deposit's bill goes to the wallet (BridgingCenter.OrderJumpWallet); the screen waits
        Async.until(() -> WalletCMemoryData.getOrderInfo() != null);
        OrderInfo order = WalletCMemoryData.getOrderInfo();
        assertEquals(placed.billNo, order.getBusinessOrderId());
        assertEquals("200", order.getOrderMoney());
        // The transport order id is WD followed by the goods' orderId, 90003.
        assertEquals("WD90003", order.getTransportOrderId());
        // The bid screen stays open while the wallet handles the deposit, unlike a bid without a
        // deposit, which finishes the screen.
        assertFalse(bid.isFinishing());
    }
}
