/*
 * Tests pickup of order 91004 on the code screen. The screen is started for a result from the list
 * row. A wrong code is rejected and its digits cleared, and the right code moves the order to
 * status 7 and closes the screen.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Pickup: the sender's code typed on the code screen; a wrong code is cleared for another try. */
public class OrderPickupTest extends OrderScreens {

    @Test
    public void theRightPickupCodePicksTheGoodsUp() {
        logIn();
        V3_MainActivity main = myOrders();
        click(row(main, "91004").findViewById(R.id.ll_ThreeBtn3));
        // The list starts the code screen for a result with request code 100, and isPickUp set to
        // true makes it ask for the pickup code.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, forResult.requestCode);
        assertEquals(V3_InputNumericalActivty.class.getName(), forResult.intent.getComponent().getClassName());
        assertTrue(forResult.intent.getBooleanExtra("isPickUp", false));
        V3_InputNumericalActivty code = start(org.robolectric.Robolectric.buildActivity(
                V3_InputNumericalActivty.class, forResult.intent));
        assertEquals("呼叫发货人", text(code, R.id.tv_phone_sender));

        typeCode(code, "000000");
        Async.until(() -> "提货码错误,请重新输入".equals(toast()));
        // After a wrong code the first digit cell of the display is emptied again, ready for
        // another try.
        Async.until(() -> "".equals(text(((android.widget.LinearLayout) code.findViewById(R.id.ll_password_display))
                .getChildAt(0))));
        // A rejected code leaves the server status at 6.
        assertEquals("6", orders().order("91004").status);

        typeCode(code, "135790");
        Async.until(() -> "您已装车成功，在配送途中注意安全哦！".equals(toast()));
        assertEquals("7", orders().order("91004").status);
        // Three seconds of simulated time let the screen's delayed close run, after which it is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(code.isFinishing());
    }
}
