/*
 * Shared base for the order screen tests. logIn puts the seed driver's session and login into the
 * app's memory, and every screen helper relies on it having been called first. The other helpers
 * start screens under Robolectric and wait, through Async.until or looper idling, until the
 * server's answer has been shown. They then find views, rows, dialogs and started intents, so each
 * test only states its steps and checks.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.ui.widget.LinearLayoutButton;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.MyOrderListItem;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.OrderCommands;
import stubserver.State;

/**
 * What the order tests share: the seed driver logged in, his orders tab on the main screen, the
 * order detail, and ways to work the screens. The seed orders (stubs/server orders.json) are in
 * every state of an order's life.
 */
abstract class OrderScreens extends AppTest {
    /**
     * The seed driver's mobile number, used to look the driver up in the stub server's state.
     */
    static final String DRIVER = "13800000001";

    /**
     * Null until logIn runs; tests read the driver's userId from it to check server records.
     */
    State.User driver;

    void logIn() {
        // A session is opened on the stub server, and its id goes into CMemoryData so the app's
        // requests carry it.
        driver = server.state().userByMobile(DRIVER);
        CMemoryData.setSessionId(server.state().openSession(driver));
        // The login result is built from JSON holding only userId and name, so any other field of
        // it stays at its default.
        CMemoryData.setLoginResult(new Gson().fromJson("{\"userId\":\"" + driver.userId + "\",\"name\":\""
                + driver.name + "\"}", LoginResult.class));
        CMemoryData.setLogin(true);
        CMemoryData.setDriver(true);
    }

    OrderCommands orders() {
        return OrderCommands.of(server);
    }

    /** The main screen on its my-orders page, once the first page of orders has come. */
    V3_MainActivity myOrders() {
        V3_MainActivity main = start(V3_MainActivity.class);
        main.changePage(V3_MainActivity.MY_ORDERS_POSITION);
        Async.until(() -> page(main) != null && page(main).getView() != null
                && items(list(main)) != null && items(list(main)).getCount() > 0);
        return main;
    }

    static Fragment page(V3_MainActivity main) {
        // The fragment is found by the tag "page" plus its position; the result is null until the
        // main screen has added it.
        return main.getSupportFragmentManager().findFragmentByTag("page" + V3_MainActivity.MY_ORDERS_POSITION);
    }

    static ListView list(V3_MainActivity main) {
        // The cast to ListView throws if the page's content view is of another type.
        return (ListView) page(main).getView().findViewById(R.id.lv_content);
    }

    /** Picks a status tab of the page and waits for its orders. */
    static void tab(V3_MainActivity main, int tabId, int count) {
        // The tab is looked up on the page's view each time, so the page must already have its
        // view.
        LinearLayoutButton tab = (LinearLayoutButton) page(main).getView().findViewById(tabId);
        click(tab);
        // The expected count is how the test knows the tab's orders have loaded, because selection
        // alone changes before the reload ends.
        Async.until(() -> tab.isDefaultSelect() && items(list(main)).getCount() == count);
    }

    /** The row of the order in the list (a view of the list's adapter). */
    static View row(V3_MainActivity main, String orderId) {
        ListView list = list(main);
        ListAdapter items = items(list);
        for (int i = 0; i < items.getCount(); i++) {
            if (orderId.equals(((MyOrderListItem) items.getItem(i)).getOrderId())) {
                // The adapter builds a fresh view for that position, not the one the list holds on
                // screen.
                return items.getView(i, null, list);
            }
        }
        // Only orders on the loaded pages and the current tab can be found; any other order fails
        // the test here.
        throw new AssertionError("no row of order " + orderId);
    }

    /** The order's detail screen, once its detail has come. */
    V3_OrderInfo_CJ_Activity detail(String orderId) {
        // The order id reaches the detail screen inside an InfoExtra, under that extra's own name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V3_OrderInfo_CJ_Activity.class)
                .putExtra(InfoExtra.getExtraName(), new InfoExtra(orderId));
        V3_OrderInfo_CJ_Activity detail = start(Robolectric.buildActivity(V3_OrderInfo_CJ_Activity.class, intent));
        // The pass row becoming visible is taken as the sign that the detail has been filled in.
        Async.until(() -> shown(detail, R.id.ll_IsPass));
        return detail;
    }

    static void click(View view) {
        // Simulated time advances a second before the click, so any task due by then has run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Idling after the click runs the work the click posted to the main looper.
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

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts as shown; both INVISIBLE and GONE return false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Types the code on the code screen's keypad, key by key. */
    static void typeCode(Activity codeScreen, String code) {
        GridView keys = (GridView) codeScreen.findViewById(R.id.gv_password_panel);
        for (char c : code.toCharArray()) {
            // Keys 1 to 9 sit at positions 0 to 8 and key 0 sits at position 10. For example, '1'
            // gives 0, '9' gives 8 and '0' gives 10.
            int position = c == '0' ? 10 : c - '1';
            AdapterView.OnItemClickListener listener = keys.getOnItemClickListener();
            // The listener is called directly with no item view, and the position is passed as the
            // id too.
            listener.onItemClick(keys, null, position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The confirm dialog (AutoDialog) shown last, once it shows. */
    static Dialog dialog() {
        Async.until(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Requiring the content view picks the confirm dialog and skips other dialogs, such as
            // progress dialogs, that show no such view.
            return latest != null && latest.isShowing() && latest.findViewById(R.id.tv_dialog_content) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    static View popup(int id) {
        // The latest popup window is read from the application's shadow, so a popup must already
        // have been shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    /** What the activity started next (waiting for it). */
    static Intent nextStarted(Activity activity) {
        Intent next = null;
        // Wall-clock time bounds the wait to 10 seconds, and the looper is idled on each round so
        // posted work that starts screens can run.
        long end = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("nothing started within 10 s");
        }
        return next;
    }

    /** The screen the activity started next, checked to be of the class. */
    static Intent started(Activity activity, Class<?> target) {
        Intent next = nextStarted(activity);
        // The started intent must name the expected class, compared by class name; otherwise the
        // assertion fails.
        assertEquals(target.getName(), next.getComponent().getClassName());
        return next;
    }

    <T extends Activity> T startFrom(Activity from, Class<T> target) {
        // Any screen started before the expected one is consumed by started and then fails the
        // class check.
        return start(Robolectric.buildActivity(target, started(from, target)));
    }

    static ListAdapter items(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Header and footer views wrap the list's adapter, so it is unwrapped to keep counts and
        // positions to orders only.
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
