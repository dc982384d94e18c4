/*
 * Shows the user's bound bank cards and lets them add one or unbind one. The list is requested
 * through BankCardLogic in initRequests and in onResume while isrefresh is set. Each
 * GetBankCardListEvent rebuilds listCard and the adapter. Unbinding goes from the adapter's
 * onDeleteInfoClick callback to a confirmation dialog, then to PostDelBankCard, and a successful
 * DelBankCardEvent triggers a fresh list request instead of a local removal.
 */
package com.weldelio.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.weldelio.wallet.adapter.MyBankListAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.BankCardLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.event.DelBankCardEvent;
import com.weldelio.wallet.model.event.GetBankCardListEvent;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.dialog.AutoDialog;
import com.weldelio.wallet.ui.widget.MyListView;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListActivity extends CommonTitleBarActivity implements View.OnClickListener,
        MyBankListAdapter.onBtnClickListener {
    private MyListView pListView;
    private LinearLayout btn_add;
    /**
     * This one list instance is shared with the adapter and passed to PostDelBankCard. It is
     * cleared and refilled in place rather than replaced, so those references stay current.
     */
    private List<CardInfo> listCard = new ArrayList<>();
    private MyBankListAdapter bankList;
    private JSONArray bankJsonArray;
    private BankCardLogic logic;
    /**
     * Static so another screen, such as the SMS binding screen after a successful bind, can ask
     * this one to reload. onResume re-requests the list whenever it is true.
     */
    public static boolean isrefresh = false;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("银行卡");
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Depends on logic having been created in initData before this runs.
        logic.PostGetBankCardList();
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_bank_list");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pListView = (MyListView) findViewById(ResourceUtils.getIdByName(mActivity, "id", "lv_banklist"));
        btn_add = (LinearLayout) findViewById(ResourceUtils.getIdByName(mActivity, "id", "btn_add"));
        btn_add.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new BankCardLogic(this);

    }

    @Override
    public void onDeleteInfoClick(final CardInfo data) {
        // Only the last four digits appear in the dialog, so "6222021234567890" becomes "7890". An
        // empty card number is shown unchanged.
        String CardNo = data.getCardNo();
        if (!Utils.isEmpty(CardNo)) {
            CardNo = CardNo.substring(CardNo.length() - 4, CardNo.length());
        }
        final AutoDialog dialog = new AutoDialog(mActivity);
        dialog.setTitle("");
        dialog.setTitleVisible(false);
        dialog.setContent("确认解绑尾号为" + CardNo + "的银行卡?");
        dialog.setLeftText("取消");
        dialog.setLeftTextColor(ResourceUtils.getIdByName(getApplication(), "color", "text_color1"));
        dialog.setRightText("确定");
        if (WalletCMemoryData.isDriver()) {
            dialog.setRightTextColor(ResourceUtils.getIdByName(getApplication(), "color", "color_blue"));
        } else {
            dialog.setRightTextColor(ResourceUtils.getIdByName(getApplication(), "color", "color_green"));
        }
        // The right button confirms: it sends the delete request with the card and the current
        // list, then closes the dialog. The left button only closes it. toggleShow both opens and
        // closes the dialog.
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onRightClick() {
                logic.PostDelBankCard(data, listCard);
                dialog.toggleShow();
            }

            @Override
            public void onLeftClick() {
                dialog.toggleShow();
            }
        });
        dialog.toggleShow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceUtils.getIdByName(mActivity, "id", "btn_add")) {
            quickStartActivity(AddBankCardActivity.class, false);
        }
    }

    /**
     * 事件回调，添加银行卡列表
     */
    public void onEventMainThread(GetBankCardListEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                if (e.getData() != null) {
                    try {
                        // allrows decides between showing the list and showing the "no card bound"
                        // hint. With zero rows the shown list is emptied.
                        int allrows = Integer.parseInt(Utils.getJosnObjectValue(e.getData(), "allrows"));
                        if (allrows > 0) {
                            // The cards are parsed into a separate list first and copied into
                            // listCard only after every row has parsed. A new adapter is set on
                            // each successful load.
                            List<CardInfo> cardinfo = new ArrayList<>();
                            bankJsonArray = e.getData().getJSONArray("bankcardlist");
                            int iSize = bankJsonArray.length();
                            for (int i = 0; i < iSize; i++) {
                                JSONObject jsonObj = bankJsonArray.getJSONObject(i);
                                CardInfo card = new CardInfo();
                                card.setBankCardId(Utils.getJosnObjectValue(jsonObj, "bankcardid"));// 银行卡键值
                                card.setBankCode(Utils.getJosnObjectValue(jsonObj, "bankcode"));// 银行代号
                                card.setBankName(Utils.getJosnObjectValue(jsonObj, "bankname"));// 银行名称
                                card.setCardNo(Utils.getJosnObjectValue(jsonObj, "bankcardno"));// 银行卡号
                                cardinfo.add(card);
                            }
                            listCard.clear();
                            listCard.addAll(cardinfo);
                            bankList = new MyBankListAdapter(mActivity, ResourceUtils.getIdByName(getApplication(),
                                    "layout", "item_banklist"), listCard, pListView, this);
                            pListView.setAdapter(bankList);
                        } else {
                            // With zero rows the existing adapter, if any, is set again so the
                            // view redraws the now-empty list. A prompt then tells the user no
                            // card is bound.
                            listCard.clear();
                            if (bankList != null) {
                                pListView.setAdapter(bankList);
                            }
                            Toaster.showLongToast("您暂未绑定银行卡，需要绑定银行卡后方能操作！");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 事件回调，删除银行卡
     */
    public void onEventMainThread(DelBankCardEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                // After a successful unbind, the list is fetched again from the server rather than
                // edited locally.
                logic.PostGetBankCardList();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isrefresh) {
            logic.PostGetBankCardList();
        }
    }
}
