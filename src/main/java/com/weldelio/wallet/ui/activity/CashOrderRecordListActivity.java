/*
 * Shows the wallet's withdrawals by filling the hooks of RecordListActivity. It supplies the
 * title, the record kind RecordListLogic.CASH, the element type of the record list and an adapter
 * that the append and clear hooks write to.
 */
package com.weldelio.wallet.ui.activity;

import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.weldelio.wallet.adapter.CashOrderRecordListAdapter;
import com.weldelio.wallet.logic.RecordListLogic;
import com.weldelio.wallet.model.CashOrderListItemInfo;
import com.weldelio.wallet.ui.activity.base.RecordListActivity;
import com.weldelio.wallet.utils.ResourceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** The wallet's withdrawals ("历史记录" of CashApplyFirstActivity). */
public class CashOrderRecordListActivity extends RecordListActivity<CashOrderListItemInfo> {
    private CashOrderRecordListAdapter adapter;

    @Override
    protected String getRecordTitle() {
        return "提现记录";
    }

    @Override
    protected String getRecordKind() {
        return RecordListLogic.CASH;
    }

    @Override
    protected Type getRecordListType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // ArrayList<CashOrderListItemInfo>, which a plain class literal would lose.
        return new TypeToken<ArrayList<CashOrderListItemInfo>>() {
        }.getType();
    }

    @Override
    protected void setUpAdapter(ListView listView) {
        adapter = new CashOrderRecordListAdapter(this,
                ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_record"));
        listView.setAdapter(adapter);
    }

    @Override
    protected void appendRecords(List<CashOrderListItemInfo> records) {
        adapter.appendData(records);
    }

    @Override
    protected void clearRecords() {
        // Replaces the rows with an empty list rather than clearing the adapter's own list.
        adapter.update(new ArrayList<CashOrderListItemInfo>());
    }
}
