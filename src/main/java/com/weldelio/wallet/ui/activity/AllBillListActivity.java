/*
 * Pages the wallet's bills into a list. reload() resets the counters and asks OrderInfoLogic for
 * page 1 under the current status, time and kind codes. The scroll listener asks for the next page
 * once the last row shows, and onEventMainThread appends each matching reply to the adapter. The
 * fields loading, lastPage, pageIndex, rows and expected are shared by these three paths and keep
 * at most one page request awaited at a time. A filter pop-up changes one code and calls reload(),
 * and a return to the screen reloads when isfinish was set.
 */
package com.weldelio.wallet.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldelio.wallet.adapter.AllBillListAdapter;
import com.weldelio.wallet.adapter.AllBillTypeListAdapter;
import com.weldelio.wallet.logic.OrderInfoLogic;
import com.weldelio.wallet.model.AllBillInfo;
import com.weldelio.wallet.model.AllbillListInfo;
import com.weldelio.wallet.model.event.GetAllBillListEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * All the wallet's bills (the wallet home's "账单", a paid logistics order), 15 a page
 * (GetMyBillList), filtered by status, time and kind; a bill opens its detail
 * (OrderDetailActivity: the order, its type, the sign shown and its text). isfinish is set by a
 * bill paid meanwhile: the list is loaded again when the screen comes back.
 */
public class AllBillListActivity extends CommonTitleBarActivity {
    /**
     * A reply with fewer bills than this marks the last page: 15 bills allow another request, 7
     * stop them.
     */
    private static final int PAGE_ROWS = 15;
    /** Set when a bill was paid from its detail: the list is loaded again on resume. */
    public static boolean isfinish = false;

    /**
     * Each row is {text shown, code sent}. The first row's code "0" is the default held in
     * statusType, timeType and classType, and showFilter tells the three tables apart by
     * reference, not by content.
     */
    private static final String[][] STATUS = {{"全部状态", "0"}, {"交易成功", "1"}, {"未付款", "2"}};
    private static final String[][] TIME = {{"全部时间", "0"}, {"近一个月", "1"}, {"近三个月", "2"}, {"近一年", "3"}};
    /**
     * The kind codes are not consecutive and go out exactly as written.
     */
    private static final String[][] CLASS = {{"全部类型", "0"}, {"充值", "1"}, {"付款", "2"}, {"提现", "3"},
            {"转账", "4"}, {"话费充值", "6"}, {"流量充值", "10"}, {"游戏币", "9"}};

