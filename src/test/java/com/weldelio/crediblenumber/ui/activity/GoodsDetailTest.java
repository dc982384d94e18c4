/*
 * Robolectric tests of the goods detail screen, using helpers inherited from BidScreens. Each test
 * opens seeded goods and follows one action into the screen or the stub server state it leads to:
 * the route map, the audio remark fetched into a local file and played, and dealt goods
 * redirecting to the order screen. Others cover the shipper's credit page, sharing, a call whose
 * end is simulated through the call log and phone state to reach the rating, and the red bag page.
 * The red bag test builds its server requests by hand with server.dispatch and opens the page
 * directly from the reply.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldelio.common.logic.CallPhoneLogic;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.response.AddCallAssessResponse;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.ui.activity.baidu.ShowLinePlanActivity;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import stubserver.BidCommands;
import stubserver.GoodsStore;
import stubserver.StubServer;

/**
 * The goods detail: open it, its route and audio remark, the dealt order, the shipper's page,
 * share, call the shipper and rate the call, the red bag.
 */
public class GoodsDetailTest extends BidScreens {

    /**
     * Counts only Polyline overlays, so markers on the same map do not change the count.
     */
    private static int lines(MapView map) {
        int n = 0;
        for (Overlay overlay : map.getMap().getOverlays()) {
            n += overlay instanceof Polyline ? 1 : 0;
        }
        return n;
    }

