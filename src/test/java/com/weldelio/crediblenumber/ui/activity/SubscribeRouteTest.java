/*
 * Exercises the subscribed-routes screens end to end against the stub server: the routes list, the
 * add screen with its city picker, and one route's goods list. A @Before method logs the seed
 * driver in before every test by opening a server session and setting the login flag in
 * CMemoryData. The helpers run the Robolectric main looper around each click, and read texts,
 * toasts and list row counts from views. Assertions check the screens and also the lines that
 * ListenStore keeps for user "10001".
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.ListenStore;
import stubserver.StubServer;

/** The subscribed-routes job: add a route, see it listed with its goods, open its goods, delete it; a route needs a destination. */
public class SubscribeRouteTest extends AppTest {
    @Before
    public void logIn() {
        CMemoryData.setSessionId(server.state().openSession(server.state().userByMobile("13800000001")));
        CMemoryData.setLogin(true);
    }

    /**
     * Idles up to a second first so work posted with a delay runs before the click, then idles
     * again so the click's own posted work is handled before the caller asserts.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the place named name in the open city picker. */
    private static void pickCity(String name) {
        // Reads the latest popup the app showed, so the picker must already be open. Each option
        // is built from the grid adapter and matched by its label, then clicked with its position
        // as the id. If no label matches, an AssertionError names the place.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = content.findViewById(R.id.gv_city_options);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View option = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) option.findViewById(R.id.tv_city_option)).getText().toString())) {
                grid.performItemClick(option, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the city picker");
    }

    /** The text of the latest toast (ToasterManager's toasts show a view of their own). */
    private static String toast() {
        // Returns null when no toast was shown. A toast with its own view is read from
        // message_textview; otherwise the plain toast text is used.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.message_textview);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The rows a list shows (its footer left out). */
    private static int rows(ListView list) {
        // A list with header or footer views wraps its adapter and counts them too, so they are
        // subtracted; for example, one route plus a footer gives 2 - 0 - 1 = 1. A list with no
        // adapter yet has 0 rows.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the stub server's stored lines for user "10001" fresh on each call, so later calls see
     * adds and deletes.
     */
    private List<ListenStore.Line> lines() {
        return ListenStore.of(server).linesOf("10001");
    }

    /** The add screen, with its depart located. */
    private V4_AddSubscribeRouteActivity addScreen(Intent intent) {
        // The depart label is filled asynchronously, so the screen is returned only once that
        // label is non-empty.
        V4_AddSubscribeRouteActivity add = start(Robolectric.buildActivity(V4_AddSubscribeRouteActivity.class, intent));
        Async.until(() -> !text(add, R.id.tv_depart).isEmpty());
        return add;
    }

    @Test
    public void routeIsAddedListedOpenedAndDeleted() {
        // The controller is kept so the list screen can be paused and resumed later to load again.
        ActivityController<V4_SubscribeRouteActivity> controller = Robolectric.buildActivity(V4_SubscribeRouteActivity.class);
        V4_SubscribeRouteActivity routes = start(controller);
        // With no lines on the server, the screen shows its empty-state view.
        Async.until(() -> routes.findViewById(R.id.ll_no_subscribe_route).isShown());

        click(routes.findViewById(R.id.rl_add_subscribe_route));
        Intent next = shadowOf(routes).getNextStartedActivity();
        assertEquals(V4_AddSubscribeRouteActivity.class.getName(), next.getComponent().getClassName());
        V4_AddSubscribeRouteActivity add = addScreen(next);
        assertEquals("黄浦区", text(add, R.id.tv_depart));
        click(add.findViewById(R.id.rl_destination));
        // The picker is walked province, then city, then the whole-city option. The destination
        // label then shows just the city name.
        pickCity("江苏");
        pickCity("南京");
        pickCity("全南京");
        assertEquals("南京", text(add, R.id.tv_destination));
        click(add.findViewById(R.id.btn_add_subscribe_route));
        Async.until(() -> "添加成功".equals(toast()));
        // The add screen is not finishing right after the success toast, so two seconds are idled
        // before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(add.isFinishing());
        assertEquals(1, lines().size());
        // The server keeps city codes, not names, for both ends of the line.
        assertEquals("020100", lines().get(0).departCityCode);
        assertEquals("050100", lines().get(0).destinationCityCode);

        // back on the list: the route with its three goods (黄浦区 → 南京, any truck)
        controller.pause().resume();
        ListView list = routes.findViewById(R.id.lv_content);
        Async.until(() -> rows(list) == 1);
        assertTrue(routes.findViewById(R.id.rl_subscribe_route).isShown());
        assertEquals("3", text(routes, R.id.tv_all_route_count));
        // Row 0 is built straight from the adapter, so its views can be read and clicked without
        // the list laying it out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("上海 黄浦区", text(row, R.id.tv_depart));
        assertEquals("南京", text(row, R.id.tv_destination));
        assertEquals("车长不限 车型不限", text(row, R.id.tv_truck_type_and_length));
        assertEquals("3", text(row, R.id.tv_count));

        // its goods
        click(row.findViewById(R.id.rl_AllItem));
        // The goods screen receives the server's line id and a title joining depart and
        // destination with an arrow.
        Intent goodsIntent = shadowOf(routes).getNextStartedActivity();
        assertEquals(lines().get(0).lineId, goodsIntent.getStringExtra("lineId"));
        assertEquals("上海 黄浦区 ⇀ 南京", goodsIntent.getStringExtra("title"));
        V4_SubRouteGoodsListActivity goods = start(Robolectric.buildActivity(V4_SubRouteGoodsListActivity.class, goodsIntent));
        ListView goodsList = goods.findViewById(R.id.lv_content);
        Async.until(() -> rows(goodsList) == 3);
        View first = goodsList.getAdapter().getView(0, null, goodsList);
        assertEquals("钢材", text(first, R.id.tv_goods_type));

        // delete it: the list is empty again
        click(row.findViewById(R.id.ll_delete));
        Async.until(() -> routes.findViewById(R.id.ll_no_subscribe_route).isShown());
        assertTrue(lines().isEmpty());
        assertFalse(routes.findViewById(R.id.rl_all_route).isShown());
    }

    @Test
    public void aFailedListIsToastedOnTheRoutesScreen() {
        // The stub server answers the list command with an error, and the screen is expected to
        // show the server's message as a toast, stay open and list nothing.
        server.command("driverOrderCommandV230.getSubscribeLine", r -> StubServer.Reply.error("E_SYS_BUSY", "服务繁忙，请稍后再试"));
        V4_SubscribeRouteActivity routes = start(V4_SubscribeRouteActivity.class);
        Async.until(() -> "服务繁忙，请稍后再试".equals(toast()));
        assertFalse(routes.isFinishing());
        assertEquals(0, rows(routes.findViewById(R.id.lv_content)));
    }

    @Test
    public void routeWithoutDestinationIsRefused() {
        // No destination is picked. After three seconds of idling, the screen has shown its
        // prompt, is still open, and nothing was stored.
        V4_AddSubscribeRouteActivity add = addScreen(new Intent(RuntimeEnvironment.getApplication(), V4_AddSubscribeRouteActivity.class));
        click(add.findViewById(R.id.btn_add_subscribe_route));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("请选择目的地！", toast());
        assertFalse(add.isFinishing());
        assertTrue(lines().isEmpty());
    }
}
