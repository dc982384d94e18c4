/*
 * Tests the listen-order screen and V3_listenOrderService against the stub server. Before each
 * test the seed driver is logged in and the synthesizer's record of spoken texts is cleared.
 * listenScreen then waits until the screen's settings reply is stored in CMemoryData with a depart
 * city filled in, which every test needs before it touches the screen. Robolectric does not run a
 * started service by itself, so the tests take the started intent, build the service, publish
 * goods and step the main looper until the service's poll hears them. Grabs go through
 * ListenStore, which records the user who took each goods.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.utils.SharedPreferencesUtils;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.service.FloatViewService;
import com.weldelio.crediblenumber.service.V3_listenOrderService;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import stubserver.GoodsStore;
import stubserver.ListenStore;
import stubserver.State;
import stubserver.StubServer;

/**
 * The listen-order job: the settings are saved and read back; turning listening on starts the
 * listen service, which hears a new matching goods and speaks it; grabbing it (and a grab of goods
 * another driver took first); the floating switch.
 */
public class ListenOrderTest extends AppTest {
    /**
     * The exact text the synthesizer must be given for the goods that publish() creates: depart,
     * destination, goods, weight and truck.
     */
    private static final String SPOKEN = "新货源，上海 黄浦区到南京，水泥30吨，需要平板车12.5米";

    @Before
    public void logIn() {
        CMemoryData.setSessionId(server.state().openSession(server.state().userByMobile("13800000001")));
        CMemoryData.setLogin(true);
        // Without this, texts spoken in an earlier test could satisfy the speech assertion.
        SpeechSynthesizer.clearSpokenTexts();
    }

