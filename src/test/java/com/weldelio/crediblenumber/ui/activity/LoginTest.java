/*
 * Runs the login screens against the stub server, and each test ends on the main screen or on a
 * refusal. loginScreen starts LauncherActivity and builds the login screen from the intent the
 * launcher started, so the launcher's routing is part of every test. page picks the password page
 * or the check-code page out of the view pager. Check codes are read back from the server state by
 * mobile and a type key, and awaitStarted polls the started-activity queue until the expected
 * screen comes.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.ui.activity.ForgetPwdActivity;
import com.weldelio.common.ui.activity.LauncherActivity;
import com.weldelio.common.ui.activity.RegisterActivity;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.ServiceState;
import stubserver.StubServer;

/**
 * The login jobs: password, check code, auto-login, reset password, register, refusals, and the
 * fix taken at start that the login and the first upload carry.
 */
public class LoginTest extends AppTest {
    /**
     * The seed driver's mobile and password on the stub server.
     */
    private static final String MOBILE = "13800000001";
    private static final String PASSWORD = "123456";

    /** The password page (0) or the check-code page (1) of the login screen. */
    private static View page(Activity login, int index) {
        // Relies on both pages being attached as children 0 and 1 of the pager.
        return ((ViewGroup) login.findViewById(R.id.viewpager)).getChildAt(index);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks after the debounce interval of the screen's click listener has passed. */
    private static void click(View root, int id) {
        // Idles past the debounce interval before the click, then idles to run what the click
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes intents off the queue until one targets the class. Intents for other classes that come
     * before it are dropped.
     */
    private static Intent awaitStarted(Activity activity, Class<?> target) {
        Intent[] started = new Intent[1];
        Async.until(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(target.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private V3_LoginActivity loginScreen() {
        LauncherActivity launcher = start(LauncherActivity.class);
        // With no stored login the launcher starts the login screen at once, and that intent is
        // used so the login screen gets what the launcher passed.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(V3_LoginActivity.class.getName(), next.getComponent().getClassName());
        return start(org.robolectric.Robolectric.buildActivity(V3_LoginActivity.class, next));
    }

    @Test
    public void passwordLoginReachesTheMainScreenAndRemembersTheUser() {
        V3_LoginActivity login = loginScreen();
        type(page(login, 0), R.id.et_login_username, MOBILE);
        type(page(login, 0), R.id.et_login_pwd, PASSWORD);
        click(page(login, 0), R.id.btn_login);

        awaitStarted(login, V3_MainActivity.class);
        // The login screen finishes itself and remembers the user for auto-login, with the
        // password stored.
        assertTrue(login.isFinishing());
        assertTrue(CMemoryData.isLogin());
        assertEquals("10001", CMemoryData.getLoginResult().getUserId());
        assertTrue(CPersisData.getIsAutoLogin(MOBILE));
        assertEquals(PASSWORD, CPersisData.getPassword());
    }

    @Test
    public void theLoginAndTheFirstUploadCarryTheFixTakenAtStart() {
        // The last fix outlives CMemoryData.clear(): the one taken at start is the only one.
        CMemoryData.setLocDetail(null);
        // The location client reads this fix. Clearing it in finally keeps it out of later tests,
        // even when the test fails.
        System.setProperty(LocationClient.FIX_PROPERTY, "32.0416,118.784");
        String[] address = new String[1];
        StubServer.Command realLogin = server.handler("userCommand.login");
        // Wraps the real login handler to record the loginAddress parameter, then answers as
        // usual.
        server.open("userCommand.login", r -> {
            address[0] = r.str("loginAddress");
            return realLogin.handle(r);
        });
        List<ServiceState.Upload> uploads;
        try {
            V3_LoginActivity login = loginScreen();
            type(page(login, 0), R.id.et_login_username, MOBILE);
            type(page(login, 0), R.id.et_login_pwd, PASSWORD);
            click(page(login, 0), R.id.btn_login);
            awaitStarted(login, V3_MainActivity.class);
            // The first location upload arrives after the main screen has started, so it is
            // awaited.
            Async.until(() -> !ServiceState.of(server).uploadsOf("10001").isEmpty());
            uploads = ServiceState.of(server).uploadsOf("10001");
        } finally {
            System.clearProperty(LocationClient.FIX_PROPERTY);
        }
        // The address resolved from the fix is sent with the login and repeated as the upload's
        // detail, and the upload carries the property's coordinates.
        assertEquals("江苏省南京市秦淮区中山南路1号", address[0]);
        assertEquals("32.0416", uploads.get(0).latitude);
        assertEquals("118.784", uploads.get(0).longitude);
        assertEquals(address[0], uploads.get(0).detail);
        assertEquals("定位成功", uploads.get(0).remark);
    }

    @Test
    public void checkCodeLoginReachesTheMainScreen() {
        V3_LoginActivity login = loginScreen();
        // The rb_login_ma button switches to the check-code page, whose code the server stores
        // under type "3".
        click(login.getWindow().getDecorView(), R.id.rb_login_ma);
        type(page(login, 1), R.id.et_login_username, MOBILE);
        click(page(login, 1), R.id.btn_get_verify_code_login);
        Async.until(() -> server.state().checkCode(MOBILE, "3") != null);
        type(page(login, 1), R.id.et_login_ma, server.state().checkCode(MOBILE, "3"));
        click(page(login, 1), R.id.btn_login);

        awaitStarted(login, V3_MainActivity.class);
        assertEquals("2", CPersisData.getLogintype());
    }

    @Test
    public void aStoredLoginLogsInAtStart() {
        // A stored user, password, login type "1" and auto-login flag make the login screen log in
        // with no input.
        CPersisData.setUserName(MOBILE);
        CPersisData.setPassword(PASSWORD);
        CPersisData.setLogintype("1");
        CPersisData.setIsAutoLogin(MOBILE, true);
        V3_LoginActivity login = loginScreen();
        awaitStarted(login, V3_MainActivity.class);
    }

    @Test
    public void aResetPasswordWorksAtTheNextLogin() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        View root = forget.getWindow().getDecorView();
        type(root, R.id.et_input_mobile, MOBILE);
        click(root, R.id.btn_get_verify_code);
        Async.until(() -> server.state().checkCode(MOBILE, "2") != null);
        type(root, R.id.et_input_verify_code, server.state().checkCode(MOBILE, "2"));
        type(root, R.id.et_input_pwd, "newpass1");
        type(root, R.id.et_input_again_pwd, "newpass1");
        click(root, R.id.btn_confirm);
        // The forget screen finishes once the server has taken the new password, which the
        // following login must accept.
        Async.until(forget::isFinishing);

        V3_LoginActivity login = loginScreen();
        type(page(login, 0), R.id.et_login_username, MOBILE);
        type(page(login, 0), R.id.et_login_pwd, "newpass1");
        click(page(login, 0), R.id.btn_login);
        awaitStarted(login, V3_MainActivity.class);
    }

    @Test
    public void aNewDriverRegistersFromTheLoginScreenAndLandsOnTheMainScreen() {
        String mobile = "13900000009";
        V3_LoginActivity login = loginScreen();
        // The quick-register button starts RegisterActivity, and the register screen is built from
        // that intent.
        click(page(login, 0), R.id.btn_quick_register3);
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());
        RegisterActivity register = start(org.robolectric.Robolectric.buildActivity(RegisterActivity.class, toRegister));
        View root = register.getWindow().getDecorView();
        type(root, R.id.et_register_mobile, mobile);
        click(root, R.id.btn_register_get_check_code);
        Async.until(() -> server.state().checkCode(mobile, "1") != null);
        type(root, R.id.et_register_check_code, server.state().checkCode(mobile, "1"));
        type(root, R.id.et_register_pwd, "abc12345");
        click(root, R.id.btn_register);

        // Registration goes on to the truck approval step; skipping it logs the new driver in.
        V5_ApproveTruckActivity approve = start(org.robolectric.Robolectric.buildActivity(V5_ApproveTruckActivity.class,
                awaitStarted(register, V5_ApproveTruckActivity.class)));
        // Registration starts the truck approval step and finishes the register screen.
        // tv_title_right skips the approval, and the dialog's right button confirms the skip.
        assertTrue(register.isFinishing());
        click(approve.getWindow().getDecorView(), R.id.tv_title_right);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        // The main screen is started from the login screen's context, which is why awaitStarted is
        // given login here.
        awaitStarted(login, V3_MainActivity.class);
        // The server kept the password typed at registration.
        assertEquals("abc12345", server.state().userByMobile(mobile).password);
    }

    @Test
    public void anEmptyMobileSendsNothingAndAWrongPasswordIsCleared() {
        V3_LoginActivity login = loginScreen();
        type(page(login, 0), R.id.et_login_pwd, PASSWORD);
        click(page(login, 0), R.id.btn_login);
        // With no mobile the screen only toasts, and no screen is started.
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(page(login, 0), R.id.et_login_username, MOBILE);
        type(page(login, 0), R.id.et_login_pwd, "wrong99");
        click(page(login, 0), R.id.btn_login);
        // The server refuses the wrong password: its message is toasted, the password field is
        // emptied, and the main screen is not started.
        Async.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) page(login, 0).findViewById(R.id.et_login_pwd)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
