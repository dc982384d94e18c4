/*
 * Shows the list of bill types a user can filter by and marks one as selected. Selection state is
 * kept per position in isSelected, which initList fills from the list given to the four-argument
 * constructor. designView selects the row whose name equals the name passed in, through
 * chanageItem. chanageItem clears every flag, sets one, and keeps the chosen entry in item.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.AllbillListInfo;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：选择账单类型
 */
public class AllBillTypeListAdapter extends AbsListViewAdapter<AllbillListInfo> {
    /**
     * Holds at most one entry: the type chosen by the last chanageItem call.
     */
    private ArrayList<AllbillListInfo> item =new ArrayList<AllbillListInfo>();
    /**
     * Maps each row position to its selected flag. designView unboxes the value for every position
     * it draws, so every position must already have an entry.
     */
    public  Map<Integer,Boolean> isSelected = new HashMap<Integer, Boolean>();
    private ArrayList<AllbillListInfo> list;
    private String name;
    public AllBillTypeListAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * Only this constructor sets list and name and calls initList, so only it fills isSelected
     * with one false entry per type.
     */
    public AllBillTypeListAdapter(Context context, int itemLayoutId, ArrayList<AllbillListInfo> list, String name) {
        super(context, itemLayoutId);
        this.list = list;
        this.name = name;
        initList();
    }
    public void appendDate(List<AllbillListInfo> data) {
        mDataList.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public void designView(int position, final View convertView, final AllbillListInfo data) {
        ImageView item_image = findImageViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_image"));
        item_image.setBackgroundResource(data.getImage());

        final TextView title = findTextViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "item_title"));
        title.setText(data.getName());
        final ImageView selected = findImageViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "selected"));
        // A row whose name equals the preset name becomes selected while it is drawn. chanageItem
        // redraws the list afterwards.
        if(!CheckUtils.isEmpty(name)) {
            if (name.equals(data.getName())) {
              chanageItem(position);
            }
        }
        if (isSelected.get(position)){
            title.setTextColor(mContext.getResources().getColor(ResourceUtils.getIdByName(mContext,"color","color_green")));
            selected.setVisibility(View.VISIBLE);
        }else {
            title.setTextColor(mContext.getResources().getColor(ResourceUtils.getIdByName(mContext,"color","text_color4")));
            selected.setVisibility(View.GONE);
        }
        View v = findViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "v_item"));
        // The divider is hidden only on the last row. That row is counted from list, not from
        // mDataList.
        if (position == list.size() - 1) {
            v.setVisibility(View.GONE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Rebuilds the flags only when list is non-empty, with one false entry per position, and drops
     * any remembered choice. With a null or empty list the current map is left unchanged.
     */
    public void initList() {
        if(list!=null&&list.size()!=0) {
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

    /**
     * Single choice: every known position is reset before the given one is set to true. For
     * example, choosing 2 in a list of 4 leaves only key 2 true. cu is always true here, so the
     * chosen list entry is always stored.
     */
    public void chanageItem(int position) {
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
}
