/*
 * Robolectric tests of credit lookup by mobile against the stub server. query fills the query
 * screen, clicks search, and checks that the started intent names the result screen and carries
 * the mobile. It then builds the result screen from that same intent, so each test goes through
 * the real hand-off. The tests cover a shipper with listed goods and a quote on one of them, a
 * driver's score, a malformed number that is never sent, and an unregistered number. The click
 * helper drains the main looper, so intents and dialogs can be read right after it.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.extra.CreditQueryExtra;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.State;

/** The credit query job: a known shipper, a known driver, and a mobile nobody registered. */
public class CreditQueryTest extends AppTest {
    private static final String SCREENS = "com.weldelio.crediblenumber.ui.activity.";
    /**
     * The query screen lives in the common module's package; the other screens share the SCREENS
     * prefix.
     */
    private static final String QUERY = "com.weldelio.common.ui.activity.CreditQueryActivity";
    private static final String RESULT = SCREENS + "V4_CreditQueryResultActivity";
    private static final String GOODS_DETAIL = SCREENS + "V3_OrderInfo_CN_Activity";
    private static final String BID = SCREENS + "V3_BiddingOrVieActivty";

    /**
     * Writes a session for the seeded mobile into CMemoryData before any screen starts, bypassing
     * the login screen.
     */
    private void logIn() {
        State.User user = server.state().userByMobile("13800000001");
        CMemoryData.setSessionId(server.state().openSession(user));
        CMemoryData.setLoginResult(new Gson().fromJson("{\"userId\":\"" + user.userId + "\"}", LoginResult.class));
        CMemoryData.setLogin(true);
    }

    /** The class of the screen the test opens by name. */
    private static Class<? extends Activity> screen(String name) {
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity; only a
            // missing class is turned into an AssertionError.
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build", e);
        }
    }

    private static void click(View view) {
        // A second of fake time runs delayed work posted earlier; the idle after the click drains
        // what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Unwraps the adapter a list uses when it has header or footer views, so counts and
        // positions cover data rows only.
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Looks the mobile up on the query screen and opens the result screen it starts. */
    private Activity query(String mobile) {
        Activity query = start(screen(QUERY));
        ((EditText) query.findViewById(R.id.et_mobile)).setText(mobile);
        click(query.findViewById(R.id.tv_btn_search));
        // Null here if the search rejected the mobile, and the next line then fails.
        Intent next = shadowOf(query).getNextStartedActivity();
        assertEquals(RESULT, next.getComponent().getClassName());
        assertEquals(mobile, ((CreditQueryExtra) next.getSerializableExtra(BaseExtra.getExtraName())).getMobile());
        // The result screen is built from the recorded intent, so it sees exactly the extras the
        // query screen put in.
        return start(Robolectric.buildActivity(screen(RESULT), next));
    }

    /** The message dialog (AutoDialog) shown last, once it shows (not a progress dialog). */
    private static Dialog awaitMessageDialog() {
        Async.until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.tv_dialog_content) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aShippersCreditAndListedGoods() {
        logIn();
        Activity result = query("13900000001");
        View root = result.getWindow().getDecorView();
        // The profile arrives asynchronously, so the test waits until the name shows; the
        // remaining header fields are asserted without further waiting.
        Async.until(() -> "李老板".equals(text(root, R.id.tv_title_name)));
        assertEquals("货主", text(root, R.id.tv_userType));
        assertEquals("4.5", text(root, R.id.tv_commentLevel));
        assertEquals("76", text(root, R.id.tv_userCredit));
        assertEquals("5", text(root, R.id.tv_ownCount_driverCount));
        ListView orders = result.findViewById(R.id.lv_order);
        // The five goods load into their own list; the count matches the "5" in the header.
        Async.until(() -> items(orders) != null && items(orders).getCount() == 5);
        View first = items(orders).getView(0, null, orders);
        assertEquals("上海 黄浦区", text(first, R.id.tv_startadd));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_OneBtns).getVisibility());

        // a row opens the order; quoting passes the home check and the truck check first
        click(first.findViewById(R.id.ll_orderinfo));
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(GOODS_DETAIL, detail.getComponent().getClassName());
        assertEquals("90001", ((InfoExtra) detail.getSerializableExtra(BaseExtra.getExtraName())).getInfo()[0]);
        // Quoting is asynchronous, since the checks run first. The poll consumes every intent
        // started for a result and keeps only the one naming the bid screen, skipping any others.
        click(first.findViewById(R.id.ll_OneBtns));
        // A one-element array serves as a holder the lambda can write to, because a lambda may
        // capture only effectively final locals.
        ShadowActivity.IntentForResult[] bid = new ShadowActivity.IntentForResult[1];
        Async.until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(result).getNextStartedActivityForResult();
            if (next != null && BID.equals(next.intent.getComponent().getClassName())) {
                bid[0] = next;
            }
            return bid[0] != null;
        });
        // The bid screen is started for a result with request code 10000, and it gets the order id
        // as a plain string extra rather than an InfoExtra.
        assertEquals(10000, bid[0].requestCode);
        assertEquals("90001", bid[0].intent.getStringExtra("orderId"));
    }

    @Test
    public void aDriversCreditAndAnUnknownMobile() {
        logIn();
        Activity driver = query("13800000001");
        View root = driver.getWindow().getDecorView();
        Async.until(() -> "司机".equals(text(root, R.id.tv_userType)));
        assertEquals("张师傅", text(root, R.id.tv_title_name));
        // two signed-off orders (91006, 91007): 40 + 4.8 × 8 + 2 × 2
        assertEquals("2", text(root, R.id.tv_userSuccess));
        // Worked from the formula above: 40 + 38.4 + 4 = 82.4, shown as "82" without the fraction.
        assertEquals("82", text(root, R.id.tv_userCredit));
        // The goods list area is hidden for a driver.
        assertEquals(View.GONE, driver.findViewById(R.id.srl_content).getVisibility());

        // a wrong number is not sent
        Activity query = start(screen(QUERY));
        ((EditText) query.findViewById(R.id.et_mobile)).setText("1380000");
        // A seven-digit number is refused on the query screen itself, so no intent is started.
        click(query.findViewById(R.id.tv_btn_search));
        assertEquals(null, shadowOf(query).getNextStartedActivity());

        // A well-formed but unregistered number is sent. The result screen opens and shows the
        // refusal, and closing that refusal finishes the screen.
        Activity unknown = query("13800009999");
        Dialog dialog = awaitMessageDialog();
        assertEquals("该用户尚未注册,无法查询信用",
                ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_dialog_single));
        assertTrue(unknown.isFinishing());
    }
}
