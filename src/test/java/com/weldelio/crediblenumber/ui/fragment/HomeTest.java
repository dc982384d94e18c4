/*
 * Covers the home tab of a logged-in driver against the stub server. It checks banner taps, the
 * rolling announcements with and without a location, the operations-activity icon, and the
 * truck-source entry for a driver with a truck, without one, and logged out. It also checks the
 * switch to the shipper app, the other entries, the service-line call and the float-window
 * permission dialog. Each test builds the main screen through mainScreen and changes stub state
 * under its lock when needed. It taps through click and waits for the next started intent.
 * awaitClicks then counts the taps the server recorded under root action 1001 for one fork action.
 */
package com.weldelio.crediblenumber.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.baidu.location.BDLocation;
import com.weldelio.common.App;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.ui.activity.ShareOrDownloadActivity;
import com.weldelio.common.ui.activity.V3_IllegalQueryActivity;
import com.weldelio.common.ui.activity.V3_MemberPointsMallWebViewActivity;
import com.weldelio.common.ui.activity.V3_MoreAppActivity;
import com.weldelio.common.ui.activity.V3_MsgSysDetailActivity;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.activity.V5_ServiceStationWebViewActivity;
import com.weldelio.common.ui.activity.dialog.VersionUpgradeDialogActivity;
import com.weldelio.common.ui.widget.RollView;
import com.weldelio.common.ui.widget.ShowView;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.HomeState;

/**
 * The home tab's jobs against stubs/server: banner, announcements with the near-truck line, the
 * operations-activity icon, 车源, switching to the shipper app, the entries, the customer-service
 * call, the float permission check, and the click statistics they send.
 */
public class HomeTest extends HomeSupport {

    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aBannerTapOpensItsWebPageOrTheScreenItNames() throws Exception {
        V3_MainActivity main = mainScreen().get();
        ViewPager pager = (ViewPager) ((ShowView) main.findViewById(R.id.main_iv_viewpager)).getChildAt(0);
        // Both adverts must be paged in and both page views created before tapping, so that
        // getChildAt(1) exists.
        Async.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() == 2);

        // the pager makes the page showing (0) and the next one (1), in that order
        click(pager.getChildAt(0));
        Intent toPage = started(main, V3_WebViewActivity.class);
        // The web screen's address and title travel in an InfoExtra stored under the shared extra
        // name: info[0] is the URL and info[1] the title.
        String[] info = ((InfoExtra) toPage.getSerializableExtra(BaseExtra.getExtraName())).getInfo();
        assertEquals("http://127.0.0.1:18480/web/page/safety", info[0]);
        assertEquals("夏季安全行车", info[1]);
        // Starting the web screen from that same intent checks that its WebView loads exactly the
        // address the banner passed.
        V3_WebViewActivity web = startFrom(toPage, V3_WebViewActivity.class);
        WebView webView = (WebView) web.findViewById(R.id.web_view);
        assertEquals(info[0], shadowOf(webView).getLastLoadedUrl());
        String[] page = fetch(info[0]);
        assertEquals("200", page[0]);
        assertTrue(page[1].contains("连续驾驶 4 小时请休息"));

