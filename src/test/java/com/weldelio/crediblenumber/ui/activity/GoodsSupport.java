package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.GoodsStore;

/**
 * Shared steps of the goods tests: the seed driver logged in, clicks, the pickers, the rows a list
 * shows, the screens started. The location stand-in reports 人民广场 (上海) unless a test sets
 * another fix.
 */
abstract class GoodsSupport extends AppTest {
    @After
    public void forgetFix() {
        System.clearProperty(LocationClient.FIX_PROPERTY);
    }

    GoodsStore goods() {
        return GoodsStore.of(server);
    }

    void logIn() {
        CMemoryData.setSessionId(server.state().openSession(server.state().userByMobile("13800000001")));
        CMemoryData.setLogin(true);
    }

    /** Clicks after the debounce interval of the click listeners has passed. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the place named name in the city picker's grid. */
    static void pickCity(String name) {
        pick(R.id.gv_city_options, R.id.tv_city_option, name);
    }

    /** Picks a truck type and length in the truck picker and confirms. */
    static void pickTruck(String type, String length) {
        pick(R.id.gv_truck_type, R.id.tv_truck_select_item, type);
        pick(R.id.gv_truck_length, R.id.tv_truck_select_item, length);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(content.findViewById(R.id.btn_truck_select_confirm));
    }

    private static void pick(int gridId, int textId, String name) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = content.findViewById(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View option = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) option.findViewById(textId)).getText().toString())) {
                grid.performItemClick(option, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " in the picker");
    }

    /** The order ids of the goods rows a list shows (adverts and footers left out). */
    static List<String> orderIds(ListView list) {
        List<String> ids = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof com.weldelio.crediblenumber.model.V3_AroundGoodsListData) {
                ids.add(((com.weldelio.crediblenumber.model.V3_AroundGoodsListData) item).getOrderId());
            } else if (item instanceof com.weldelio.crediblenumber.model.V3_GetNearbyMapList) {
                ids.add(((com.weldelio.crediblenumber.model.V3_GetNearbyMapList) item).getOrderId());
            }
        }
        return ids;
    }

    /** The texts of one row's view. */
    static String rowText(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    /** The next screen the activity started; it must be of class target. */
    static Intent started(Activity activity, Class<?> target) {
        Intent[] found = new Intent[1];
        Async.until(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(target.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    <T extends Activity> T startFrom(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(cls, intent));
    }
}
