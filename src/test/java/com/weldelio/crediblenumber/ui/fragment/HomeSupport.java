package com.weldelio.crediblenumber.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.LoginResult;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.HomeState;
import stubserver.State;

/** Shared steps of the home-tab tests: a logged-in main screen, clicks, started screens, web pages. */
abstract class HomeSupport extends AppTest {
    static final String MOBILE = "13800000001";

    HomeState home() {
        return HomeState.of(server);
    }

    /** The driver of the mobile logged in: a session of the server and the login's user. */
    void logIn(String mobile) {
        State.User user = server.state().userByMobile(mobile);
        CMemoryData.setSessionId(server.state().openSession(user));
        CMemoryData.setLoginResult(new Gson().fromJson("{\"userId\":\"" + user.userId + "\",\"name\":\"" + user.name
                + "\"}", LoginResult.class));
        CMemoryData.setLogin(true);
    }

    /** The main screen of the seed driver on its home tab. */
    ActivityController<V3_MainActivity> mainScreen() {
        return mainScreen(MOBILE);
    }

    /** The main screen of the driver of the mobile, on its home tab. */
    ActivityController<V3_MainActivity> mainScreen(String mobile) {
        logIn(mobile);
        ActivityController<V3_MainActivity> controller = Robolectric.buildActivity(V3_MainActivity.class);
        start(controller);
        Async.until(() -> homeFragment(controller.get()) != null && homeFragment(controller.get()).isResumed());
        return controller;
    }

    static Fragment homeFragment(V3_MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("page" + V3_MainActivity.HOME_POSITION);
    }

    /** Clicks after the debounce interval of ButterKnife's click listeners has passed. */
    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The next screen the activity started; it must be of class target. */
    static Intent started(Activity activity, Class<?> target) {
        return started(activity, target.getName());
    }

    static Intent started(Activity activity, String target) {
        Intent[] found = new Intent[1];
        Async.until(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(target)) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    <T extends Activity> T startFrom(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(cls, intent));
    }

    /** Clicks a button (R.id.tv_dialog_left / right / single) of the AutoDialog showing last. */
    static void clickDialog(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogContent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((android.widget.TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString();
    }

    /** A GET of the page, as the WebView would load it: status and body. */
    static String[] fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String[]{String.valueOf(status), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }
}
