/*
 * Asks for the unread counts in initRequests; tapping a kind row selects it and loads that kind's
 * first page. List replies carry their kind, and any not for the kind now chosen are dropped; each
 * accepted list reply asks for the counts again. The paging state (page, queryTime, total) belongs
 * to the chosen kind and is reset by the refresh reply of a new first page. showList keeps the
 * empty text and the more link in step with the adapter.
 */
package com.weldelio.common.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldelio.common.R;
import com.weldelio.common.adapter.base.AbsListViewAdapter;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.logic.V3_MsgCenterLogic;
import com.weldelio.common.model.event.RefreshMessageCenterEvent;
import com.weldelio.common.model.event.V3_MsgListEvent;
import com.weldelio.common.model.event.V3_MsgNumsEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.response.V3_MsgListResponse;
import com.weldelio.common.net.response.V3_MsgNumsResponse;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;

import java.util.ArrayList;

/**
 * The message centre: the four kinds of message (order, system, wallet, announcements) with
 * their unread counts; choosing a kind lists its messages page by page (the server counts the
 * listed ones as read), and a message opens in full in V3_MsgSysDetailActivity. A stored push
 * (RefreshMessageCenterEvent) reloads the counts and the list.
 */
public class V3_MsgCenterActivity extends AutoTitleBarActivity {
    /**
     * KINDS, ROWS and COUNTS are parallel arrays: index i holds one kind's code, its row and its
     * badge, so all three must keep the same order and length.
     */
    private static final String[] KINDS = {V3_MsgCenterLogic.KIND_ORDER, V3_MsgCenterLogic.KIND_SYS,
            V3_MsgCenterLogic.KIND_WALLET, V3_MsgCenterLogic.KIND_ANNOUNCEMENT};
    private static final int[] ROWS = {R.id.rl_msg_order, R.id.rl_msg_sys, R.id.rl_msg_wallet, R.id.rl_msg_announcement};
    private static final int[] COUNTS = {R.id.tv_msg_order_count, R.id.tv_msg_sys_count, R.id.tv_msg_wallet_count,
            R.id.tv_msg_announcement_count};

    private V3_MsgCenterLogic logic;
    private MsgAdapter adapter;
    private TextView tvEmpty;
    private TextView tvMore;
    private String kind;
    private int page;
    private String queryTime = "";
    private int total;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return CMemoryData.isDriver() ? TitleBar.Theme.DRIVER : TitleBar.Theme.SHIPPER;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_msg_center;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("消息中心");
    }

    @Override
    protected void initData() {
        logic = new V3_MsgCenterLogic(this);
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < ROWS.length; i++) {
            // Each listener captures its own row's kind through this final local.
            final String rowKind = KINDS[i];
            findViewById(ROWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(rowKind);
                }
            });
        }
        ListView list = (ListView) findViewById(R.id.lv_msg);
        adapter = new MsgAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                V3_MsgListResponse.MsgInfo msg = adapter.getItem(position);
                if (msg != null) {
                    // The detail screen receives the message's content and title through
                    // InfoExtra.
                    startActivityWithData(V3_MsgSysDetailActivity.class, new InfoExtra(msg.getContent(), msg.getTitle()));
                }
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_msg_empty);
        tvMore = (TextView) findViewById(R.id.tv_msg_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the next page of the chosen kind with its first page's query time; page
                // grows only when the reply arrives.
                logic.getMsgList(kind, String.valueOf(page + 1), queryTime);
            }
        });
        // Runs before any kind is chosen, while the list is empty, so the prompt to pick a kind
        // shows and the more link stays hidden.
        showList();
    }

    @Override
    protected void initRequests() {
        logic.getMsgNums();
    }

    /** Lists the kind's messages from the first page. */
    private void choose(String newKind) {
        kind = newKind;
        for (int i = 0; i < ROWS.length; i++) {
            // Only the chosen row is marked selected; the others are cleared.
            findViewById(ROWS[i]).setSelected(KINDS[i].equals(kind));
        }
        // The old rows stay on screen until the refresh reply replaces them.
        logic.getMsgList(kind, "1", "");
    }

    public void onEventMainThread(V3_MsgNumsEvent e) {
        if (!e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "获取消息数失败" : e.getMsg());
            return;
        }
        V3_MsgNumsResponse.Result result = e.getResult();
        // Without a result, four null strings stand in for the counts, one per badge.
        String[] counts = result == null ? new String[4] : new String[]{result.getOrderMsgCount(),
                result.getSysMsgCount(), result.getWalletMsgCount(), result.getAnnouncementMsgCount()};
        for (int i = 0; i < COUNTS.length; i++) {
            TextView count = (TextView) findViewById(COUNTS[i]);
            int n = FormatUtils.strToInt(counts[i]);
            count.setText(String.valueOf(n));
            // A badge shows only for a count above zero: "3" shows 3, and "0" hides it.
            count.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void onEventMainThread(V3_MsgListEvent e) {
        // A reply for a kind chosen earlier is dropped, so switching kinds quickly cannot mix
        // lists.
        if (!e.getKind().equals(kind)) {
            return;
        }
        if (!e.isSuccess()) {
            Toaster.showShortToast(StringUtils.isBlank(e.getMsg()) ? "获取消息失败" : e.getMsg());
            return;
        }
        // A refresh replaces the rows and starts paging again with its query time; any other reply
        // appends the next page.
        if (e.isRefresh()) {
            page = 1;
            queryTime = StringUtils.nullToEmpty(e.getQueryTime());
            adapter.update(e.getMsgList());
        } else {
            page++;
            adapter.addData(e.getMsgList());
        }
        // The reply's total is read with the listed count also given to strToInt. A total of 25
        // after a page of 10 shows the more link, which hides once 25 rows are listed.
        total = FormatUtils.strToInt(e.getTotal(), adapter.getCount());
        showList();
        // The counts are requested again because listing changes what the server counts as unread.
        logic.getMsgNums();
    }

    public void onEventMainThread(RefreshMessageCenterEvent e) {
        logic.getMsgNums();
        // With no kind chosen yet, only the counts reload.
        if (kind != null) {
            logic.getMsgList(kind, "1", "");
        }
    }

    private void showList() {
        tvEmpty.setText(kind == null ? "请选择消息类型" : "暂无消息");
        tvEmpty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        tvMore.setVisibility(kind != null && adapter.getCount() < total ? View.VISIBLE : View.GONE);
    }

    /** Rows of the chosen kind: title, time, text, and a dot on the ones not read before. */
    private static class MsgAdapter extends AbsListViewAdapter<V3_MsgListResponse.MsgInfo> {
        MsgAdapter(Context context) {
            super(context, R.layout.item_v3_msg);
        }

        @Override
        public void designView(int position, View convertView, V3_MsgListResponse.MsgInfo msg) {
            setTextViewText(convertView, R.id.tv_msg_title, msg.getTitle());
            setTextViewText(convertView, R.id.tv_msg_time, msg.getCreateTime());
            setTextViewText(convertView, R.id.tv_msg_content, msg.getContent());
            // INVISIBLE keeps the dot's space so read and unread rows line up; any isRead other
            // than "1" shows the dot.
            findViewById(convertView, R.id.iv_msg_unread).setVisibility("1".equals(msg.getIsRead()) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
