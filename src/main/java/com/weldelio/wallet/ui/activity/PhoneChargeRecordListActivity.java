/*
 * Lists phone top-up records by plugging into RecordListActivity. This class supplies the title,
 * the record kind for RecordListLogic, the Gson list type and an adapter, and the base class
 * drives the loading. Loaded pages are appended to the adapter, and a clear replaces its data with
 * an empty list. The adapter calls back on an item click. The record's type picks which status
 * field counts, and that status decides between paying and viewing the detail.
 */
package com.weldelio.wallet.ui.activity;

import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.weldelio.wallet.adapter.PhoneChargeRecordListAdapter;
import com.weldelio.wallet.logic.RecordListLogic;
import com.weldelio.wallet.model.PhoneChargeListItemInfo;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.base.RecordListActivity;
import com.weldelio.wallet.utils.ResourceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's phone-credit and data top-ups ("历史记录" of PhonePayActivity). One still to pay
 * opens WalletDetailConfirmActivity to pay it (credit "2", data "7"); any other one opens its
 * bill detail (credit 6, data 10).
 */
public class PhoneChargeRecordListActivity extends RecordListActivity<PhoneChargeListItemInfo>
        implements PhoneChargeRecordListAdapter.OnPhonePayClickListener {
    private PhoneChargeRecordListAdapter adapter;

    @Override
    protected String getRecordTitle() {
        return "充值记录";
    }

    @Override
    protected String getRecordKind() {
        return RecordListLogic.PHONE;
    }

    @Override
    protected Type getRecordListType() {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson can
        // build an ArrayList of PhoneChargeListItemInfo.
        return new TypeToken<ArrayList<PhoneChargeListItemInfo>>() {
        }.getType();
    }

    @Override
    protected void setUpAdapter(ListView listView) {
        adapter = new PhoneChargeRecordListAdapter(this,
                ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_record"), this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void appendRecords(List<PhoneChargeListItemInfo> records) {
        adapter.appendData(records);
    }

    @Override
    protected void clearRecords() {
        adapter.update(new ArrayList<PhoneChargeListItemInfo>());
    }

    @Override
    public void onChargeListItemClick(PhoneChargeListItemInfo info) {
        // Type "1" is a data top-up read through fstatus; any other type, including null, is a
        // credit top-up read through pstatus.
        boolean flow = "1".equals(info.getType());
        String status = flow ? info.getFstatus() : info.getPstatus();
        // Status "0" means unpaid; any other value, null included, opens the bill detail instead.
        if ("0".equals(status)) {
            if (flow) {
                startActivityWithData(WalletDetailConfirmActivity.class,
                        new WalletInfoExtra("7", info.getOrderid(), info.getPayamount()));
            } else {
                // Keeps only the text before the first space, so a creation time holding a date
                // and a clock part passes just the date. A null time passes "".
                String date = info.getCreatetime() == null ? "" : info.getCreatetime().split(" ")[0];
                startActivityWithData(WalletDetailConfirmActivity.class, new WalletInfoExtra("2", info.getOrderid(),
                        info.getPayamount(), info.getChargephone(), date));
            }
        } else {
            // The arguments here are order id, detail type, "-" and title, while the pay branch
            // puts its type first; WalletInfoExtra's order differs between the two targets.
            startActivityWithData(OrderDetailActivity.class, new WalletInfoExtra(info.getOrderid(),
                    flow ? "10" : "6", "-", flow ? "流量充值" : "话费充值"));
        }
    }
}
