/*
 * One test method that serves as a launch command. It starts the stub and pay servers, builds the
 * launcher activity, and uses follow to pass through screens that start another and close, then
 * prints what the remaining screen shows. When the login property holds a colon, it is split at
 * the first colon into mobile and password, which are typed on the login form. It then waits for
 * either the next screen or the login screen closing, and prints the result. Both servers are
 * stopped in finally, even if a step fails.
 */
package com.weldelio.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.weldelio.common.ui.activity.LauncherActivity;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;
import com.weldelio.testsupport.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;
import stubserver.pay.PayServer;

/**
 * The start command (see README): starts stubs/server and the payment stand-in, runs DriverApp and the manifest's
 * launcher under Robolectric and prints what each screen shows. With -Dlogin=mobile:password it
 * logs in on the login screen's password page and prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    public void run() throws Exception {
        StubServer server = new StubServer().start();
        PayServer payServer = new PayServer().start();
        try {
            Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            screen = follow(screen);
            System.out.println(Screen.describe(screen));
            String login = System.getProperty("login", "");
            if (login.contains(":")) {
                // The pager's first child is taken as the page holding the login fields.
                View page = ((ViewGroup) screen.findViewById(R.id.viewpager)).getChildAt(0);
                ((EditText) page.findViewById(R.id.et_login_username)).setText(login.split(":", 2)[0]);
                ((EditText) page.findViewById(R.id.et_login_pwd)).setText(login.split(":", 2)[1]);
                page.findViewById(R.id.btn_login).performClick();
                final Activity from = screen;
                Intent[] next = new Intent[1];
                // The assignment inside the condition keeps the started intent; the wait also ends
                // if the looper is idle and the screen is closing, and otherwise fails after 10 s.
                Async.until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                        || shadowOf(Looper.getMainLooper()).isIdle() && from.isFinishing());
                // No started screen means the login screen closed without a successor, so it is
                // printed as it stands.
                if (next[0] == null) {
                    System.out.println(Screen.describe(screen));
                } else {
                    screen = start(next[0]);
                    // Two seconds of looper time let the landing screen render its first replies
                    // before printing.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                    System.out.println(Screen.describe(screen));
                }
            }
        } finally {
            payServer.stop();
            server.stop();
        }
    }

    /** Follows the screens that start another one and close, to the one that stays. */
    private static Activity follow(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Recursive: a launcher that starts a splash screen and finishes, whose splash does the
        // same, is followed to the first screen that stays open.
        return next != null && screen.isFinishing() ? follow(start(next)) : screen;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // Unchecked cast: the intent's component is assumed to name an Activity.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
