/*
 * Checks a withdrawal from the wallet tile at index 3 to the account's first bound card. The
 * card's province, city and branch are set on the server's account before the wallet is entered,
 * and the screen then shows them. A request for 5000, against the 1,000.00 that may be withdrawn,
 * is refused and stores no order. A request for 50 is stored with the card's branch and shows in
 * the records as not remitted.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.CashApplyFirstActivity;
import com.weldelio.wallet.ui.activity.CashOrderRecordListActivity;
import com.weldelio.wallet.ui.activity.WalletConfirmActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;

import org.junit.Test;

import stubserver.pay.PayState;

/**
 * Job 61: withdrawing to the bound card from the wallet's main screen: more than may be withdrawn
 * is refused; a withdrawal within it is answered unpaid and shows in the records not remitted.
 */
public class WalletWithdrawTest extends WalletAppTestBase {
    @Test
    public void aWithdrawalOverTheBalanceIsRefusedAndOneWithinItIsLeftUnpaid() {
        readyAccount();
        PayState.Card card = account().cards.get(0);
        card.bankProvince = "北京";
        card.bankCity = "北京";
        card.bankAddress = "朝阳支行";
        WalletMainActivity wallet = walletMain();
        CashApplyFirstActivity cash = openTile(wallet, 3, CashApplyFirstActivity.class);
        Async.until(() -> "朝阳支行".equals(text(cash, "et_cash_bankname")));
        // The amount that may be withdrawn is 1,000.00, less than the 1,280.50 balance; startsWith
        // allows text after the amount.
        Async.until(() -> text(cash, "tv_cash_usermoney").startsWith("1,000.00元"));
        assertEquals("北京", text(cash, "tv_cash_select_address"));

        type(cash, "et_cash_money", "5000");
        click(cash, "btn_cash_next");
        WalletConfirmActivity over = next(cash, WalletConfirmActivity.class);
        enterPayPassword(over, PAY_PASSWORD);
        // The refusal comes after the password, and the order list stays empty.
        awaitToast("可用金额不足！");
        assertTrue(pay.state().orders(WALLET_ID).isEmpty());

        type(cash, "et_cash_money", "50");
        click(cash, "btn_cash_next");
        WalletConfirmActivity confirm = next(cash, WalletConfirmActivity.class);
        enterPayPassword(confirm, PAY_PASSWORD);
        // This toast has a leading space before the unpaid text, unlike the other payment screens.
        awaitToast(" " + NOT_PAID_TEXT);
        PayState.Order order = pay.state().orders(WALLET_ID).get(0);
        assertEquals("3", order.kind);
        assertEquals("50.00", order.amount);
        assertEquals("朝阳支行", order.field("bankaddress"));
        // While the withdrawal is unpaid, the withdrawable amount stays 1000.00.
        assertEquals("1000.00", account().cashAmount);

        click(cash, "wallet_title_right");
        CashOrderRecordListActivity records = next(cash, CashOrderRecordListActivity.class);
        ListView list = (ListView) view(records, "lv_record");
        Async.until(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        // Withdrawals are listed with a minus sign, so the 50 shows as -50.00.
        assertEquals("-50.00", text(row, "item_record_money"));
        assertEquals("未汇款", text(row, "item_record_state"));
        assertEquals("中国建设银行", text(row, "tv_record_BankCardName"));
    }
}
