/*
 * Shows the phones topped up lately as rows from a single layout. Taps go to the listener with the
 * row's item, so the screen gets the number and name without looking up the position.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.PhoneHistoryItemInfo;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.ArrayList;

/** The phones topped up lately: number and name; a tap tells the listener the row. */
public class PhoneHistoryListAdapter extends AbsListViewAdapter<PhoneHistoryItemInfo> {
    private final onPhoneHistoryClickListener mListener;

    public PhoneHistoryListAdapter(Context context, int itemLayoutId, onPhoneHistoryClickListener listener) {
        // Starts with an empty list; rows arrive through rawData.
        super(context, itemLayoutId);
        mListener = listener;
    }

    /** Replaces the rows and redraws. */
    public void rawData(ArrayList<PhoneHistoryItemInfo> list) {
        // Although the name says raw, this copies the contents into the adapter's own list and
        // redraws. Null empties the list. Passing the adapter's own list skips the copy but still
        // redraws.
        update(list);
    }

    @Override
    public void designView(int position, View convertView, final PhoneHistoryItemInfo data) {
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_history_phone"), data.getPhone());
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_history_name"), data.getName());
        // The listener is set again on each bind because rows are reused; it must not be null.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemInfoClick(data);
            }
        });
    }

    /** Told the phone tapped. */
    public interface onPhoneHistoryClickListener {
        void onItemInfoClick(PhoneHistoryItemInfo data);
    }
}
