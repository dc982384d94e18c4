package com.weldelio.wallet.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the wallet's list and grid adapters: rows of type T inflated from one row layout,
 * filled by designView, with lookup and setter helpers for the row's views.
 */
public abstract class AbsListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDataList;
    protected AbsListView mAbsListView;
    private final int mItemLayoutId;

    public AbsListViewAdapter(Context context, int itemLayoutId) {
        this(context, itemLayoutId, new ArrayList<T>(), null);
    }

    /** dataList is kept (not copied); absListView is the list the rows show in, or null. */
    public AbsListViewAdapter(Context context, int itemLayoutId, List<T> dataList, AbsListView absListView) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
        mAbsListView = absListView;
    }

    /** Fills the row convertView for data at position. */
    public abstract void designView(int position, View convertView, T data);

    /** Replaces the rows with list and redraws. */
    public void update(List<T> list) {
        rawUpdate(list);
        notifyDataSetChanged();
    }

    /** Replaces the rows with list without redrawing. */
    public void rawUpdate(List<T> list) {
        if (list == mDataList) {
            return;
        }
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        }
        designView(position, convertView, getItem(position));
        return convertView;
    }

    public View findViewById(View row, int id) {
        return row.findViewById(id);
    }

    public TextView findTextViewById(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    public ImageView findImageViewById(View row, int id) {
        return (ImageView) row.findViewById(id);
    }

    public Button findButtonById(View row, int id) {
        return (Button) row.findViewById(id);
    }

    public LinearLayout findLinearLayoutById(View row, int id) {
        return (LinearLayout) row.findViewById(id);
    }

    public void setTextViewText(View row, int id, String text) {
        findTextViewById(row, id).setText(text);
    }

    public void setImageViewResource(View row, int id, int drawableId) {
        findImageViewById(row, id).setImageResource(drawableId);
    }
}
