/*
 * Lists the numbers of one contact, one per row; a tap hands the listener the whole item.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.IphoneInfo;
import com.weldelio.wallet.utils.ResourceUtils;

/** The phone numbers of a picked contact; a tap tells the listener the number. */
public class TransfersMobileAdapter extends AbsListViewAdapter<IphoneInfo> {
    private final OnMobileClickListener mListener;

    public TransfersMobileAdapter(Context context, int itemLayoutId, OnMobileClickListener listener) {
        // Starts with no rows; they come through update.
        super(context, itemLayoutId);
        mListener = listener;
    }

    @Override
    public void designView(int position, View convertView, final IphoneInfo data) {
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_mobile"), data.getMobile());
        // Bound again on each getView, since a reused row would otherwise report an earlier item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(data);
            }
        });
    }

    /** Told the number tapped. */
    public interface OnMobileClickListener {
        void onItemClick(IphoneInfo data);
    }
}
