package com.weldelio.common.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the rows (mDataList), inflates one item layout per row and
 * lets the subclass fill it in designView. The find...ById helpers look views up in a row once
 * and keep them in the row's tag, so recycled rows skip findViewById.
 */
public abstract class AbsListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected ArrayList<T> mDataList;
    protected final int mItemLayoutId;
    /** The list the adapter was made for, when given (it may be null). */
    protected AbsListView mAbsListView;

    public AbsListViewAdapter(Context context, int itemLayoutId) {
        this(context, itemLayoutId, null, null);
    }

    /**
     * An adapter over the given list itself (not a copy: changes the caller makes to it show
     * after notifyDataSetChanged, until update/rawUpdate replace the rows); null starts empty.
     */
    public AbsListViewAdapter(Context context, int itemLayoutId, ArrayList<T> dataList, AbsListView absListView) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
        mDataList = dataList != null ? dataList : new ArrayList<T>();
        mAbsListView = absListView;
    }

    /** Fills the row convertView (already inflated from the item layout) with the data at position. */
    public abstract void designView(int position, View convertView, T data);

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        }
        designView(position, view, getItem(position));
        return view;
    }

    /** Replaces the rows with the list's items (a copy of the list; null empties) and redraws. */
    public void update(List<T> dataList) {
        ArrayList<T> rows = new ArrayList<>();
        if (dataList != null) {
            rows.addAll(dataList);
        }
        mDataList = rows;
        notifyDataSetChanged();
    }

    /** Same as update: replaces the rows with the list's items and redraws. */
    public void rawUpdate(List<T> dataList) {
        update(dataList);
    }

    /** Adds the items after the present rows and redraws. */
    public void addData(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /** Removes every row and redraws. */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /** The rows themselves (not a copy). */
    public List<T> getData() {
        return mDataList;
    }

    /** The view with this id in the row, looked up once per row. */
    @SuppressWarnings("unchecked")
    protected View findViewById(View convertView, int id) {
        SparseArray<View> views;
        Object tag = convertView.getTag(com.weldelio.common.R.id.abs_list_view_adapter_views);
        if (tag instanceof SparseArray) {
            views = (SparseArray<View>) tag;
        } else {
            views = new SparseArray<>();
            convertView.setTag(com.weldelio.common.R.id.abs_list_view_adapter_views, views);
        }
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    protected TextView findTextViewById(View convertView, int id) {
        return (TextView) findViewById(convertView, id);
    }

    protected ImageView findImageViewById(View convertView, int id) {
        return (ImageView) findViewById(convertView, id);
    }

    protected LinearLayout findLinearLayoutById(View convertView, int id) {
        return (LinearLayout) findViewById(convertView, id);
    }

    protected RelativeLayout findRelativeLayoutById(View convertView, int id) {
        return (RelativeLayout) findViewById(convertView, id);
    }

    protected CheckBox findCheckBoxById(View convertView, int id) {
        return (CheckBox) findViewById(convertView, id);
    }

    protected RatingBar findRatingBarById(View convertView, int id) {
        return (RatingBar) findViewById(convertView, id);
    }

    /** Sets the TextView's text; null shows as empty. */
    protected void setTextViewText(View convertView, int id, String text) {
        findTextViewById(convertView, id).setText(text == null ? "" : text);
    }

    protected void setRatingBar(View convertView, int id, float rating) {
        findRatingBarById(convertView, id).setRating(rating);
    }

    protected void setCheckBox(View convertView, int id, boolean checked) {
        findCheckBoxById(convertView, id).setChecked(checked);
    }
}
