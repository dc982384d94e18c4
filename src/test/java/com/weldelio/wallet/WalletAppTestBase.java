package com.weldelio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.ui.activity.ConfirmPayInfoActivity;
import com.weldelio.wallet.ui.activity.SubPwdPayActivity;
import com.weldelio.wallet.ui.activity.SubPwdPayConfirmActivity;
import com.weldelio.wallet.model.WalletMainInfo;
import com.weldelio.wallet.ui.activity.WalletMainActivity;
import com.weldelio.wallet.model.WalletLoginResult;
import com.weldelio.wallet.utils.ResourceUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.pay.PayServer;
import stubserver.pay.PayState;

/**
 * Base of the wallet tests: besides stubs/server, starts the payment platform's stand-in
 * (stubs/server/java/stubserver/pay) and clears what the wallet keeps in static memory. The
 * seeded app user 10001 has the wallet account 80010001 (张师傅), fresh: not agreed, no pay
 * password, no card.
 */
public abstract class WalletAppTestBase extends AppTest {
    protected static final String USER_ID = "10001";
    protected static final String WALLET_ID = "80010001";
    protected static final String PAY_PASSWORD = "123456";
    protected PayServer pay;

    @Before
    public void startPayServer() throws Exception {
        WalletCMemoryData.clear();
        WalletCMemoryData.setWalletresourcelist(null);
        WalletCMemoryData.setWalletpaysucclist(null);
        com.weldelio.wallet.ui.activity.BankListActivity.isrefresh = false;
        pay = newPayServer().start();
    }

    /** The payment platform's stand-in the test runs against (a test may give its own). */
    protected PayServer newPayServer() {
        return new PayServer();
    }

    @After
    public void stopPayServer() {
        if (pay != null) {
            pay.stop();
        }
    }

    protected PayState.Account account() {
        return pay.state().account(WALLET_ID);
    }

    /** The account as it is after agreeing, setting the pay password and binding one card. */
    protected void readyAccount() {
        PayState.Account account = account();
        account.agreed = true;
        account.payPassword = md5(PAY_PASSWORD);
        PayState.Card card = new PayState.Card();
        card.bankCardId = "900001";
        card.bankCardNo = "6217000010001234567";
        card.bankCode = "CCB";
        card.bankName = "中国建设银行";
        card.bankMobile = "13800000001";
        account.cards.add(card);
    }

    /**
     * The main screen with the user logged in, as the app hands its user to the wallet
     * (WalletCMemoryData.setLoginResult with the login's user id and head photo).
     */
    protected V3_MainActivity mainScreen() {
        WalletCMemoryData.setLoginResult(new WalletLoginResult(USER_ID, ""));
        return start(V3_MainActivity.class);
    }

    /** The wallet's main screen, entered from the main screen, with the account shown. */
    protected WalletMainActivity walletMain() {
        V3_MainActivity main = mainScreen();
        enterWallet(main);
        WalletMainActivity wallet = startWith(WalletMainActivity.class, awaitStarted(main, WalletMainActivity.class));
        Async.until(() -> text(wallet, "tv_usermoney_canout").matches(".*\\d.*")
                && !"".equals(WalletCMemoryData.getPwdfreeamt()));
        return wallet;
    }

