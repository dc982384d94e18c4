/*
 * Exercises the screens that the home-tab entries open. Each screen is started directly with
 * Robolectric against the stub server on the loopback address. The violation query gets a licence
 * photo through a faked camera round trip and submits it, and one history row is expected; its
 * status and whether it opens depend on the server being able to read a plate. The web screens are
 * checked by the URL their WebView last loaded and by fetching that URL over HTTP. The share,
 * more-apps and plain web screens are checked by the intents, toasts and dialogs they produce.
 */
package com.weldelio.crediblenumber.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.common.App;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.AreaInfo;
import com.weldelio.common.model.CityItem;
import com.weldelio.common.ui.activity.ShareOrDownloadActivity;
import com.weldelio.common.ui.activity.V3_IllegalQueryActivity;
import com.weldelio.common.ui.activity.V3_MemberPointsMallWebViewActivity;
import com.weldelio.common.ui.activity.V3_MoreAppActivity;
import com.weldelio.common.ui.activity.V3_WebViewActivity;
import com.weldelio.common.ui.activity.V5_ServiceStationWebViewActivity;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The screens the home tab's entries open (HomeTest checks which entry opens which): violation
 * query, points mall, service stations, share, more apps, and a web page without an address.
 */
public class HomeScreensTest extends HomeSupport {

