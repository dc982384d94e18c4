/*
 * Shows top-up amounts as grid buttons labelled with the price, with a single selection that only
 * shows while isClickButton is true. initList builds a false flag for each index of the
 * constructor's list. chanageItem moves the one true flag and stores that item. designView picks
 * the style from both isClickButton and the flags. Taps only report the item and position to the
 * listener.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.PhoneRechargeItemInfo;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhoneMoneyGvAdapter extends AbsListViewAdapter<PhoneRechargeItemInfo> {
    private ArrayList<PhoneRechargeItemInfo> list;
    private ArrayList<PhoneRechargeItemInfo> item = new ArrayList<PhoneRechargeItemInfo>();
    /**
     * Public and rebuilt by initList; when isClickButton is true, every bound position needs an
     * entry.
     */
    public Map<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    private onGvPhoneMoneyClickListener onClick;
    /**
     * While false, designView ignores isSelected and draws every button in the white bordered
     * style.
     */
    private boolean isClickButton = false;// 是否点击了文本输入
    public PhoneMoneyGvAdapter(Context context, int resId_item_layout, ArrayList<PhoneRechargeItemInfo> moneylist, onGvPhoneMoneyClickListener onClick) {
        super(context, resId_item_layout);
        this.list = moneylist;
        this.onClick = onClick;
        initList();
    }
    public boolean isClickButton() {
        return isClickButton;
    }

    /**
     * Does not redraw, so the new value shows only on the next bind, such as after chanageItem or
     * initList.
     */
    public void setClickButton(boolean isClickButton) {
        this.isClickButton = isClickButton;
    }
    @Override
    public void designView(int position, View convertView, final PhoneRechargeItemInfo data) {
        Button btn_money = (Button) findButtonById(convertView, ResourceUtils.getIdByName(mContext, "id", "btn_money"));
        // Only the price is shown, so price 50 gives 50元.
        btn_money.setText(data.getPrice() + "元");

        if (isClickButton()) {
            // The flag is unboxed, so a position with no entry throws.
            if (isSelected.get(position)) {
                BtnClick(btn_money);
            } else {

                // 未选中状态按钮样式
                BtnStyle(btn_money, true);
            }
        } else {
            // 没有点击文本框输入金额的状态
            BtnStyle(btn_money, false);
        }

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClick.onItemPhoneGvMoneyInfoClick(data, position);
            }
        });

    }

    /**
     * Resets all flags to false and empties item. A null or empty list leaves the previous map
     * untouched.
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
        // cu is always true, so the chosen index is always selected and item holds just
        // list.get(position); position must be within list.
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

        // true gives outlined colour styling and a non-clickable button so taps reach the row
        // listener. false, used while isClickButton is off, gives the white bordered style and
        // makes the button clickable.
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
     * Receives the tapped amount item and its grid position.
     */
    public interface onGvPhoneMoneyClickListener {
        void onItemPhoneGvMoneyInfoClick(final PhoneRechargeItemInfo data, int position);
    }
}
