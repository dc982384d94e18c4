/*
 * Tests navigation for order 91004. The second button of its row starts the route screen with the
 * sender's call action and number. The route to the pickup address is planned, and the voice
 * button hands it to an outside app as a driving route.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.ui.activity.baidu.BaiduRouteActivity;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Navigating an order being picked up: the route from the driver's fix to the pickup place. */
public class OrderNavigateTest extends OrderScreens {

    @Test
    public void theRouteToThePickupPlaceIsPlannedAndHandedToNavigation() {
        logIn();
        V3_MainActivity main = myOrders();
        click(row(main, "91004").findViewById(R.id.ll_ThreeBtn2));
        Intent intent = started(main, BaiduRouteActivity.class);
        assertEquals("呼叫发货人", intent.getStringExtra("titleRightText"));
        assertEquals("13911110014", intent.getStringExtra("Mobile"));
        BaiduRouteActivity route = start(Robolectric.buildActivity(BaiduRouteActivity.class, intent));
        assertEquals("浦东新区张杨路500号", text(route, R.id.et_end));
        // The distance row shows only once the route has been planned, so the test waits for it
        // before reading the distance label.
        Async.until(() -> shown(route, R.id.ll_distance));
        assertEquals("公里,预计", text(route, R.id.tv_company_km));

        click(route, R.id.btn_voice);
        // The navigation hand-off is a plain VIEW intent whose data string asks for driving mode.
        Intent navigation = nextStarted(route);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertTrue(navigation.getDataString(), navigation.getDataString().contains("mode=driving"));
    }
}
