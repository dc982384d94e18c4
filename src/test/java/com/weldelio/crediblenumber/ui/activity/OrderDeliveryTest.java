/*
 * Tests delivery of order 91005 through the code screen opened from its list row. A wrong code is
 * rejected, and the right one signs the order off and returns a success result. The sign-off red
 * bag page then opens, and its JavaScript bridge is called twice. The personal centre is checked
 * last for the points.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.ui.widget.LinearLayoutButton;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.utils.V5_SignRedBagAppClientUtils;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Delivery: the receiver's sign-off code on the code screen; the order is signed off, the list
 * turns to its signed tab and the sign-off red bag page opens (its bridge opens the red bag once,
 * and its points count in the personal centre).
 */
public class OrderDeliveryTest extends OrderScreens {

    @Test
    public void theSignOffCodeDeliversTheOrder() {
        logIn();
        V3_MainActivity main = myOrders();
        click(row(main, "91005").findViewById(R.id.ll_ThreeBtn3));
        // The code screen gets isPickUp as false here, which tells it to ask for the sign-off code
        // and not the pickup code.
        Intent codeIntent = started(main, V3_InputNumericalActivty.class);
        assertFalse(codeIntent.getBooleanExtra("isPickUp", true));
        V3_InputNumericalActivty code = start(Robolectric.buildActivity(V3_InputNumericalActivty.class, codeIntent));
        assertEquals("请输入签收码", text(code, R.id.tv_title));

        typeCode(code, "111111");
        // A wrong code leaves the order unsigned, and the screen accepts another try on the same
        // screen.
        Async.until(() -> "签收码错误,请重新输入".equals(toast()));
        typeCode(code, "246810");
        Async.until(() -> "签收成功\n运费已转到你的钱包中!".equals(toast()));
        assertEquals("8", orders().order("91005").status);
        assertTrue(shown(code, R.id.gifView));
        // The screen's result carries the INPUT_NUMERICAL code and isSucceed true, which is what
        // tells the list to switch tabs.
        assertEquals(CConstants.INPUT_NUMERICAL, shadowOf(code).getResultCode());
        assertTrue(shadowOf(code).getResultIntent().getBooleanExtra("isSucceed", false));
        // the list switches to the signed-off tab
        assertTrue(((LinearLayoutButton) page(main).getView().findViewById(R.id.ll_daizhifu)).isDefaultSelect());

        // Simulated time is advanced three seconds so the delayed start of the red bag page has
        // happened before it is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent redBagIntent = started(code, V5_SignRedBagWebViewActivity.class);
        assertEquals("91005", redBagIntent.getStringExtra("orderid"));
        V5_SignRedBagWebViewActivity redBag = start(Robolectric.buildActivity(V5_SignRedBagWebViewActivity.class, redBagIntent));
        WebView page = redBag.findViewById(R.id.wv_sign_redbag);
        assertEquals("http://127.0.0.1:" + stubserver.StubServer.PORT + "/web/stamina/?orderid=91005",
                shadowOf(page).getLastLoadedUrl());
        // The bridge is the object the page registered under the BRIDGE name, fetched from the
        // WebView's shadow so it can be called directly.
        V5_SignRedBagAppClientUtils bridge = (V5_SignRedBagAppClientUtils) shadowOf(page)
                .getJavascriptInterface(V5_SignRedBagWebViewActivity.BRIDGE);
        // Each call answers by loading a javascript:onRedPacket(...) URL, so the last loaded URL
        // carries the JSON result.
        bridge.getRedPacket();
        Async.until(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:onRedPacket("));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("\"isExistRedBag\":\"1\""));
        assertTrue(orders().order("91005").signRedBagOpened);

        // A second call finds the red bag already opened and answers with isExistRedBag 0.
        bridge.getRedPacket();
        Async.until(() -> shadowOf(page).getLastLoadedUrl().contains("\"isExistRedBag\":\"0\""));

        // its points (20), once, are the driver's: the personal centre shows them
        main.changePage(V3_MainActivity.PERSONAL_CENTER_POSITION);
        // The total counts the 20 points once, even though the bridge was called twice.
        Async.until(() -> "140".equals(text(main, R.id.tv_integral)));
    }
}
