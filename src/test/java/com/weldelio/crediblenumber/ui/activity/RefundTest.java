/*
 * Drives the order detail and refund screens through Robolectric against the stub server, and
 * checks both what the screens show and the refund records the server keeps. Each test logs in,
 * opens one seeded order's detail screen, and reaches a refund screen through the title-bar menu.
 * It then inspects the last refund stored for that order. The screens talk to the server
 * asynchronously, so checks on server state or on shown text wait with Async.until instead of
 * reading once. The detail, click, popup, started, start, type, dialog, text, toast and orders
 * helpers are inherited from OrderScreens.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.model.extra.base.BaseExtra;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import stubserver.OrderCommands;

/**
 * Refunds of the information fee: the driver applies (with a proof photo) and closes his own, asks
 * customer service after a rejection, and agrees to or rejects the shipper's.
 */
public class RefundTest extends OrderScreens {

    /**
     * Opens the title-bar menu first, because the entry can only be found in the popup that this
     * click shows.
     */
    private void menu(V3_OrderInfo_CJ_Activity detail, int entry) {
        click(detail, R.id.iv_title_right);
        click(popup(entry));
    }

    /**
     * Takes the last element of the order's refund list. An order with no refunds makes get(-1)
     * throw IndexOutOfBoundsException, so callers use this only once a refund exists.
     */
    private OrderCommands.Refund lastRefund(String orderId) {
        List<OrderCommands.Refund> refunds = orders().refundsOf(orderId);
        return refunds.get(refunds.size() - 1);
    }

    /** A picture in the album, picked for the screen's last photo request. */
    private static void pickPhoto(Activity screen) throws IOException {
        // Writes a real 40x30 PNG into the app cache so the screen can decode a file from the
        // returned Uri. The fixed name means each call overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7CF6);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Consumes the screen's next started-for-result intent, which must be an
        // ACTION_GET_CONTENT album request, and answers it with the file's Uri. Idling the main
        // looper lets the screen handle the result before the caller goes on.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDriverAppliesForARefundAndClosesIt() throws IOException {
        logIn();
        V3_OrderInfo_CJ_Activity detail = detail("91008");
        menu(detail, R.id.ll_applyRefund);
        Intent applyIntent = started(detail, V3_ApplyRefundActivity.class);
        // Opened from the detail menu by the driver, the apply screen's InfoExtra is expected to
        // carry "0" as its first info value.
        assertEquals("0", ((InfoExtra) applyIntent.getSerializableExtra(BaseExtra.getExtraName())).getInfo()[0]);
        V3_ApplyRefundActivity apply = start(org.robolectric.Robolectric.buildActivity(V3_ApplyRefundActivity.class, applyIntent));
        // The reason chosen with this button is the one the server is expected to store as reason
        // "4" below.
        click(apply, R.id.btn_1);
        type(apply, R.id.et_remark, "签收单丢失,无法结算");
        click(apply, R.id.iv_1);
        click(popup(R.id.btn_pop_album));
        // Only the first photo slot is filled, so the server gets a key for the first photo and an
        // empty string for the second.
        pickPhoto(apply);
        click(apply, R.id.btn_sub);
        // Waiting until the apply screen finishes makes sure the server has answered before its
        // refund record is read.
        Async.until(apply::isFinishing);

        OrderCommands.Refund refund = lastRefund("91008");
        assertTrue(refund.byDriver);
        assertEquals("1", refund.status);
        assertEquals("4", refund.reason);
        assertEquals("签收单丢失,无法结算", refund.userRemark);
        assertFalse(refund.photoKeys[0].isEmpty());
        assertEquals("", refund.photoKeys[1]);
        // The detail screen picks up the new refund on its own; the test waits for its message
        // rather than reloading it.
        Async.until(() -> "您已申请退款，等待对方确认！".equals(text(detail, R.id.tv_msg)));

        // Closing goes through a confirmation dialog whose right button confirms. The server
        // status, the toast and the order's agencyFeeStatus are then checked.
        menu(detail, R.id.ll_colseRefund);
        Dialog ask = dialog();
        click(ask.findViewById(R.id.tv_dialog_right));
        Async.until(() -> "3".equals(lastRefund("91008").status));
        Async.until(() -> "关闭退款成功".equals(toast()));
        assertEquals("2", orders().order("91008").agencyFeeStatus);
    }

