package com.weldelio.common.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.weldelio.common.R;
import com.weldelio.common.ui.widget.TitleBar;

/**
 * The menu of an order's detail, dropped below the title bar. Which entries it holds depends on
 * the order's state (the caller's variant): 2 a finished order (complain, contract), 3 the
 * driver's own refund awaiting the other side (close it, contract), 4 an order whose fee is paid
 * (apply for a refund, contract, complain), 5 the other side's refund awaiting the driver (see it,
 * contract); any other variant shares the goods or cancels the order. A choice closes the menu.
 */
public class Pop_orderinfo {
    /** Told which entry was chosen. */
    public interface OnPop_orderinfoListener {
        void onll_shareOrderSelected();

        void onll_WantComplainSelected();

        void onll_refundInfo();

        void onll_colseRefund();

        void onll_applyRefund();

        void onll_viewContract();

        void onll_cancelOrder();
    }

    private final Activity activity;

    public Pop_orderinfo(Activity activity) {
        this.activity = activity;
    }

    public void order_pop(TitleBar anchor, final OnPop_orderinfoListener listener, int variant) {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_orderinfo, null);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);

        int[] shown;
        switch (variant) {
            case 2:
                shown = new int[]{R.id.ll_WantComplain, R.id.ll_viewContract};
                break;
            case 3:
                shown = new int[]{R.id.ll_colseRefund, R.id.ll_viewContract};
                break;
            case 4:
                shown = new int[]{R.id.ll_applyRefund, R.id.ll_viewContract, R.id.ll_WantComplain};
                break;
            case 5:
                shown = new int[]{R.id.ll_refundInfo, R.id.ll_viewContract};
                break;
            default:
                shown = new int[]{R.id.ll_shareOrder, R.id.ll_cancelOrder};
                break;
        }
        int[] all = {R.id.ll_shareOrder, R.id.ll_WantComplain, R.id.ll_refundInfo, R.id.ll_colseRefund,
                R.id.ll_applyRefund, R.id.ll_viewContract, R.id.ll_cancelOrder};
        for (int id : all) {
            view.findViewById(id).setVisibility(View.GONE);
        }
        for (int id : shown) {
            view.findViewById(id).setVisibility(View.VISIBLE);
        }

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                int id = v.getId();
                if (id == R.id.ll_shareOrder) {
                    listener.onll_shareOrderSelected();
                } else if (id == R.id.ll_WantComplain) {
                    listener.onll_WantComplainSelected();
                } else if (id == R.id.ll_refundInfo) {
                    listener.onll_refundInfo();
                } else if (id == R.id.ll_colseRefund) {
                    listener.onll_colseRefund();
                } else if (id == R.id.ll_applyRefund) {
                    listener.onll_applyRefund();
                } else if (id == R.id.ll_viewContract) {
                    listener.onll_viewContract();
                } else if (id == R.id.ll_cancelOrder) {
                    listener.onll_cancelOrder();
                }
            }
        };
        for (int id : all) {
            view.findViewById(id).setOnClickListener(click);
        }
        popup.showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
