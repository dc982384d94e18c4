/*
 * Provides the screen for topping up phone credit or mobile data for a phone number, paid from the
 * wallet's available balance. Typing in the number field reformats it as 3-4-4 with dashes. A
 * valid 11-digit number unlocks the money grid, looks up the carrier and requests that carrier's
 * data packages. Tapping a money or data tile sets rechargeMoney, rechargeFlow, rechargeUnit and
 * number, then opens a payment dialog whose confirm button creates the order through confirmLogic.
 * The onEventMainThread handlers receive balances, data package lists and created order ids, and
 * open WalletConfirmActivity. Recently used numbers are merged in memory and saved, up to three,
 * as JSON under the shared-preferences key "WalletHistory".
 */
package com.weldelio.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weldelio.wallet.adapter.NoSlidingPagerAdapter;
import com.weldelio.wallet.adapter.PhoneFlowDetailGvAdapter;
import com.weldelio.wallet.adapter.PhoneFlowGvAdapter;
import com.weldelio.wallet.adapter.PhoneHistoryListAdapter;
import com.weldelio.wallet.adapter.PhoneMoneyGvAdapter;
import com.weldelio.wallet.adapter.TransfersMobileAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.GetAccountAmtByOutLogic;
import com.weldelio.wallet.logic.WalletConfirmLogic;
import com.weldelio.wallet.logic.WalletUserLogic;
import com.weldelio.wallet.model.ContactsDto;
import com.weldelio.wallet.model.IphoneInfo;
import com.weldelio.wallet.model.PhoneHistoryItemInfo;
import com.weldelio.wallet.model.PhoneHistoryListItemInfo;
import com.weldelio.wallet.model.PhoneRechargeItemInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.CreateFlowEvent;
import com.weldelio.wallet.model.event.CreatePhoneEvent;
import com.weldelio.wallet.model.event.GetAccountAmtByOutEvent;
import com.weldelio.wallet.model.event.PhoneRechargeListEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.CustomViewPager;
import com.weldelio.wallet.ui.widget.MyGridView;
import com.weldelio.wallet.ui.widget.MyListView;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.DialogManager;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PhoneValidator;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.SPUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers as the listener for its own clicks and focus, the contact-number dialog, the history
 * list and all three tile grids, so each adapter calls back into this activity.
 */
