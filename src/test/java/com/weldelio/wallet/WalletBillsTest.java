/*
 * Checks the bill list against what the app created. A phone-credit order is made from the phone
 * tile and left waiting, then a transfer is refused by the platform. The bill list from tile 0 is
 * expected to hold only the phone-credit row. The filter popup and the bill's detail screen are
 * then checked on that same row.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.AllBillListActivity;
import com.weldelio.wallet.ui.activity.OrderDetailActivity;
import com.weldelio.wallet.ui.activity.PhonePayActivity;
import com.weldelio.wallet.ui.activity.TransfersActivity;
import com.weldelio.wallet.ui.activity.TransfersTwoActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;
import com.weldelio.wallet.utils.ResourceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 65: the bill list shows the orders the app created that wait for payment (phone credit), not
 * a transfer the platform refused; a filter narrows it; a bill opens its detail.
 */
public class WalletBillsTest extends WalletAppTestBase {
    @Test
    public void theBillListShowsTheOrdersCreated() {
        readyAccount();
        WalletMainActivity wallet = walletMain();

        PhonePayActivity phone = openTile(wallet, 4, PhonePayActivity.class);
        // Waiting for the balance means the screen has finished loading before an amount is
        // picked.
        Async.until(() -> text(phone, "tv_phonepay_money").equals("1,280.50"));
        GridView moneys = (GridView) view(phone, "gv_phonepay_money");
        pause();
        // Amount position 0 opens a dialog whose pager page 0 holds the confirm button; the bill
        // asserted later shows this amount as 50.00.
        moneys.getAdapter().getView(0, null, moneys).performClick();
        View details = ShadowDialog.getLatestDialog().findViewById(ResourceUtils.getIdByName(phone, "id", "custom_viewpager"));
        view(page(details, 0), "btn_subpay_confirm").performClick();
        next(phone, WalletConfirmActivity.class);

        TransfersActivity transfers = openTile(wallet, 5, TransfersActivity.class);
        type(transfers, "et_transfers_mobile", "13900000002");
        clickLater(transfers, "btn_transfers_next");
        TransfersTwoActivity two = next(transfers, TransfersTwoActivity.class);
        type(two, "et_transfers_amount", "20");
        click(two, "btn_transfers_confirm");
        WalletConfirmActivity confirm = next(two, WalletConfirmActivity.class);
        enterPayPassword(confirm, PAY_PASSWORD);
        // The refused transfer must not show in the bill list, which is why exactly one row is
        // awaited below.
        awaitToast(NOT_PAID_TEXT);

        AllBillListActivity bills = openTile(wallet, 0, AllBillListActivity.class);
        ListView list = (ListView) view(bills, "lv_allbill");
        Async.until(() -> list.getAdapter().getCount() == 1);
        View credit = list.getAdapter().getView(0, null, list);
        assertEquals("话费充值", text(credit, "item_allbill_title"));
        assertEquals("-50.00", text(credit, "item_allbill_money"));
        assertEquals("未付款", text(credit, "item_allbill_state"));

        click(bills, "tv_allbill_classtype");
        android.widget.PopupWindow filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView kinds = (ListView) view(filter.getContentView(), "lv_allbill_filter");
        // Filter position 5 is the phone-credit kind, as the label asserted next shows, and the
        // single row stays.
        kinds.performItemClick(kinds.getAdapter().getView(5, null, kinds), 5, 5);
        assertEquals("话费充值", text(bills, "tv_allbill_classtype"));
        Async.until(() -> list.getAdapter().getCount() == 1);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        OrderDetailActivity detail = next(bills, OrderDetailActivity.class);
        // Only the amount digits are matched, not the whole text of the field.
        Async.until(() -> text(detail, "tv_orderdetail_money").contains("50.00"));
    }
}
