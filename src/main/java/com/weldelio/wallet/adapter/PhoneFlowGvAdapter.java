/*
 * Shows data-plan packages as grid buttons with a single selection, like the detail grid, except
 * that the cell at the last index of the constructor's list shows only its raw flow text.
 * isSelected holds a flag per list index and is built by initList. chanageItem clears all flags,
 * sets the chosen one and stores that package in item. designView draws the selected button filled
 * and the others outlined, while taps only report the item and position to the listener.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.PhoneRechargeItemInfo;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhoneFlowGvAdapter extends AbsListViewAdapter<PhoneRechargeItemInfo> {
    private ArrayList<PhoneRechargeItemInfo> list;
    private ArrayList<PhoneRechargeItemInfo> item = new ArrayList<PhoneRechargeItemInfo>();
    /**
     * Public and replaced wholesale by initList; every position bound in designView needs an
     * entry.
     */
    public Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private onGvPhoneFlowClickListener onClick;
    public PhoneFlowGvAdapter(Context context, int resId_item_layout, ArrayList<PhoneRechargeItemInfo> moneylist, onGvPhoneFlowClickListener onClick) {
        super(context, resId_item_layout);
        this.list = moneylist;
        this.onClick = onClick;
        initList();
    }

    @Override
    public void designView(int position, View convertView, final PhoneRechargeItemInfo data) {
        Button btn_money = (Button) findButtonById(convertView, ResourceUtils.getIdByName(mContext, "id", "btn_money"));
        // The position is compared with the size of list, not the adapter's own data, so the
        // special text-only cell is whichever row sits at list.size() - 1.
        if(position!=list.size()-1) {
            // Sizes of 1000 or more become whole G by integer division, so 2048 gives 2 and 1500
            // gives 1. Smaller values keep the raw string with M, and the unit is stored back into
            // the item.
            int flowNum = FormatUtils.strToInt(data.getFlow(), 0);
            String flow;
            if (flowNum >= 1000) {
                flow = flowNum / 1000 + "";
                data.setUnit("G=");
            } else {
                flow = data.getFlow();
                data.setUnit("M=");
            }
            // With flow 2048 and price 30 this reads 2G=30元.
            btn_money.setText(flow + data.getUnit() + data.getPrice() + "元");
        }else
        {
            // The last cell gets its flow string as the whole label, with no unit or price.
            btn_money.setText(data.getFlow());
        }
        // The flag is unboxed, so a position with no entry throws.
        if (isSelected.get(position)) {
            BtnClick(btn_money);

        } else {
            // 未选中状态按钮样式
            BtnStyle(btn_money, true);

        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onItemPhoneFlowGvInfoClick(data, position);
            }
        });

    }

    /**
     * Resets all flags to false and empties item. A null or empty list leaves the earlier map in
     * place.
     */
    public void initList() {
        if (list != null && list.size() != 0) {
            if (isSelected != null) {
                isSelected = null;
            }
            isSelected = new HashMap<Integer, Boolean>();
            for (int i = 0; i < list.size(); i++) {
                isSelected.put(i, false);
            }
            if (item.size() > 0) {
                item.clear();
            }
            notifyDataSetChanged();
        }
    }

    // 更换选中的项
    public void chanageItem(int position) {
        // cu is always true, so the chosen index is always selected and item ends with exactly
        // list.get(position), which must be a valid index.
        boolean cu = true;
        for (Integer p : isSelected.keySet()) {
            isSelected.put(p, false);
        }
        isSelected.put(position, cu);
        notifyDataSetChanged();
        item.clear();
        if (cu) {
            item.add(list.get(position));
        }
    }

    /**
     * Filled background with white text, blue when WalletCMemoryData.isDriver() is true and green
     * otherwise.
     */
    private void BtnClick(Button btn) {
        if (WalletCMemoryData.isDriver()) {
            btn.setBackgroundResource(ResourceUtils.getIdByName(mContext, "drawable", "bg_btn_blue"));
            btn.setTextColor(mContext.getResources().getColor(ResourceUtils.getIdByName(mContext, "color", "white")));
        } else {
            btn.setBackgroundResource(ResourceUtils.getIdByName(mContext, "drawable", "bg_btn_green"));
            btn.setTextColor(mContext.getResources().getColor(ResourceUtils.getIdByName(mContext, "color", "white")));
        }

    }

    /**
     * 未点击时的样式
     */
    private void BtnStyle(Button btn, boolean isBtn) {

        // The outlined colour style also makes the button non-clickable so taps go to the row
        // listener; the false branch is a white bordered, clickable style.
        if (isBtn) {
            if (WalletCMemoryData.isDriver()) {
                btn.setBackgroundResource(ResourceUtils.getIdByName(mContext, "drawable", "btn_click_blue"));
                btn.setTextColor(mContext.getResources().getColor(ResourceUtils.getIdByName(mContext, "color", "color_blue")));
            } else {
                btn.setBackgroundResource(ResourceUtils.getIdByName(mContext, "drawable", "btn_click_green"));
                btn.setTextColor(mContext.getResources().getColor(ResourceUtils.getIdByName(mContext, "color", "color_green")));
            }
            btn.setClickable(false);
        } else {
            btn.setBackgroundResource(ResourceUtils.getIdByName(mContext, "drawable", "btn_border_backgroud_white" ));
            btn.setTextColor(mContext.getResources().getColor(ResourceUtils.getIdByName(mContext, "color", "wallet_btn_white")));
            btn.setClickable(true);
        }

    }


    /**
     * Receives the tapped package and its grid position.
     */
    public interface onGvPhoneFlowClickListener {
        void onItemPhoneFlowGvInfoClick(final PhoneRechargeItemInfo data, int position);
    }
}
