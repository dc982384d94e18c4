/*
 * Shows the wallet home screen: a header with the user's avatar, name and mobile number, two
 * balance figures, and a grid of function entries that open other screens or ask for a jump to
 * another installed app. Every view, drawable, layout and id is looked up by name through
 * ResourceUtils at run time. initData creates walletLogic and asks for parameter set "2".
 * initRequests then asks for account and user info, and the replies arrive in the
 * onEventMainThread handlers. The user-info reply fills the balances and picks the grid entries
 * through setWallet, which rebuilds the adapter's list; pull to refresh and onRestart repeat those
 * requests.
 */
package com.weldelio.wallet.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldelio.wallet.adapter.WalletMainAdpater;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.controller.UILController;
import com.weldelio.wallet.logic.WalletUserLogic;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletMainInfo;
import com.weldelio.wallet.model.event.GetAccountEvent;
import com.weldelio.wallet.model.event.GetJumpToP2PEvent;
import com.weldelio.wallet.model.event.GetParamSetEvent;
import com.weldelio.wallet.model.event.GetUserEvent;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.MyGridView;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.DialogManager;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.welvora.util.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 钱包首页
 */
public class WalletMainActivity extends CommonTitleBarActivity implements View.OnClickListener,
        WalletMainAdpater.OnWalletClickListener {

    private ImageView iv_wallet_back;
    private ImageView iv_wallet_set;
    private ImageView iv_wallet_avatar;
    private LinearLayout ll_wallet_bg;
    private TextView tv_wallet_name;
    private TextView tv_wallet_phone;
    private TextView tv_usermoney;
    private TextView tv_usermoney_canout;
    private ImageView iv_withdrawals_qa = null;
    private MyGridView gv_user;

    private SwipeRefreshLayout sl_wallet_main;

    /**
     * name, image and type are parallel arrays that setWallet fills together; getWallet reads
     * index i from all three, so every branch must keep them the same length.
     */
    private String[] name;
    private int[] image;
    private WalletMainAdpater adapter;
    private WalletUserLogic walletLogic;
    private int[] type;

    /**
     * Holds the help popup built by qaPopWindow, so a tap while it is still showing does not open
     * a second one.
     */
    private PopupWindow ppwAllBill = null;

    /**
     * Holds the settings popup built by setPopWindow; onClick dismisses it after one of its rows
     * is tapped.
     */
    private PopupWindow ppwSet = null;

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    @Override
    protected void initTitleBar() {
        // The shared title bar is hidden; the layout's own iv_wallet_back image acts as the back
        // control, handled in onClick.
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE)
                .setTitle("我的钱包")
                .setBackClickListener(this)
                .setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return ResourceUtils.getIdByName(getApplication(), "layout",
                "activity_wallet_main");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        // walletLogic must exist before initRequests, onRestart and the refresh listener use it.
        // The tag "2" sent here is the one the GetParamSetEvent handler filters on.
        walletLogic = new WalletUserLogic(this);
        walletLogic.GetParamSet("2", false);
    }

    @Override
    protected void initViews() {
        sl_wallet_main = (SwipeRefreshLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "sl_wallet_main"));

        iv_wallet_back = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_wallet_back"));
        iv_wallet_back.setOnClickListener(this);

        iv_wallet_set = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_wallet_set"));
        iv_wallet_set.setOnClickListener(this);

        ll_wallet_bg = (LinearLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "ll_wallet_bg"));
        // The header background depends on the role reported by WalletCMemoryData.isDriver, with
        // one drawable for drivers and another for everyone else.
        if (WalletCMemoryData.isDriver()) {
            ll_wallet_bg.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                    "wallet_bg_driver"));
        } else {
            ll_wallet_bg.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable",
                    "wallet_bg_shipper"));
        }

        iv_wallet_avatar = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id",
                "iv_wallet_avatar"));

        tv_wallet_name = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_wallet_name"));
        tv_wallet_phone = (TextView) findViewById(ResourceUtils
                .getIdByName(getApplication(), "id", "tv_wallet_phone"));

        tv_usermoney = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(),
                "id",
                "tv_usermoney"));
        tv_usermoney_canout = (TextView) findViewById(
                ResourceUtils.getIdByName(getApplication(), "id", "tv_usermoney_canout"));

        iv_withdrawals_qa = (ImageView) findViewById(ResourceUtils
                .getIdByName(getApplication(), "id", "iv_withdrawals_qa"));
        iv_withdrawals_qa.setOnClickListener(this);

        sl_wallet_main.setColorSchemeResources(
                ResourceUtils.getIdByName(getApplication(), "color", "refresh_color1"),
                ResourceUtils.getIdByName(getApplication(), "color", "refresh_color2"),
                ResourceUtils.getIdByName(getApplication(), "color", "refresh_color3"),
                ResourceUtils.getIdByName(getApplication(), "color", "refresh_color5")
        );
        // Both requests go out again on refresh, but only the GetUserEvent handler turns the
        // spinner off.
        sl_wallet_main.setOnRefreshListener(refreshListener);

        gv_user = (MyGridView) findViewById(ResourceUtils.getIdByName(getApplication(),
                "id",
                "gv_user"));
        adapter = new WalletMainAdpater(this,
                ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_main"), this);
        gv_user.setAdapter(adapter);

        // 99 matches none of the cases in setWallet, so the grid starts with the eight base
        // entries until the user-info reply picks another set.
        setWallet(99);

        ReceiveMsg();
    }

    /**
     * 0: with 趣盈棋牌, 1: with 好运购, 2: with both, otherwise the base entries only.
     */
    private void setWallet(int num) {

        // Each branch repeats the eight base entries with type codes 0 to 7, then appends code 8,
        // code 9 or both. For example, num 1 gives nine entries whose last has type 9.
        if (num == 0) {
            name = new String[]{"账单", "银行卡", "充值", "提现", "话费/流量", "转账", "56贷", "投资理财", "趣盈棋牌"};
            image = new int[]{
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_me_bill"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_bank_card"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_recharge"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_withdrawals"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_prepaid_recharge"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_transfers"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_ioan"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_investment"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_quying")
            };
            type = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};
        } else if (num == 1) {
            name = new String[]{"账单", "银行卡", "充值", "提现", "话费/流量", "转账", "56贷", "投资理财", "好运购"};
            image = new int[]{
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_me_bill"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_bank_card"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_recharge"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_withdrawals"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_prepaid_recharge"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_transfers"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_ioan"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_investment"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_haoyungou")
            };
            type = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 9};
        } else if (num == 2) {
            name = new String[]{"账单", "银行卡", "充值", "提现", "话费/流量", "转账", "56贷", "投资理财", "趣盈棋牌", "好运购"};
            image = new int[]{
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_me_bill"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_bank_card"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_recharge"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_withdrawals"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_prepaid_recharge"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_transfers"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_ioan"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_investment"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_quying"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_haoyungou")
            };
            type = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        } else {
            name = new String[]{"账单", "银行卡", "充值", "提现", "话费/流量", "转账", "56贷", "投资理财"};
            image = new int[]{
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_me_bill"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_bank_card"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_recharge"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_withdrawals"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_prepaid_recharge"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_transfers"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_ioan"),
                    ResourceUtils.getIdByName(getApplication(), "drawable", "wallet_investment")
            };
            type = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
        }
        // The list is rebuilt on every call, so each user-info reply replaces the whole grid
        // contents.
        getWallet();
    }

    private void getWallet() {
        // Builds one WalletMainInfo per name, taking the image and the type at the same index.
        ArrayList<WalletMainInfo> infoList = new ArrayList<WalletMainInfo>();
        for (int i = 0; i < name.length; i++) {
            WalletMainInfo info = new WalletMainInfo();
            info.setName(name[i]);
            info.setImge(image[i]);
            info.setType(type[i]);
            infoList.add(info);
        }
        // rawUpdate hands the new list to the adapter, and notifyDataSetChanged makes the grid
        // redraw from it.
        adapter.rawUpdate(infoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Here both requests pass false, while the pull-to-refresh listener passes true.
        walletLogic.PostGetAccountBaseInfo(false);
        walletLogic.PostGetUserInfo(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen refreshes only the user info, so the balances and grid
        // entries update while the header keeps what the account reply last set.
        walletLogic.PostGetUserInfo(false);
    }

    /**
     * Handles the account reply. It stores the avatar URL and key in WalletCMemoryData, loads the
     * avatar with them, and shows the real name and the mobile number after CheckUtils.getMobile
     * formats it. A failed reply leaves the header as it was.
     */
    public void onEventMainThread(GetAccountEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                if (e.getData() != null) {
                    JSONObject dataU = e.getData();
                    String InUserHeadUrl =
                            Utils.getJosnObjectValue(dataU, "userpic");
                    String InUserHeadKey =
                            Utils.getJosnObjectValue(dataU, "pickey");
                    WalletCMemoryData.setHeadKey(InUserHeadKey);
                    WalletCMemoryData.setHeadURL(InUserHeadUrl);
                    UILController.displayImage(InUserHeadUrl, iv_wallet_avatar,
                            InUserHeadKey, UILController.getAvatarUILOptions());
                    String UserName =
                            Utils.getJosnObjectValue(dataU, "realname");
                    String UserMobile =
                            Utils.getJosnObjectValue(dataU, "mobile");
                    tv_wallet_name.setText(UserName);
                    String mobile = CheckUtils.getMobile(UserMobile);
                    tv_wallet_phone.setText(mobile);
                    Logger.i("TTT", "获取用户信息：" + e.getData());
                }

            }
        }
    }

    public void onEventMainThread(GetUserEvent e) {
        if (e != null) {
            // The spinner is stopped before the success check, so a failed refresh also ends it.
            sl_wallet_main.setRefreshing(false);
            if (e.isSuccess()) {
                if (e.getData() != null) {

                    // The two switches choose the grid, and "0" turns an entry on. For example,
                    // qipswitch "0" with haoygswitch "1" skips the first branch and calls
                    // setWallet(0), giving nine entries that end with type 8; both "1" fall
                    // through to setWallet(99).
                    String qpswitch = Utils.getJosnObjectValue(e.getData(), "qipswitch");
                    String haoygswitch = Utils.getJosnObjectValue(e.getData(), "haoygswitch");

                    String activeAmount =
                            Utils.getJosnObjectValue(e.getData(), "activeamount");
                    String cashamount =
                            Utils.getJosnObjectValue(e.getData(), "cashamount");
                    // Both amounts are rounded to two decimals by holdTwoDecimal before addComma
                    // formats them for the two balance views.
                    String Amount = CheckUtils.holdTwoDecimal(activeAmount);
                    String Amount2 = CheckUtils.holdTwoDecimal(cashamount);
                    tv_usermoney.setText(CheckUtils.addComma(Amount));
                    tv_usermoney_canout.setText(CheckUtils.addComma(Amount2));

                    if (qpswitch.equals("0") && haoygswitch.equals("0")) {
                        setWallet(2);
                    } else if (qpswitch.equals("0")) {
                        setWallet(0);
                    } else if (haoygswitch.equals("0")) {
                        setWallet(1);
                    } else {
                        setWallet(99);
                    }

                    Logger.i("MyLog", "获取钱包账户信息：" + e.getData());
                }
            } else {
                Logger.i("MyLog", "获取钱包账户信息失败：" + e.getMsg());
                // Only the main balance gets the placeholder; the withdrawable figure keeps its
                // earlier text.
                tv_usermoney.setText("— —.— —");

                // The failure message is read as a number, with 0 passed as the default. Values of
                // 3 or more show the network dialog, and lower ones are only logged.
                if (FormatUtils.strToInt(e.getMsg(), 0) >= 3) {
                    DialogManager.showAutoDialog(this, "数据获取失败\n请检查您的网络");
                }
            }
        }
    }

    /**
     * Handles the reply to JumpToP2P, which grid types 6 and 7 send. It opens an activity in
     * another installed app by explicit component and passes the reply JSON as the string extra
     * "data".
     */
    public void onEventMainThread(GetJumpToP2PEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                if (e.getData() != null) {

                    try {
                        ComponentName cn = new ComponentName("com.longjubank.users",
                                "com.longjubank.users.ui.activity.TransferActivity");
                        Intent intent = new Intent();
                        intent.setComponent(cn);
                        // FLAG_ACTIVITY_NEW_TASK lets the other app's activity start in its own
                        // task rather than on this screen's back stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("data", e.getData().toString());
                        startActivity(intent);
                        Logger.i("TTT", "跳转到龙驹财行：" + e.getData());
                    } catch (ActivityNotFoundException e1) {
                        DialogManager.show56loan(this);
                    }

                }

            }
        }
    }

    public void onEventMainThread(GetParamSetEvent e) {
        if (e != null) {
            // Replies with any other tag are ignored; "2" is the tag sent from initData.
            if (e.getTag().equals("2")) {
                if (e.isSuccess()) {
                    if (e.getData() != null) {
                        String pwdfreeamt =
                                Utils.getJosnObjectValue(e.getData(), "pwdfreeamt");
                        // The value is only stored here, not shown on this screen.
                        WalletCMemoryData.setPwdfreeamt(pwdfreeamt);
                        Logger.i("TTT", "获取小额免密金额：" + e.getData());
                    }

                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so ReceiveMsg reads the extras of the
        // latest launch rather than the first.
        setIntent(intent);
        ReceiveMsg();
    }

    private void ReceiveMsg() {
        Intent intent = getIntent();
        if (intent != null) {
            String IsBack = intent.getStringExtra("IsBack");
            if (!Utils.isEmpty(IsBack)) {
                if (IsBack.equals("1")) {
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each id is compared against a fresh name lookup because this file resolves all ids by
        // name. The ll_set and ll_scan branches fire for rows inside the settings popup, which
        // setPopWindow registers with this listener.
        if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "iv_wallet_back")) {
            finish();
        } else if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "iv_wallet_set")) {
            setPopWindow(v);
        } else if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "ll_set")) {
            quickStartActivity(WalletSetUpActivity.class, false);
            ppwSet.dismiss();
        } else if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "ll_scan")) {
            quickStartActivity(QrScanActivity.class, false);
            ppwSet.dismiss();

        }

        // This is a separate if, not part of the chain above. The help icon's id matches none of
        // the earlier branches, so only this one fires for it.
        if (v.getId() == ResourceUtils.getIdByName(
                getApplication(), "id", "iv_withdrawals_qa")) {
            qaPopWindow(v);
        }
    }

    @Override
    public void onItemTypeClick(int position) {
        // The numbers are the same codes setWallet stores in type. Codes 0 to 5 open local
        // screens, and 6 and 7 call JumpToP2P with "1" and "3", whose answer returns as
        // GetJumpToP2PEvent. Codes 8 and 9 open the screens for the two optional entries.
        if (position == 0) {
            quickStartActivity(AllBillListActivity.class, false);
        } else if (position == 1) {
            quickStartActivity(BankListActivity.class, false);
        } else if (position == 2) {
            quickStartActivity(WalletPayActivity.class, false);
        } else if (position == 3) {
            quickStartActivity(CashApplyFirstActivity.class, false);
        } else if (position == 4) {
            quickStartActivity(PhonePayActivity.class, false);
        } else if (position == 5) {
            quickStartActivity(TransfersActivity.class, false);
        } else if (position == 6) {
            walletLogic.JumpToP2P("1");
        } else if (position == 7) {
            walletLogic.JumpToP2P("3");
        } else if (position == 8) {
            quickStartActivity(GoldRechargeActivity.class, false);
        } else if (position == 9) {
            quickStartActivity(GoodLuckPurchaseActivity.class, false);
        }
    }

    private void qaPopWindow(View clickedView) {
        // A popup is built only when none exists or the previous one has closed, so repeated taps
        // while it shows do nothing.
        if (ppwAllBill == null || !ppwAllBill.isShowing()) {
            TextView parent = new TextView(
                    this);
            parent.setTextColor(Color.WHITE);
            parent.setBackgroundResource(
                    ResourceUtils.getIdByName(
                            getApplication(), "drawable", "icon_withdrawals_qa3"
                    )
            );
            // setText receives a string resource id found by name, so the help text comes from
            // resources rather than code.
            parent.setText(
                    ResourceUtils.getIdByName(
                            getApplication(),
                            "string",
                            "withdrawals_qa3"
                    )
            );

            parent.setFocusable(true);

            ppwAllBill = new PopupWindow(parent,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            ppwAllBill.setFocusable(true);
            ppwAllBill.setTouchable(true);
            ppwAllBill.setOutsideTouchable(true);

            // On older Android versions a PopupWindow closes on outside touches only when it has a
            // background drawable. An empty BitmapDrawable provides one without drawing anything.
            ppwAllBill.setBackgroundDrawable(
                    new BitmapDrawable()
            );
            ppwAllBill.setContentView(parent);

            int clickedViewWdith = clickedView.getWidth();
            int popWidth = CheckUtils.dip2px(this,
                    237);
            int jiao = CheckUtils.dip2px(this,
                    30
            );
            // x is the horizontal offset passed to showAsUp. For example, if dip2px returns 474
            // for 237 and 60 for 30 and the icon is 48 px wide, x = -474 + 60 + 24 = -390.
            int x = -popWidth + jiao + (clickedViewWdith / 2);
            int y = -10;
            // The height argument adds dip2px of 90 to the text view's current height.
            CheckUtils.showAsUp(clickedView,
                    ppwAllBill,
                    parent.getHeight() + CheckUtils.dip2px(this, 90),
                    x,
                    y
            );
            // The width is set to popWidth, the same value the x offset was computed from.
            parent.getLayoutParams().width = popWidth;
            parent.getLayoutParams().height =
                    LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Pull to refresh asks for user and account info again, passing true where initRequests passes
     * false.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            walletLogic.PostGetUserInfo(true);
            walletLogic.PostGetAccountBaseInfo(true);
        }
    };

    private void setPopWindow(View clickedView) {
        // Same guard as in qaPopWindow, so a tap while the settings popup is open builds no second
        // one.
        if (ppwSet == null || !ppwSet.isShowing()) {
            View parent = View
                    .inflate(this, ResourceUtils.getIdByName(
                            getApplication(), "layout", "ppw_show_set"
                    ), null);

            parent.findViewById(ResourceUtils.getIdByName(
                    getApplication(), "id", "ll_set"
            ))

                    .setOnClickListener(this);
            LinearLayout ll_scan = (LinearLayout) parent.findViewById(ResourceUtils.getIdByName(
                    getApplication(), "id", "ll_scan"
            ));
            ll_scan.setOnClickListener(this);

            View v_set = parent.findViewById(ResourceUtils.getIdByName(
                    getApplication(), "id", "v_set"
            ));

            // The scan row and the v_set view are made visible only when the cached user info has
            // isOpenScan "1". Otherwise they keep the visibility set in the ppw_show_set layout.
            UserInfo info = WalletCMemoryData.getUserInfo();
            if (info != null) {
                if (info.getIsOpenScan().equals("1")) {
                    ll_scan.setVisibility(View.VISIBLE);
                    v_set.setVisibility(View.VISIBLE);
                }
            }

            parent.setFocusable(true);

            ppwSet = new PopupWindow(parent,
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            ppwSet.setFocusable(true);
            ppwSet.setTouchable(true);
            ppwSet.setOutsideTouchable(true);
            // Gives the popup a background so outside touches can close it, as in qaPopWindow.
            ppwSet.setBackgroundDrawable(new BitmapDrawable());

            ppwSet.setContentView(parent);
            ppwSet.setWidth(LayoutParams.WRAP_CONTENT);
            ppwSet.setHeight(LayoutParams.WRAP_CONTENT);
            // Anchored directly below the settings icon, with no offset.
            ppwSet.showAsDropDown(clickedView);
        }
    }
}
