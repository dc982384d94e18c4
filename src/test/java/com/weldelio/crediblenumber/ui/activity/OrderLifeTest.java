/*
 * Follows order 91002 through its detail screen: accept on the agreement, pick up with the code,
 * sign off, then the prompt to rate the shipper. After each step the detail is reloaded, and the
 * button for the next step is awaited before it is clicked. The codes are read from the server's
 * order, so the test does not depend on their values.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * An order's life on its detail screen: accepted on its agreement, picked up with the sender's
 * code, signed off with the receiver's, then waiting for the driver's assessment.
 */
public class OrderLifeTest extends OrderScreens {

    @Test
    public void anOrderGoesFromAcceptToDelivery() {
        logIn();
        V3_OrderInfo_CJ_Activity detail = detail("91002");
        click(detail, R.id.btn_AcceptOrder);
        V3_DealProtocalActivity agreement = startFrom(detail, V3_DealProtocalActivity.class);
        Async.until(() -> "杨经理".equals(text(agreement, R.id.tv_jiafang)));
        click(agreement, R.id.btn_confirm);
        Async.until(agreement::isFinishing);

        // back on the detail (reloaded): pick up
        detail.onReloadClicked();
        Async.until(() -> shown(detail, R.id.btn_TiHuo));
        assertEquals("向货主或发货人索取提货码，输入以确认提货！", text(detail, R.id.tv_msg));
        click(detail, R.id.btn_TiHuo);
        V3_InputNumericalActivty pickup = start(Robolectric.buildActivity(V3_InputNumericalActivty.class,
                started(detail, V3_InputNumericalActivty.class)));
        typeCode(pickup, orders().order("91002").pickupCode);
        // A right pickup code moves the server status to 7; the test waits on that, since no
        // screen is checked here.
        Async.until(() -> "7".equals(orders().order("91002").status));

        detail.onReloadClicked();
        Async.until(() -> shown(detail, R.id.btn_QianShou));
        click(detail, R.id.btn_QianShou);
        V3_InputNumericalActivty signOff = start(Robolectric.buildActivity(V3_InputNumericalActivty.class,
                started(detail, V3_InputNumericalActivty.class)));
        typeCode(signOff, orders().order("91002").unloadCode);
        Async.until(() -> "签收成功\n本次交易顺利完成!".equals(toast()));
        assertEquals("8", orders().order("91002").status);
        // Simulated time is advanced three seconds so that work delayed after the sign-off has run
        // before the detail is reloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        detail.onReloadClicked();
        Async.until(() -> shown(detail, R.id.btn_Comment));
        assertEquals("评价货主送大量积分，快去对货主做出评价吧！", text(detail, R.id.tv_msg));
    }
}
