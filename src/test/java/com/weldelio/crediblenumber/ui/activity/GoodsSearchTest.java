/*
 * Drives the smart goods search screen against the stub server through the shared steps of
 * GoodsSupport. Each test logs in the seed driver and starts the screen, then waits with
 * Async.until for the list, a button or a dialog to reach the expected state, because the screen's
 * replies arrive off the test thread. The started screen is kept in the field screen so that the
 * helpers here look views up in it. The city and truck pickers drive the search, and the goods
 * order ids read through orderIds are what most assertions check.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.dialog.Advertise_FloatDialog;
import com.weldelio.common.ui.widget.LoadMoreListView;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.event.AdvertiseFloatInASActivityEvent;
import com.weldelio.crediblenumber.net.response.V5_AgentListResponse;
import com.weldelio.crediblenumber.ui.activity.dialog.AgentActivty;
import com.weldelio.testsupport.Async;

import de.greenrobot.event.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import stubserver.GoodsStore;
import stubserver.HomeState;

/**
 * The smart goods search (V3_AutoSearchGoodsActivity) against stubs/server: the located city's
 * goods, the search by destination and truck, paging on the first page's time, the brokers of a
 * route, the float advert, and the screen without a fix or without goods.
 */
public class GoodsSearchTest extends GoodsSupport {
    /**
     * Set by smartList, or by a test that starts the screen itself. list() reads from it, so it
     * must be set before list() is called.
     */
    private V3_AutoSearchGoodsActivity screen;

    /** The float adverts' replies had since the test subscribed (on the main thread). */
    private final AtomicInteger floatReplies = new AtomicInteger();

    /**
     * EventBus only calls this after register(this), which only the float-advert test does.
     * EventBus finds the method by its name and delivers on the main thread, so the count changes
     * only while the main looper runs.
     */
    public void onEventMainThread(AdvertiseFloatInASActivityEvent e) {
        floatReplies.incrementAndGet();
    }

    private ListView list() {
        // The same view is cast to LoadMoreListView in the paging test, so lv_content must be that
        // widget.
        return (ListView) screen.findViewById(R.id.lv_content);
    }

    /**
     * The screen after its first list (the located city's goods) and the count of the brokers
     * leaving that city (two) have come.
     */
    private void smartList() {
        // Logs in first so the session is already in CMemoryData when the screen sends its first
        // request.
        logIn();
        screen = start(V3_AutoSearchGoodsActivity.class);
        // Waits for two separate replies: ten ids is the first page of the located city's goods,
        // and the broker button's text shows that the route's broker count has come. Going on
        // after only one of them would race the other reply.
        Async.until(() -> orderIds(list()).size() == 10 && "货运经纪人".equals(screen.btn_agent.getText().toString()));
    }

    private void searchTo(String... cityPath) {
        // Each pickCity looks in the latest popup's grid, so the names must be given in order:
        // province, then city, then the whole-city option.
        click(screen.findViewById(R.id.ll_destination));
        for (String name : cityPath) {
            pickCity(name);
        }
    }

    @Test
    public void smartListShowsTheNewestGoodsOfTheLocatedCity() {
        smartList();
        assertEquals("上海", ((TextView) screen.findViewById(R.id.tv_depart)).getText().toString());
        List<String> ids = orderIds(list());
        assertEquals(Arrays.asList("90001", "90002", "90003", "90004", "90005", "90006", "90007", "90008", "90009",
                "90010"), ids);
        assertEquals("上海 黄浦区", rowText(list(), 0, R.id.tv_depart));
        assertEquals("南京", rowText(list(), 0, R.id.tv_destination));
        assertEquals("7.6米 高栏车", rowText(list(), 0, R.id.tv_truck_type));
        // The shown ids are also saved by the screen. The id is checked in quotes, as a string
        // element in the saved text.
        assertTrue(CPersisData.getautoSearchList().contains("\"90001\""));
        // The marquee banner depends on its own reply, so it is awaited separately before its text
        // is compared with the store's marquee under key "1".
        Async.until(() -> screen.findViewById(R.id.rl_text_binner).getVisibility() == View.VISIBLE);
        assertEquals(goods().marquees.get("1"),
                ((TextView) screen.findViewById(R.id.autoScrollTextView)).getText().toString());
    }

    @Test
    public void searchByDestinationAndTruckFiltersTheGoods() {
        smartList();
        // Picking the whole of 南京 narrows the ten located goods to the three that go there.
        searchTo("江苏", "南京", "全南京");
        Async.until(() -> orderIds(list()).equals(Arrays.asList("90001", "90002", "90003")));
        assertEquals("江苏 南京", ((TextView) screen.findViewById(R.id.tv_destination)).getText().toString());

        click(screen.findViewById(R.id.ll_truck_type));
        // Type 高栏车 with length 不限 filters on type only, which leaves two of the three 南京 goods.
        pickTruck("高栏车", "不限");
        Async.until(() -> orderIds(list()).equals(Arrays.asList("90001", "90002")));
    }