        click(pager.getChildAt(1));
        started(main, V3_IllegalQueryActivity.class);
        // The second advert names a screen instead of a page, so it starts the violation query
        // directly. The server must then count both banner taps under this fork action.
        awaitClicks("1006", 2);
    }

    @Test
    public void theAnnouncementsRollWithTheNearTruckLineAndOpenInFull() {
        BDLocation fix = new BDLocation();
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setCityCode("289");
        fix.setProvince("上海市");
        fix.setCity("上海市");
        // With a located driver the roll gets an extra first line about empty trucks near the fix,
        // so three children are expected instead of two.
        CMemoryData.setLocDetail(fix);
        V3_MainActivity main = mainScreen().get();
        RollView roll = (RollView) main.findViewById(R.id.rollView);
        Async.until(() -> roll.getChildCount() == 3);
        assertEquals("您附近5公里内有2辆空车", ((TextView) roll.getChildAt(0)).getText().toString());

        click(roll.getChildAt(1));
        Intent toDetail = started(main, V3_MsgSysDetailActivity.class);
        V3_MsgSysDetailActivity detail = startFrom(toDetail, V3_MsgSysDetailActivity.class);
        String title = ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString();
        String content = ((TextView) detail.findViewById(R.id.tv_msg_content)).getText().toString();
        // The detail opened from the roll's second line must carry that line's text as its title.
        assertEquals(((TextView) roll.getChildAt(1)).getText().toString(), title);
        assertTrue(content.length() > 0);
    }

    @Test
    public void withoutALocationThereIsNoNearTruckLine() {
        // A null fix leaves only the two announcements, and the first announcement then heads the
        // roll.
        CMemoryData.setLocDetail(null);
        V3_MainActivity main = mainScreen().get();
        RollView roll = (RollView) main.findViewById(R.id.rollView);
        Async.until(() -> roll.getChildCount() == 2);
        assertEquals("谨防冒充平台收费诈骗", ((TextView) roll.getChildAt(0)).getText().toString());
    }

    @Test
    public void theActivityIconOpensTheRunningActivityAndHidesAnEndedOne() {
        V3_MainActivity main = mainScreen().get();
        ImageView icon = (ImageView) main.findViewById(R.id.iv_regular_activity);
        Async.until(() -> icon.getVisibility() == View.VISIBLE);
        // The icon's tag holds the id of the activity it shows, which must be the stub's running
        // activity act6.
        assertEquals("act6", icon.getTag());

        click(icon);
        Intent toPage = started(main, V3_WebViewActivity.class);
        String[] info = ((InfoExtra) toPage.getSerializableExtra(BaseExtra.getExtraName())).getInfo();
        assertEquals("http://127.0.0.1:18480/web/page/newdriver", info[0]);
        assertEquals("新司机接单有礼", info[1]);

        synchronized (server.state()) {
            // Moving the end time into the past ends the activity on the server. The next tap must
            // then hide the icon and start no screen.
            home().activity("act6").endTime = "2000-01-01 00:00:00";
        }
        click(icon);
        Async.until(() -> icon.getVisibility() == View.GONE);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anUnapprovedDriverCannotSwitchToTheShipperApp() {
        // The seed driver's approve status is changed before the screen loads, so the switch must
        // be refused with a toast.
        server.state().users.get(0).approveStatus = "1";
        V3_MainActivity main = mainScreen().get();
        click(root(main), R.id.fl_leliver_goods);
        Async.until(() -> "实名认证通过后才能切换到货主版".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        // No switch key is requested from the server, yet the tap is still counted once.
        assertTrue(home().switchKeys.isEmpty());
        awaitClicks("1005", 1);
    }

    @Test
    public void withoutTheShipperAppTheSwitchOffersItsDownload() {
        // With unresolvable activities refused, the shipper app counts as not installed. The
        // switch then offers its download page, after requesting one switch key.
        shadowOf(App.getInstance()).checkActivities(true);
        V3_MainActivity main = mainScreen().get();
        click(root(main), R.id.fl_leliver_goods);
        Intent offer = started(main, VersionUpgradeDialogActivity.class);
        assertEquals("No", offer.getStringExtra("isNoApp"));
        assertEquals("http://127.0.0.1:18480/web/download/shipper", offer.getStringExtra("loadURL"));
        assertEquals(1, home().switchKeys.size());
    }

    @Test
    public void theTruckSourceEntryOpensTheEmptyTruckScreenForADriverWithATruck() {
        V3_MainActivity main = mainScreen().get();
        click(root(main), R.id.fl_search_goods);
        started(main, "com.weldelio.crediblenumber.ui.activity.V3_EmptyForGoodsActivity");
        awaitClicks("1004", 1);
    }

    @Test
    public void theTruckSourceEntryAsksADriverWithoutATruckToAddOne() {
        synchronized (server.state()) {
            // A newly registered driver has no trucks, so the entry shows a dialog instead of
            // starting the screen.
            server.state().register("13900000007", "123456");
        }
        V3_MainActivity main = mainScreen("13900000007").get();
        click(root(main), R.id.fl_search_goods);
        Async.until(() -> ShadowDialog.getLatestDialog() != null && dialogContent().startsWith("您还未添加任何车辆"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theTruckSourceEntryAsksALoggedOutDriverToLogIn() {
        V3_MainActivity main = mainScreen().get();
        // The login flag is dropped after the screen has loaded, so only the tap sees the
        // logged-out state. The dialog is read at once, without a wait.
        CMemoryData.setLogin(false);
        click(root(main), R.id.fl_search_goods);
        assertEquals("您还未登录，请先登录", dialogContent());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        V3_MainActivity main = mainScreen().get();
        click(root(main), R.id.fl_wzcx);
        started(main, V3_IllegalQueryActivity.class);
        click(root(main), R.id.fl_integral_mall);
        started(main, V3_MemberPointsMallWebViewActivity.class);
        click(root(main), R.id.fl_share);
        started(main, ShareOrDownloadActivity.class);
        click(root(main), R.id.fl_more_app);
        started(main, V3_MoreAppActivity.class);
        click(root(main), R.id.fl_around_service_station);
        AreaInfo area = (AreaInfo) started(main, V5_ServiceStationWebViewActivity.class).getSerializableExtra("mCurrentArea");
        // The station screen receives the current area as an extra, and its first level carries
        // the same city id the station page test uses.
        assertEquals("020000", area.getFirstLevel().getCityId());
        awaitClicks("1009", 1);
    }

    @Test
    public void theCustomerServiceEntryDialsTheServiceLine() {
        V3_MainActivity main = mainScreen().get();
        click(root(main), R.id.fl_customer_service);
        // The right button of the confirm dialog places the call. ACTION_DIAL only fills the
        // dialer with the service number.
        clickDialog(R.id.tv_dialog_right);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void aRefusedFloatWindowPermissionIsAskedFor() {
        // Setting the float-window op to MODE_ERRORED for this uid and package makes the
        // permission check fail, so building the main screen must show the permission dialog.
        shadowOf((AppOpsManager) App.getInstance().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), App.getInstance().getPackageName(),
                        AppOpsManager.MODE_ERRORED);
        mainScreen();
        // The latest dialog is read right after mainScreen returns, so the prompt must already be
        // showing by the time the home fragment has resumed.
        assertEquals("开启悬浮窗权限", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title))
                .getText().toString());
    }

    /** Waits until the server has counted n taps on the home entry forkAction. */
    private void awaitClicks(String forkAction, int n) {
        // The count must equal n exactly, so an extra recorded tap keeps the wait from ending.
        Async.until(() -> clicks(forkAction) == n);
    }

    private int clicks(String forkAction) {
        int n = 0;
        // The state's monitor is held so the click list cannot change while it is iterated.
        synchronized (server.state()) {
            for (HomeState.Click click : home().clicks) {
                // Only clicks under root action 1001 count, and among those only the ones whose
                // fork action matches.
                if (click.rootAction.equals("1001") && click.forkAction.equals(forkAction)) {
                    n++;
                }
            }
        }
        return n;
    }
}
