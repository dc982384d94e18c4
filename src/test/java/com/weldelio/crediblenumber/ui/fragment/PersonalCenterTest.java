/*
 * Drives the main screen's personal-centre tab under Robolectric against the stub server, and
 * checks both what the screens show and what the server state holds afterwards. Each test first
 * fakes a login by writing a server session and a login result into CMemoryData, then opens the
 * tab with personalCenter, which waits until the profile reply has filled in the mobile number.
 * Screens the app starts are picked out of the shadow's started-activity queue by class name with
 * started, and launched with startFrom so AppTest destroys them after the test. Clicks idle the
 * main looper before and after, replies are awaited with Async.until, and PersonalCommands reads
 * back the server side.
 */
package com.weldelio.crediblenumber.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.config.CPersisData;
import com.weldelio.common.model.LoginResult;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.LoginExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.ui.fragment.base.BaseFragment;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.ui.activity.V3_LoginActivity;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.PersonalCommands;
import stubserver.State;

/**
 * The personal-centre jobs: the profile, the daily sign-in, personal info, real-name approval,
 * feedback and logging out, from the main screen's personal-centre tab.
 */
public class PersonalCenterTest extends AppTest {
    private static final String MOBILE = "13800000001";
    /**
     * The screens are named by string and loaded by Class.forName in screen, so a class absent
     * from the build fails with an AssertionError naming it rather than failing compilation.
     */
    private static final String SCREENS = "com.weldelio.common.ui.activity.";
    private static final String PAGE = "com.weldelio.crediblenumber.ui.fragment.V3_PersonalCenterFragment";
    private static final String SIGN_IN_DIALOG = SCREENS + "dialog.V3_SinginDialogActivity";
    private static final String SIGN_IN_HISTORY = SCREENS + "V3_SigninHistoryActivity";
    private static final String PERSONAL_INFO = SCREENS + "V5_PersonalInfoActivity";
    private static final String APPROVE_INFO = SCREENS + "V3_ApproveInfoActivity";
    private static final String FEEDBACK = SCREENS + "FeedbackActivity";
    private static final String MORE_SETTING = SCREENS + "V3_MoreSettingActivity";

    /**
     * Skips the login screen: it opens a server session for the seeded user and sets the three
     * CMemoryData values the app reads as "logged in". The returned user lets a test read
     * server-side fields such as approveStatus directly.
     */
    private State.User logIn(String mobile) {
        State.User user = server.state().userByMobile(mobile);
        CMemoryData.setSessionId(server.state().openSession(user));
        // The login result is parsed from JSON holding only userId, so no other field of it is set
        // from that JSON.
        CMemoryData.setLoginResult(new Gson().fromJson("{\"userId\":\"" + user.userId + "\"}", LoginResult.class));
        CMemoryData.setLogin(true);
        return user;
    }

    /**
     * The main screen on its personal-centre tab, once the profile has arrived.
     */
    private V3_MainActivity personalCenter() {
        // Called only for its check: it fails early if the fragment class is missing; the returned
        // class is not used.
        screen(PAGE);
        V3_MainActivity main = start(V3_MainActivity.class);
        click(main.findViewById(R.id.rb_tab_personal_center));
        // The fragment being attached is not enough; a non-empty tv_mobile shows the profile reply
        // has been rendered.
        Async.until(() -> page(main) != null && text(main, R.id.tv_mobile).length() > 0);
        return main;
    }

    /**
     * The main screen tags its tab fragments "page" followed by the tab position.
     */
    private static Fragment page(V3_MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("page" + V3_MainActivity.PERSONAL_CENTER_POSITION);
    }