    /** Photographs a licence: the camera screen writes a picture where it was asked to and returns. */
    private static void photograph(V3_IllegalQueryActivity query) throws Exception {
        // Tapping the licence image starts a camera intent for a result, which the helper reads
        // back in place of a real camera.
        click(root(query), R.id.iv_licence);
        Intent camera = shadowOf(query).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writing a JPEG at the EXTRA_OUTPUT path before returning RESULT_OK gives the screen a
        // real picture file, as a camera app would.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A small solid-colour image is enough, because the test only needs a valid JPEG at that
        // path.
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(new File(output.getPath()))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent; the file at the output path is the only payload.
        shadowOf(query).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private V3_IllegalQueryActivity violationQuery() {
        logIn(MOBILE);
        return start(V3_IllegalQueryActivity.class);
    }

    @Test
    public void aViolationQueryIsAppliedForListedAndOpened() throws Exception {
        V3_IllegalQueryActivity query = violationQuery();
        ListView history = (ListView) query.findViewById(R.id.lv_history);
        // The empty-history text shows once the history request has returned with no rows.
        Async.until(() -> query.findViewById(R.id.tv_history_empty).getVisibility() == View.VISIBLE);

        // no licence photo yet: nothing is sent
        click(root(query), R.id.btn_submit);
        assertEquals("请先拍摄行驶证照片", ShadowToast.getTextOfLatestToast());
        // The server's query list is still empty, so the missing photo is caught before any
        // request is sent.
        assertTrue(home().queries.isEmpty());

        photograph(query);
        click(root(query), R.id.btn_submit);
        // One history row appears after the submit; its plate, city and finished status come from
        // the stub's reply.
        Async.until(() -> history.getAdapter().getCount() == 1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        shadowOf(history).populateItems();
        View row = history.getChildAt(0);
        assertEquals("沪A12345", ((TextView) row.findViewById(R.id.tv_plateNo)).getText().toString());
        assertEquals("上海", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("查询完成", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        // Tapping a finished query swaps the history for the details panel, titled with the plate
        // and its two violations.
        shadowOf(history).performItemClick(0);
        ListView details = (ListView) query.findViewById(R.id.lv_details);
        Async.until(() -> details.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, query.findViewById(R.id.ll_details).getVisibility());
        assertEquals("沪A12345  共2条违章", ((TextView) query.findViewById(R.id.tv_details_title)).getText().toString());
        shadowOf(details).populateItems();
        assertEquals("违章行为：超速行驶(超过规定时速 20% 以下)",
                ((TextView) details.getChildAt(0).findViewById(R.id.tv_violationAction)).getText().toString());

        // Back with the details open makes the history visible again; the key event itself is
        // passed as null.
        query.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertEquals(View.VISIBLE, query.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void aLicenceWithNoReadablePlateGivesAFailedQueryThatDoesNotOpen() throws Exception {
        synchronized (server.state()) {
            // With no plates on the server the licence cannot be read, so the submitted query is
            // listed as failed.
            home().plates.clear();
        }
        V3_IllegalQueryActivity query = violationQuery();
        ListView history = (ListView) query.findViewById(R.id.lv_history);
        photograph(query);
        click(root(query), R.id.btn_submit);
        Async.until(() -> history.getAdapter().getCount() == 1);
        shadowOf(history).populateItems();
        assertEquals("查询失败", ((TextView) history.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // Tapping a failed query asks for a new photo and keeps the details hidden.
        shadowOf(history).performItemClick(0);
        assertEquals("查询失败,请重新拍摄行驶证后提交", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, query.findViewById(R.id.ll_details).getVisibility());
    }

    @Test
    public void thePointsMallOpensSignedForTheDriverAndNotWithoutALogin() throws Exception {
        logIn(MOBILE);
        V3_MemberPointsMallWebViewActivity mall = start(V3_MemberPointsMallWebViewActivity.class);
        String url = shadowOf((WebView) mall.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The address is the stub's mall page for user 10001 with a sign parameter. The sign is
        // not compared here; instead, the page served for that URL must greet the driver.
        assertTrue(url, url.startsWith("http://127.0.0.1:18480/web/mall/?userId=10001&sign="));
        String[] page = fetch(url);
        assertEquals("200", page[0]);
        assertTrue(page[1].contains("欢迎 张师傅"));

        // Only the login result is cleared while the login flag stays set. The mall must still
        // refuse with a toast and finish itself.
        CMemoryData.setLoginResult(null);
        V3_MemberPointsMallWebViewActivity refused = start(V3_MemberPointsMallWebViewActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void theServiceStationsOfTheCityAreListed() throws Exception {
        logIn(MOBILE);
        CityItem shanghai = new CityItem();
        shanghai.setCityId("020000");
        shanghai.setCityName("上海");
        AreaInfo area = new AreaInfo();
        area.setFirstLevel(shanghai);
        // The area names the city by id and name in its first level, and the station URL must
        // carry that id as cityId.
        Intent intent = new Intent(App.getInstance(), V5_ServiceStationWebViewActivity.class).putExtra("mCurrentArea", area);
        V5_ServiceStationWebViewActivity stations = start(Robolectric.buildActivity(V5_ServiceStationWebViewActivity.class, intent));
        String url = shadowOf((WebView) stations.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:18480/web/station/?cityId=020000&cityName="));
        String body = fetch(url)[1];
        // The page must list the city's stations and leave out a station of another city.
        assertTrue(body.contains("嘉定汽配城服务站") && body.contains("浦东外高桥服务站") && !body.contains("南京"));
    }

    @Test
    public void aWebPageWithoutAnAddressClosesAtOnce() {
        // The screen is started with no intent extras, so its page address is empty.
        V3_WebViewActivity web = start(V3_WebViewActivity.class);
        assertEquals("页面地址为空", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }

    @Test
    public void theAppIsSharedBySmsAndNotToAMissingWechat() throws Exception {
        ShareOrDownloadActivity share = start(ShareOrDownloadActivity.class);
        click(root(share), R.id.ll_sms);
        Intent sms = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS intent carries the download link in sms_body, and fetching that link shows the
        // server does serve the download page.
        assertTrue(sms.getStringExtra("sms_body").contains("http://127.0.0.1:18480/web/download/"));
        assertTrue(fetch("http://127.0.0.1:18480/web/download/")[1].contains("下载货车司机"));

        // With checkActivities(true), Robolectric refuses to start activities that no installed
        // package resolves, so the messaging app counts as missing.
        shadowOf(App.getInstance()).checkActivities(true);
        click(root(share), R.id.ll_wechat_circle);
        assertEquals("没有安装微信,无法分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGameIsOfferedForInstallWhenMissing() {
        V3_MoreAppActivity more = start(V3_MoreAppActivity.class);
        click(root(more), R.id.fl_game);
        assertEquals("您还没有安装560斗地主游戏，是否立即下载并安装？", dialogContent());
        // The game is not installed, so the tap asks through a dialog; the left button then opens
        // the market page for the game's package.
        clickDialog(R.id.tv_dialog_left);
        Intent market = shadowOf(more).getNextStartedActivity();
        assertEquals("market://details?id=com.weldelio.game.doudizhu", market.getDataString());
    }
}