    @Test
    public void aRejectedRefundGoesToCustomerService() {
        // The submit click alone, with no reason, remark or photo chosen, is enough for the server
        // to store a refund.
        logIn();
        V3_OrderInfo_CJ_Activity detail = detail("91008");
        menu(detail, R.id.ll_applyRefund);
        V3_ApplyRefundActivity apply = startFrom(detail, V3_ApplyRefundActivity.class);
        click(apply, R.id.btn_sub);
        Async.until(apply::isFinishing);
        // The shipper's rejection is applied directly on the stub server, not through any screen.
        orders().shipperAnswersRefund(lastRefund("91008").id, false);

        // The detail screen is reloaded by hand here, and the customer-service link is awaited
        // only after that.
        detail.onReloadClicked();
        Async.until(() -> shown(detail, R.id.tv_kefu));
        assertEquals("对方拒绝退款，如需退款，请联系客服！", text(detail, R.id.tv_msg));
        click(detail, R.id.tv_kefu);
        // Customer service opens the same V3_ApplyRefundActivity class; the title it shows tells
        // this mode apart from a plain apply.
        V3_ApplyRefundActivity service = startFrom(detail, V3_ApplyRefundActivity.class);
        Async.until(() -> "申请客服介入".equals(service.getTitleBar().getTitle()));
        type(service, R.id.et_remark, "货主无故拒绝");
        click(service, R.id.btn_sub);
        Async.until(service::isFinishing);
        // The request is stored on the same refund: its csStatus becomes "1" and its remark is
        // replaced by the one typed here.
        assertEquals("1", lastRefund("91008").csStatus);
        assertEquals("货主无故拒绝", lastRefund("91008").userRemark);
        Async.until(() -> "客服已经介入，稍后会电话联系您，请确保电话一直保持畅通.".equals(toast()));
    }

    @Test
    public void theDriverAgreesToTheShippersRefund() {
        logIn();
        V3_OrderInfo_CJ_Activity detail = detail("91009");
        // Order 91009 is seeded with a refund from the shipper, so the detail message is shown
        // without any action by the driver.
        assertEquals("货主申请退款，请及时确认！", text(detail, R.id.tv_msg));
        menu(detail, R.id.ll_refundInfo);
        V3_RefundInfoActivity info = startFrom(detail, V3_RefundInfoActivity.class);
        // The info screen loads asynchronously; once the reason text appears on btn_0, the remark
        // is checked without waiting again.
        Async.until(() -> "找错车了".equals(text(info, R.id.btn_0)));
        assertEquals("找错车了,车型不合适", text(info, R.id.tv_remark));

        click(info, R.id.btn_yes);
        Dialog ask = dialog();
        // The confirmation text includes the order's freight of 120.
        assertEquals("一旦同意退款后，会撤消当前订单，运费120元，将退回货主账户。是否确认同意退款？",
                text(ask.findViewById(R.id.tv_dialog_content)));
        click(ask.findViewById(R.id.tv_dialog_right));
        // Agreeing is checked on three records: refund status "2", order status "12" and
        // agencyFeeStatus "5".
        Async.until(() -> "2".equals(lastRefund("91009").status));
        assertEquals("12", orders().order("91009").status);
        assertEquals("5", orders().order("91009").agencyFeeStatus);
        // The info screen is not finishing right after the answer, so the looper is advanced two
        // seconds before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(info.isFinishing());
        // the order screen goes back to the main screen
        started(detail, V3_MainActivity.class);
    }

    @Test
    public void theDriverRejectsTheShippersRefund() {
        logIn();
        V3_OrderInfo_CJ_Activity detail = detail("91010");
        menu(detail, R.id.ll_refundInfo);
        V3_RefundInfoActivity info = startFrom(detail, V3_RefundInfoActivity.class);
        Async.until(() -> "没有按时提货".equals(text(info, R.id.btn_0)));
        click(info, R.id.btn_no);
        click(dialog().findViewById(R.id.tv_dialog_right));
        // Unlike agreeing, the info screen is already finishing right after the confirmation,
        // before the server's new status is awaited.
        assertTrue(info.isFinishing());
        Async.until(() -> "4".equals(lastRefund("91010").status));
        Async.until(() -> "拒绝退款成功".equals(toast()));
        assertEquals("6", orders().order("91010").status);
        assertEquals("2", orders().order("91010").agencyFeeStatus);
    }
}