    /**
     * Reads the whole response as UTF-8. Try-with-resources closes the stream even if reading
     * fails.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void openTheDetailAndItsRoute() {
        logIn(DRIVER);
        V3_OrderInfo_CN_Activity detail = detail("90001");
        assertEquals("WD90001", text(detail, R.id.tv_OrderID));
        assertEquals("李老板", text(detail, R.id.tv_shipperName));
        assertEquals("提付部分运费", text(detail, R.id.tv_PayType));
        // The contact's name and mobile are shown masked on the detail.
        assertEquals("李*", text(detail, R.id.tv_StartMen));
        assertEquals("139********", text(detail, R.id.tv_StartMobile));
        assertTrue(text(detail, R.id.tv_HuoWuInfo), text(detail, R.id.tv_HuoWuInfo).startsWith("钢材/捆装/"));
        assertEquals("需要带篷布,装货时请联系发货人", text(detail, R.id.tv_Remark));
        assertTrue(text(detail, R.id.tv_miles), text(detail, R.id.tv_miles).startsWith("全程"));
        assertTrue(shown(detail, R.id.ll_bidding));

        // the route: from the driver to the pickup, then on to where the goods go
        click(detail, R.id.tv_miles);
        ShowLinePlanActivity route = startFrom(detail, ShowLinePlanActivity.class);
        MapView map = route.findViewById(R.id.map_view);
        Async.until(() -> lines(map) == 2);
        assertTrue(text(route, R.id.tv_distance), text(route, R.id.tv_distance).matches("全程约[0-9.]+公里"));
    }

    @Test
    public void theAudioRemarkIsFetchedAndPlays() {
        logIn(DRIVER);
        String path = PathHelper.externalMD5Audios() + "/a90004.wav";
        // The media info is registered for the exact local path before the screen opens. When the
        // screen plays the fetched file, ShadowMediaPlayer reports 12000 ms, which shows as 12
        // seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(12000, 0));
        V3_OrderInfo_CN_Activity detail = detail("90004");
        Async.until(() -> text(detail, R.id.tv_orderaudio).equals("音频12秒"));
        // A canonical WAV header alone is 44 bytes, so a longer file holds some audio data.
        assertTrue(new File(path).length() > 44);
        click(detail, R.id.fl_orderaudio);
        assertTrue(shown(detail, R.id.fl_seekbar));
    }

    @Test
    public void goodsAlreadyDealtOpenAsTheOrder() {
        logIn(DRIVER);
        // 91004: goods dealt to the driver (status 6, to pick up; stubs/server OrderCommands)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V3_OrderInfo_CN_Activity.class)
                .putExtra(InfoExtra.getExtraName(), new InfoExtra("91004"));
        // Built by hand rather than through detail, because this screen finishes right away and
        // starts the order screen instead.
        V3_OrderInfo_CN_Activity detail = start(Robolectric.buildActivity(V3_OrderInfo_CN_Activity.class, intent));
        Async.until(detail::isFinishing);
        Intent next = started(detail, V3_OrderInfo_CJ_Activity.class);
        InfoExtra order = (InfoExtra) next.getSerializableExtra(InfoExtra.getExtraName());
        assertEquals("91004", order.getInfo()[0]);
    }

    @Test
    public void theShippersCreditPage() {
        logIn(DRIVER);
        V3_OrderInfo_CN_Activity detail = detail("90001");
        click(detail, R.id.ll_info);
        // The credit page starts only after an asynchronous step. It is given the shipper's user
        // id, not a mobile.
        Async.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("30001", started(detail, V4_CreditQueryResultActivity.class).getStringExtra("queryUserId"));
    }

    @Test
    public void shareTheGoods() throws Exception {
        logIn(DRIVER);
        V3_OrderInfo_CN_Activity detail = detail("90001");
        click(detail, R.id.tv_title_right);
        Async.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(popup(R.id.ll_wx));
        // The share is checked through the first log entry under the OnekeyShare tag. The shared
        // link is then fetched from the stub server to check it serves the goods.
        String shared = ShadowLog.getLogsForTag("OnekeyShare").get(0).msg;
        String link = "http://127.0.0.1:" + StubServer.PORT + "/web/goods/90001";
        assertTrue(shared, shared.contains("platform=Wechat") && shared.contains(link));
        assertTrue(get(link).contains("钢材"));
    }

    @Test
    public void callTheShipperAndRateTheCall() {
        logIn(DRIVER);
        V3_OrderInfo_CN_Activity detail = detail("90001");
        click(detail, R.id.iv_call);
        click(dialog().findViewById(R.id.tv_dialog_right));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        // The server records the call asynchronously, after the dial intent has already started.
        Async.until(() -> bids().callsOf(driver.userId).size() == 1);
        assertTrue(GoodsStore.of(server).find("90001").calledBy.contains(driver.userId));

        // the call takes 65 s (the call log says so), then ends: the driver rates it
        RoboCursor callLog = new RoboCursor();
        callLog.setColumnNames(Arrays.asList(CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                CallLog.Calls.DURATION));
        callLog.setResults(new Object[][] {{1, "13900000001", CallLog.Calls.OUTGOING_TYPE, 65}});
        shadowOf(detail.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, callLog);
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Off-hook then idle is the sequence of a call made and ended; the end brings up the
        // rating dialog.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13900000001");
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, "13900000001");
        Async.until(() -> dialog().findViewById(R.id.rg_call_assess) != null);
        Dialog assess = dialog();
        // The first rating option is what reaches the server as selectAssess "1".
        click(assess.findViewById(R.id.rb_call_assess_1));
        click(assess.findViewById(R.id.btn_call_assess_submit));

        // the rating earns a red bag, whose page opens
        Async.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        AddCallAssessResponse redBag = (AddCallAssessResponse) started(detail, V4_RedBagWebViewActivity.class)
                .getSerializableExtra(V4_RedBagWebViewActivity.REDBAG);
        assertEquals("5", redBag.getRedBagAmt());
        BidCommands.Call call = bids().callsOf(driver.userId).get(0);
        assertTrue(call.assessed);
        assertEquals("65", call.talkTime);
        assertEquals("1", call.selectAssess);
    }

    @Test
    public void theRedBagPageAndItsShare() throws Exception {
        logIn(DRIVER);
        // A separate session is opened for the raw requests below, which go straight to the stub
        // server without the app's network layer.
        String session = server.state().openSession(driver);
        String record = CallPhoneLogic.buildDialDetail("90002", "13900000002", "1");
        JsonObject dial = JsonParser.parseString(record).getAsJsonObject();
        // The built dial record is given the session before dispatch, so the server files the call
        // under the driver.
        dial.addProperty("sessionId", session);
        server.dispatch(dial.toString());
        // The call id the server assigned ties the rating to that recorded call.
        String callId = bids().callsOf(driver.userId).get(0).callId;
        // The rating is sent with talk time 50 and rating 2, and the reply is parsed into the
        // response type the red bag page takes as its extra.
        String reply = server.dispatch("{\"destination\":\"userCenterCommandV220.addCallAssess\","
                + "\"sessionId\":\"" + session
                + "\",\"parameter\":{\"callId\":\"" + callId + "\",\"orderId\":\"90002\",\"callPhone\":\"13900000002\","
                + "\"talkTime\":\"50\",\"selectAssess\":\"2\",\"textAssess\":\"\"}}");
        AddCallAssessResponse redBag = new Gson().fromJson(reply, AddCallAssessResponse.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V4_RedBagWebViewActivity.class)
                .putExtra(V4_RedBagWebViewActivity.REDBAG, redBag);
        V4_RedBagWebViewActivity page = start(Robolectric.buildActivity(V4_RedBagWebViewActivity.class, intent));
        WebView web = page.findViewById(R.id.tutorialView);
        // The loaded URL carries the red bag amount, 5, after the question mark.
        String url = "http://127.0.0.1:" + StubServer.PORT + "/web/redbag/?5";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(get(url).contains("5元"));

        // sharing the red bag's picture earns points, whose page follows
        assertTrue(shown(page, R.id.share_bt));
        click(page, R.id.share_bt);
        Async.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        click(popup(R.id.ll_py));
        // Sharing to the second platform loads the points page with 10 after the question mark,
        // and the server marks the red bag as shared.
        String points = "http://127.0.0.1:" + StubServer.PORT + "/web/redbagsharejf/?10";
        Async.until(() -> points.equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(bids().redBagsOf(driver.userId).get(0).shared);
    }
}
