/*
 * Checks the home tab's message badge and the message centre against the stub server's seeded
 * messages. The first test follows one logged-in driver from the unread badge through the centre's
 * per-kind counts, reads each kind to clear its count, and opens a system message in full. After
 * the main screen is paused and resumed, the badge image must switch. The other tests start the
 * centre directly: one adds a message on the server and posts a RefreshMessageCenterEvent so the
 * open list reloads, and one empties the messages and expects the empty text on the wallet kind.
 */
package com.weldelio.crediblenumber.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.common.model.event.RefreshMessageCenterEvent;
import com.weldelio.common.ui.activity.V3_MsgCenterActivity;
import com.weldelio.common.ui.activity.V3_MsgSysDetailActivity;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.ui.activity.V3_MainActivity;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

/**
 * The message badge of the home tab and the message centre it opens: unread counts, reading a
 * kind clears its count, a message in full, a stored push, an empty kind.
 */
public class HomeMsgTest extends HomeSupport {

    /**
     * The badge is told apart by the drawable resource the image was created from, as
     * Robolectric's drawable shadow records it.
     */
    private static int badge(V3_MainActivity main) {
        ImageView icon = (ImageView) main.findViewById(R.id.iv_xiaoxi);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String count(V3_MsgCenterActivity centre, int id) {
        TextView count = (TextView) centre.findViewById(id);
        // A hidden count reads as an empty string, so a kind with no unread messages compares
        // equal to "" whatever text the view still holds.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private V3_MsgCenterActivity messageCentre() {
        // Logging in first means the centre starts with the seed driver's session and login result
        // already in CMemoryData.
        logIn(MOBILE);
        return start(V3_MsgCenterActivity.class);
    }

    @Test
    public void theBadgeShowsUnreadMessagesUntilTheyAreRead() {
        ActivityController<V3_MainActivity> controller = mainScreen();
        V3_MainActivity main = controller.get();
        // The unread image is waited for rather than asserted at once, because the count comes
        // back from the stub server asynchronously.
        Async.until(() -> badge(main) == R.drawable.v3_xiaoxi);

        click(root(main), R.id.iv_xiaoxi);
        V3_MsgCenterActivity centre = startFrom(started(main, V3_MsgCenterActivity.class), V3_MsgCenterActivity.class);
        // The system count is awaited as the sign that all counts have loaded; the other kinds are
        // read right after. The order kind shows empty because its count view is hidden.
        Async.until(() -> "2".equals(count(centre, R.id.tv_msg_sys_count)));
        assertEquals("", count(centre, R.id.tv_msg_order_count));
        assertEquals("1", count(centre, R.id.tv_msg_wallet_count));
        assertEquals("2", count(centre, R.id.tv_msg_announcement_count));

        // listing the system messages reads them: the newest first, both marked as new
        click(root(centre), R.id.rl_msg_sys);
        ListView list = (ListView) centre.findViewById(R.id.lv_msg);
        // The wait covers both the two listed messages and the cleared system count, since listing
        // a kind is what marks its messages read.
        Async.until(() -> list.getAdapter().getCount() == 2 && "".equals(count(centre, R.id.tv_msg_sys_count)));
        // populateItems lays out the list's rows so that getChildAt returns real children.
        shadowOf(list).populateItems();
        View first = list.getChildAt(0);
        assertEquals("车辆审核通过", ((TextView) first.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_msg_unread).getVisibility());

        shadowOf(list).performItemClick(0);
        V3_MsgSysDetailActivity detail = startFrom(started(centre, V3_MsgSysDetailActivity.class),
                V3_MsgSysDetailActivity.class);
        assertEquals("您的车辆 沪A12345 已通过审核。",
                ((TextView) detail.findViewById(R.id.tv_msg_content)).getText().toString());

        click(root(centre), R.id.rl_msg_wallet);
        Async.until(() -> "".equals(count(centre, R.id.tv_msg_wallet_count)));
        click(root(centre), R.id.rl_msg_announcement);
        Async.until(() -> "".equals(count(centre, R.id.tv_msg_announcement_count)));

        // back on the home tab the badge is cleared
        controller.pause().resume();
        // The badge switches to the no-unread image only after the system, wallet and announcement
        // kinds, which all had unread counts, were read above.
        Async.until(() -> badge(main) == R.drawable.v3_xiaoxi_no);
    }

    @Test
    public void aStoredPushReloadsTheCentreWithTheNewMessage() {
        V3_MsgCenterActivity centre = messageCentre();
        click(root(centre), R.id.rl_msg_order);
        ListView list = (ListView) centre.findViewById(R.id.lv_msg);
        Async.until(() -> list.getAdapter().getCount() == 1);

        // The state is changed while holding its monitor, the same lock that HomeTest's click
        // count takes to read it.
        synchronized (server.state()) {
            home().addMessage("10001", "order", "新订单", "您有一个新订单 560100002。");
        }
        // Posting the event stands in for a stored push: the centre must reload its current kind
        // without another click.
        EventBus.getDefault().post(new RefreshMessageCenterEvent());
        Async.until(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).populateItems();
        View first = list.getChildAt(0);
        assertEquals("新订单", ((TextView) first.findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_msg_unread).getVisibility());
        // The older order message was already read, so its marker is INVISIBLE rather than GONE,
        // and the row keeps its layout.
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.iv_msg_unread).getVisibility());
    }

    @Test
    public void theCentreTellsWhenAKindHasNoMessages() {
        synchronized (server.state()) {
            // Clearing every seeded message leaves every kind empty before the centre starts.
            home().messages.clear();
        }
        V3_MsgCenterActivity centre = messageCentre();
        click(root(centre), R.id.rl_msg_wallet);
        TextView empty = (TextView) centre.findViewById(R.id.tv_msg_empty);
        Async.until(() -> "暂无消息".equals(empty.getText().toString()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The wallet row stays selected, which ties the empty text to that kind.
        assertTrue(centre.findViewById(R.id.rl_msg_wallet).isSelected());
    }
}
