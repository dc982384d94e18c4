/*
 * Checks the usual-cities screen against the stub server: it loads the seed driver's saved cities,
 * adds one through the city picker, removes another, saves, and reads the stored list back on a
 * fresh screen. The helpers click with main-looper idling, pick a city by its label in the latest
 * popup grid, and read a row's text only while that row is shown.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The usual-cities job: read the driver's cities, add and remove some, save, and read them back. */
public class UsualCityTest extends AppTest {
    /**
     * Idles up to a second before the click and again after it, so posted work runs on both sides.
     */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the place named name in the city picker's grid. */
    private static void pickCity(String name) {
        // The city picker must already be open. Options are built from the adapter and matched by
        // label, and a missing name fails with an AssertionError.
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

    private static String shown(V3_UsualCityActivity screen, int rowId, int textId) {
        // A hidden row gives null, so an empty slot can be checked with assertNull.
        return screen.findViewById(rowId).isShown() ? ((TextView) screen.findViewById(textId)).getText().toString() : null;
    }

    private V3_UsualCityActivity usualCities() {
        V3_UsualCityActivity screen = start(V3_UsualCityActivity.class);
        // The screen counts as loaded once its first row is shown, so the driver needs at least
        // one saved city.
        Async.until(() -> screen.findViewById(R.id.rl_usual_city1).isShown());
        return screen;
    }

    @Test
    public void usualCitiesAreSavedAndReadBack() {
        // Logs in as the seed driver, who is expected to start with two saved cities.
        CMemoryData.setSessionId(server.state().openSession(server.state().userByMobile("13800000001")));
        CMemoryData.setLogin(true);
        V3_UsualCityActivity screen = usualCities();
        assertEquals("上海", shown(screen, R.id.rl_usual_city1, R.id.tv_first_usual_city));
        assertEquals("江苏 南京", shown(screen, R.id.rl_usual_city2, R.id.tv_second_usual_city));

        // The picked city fills the third row. The second row is then cleared, and after saving,
        // the re-read lists the new city second and no third.
        click(screen.findViewById(R.id.btn_addCity));
        pickCity("江苏");
        pickCity("苏州");
        assertEquals("江苏 苏州", shown(screen, R.id.rl_usual_city3, R.id.tv_third_usual_city));
        click(screen.findViewById(R.id.iv_clear2));
        // The title-right button saves; the screen finishes once the server accepts, and the
        // success toast is checked after that.
        click(screen.findViewById(R.id.tv_title_right));
        Async.until(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        V3_UsualCityActivity again = usualCities();
        assertEquals("上海", shown(again, R.id.rl_usual_city1, R.id.tv_first_usual_city));
        assertEquals("江苏 苏州", shown(again, R.id.rl_usual_city2, R.id.tv_second_usual_city));
        assertNull(shown(again, R.id.rl_usual_city3, R.id.tv_third_usual_city));
    }
}
