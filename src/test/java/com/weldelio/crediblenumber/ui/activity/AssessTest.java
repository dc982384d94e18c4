/*
 * Runs the assessment screens reached from the driver's order list under Robolectric against the
 * stub server, using the login and screen helpers it inherits. One test submits the driver's
 * assessment of the shipper from a signed-off order row, then checks the record the server stored
 * and the order's new status. The other opens the shipper's assessment of the driver, and then the
 * driver's totals screen, started with the same extras the personal centre uses.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.weldelio.common.ui.activity.V4_CheckReplyAssessmentActivity;
import com.weldelio.common.ui.activity.V4_SubmitAssessmentActivity;
import com.weldelio.common.ui.activity.V4_TotalAssessmentActivity;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.OrderCommands;

/** Assessments: the driver assesses the shipper of a signed-off order and reads the shipper's of him. */
public class AssessTest extends OrderScreens {

    @Test
    public void theDriverAssessesTheShipper() {
        logIn();
        V3_MainActivity main = myOrders();
        click(row(main, "91006").findViewById(R.id.ll_TwoBtn2));
        // The submit screen is started for a result, so it is read from
        // getNextStartedActivityForResult and must finish with RESULT_OK.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(V4_SubmitAssessmentActivity.class.getName(), intent.getComponent().getClassName());
        V4_SubmitAssessmentActivity assess = start(Robolectric.buildActivity(V4_SubmitAssessmentActivity.class, intent));
        assertEquals("杨经理", text(assess, R.id.tv_commented_name));
        ((RatingBar) assess.findViewById(R.id.rb_rationality)).setRating(3);
        type(assess, R.id.et_content, "付款及时,货物描述准确");
        // Only rationality was set, to 3, yet the stored total is 5, so the total sent is not
        // taken from that bar.
        click(assess, R.id.btn_submit);
        Async.until(assess::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(assess).getResultCode());
        assertEquals("评价成功", toast());

        // Exactly one assessment must be stored for 91006, addressed to the shipper's user id
        // 30012.
        List<OrderCommands.Assessment> written = orders().assessmentsOf("91006");
        assertEquals(1, written.size());
        assertEquals("1", written.get(0).type);
        assertEquals("30012", written.get(0).commentedUserId);
        assertEquals("3", written.get(0).rationality);
        assertEquals("5", written.get(0).total);
        // Submitting the assessment moves order 91006 to status "10".
        assertEquals("10", orders().order("91006").status);
    }

    @Test
    public void theDriverReadsTheShippersAssessment() {
        logIn();
        V3_MainActivity main = myOrders();
        click(row(main, "91007").findViewById(R.id.ll_TwoBtn1));
        V4_CheckReplyAssessmentActivity reply = startFrom(main, V4_CheckReplyAssessmentActivity.class);
        ListView list = reply.findViewById(R.id.lv_content);
        // The shipper's assessment loads asynchronously; one row shows it has arrived, and that
        // row is built directly through the adapter's getView.
        Async.until(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("黄女士", text(row, R.id.tv_name));
        assertEquals("师傅准时到达,货物完好", text(row, R.id.tv_comment_content));
        assertEquals("5.0星", text(row, R.id.tv_total_comment));

        // the driver's assessments all told (as the personal centre opens them)
        Intent all = new Intent(RuntimeEnvironment.getApplication(), V4_TotalAssessmentActivity.class)
                .putExtra("commentedUserId", driver.userId).putExtra("commentType", "2")
                .putExtra("isShowDetail", true).putExtra("isJumpFromPersonCenter", true);
        V4_TotalAssessmentActivity total = start(Robolectric.buildActivity(V4_TotalAssessmentActivity.class, all));
        // The totals screen loads asynchronously; the count text shows that the data has come.
        Async.until(() -> "共1条评价".equals(text(total, R.id.tv_comment_count)));
        assertEquals("5.0", text(total, R.id.tv_total_score));
        assertEquals("4.0星", text(total, R.id.tv_score_rationality));
        assertTrue(shown(total, R.id.ll_score_detail));
    }
}
