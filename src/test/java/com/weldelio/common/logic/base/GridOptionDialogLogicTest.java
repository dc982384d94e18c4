/*
 * Exercises GridOptionDialogLogic inside a Robolectric activity. The picker is anchored on a view
 * laid out in the content. The test registers itself on the default EventBus to collect each
 * AreaSelectedEvent. A pick is simulated by finding a label among the grid adapter's rows and
 * clicking its position. A pick that ends the choice closes the window, so getCitySelectPopWindow
 * returns null afterwards.
 */
package com.weldelio.common.logic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.model.event.AreaSelectedEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The city picker of GridOptionDialogLogic over the area dictionary (assets/areas.json): the
 * levels it offers, what a pick posts, and the token it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class GridOptionDialogLogicTest {
    private final List<AreaSelectedEvent> events = new ArrayList<>();
    private Activity activity;
    private View anchor;

    /**
     * EventBus 2 calls public methods named onEvent on registered subscribers by parameter type,
     * on the posting thread by default, so events are already in the list when a pick returns.
     */
    public void onEvent(AreaSelectedEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        anchor = new View(activity);
        // The anchor is given a size and attached to the content so the pop-up window has a
        // laid-out view to show against.
        root.addView(anchor, 100, 50);
        activity.setContentView(root);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the default bus, which outlives the test, from holding this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    private static GridView grid(GridOptionDialogLogic logic) {
        // Reads the grid from the window's content; it fails with a null pointer once the window
        // is closed.
        return (GridView) logic.getCitySelectPopWindow().getContentView().findViewById(R.id.gv_city_options);
    }

    private static List<String> names(GridView gv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < gv.getAdapter().getCount(); i++) {
            // Each row is built fresh through the adapter with no recycled view, and its label is
            // read.
            names.add(((TextView) gv.getAdapter().getView(i, null, gv).findViewById(R.id.tv_city_option)).getText()
                    .toString());
        }
        return names;
    }

    private static void pick(GridOptionDialogLogic logic, String name) {
        GridView gv = grid(logic);
        int position = names(gv).indexOf(name);
        assertTrue(name + " in " + names(gv), position >= 0);
        // Clicks the row as the grid would, passing its position as the id; the assert message
        // lists the labels on offer when the name is missing.
        gv.performItemClick(null, position, position);
    }

    @Test
    public void pickGoesDownToTheDistrictAndPostsThePathWithTheScreenAsToken() {
        // No token is set, so the activity passed last is what the event carries as its token.
        GridOptionDialogLogic logic = new GridOptionDialogLogic(activity, false, activity);
        logic.showCitySelectPopWindow(anchor, false, true, true);
        assertFalse(names(grid(logic)).contains("全国"));
        pick(logic, "江苏");
        assertEquals("全江苏", names(grid(logic)).get(0));
        pick(logic, "南京");
        assertEquals("全南京", names(grid(logic)).get(0));
        pick(logic, "玄武区");
        // A district is the deepest level here, so picking it posts the event and closes the
        // window.
        assertNull(logic.getCitySelectPopWindow());
        assertEquals(1, events.size());
        assertSame(activity, events.get(0).getTokenObj());
        assertEquals("江苏 南京 玄武区", events.get(0).getAreaInfo().getFullCityName3());
        assertEquals("050101", events.get(0).getAreaInfo().getLastCityId());
    }

    @Test
    public void wholeEntriesMunicipalitiesTokensAndTheThirdLevelSwitch() {
        GridOptionDialogLogic logic = new GridOptionDialogLogic(activity, true, activity);
        // A set token replaces the screen as the event's token.
        logic.setOptionsToken("IS_DEPART");
        logic.showCitySelectPopWindow(anchor, true, true, true);
        assertEquals("全国", names(grid(logic)).get(0));
        pick(logic, "江苏");
        // Picking the whole-province entry ends the choice at the province, so the last name is
        // the province.
        pick(logic, "全江苏");
        assertEquals("IS_DEPART", events.get(0).getTokenObj());
        assertEquals("江苏", events.get(0).getAreaInfo().getLastCityName(false));

        // Cities only: a municipality ends the pick.
        logic.showCitySelectPopWindow(anchor, false, false, true);
        pick(logic, "北京");
        assertEquals("北京", events.get(1).getAreaInfo().getFullCityName3());

        // Districts of a municipality, no "全…": the district is the second level.
        logic.showCitySelectPopWindow(anchor, false, true, false);
        pick(logic, "北京");
        assertFalse(names(grid(logic)).contains("全北京"));
        pick(logic, "东城区");
        assertEquals("北京 东城区", events.get(2).getAreaInfo().getFullCityName3());
        assertEquals("北京东城区", events.get(2).getAreaInfo().getFullCityName4());

        // With the third level turned off, picking a city ends the choice and the city's own id is
        // posted.
        logic.setThirdLevelAllowed(false);
        logic.showCitySelectPopWindow(anchor, false, true, false);
        pick(logic, "江苏");
        pick(logic, "南京");
        assertEquals("050100", events.get(3).getAreaInfo().getLastCityId());
        assertNull(logic.getCitySelectPopWindow());

        logic.showCitySelectPopWindow(anchor, false, true, true);
        // Hiding the window closes it without posting, so the count stays at the four picks made.
        logic.hidePpwSelectCityOptions();
        assertNull(logic.getCitySelectPopWindow());
        assertEquals(4, events.size());
    }

}
