/*
 * Drives DriverService under Robolectric against the stub server and checks what the server
 * received. Before each test, the first user in the server's state is logged in with a fresh
 * session and no stored fix. After each test, any service built is destroyed and the fix property
 * is cleared. locateAt sets the next fix and sends one upload command to a single service
 * instance, which it builds on first use and then reuses, and then waits until CMemoryData holds
 * that fix. settle waits a fixed time where a test checks that nothing happens.
 */
package com.weldelio.crediblenumber.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.CallPhoneLogic;
import com.weldelio.common.model.event.RepeatReqEvent;
import com.weldelio.common.utils.ComponentUtils;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import stubserver.ServiceState;
import stubserver.State;
import stubserver.StubServer;

/**
 * The driver's background work: DriverService uploads the position after a move of 1000 m or
 * more (not after a short one), sends again a dial record a screen could not send, checks the push receiver, and
 * its alarms run from login to logout.
 */
public class ServiceTest extends AppTest {
    /** 人民广场, 上海 */
    private static final double LAT = 31.230416;
    private static final double LNG = 121.473701;
    /** About 10 m and about 1050 m of latitude. */
    private static final double TEN_METRES = 0.00009;
    /**
     * Both sizes are degrees of latitude, at roughly 111 km per degree: 0.00009 × 111 km ≈ 10 m,
     * and 0.0095 × 111 km ≈ 1055 m, just above the 1000 m the upload needs.
     */
    private static final double ABOUT_1050_METRES = 0.0095;