    private OrderInfoLogic logic;
    private AllBillListAdapter adapter;
    private TextView tvEmpty;
    private TextView tvStatus;
    private TextView tvTime;
    private TextView tvClass;
    private PopupWindow filterWindow;
    private String statusType = "0";
    private String timeType = "0";
    private String classType = "0";
    /**
     * The last page already appended. It grows only when a reply arrives while rows are already
     * shown, so page 1's reply leaves it at 1.
     */
    private int pageIndex = 1;
    /**
     * Bills appended since the last reload; zero shows the empty text.
     */
    private int rows;
    /**
     * True from a request until its matching reply, so the frequent onScroll calls cannot send the
     * same page twice.
     */
    private boolean loading;
    private boolean lastPage;
    /** Page and filters of the request the list waits for; a reply to an older request is dropped. */
    private String expected;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("账单");
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_all_bill_list");
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new OrderInfoLogic(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvEmpty = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_allbill_empty"));
        tvStatus = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_allbill_status"));
        tvTime = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_allbill_timetype"));
        tvClass = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_allbill_classtype"));
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(v, STATUS, tvStatus);
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(v, TIME, tvTime);
            }
        });
        tvClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilter(v, CLASS, tvClass);
            }
        });

        ListView listView = (ListView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "lv_allbill"));
        adapter = new AllBillListAdapter(this, ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_allbill"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllBillInfo bill = adapter.getItem(position);
                // A null sign becomes an empty string. OrderDetailActivity reads the four texts in
                // this order: order id, order type, sign, message.
                String sign = bill.getPlusAndreduce() == null ? "" : bill.getPlusAndreduce();
                startActivityWithData(OrderDetailActivity.class, new WalletInfoExtra(bill.getOrderid(),
                        bill.getOrdertype(), sign, bill.getBillmsg()));
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is on screen. totalItemCount > 0 keeps an empty list
                // from asking for page 2.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !loading && !lastPage) {
                    loading = true;
                    // The tag of the next page, set before the request goes out. For example, page
                    // 2 with status "1", time "0" and kind "6" gives "2|1|0|6".
                    expected = (pageIndex + 1) + "|" + statusType + "|" + timeType + "|" + classType;
                    logic.PostGetNoPayBillList(pageIndex + 1, false, statusType, timeType, classType);
                }
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        reload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isfinish is static, so it is cleared first and one setting causes one reload.
        if (isfinish) {
            isfinish = false;
            reload();
        }
    }

    /** The list again from its first page, with the filters chosen. */
    private void reload() {
        adapter.update(new ArrayList<AllBillInfo>());
        rows = 0;
        pageIndex = 1;
        lastPage = false;
        // loading keeps the scroll listener from asking for page 2 before page 1 arrives. The new
        // expected drops any reply still on its way for an older page or older filters.
        loading = true;
        expected = pageIndex + "|" + statusType + "|" + timeType + "|" + classType;
        logic.PostGetNoPayBillList(pageIndex, true, statusType, timeType, classType);
    }

    public void onEventMainThread(GetAllBillListEvent e) {
        // A reply whose tag differs from expected is ignored, and so is any reply once expected
        // has been cleared.
        if (e == null || !TextUtils.equals(expected, e.getTag())) {
            return;
        }
        loading = false;
        // Cleared so that a second delivery of the same reply is not appended twice.
        expected = null;
        // On failure loading is already false and pageIndex is unchanged, so the next scroll to
        // the bottom asks for the same page again.
        if (e.isSuccess() && e.getData() != null) {
            JSONArray list = e.getData().optJSONArray("list");
            // A reply without a "list" array counts as an empty page.
            List<AllBillInfo> bills = list == null ? new ArrayList<AllBillInfo>()
                    : new Gson().<List<AllBillInfo>>fromJson(list.toString(), new TypeToken<ArrayList<AllBillInfo>>() {
                    }.getType());
            // After reload rows is 0, so page 1's reply keeps pageIndex at 1. With 15 rows shown,
            // page 2's reply moves it to 2, and the next scroll asks for page 3.
            if (rows > 0) {
                pageIndex++;
            }
            rows += bills.size();
            lastPage = bills.size() < PAGE_ROWS;
            adapter.appendDate(bills);
        }
        // Also shown when the first page failed or came back empty.
        tvEmpty.setVisibility(rows == 0 ? View.VISIBLE : View.GONE);
    }

    /** The choices of one filter under its label; a choice reloads the list. */
    private void showFilter(View anchor, final String[][] choices, final TextView label) {
        // A tap on any label while a pop-up is open only closes it and changes nothing.
        if (filterWindow != null && filterWindow.isShowing()) {
            filterWindow.dismiss();
            return;
        }
        final ArrayList<AllbillListInfo> items = new ArrayList<AllbillListInfo>();
        for (String[] choice : choices) {
            AllbillListInfo info = new AllbillListInfo();
            info.setName(choice[0]);
            info.setType(choice[1]);
            items.add(info);
        }
        View content = View.inflate(this, ResourceUtils.getIdByName(getApplication(), "layout", "ppw_allbill_filter"), null);
        ListView list = (ListView) content.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "lv_allbill_filter"));
        final AllBillTypeListAdapter typeAdapter = new AllBillTypeListAdapter(this,
                ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_addbank_ppwbtn"), items,
                label.getText().toString());
        list.setAdapter(typeAdapter);
        typeAdapter.rawUpdate(items);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.chanageItem(position);
                AllbillListInfo picked = items.get(position);
                label.setText(picked.getName());
                // The reference test works because the click listeners pass the static tables
                // themselves. Any other table is taken as the kind filter.
                if (choices == STATUS) {
                    statusType = picked.getType();
                } else if (choices == TIME) {
                    timeType = picked.getType();
                } else {
                    classType = picked.getType();
                }
                filterWindow.dismiss();
                // Any choice, even the one already shown, restarts the list from page 1.
                reload();
            }
        });
        filterWindow = new PopupWindow(content, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        filterWindow.setFocusable(true);
        filterWindow.setOutsideTouchable(true);
        filterWindow.setBackgroundDrawable(new BitmapDrawable());
        filterWindow.showAsDropDown(anchor);
    }
}