    /** Taps a tile of the wallet's menu (by its type: 0 bills … 9 好运购) and opens its screen. */
    protected <T extends Activity> T openTile(WalletMainActivity wallet, int type, Class<T> screen) {
        GridView grid = (GridView) view(wallet, "gv_user");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((WalletMainInfo) grid.getAdapter().getItem(i)).getType() == type) {
                grid.getAdapter().getView(i, null, grid).performClick();
                return startWith(screen, awaitStarted(wallet, screen));
            }
        }
        throw new AssertionError("no tile of type " + type);
    }

    /** The next screen an activity starts, opened. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        return startWith(screen, awaitStarted(from, screen));
    }

    /** Types a pay password on the keypad of a password panel (gv_confirm_pwd). */
    protected static void enterPayPassword(Activity activity, String password) {
        GridView keys = (GridView) view(activity, "gv_confirm_pwd");
        for (char c : password.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            keys.getAdapter().getView(position, null, keys).performClick();
        }
    }

    /** A page of a wallet pager (CustomViewPager with NoSlidingPagerAdapter), made if not yet. */
    protected static View page(View pager, int position) {
        android.support.v4.view.ViewPager viewPager = (android.support.v4.view.ViewPager) pager;
        return (View) viewPager.getAdapter().instantiateItem(viewPager, position);
    }

    /** The view of a name in a view tree (a page, a dialog's content). */
    protected static View view(View root, String id) {
        return root.findViewById(ResourceUtils.getIdByName(root.getContext(), "id", id));
    }

    protected static String text(View root, String id) {
        return ((TextView) view(root, id)).getText().toString();
    }

    /** The information fee of bill B9001 to the shipper 20001, as V3_MyOrderLogic hands it over. */
    protected static OrderInfo informationFee() {
        OrderInfo order = new OrderInfo();
        order.setBusinessOrderId("B9001");
        order.setTransportOrderId("S9001");
        order.setOrderMoney("50");
        order.setReMark("北京—天津 钢材");
        order.setTransactionType("1");
        order.setUseName("李货主");
        order.setUseMobile("13900000002");
        order.setCreateTime("2024-05-01 10:00");
        order.setType("2");
        order.setSuccFlag("1");
        order.setNotifyUrl("");
        order.setPaymentOrderId("");
        order.setExpireTime("");
        order.setOutUserId(USER_ID);
        order.setInUserId("20001");
        order.setMerchantId("1001");
        return order;
    }

    /** From the order's pay button to the pay-password panel of a balance payment. */
    protected SubPwdPayConfirmActivity orderPasswordPanel(V3_MainActivity main, BridgingCenter.MyInterface callback) {
        BridgingCenter center = new BridgingCenter();
        center.setInterFace(callback);
        center.OrderJumpWallet(main, informationFee(), false);
        ConfirmPayInfoActivity confirmInfo = next(main, ConfirmPayInfoActivity.class);
        assertEquals("-50.00", text(confirmInfo, "tv_orderdetail_money"));
        click(confirmInfo, "btn_orderdetail_next");

        SubPwdPayActivity subPay = next(confirmInfo, SubPwdPayActivity.class);
        View details = page(view(subPay, "subpay_custom_viewpager"), 0);
        Async.until(() -> ((android.widget.ListView) page(view(subPay, "subpay_custom_viewpager"), 1)
                .findViewById(com.weldelio.wallet.utils.ResourceUtils.getIdByName(subPay, "id", "lv_subpay_detail")))
                .getAdapter() != null);
        assertEquals("余额支付", text(details, "tv_subpay_detail_balance"));
        pause();
        view(details, "btn_subpay_confirm").performClick();
        return next(subPay, SubPwdPayConfirmActivity.class);
    }

    /** The stand-in's answer to a payment it leaves unpaid, as the screens show it. */
    protected static final String NOT_PAID_TEXT = "支付未完成：支付通道暂不可用，款项未扣除";

    /** Enters the wallet from a screen as the personal centre's wallet row does. */
    protected static void enterWallet(Activity from) {
        new BridgingCenter().OutJumWallet(from, true, false);
    }

    /** The next screen the activity starts (waiting for it), which must be target. */
    protected static Intent awaitStarted(Activity activity, Class<?> target) {
        List<String> seen = new ArrayList<>();
        Intent[] started = new Intent[1];
        Async.until(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                seen.add(next.getComponent().getClassName());
                if (next.getComponent().getClassName().equals(target.getName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        assertNotNull("started " + seen, started[0]);
        return started[0];
    }

    protected <T extends Activity> T startWith(Class<T> cls, Intent intent) {
        return start(Robolectric.buildActivity(cls, intent));
    }

    protected static View view(Activity activity, String id) {
        return activity.findViewById(ResourceUtils.getIdByName(activity, "id", id));
    }

    protected static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    protected static void click(Activity activity, String id) {
        view(activity, id).performClick();
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        try {
            Async.until(() -> ShadowToast.showedToast(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\" within 10 s; the last one: "
                    + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks after a pause, as a user does: the wallet takes two clicks within 0.8 s as one. */
    protected static void clickLater(Activity activity, String id) {
        pause();
        click(activity, id);
    }

    protected static void pause() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static String md5(String text) {
        return com.welvora.encrypt.MD5Helper.getMD5(text);
    }
}
