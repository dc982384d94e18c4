/*
 * Robolectric test of the call record screen run against the stub server. logIn writes a server
 * session for a seeded user straight into CMemoryData, and the screen is then started by its class
 * name. The single test reads the list rows, opens a row's goods detail, and dials the owner
 * through a confirmation dialog. It then meets the refusal shown for goods dealt in the meantime,
 * and finally clears every record, checking both the empty view and the server's profile. The
 * helpers share the main looper, so each step relies on the ones before it having been drained.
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
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.GoodsStore;
import stubserver.PersonalCommands;
import stubserver.State;

/** The call records job: the driver's calls newest first, opening one, and clearing them all. */
public class CallRecordTest extends AppTest {
    /**
     * Screens are named by string and resolved at run time by screen, so a missing class fails the
     * test with an AssertionError.
     */
    private static final String CALL_RECORDS = "com.weldelio.crediblenumber.ui.activity.V5_CallRecordActivity";
    private static final String GOODS_DETAIL = "com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CN_Activity";

    /**
     * Skips the login screen: it opens a server session for the seeded mobile and stores it with a
     * login result holding only the userId. It must run before the screen starts, so the first
     * load already carries the session.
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
            // asSubclass throws ClassCastException if the class is not an Activity; only a missing
            // class becomes an AssertionError.
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build", e);
        }
    }

    private static void click(View view) {
        // Advancing a second of fake time first runs delayed work posted before the click. The
        // idle after the click drains what the click posted, so callers can read the results at
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A list with header or footer views wraps its adapter. Unwrapping makes counts and
        // positions refer to data rows only: with one header, wrapped position 0 would be the
        // header, while here position 0 is the first record.
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(ListView list, int position) {
        // Builds a fresh view with no recycled one, so the row reflects the adapter's data even if
        // the ListView has laid nothing out.
        return items(list).getView(position, null, list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message dialog (AutoDialog) shown last, once it shows (not a progress dialog). */
    private static Dialog awaitMessageDialog() {
        // A progress dialog shown meanwhile has no content text view and is skipped. The latest
        // dialog is read again after the wait.
        Async.until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.tv_dialog_content) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theCallsAreListedOpenedAndCleared() {
        logIn();
        Activity records = start(screen(CALL_RECORDS));
        ListView list = records.findViewById(R.id.lv_content);
        // The adapter can still be null before the first load ends, hence the null check before
        // the count of three records.
        Async.until(() -> items(list) != null && items(list).getCount() == 3);
        View first = row(list, 0);
        assertEquals("陈先生", text(first, R.id.tv_name));
        assertEquals("上海 黄浦区", text(first, R.id.tv_startadd));
        assertEquals("南京", text(first, R.id.tv_endadd));
        assertEquals("运费托管", text(first, R.id.tv_tuoguan));
        assertEquals("王经理", text(row(list, 1), R.id.tv_name));

        // goods still listed open their detail
        click(first.findViewById(R.id.rl_center));
        // Polls for up to ten seconds of wall time, draining the looper on each pass, because the
        // detail starts only after an asynchronous check. If it never starts, detail stays null
        // and the next line fails.
        Intent detail = null;
        long end = System.currentTimeMillis() + 10000;
        while (detail == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(records).getNextStartedActivity();
        }
        assertEquals(GOODS_DETAIL, detail.getComponent().getClassName());
        // The goods id travels as the first element of the extra's info array.
        assertEquals("90003", ((InfoExtra) detail.getSerializableExtra(BaseExtra.getExtraName())).getInfo()[0]);

        // the phone calls the owner again, after the same check
        click(first.findViewById(R.id.iv_call_phone));
        Dialog call = awaitMessageDialog();
        assertEquals("拨打 13900000003 ?", ((TextView) call.findViewById(R.id.tv_dialog_content)).getText().toString());
        assertEquals("呼叫货主", ((TextView) call.findViewById(R.id.tv_dialog_right)).getText().toString());
        click(call.findViewById(R.id.tv_dialog_right));
        // No wait is needed here: click already drained the looper, so the dial intent is
        // recorded.
        Intent dial = shadowOf(records).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());

        // goods dealt meanwhile cannot be opened
        GoodsStore.of(server).find("90006").status = "2";
        // Goods 90006, the second row, was set to status "2" directly in the server store just
        // before this click. The screen's check therefore finds it no longer open and shows the
        // refusal instead of starting the detail.
        click(row(list, 1).findViewById(R.id.rl_center));
        Dialog dialog = awaitMessageDialog();
        assertEquals("该货源已成交或已撤销,无法查看",
                ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString());
        // closing it reloads the list; the reload is let in before the list is cleared
        click(dialog.findViewById(R.id.tv_dialog_single));
        // Gives the reload's reply time to land; arriving after the clear, it could refill the
        // list and the zero count below would not hold.
        long reloaded = System.currentTimeMillis() + 1500;
        Async.until(() -> System.currentTimeMillis() > reloaded);

        click(records.findViewById(R.id.tv_title_right));
        Dialog clear = awaitMessageDialog();
        assertEquals("确定要清空吗?", ((TextView) clear.findViewById(R.id.tv_dialog_title)).getText().toString());
        click(clear.findViewById(R.id.tv_dialog_right));
        // The list empties on screen, and the server profile is checked too, so both sides of the
        // clear are covered.
        Async.until(() -> items(list).getCount() == 0);
        assertEquals(View.VISIBLE, records.findViewById(R.id.null_tv).getVisibility());
        assertTrue(PersonalCommands.of(server).profile("10001").callRecords.isEmpty());
    }
}
