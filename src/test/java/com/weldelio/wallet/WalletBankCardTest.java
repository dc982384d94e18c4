/*
 * Drives the wallet's card screens end to end against the stub pay platform. The first test enters
 * the wallet and binds one card through the SMS-code screen, first with a wrong code and then with
 * the code the platform last sent. It then binds a second card from the card list without a code
 * and deletes it from the list through the confirm dialog. The second test shows a card number the
 * account already holds being refused. fillCard is the shared path into the add screen's bank
 * picker, and rows reads how many cards a list screen shows.
 */
package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.ui.activity.AddBankCardActivity;
import com.weldelio.wallet.ui.activity.BandBankCradSMSActivity;
import com.weldelio.wallet.ui.activity.BankListActivity;
import com.weldelio.wallet.ui.activity.WalletMainActivity;
import com.weldelio.wallet.utils.ResourceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.pay.PayState;

/** Job 59: add a card (with the bank's SMS code, or directly), list the cards, delete one. */
public class WalletBankCardTest extends WalletAppTestBase {
    /**
     * Eighteen digits plus the check digit computed by luhn, 19 in all, so each number passes a
     * Luhn check.
     */
    private static final String ICBC_CARD = luhn("622202123456789012");
    private static final String CCB_CARD = luhn("621700001234567890");

    /** A card number: the digits and their Luhn check digit. */
    private static String luhn(String digits) {
        // Walks the digits right to left. The check digit is appended on the right afterwards, so
        // the rightmost given digit (i = 0) becomes second from the right and is the one doubled.
        // For 7992739871 the sum is 67 and the check digit is 3.
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                // A doubled digit above 9 counts as the sum of its two digits, which for 10 to 18
                // is the value minus 9.
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        // The outer modulo turns a sum that is already a multiple of ten into check digit 0
        // instead of 10.
        return digits + (10 - sum % 10) % 10;
    }

    @Test
    public void addTwoCardsListThemAndDeleteOne() throws Exception {
        PayState.Account account = account();
        account.agreed = true;
        account.payPassword = md5(PAY_PASSWORD);
        V3_MainActivity main = mainScreen();
        enterWallet(main);

        // The first card: ICBC asks for an SMS code.
        AddBankCardActivity add = startWith(AddBankCardActivity.class, awaitStarted(main, AddBankCardActivity.class));
        assertEquals("张师傅", text(add, "tv_add_username"));
        fillCard(add, 0, ICBC_CARD);
        BandBankCradSMSActivity sms = startWith(BandBankCradSMSActivity.class,
                awaitStarted(add, BandBankCradSMSActivity.class));
        assertEquals("138****0001收到的短信验证码", text(sms, "tv_band_content"));
        // Types a code that cannot match the one the platform sent, so the wrong-code toast is
        // certain whatever code was drawn.
        type(sms, "et_band_code", "000000".equals(pay.lastSmsCode()) ? "111111" : "000000");
        click(sms, "btn_band_confirm");
        awaitToast(" 短信验证码错误");
        type(sms, "et_band_code", pay.lastSmsCode());
        click(sms, "btn_band_confirm");
        awaitStarted(sms, WalletMainActivity.class);
        assertEquals(1, account.cards.size());
        assertEquals(ICBC_CARD, account.cards.get(0).bankCardNo);

        // The second card from the card list: CCB binds without a code.
        BankListActivity list = start(BankListActivity.class);
        Async.until(() -> rows(list) == 1);
        click(list, "btn_add");
        AddBankCardActivity add2 = startWith(AddBankCardActivity.class, awaitStarted(list, AddBankCardActivity.class));
        fillCard(add2, 1, CCB_CARD);
        // This bank binds with no SMS step, so the add screen finishes by itself and sets the
        // list's static refresh flag.
        Async.until(add2::isFinishing);
        assertTrue(BankListActivity.isrefresh);
        assertEquals(2, account.cards.size());

        // A fresh list screen is started so that its adapter loads with both cards.
        BankListActivity list2 = start(BankListActivity.class);
        Async.until(() -> rows(list2) == 2);
        ListView listView = (ListView) view(list2, "lv_banklist");
        // Position 1 is expected to hold the card bound second.
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("中国建设银行", ((android.widget.TextView) row.findViewById(
                ResourceUtils.getIdByName(list2, "id", "item_title"))).getText().toString());
        row.findViewById(ResourceUtils.getIdByName(list2, "id", "tv_delete")).performClick();
        // The delete link opens a confirm dialog, and its right button confirms the unbinding.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(ResourceUtils.getIdByName(list2, "id", "wallet_dialog_right")).performClick();

        awaitToast("解绑成功");
        Async.until(() -> rows(list2) == 1);
        assertEquals(1, account.cards.size());
        assertEquals(ICBC_CARD, account.cards.get(0).bankCardNo);
    }

    @Test
    public void aCardAlreadyBoundIsRefused() throws Exception {
        readyAccount();
        BankListActivity list = startListAfterEntry();
        click(list, "btn_add");
        AddBankCardActivity add = startWith(AddBankCardActivity.class, awaitStarted(list, AddBankCardActivity.class));
        // The count staying at one shows that the refusal added nothing to the account
        // readyAccount prepared.
        fillCard(add, 1, "6217000010001234567");
        awaitToast("该银行卡已绑定");
        assertEquals(1, account().cards.size());
    }

    private BankListActivity startListAfterEntry() {
        V3_MainActivity main = mainScreen();
        enterWallet(main);
        // Waiting for the wallet main screen's launch means entry has finished before the list
        // screen loads.
        awaitStarted(main, WalletMainActivity.class);
        return start(BankListActivity.class);
    }

    private static int rows(BankListActivity list) {
        ListAdapter adapter = ((ListView) view(list, "lv_banklist")).getAdapter();
        // The adapter is null before the list's first load, so counting it as zero lets
        // Async.until poll without failing.
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Picks the bank at position of the bank list, types the card and the card's mobile, and goes on. */
    private static void fillCard(AddBankCardActivity add, int bank, String cardNo) throws Exception {
        // The bank picker is built from this private list, so the steps below wait until the
        // screen has loaded it.
        Field banks = AddBankCardActivity.class.getDeclaredField("banklist");
        banks.setAccessible(true);
        Async.until(() -> {
            try {
                return !((List<?>) banks.get(add)).isEmpty();
            } catch (IllegalAccessException e) {
                // The lambda given to Async.until cannot throw a checked exception, so a
                // reflection failure becomes a test failure.
                throw new AssertionError(e);
            }
        });
        click(add, "rl_add_send");
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView banksView = (ListView) popup.getContentView().findViewById(
                ResourceUtils.getIdByName(add, "id", "lv_wallet_addbank"));
        // The position picks the bank: the callers pass 0 for the first card's bank and 1 for the
        // second's.
        banksView.performItemClick(null, bank, bank);
        type(add, "et_add_bankno", cardNo);
        type(add, "et_add_mobile", "13800000001");
        click(add, "btn_add_next");
    }
}
