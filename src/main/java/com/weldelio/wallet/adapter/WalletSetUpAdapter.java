/*
 * Shows the wallet setting rows, each with a name and state text, and sends the tapped row's item
 * to the listener.
 */
package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.WalletSetUpInfo;
import com.weldelio.wallet.utils.ResourceUtils;

/** The rows of the wallet settings: a name and its state text; a tap tells the listener. */
public class WalletSetUpAdapter extends AbsListViewAdapter<WalletSetUpInfo> {
    private final onItemClickListener mListener;

    public WalletSetUpAdapter(Context context, int itemLayoutId, onItemClickListener listener) {
        // Starts with no rows; they come through update.
        super(context, itemLayoutId);
        mListener = listener;
    }

    @Override
    public void designView(int position, View convertView, final WalletSetUpInfo data) {
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_setup_name"), data.getName());
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "tv_setup_type"), data.getTypeName());
        // Rebound on each getView because rows are reused; the listener must not be null, or a tap
        // throws.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemInfoClick(data);
            }
        });
    }

    /** Told the row that was tapped. */
    public interface onItemClickListener {
        void onItemInfoClick(WalletSetUpInfo data);
    }
}