    private Application app;
    private State.User driver;
    /**
     * Null until a test builds the service. locateAt keeps it so that successive fixes reach the
     * same instance, and stopService destroys it.
     */
    private ServiceController<DriverService> service;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        // Uploads are looked up by this user's id, so the session opened next must belong to the
        // same user.
        driver = server.state().users.get(0);
        CMemoryData.setSessionId(server.state().openSession(driver));
        CMemoryData.setLogin(true);
        // The last fix outlives CMemoryData.clear(): each test starts with none.
        CMemoryData.setLocDetail(null);
    }

    @After
    public void stopService() {
        // Guards teardown for a test that fails before any service is built.
        if (service != null) {
            service.destroy();
        }
        // A system property is JVM-wide, so it must be cleared here, or the next test's first fix
        // would be this test's last one.
        System.clearProperty(com.baidu.location.LocationClient.FIX_PROPERTY);
    }

    private List<ServiceState.Upload> uploads() {
        // Reads the uploads the stub server recorded under this driver's userId. Tests compare its
        // size before and after each fix.
        return ServiceState.of(server).uploadsOf(driver.userId);
    }

    /** The stand-in location client's next fix, then one upload command as the alarm gives it. */
    private void locateAt(double lat, double lng) {
        System.setProperty(com.baidu.location.LocationClient.FIX_PROPERTY, lat + "," + lng);
        Intent upload = ComponentUtils.createServiceIntent(app, DriverService.ACTION_UPLOAD_DRIVER_LOCATION);
        if (service == null) {
            service = Robolectric.buildService(DriverService.class, upload).create();
        }
        service.withIntent(upload).startCommand(0, 1);
        // Waits on the latitude alone, because every fix in these tests changes it. == compares
        // the doubles exactly, so the fix must come back with the very value written into the
        // property.
        Async.until(() -> CMemoryData.getLocDetail().getLat() == lat);
    }

    /** Idles for a while, so that a request sent would have come back. */
    private static void settle() throws InterruptedException {
        // 40 rounds of idling the main looper with a 10 ms sleep give a background reply about 400
        // ms to arrive and be handled. There is no event to wait on when the expected outcome is
        // that nothing happens.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void uploadsAfterAMoveOf1000MetresAndNotAfterAMoveOf10() throws Exception {
        locateAt(LAT, LNG);
        // The first fix has no earlier one to measure from, and it is expected to be uploaded.
        Async.until(() -> uploads().size() == 1);

        locateAt(LAT + TEN_METRES, LNG);
        // settle rather than Async.until, because the test expects no second upload to arrive.
        settle();
        assertEquals("a 10 m move is not uploaded", 1, uploads().size());

        // From LAT + TEN_METRES this fix is about 1055 m away, and from the uploaded LAT about
        // 1065 m, so it clears 1000 m whichever fix the distance is measured from.
        locateAt(LAT + TEN_METRES + ABOUT_1050_METRES, LNG);
        Async.until(() -> uploads().size() == 2);
        ServiceState.Upload last = uploads().get(1);
        // The server keeps the coordinates as strings, so they are parsed back and compared within
        // 1e-6 degrees.
        assertEquals(LAT + TEN_METRES + ABOUT_1050_METRES, Double.parseDouble(last.latitude), 1e-6);
        assertEquals(LNG, Double.parseDouble(last.longitude), 1e-6);
        assertTrue("a place in 上海: " + last.addressCityId, last.addressCityId.startsWith("02"));
        assertEquals("定位成功", last.remark);
    }

    @Test
    public void aDialRecordAScreenCouldNotSendIsSentAgainByTheService() throws Exception {
        // Filled by the handler only on the call that succeeds; the test waits for it to become
        // non-empty.
        Map<String, String> received = new HashMap<>();
        // A one-element array, so that the lambda can count calls. The count shows both the failed
        // try and the retry.
        int[] calls = {0};
        server.command("ownerOrderCommandV220.setDialDetail", r -> {
            if (calls[0]++ == 0) {
                // The first request fails, so the screen's own send gets no reply and the record
                // is left to be sent again. The second call succeeds.
                throw new IllegalStateException("the first try gets no reply");
            }
            received.put("orderId", r.str("orderId"));
            received.put("calledMobile", r.str("calledMobile"));
            JsonObject result = new JsonObject();
            result.addProperty("callId", "c1");
            return StubServer.Reply.ok(result);
        });
        // Only create() is run, with no start command, because the record reaches the service
        // through EventBus rather than through an intent.
        service = Robolectric.buildService(DriverService.class).create();
        String record = CallPhoneLogic.buildDialDetail("o100", "13900000002", "1");

        // An event marked unsuccessful (false) must not trigger a send, so the handler's call
        // count stays 0.
        EventBus.getDefault().post(new RepeatReqEvent(false, record, "TAG"));
        settle();
        assertEquals("an unsuccessful event sends nothing", 0, calls[0]);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen's request consumes the failing first call. The service then repeats it, which
        // is why exactly two calls are expected.
        new CallPhoneLogic(screen).requestSetDialDetail(record, "TAG");
        Async.until(() -> !received.isEmpty());
        assertEquals(2, calls[0]);
        assertEquals("o100", received.get("orderId"));
        assertEquals("13900000002", received.get("calledMobile"));
        // The callId from the successful reply reaches CMemoryData asynchronously, after the
        // handler has already filled received.
        Async.until(() -> "c1".equals(CMemoryData.getCallId()));
    }

    @Test
    public void theAlarmsRunFromLoginAndLogoutStopsThem() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // After login, exactly two repeating alarms are expected, one per action. Each must start
        // DriverService through a service PendingIntent.
        BackgroundServices.startAfterLogin(app);

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        Map<String, Long> intervals = new HashMap<>();
        Intent uploadIntent = null;
        Intent checkIntent = null;
        // Alarms are matched by their action, not by their position in the list. Any action other
        // than the upload is taken as the check.
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Intent saved = shadowOf(alarm.operation).getSavedIntent();
            assertTrue(shadowOf(alarm.operation).isServiceIntent());
            assertEquals(DriverService.class.getName(), saved.getComponent().getClassName());
            intervals.put(saved.getAction(), alarm.getIntervalMs());
            if (DriverService.ACTION_UPLOAD_DRIVER_LOCATION.equals(saved.getAction())) {
                uploadIntent = saved;
            } else {
                checkIntent = saved;
            }
        }
        // Intervals are in milliseconds: 3 × 60 × 1000 = 180000 for the upload and 60000 for the
        // check.
        assertEquals(Long.valueOf(3 * 60 * 1000), intervals.get(DriverService.ACTION_UPLOAD_DRIVER_LOCATION));
        assertEquals(Long.valueOf(60 * 1000), intervals.get(DriverService.ACTION_CHECK_UM_PUSH));

        // What the upload alarm starts: the service takes a fix and, logged in, uploads it.
        assertNotNull(uploadIntent);
        System.setProperty(com.baidu.location.LocationClient.FIX_PROPERTY, LAT + "," + LNG);
        // The service is built from the intent the alarm itself carries, so this tests the alarm's
        // intent and not one made by hand.
        service = Robolectric.buildService(DriverService.class, uploadIntent).create();
        service.startCommand(0, 1);
        Async.until(() -> uploads().size() == 1);

        // What the check alarm starts: a push receiver switched off is switched on again.
        ComponentName receiver = new ComponentName(app, "com.obsalor.mes.JpushReceiver");
        PackageManager pm = app.getPackageManager();
        // The receiver is disabled first, so that the check command has something to switch back
        // on. DONT_KILL_APP keeps the process alive while the setting changes.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        // Same service instance, start id 2. The assertion follows without waiting, so the check
        // must take effect within startCommand.
        service.withIntent(checkIntent).startCommand(0, 2);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));

        // Logout must cancel both alarms scheduled above, leaving none.
        BackgroundServices.stopAtLogout(app);
        assertTrue("logout cancels both alarms", alarms.getScheduledAlarms().isEmpty());
    }
}