    @Test
    public void laterPagesListOnlyGoodsPublishedByTheFirstPagesTime() {
        smartList();
        // This goods is created five seconds after now and departs from the same place, so it is
        // newer than the first page's time and later pages must not list it.
        GoodsStore.Goods fresh = new GoodsStore.Goods();
        fresh.departId = "020100";
        fresh.departLat = 31.2305;
        fresh.departLng = 121.4740;
        fresh.destinationId = "060100";
        fresh.goodsName = "新到的货";
        fresh.ownerId = "30001";
        fresh.createTime = System.currentTimeMillis() + 5000;
        String freshId = goods().add(fresh).orderId;

        ((LoadMoreListView) list()).loadMore();
        // The second page adds 90011 and 90012, twelve rows in all. The fresh goods is not among
        // them because paging is bounded by the first page's time.
        Async.until(() -> orderIds(list()).size() == 12);
        assertEquals(Arrays.asList("90011", "90012"), orderIds(list()).subList(10, 12));
        assertFalse(orderIds(list()).contains(freshId));

        ((LoadMoreListView) list()).loadMore();
        // A further loadMore finds nothing, so the list stops at twelve and reports no more.
        Async.until(() -> ((LoadMoreListView) list()).isNoMore());
        assertEquals(12, orderIds(list()).size());

        // A refresh starts again from now: the fresh goods comes first and the list is back to one
        // page of ten.
        screen.doRefreshList();
        Async.until(() -> orderIds(list()).get(0).equals(freshId));
        assertEquals(10, orderIds(list()).size());
    }

    @Test
    public void theBrokersOfTheRouteAreListed() {
        smartList();
        searchTo("江苏", "南京", "全南京");
        // The route change reloads the broker count, so the button's text is awaited again before
        // the click.
        Async.until(() -> orderIds(list()).size() == 3);
        Button agent = screen.btn_agent;
        Async.until(() -> "货运经纪人".equals(agent.getText().toString()));
        click(agent);

        // started waits for the intent that the click sent. startFrom builds the broker screen
        // from that intent, so the broker screen gets the route the search passed.
        AgentActivty brokers = startFrom(started(screen, AgentActivty.class), AgentActivty.class);
        ListView rows = (ListView) brokers.findViewById(R.id.lv_content);
        Async.until(() -> brokerNames(rows).size() == 2);
        assertEquals(Arrays.asList("刘经纪", "周经纪"), brokerNames(rows));
        // The first broker row shows the route as depart-destination.
        assertEquals("上海-南京", rowText(rows, 0, R.id.tv_1));
    }

    /**
     * Collects names only from adapter items of type EconomicList and skips items of any other
     * type.
     */
    private static List<String> brokerNames(ListView rows) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof V5_AgentListResponse.EconomicList) {
                names.add(((V5_AgentListResponse.EconomicList) item).getName());
            }
        }
        return names;
    }

    private static List<Dialog> floatAdverts() {
        // ShadowDialog records every dialog that was shown, dismissed or not. The end of the float
        // test relies on this count staying at one.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof Advertise_FloatDialog)
                .collect(Collectors.toList());
    }

    @Test
    public void aRunningFloatAdvertShowsItsPictureAndLinkAndAnEndedOneShowsNothing() {
        // The first float advert of the seeded home state; later in the test it is ended by
        // changing its endTime.
        HomeState.Advert advert = HomeState.of(server).floatAdverts.get(0);
        smartList();
        Async.until(() -> floatAdverts().size() == 1);
        ImageView picture = floatAdverts().get(0).findViewById(R.id.iv_advertise_float);
        // Waits until the picture is a bitmap that ImageLoader's memory cache holds for the
        // advert's pictureURL, which shows that the image came from that URL.
        Async.until(() -> picture.getDrawable() instanceof BitmapDrawable && MemoryCacheUtils.findCachedBitmapsForImageUri(
                advert.pictureURL, ImageLoader.getInstance().getMemoryCache())
                .contains(((BitmapDrawable) picture.getDrawable()).getBitmap()));
        click(picture);
        // The tap opens the web view with an InfoExtra whose info array holds the redirect URL
        // first and the page title second.
        String[] info = ((InfoExtra) started(screen, V3_WebViewActivity.class)
                .getSerializableExtra(BaseExtra.getExtraName())).getInfo();
        assertEquals(advert.redirectURL, info[0]);
        assertEquals(advert.webTitle, info[1]);

        // Locks the server state while changing it, because the stub server's handlers read it on
        // other threads.
        synchronized (server.state()) {
            advert.endTime = "2000-01-01 00:00:00";
        }
        // Registered only now, so floatReplies counts just the advert reply of the second screen.
        EventBus.getDefault().register(this);
        smartList();
        // The second screen got its advert reply, yet the shown-dialog count stays at one, so the
        // ended advert adds no dialog.
        Async.until(() -> floatReplies.get() == 1);
        assertEquals(1, floatAdverts().size());
    }

    @Test
    public void withoutAFixTheScreenAsksForTheLocationSetting() {
        // The property makes the location client report no fix. forgetFix in GoodsSupport clears
        // it after each test.
        System.setProperty(LocationClient.FIX_PROPERTY, LocationClient.NO_FIX);
        logIn();
        screen = start(V3_AutoSearchGoodsActivity.class);
        Async.until(() -> screen.findViewById(R.id.ll_not_location).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_location).getVisibility());
        // Without a fix the list shows no goods rows.
        assertEquals(0, orderIds(list()).size());
    }

    @Test
    public void aRouteWithoutGoodsShowsAnEmptyListAndTheMatchingCentre() {
        smartList();
        // No seeded goods go to 成都, so the list ends empty, and the broker button changes to the
        // matching centre with the agent_2 text.
        searchTo("四川", "成都", "全成都");
        Async.until(() -> orderIds(list()).isEmpty());
        Button agent = screen.btn_agent;
        Async.until(() -> "呼叫匹配中心".equals(agent.getText().toString()));
        assertEquals(screen.getString(R.string.agent_2), screen.tv_info.getText().toString());
    }
}
