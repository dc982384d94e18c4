/*
 * Drives a phone-credit purchase through the wallet screens and checks both the screens and the
 * order the pay server records. The tile at index 4 opens the credit screen. The first amount in
 * its grid opens a dialog pager, and that dialog's confirm leads to the password screen, whose
 * info array identifies the order; the order is then looked up on the server by its id. The
 * records list, reached by the title's right button, shows the same order, and paying it again
 * from its detail screen gets the same unpaid answer.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.PhoneChargeRecordListActivity;
import com.weldelio.wallet.ui.activity.PhonePayActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletDetailConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.pay.PayState;

/**
 * Job 63: phone credit from the wallet's main screen: a credit order for the user's own mobile is
 * made and its payment answered unpaid; the records show it unpaid, and paying it from there goes
 * the same way.
 */
public class WalletPhoneTest extends WalletAppTestBase {
    @Test
    public void phoneCreditIsOrderedAndLeftUnpaid() {
        readyAccount();
        WalletMainActivity wallet = walletMain();
        PhonePayActivity phone = openTile(wallet, 4, PhonePayActivity.class);
        // Non-digits are stripped before comparing, so any spacing or separators the field adds to
        // the mobile number don't affect the check.
        assertEquals("13800000001", text(phone, "et_phonepay_mobile").replaceAll("[^0-9]", ""));
        // The balance is shown with a grouping comma, so the account's 1280.50 reads 1,280.50. The
        // test waits until it has loaded before choosing an amount.
        Async.until(() -> text(phone, "tv_phonepay_money").equals("1,280.50"));

        GridView moneys = (GridView) view(phone, "gv_phonepay_money");
        pause();
        moneys.getAdapter().getView(0, null, moneys).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // The details dialog holds a view pager; its first page carries the title and the confirm
        // button.
        View page = page(details.findViewById(com.weldelio.wallet.utils.ResourceUtils.getIdByName(phone, "id",
                "custom_viewpager")), 0);
        assertEquals("560话费充值", text(page, "tv_subpay_detail_title"));
        view(page, "btn_subpay_confirm").performClick();

        WalletConfirmActivity confirm = next(phone, WalletConfirmActivity.class);
        // info[1] is not asserted here; it is used below as the order id to look the order up on
        // the pay server.
        String[] info = ((WalletInfoExtra) confirm.getIntentExtra(WalletInfoExtra.getExtraName())).getInfo();
        assertEquals("2", info[0]);
        assertEquals("50", info[2]);
        assertEquals("13800000001", info[3]);
        enterPayPassword(confirm, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);
        // The order has been stored, yet its status is 0 and the payment toast says unpaid.
        PayState.Order order = pay.state().order(info[1]);
        assertEquals("6", order.kind);
        assertEquals("0", order.status);

        click(phone, "wallet_title_right");
        PhoneChargeRecordListActivity records = next(phone, PhoneChargeRecordListActivity.class);
        ListView list = (ListView) view(records, "lv_record");
        Async.until(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("话费充值", text(row, "item_record_title"));
        assertEquals("中国移动", text(row, "tv_record_BankCardName"));
        assertEquals("未付款", text(row, "item_record_state"));
        // Clicking the single record row opens its detail screen, which shows the 50 with two
        // decimals and the 元 unit.
        row.performClick();
        WalletDetailConfirmActivity detail = next(records, WalletDetailConfirmActivity.class);
        assertEquals("50.00元", text(detail, "tv_detailconfirm_money"));
        click(detail, "btn_detailconfirm_pay");
        WalletConfirmActivity again = next(detail, WalletConfirmActivity.class);
        enterPayPassword(again, PAY_PASSWORD);
        awaitToast(NOT_PAID_TEXT);
    }
}
