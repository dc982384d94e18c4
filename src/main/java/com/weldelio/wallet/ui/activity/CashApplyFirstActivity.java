/*
 * Drives a cash-withdrawal form: on start it requests the user's bank cards and account info, then
 * fills in the chosen card, its branch province, city and address, and shows the withdrawable
 * amount with the minimum limit. Results arrive as bus events through the onEventMainThread
 * overloads, and some of them start the next request: user info triggers the parameter query, and
 * the card list triggers the card detail query. The isclick flag gates the Next button, and the
 * text watcher and the "all money" shortcut keep it in step with whether address, branch and
 * amount are all filled. When allowed, Next hands card id, amount, province, city, branch and the
 * raw withdrawable amount to WalletConfirmActivity.
 */
package com.weldelio.wallet.ui.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.wallet.adapter.BankListAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.BankCardLogic;
import com.weldelio.wallet.logic.GridOptionDialogLogic;
import com.weldelio.wallet.logic.WalletConfirmLogic;
import com.weldelio.wallet.logic.WalletUserLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.event.AreaSelectedEvent;
import com.weldelio.wallet.model.event.GetBankCardListEvent;
import com.weldelio.wallet.model.event.GetCardInfoEvent;
import com.weldelio.wallet.model.event.GetParamSetEvent;
import com.weldelio.wallet.model.event.GetUserEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.DialogManager;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashApplyFirstActivity extends CommonTitleBarActivity implements View.OnClickListener {

    private TitleBar mTitleBar;
    /**
     * Every card parsed from the card-list event, appended in server order; it is also the list
     * the picker dialog shows.
     */
    private List<CardInfo> listCard = new ArrayList<>();
    /**
     * Card currently displayed; built from the first or default card on load, replaced by each
     * CardInfo event, and passed to the picker adapter.
     */
    private CardInfo selectCard;
    private JSONArray bankJsonArray;
    private List<CardInfo> listShowCard;
    /**
     * Holds at most one card at a time, the one delivered by the latest CardInfo event.
     */
    private List<CardInfo> zhuanCard = new ArrayList<>();
    private Dialog alertDialog;

    private RelativeLayout rl_select;
    private RelativeLayout rl_bank;
    private TextView tv_all_money;
    private TextView tv_select_address;
    private TextView tv_usermoney;
    private TextView tv_bankname;
    private TextView tv_bankno;
    private EditText et_bankname;
    private EditText et_money;
    private ImageView iv_bankimg;
    private ImageView iv_moneyclear;
    private ImageView iv_banknameclear;
    private Button btnNext;

    /**
     * Counts CardInfo events since the picker was last opened; zero means the next event only
     * refreshes the display without dismissing the dialog or fetching details.
     */
    private int intEventNum = 0;

    /**
     * Raw "cashamount" string from user info, sent unformatted to the confirm screen.
     */
    private String activeAmount;
    /**
     * Display form of activeAmount: two decimals with thousands commas, used for the balance label
     * and the "all money" shortcut.
     */
    private String Amount;
    private String bankProvince;
    private String bankCity;
    private String bankCardId;
    private String bankAddress;
    /**
     * Province followed by city, or the province alone when both are equal.
     */
    private String bankOpenAdd;

    private WalletUserLogic logic;
    private GridOptionDialogLogic gridlogic;
    private BankCardLogic cardLogic;
    private WalletConfirmLogic confirmLogic;

    /**
     * True only while address, branch name and amount are all non-empty; Next does nothing
     * otherwise.
     */
    private boolean isclick = false;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        // The right-hand text opens the withdrawal history list.
        mTitleBar = getTitleBar().setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("提现").setRightText("历史记录").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickStartActivity(CashOrderRecordListActivity.class);
            }
        });
    }

    /**
     * Uses cardLogic and logic, so it relies on initData having created them before this runs.
     */
    @Override
    protected void initRequests() {
        super.initRequests();
        // Both replies come back asynchronously as GetBankCardListEvent and GetUserEvent; their
        // arrival order is not fixed.
        cardLogic.PostGetBankCardList();
        logic.PostGetUserInfo(false);
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_cash_apply");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View ids are looked up by name at run time through ResourceUtils rather than through R
        // constants.
        rl_select = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_cash_select"));
        rl_select.setOnClickListener(this);
        tv_all_money = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_cash_all_money"));
        tv_all_money.setOnClickListener(this);
        tv_select_address = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_cash_select_address"));
        tv_select_address.addTextChangedListener(watcher);
        et_bankname = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_cash_bankname"));
        et_bankname.addTextChangedListener(watcher);
        tv_usermoney = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_cash_usermoney"));
        iv_bankimg = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_cash_bankimg"));
        tv_bankname = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_cash_bankname"));
        tv_bankno = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_cash_bankno"));
        rl_bank = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_cash_bank"));
        rl_bank.setOnClickListener(this);
        iv_moneyclear = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_cash_moneyclear"));
        iv_banknameclear = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_cash_banknameclear"));
        et_money = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_cash_money"));
        et_money.addTextChangedListener(watcher);
        btnNext = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_cash_next"));
        btnNext.setOnClickListener(this);

        CheckUtils.addlistenerForEditText(et_money, iv_moneyclear, 15, false);
        CheckUtils.addlistenerForEditText(et_bankname, iv_banknameclear, 20, false);
    }

    @Override
    protected void initData() {
        super.initData();
        logic = new WalletUserLogic(this);
        gridlogic = new GridOptionDialogLogic(this);
        cardLogic = new BankCardLogic(this);
        confirmLogic = new WalletConfirmLogic(this);
    }

    /**
     * Builds a fresh dialog each time, overwriting alertDialog, which the close icon and the
     * CardInfo handler later dismiss.
     */
    private void selectBankDialog() {
        View view = LayoutInflater.from(this).inflate(
                ResourceUtils.getIdByName(getApplication(), "layout", "common_list_dialog"), null);
        alertDialog = DialogManager.showAlerts(this, view, false);
        final ListView listview = (ListView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "list"));
        ImageView ivclose = (ImageView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ivLeftClose"));
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        // The adapter gets the full card list plus the current selection, so the dialog can show
        // which card is active.
        BankListAdapter bankListAdapter = new BankListAdapter(this, ResourceUtils.getIdByName(mActivity, "layout", "item_wallet_list"), listCard, listview, selectCard);
        listview.setAdapter(bankListAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids are resolved by name on every click, so each branch compares against the same lookup
        // used in onCreate.
        if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_cash_next")) {
            if (isclick) {
                Class<WalletConfirmActivity> c = WalletConfirmActivity.class;
                String money = et_money.getText().toString().trim();
                String address = et_bankname.getText().toString().trim();
                // "3" is passed as the first argument as it stands; the amount and branch are
                // re-read from the inputs here, so any edit after the last event is included.
                WalletInfoExtra infoExtra = new WalletInfoExtra("3", bankCardId, money, bankProvince, bankCity, address, activeAmount);
                startActivityWithData(c, infoExtra);
            }
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "rl_cash_bank")) {
            // Resetting to zero makes the first CardInfo event after opening only update the shown
            // card, while later ones also close the dialog and fetch card details.
            intEventNum = 0;
            // A fast double tap would otherwise open two stacked dialogs and leave alertDialog
            // pointing only at the second.
            if (!CheckUtils.isFastDoubleClick()) {
                selectBankDialog();
            }
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "rl_cash_select")) {
            // With third-level selection off, the picker returns at most province and city; the
            // result arrives as AreaSelectedEvent.
            gridlogic.setThirdLevelAllowed(false);
            gridlogic.showCitySelectPopWindow(mTitleBar, false, true, true);
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "tv_cash_all_money")) {
            // Fills the amount with the formatted full balance; Amount is null until GetUserEvent
            // has arrived.
            et_money.setText(CheckUtils.FormatNumber(Amount));
            // Applies the same enable rule as the text watcher, so the button state matches right
            // after the shortcut fills the amount.
            if (CheckUtils.isEmpty(tv_select_address.getText().toString()) || CheckUtils.isEmpty(et_bankname.getText().toString()) || CheckUtils.isEmpty(et_money.getText().toString())) {
                isclick = false;
                btnNext.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_gray"));
            } else {
                // Enabled colour depends on the user role: blue for drivers, green otherwise, grey
                // when disabled.
                if (WalletCMemoryData.isDriver()) {
                    btnNext.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
                } else {
                    btnNext.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_green"));
                }
                isclick = true;
            }
        }
    }

    /**
     * One watcher is shared by the address label, the branch field and the amount field, so any of
     * them changing re-evaluates the Next button.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // s is whichever of the three views just changed; an empty s or any empty field
            // disables Next, for example clearing the amount greys the button even when address
            // and branch are set.
            if (s.length() == 0 || CheckUtils.isEmpty(tv_select_address.getText().toString()) || CheckUtils.isEmpty(et_bankname.getText().toString()) || CheckUtils.isEmpty(et_money.getText().toString())) {
                isclick = false;
                btnNext.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_gray"));
            } else {
                if (WalletCMemoryData.isDriver()) {
                    btnNext.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
                } else {
                    btnNext.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_green"));
                }
                isclick = true;
            }
        }
    };

    /**
     * Runs after PostGetUserInfo; it chains the parameter request so that Amount is already set
     * when GetParamSetEvent builds the balance label.
     */
    public void onEventMainThread(GetUserEvent e) {
        if (e == null || !e.isSuccess() || e.getData() == null)
            return;
        activeAmount = Utils.getJosnObjectValue(e.getData(), "cashamount");
        // For example a cashamount of 12345.6 would show as 12,345.60, assuming holdTwoDecimal
        // pads and addComma groups thousands.
        Amount = CheckUtils.addComma(CheckUtils.holdTwoDecimal(activeAmount));
        Logger.i("TTT", "获取用户信息：" + e.getData());
        // The parameter request is made only after user info succeeds, so a failed user query also
        // leaves the minimum limit unshown.
        logic.GetParamSet("1", false);

    }

    public void onEventMainThread(GetParamSetEvent e) {
        if (e == null || !e.isSuccess() || e.getData() == null)
            return;
        String cashMinMoney = Utils.getJosnObjectValue(e.getData(), "cashminlimit");
        cashMinMoney = CheckUtils.addComma(CheckUtils.holdTwoDecimal(cashMinMoney));
        // Writes the balance and minimum limit together; the label is set only here, so it stays
        // untouched until both queries succeed.
        tv_usermoney.setText(Amount + "元, 最小提现额度:" + cashMinMoney);
        Logger.i("TTT", "获取提现最小金额：" + e.getData());
    }

    /**
     * Picks the card to show: the first card by default, overridden by any card whose isdefault is
     * "1", with the last such card winning.
     */
    public void onEventMainThread(GetBankCardListEvent e) {
        if (e == null || !e.isSuccess() || e.getData() == null)
            return;
        try {
            // A non-numeric "allrows" throws NumberFormatException, which the JSONException catch
            // below does not handle.
            int allrows = Integer.parseInt(Utils.getJosnObjectValue(e.getData(), "allrows"));
            if (allrows > 0) {
                String StrBankCardId = "";
                String StrBankName = "";

                String StrBankCardNo = "";
                String StrBankCode = "";
                String StrlastCardNo = "";
                String StrBankMobile = "";

                List<CardInfo> cardinfo = new ArrayList<>();
                bankJsonArray = e.getData().getJSONArray("bankcardlist");
                int iSize = bankJsonArray.length();
                // For cards A (isdefault 0) and B (isdefault 1), pass 0 selects A and pass 1
                // replaces it with B.
                for (int i = 0; i < iSize; i++) {
                    JSONObject jsonObj = bankJsonArray.getJSONObject(i);
                    CardInfo card = new CardInfo();
                    card.setBankCardId(Utils.getJosnObjectValue(jsonObj, "bankcardid"));
                    card.setBankCode(Utils.getJosnObjectValue(jsonObj, "bankcode"));
                    card.setBankName(Utils.getJosnObjectValue(jsonObj, "bankname"));
                    card.setCardNo(Utils.getJosnObjectValue(jsonObj, "bankcardno"));
                    card.setBankMobile(Utils.getJosnObjectValue(jsonObj, "bankmobile"));
                    cardinfo.add(card);

                    String IsDefault = Utils.getJosnObjectValue(jsonObj, "isdefault");
                    if (i == 0) {
                        StrBankCardId = Utils.getJosnObjectValue(jsonObj, "bankcardid");
                        StrBankName = Utils.getJosnObjectValue(jsonObj, "bankname");
                        StrBankCardNo = Utils.getJosnObjectValue(jsonObj, "bankcardno");
                        StrBankCode = Utils.getJosnObjectValue(jsonObj, "bankcode");
                        StrBankMobile = Utils.getJosnObjectValue(jsonObj, "bankmobile");

                        StrlastCardNo = StrBankCardNo;
                        if (!Utils.isEmpty(StrlastCardNo)) {
                            // Keeps the last four digits, so "6222001234" becomes "1234".
                            StrlastCardNo = StrlastCardNo.substring(StrlastCardNo.length() - 4, StrlastCardNo.length());
                        }
                    }
                    if (IsDefault.equals("1")) {
                        StrBankCardId = Utils.getJosnObjectValue(jsonObj, "bankcardid");
                        StrBankName = Utils.getJosnObjectValue(jsonObj, "bankname");

                        StrBankCardNo = Utils.getJosnObjectValue(jsonObj, "bankcardno");
                        StrBankCode = Utils.getJosnObjectValue(jsonObj, "bankcode");
                        StrBankMobile = Utils.getJosnObjectValue(jsonObj, "bankmobile");

                        StrlastCardNo = StrBankCardNo;
                        if (!Utils.isEmpty(StrBankCardNo)) {
                            StrlastCardNo = StrlastCardNo.substring(StrlastCardNo.length() - 4, StrlastCardNo.length());
                        }
                    }
                }
                // Cards are added to whatever the list already holds; it is not cleared first.
                listCard.addAll(cardinfo);
                listShowCard = listCard;
                CardInfo cd = new CardInfo();
                cd.setBankCardId(StrBankCardId);
                cd.setBankCode(StrBankCode);
                cd.setBankMobile(StrBankMobile);
                cd.setBankName(StrBankName);
                cd.setCardNo(StrBankCardNo);
                cd.setLastCardNo(StrlastCardNo);
                selectCard = cd;

                // bankCardId is what Next sends, so it follows the chosen card even if the detail
                // request is skipped for an empty id.
                bankCardId = StrBankCardId;
                if (!Utils.isEmpty(StrBankCardId)) {
                    // The detail reply fills province, city and branch, which in turn feed the
                    // watcher that enables Next.
                    cardLogic.PostGetCardInfo(StrBankCardId, true);
                }

                if (!Utils.isEmpty(StrBankCode)) {
                    // The icon name is built from the bank code, so code "ABC" looks up drawable
                    // "bankicon_abc"; with no code the no-card image is used.
                    iv_bankimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bankicon_" + StrBankCode.toLowerCase()));
                } else {
                    iv_bankimg.setImageResource(ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_no_bankcard"));
                }

                Logger.i("TTT", "mActivity.get().BankCardNo) " + StrlastCardNo);
                tv_bankname.setText(StrBankName);
                tv_bankno.setText(CheckUtils.GetStrBankCardNo(StrBankCardNo));
            } else {
                // With no bound cards nothing is selected and bankCardId stays null, so Next
                // cannot be enabled unless the user types all fields by hand.
                Toaster.showLongToast("您暂未绑定银行卡，需要绑定银行卡后方能操作！");
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Takes a card chosen elsewhere, shows it, and from the second event after the picker opened
     * also closes the dialog and loads that card's details.
     */
    public void onEventMainThread(CardInfo e) {
        if (e == null) {
            return;
        }
        if (zhuanCard != null) {
            zhuanCard.clear();
        }
        zhuanCard.add(e);
        if (zhuanCard != null && zhuanCard.size() > 0) {
            listShowCard = zhuanCard;
            selectCard = listShowCard.get(0);
            if (!Utils.isEmpty(selectCard.getBankCode())) {
                Resources res = getResources();
                // Unlike the list handler, this resolves the icon through Resources.getIdentifier;
                // an unknown code yields id 0.
                int resId = res.getIdentifier("bankicon_" + selectCard.getBankCode().toLowerCase(), "drawable", getPackageName());
                iv_bankimg.setImageResource(resId);
            }
            String StrlastCardNo = selectCard.getCardNo();

            tv_bankname.setText(selectCard.getBankName());
            tv_bankno.setText(CheckUtils.GetStrBankCardNo(StrlastCardNo));

        }
        // The first event after a reset only updates the display; later ones dismiss the dialog,
        // which assumes selectBankDialog has created it.
        if (intEventNum != 0) {
            alertDialog.dismiss();
            String bankID = selectCard.getBankCardId();
            if (!Utils.isEmpty(bankID)) {
                cardLogic.PostGetCardInfo(bankID, true);
            }
            bankCardId = bankID;
        }
        // Incremented on every event, so only the first event after each picker open skips the
        // dismiss and detail request.
        intEventNum++;
    }

    /**
     * Fills branch address, province and city for the chosen card; setting these texts fires the
     * shared watcher and so re-evaluates Next.
     */
    public void onEventMainThread(GetCardInfoEvent e) {
        if (e == null || !e.isSuccess() || e.getData() == null)
            return;
        Logger.i("TTT", "获取银行卡详情：" + e.getData());
        bankProvince = Utils.getJosnObjectValue(e.getData(), "bankprovince");
        bankCity = Utils.getJosnObjectValue(e.getData(), "bankcity");
        bankAddress = Utils.getJosnObjectValue(e.getData(), "bankaddress");
        if (!Utils.isEmpty(bankAddress)) {
            et_bankname.setText(bankAddress);
            // A long branch name is kept on one line, limited to 20 ems and cut with an ellipsis
            // at the end.
            et_bankname.setSingleLine();
            et_bankname.setMaxEms(20);
            et_bankname.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            et_bankname.setText("");
        }
        // Both empty clears the address, so the watcher disables Next until the user picks a
        // region.
        if (Utils.isEmpty(bankProvince) && Utils.isEmpty(bankCity)) {
            tv_select_address.setText("");
            bankOpenAdd = "";
        } else {
            // Equal province and city is shown once, so province "X" with city "X" gives "X" and
            // not "XX".
            if (bankProvince.equals(bankCity)) {
                bankOpenAdd = bankProvince;
            } else {
                bankOpenAdd = bankProvince + bankCity;
            }
            tv_select_address.setText(bankOpenAdd);
        }

    }

    /**
     * Only handles selections whose token is this activity, so region picks made by other screens
     * are ignored.
     */
    public void onEventMainThread(AreaSelectedEvent e) {
        if (e.getTokenObj() == this && e != null) {
            bankProvince = e.getAreaInfo().getFirstLevel().getCityName();
            // When no second level is chosen, the city is set to the province, and the equality
            // check below then shows the province once.
            if (e.getAreaInfo().getSecondLevel() != null) {
                bankCity = e.getAreaInfo().getSecondLevel().getCityName();
            } else {
                bankCity = bankProvince;
            }
            if (bankProvince.equals(bankCity)) {
                // Setting the address label fires the shared watcher, which re-checks whether Next
                // can be enabled.
                tv_select_address.setText(bankProvince);
                bankOpenAdd = bankProvince;
            } else {
                tv_select_address.setText(bankProvince + bankCity);
                bankOpenAdd = bankProvince + bankCity;
            }
            Logger.i("MyLog", "开户地址：" + bankProvince + "---" + bankCity);
        }
    }
}
