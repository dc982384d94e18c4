package com.weldelio.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.weldelio.wallet.adapter.base.AbsListViewAdapter;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The debit cards a top-up may be paid with: bank, card number's last digits and a mark on the
 * card now chosen; a tap posts the card on EventBus (the screen takes it as the chosen one) and
 * tells the listener the row's position.
 */
public class CardListAdapter_jiejing extends AbsListViewAdapter<CardInfo> {
    private final CardInfo selected;
    private final OnCardListClickListener mListener;

    public CardListAdapter_jiejing(Context context, int itemLayoutId, List<CardInfo> cards, ListView listView,
                                   CardInfo selected, OnCardListClickListener listener) {
        super(context, itemLayoutId, cards, listView);
        this.selected = selected;
        mListener = listener;
    }

    @Override
    public void designView(final int position, View convertView, final CardInfo data) {
        String cardNo = data.getCardNo() == null ? "" : data.getCardNo();
        String last = cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "item_title"), data.getBankName());
        setTextViewText(convertView, ResourceUtils.getIdByName(mContext, "id", "item_text"),
                last.isEmpty() ? "" : "尾号" + last);
        boolean chosen = selected != null && cardNo.equals(selected.getCardNo());
        findImageViewById(convertView, ResourceUtils.getIdByName(mContext, "id", "selected"))
                .setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen takes the card chosen from the event, as with BankListAdapter.
                EventBus.getDefault().post(data);
                mListener.onItemClick(position);
            }
        });
    }

    /** Told the position of the card tapped. */
    public interface OnCardListClickListener {
        void onItemClick(int position);
    }
}
