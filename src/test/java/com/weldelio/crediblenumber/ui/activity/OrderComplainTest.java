/*
 * Tests a complaint about the shipper of finished order 91007, made from the detail's title menu
 * and checked on the stub server.
 */
package com.weldelio.crediblenumber.ui.activity;

import static org.junit.Assert.assertEquals;

import com.weldelio.common.ui.activity.V3_IWantComplainActivity;
import com.weldelio.crediblenumber.R;
import com.weldelio.testsupport.Async;

import org.junit.Test;

import java.util.List;

import stubserver.OrderCommands;

/** A complaint about the shipper of a finished order, from the order's menu. */
public class OrderComplainTest extends OrderScreens {

    @Test
    public void theDriverComplainsAboutTheShipper() {
        logIn();
        V3_OrderInfo_CJ_Activity detail = detail("91007");
        click(detail, R.id.iv_title_right);
        // The title's right icon opens a popup menu, and the complaint entry is found in the
        // latest popup window.
        click(popup(R.id.ll_WantComplain));
        V3_IWantComplainActivity complain = startFrom(detail, V3_IWantComplainActivity.class);
        assertEquals("黄女士", text(complain, R.id.tv_complainted_name));
        assertEquals("WD91007", text(complain, R.id.tv_order_no));

        // Submitting with empty content only raises a toast and does not send anything, so no
        // complaint exists until the content is typed.
        click(complain, R.id.btn_submit);
        assertEquals("请填写投诉内容", toast());
        type(complain, R.id.et_content, "装货时临时加货,不加运费");
        click(complain, R.id.btn_submit);
        Async.until(complain::isFinishing);
        assertEquals("投诉成功,我们会尽快处理", toast());

        // Exactly one complaint is stored, naming the shipper as the complained user, the
        // logged-in driver as the complainer, and the order.
        List<OrderCommands.Complaint> complaints = orders().complaints();
        assertEquals(1, complaints.size());
        assertEquals("30013", complaints.get(0).complaintedUserId);
        assertEquals(driver.userId, complaints.get(0).complaintUserId);
        assertEquals("91007", complaints.get(0).orderId);
    }
}
