package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.BidCommands;
import stubserver.State;

/** What the goods-detail and bidding tests share: a logged-in driver and ways to work the screens. */
abstract class BidScreens extends AppTest {
    /** The seed driver: real name approved, one approved truck (高栏车 9.6米). */
    static final String DRIVER = "13800000001";

    State.User driver;

    void logIn(String mobile) {
        driver = server.state().userByMobile(mobile);
        CMemoryData.setSessionId(server.state().openSession(driver));
        CMemoryData.setLoginResult(new Gson().fromJson("{\"userId\":\"" + driver.userId + "\"}", LoginResult.class));
        CMemoryData.setLogin(true);
    }

    BidCommands bids() {
        return BidCommands.of(server);
    }

    /** The goods' detail screen, once the detail has come (as the goods lists open it). */
    V3_OrderInfo_CN_Activity detail(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V3_OrderInfo_CN_Activity.class)
                .putExtra(InfoExtra.getExtraName(), new InfoExtra(orderId));
        V3_OrderInfo_CN_Activity detail = start(Robolectric.buildActivity(V3_OrderInfo_CN_Activity.class, intent));
        Async.until(() -> detail.findViewById(R.id.ll_IsPass).getVisibility() == View.VISIBLE);
        return detail;
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The text of the last toast, plain or in the bid screens' own toast view. */
    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && ShadowToast.getLatestToast() != null) {
            TextView view = ShadowToast.getLatestToast().getView().findViewById(R.id.message_textview);
            text = view.getText().toString();
        }
        return text;
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        Async.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static View popup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** The screen the activity started next, checked to be of the class. */
    static Intent started(Activity activity, Class<?> target) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    <T extends Activity> T startFrom(Activity from, Class<T> target) {
        return start(Robolectric.buildActivity(target, started(from, target)));
    }

    /** The list's rows (without its load-more footer). */
    static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