public class PhonePayActivity extends CommonTitleBarActivity implements View.OnClickListener, View.OnFocusChangeListener, TransfersMobileAdapter.OnMobileClickListener,
        PhoneHistoryListAdapter.onPhoneHistoryClickListener,PhoneMoneyGvAdapter.onGvPhoneMoneyClickListener,PhoneFlowGvAdapter.onGvPhoneFlowClickListener, PhoneFlowDetailGvAdapter.onGvPhoneFlowDetailClickListener {

    /**
     * Created in initData and used by the text watcher to request data package prices once a valid
     * number is entered.
     */
    private WalletUserLogic logic;
    /**
     * Created in initData, so the confirm handler can only place orders after initData has run.
     */
    private WalletConfirmLogic confirmLogic;
    private Gson gson;

    private TextView tvMobileAttribution;
    private TextView tv_title, tv_wallet_balance, tv_wallet_money, tv_wallet_money2, tv_wallet_phone_clear;
    private EditText et_mobile;
    private ImageView iv_wallet_clear, iv_wallet_book;
    private MyListView lv_wallet_phone;
    private PhoneHistoryListAdapter adapter;

    private MyGridView gv_phonepay_money, gv_phonepay_flow;
    private PhoneMoneyGvAdapter moneyAdapter;
    private PhoneFlowGvAdapter flowAdapter;
    private PhoneFlowDetailGvAdapter flowDetailAdapter;
    private LinearLayout ll_phonepay_flow, ll_phonepay_flowcontent;

    /**
     * Dialog for choosing one of a contact's several numbers; onItemClick dismisses it.
     */
    private Dialog ContactsDlg;
    private Dialog flowDlg;
    private Dialog detailDlg;
    /**
     * Static, so it outlives any single instance; this class only reads it and resets it in
     * onResume, closing an open payment dialog when it is true.
     */
    public static boolean isDlgDisMiss = false;

    /**
     * The available balances of initData's two requests: amount for phone credit (out type "6"),
     * flowAmount for data (out type "10"). Order creation sends the one of its kind.
     */
    private String WalletID, UserMobile, mobileType, amount, flowAmount;
    /**
     * Full merged history, most recent first and without duplicate phones; isVisible checks it to
     * decide whether the clear-history text is shown.
     */
    private ArrayList<PhoneHistoryItemInfo> list = new ArrayList<>();
    /**
     * At most the first three entries of list; this is what the history view shows, what
     * filterHistory searches and what gets saved.
     */
    private ArrayList<PhoneHistoryItemInfo> listThree = new ArrayList<>();
    private ArrayList<PhoneRechargeItemInfo> moneylist = new ArrayList<>();
    /**
     * Fixed phone-credit denominations; getMoney turns each into a grid tile in this order.
     */
    private String[] moneys = {"50", "100", "200", "300"};
    private ArrayList<PhoneRechargeItemInfo> flowlist = new ArrayList<>();
    private ArrayList<PhoneRechargeItemInfo> flowDetailList = new ArrayList<>();

    private CustomViewPager viewPager;
    /**
     * Kind of order the payment dialog builds: 1 means phone credit, 2 means data. It chooses both
     * the dialog title and which create-order call confirm makes.
     */
    private int number = 0;

    private GetAccountAmtByOutLogic getAccountAmtByOutLogic = null;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        // The right-hand title text opens the recharge record list.
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitle("话费/流量")
                .setRightText("历史记录")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quickStartActivity(PhoneChargeRecordListActivity.class);
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        // Layouts, ids, colors and drawables are all resolved by name at run time through
        // ResourceUtils, not through generated R constants.
        return ResourceUtils.getIdByName(getApplication(), "layout", "activity_phone_pay");
    }

    /**
     * Request code that onActivityResult matches against to recognise the contact picker's result.
     */
    public final static int REQ_CODE_PICK_CONTACTS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        et_mobile = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_phonepay_mobile"));
        // The watcher both reformats the number and drives validation, carrier lookup and the
        // enabled state of the tile grids.
        et_mobile.addTextChangedListener(mMobileEtWatcher);
        et_mobile.setOnFocusChangeListener(this);
        et_mobile.setOnClickListener(this);


        tvMobileAttribution = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_phonepay_attribution"));
        iv_wallet_clear = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_phonepay_clear"));
        iv_wallet_clear.setOnClickListener(this);
        iv_wallet_book = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_phonepay_book"));
        iv_wallet_book.setOnClickListener(this);

        tv_wallet_money = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_phonepay_money"));
        tv_wallet_money2 = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_phonepay_money2"));

        lv_wallet_phone = (MyListView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "lv_phonepay_phone"));
        tv_wallet_phone_clear = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_phonepay_clear"));
        tv_wallet_phone_clear.setOnClickListener(this);

        // Driver accounts get blue accents and all others green; the same choice is repeated for
        // the dialog buttons.
        if (WalletCMemoryData.isDriver()) {
            tv_wallet_phone_clear.setTextColor(getResources().getColor(ResourceUtils.getIdByName(getApplication(), "color", "color_blue")));
        } else {
            tv_wallet_phone_clear.setTextColor(getResources().getColor(ResourceUtils.getIdByName(getApplication(), "color", "color_green")));
        }

        // 初始化金额、流量金额
        getMoney();
        // getMoney has already filled moneylist, so the money grid shows the four fixed
        // denominations straight away.
        gv_phonepay_money = (MyGridView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "gv_phonepay_money"));
        moneyAdapter = new PhoneMoneyGvAdapter(this, ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_phone_money"), moneylist, this);
        gv_phonepay_money.setAdapter(moneyAdapter);
        moneyAdapter.update(moneylist);
        gv_phonepay_flow = (MyGridView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "gv_phonepay_flow"));
        ll_phonepay_flow = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ll_phonepay_flow"));
        ll_phonepay_flowcontent = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ll_phonepay_flowcontent"));
        // The flow grid starts empty; getFlow fills it later, once data package prices arrive for
        // a valid number.
        flowAdapter = new PhoneFlowGvAdapter(this, ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_phone_money"), flowlist, this);
        gv_phonepay_flow.setAdapter(flowAdapter);

        // 获取登录账号信息
        WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
        // Without login info, WalletID and UserMobile stay null and the number field starts out
        // empty.
        if (wlinfo != null) {
            WalletID = wlinfo.getWalletId();
            UserMobile = CheckUtils.getMobile(wlinfo.getMobile());
        }

        // 填入电话号码
        et_mobile.setText(UserMobile);

        adapter = new PhoneHistoryListAdapter(this, ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_phone_history"), this);
        lv_wallet_phone.setAdapter(adapter);

        // gson must exist before getHistory, which parses and rewrites the stored history JSON.
        gson = new Gson();
        // Initial load: the stored top-three entries are read into list and listThree and shown in
        // the history view.
        getHistory();
    }

    @Override
    protected void initData() {
        super.initData();
        confirmLogic = new WalletConfirmLogic(this);
        logic = new WalletUserLogic(this);
        getAccountAmtByOutLogic = new GetAccountAmtByOutLogic(this);
        WalletLoginInfo walletLoginInfo = WalletCMemoryData.getWalletLoginInfo();
        // Asks for the available balance of out type "6" (phone credit); the reply arrives in
        // onEventMainThread(GetAccountAmtByOutEvent). This line needs getWalletLoginInfo to return
        // non-null.
        getAccountAmtByOutLogic.request("6", walletLoginInfo.getWalletId(), walletLoginInfo.getToken());
        // Second request for out type "10" (data). The two replies are told apart by their out
        // type, not by arrival order.
        getAccountAmtByOutLogic.request("10", walletLoginInfo.getWalletId(), walletLoginInfo.getToken());
    }

    /**
     * Appends one price-only tile per entry of moneys. It is called once in onCreate; a second
     * call would add duplicate tiles.
     */
    private void getMoney() {
        for (int i = 0; i < moneys.length; i++) {
            PhoneRechargeItemInfo info = new PhoneRechargeItemInfo();
            info.setPrice(moneys[i]);
            moneylist.add(info);
        }
    }

    /**
     * 充值金额选择
     */
    private String rechargeMoney;

    /**
     * Handles a tap on a money tile: it remembers the price, highlights the tile, clears any
     * selection in the data grid and hides the history list.
     */
    @Override
    public void onItemPhoneGvMoneyInfoClick(final PhoneRechargeItemInfo data, final int position) {
        rechargeMoney = data.getPrice();
        moneyAdapter.chanageItem(position);
        flowAdapter.initList();
        isVisible(false);
        // A fast repeat tap still updates the selection but opens no second payment dialog.
        if (!CheckUtils.isFastDoubleClick()) {
            number = 1;
            PaymentDetail();
        }
    }

    /**
     * 历史充值选择
     */
    @Override
    public void onItemInfoClick(PhoneHistoryItemInfo data) {
        // Normalises the chosen history number with CheckUtils.getMobile before putting it in the
        // field; setText then fires the watcher.
        UserMobile = CheckUtils.getMobile(data.getPhone());
        et_mobile.setText(UserMobile);
        et_mobile.setSelection(et_mobile.length());
        isVisibleClear(true);
        isVisible(false);
        CheckUtils.hideIme(this);
    }

    /**
     * Focus on the number field shows the clear icon and the history list; losing focus hides both
     * and brings back the contact-book icon.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "et_phonepay_mobile")) {
            if (hasFocus) {
                isVisibleClear(true);
                isVisible(true);
            } else {
                isVisibleClear(false);
                isVisible(false);
            }
        }
    }

    /**
     * Shows or hides the data package section, title row and content together.
     */
    private void setFlowVisible(boolean isVisible) {
        if (isVisible) {
            ll_phonepay_flow.setVisibility(View.VISIBLE);
            ll_phonepay_flowcontent.setVisibility(View.VISIBLE);
        } else {
            ll_phonepay_flow.setVisibility(View.GONE);
            ll_phonepay_flowcontent.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the history list. The clear-history text appears only when the list is shown
     * and the full history is not empty.
     */
    private void isVisible(boolean is) {
        if (is) {
            lv_wallet_phone.setVisibility(View.VISIBLE);
            if (list != null && list.size() > 0) {
                tv_wallet_phone_clear.setVisibility(View.VISIBLE);
            } else {
                tv_wallet_phone_clear.setVisibility(View.GONE);
            }
        } else {
            lv_wallet_phone.setVisibility(View.GONE);
            tv_wallet_phone_clear.setVisibility(View.GONE);
        }
    }

    /**
     * The clear icon and the contact-book icon swap places. The book becomes INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    private void isVisibleClear(boolean is) {
        if (is) {
            iv_wallet_clear.setVisibility(View.VISIBLE);
            iv_wallet_book.setVisibility(View.INVISIBLE);
        } else {
            iv_wallet_clear.setVisibility(View.GONE);
            iv_wallet_book.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clearing the field fires the watcher, which on empty text hides the history and resets
        // both grids.
        if (id == ResourceUtils.getIdByName(getApplication(), "id", "iv_phonepay_clear")) {
            et_mobile.setText("");
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "iv_phonepay_book")) {
            Intent intent = new Intent(this, WalletContactListActivity.class);
            startActivityForResult(intent, REQ_CODE_PICK_CONTACTS);
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "tv_phonepay_clear")) {
            // Clear history empties both in-memory lists and the adapter, then stores an empty
            // string so that later getHistory calls find nothing to load.
            list.clear();
            listThree.clear();
            adapter.rawUpdate(list);
            SPUtils.setValueInSharedPreferences(this, "WalletHistory", "");
            isVisible(false);
        } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "et_phonepay_mobile")) {
            // Tapping the field that already has focus fires no focus change, so this brings the
            // history list back.
            isVisible(true);
        }
    }

    /**
     * 流量选择
     */
    @Override
    public void onItemPhoneFlowGvInfoClick(final PhoneRechargeItemInfo data, final int position) {
        // Highlights the data tile and clears the money grid's selection, since only one kind of
        // recharge can be picked at a time.
        flowAdapter.chanageItem(position);
        moneyAdapter.initList();
        isVisible(false);

        // A price of "0" marks the "更多流量包" tile that getFlow appends; any other tile is a real
        // package and goes straight to payment as number 2.
        if (!data.getPrice().equals("0")) {
            rechargeFlow = data.getFlow();
            rechargeUnit = data.getUnit();
            rechargeMoney = data.getPrice();
            if (!CheckUtils.isFastDoubleClick()) {
                number = 2;
                PaymentDetail();
            }
        } else {
            if (!CheckUtils.isFastDoubleClick()) {
                // rechargeMoney "0" means no package chosen yet; the data dialog's confirm button
                // checks this before going on.
                rechargeMoney = "0";
                FlowDetail();
            }
        }
    }

    /**
     * 流量列表弹框
     */
    private View.OnClickListener onFlowClick = new View.OnClickListener() {
        // Listener shared by the data dialog's close icon and confirm button, told apart by view
        // id.
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ResourceUtils.getIdByName(getApplication(), "id", "iv_close")) {
                flowDlg.dismiss();
            } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_flowdetail")) {
                if (!CheckUtils.isFastDoubleClick()) {
                    // Stays "0" until onItemPhoneFlowDetailGvInfoClick records a real package, so
                    // confirming with no choice only shows a toast.
                    if (rechargeMoney.equals("0")) {
                        Toaster.showLongToast("请选择一个流量包");
                    } else {
                        number = 2;
                        PaymentDetail();
                    }
                }
            }
        }
    };

    /**
     * Builds the full data package dialog: a one-page pager holding a grid of every package in
     * flowDetailList plus a confirm button.
     */
    private void FlowDetail() {
        LayoutInflater inflater = getLayoutInflater();

        View view = inflater.inflate(ResourceUtils.getIdByName(getApplication(), "layout", "payment_pager_dialog"), null);
        flowDlg = DialogManager.showAlerts(this, view, false);

        ImageView ivclose = (ImageView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_close"));
        ivclose.setOnClickListener(onFlowClick);

        TextView tv_title = (TextView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_title"));
        tv_title.setText("充流量");

        // The grid page is inflated separately and handed to NoSlidingPagerAdapter as the pager's
        // only view.
        View item = inflater.inflate(ResourceUtils.getIdByName(getApplication(), "layout", "payment_flowdetail_dialog"), null);
        MyGridView gv_flowdetail = (MyGridView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "gv_flowdetail"));
        flowDetailAdapter = new PhoneFlowDetailGvAdapter(this, ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_phone_money"), flowDetailList, this);
        gv_flowdetail.setAdapter(flowDetailAdapter);
        flowDetailAdapter.update(flowDetailList);

        Button btn_confirm = (Button) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_flowdetail"));
        btn_confirm.setOnClickListener(onFlowClick);
        if (WalletCMemoryData.isDriver()) {
            btn_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
        } else {
            btn_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_green"));
        }

        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(item);

        CustomViewPager viewPager = (CustomViewPager) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "custom_viewpager"));
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // Sets the pager to a fixed 400dp height, converted to pixels for the screen density.
        pp.height = CheckUtils.dip2px(this, 400);
        viewPager.setLayoutParams(pp);

        NoSlidingPagerAdapter pagerAdapter = new NoSlidingPagerAdapter(this, viewList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * 流量充值金额选择
     */
    private String rechargeFlow, rechargeUnit;

    @Override
    public void onItemPhoneFlowDetailGvInfoClick(PhoneRechargeItemInfo data, int position) {
        rechargeFlow = data.getFlow();
        rechargeMoney = data.getPrice();
        rechargeUnit = data.getUnit();
        flowDetailAdapter.chanageItem(position);
    }

    /**
     * Builds and shows the payment summary dialog from the current number, rechargeMoney,
     * rechargeFlow and rechargeUnit, which the tile handlers set before calling it.
     */
    private void PaymentDetail() {
        LayoutInflater inflater = getLayoutInflater();

        View view = inflater.inflate(ResourceUtils.getIdByName(getApplication(), "layout", "payment_pager_dialog"), null);
        detailDlg = DialogManager.showAlerts(this, view, false);

        ImageView ivclose = (ImageView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_close"));
        ivclose.setOnClickListener(onPaymentClick);

        // Assigns the field, not a local, so tv_title keeps pointing at the latest payment
        // dialog's title view.
        tv_title = (TextView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_title"));

        View item = inflater.inflate(ResourceUtils.getIdByName(getApplication(), "layout", "payment_details_dialog"), null);
        RelativeLayout layout = (RelativeLayout) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_subpay_detail_balance"));

        RelativeLayout rl_wallet_56loan = (RelativeLayout) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_subpay_detail_56loan"));
        rl_wallet_56loan.setVisibility(View.GONE);

        TextView tv_subpay_detail_title = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_title"));
        // Number 1 shows a fixed phone-credit title; anything else builds a data title from the
        // package's size, unit and price.
        if (number == 1) {
            tv_subpay_detail_title.setText("560话费充值");
        } else {
            // A non-numeric size parses as 0 and is shown as given. Sizes of 1000 or more are
            // divided by 1000 with integer division, for example "2048" becomes "2", while
            // rechargeUnit is appended unchanged.
            int flowNum = FormatUtils.strToInt(rechargeFlow, 0);
            String flow = "";
            if (flowNum >= 1000) {
                flow = flowNum / 1000 + "";
            } else {
                flow = rechargeFlow;
            }
            tv_subpay_detail_title.setText("流量充值 " + flow + rechargeUnit + rechargeMoney + "元");
        }

        tv_wallet_balance = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_balance"));
        TextView tv_wallet_money = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_money"));
        // The amount is formatted to a fixed number of decimals with thousands separators, for
        // example "1000" might read "1,000.00元" if FormatNumber keeps two decimals.
        tv_wallet_money.setText(CheckUtils.addComma(CheckUtils.FormatNumber(rechargeMoney)) + "元");

        ImageView img = (ImageView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_subpay"));
        ImageView img1 = (ImageView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_subpay1"));
        ImageView img2 = (ImageView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_subpay2"));
        // All three payment-method check icons are hidden, so the dialog offers no choice of
        // method.
        img.setVisibility(View.GONE);
        img1.setVisibility(View.GONE);
        img2.setVisibility(View.GONE);

        Button btn_confirm = (Button) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_subpay_confirm"));
        btn_confirm.setOnClickListener(onPaymentClick);
        if (WalletCMemoryData.isDriver()) {
            btn_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
        } else {
            btn_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_green"));
        }

        List<View> viewList = new ArrayList<>();
        viewList.add(item);

        // Assigns the field, so viewPager refers to the most recently built payment dialog.
        viewPager = (CustomViewPager) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "custom_viewpager"));

        NoSlidingPagerAdapter pagerAdapter = new NoSlidingPagerAdapter(this, viewList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * Shared by the payment dialog's close icon and confirm button.
     */
    View.OnClickListener onPaymentClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ResourceUtils.getIdByName(getApplication(), "id", "iv_close")) {
                detailDlg.dismiss();
            } else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_subpay_confirm")) {
                // Strips the spaces and dashes the watcher inserts. Only a bare 11-character
                // number is saved to history, tagged with its carrier lookup result.
                String ChargePhone = et_mobile.getText().toString().replace(" ", "").replace("-", "");
                if (ChargePhone.length() == 11) {
                    String attribution = CheckUtils.getMobileAttribution(ChargePhone);
                    setHistory(ChargePhone, attribution);
                }
                // Stored in the field because onEventMainThread(CreatePhoneEvent) later passes it
                // to the confirm screen.
                mobile = et_mobile.getText().toString().trim().replace(" ", "").replace("-", "");
                // A phone order sends the price and the out-type-6 balance; a data order also
                // sends the package size and carrier type, with the out-type-10 balance.
                if (number == 1) {
                    confirmLogic.PostCreatePhoneChargeOrder(mobile, rechargeMoney, amount);
                } else {
                    confirmLogic.PostCreateFlowChargeOrder(mobile, rechargeFlow, rechargeMoney, mobileType, flowAmount);
                }

                // Merges the entry that setHistory just saved into the in-memory history and
                // rewrites storage with the new top three.
                getHistory();
            }
        }
    };

    /**
     * Writes a one-entry history JSON, replacing whatever was stored. The older entries survive
     * only because the following getHistory call merges this entry into the in-memory list and
     * saves the top three again.
     */
    private void setHistory(String phone, String name) {
        if (!CheckUtils.isEmpty(phone)) {
            PhoneHistoryListItemInfo data = new PhoneHistoryListItemInfo();
            ArrayList<PhoneHistoryItemInfo> lists = new ArrayList<>();
            PhoneHistoryItemInfo item = new PhoneHistoryItemInfo();
            item.setPhone(phone);
            item.setName(name);
            lists.add(item);
            data.getList().addAll(lists);
            SPUtils.setValueInSharedPreferences(this, "WalletHistory", gson.toJson(data));
        }
    }

    /**
     * Reads the stored history and merges it into list, dedups it, copies the first three into
     * listThree, shows them and writes them back. Any parse or runtime error is caught and logged,
     * leaving the lists as they were.
     */
    private void getHistory() {
        try {
            String history = SPUtils.getValueInSharedPreferences(this, "WalletHistory");
            if (!CheckUtils.isEmpty(history)) {
                PhoneHistoryListItemInfo data = gson.fromJson(history, PhoneHistoryListItemInfo.class);
                if (data != null) {
                    ArrayList<PhoneHistoryItemInfo> datalist = data.getList();
                    if (datalist != null) {
                        // A single stored entry is one just written by setHistory, so it goes to
                        // the front as the newest. A longer list comes from an earlier save and is
                        // appended.
                        if (datalist.size() == 1) {
                            list.add(0, datalist.get(0));
                        } else {
                            list.addAll(datalist);
                        }

                        // Removes later duplicates of each phone, keeping the earliest. For
                        // example [B, A, B, C] after inserting B becomes [B, A, C]: the newest
                        // copy stays first and the old one is dropped.
                        for (int i = 0; i < list.size() - 1; i++) {
                            for (int j = list.size() - 1; j > i; j--) {
                                if (list.get(j).getPhone().equals(list.get(i).getPhone())) {
                                    list.remove(j);
                                }
                            }
                        }

                        // When list is empty, listThree keeps its previous contents, and those are
                        // what get shown and saved below.
                        if (list != null && list.size() > 0) {
                            listThree.clear();
                            if (list.size() >= 3) {
                                for (int i = 0; i < 3; i++) {
                                    listThree.add(list.get(i));
                                }
                            } else {
                                listThree.addAll(list);
                            }
                        }
                        adapter.rawData(listThree);

                        // Saving only listThree caps the stored history at three numbers, while
                        // list may hold more for this session.
                        PhoneHistoryListItemInfo datas = new PhoneHistoryListItemInfo();
                        datas.getList().addAll(listThree);
                        SPUtils.setValueInSharedPreferences(this, "WalletHistory", gson.toJson(datas));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("MyLog", "发生异常了！" + e.getMessage());
        }
    }

    /**
     * Narrows the history view to the saved top three whose phone starts with the typed digits. It
     * shows the list only when something matches; an empty input is left to the watcher.
     */
    private void filterHistory(String mobile) {
        if (!CheckUtils.isEmpty(mobile)) {
            ArrayList<PhoneHistoryItemInfo> itemLists = new ArrayList<>();
            if (listThree != null && listThree.size() > 0) {
                for (PhoneHistoryItemInfo ItemData : listThree) {
                    // Each stored phone is compared with the dash-free input, so "138-1" matches
                    // "13812345678".
                    if (ItemData.getPhone().startsWith(mobile.replace(" ","").replace("-",""))) {
                        itemLists.add(ItemData);
                        adapter.rawData(itemLists);
                    }
                }
            }

            if (itemLists.size() > 0) {
                isVisible(true);
            } else {
                isVisible(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent intent) {
        super.onActivityResult(reqCode, resultCode, intent);
        if (reqCode == REQ_CODE_PICK_CONTACTS && resultCode == RESULT_OK) {
            ContactsDto dto = (ContactsDto) intent.getSerializableExtra("iphone");
            if (dto != null) {
                ArrayList<IphoneInfo> list = dto.getIphone();
                if (list != null && list.size() > 0) {
                    // A contact with one number fills the field directly; several numbers open a
                    // chooser dialog instead.
                    if (list.size() == 1) {
                        String moblie = list.get(0).getMobile();
                        if (moblie.length() == 11) {
                            String attribution = CheckUtils.getMobileAttribution(moblie);
                            setHistory(moblie, attribution);
                        } else if (moblie.contains("+86")) {
                            moblie = moblie.substring(3, moblie.length());
                            String attribution = CheckUtils.getMobileAttribution(moblie);
                            setHistory(moblie, attribution);
                        }
                        // Fills the field even when the number matched neither form, in which case
                        // it is not saved to history.
                        setMobileClear(moblie);
                    } else {
                        FromContactsDialog(dto);
                        Logger.i("MyLog", "联系人集合：" + list.toString());
                    }
                }
            }
        }
        getHistory();
        isVisible(false);
    }

    /**
     * Lists every number of one contact in a dialog; tapping one comes back to onItemClick, and
     * the "next" text only closes the dialog.
     */
    private void FromContactsDialog(ContactsDto dto) {
        if (dto != null) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(ResourceUtils.getIdByName(getApplication(), "layout", "transfers_dialog"), null);
            ContactsDlg = DialogManager.showAlerts(this, view, false);

            TextView tv_dlg_name = (TextView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_dlg_name"));
            tv_dlg_name.setText(dto.getName() + "有多个号码，请选择");

            TextView tv_dlg_next = (TextView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_dlg_next"));
            tv_dlg_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactsDlg.dismiss();
                }
            });

            ListView lv_dlg = (ListView) view.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "lv_dlg"));
            // This adapter is local and separate from the history adapter field, which keeps
            // driving the history view.
            TransfersMobileAdapter adapter = new TransfersMobileAdapter(getApplication(), ResourceUtils.getIdByName(getApplication(), "layout", "item_transfers_mobile"), this);
            lv_dlg.setAdapter(adapter);
            adapter.update(dto.getIphone());
        }
    }

    @Override
    public void onItemClick(IphoneInfo data) {
        String moblie = data.getMobile();
        if (moblie.length() == 11) {
            String attribution = CheckUtils.getMobileAttribution(moblie);
            setHistory(moblie, attribution);
        } else if (moblie.contains("+86")) {
            moblie = moblie.substring(3, moblie.length());
            String attribution = CheckUtils.getMobileAttribution(moblie);
            setHistory(moblie, attribution);
        }
        setMobileClear(moblie);
        getHistory();
        ContactsDlg.dismiss();
    }

    /**
     * setText fires the watcher, which validates the number and may request data prices; the
     * cursor is then put at the end of the formatted text.
     */
    private void setMobileClear(String mobile) {
        et_mobile.setText(mobile);
        if (!CheckUtils.isEmpty(mobile)) {
            isVisibleClear(true);
            et_mobile.setSelection(et_mobile.length());
        }
    }

    /**
     * 获取出账方户可用余额
     */
    public void onEventMainThread(GetAccountAmtByOutEvent e) {
        // The raw amount string is kept for order creation, and the same value is shown with two
        // decimals and thousands separators, for example "1234.5" shows as "1,234.50".
        if (e != null) {
            if (e.isSuccess()) {
                if (e.getData() != null) {
                    String outAmount = Utils.getJosnObjectValue(e.getData(), "amount");
                    String balance = CheckUtils.addComma(CheckUtils.holdTwoDecimal(outAmount));
                    // Out type "6" fills the phone-credit balance and its text; "10" fills the
                    // data balance and the second text; any other type is ignored.
                    if (e.getOuttype().equalsIgnoreCase("6")) {
                        amount = outAmount;
                        tv_wallet_money.setText(balance);
                    } else if (e.getOuttype().equalsIgnoreCase("10")) {
                        flowAmount = outAmount;
                        tv_wallet_money2.setText(balance);
                    }
                    Logger.i("TTT", "获取可用余额：" + e.getData());
                }
            }
        }
    }

    /**
     * 获取手机号流量充值面额列表
     */
    public void onEventMainThread(PhoneRechargeListEvent e) {
        // On success with a non-empty list, the data grid shows a short preview and the full list
        // is kept for the "more" dialog.
        if (e != null) {
            if (e.isSuccess()) {
                if (e.getListData().size() > 0) {
                    getFlow(e.getListData());
                    flowDetailList.clear();
                    flowDetailList.addAll(e.getListData());
                    Logger.i("TTT", "获取手机流量价格：" + e.getListData());
                }
                // The data section is shown on any success, even with an empty list, and hidden on
                // failure.
                setFlowVisible(true);
            } else {
                setFlowVisible(false);
            }
        }
    }

    /**
     * The preview grid holds the first and last server packages plus a "更多流量包" tile priced "0".
     * For a five-item list that is [e0, e4, more]; a one-item list repeats that item. It must not
     * be called with an empty list.
     */
    private void getFlow(List<PhoneRechargeItemInfo> e) {
        flowlist.clear();
        flowlist.add(e.get(0));
        flowlist.add(e.get(e.size() - 1));
        // Each row is {size label, price, ...}; only the first two columns are copied into the
        // tile.
        String[][] flows = {{"更多流量包", "0", "", "", ""}};

        for (int i = 0; i < flows.length; i++) {
            PhoneRechargeItemInfo info = new PhoneRechargeItemInfo();
            info.setFlow(flows[i][0]);
            info.setPrice(flows[i][1]);
            flowlist.add(info);
        }

        // A fresh adapter replaces the earlier one in both the grid and the field, so later
        // initList and update calls act on the current tiles.
        flowAdapter = new PhoneFlowGvAdapter(this, ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_phone_money"), flowlist, this);
        gv_phonepay_flow.setAdapter(flowAdapter);
        flowAdapter.update(flowlist);
    }

    /**
     * 创建手机流量充值
     */
    public void onEventMainThread(CreateFlowEvent e) {
        // On success the new order id is read from the "floworderid" key of the reply and passed
        // on with type code "7" and the chosen price.
        if (e != null) {
            if (e.isSuccess()) {
                Class<WalletConfirmActivity> c = WalletConfirmActivity.class;
                String FlowOrderId = Utils.getJosnObjectValue(e.getData(), "floworderid");
                WalletInfoExtra infoExtra = new WalletInfoExtra("7", FlowOrderId, rechargeMoney);
                startActivityWithData(c, infoExtra);
                Logger.i("TTT", "获取流量充值订单号：" + e.getData());
            }
        }
    }

    /**
     * 创建手机话费充值
     */
    public void onEventMainThread(CreatePhoneEvent e) {
        // Phone-credit orders pass type code "2", the order id from "phoneorderid", the price, the
        // number saved at confirm time and today's date as yyyy-MM-dd.
        if (e != null) {
            if (e.isSuccess()) {
                if (e.getData() != null) {
                    Class<WalletConfirmActivity> c = WalletConfirmActivity.class;
                    String PhoneOrderId = Utils.getJosnObjectValue(e.getData(), "phoneorderid");
                    String strDate = Utils.getFormatTime("yyyy-MM-dd");
                    WalletInfoExtra infoExtra = new WalletInfoExtra("2", PhoneOrderId, rechargeMoney, mobile, strDate);
                    startActivityWithData(c, infoExtra);
                }
            }
        }
    }

    /**
     * Dash-free number captured when the payment dialog is confirmed; the phone-order handler
     * reads it.
     */
    private String mobile;
    private TextWatcher mMobileEtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field skips reformatting; afterTextChanged still runs and resets the
            // screen.
            if (s == null || s.length() == 0)
                return;
            // 按 3-4-4 格式插入分隔符
            StringBuilder sb = new StringBuilder();
            // Rebuilds the text without its dashes, except that a dash sitting at index 3 or 8 is
            // kept. A dash is then put before the 4th and 9th characters whenever none is there,
            // so "13812345678" becomes "138-1234-5678".
            for (int i = 0; i < s.length(); i++) {
                if (i == 3 || i == 8 || s.charAt(i) != '-') {
                    sb.append(s.charAt(i));
                    if (sb.length() == 4 || sb.length() == 9) {
                        if (sb.charAt(sb.length() - 1) != '-')
                            sb.insert(sb.length() - 1, '-');
                    }
                }
            }
            // setText below fires the watcher again, but the rebuilt text then equals the input,
            // which ends the recursion.
            if (!sb.toString().equals(s.toString())) {
                // The cursor goes just past the edited character. After typing next to an inserted
                // dash it skips over the dash, after deleting it moves back over it, and after a
                // plain one-character delete it stays at start.
                int index = start + 1;
                if (sb.charAt(start) == '-') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }

                et_mobile.setText(sb.toString());
                et_mobile.setSelection(index);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The checks work on the bare digits, so "138-1234-5678" is tested as "13812345678".
            String mobile_temp = s.toString().replace(" ", "").replace("-", "");
            Logger.i("TTT", mobile_temp);
            // A valid number shows its carrier area, enables the money tiles and, when a carrier
            // type is found, asks for that carrier's data package prices; without a type the data
            // section stays hidden.
            if (mobile_temp.length() == 11 && (PhoneValidator.validateMobile(mobile_temp))) {
                String attribution = CheckUtils.getMobileAttribution(mobile_temp);
                tvMobileAttribution.setText("(" + attribution + ")");
                mobileType = CheckUtils.getMobilType(attribution);
                if (!CheckUtils.isEmpty(mobileType)) {
                    logic.GetFlowPrice(mobileType, false);
                } else {
                    setFlowVisible(false);
                }
                moneyAdapter.setClickButton(true);
            } else {
                // Any other input clears the area text, deselects and disables the money tiles and
                // empties and hides the data grid. Only a completely empty field also hides the
                // history list.
                if (mobile_temp.length() != 0) {
                    isVisibleClear(true);
                } else {
                    isVisibleClear(false);
                    isVisible(false);
                }
                tvMobileAttribution.setText("");
                moneyAdapter.initList();
                moneyAdapter.setClickButton(false);
                // Clearing flowlist drops the data preview, so getFlow has to run again after a
                // new valid number before data can be picked.
                flowlist.clear();
                flowAdapter.update(flowlist);
                flowAdapter.initList();
                setFlowVisible(false);
            }

            moneyAdapter.notifyDataSetChanged();
            flowAdapter.notifyDataSetChanged();

            // Runs on every edit, so the history view narrows to matching numbers while typing.
            filterHistory(mobile_temp);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Also clears the flag when no payment dialog is open, so one request closes at most one
        // dialog.
        if (isDlgDisMiss) {
            if(detailDlg != null && detailDlg.isShowing()){
                detailDlg.dismiss();
            }
            isDlgDisMiss = false;
        }
    }
}
