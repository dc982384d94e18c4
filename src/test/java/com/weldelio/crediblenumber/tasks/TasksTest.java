/*
 * Runs the task screens under Robolectric against the stub server and checks the text they show
 * and the screens they open. Most tests first open a session for the seed driver found by mobile;
 * the error-page test starts without one and logs in only before it reloads. Helpers find the
 * RecyclerView inside its wrapper and lay it out so that rows exist before they are read. Clicks
 * run after pending main-looper work. Screens pass the task between them in the "tms_task_id"
 * extra.
 */
package com.weldelio.crediblenumber.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.widget.RecyclerViewWrapper.RecyclerViewWrapper;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.order.view.map.RouteActivity;
import com.weldelio.crediblenumber.tasks.view.activity.TaskActivity;
import com.weldelio.crediblenumber.tasks.view.activity.TaskListsActivity;
import com.weldelio.crediblenumber.tasks.view.activity.WayBillListActivity;
import com.weldelio.testsupport.AppTest;
import com.weldelio.testsupport.Async;
import com.weldelio.testsupport.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The tasks screens (the other version's MVP module) against stubs/server: a driver's tasks by
 * tab, a task's detail (and its route), its waybills, and error replies shown.
 */
public class TasksTest extends AppTest {
    /** Logs the seed driver (who has tasks T1001, T1002 new and T0901 completed) in. */
    private void logIn() {
        // Only the session id is set. These screens load with that alone, unlike the order
        // screens, which also set the login result.
        CMemoryData.setSessionId(server.state().openSession(server.state().userByMobile("13800000001")));
    }

    private static RecyclerView list(android.app.Activity activity) {
        // The list is reached through the wrapper view, because its RecyclerView is not looked up
        // by an id of its own.
        return ((RecyclerViewWrapper) activity.findViewById(R.id.recyclerViewWrapper)).getRecyclerView();
    }

    /** The text of view id in the list's row at position (laid out first). */
    private static String rowText(RecyclerView list, int position, int id) {
        // A RecyclerView binds view holders only during layout, so it is measured and laid out at
        // a fixed 1080 × 4000 px before any row is read. Otherwise
        // findViewHolderForAdapterPosition returns null. The 4000 px height leaves room for the
        // rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        // Runs main-looper tasks due within the next second before the click, and all due tasks
        // after it. The click then acts on a settled screen, and whatever it posts is handled
        // before the test reads the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends android.app.Activity> T startWithTask(Class<T> cls, String taskId) {
        // Carries the task id in the same extra that TaskListsActivity puts on the intent it
        // starts, which the first test checks.
        Intent intent = new Intent().putExtra("tms_task_id", taskId);
        return start(Robolectric.buildActivity(cls, intent));
    }

    @Test
    public void theTaskListShowsNewTasksThenCompletedOnesByTab() {
        logIn();
        TaskListsActivity screen = start(TaskListsActivity.class);
        RecyclerView list = list(screen);
        // The first tab holds the driver's two new tasks, and the row positions below assume the
        // server's order of them.
        Async.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("上海市闵行区", rowText(list, 1, R.id.tv_destination_address));
        assertEquals("发货网点： 安通快运(苏州工业园网点)", rowText(list, 0, R.id.tv_depart));
        assertEquals("运单数： 3", rowText(list, 1, R.id.tv_order_num));
        assertEquals("运输费： ￥800", rowText(list, 0, R.id.tv_fees));
        assertTrue(Screen.describe(screen).contains("我的任务"));

        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the second tab reloads the list with the one completed task, T0901.
        Async.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("收货网点： 顺达物流(合肥蜀山网点)", rowText(list, 0, R.id.tv_destination));

        // The row's order-info area opens TaskActivity with that row's task id.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_order_info));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T0901", next.getStringExtra("tms_task_id"));
    }

    @Test
    public void aTaskShowsItsDetail() {
        logIn();
        TaskActivity screen = startWithTask(TaskActivity.class, "T1001");
        // rl_root becomes visible once the detail has loaded. The unknown-task test checks that it
        // stays GONE when loading fails.
        Async.until(() -> screen.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
        String shown = Screen.describe(screen);
        assertTrue(shown, shown.contains("任务详情"));
        assertTrue(shown, shown.contains("请于今日18:00前到达发站装车"));
        assertTrue(shown, shown.contains("装车单号:ZC20240601001"));
        assertTrue(shown, shown.contains("南京江宁网点(顺达物流)"));
        assertEquals("李主管 13911110002", text(screen, R.id.tv_destination_linkman_phone));
        assertEquals("3", text(screen, R.id.tv_way_bill_number));
        assertEquals("￥1200", text(screen, R.id.tv_freight));
        assertEquals("轻拿轻放,注意防雨", text(screen, R.id.tv_task_note));

        // isShown also checks the ancestors, so it reports whether the fee block is really visible
        // on the screen. The block starts hidden and is opened by the unfold control.
        View fees = screen.findViewById(R.id.ll_hidden_money);
        assertFalse(fees.isShown());
        click(screen.findViewById(R.id.ll_unfold_money));
        assertTrue(fees.isShown());
        assertEquals("已支付", text(screen, R.id.tv_state_put));
        assertEquals("未支付", text(screen, R.id.tv_state_arrive));
        assertEquals("￥100", text(screen, R.id.tv_payment_return));

        click(screen.findViewById(R.id.tv_daohang));
        // The intent from the navigation button is replayed into RouteActivity, to check the
        // destination coordinates and address it carries.
        RouteActivity route = start(Robolectric.buildActivity(RouteActivity.class, shadowOf(screen).getNextStartedActivity()));
        assertEquals("终点：31.1118, 121.3843", text(route, R.id.tv_route_end));
        assertEquals("闵行区莘庄工业区春东路18号", text(route, R.id.tv_route_address));
    }

    @Test
    public void aTaskOpensItsWaybills() {
        logIn();
        TaskActivity task = startWithTask(TaskActivity.class, "T1001");
        Async.until(() -> task.findViewById(R.id.rl_root).getVisibility() == View.VISIBLE);
        // The waybill-count row opens the waybill list. That intent is then used to start the list
        // screen, which should show all 3 waybills.
        click(task.findViewById(R.id.rl_way_bill_number));
        Intent next = shadowOf(task).getNextStartedActivity();
        assertEquals(WayBillListActivity.class.getName(), next.getComponent().getClassName());

        WayBillListActivity screen = start(Robolectric.buildActivity(WayBillListActivity.class, next));
        RecyclerView list = list(screen);
        Async.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("YD202406010002", rowText(list, 1, R.id.tv_way_bill_no));
        assertEquals("五金配件", rowText(list, 1, R.id.tv_goods_name));
        assertEquals("编织袋", rowText(list, 2, R.id.tv_pack_type));
        assertEquals("35", rowText(list, 2, R.id.tv_number));
        assertTrue(Screen.describe(screen).contains("运单列表"));
    }

    @Test
    public void aTaskOfNoneOfTheDriversShowsTheServersMessage() {
        logIn();
        // No task has the id T0000, so the server's error text is toasted and the detail stays
        // hidden.
        TaskActivity screen = startWithTask(TaskActivity.class, "T0000");
        Async.until(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_root).getVisibility());
    }

    @Test
    public void withoutASessionTheListShowsItsErrorPageAndReloads() {
        // No session is set here, so the first load fails and the error page shows.
        TaskListsActivity screen = start(TaskListsActivity.class);
        TextView error = (TextView) screen.findViewById(R.id.tv_wrapper_error);
        Async.until(error::isShown);
        assertEquals("请求失败,请稍后重试", error.getText().toString());

        logIn();
        // Logging in before the retry lets the reload succeed, and the same two new tasks appear.
        click(screen.findViewById(R.id.tv_wrapper_btn_error));
        Async.until(() -> list(screen).getAdapter().getItemCount() == 2);
        assertTrue(list(screen).isShown());
    }
}