    private static void click(View view) {
        // Running a second of delayed main-looper tasks first lets anything posted by an earlier
        // click run, such as the ButterKnife gate being reopened, so consecutive clicks are not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Idling afterwards makes the click's synchronous effects (started screens, toasts)
        // visible to the caller at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class of the screen the test opens by name. */
    @SuppressWarnings("unchecked")
    private static <T> Class<? extends T> screen(String name) {
        try {
            // Unchecked cast: a class of the wrong kind passes here and fails only where it is
            // used.
            return (Class<? extends T>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build", e);
        }
    }

    /** The screen of class target that from started (others it started meanwhile are passed over). */
    private static Intent started(Activity from, String target) {
        // One-element array so the lambda can store its result.
        Intent[] found = new Intent[1];
        Async.until(() -> {
            // getNextStartedActivity removes the intent from the queue, so non-matching and
            // component-less intents read here are lost to any later started call.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && target.equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            // Keeps polling until the target shows up or Async gives up after 10 s.
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the screen the intent names. */
    private Activity startFrom(Intent intent) {
        Class<? extends Activity> cls = screen(intent.getComponent().getClassName());
        // Building with the intent passes its extras to the screen; going through AppTest.start
        // registers it for teardown.
        return start(Robolectric.buildActivity(cls, intent));
    }

    /** Clicks id in the dialog shown last that has it (a progress dialog has not). */
    private static void clickDialog(int id) {
        // The latest dialog must be showing and contain the id, so if a progress dialog is the
        // latest the wait continues until another dialog replaces it.
        Async.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Answers the camera the screen opened with a small photo. */
    private static void takePhoto(Activity activity) throws Exception {
        // Takes the next started-for-result intent, which must be the camera request.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path is used as a file path, so the screen must have passed a file Uri.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            // A real 64×48 JPEG at quality 90 is written so the screen can read and upload an
            // actual image.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data, as a camera given EXTRA_OUTPUT answers: the screen must read
        // the photo from the file.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickCity(String name) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.gv_city_options);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A fresh item view (null convertView) is built only to read its label; the click
            // itself goes through performItemClick.
            View item = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) item.findViewById(R.id.tv_city_option)).getText().toString())) {
                // No item view is passed; position and id are both i.
                grid.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    /**
     * The expected values are the seeded profile of MOBILE as the server returns it.
     */
    @Test
    public void theProfileShowsTheUsersData() {
        logIn(MOBILE);
        V3_MainActivity main = personalCenter();
        assertEquals("张师傅", text(main, R.id.tv_name));
        assertEquals("13800000001", text(main, R.id.tv_mobile));
        assertEquals("已认证", text(main, R.id.tv_approved));
        assertEquals("已认证", text(main, R.id.tv_real_name_approve));
        assertEquals("完善信息提高诚信", text(main, R.id.tv_identity_approve));
        assertEquals("已认证", text(main, R.id.tv_truck_approve));
        assertEquals("4.8", text(main, R.id.tv_comment_score));
        assertEquals("120", text(main, R.id.tv_integral));
        assertEquals("1280.50", text(main, R.id.tv_wallet_count));
        // signed in yesterday, two days in a row: today is the third day
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_signin).getVisibility());
        assertEquals("签到+6积分", text(main, R.id.tv_signin));
    }

    @Test
    public void aDriverSignsInOnceADay() {
        logIn(MOBILE);
        V3_MainActivity main = personalCenter();
        // The sign-in reply both reveals the sign-in record row and starts the reward dialog
        // screen.
        click(main, R.id.ll_signin);
        Async.until(() -> main.findViewById(R.id.ll_signin_record).getVisibility() == View.VISIBLE);
        assertEquals("3", text(main, R.id.tv_signInCount));
        Intent dialog = started(main, SIGN_IN_DIALOG);
        // The dialog's figures arrive as a string array in the InfoExtra under the shared extra
        // name.
        String[] info = ((InfoExtra) dialog.getSerializableExtra(BaseExtra.getExtraName())).getInfo();
        assertEquals("6", info[0]);
        assertEquals("3", info[1]);
        assertEquals("8", info[2]);
        Activity shown = startFrom(dialog);
        assertEquals("已连续签到3天", text(shown, R.id.tv_signin_days));
        // The score grows by the sign-in reward: 120 shown before plus 6 gives 126.
        assertEquals(126, PersonalCommands.of(server).profile("10001").score);

        // a second sign-in the same day is refused
        click(main, R.id.ll_signin);
        Async.until(() -> "今天已经签到过了,明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        // Three records: the two earlier days plus today's; the refused attempt adds none.
        assertEquals(3, PersonalCommands.of(server).profile("10001").signIns.size());

        click(main, R.id.ll_signin_record);
        Activity history = startFrom(started(main, SIGN_IN_HISTORY));
        ListView list = history.findViewById(R.id.lv_content);
        // Waits for the list reply; at least the three sign-ins must be listed.
        Async.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        assertEquals("已连续签到3天", text(history, R.id.tv_continuous_day));
    }

    @Test
    public void personalInfoSendsTheIdentityPapersForReview() throws Exception {
        logIn(MOBILE);
        V3_MainActivity main = personalCenter();
        click(main, R.id.rl_personal_info);
        Intent toInfo = started(main, PERSONAL_INFO);
        // The main screen passes the identity status to the info screen as a string extra.
        assertEquals("3", toInfo.getStringExtra("status"));
        Activity info = startFrom(toInfo);
        // The info screen loads its own data; "未提交" appearing shows that reply has arrived.
        Async.until(() -> "未提交".equals(text(info, R.id.tv_info_auth_status)));
        assertEquals("13800000001", text(info, R.id.tv_info_mobile));
        assertEquals("已认证", text(info, R.id.tv_info_real_name));

        // without photos nothing is sent
        click(info, R.id.btn_info_submit);
        // Read right after the click without waiting, so the missing-photo check happens on the
        // screen before anything is sent.
        assertEquals("请上传身份证照片和驾驶证照片", ShadowToast.getTextOfLatestToast());

        click(info, R.id.iv_info_id_card);
        // Each photo tap opens a choice dialog whose right button leads to the camera.
        clickDialog(R.id.tv_dialog_right);
        takePhoto(info);
        click(info, R.id.iv_info_licence);
        clickDialog(R.id.tv_dialog_right);
        takePhoto(info);
        click(info, R.id.tv_info_address);
        // Two successive popups: the province first, then a city of it.
        pickCity("江苏");
        pickCity("南京");
        assertEquals("江苏 南京", text(info, R.id.tv_info_address));
        click(info, R.id.btn_info_submit);
        // The screen closes only after the server has accepted the submission.
        Async.until(info::isFinishing);

        PersonalCommands.Profile profile = PersonalCommands.of(server).profile("10001");
        assertEquals("1", profile.authStatus);
        assertEquals("050100", profile.registeredAddressCode);
        // Non-empty image keys show both photos were uploaded and stored with the profile.
        assertFalse(profile.driverImg1Key.isEmpty());
        assertFalse(profile.driverImg2Key.isEmpty());
        // what the main screen does when a screen it started returns
        ((BaseFragment) page(main)).refreshData();
        Async.until(() -> "审核中".equals(text(main, R.id.tv_identity_approve)));
    }

    @Test
    public void aNewDriverAppliesForRealNameApproval() {
        // A freshly registered user has no approval, unlike the seeded MOBILE user.
        State.User user = server.state().register("13800000009", "123456");
        logIn(user.mobile);
        V3_MainActivity main = personalCenter();
        assertEquals("未认证", text(main, R.id.tv_real_name_approve));
        click(main, R.id.rl_real_name_approve);
        ShadowActivity.IntentForResult toApprove = shadowOf(main).getNextStartedActivityForResult();
        // Approval is started for a result with request code 100, which the main screen waits on.
        assertEquals(100, toApprove.requestCode);
        assertEquals(APPROVE_INFO, toApprove.intent.getComponent().getClassName());
        Activity approve = startFrom(toApprove.intent);
        Async.until(() -> "未认证".equals(text(approve, R.id.tv_approve_status)));

        ((EditText) approve.findViewById(R.id.et_real_name)).setText("李四");
        ((EditText) approve.findViewById(R.id.et_id_card)).setText("110105194912310021");
        click(approve, R.id.btn_approve_submit);
        // The two ID numbers differ only in the last character; the first is rejected with a
        // toast.
        Async.until(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The unchanged server status proves the rejected number was never stored.
        assertEquals("1", user.approveStatus);

        ((EditText) approve.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        click(approve, R.id.btn_approve_submit);
        Async.until(approve::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(approve).getResultCode());
        assertEquals("2", user.approveStatus);

        // Hands the result back to the main screen as the framework would when the approval screen
        // closes, which makes the tab reload.
        shadowOf(main).receiveResult(toApprove.intent, Activity.RESULT_OK, null);
        Async.until(() -> "认证中".equals(text(main, R.id.tv_real_name_approve)));

        // Approves on the server side; the app learns of it only on the next refresh.
        assertTrue(PersonalCommands.of(server).reviewApproval(user.userId, true, ""));
        ((BaseFragment) page(main)).refreshData();
        Async.until(() -> "已认证".equals(text(main, R.id.tv_real_name_approve)));
        // The approved real name replaces the name shown in the profile.
        assertEquals("李四", text(main, R.id.tv_name));
    }

    @Test
    public void feedbackIsSent() {
        logIn(MOBILE);
        V3_MainActivity main = personalCenter();
        click(main, R.id.rl_advice_feedback);
        Activity feedback = startFrom(started(main, FEEDBACK));
        click(feedback, R.id.btn_feedback_submit);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        // The counter shows the text's eight characters against the screen's limit of 200.
        assertEquals("8/200", text(feedback, R.id.tv_feedback_count));
        click(feedback, R.id.btn_feedback_submit);
        Async.until(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The first feedback entry stored for the user is the text typed.
        assertEquals("希望增加夜间模式", PersonalCommands.of(server).profile("10001").feedback.get(0));
    }

    @Test
    public void logoutReturnsToLoginWithoutLoggingInAgain() {
        // Saved credentials with auto-login on let the test check that logout turns auto-login off
        // and the login screen does not use them.
        CPersisData.setUserName(MOBILE);
        CPersisData.setPassword("123456");
        CPersisData.setLogintype("1");
        CPersisData.setIsAutoLogin(MOBILE, true);
        logIn(MOBILE);
        V3_MainActivity main = personalCenter();
        click(main, R.id.iv_more_setting);
        Activity settings = startFrom(started(main, MORE_SETTING));
        click(settings, R.id.btn_logout);
        // Logout asks for confirmation; the right button confirms.
        clickDialog(R.id.tv_dialog_right);

        Intent toLogin = started(settings, V3_LoginActivity.class.getName());
        LoginExtra extra = (LoginExtra) toLogin.getSerializableExtra(BaseExtra.getExtraName());
        assertEquals(LoginExtra.Type.LOG_OUT, extra.getType());
        // CLEAR_TASK means the login screen replaces the whole back stack.
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertFalse(CMemoryData.isLogin());
        assertNull(CMemoryData.getLoginResult());
        // The session id counts as cleared whether it is null or empty.
        assertTrue(CMemoryData.getSessionId() == null || CMemoryData.getSessionId().isEmpty());
        assertFalse(CPersisData.getIsAutoLogin(MOBILE));

        Activity login = startFrom(toLogin);
        // Three seconds of looper time give any delayed auto-login a chance to fire before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(login).getNextStartedActivity();
        // Passes if the login screen started nothing or something other than the main screen.
        assertTrue("logged in again: " + next, next == null
                || !V3_MainActivity.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(CMemoryData.isLogin());
    }
}