    private static void click(View view) {
        // Idles one second so that the click falls outside the listeners' debounce interval, then
        // idles again to run what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The rows a list shows (its footer left out). */
    private static int rows(ListView list) {
        // A ListView counts its header and footer views in its adapter, so they are subtracted.
        // With no adapter yet the result is zero rows.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View latestPopup() {
        // The settings popup and the city picker are both found as the most recent popup the app
        // showed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks the place named name in the open city picker. */
    private static void pickCity(String name) {
        // Builds each option's view from the adapter and clicks the first one whose text matches;
        // it fails the test if there is no match.
        GridView grid = latestPopup().findViewById(R.id.gv_city_options);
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

    /** The AutoDialog on screen, or null. */
    private static Dialog shownAutoDialog() {
        // Shown dialogs stay in ShadowDialog's record after they are dismissed, so isShowing is
        // checked too.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AutoDialog && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    private ListenStore.Setting setting() {
        // User 10001 is the id of the seed driver that logIn uses.
        return ListenStore.of(server).setting("10001");
    }

    /** The listen screen, once its settings are loaded and its depart located. */
    private V3_ListenOrderActivity listenScreen() {
        V3_ListenOrderActivity screen = start(V3_ListenOrderActivity.class);
        // The reply is stored first and its depart city id is filled in later, once the screen has
        // located, so both conditions are awaited.
        Async.until(() -> CMemoryData.getListenReponse() != null
                && !CMemoryData.getListenReponse().getResult().getDepartAddressCityId().isEmpty());
        return screen;
    }

    /** The next service the app started of the class (earlier ones of other classes skipped). */
    private static Intent startedService(Class<?> cls) {
        // Takes started services off the app's queue and drops those of other classes. A service
        // taken here is gone from the queue for any later call, and null means the queue ran
        // empty.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    /** Shippers publish goods from 黄浦区 to 南京 now. */
    private GoodsStore.Goods publish() {
        // These fields yield the text in SPOKEN, and the goods departs close to the driver's fix.
        GoodsStore.Goods g = new GoodsStore.Goods();
        g.departId = "020100";
        g.departLat = 31.2311;
        g.departLng = 121.4755;
        g.destinationId = "050100";
        g.goodsName = "水泥";
        g.weight = "30";
        g.truckTypeId = "2";
        g.truckLengthId = "11";
        g.ownerId = "30001";
        g.loadDate = "今天装货";
        return GoodsStore.of(server).add(g);
    }

    /** Runs the listen service the screen started until it has heard one goods published meanwhile. */
    private GoodsStore.Goods listenUntilHeard(Intent serviceIntent) {
        // Runs onStartCommand with flags 0 and start id 1, as the system would for the screen's
        // intent.
        Robolectric.buildService(V3_listenOrderService.class, serviceIntent).create().startCommand(0, 1);
        // The service first stores the server date as starttime. Publishing only after that keeps
        // the goods newer than the time listening started.
        Async.until(() -> !CMemoryData.getStarttime().isEmpty());
        GoodsStore.Goods g = publish();
        // The deadline is real time. Each loop moves the looper's clock ten seconds to fire the
        // next poll and sleeps briefly to let the network reply come in.
        long end = System.currentTimeMillis() + 10000;
        while (CMemoryData.getListenList().isEmpty()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("nothing heard within 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs the screen updates the heard goods posted.
        shadowOf(Looper.getMainLooper()).idle();
        return g;
    }

    @Test
    public void settingsAreSavedAndReadBack() {
        V3_ListenOrderActivity screen = listenScreen();
        // The end line lists the saved destinations: the depart city first, then the ticked line.
        assertEquals("上海 江苏 南京", text(screen, R.id.tv_end).trim());
        assertEquals("上海市", text(screen, R.id.tvDepart));

        click(screen.findViewById(R.id.tv_set));
        View popup = latestPopup();
        assertEquals("上海", text(popup, R.id.tv1));
        assertEquals("江苏 南京", text(popup, R.id.tv2));
        assertTrue(((CheckBox) popup.findViewById(R.id.cb2)).isChecked());
        // The third line is hidden because the stored settings do not use it.
        assertFalse(popup.findViewById(R.id.ll3).isShown());
        // Clicking the row unticks 江苏 南京, so that city goes into the unselected list that the save
        // sends.
        click(popup.findViewById(R.id.ll2));
        assertFalse(((CheckBox) popup.findViewById(R.id.cb2)).isChecked());
        // The custom slot rl5 opens the city picker. Picking 全杭州 fills the slot and ticks cb5.
        click(popup.findViewById(R.id.rl5));
        pickCity("浙江");
        pickCity("杭州");
        pickCity("全杭州");
        assertTrue(((CheckBox) popup.findViewById(R.id.cb5)).isChecked());
        click(popup.findViewById(R.id.btn_confirm));
        // A save raises the server's version to 2. The custom city 060100 is saved, and 050100 is
        // kept as unselected.
        Async.until(() -> setting().version == 2);
        assertEquals("060100", setting().selfDefinitionCityId);
        assertTrue(setting().unselected.contains("050100"));
        assertFalse(setting().departCityId.isEmpty());
        Async.until(() -> "2".equals(CMemoryData.getListenReponse().getResult().getVersion()));

        // Clearing the stored reply makes listenScreen wait for a fresh load, so the second screen
        // shows what the server kept.
        CMemoryData.setListenReponse(null);
        V3_ListenOrderActivity again = listenScreen();
        assertEquals("上海 杭州", text(again, R.id.tv_end).trim());
        assertEquals("上海", text(again, R.id.tvDepart));
        // The unticked second line comes back as "0".
        assertEquals("0", CMemoryData.getListenReponse().getResult().getBusinessLine2Selected());
        assertEquals("2", CMemoryData.getListenReponse().getResult().getVersion());
    }

    @Test
    public void confirmingUntouchedSettingsKeepsTheCustomCity() {
        // The custom city is set on the server before the screen loads, so the popup must show it
        // chosen: named, ticked and in blue.
        setting().selfDefinitionCityId = "060100";
        V3_ListenOrderActivity screen = listenScreen();

        click(screen.findViewById(R.id.tv_set));
        View popup = latestPopup();
        assertEquals("杭州", text(popup, R.id.tv5).trim());
        assertTrue(((CheckBox) popup.findViewById(R.id.cb5)).isChecked());
        assertEquals(screen.getResources().getColor(R.color.v3_common_blue),
                ((TextView) popup.findViewById(R.id.tv5)).getCurrentTextColor());
        // Confirming without a change still sends the settings: the version rises and the custom
        // city stays.
        click(popup.findViewById(R.id.btn_confirm));
        Async.until(() -> setting().version == 2);
        assertEquals("060100", setting().selfDefinitionCityId);
    }

    @Test
    public void listeningOnHearsAndSpeaksNewGoods() {
        // With this flag off, the screen opens with listening paused and starts no service.
        CPersisData.setfirst_to_listenActivity(false);
        V3_ListenOrderActivity screen = listenScreen();
        assertEquals("听单已暂停", screen.tv_title.getText().toString());
        assertNull(startedService(V3_listenOrderService.class));

        // Turning listening on sets the isorderon flag, starts the service with its action and
        // sets the server status to 1.
        click(screen.findViewById(R.id.iv_on_off));
        assertEquals("听单已开启", screen.tv_title.getText().toString());
        assertTrue(CMemoryData.isIsorderon());
        Intent service = startedService(V3_listenOrderService.class);
        assertNotNull(service);
        assertEquals(V3_listenOrderService.action, service.getAction());
        Async.until(() -> "1".equals(setting().status));

        GoodsStore.Goods heard = listenUntilHeard(service);
        // The heard goods reaches three places: the first entry of the listen list, the one row of
        // the screen's list, and the spoken text.
        assertEquals(heard.orderId, CMemoryData.getListenList().get(0).getOrderId());
        ListView list = screen.findViewById(R.id.lv_content);
        assertEquals(1, rows(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("水泥", text(row, R.id.tv_goods_type));
        assertTrue(SpeechSynthesizer.spokenTexts().contains(SPOKEN));
    }

    @Test
    public void listeningStartsAfterTheServerDateFailedOnce() {
        // Keeps the real handler and wraps it, so the first call answers E_SYS_BUSY and later
        // calls go to the real handler.
        StubServer.Command serviceDate = server.handler("systemCommand.getServiceDate");
        int[] calls = {0};
        server.open("systemCommand.getServiceDate",
                r -> calls[0]++ == 0 ? StubServer.Reply.error("E_SYS_BUSY", "服务繁忙") : serviceDate.handle(r));
        listenScreen();
        Robolectric.buildService(V3_listenOrderService.class, startedService(V3_listenOrderService.class))
                .create().startCommand(0, 1);
        // The error's message is toasted, and starttime stays empty, so nothing is listened for
        // yet.
        Async.until(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(CMemoryData.getStarttime().isEmpty());

        // the next poll, 10 s later, asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Moving the clock ten seconds fires the next poll, which asks for the date again and
        // stores it. That makes exactly two calls.
        Async.until(() -> !CMemoryData.getStarttime().isEmpty());
        assertEquals(2, calls[0]);
    }

    @Test
    public void heardGoodsIsGrabbed() {
        // Here the screen starts the service by itself, without a click, so its intent is already
        // queued.
        V3_ListenOrderActivity screen = listenScreen();
        GoodsStore.Goods heard = listenUntilHeard(startedService(V3_listenOrderService.class));
        ListView list = screen.findViewById(R.id.lv_content);
        View row = list.getAdapter().getView(0, null, list);

        // Tapping the bid icon grabs the goods on the server for 10001, then opens
        // V3_BiddingOrVieActivty for a result with the order id.
        click(row.findViewById(R.id.iv_bidding));
        ShadowActivity shadow = shadowOf(screen);
        Async.until(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent bid = shadow.getNextStartedActivityForResult().intent;
        assertEquals(V3_BiddingOrVieActivty.class.getName(), bid.getComponent().getClassName());
        assertEquals(heard.orderId, bid.getStringExtra("orderId"));
        assertEquals("10001", ListenStore.of(server).grabbedBy(heard.orderId));
    }

    @Test
    public void goodsTakenByAnotherDriverIsRefused() {
        V3_ListenOrderActivity screen = listenScreen();
        GoodsStore.Goods heard = listenUntilHeard(startedService(V3_listenOrderService.class));
        // A second driver grabs the goods first by sending the grab command straight to the server
        // under its own session.
        State.User other = server.state().register("13800000099", "123456");
        server.dispatch("{\"destination\":\"driverOrderCommand.listenSingleBiddingOrder\",\"sessionId\":\""
                + server.state().openSession(other) + "\",\"parameter\":{\"orderId\":\"" + heard.orderId
                + "\",\"version\":\"1\"}}");
        assertEquals(other.userId, ListenStore.of(server).grabbedBy(heard.orderId));

        ListView list = screen.findViewById(R.id.lv_content);
        // This driver's grab is then refused. The dialog shows, the goods leaves the heard list
        // and the screen's list, and no bid screen opens.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.iv_bidding));
        Async.until(() -> shownAutoDialog() != null);
        Dialog dialog = shownAutoDialog();
        assertEquals("下手慢了", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_title));
        assertEquals("该货源已被其他司机抢走了", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_content));
        assertTrue(CMemoryData.getListenList().isEmpty());
        assertEquals(0, rows(list));
        assertNull(shadowOf(screen).peekNextStartedActivityForResult());
    }

    @Test
    public void floatSwitchShowsAndTurnsListening() {
        V3_ListenOrderActivity screen = listenScreen();
        assertTrue(CMemoryData.isIsorderon());
        Context app = RuntimeEnvironment.getApplication();

        // the screen's switch stops and starts the floating window and remembers the choice
        click(screen.findViewById(R.id.iv_swith));
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(FloatViewService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(false, SharedPreferencesUtils.getParm(app, "isChecked", true));
        click(screen.findViewById(R.id.iv_swith));
        assertNotNull(startedService(FloatViewService.class));
        assertEquals(true, SharedPreferencesUtils.getParm(app, "isChecked", true));

        // the floating switch: a tap turns listening off on the open listen screen
        ShadowSettings.setCanDrawOverlays(true);
        // Overlay permission is granted just before the service is created, so that it can add its
        // floating window.
        Robolectric.buildService(FloatViewService.class).create();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View floating = null;
        // Finds the floating switch among the window manager's views by its content description. A
        // view with no description is compared as an empty string, and the last match wins.
        for (View v : windows.getViews()) {
            if ("听单开关".contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())) {
                floating = v;
            }
        }
        assertNotNull(floating);
        // A tap on the floating switch pauses listening on the open screen and sets the server
        // status to 0; a second tap turns it back on with status 1.
        click(floating);
        assertEquals("听单已暂停", screen.tv_title.getText().toString());
        assertFalse(CMemoryData.isIsorderon());
        Async.until(() -> "0".equals(setting().status));
        click(floating);
        assertEquals("听单已开启", screen.tv_title.getText().toString());
        Async.until(() -> "1".equals(setting().status));
    }
}
