package com.weldelio.testsupport;

import android.app.Activity;
import android.os.Environment;

import com.weldelio.common.config.CMemoryData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import stubserver.StubServer;

/**
 * Base of the tests that run the app against stubs/server: starts the server, and between
 * tests clears what the app keeps in static memory (CMemoryData, EventBus subscribers, the
 * click gate) and destroys the screens it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        CMemoryData.clear();
        // A phone's storage card is mounted; Robolectric's default is "removed".
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ButterKnife's debounce is one static gate, reopened by a post that a screen closed by
        // the last test never ran.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = new StubServer().start();
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        server.stop();
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
    }

    /** Starts a screen through its whole start-up (create, start, resume, visible). */
    protected <T extends Activity> T start(Class<T> cls) {
        return start(Robolectric.buildActivity(cls));
    }

    protected <T extends Activity> T start(ActivityController<T> controller) {
        controllers.add(controller);
        return controller.setup().get();
    }
}
