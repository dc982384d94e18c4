/*
 * Robolectric tests of the main screen's around-goods tab, using helpers inherited from
 * GoodsSupport. The test object registers itself on the default EventBus and counts every
 * V3_AroundGoodsMapEvent, so it can wait until the map page has its data. mapPage and listPage
 * find the tab's two fragments by their "page" plus position tag, and countMarkers reads each
 * count marker's icon view. aroundGoodsTab must run first: it registers, logs in, starts the main
 * screen and switches tabs, after which settledMap waits for the replies.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.event.V3_AroundGoodsMapEvent;
import com.weldelio.crediblenumber.ui.activity.dialog.V3_AroundGoodsNearBymapActivty;
import com.weldelio.crediblenumber.ui.fragment.V3_AroundGoodsListFragment;
import com.weldelio.crediblenumber.ui.fragment.V3_AroundGoodsMapFragment;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import de.greenrobot.event.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The around-goods tab of the main screen against stubs/server: the map's goods counted per
 * district near the fix, a district's goods, the list page and back to the map, and the map
 * without a fix.
 */
public class GoodsAroundTest extends GoodsSupport {
    /**
     * Set by aroundGoodsTab or by the search test; every fragment helper reads from it.
     */
    private V3_MainActivity main;
    /** The map replies the page has had (EventBus delivers them on the main thread). */
    private final AtomicInteger mapReplies = new AtomicInteger();

    /**
     * EventBus finds this handler by its onEventMainThread name once the object is registered, and
     * counts each map event posted after registration.
     */
    public void onEventMainThread(V3_AroundGoodsMapEvent e) {
        mapReplies.incrementAndGet();
    }

    private void aroundGoodsTab() {
        // Registers before the main screen starts, so a reply posted while it starts is still
        // counted.
        EventBus.getDefault().register(this);
        logIn();
        main = start(V3_MainActivity.class);
        click(main.findViewById(R.id.rb_tab_around_goods));
    }

    private V3_AroundGoodsMapFragment mapPage() {
        // Returns null until the page has been added; the list test checks for this before using
        // it.
        return (V3_AroundGoodsMapFragment) main.getSupportFragmentManager()
                .findFragmentByTag("page" + V3_MainActivity.AROUND_GOODS_MAP_POSITION);
    }

    private V3_AroundGoodsListFragment listPage() {
        return (V3_AroundGoodsListFragment) main.getSupportFragmentManager()
                .findFragmentByTag("page" + V3_MainActivity.AROUND_GOODS_LIST_POSITION);
    }

    private BaiduMap map() {
        return ((MapView) mapPage().getView().findViewById(R.id.mapView)).getMap();
    }

    /** The count markers on the map: place name to its marker. */
    private Map<String, Marker> countMarkers() {
        // LinkedHashMap keeps overlay order, so the asserted key list is the order the markers
        // were added. Markers whose icon view is missing or has no city name view are left out.
        Map<String, Marker> markers = new LinkedHashMap<>();
        for (Overlay overlay : map().getOverlays()) {
            View icon = ((Marker) overlay).getIcon().getView();
            if (icon != null && icon.findViewById(R.id.tv_cityName) != null) {
                markers.put(((TextView) icon.findViewById(R.id.tv_cityName)).getText().toString(), (Marker) overlay);
            }
        }
        return markers;
    }

    private static String count(Marker marker) {
        return ((TextView) marker.getIcon().getView().findViewById(R.id.tv_count)).getText().toString();
    }

    /**
     * The map after its first replies: the map's default centre (北京, before any fix) and the
     * fix's (or the default place's) come back in either order, so the page is refreshed once
     * both are in.
     */
    private void settledMap() {
        Async.until(() -> mapReplies.get() >= 2);
        click(mapPage().getView().findViewById(R.id.iv_refresh));
        // Uses at least rather than exactly, so any extra reply does not stall the wait.
        Async.until(() -> mapReplies.get() >= 3);
    }

    @Test
    public void theMapCountsTheGoodsPerDistrictAndOpensADistrictsGoods() {
        aroundGoodsTab();
        settledMap();
        assertEquals("[黄浦区, 徐汇区, 静安区, 浦东新区, 闵行区]", countMarkers().keySet().toString());
        assertEquals("4", count(countMarkers().get("黄浦区")));
        assertEquals("2", count(countMarkers().get("闵行区")));

        // Clicking the marker makes the main screen start the district screen, which startFrom
        // builds from that intent. Its list must reach the same 4 goods the marker counted, and
        // its title repeats the count.
        map().performMarkerClick(countMarkers().get("黄浦区"));
        V3_AroundGoodsNearBymapActivty district = startFrom(started(main, V3_AroundGoodsNearBymapActivty.class),
                V3_AroundGoodsNearBymapActivty.class);
        ListView rows = (ListView) district.findViewById(R.id.lv_content);
        Async.until(() -> orderIds(rows).size() == 4);
        assertTrue(orderIds(rows).containsAll(java.util.Arrays.asList("90001", "90002", "90003", "90004")));
        assertEquals("黄浦区 (共4单)", ((TextView) district.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theListPageShowsTheNearestGoodsAndSwitchesBackToTheMap() {
        aroundGoodsTab();
        settledMap();
        // The list page may not exist yet, or may have no view yet, when the map's list button is
        // clicked, hence the null checks before counting its ten rows.
        click(mapPage().getView().findViewById(R.id.iv_list));
        Async.until(() -> listPage() != null && listPage().getView() != null
                && orderIds((ListView) listPage().getView().findViewById(R.id.lv_content)).size() == 10);
        ListView rows = (ListView) listPage().getView().findViewById(R.id.lv_content);
        assertEquals("上海 黄浦区", rowText(rows, 0, R.id.tv_depart));
        assertTrue(mapPage().isHidden());

        // Switching back keeps both fragments added and only swaps which one is hidden.
        click(listPage().getView().findViewById(R.id.iv_map));
        assertFalse(mapPage().isHidden());
        assertTrue(listPage().isHidden());
    }

    @Test
    public void theSearchScreensAroundGoodsButtonOpensTheMapPage() {
        logIn();
        main = start(V3_MainActivity.class);
        V3_AutoSearchGoodsActivity search = start(V3_AutoSearchGoodsActivity.class);
        // Clicked directly rather than through click, so a single idle drains what it posted. The
        // search screen finishes, and the main screen shows the map page with its tab checked.
        search.view_agent.findViewById(R.id.btn_aroundgoods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());
        assertTrue(mapPage() != null && !mapPage().isHidden());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_tab_around_goods)).isChecked());
    }

    @Test
    public void withoutAFixTheMapOffersTheDefaultPlace() {
        // Set before the tab is opened, so it is in force from the map page's first location
        // request.
        System.setProperty(LocationClient.FIX_PROPERTY, LocationClient.NO_FIX);
        aroundGoodsTab();
        // Waits for the AutoDialog shown when no fix comes. Its left button takes the default
        // place, after which the map settles with the same counts as with a fix, and the search
        // field shows the no-location text.
        Async.until(() -> ShadowDialog.getLatestDialog() instanceof AutoDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settledMap();
        assertEquals("4", count(countMarkers().get("黄浦区")));
        assertEquals("无法获取当前位置",
                ((TextView) mapPage().getView().findViewById(R.id.et_search)).getText().toString());
    }
}
