/*
 * Drives the app's push handling end to end under Robolectric: each test logs the first server
 * user in, delivers pushes through PushSender, then checks what the app did by idling the main
 * looper and draining the activities it started and the notifications it posted. Tests that start
 * V3_MainActivity first expect a push to open a dialog screen. Tests that start nothing expect
 * notifications instead, and fire their content intents by hand. The server field and the start
 * helpers come from AppTest.
 */
package com.obsalor.mes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.VersionUpgradeExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.activity.dialog.VersionUpgradeDialogActivity;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.model.extra.NewDealExtra;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.crediblenumber.ui.activity.dialog.NewDealDialogActivity;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.PushSender;
import stubserver.State;
import stubserver.StubServer;

/**
 * Push messages sent with the stand-in sender (stubs/server PushSender) to the app's own push
 * receiver: a new deal in front and in the background, the notification's click, a new version.
 */
public class PushTest extends AppTest {
    /** The order screen; a tapped order notice names it. */
    private static final String ORDER_SCREEN = "com.weldelio.crediblenumber.ui.activity.V3_OrderInfo_CJ_Activity";

    private Application app;

    /**
     * Opens a session on the server for the first user and fills CMemoryData so the app treats
     * itself as logged in; the LoginResult is parsed from JSON that gives only the userId.
     */
    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        State.User user = server.state().users.get(0);
        CMemoryData.setSessionId(server.state().openSession(user));
        CMemoryData.setLoginResult(new Gson().fromJson("{\"userId\":\"" + user.userId + "\"}", LoginResult.class));
        CMemoryData.setLogin(true);
        // The new-deal queue is static; a dialog of an earlier test must not hold it.
        Field queue = JpushController.class.getDeclaredField("mNewDealList");
        // setAccessible lets reflection read the field whatever its access modifier, and get(null)
        // works only because the field is static.
        queue.setAccessible(true);
        ((List<?>) queue.get(null)).clear();
    }

    /** The screens started since the last call. */
    private List<Intent> started() {
        // Idling first lets everything the push posted to the main thread run;
        // getNextStartedActivity removes each intent it returns, so a later call sees only newer
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> intents = new ArrayList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            intents.add(next);
        }
        return intents;
    }

    /**
     * Returns the first intent whose explicit component has this class name, or null; intents
     * without a component are skipped.
     */
    private static Intent find(List<Intent> intents, String className) {
        for (Intent intent : intents) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private List<Notification> notifications() {
        // Idled first so notifications posted from the main thread are already in the list.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void newDealInFrontOpensTheDialog() {
        start(V3_MainActivity.class);
        // Drains the main screen's own start, so the next call returns only what the push opened.
        started();

        PushSender.newDeal(app, "g100", "o100", "货主张先生确认了您的报价");

        Intent dialog = find(started(), NewDealDialogActivity.class.getName());
        assertNotNull("the new-deal dialog opens in front", dialog);
        NewDealExtra extra = (NewDealExtra) dialog.getSerializableExtra(BaseExtra.getExtraName());
        assertEquals("g100", extra.getGoodsId());
        // Builds the dialog from the very intent the app sent, so the text shown comes from the
        // push's extras.
        NewDealDialogActivity screen = start(Robolectric.buildActivity(NewDealDialogActivity.class, dialog));
        assertEquals("货主张先生确认了您的报价", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertTrue("no notification while the app is in front", notifications().isEmpty());
    }

    @Test
    public void aSecondNewDealOpensWhenTheFirstDialogIsClosed() {
        start(V3_MainActivity.class);
        started();
        PushSender.newDeal(app, "g100", "o100", "货主张先生确认了您的报价");
        PushSender.newDeal(app, "g200", "o200", "货主李女士确认了您的报价");
        // Two deals arrive back to back, yet only one dialog opens; the second waits in the
        // new-deal queue.
        List<Intent> first = started();
        assertEquals(1, first.size());

        ActivityController<NewDealDialogActivity> dialog =
                Robolectric.buildActivity(NewDealDialogActivity.class, first.get(0)).setup();
        dialog.get().finish();
        // The dialog is finished and taken through its whole teardown, as a closing screen would
        // be, before the queue is checked.
        dialog.pause().stop().destroy();
        // Moves the looper's clock on by 1.1 s so any post the app delays up to that long, such as
        // opening the queued dialog, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent second = find(started(), NewDealDialogActivity.class.getName());
        assertNotNull("the queued deal opens next", second);
        assertEquals("g200", ((NewDealExtra) second.getSerializableExtra(BaseExtra.getExtraName())).getGoodsId());
    }

    @Test
    public void newDealInBackgroundIsNotifiedAndItsClickOpensTheOrder() throws Exception {
        // No screen is started, so the app is in the background and both pushes become
        // notifications.
        PushSender.newDeal(app, "g100", "o100", "货主张先生确认了您的报价");
        PushSender.orderNotice(app, "o100", "1", "您有一个新订单，请及时查看");

        assertNull("no dialog while the app is in the background", find(started(), NewDealDialogActivity.class.getName()));
        List<Notification> shown = notifications();
        assertEquals(2, shown.size());
        PendingIntent click = null;
        // Picks the notification whose click goes to NotificationClickReceiver; the new deal's
        // notification is the other one.
        for (Notification n : shown) {
            Intent saved = shadowOf(n.contentIntent).getSavedIntent();
            if (saved.getComponent() != null
                    && NotificationClickReceiver.class.getName().equals(saved.getComponent().getClassName())) {
                click = n.contentIntent;
            }
        }
        assertNotNull("the order notice's notification goes to NotificationClickReceiver", click);

        // Robolectric starts only activities the package manager knows, so the order screen is
        // registered before the click.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ORDER_SCREEN));
        click.send();
        Intent order = find(started(), ORDER_SCREEN);
        assertNotNull("the click opens the order screen", order);
        InfoExtra extra = (InfoExtra) order.getSerializableExtra(BaseExtra.getExtraName());
        // The first info value is the order id the notice was sent with.
        assertEquals("o100", extra.getInfo()[0]);
    }

    @Test
    public void anOlderOrderNoticesClickOpensItsOwnOrder() throws Exception {
        PushSender.orderNotice(app, "o100", "1", "您有一个新订单，请及时查看");
        Notification first = notifications().get(0);
        // the app numbers each click by the wall clock's millisecond: the second comes a few ms later
        Thread.sleep(5);
        PushSender.orderNotice(app, "o200", "1", "您有一个新订单，请及时查看");
        assertEquals(2, notifications().size());

        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, ORDER_SCREEN));
        // If both clicks shared one request code, the second notice's PendingIntent could carry
        // its extras over the first and this would open o200.
        first.contentIntent.send();
        Intent order = find(started(), ORDER_SCREEN);
        assertNotNull("the click opens the order screen", order);
        InfoExtra extra = (InfoExtra) order.getSerializableExtra(BaseExtra.getExtraName());
        assertEquals("o100", extra.getInfo()[0]);
    }

    @Test
    public void systemPushWithANewerVersionOpensTheUpgradeDialog() {
        start(V3_MainActivity.class);
        started();
        // The download URL points at the test server's port.
        String url = "http://127.0.0.1:" + StubServer.PORT + "/web/download/driver.apk";

        // 2300000 is not above the app's own version code, so no dialog must open.
        PushSender.versionUpgrade(app, "2300000", "2.3.0", "旧版本", url, false);
        assertNull("a version not above the app's opens nothing",
                find(started(), VersionUpgradeDialogActivity.class.getName()));

        PushSender.versionUpgrade(app, "2400000", "2.4.0", "修复了若干问题", url, false);
        Intent dialog = find(started(), VersionUpgradeDialogActivity.class.getName());
        assertNotNull("a newer version opens the upgrade dialog", dialog);
        VersionUpgradeExtra extra = (VersionUpgradeExtra) dialog.getSerializableExtra(BaseExtra.getExtraName());
        assertEquals("2400000", extra.getVersionUpgradeMessage().getVersion());

        VersionUpgradeDialogActivity screen = start(Robolectric.buildActivity(VersionUpgradeDialogActivity.class, dialog));
        assertEquals("发现新版本 V2.4.0", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复了若干问题", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        // Confirming closes the dialog and queues one download; its id is kept in CMemoryData, and
        // the request's URI must be the pushed URL.
        screen.findViewById(R.id.btn_confirm).performClick();
        Async.until(screen::isFinishing);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(CMemoryData.getApkDownloadId());
        assertEquals(url, shadowOf(request).getUri().toString());
    }
}
