/*
 * Fills in the hooks of RecordListActivity for top-ups: the CHARGE record kind, the Gson list type
 * and an adapter. The base class calls setUpAdapter once, appendRecords for each page and
 * clearRecords when it reloads. A tap on a row ends in onChargeListItemClick. The adapter's pay
 * callback ends there too, because this screen is passed as its listener. That method then decides
 * which screen the record opens.
 */
package com.weldelio.wallet.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.weldelio.wallet.adapter.WalletChargeRecordListAdapter;
import com.weldelio.wallet.logic.RecordListLogic;
import com.weldelio.wallet.model.WalletChargeListItemInfo;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.base.RecordListActivity;
import com.weldelio.wallet.utils.ResourceUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's top-ups ("历史记录" of WalletPayActivity). A card top-up still to pay opens
 * WalletDetailConfirmActivity to pay it (type "5"); any other one opens its bill detail.
 */
public class WalletChargeRecordListActivity extends RecordListActivity<WalletChargeListItemInfo>
        implements WalletChargeRecordListAdapter.OnWalletPayClickListener {
    /**
     * Set in setUpAdapter, which the base class calls before the first page is requested, so it
     * exists when records arrive.
     */
    private WalletChargeRecordListAdapter adapter;

    @Override
    protected String getRecordTitle() {
        return "充值记录";
    }

    @Override
    protected String getRecordKind() {
        return RecordListLogic.CHARGE;
    }

    @Override
    protected Type getRecordListType() {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // WalletChargeListItemInfo objects rather than generic maps.
        return new TypeToken<ArrayList<WalletChargeListItemInfo>>() {
        }.getType();
    }

    @Override
    protected void setUpAdapter(ListView listView) {
        adapter = new WalletChargeRecordListAdapter(this,
                ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_record"), this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChargeListItemClick(adapter.getItem(position));
            }
        });
    }

    @Override
    protected void appendRecords(List<WalletChargeListItemInfo> records) {
        adapter.appendData(records);
    }

    @Override
    protected void clearRecords() {
        adapter.update(new ArrayList<WalletChargeListItemInfo>());
    }

    @Override
    public void onChargeListItemClick(WalletChargeListItemInfo info) {
        // Only channels "3", "4" and "5" count as non-card. Any other value, including null,
        // counts as a card top-up.
        boolean cardTopUp = !"3".equals(info.getChannelid()) && !"4".equals(info.getChannelid())
                && !"5".equals(info.getChannelid());
        // Both tests must hold. For example, channel "2", success "0" and orderstatus "1" goes to
        // payment, while the same row with orderstatus "2" opens the bill detail.
        boolean toPay = "0".equals(info.getSuccess())
                && ("0".equals(info.getOrderstatus()) || "1".equals(info.getOrderstatus()));
        if (cardTopUp && toPay) {
            // The order is type "5", card number, amount, order id, bank mobile, bank code.
            // WalletDetailConfirmActivity reads info[0], info[1] and info[2] for display.
            startActivityWithData(WalletDetailConfirmActivity.class, new WalletInfoExtra("5", info.getCardno(),
                    info.getAmount(), info.getChargeorderid(), info.getBankmobile(), info.getBankcode()));
        } else {
            startActivityWithData(OrderDetailActivity.class,
                    new WalletInfoExtra(info.getChargeorderid(), "1", "+", "钱包充值"));
        }
    }
}
