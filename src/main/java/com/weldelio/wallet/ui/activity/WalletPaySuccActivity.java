/*
 * Shows the paid amount and a success message chosen by type, then returns the user to the screen
 * the payment started from. It does this when the right title text is tapped or after a 10-second
 * delay. initData reads the type, sourceType and money extras, fills the message list with
 * defaults when it is empty, and posts the delayed Runnable on a Handler. The tap and the Runnable
 * both end in getIntentAcitivity, which routes on the same type and sourceType. The tap cancels
 * the pending Runnable first; onDestroy cancels it too, except for ConfirmPay with a sourceType
 * other than "2".
 */
package com.weldelio.wallet.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.model.BridgingCenter;
import com.weldelio.wallet.model.WalletPaySuccInfo;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.AppManager;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * 支付成功
 */
public class WalletPaySuccActivity extends CommonTitleBarActivity implements
		View.OnClickListener {

	private TextView tv_title_right, tv_msg, tv_paysucc_content, tv_cash;
	private ArrayList<WalletPaySuccInfo> succInfo;
	/**
	 * Fallback messages. Entry i is stored with type i+1, so indexes 0 and 1 (same text) serve
	 * phonePay and phoneflowPay, 2 serves game coins (sourceType "8") and 3 serves the third-party
	 * coins (sourceType "9").
	 */
	private String[] succStr = new String []{"预计2小时左右到账，实际到账时间以运营商到账时间为准，请留意运营商给您发送的提示短信。",
			"预计2小时左右到账，实际到账时间以运营商到账时间为准，请留意运营商给您发送的提示短信。","您的游戏币已到账，请及时登录游戏查看，如有疑问请咨询游戏客服。",
			"您的好运购币已到账，请及时查看，如有疑问请咨询好运购客服。"};
	/**
	 * type picks both the message and the return screen; sourceType matters only for thirdCoinPay
	 * and ConfirmPay.
	 */
	private String type, money, goldNum, sourceType;
	private Handler handler;
	
	@Override
	protected TitleBar.Theme getTitleBarTheme() {
		return TitleBar.Theme.WALLET;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void initTitleBar() {
		// The bar is configured but hidden, so the layout's own tv_paysucc_title_right text is the
		// visible way out.
		getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("支付成功").setVisibility(View.GONE);
	}

	@Override
	public int getLayoutResId() {
		return ResourceUtils.getIdByName(getApplication(), "layout", "activity_wallet_pay_succ");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// A screen left early opens no page later; an order payment's success still reaches the
		// paying screen through the timed return.
		if (handler != null && !("ConfirmPay".equals(type) && !"2".equals(sourceType))) {
			handler.removeCallbacks(run);
		}
		super.onDestroy();
	}

	@Override
	protected void initData() {
		super.initData();
		money = getIntent().getStringExtra("money");
		type = getIntent().getStringExtra("type");
		sourceType = getIntent().getStringExtra("sourceType");
		goldNum = getIntent().getStringExtra("goldNum");
		tv_title_right = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_paysucc_title_right"));
		tv_title_right.setOnClickListener(this);

		tv_msg = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_paysucc_msg"));
		tv_paysucc_content = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_paysucc_content"));
		tv_cash = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_paysucc_cash"));
		
		//钱包金额
		if (!CheckUtils.isEmpty(money)) {
			// The raw amount goes through holdTwoDecimal and then addComma before the yuan sign is
			// prefixed; an empty amount leaves the layout's text in place.
			tv_msg.setText("￥"+CheckUtils.addComma(CheckUtils.holdTwoDecimal((money))));
		}
		
		succInfo = WalletCMemoryData.getWalletpaysucclist();
		// An empty list gets the four defaults appended in order, giving types "1" to "4"; a
		// non-empty list is used as is, so its own entries decide the text.
		if(succInfo.size()==0){
			for(int i =0; i < succStr.length;i++){
				WalletPaySuccInfo succ = new WalletPaySuccInfo();
				succ.setPaysucctype(i+1+"");
				succ.setPaysuccdesc(succStr[i]);
				succInfo.add(succ);
			}
		}
		if (!CheckUtils.isEmpty(type)) {
			// Every entry is visited and setTextContent writes only on a type match, so if two
			// entries share a type the later one wins. If none matches, the content view keeps its
			// layout text while still being made visible.
			for (WalletPaySuccInfo info : succInfo) {
				// These types show the amount only, and the content view is left as the layout
				// sets it.
				if(type.equals("extractCash")||type.equals("walletpay")||type.equals("ConfirmPay")||type.equals("transfers")){
					
				}else if (type.equals("thirdCoinPay")) {//游戏
					if (sourceType.equals("8")) {//游戏币
						setTextContent(info, "3");
					}else if (sourceType.equals("9")) {//（好运购）第三方币
						setTextContent(info, "4");
					}
					tv_paysucc_content.setVisibility(View.VISIBLE);
					
				} else if (type.equals("phonePay")) {//手机话费
					setTextContent(info, "1");
					tv_paysucc_content.setVisibility(View.VISIBLE);
					
				} else if (type.equals("phoneflowPay")) {//手机流量
					setTextContent(info, "2");
					tv_paysucc_content.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// Created only here, after the views are set up; onDestroy checks for null in case the
		// screen is torn down before this line runs.
		handler = new Handler();
		setThreeSecondsFinish();
	}
	
	private void setTextContent(WalletPaySuccInfo info,String succId){
		if (succId.equals(info.getPaysucctype())) {
			tv_paysucc_content.setText(info.getPaysuccdesc());
		}
	}

	@Override
	public void onClick(View v){
		int id = v.getId();
		if(id == ResourceUtils.getIdByName(getApplication(), "id", "tv_paysucc_title_right")){
			// Cancelling first stops the timed Runnable from routing a second time after the tap
			// has already done so.
			handler.removeCallbacks(run);
			getIntentAcitivity();
		}
	
	}
	
	/**
	 * 延时10秒后跳转
	 */
	private void setThreeSecondsFinish() {
		handler.postDelayed(run, 10000);
	}
	
	private Runnable run = new Runnable() {
		@Override
		public void run() {
			getIntentAcitivity();
		}
	};
	
	/**
	 * 返回对应的acitivity
	 */
	private void getIntentAcitivity(){
		// Each branch finishes any existing instance of the originating screen before starting a
		// fresh one through quickStartActivity. An empty or unrecognised type just closes this
		// page.
		if (!CheckUtils.isEmpty(type)) {
			if(type.equals("extractCash")){
				AppManager.getInstance().finishActivity(
						CashApplyFirstActivity.class);
				quickStartActivity(CashApplyFirstActivity.class, true);
			} else if (type.equals("phonePay")||type.equals("phoneflowPay")) {//如果话费类
				AppManager.getInstance().finishActivity(
						PhonePayActivity.class);
				quickStartActivity(PhonePayActivity.class, true);
				
			}else if(type.equals("walletpay")){//如果是交易充值去要跳到的activity
				// Wallet top-ups also close the charge record list before reopening
				// WalletPayActivity.
				AppManager.getInstance().finishActivity(
						WalletPayActivity.class);
				AppManager.getInstance().finishActivity(
						WalletChargeRecordListActivity.class);
				quickStartActivity(WalletPayActivity.class, true);
				
			} else if (type.equals("ConfirmPay")) {// 物流扎账中的立即确认付款
				// sourceType "2" reopens the bill list; any other source reports success (1) to
				// the interface held in WalletCMemoryData and then closes this page.
				if(sourceType.equals("2")){//物流订单支付
					AppManager.getInstance().finishActivity(
							AllBillListActivity.class);
					quickStartActivity(AllBillListActivity.class, true);
				}else{
					//1表示成功支付
					BridgingCenter.MyInterface inf = WalletCMemoryData.getInface();
					if(inf != null){
						inf.isSuccCallback(1);
					}
					finish();//关闭当前页面
				}
			} else if (type.equals("transfers")) {// 如果是转账去要跳到的activity
				AppManager.getInstance().finishActivity(
						TransfersActivity.class);
				AppManager.getInstance().finishActivity(
						TransfersTwoActivity.class);
				quickStartActivity(TransfersActivity.class, true);
				
			} else if (type.equals("thirdCoinPay")) {// 游戏币
				// Any sourceType other than "9", including "8", returns to GoldRechargeActivity.
				if (sourceType.equals("9")) {//第三方币
					AppManager.getInstance().finishActivity(
							GoodLuckPurchaseActivity.class);
					quickStartActivity(GoodLuckPurchaseActivity.class, true);
				}else{//游戏币
					AppManager.getInstance().finishActivity(
							GoldRechargeActivity.class);
					quickStartActivity(GoldRechargeActivity.class, true);
				}
			} else {
				finish();//关闭当前页面
			}
		}else{
			finish();//关闭当前页面
		}
	}
}
