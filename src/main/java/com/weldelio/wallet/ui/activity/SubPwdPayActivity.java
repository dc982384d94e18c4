/*
 * Shows a two-page sheet for paying an order with a payment password: page 0 shows the order
 * amount and the chosen method, and page 1 lists the methods (56贷, wallet balance, bound bank
 * cards, WeChat Pay). onCreate reads the order from the intent and builds both pages through
 * PaymentDetail, so the views exist before any click or event handler runs. initRequests uses the
 * logic objects made in initData, so initData must run first; it asks for the 56贷 minimum and the
 * wallet balance. The balance reply triggers the bank-card request, and that reply fills the list
 * with the balance row first, then the cards, then WeChat. A CardInfo event records the chosen
 * method in the Bank* fields and returns to page 0, choosing 56贷 clears those fields, and the
 * confirm button routes to the WeChat screen or the confirm screen.
 */
package com.weldelio.wallet.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.wallet.adapter.BankListAdapter;
import com.weldelio.wallet.adapter.NoSlidingPagerAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.BankCardLogic;
import com.weldelio.wallet.logic.GetAccountAmtByOutLogic;
import com.weldelio.wallet.logic.WalletUserLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetAccountAmtByOutEvent;
import com.weldelio.wallet.model.event.GetBankCardListEvent;
import com.weldelio.wallet.model.event.GetParamSetEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.base.BaseActivity;
import com.weldelio.wallet.ui.widget.CustomViewPager;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有支付密码的支付
 */
public class SubPwdPayActivity extends BaseActivity{
	
	/**
	 * Sends the param-set request whose reply is handled by the GetParamSetEvent handler.
	 */
	private WalletUserLogic logic;
	private BankCardLogic cardLogic;
	/**
	 * Intent payload whose info array is read by position: 0 description, 1 amount, 2 order id, 3
	 * type, 4 source type.
	 */
	private WalletInfoExtra extra;
	/**
	 * Row highlighted in the method list and handed to the adapter; null when 56贷 or nothing is
	 * chosen, which ClearSelectBank uses to decide whether to reset the adapter.
	 */
	private CardInfo selectCard;
	/**
	 * BankName, BankCardId and BankCode decide where PostCreateChargeOrder goes and what it sends;
	 * all of the Bank* fields are null while 56贷 is the method.
	 */
	private String ordMoney, paymentorderid, type, sourceType, desc, BankCardId,
                BankName, BankCardNo, lastCardNo, BankCode, BankMobile;
	/**
	 * Rows of the method list in display order; each card-list reply appends to it.
	 */
	private List<CardInfo> listCard = new ArrayList<CardInfo>();
	private ListView listview;
	private BankListAdapter bankListAdapter;
	private JSONArray bankJsonArray;
	private TextView tv_100money, tv_title, tv_wallet_balance,
                tv_wallet_100money;
	private GetAccountAmtByOutLogic getAccountAmtByOutLogic;
	/**
	 * Wallet balance after CheckUtils formatting, stored in the balance row's card-number slot;
	 * stays null if the balance reply failed.
	 */
	private String Amount,isFlashed;
	/**
	 * Read only by PaymentDetail during onCreate; the GetParamSet handler later overwrites it with
	 * formatted text.
	 */
	private String loan56Money = "100";	//56贷最小金额
	private ImageView iv_selected;
	private NoSlidingPagerAdapter pagerAdapter;
	private CustomViewPager viewPager;
	/**
	 * Page 0 is the detail view and page 1 the method list; the click handler and the CardInfo
	 * handler switch pages by these indices.
	 */
	private List<View> viewList;
	/**
	 * Static, so the value outlives this screen and is shared by every instance. PaymentDetail
	 * sets it on every branch.
	 */
	private static boolean is56loan = false;
	private RelativeLayout rl_wallet_56loan;	//仅适用56之一支付
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public int getLayoutResId() {
		// Resource ids are looked up by name at runtime here and throughout, not through generated
		// constants.
		return ResourceUtils.getIdByName(getApplication(), "layout", "activity_sub_pay_pwd");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
		if (extra != null && extra.getInfo() != null) {
			desc = extra.getInfo()[0];
			// A one-element array carries only the description, leaving ordMoney empty so
			// PaymentDetail treats the amount as 0.
			if (extra.getInfo().length >= 2) {
				ordMoney = extra.getInfo()[1];
				paymentorderid = extra.getInfo()[2];
				type = extra.getInfo()[3];
				sourceType = extra.getInfo()[4];
				
				Logger.i("MyLog", "ordMoney:" + ordMoney + "--paymentorderid:" + 
						paymentorderid + "--type:" + type + "--sourceType:" + sourceType);
			}
		}
		// isFlashed equal to "1" marks 56贷 as opened, as PaymentDetail checks.
		UserInfo userinfo = WalletCMemoryData.getUserInfo();
		if (userinfo != null) {
			isFlashed = userinfo.getIsFlashed();
		}
		
		PaymentDetail();
	}
	
	@Override
	protected void initData() {
		super.initData();
		
		logic = new WalletUserLogic(this);		
		cardLogic = new BankCardLogic(this);
		
		getAccountAmtByOutLogic = new GetAccountAmtByOutLogic(this);
	}

	@Override
	protected void initRequests() {
		super.initRequests();
		
		// Parameter set "3" is the 56贷 minimum.
		logic.GetParamSet("3", false);		//获取56贷支付最小额

		// Only the balance is requested here; its reply starts the card-list request, so the
		// method list fills only after the balance reply.
		WalletLoginInfo walletLoginInfo = WalletCMemoryData.getWalletLoginInfo();
		getAccountAmtByOutLogic.request("2", walletLoginInfo.getWalletId(),
				walletLoginInfo.getToken());
	}
	
	/**
	 * One listener serves views on both pages, telling them apart by comparing ids resolved by
	 * name.
	 */
	View.OnClickListener onclick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == ResourceUtils.getIdByName(getApplication(), "id", "iv_subpay_close")) {
				finish();
				
			} else if (id == ResourceUtils.getIdByName(getApplication(), "id", "rl_subpay_detail_balance")) {
				viewPager.setCurrentItem(1);
				tv_title.setText("付款方式");
				
				// A label of "56贷" means 56贷 is the current method, so its row gets the tick and
				// any card highlight is dropped.
				if (tv_wallet_balance.getText().toString().equals("56贷")) {
					iv_selected.setVisibility(View.VISIBLE);
					ClearSelectBank();
				} else {
					iv_selected.setVisibility(View.GONE);
				}
				
			} else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_subpay_detail_use")) {
				// Picks 56贷 straight from page 0 and hides the 56贷 row, since it is now the
				// current method.
				ClearSelectBank();
				tv_wallet_balance.setText("56贷");
				rl_wallet_56loan.setVisibility(View.GONE);
				
			} else if (id == ResourceUtils.getIdByName(getApplication(), "id", "rl_subpay_56loan")) {
				// On page 1 the 56贷 row does nothing unless PaymentDetail found 56贷 usable.
				if (is56loan) {
					ClearSelectBank();
					viewPager.setCurrentItem(0);
					tv_title.setText("付款详情");
					tv_wallet_balance.setText("56贷");
					rl_wallet_56loan.setVisibility(View.GONE);
				}
				
			} else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_subpay_confirm")) {
				//创建充值订单
				if (!CheckUtils.isFastDoubleClick()) {
					PostCreateChargeOrder();
				}
			}
		}
	};
	
	/**
	 * Inflates both pages, fills the amount and description, and chooses the 56贷 texts and colours
	 * by comparing the order amount with the minimum, then installs the pages in the pager
	 * starting on page 0.
	 */
	private void PaymentDetail() {
		// An empty amount becomes "0", which is below any positive minimum, so 56贷 is then not
		// offered.
		if (CheckUtils.isEmpty(ordMoney)) ordMoney = "0";
		double money = FormatUtils.strToDouble(ordMoney, 0);
		double minMoney = FormatUtils.strToDouble(loan56Money, 100);
		
		tv_title = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_title"));
		ImageView iv_close = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_subpay_close"));
		iv_close.setOnClickListener(onclick);
		
		LayoutInflater inflater = getLayoutInflater();
		View item = inflater.inflate(ResourceUtils.getIdByName(getApplication(), "layout", "payment_details_dialog"), null);
		RelativeLayout rl_wallet_balance = (RelativeLayout) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_subpay_detail_balance"));
		rl_wallet_balance.setOnClickListener(onclick);
		
		tv_wallet_balance = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_balance"));
		TextView tv_detail_title = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_title"));
		if (!CheckUtils.isEmpty(desc)) {
			tv_detail_title.setText(desc);
		} else {
			tv_detail_title.setText("560支付");
		}
		
		rl_wallet_56loan = (RelativeLayout) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_subpay_detail_56loan"));
		TextView tv_wallet_56loan = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_56loan"));
		TextView tv_wallet_56recommend = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_56recommend"));
		tv_wallet_100money = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_100money"));
		Button btn_use = (Button) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_subpay_detail_use"));
		btn_use.setOnClickListener(onclick);
		
		TextView tv_wallet_money = (TextView) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_detail_money"));
		tv_wallet_money.setText(CheckUtils.addComma(CheckUtils.holdTwoDecimal(ordMoney)) + "元");
		
		Button btn_confirm = (Button) item.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_subpay_confirm"));
		btn_confirm.setOnClickListener(onclick);
		// Drivers get a blue confirm button, everyone else a green one.
		if (WalletCMemoryData.isDriver()) {
			btn_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
		} else {
			btn_confirm.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_green"));
		}
		
		// Second page: the 56贷 row, its tick and the list that the card-list reply later fills.
		View item1 = inflater.inflate(ResourceUtils.getIdByName(getApplication(), "layout", "payment_mode_dialog"), null);
		RelativeLayout rl_56loan = (RelativeLayout) item1.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_subpay_56loan"));
		rl_56loan.setOnClickListener(onclick);
		
		TextView tv_56loan = (TextView) item1.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_56loan"));
		TextView tv_56recommend = (TextView) item1.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_56recommend"));
		tv_100money = (TextView) item1.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_subpay_100money"));
		iv_selected = (ImageView) item1.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_subpay_selected"));
		listview = (ListView) item1.findViewById(ResourceUtils.getIdByName(getApplication(), "id", "lv_subpay_detail"));
		
		Logger.i("MyLog", "是否开通56贷：" + isFlashed + "--支付金额：" + money +  "--最小金额：" + minMoney);
		// isFlashed is only set when user info exists in memory; without it 56贷 counts as not opened.
		// The limit used here is whatever loan56Money holds during onCreate. The GetParamSet
		// reply is delivered later on the main thread, so it does not redraw these views.
		if ("1".equals(isFlashed)) {		//开通56贷
			// With isFlashed "1" and the starting minimum of 100, an order of 250 shows the 56贷
			// row and enables it, while an order of 50 shows "100元及以上支付推荐使用" and leaves is56loan
			// false.
			if (money >= minMoney) {		//可以使用   支付金额>=最小金额  
				rl_wallet_56loan.setVisibility(View.VISIBLE);
				tv_wallet_56loan.setTextColor(getResources().getColor(ResourceUtils.getIdByName(getApplication(), "color", "text_color4")));
				tv_wallet_56recommend.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_red"));
				btn_use.setVisibility(View.VISIBLE);
				tv_wallet_100money.setVisibility(View.GONE);
				
				tv_56loan.setTextColor(getResources().getColor(ResourceUtils.getIdByName(getApplication(), "color", "text_color4")));
				tv_56recommend.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_red"));
				
				is56loan = true;
			} else {						//不能使用
				tv_wallet_100money.setText(loan56Money + "元及以上支付推荐使用");
				tv_100money.setText(loan56Money + "元及以上支付推荐使用");
				tv_100money.setVisibility(View.VISIBLE);
				
				is56loan = false;
			}
		} else {	//未开通56贷
			tv_wallet_100money.setText("开通56贷即可使用");
			tv_100money.setText("开通56贷即可使用");
			tv_100money.setVisibility(View.VISIBLE);
			is56loan = false;
		}
		
		viewList = new ArrayList<View>();
		viewList.add(item);
		viewList.add(item1);
		viewPager = (CustomViewPager) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "subpay_custom_viewpager"));
		pagerAdapter = new NoSlidingPagerAdapter(getApplication(), viewList);
		viewPager.setAdapter(pagerAdapter);	
		viewPager.setCurrentItem(0);
	}
	
	/**
	 * Forgets the chosen card or balance so the next confirm uses the label text alone; the
	 * adapter is reset only when a row was highlighted.
	 */
	private void ClearSelectBank(){
		BankCardId = BankName = BankCardNo = lastCardNo = BankCode = BankMobile = null;
		if (selectCard != null) {
			selectCard = null;
			bankListAdapter.initList();
		}
	}
	
	/**
	 * WeChat Pay goes to its own screen with just the source type, order id and amount; every
	 * other choice, including 56贷 with null card fields, goes to the confirm screen.
	 */
	private void PostCreateChargeOrder(){
		if (!CheckUtils.isEmpty(BankName)) {
			
			//微信支付
			if (BankName.equals("微信支付")) {
				startActivityWithData(SubPwdPayWXActivity.class, new WalletInfoExtra(sourceType, paymentorderid, ordMoney));
			} else {
				// The label text tells the confirm screen which method was picked, such as "56贷"
				// or "中国银行(尾号7890)".
				startActivityWithData(SubPwdPayConfirmActivity.class, new WalletInfoExtra(sourceType, paymentorderid, 
						tv_wallet_balance.getText().toString(), BankCardId, type, ordMoney, BankCode));
			}
		} else {
			startActivityWithData(SubPwdPayConfirmActivity.class, new WalletInfoExtra(sourceType, paymentorderid, 
					tv_wallet_balance.getText().toString(), BankCardId, type, ordMoney, BankCode));
		}
	}
	
	/**
	 * 获取可用余额，回调
	 * @param e
	 */
	public void onEventMainThread(GetAccountAmtByOutEvent e){
		// Any non-null reply moves on to the card list, even a failed one, in which case Amount
		// stays null.
		if (e != null) {
			if (e.isSuccess() && e.getData() != null) {
				Amount = Utils.getJosnObjectValue(e.getData(), "amount");
				Amount = CheckUtils.addComma(CheckUtils.holdTwoDecimal(Amount));
				Logger.i("TTT", "获取可用余额：" + e.getData());
			}
			
			cardLogic.PostGetBankCardList();
		}
	}
	
	/**
	 * 获取56贷支付最小额，回调
	 * @param e
	 */
	public void onEventMainThread(GetParamSetEvent e) {
		if (e != null && e.isSuccess() && e.getData() != null) {
			String cashMinMoney = Utils.getJosnObjectValue(e.getData(), "cashminlimit");
			loan56Money = CheckUtils.addComma(CheckUtils.holdTwoDecimal(cashMinMoney));
			Logger.i("TTT", "获取56贷支付最小额：" + e.getData());
		}
	}
	
	/**
	 * 获取银行列表，回调
	 * @param e
	 */
	public void onEventMainThread(GetBankCardListEvent e) {
		// Builds the method list once the bound cards arrive; a JSON error leaves the list unset.
		if (e != null && e.isSuccess() && e.getData() != null) {
			try {
				int allrows = Integer.parseInt(Utils.getJosnObjectValue(e.getData(), "allrows"));
				// With no bound cards a toast is shown and the list stays empty, so the balance
				// and WeChat rows do not appear either.
				if (allrows > 0) {
					String StrBankCardId = "",StrBankname ="",StrBankCardNo="";
					String StrlastCardNo = "", StrBankCode = "", StrBankMobile = "";
					List<CardInfo> cardinfo = new ArrayList<CardInfo>();
					bankJsonArray = e.getData().getJSONArray("bankcardlist");
					int iSize = bankJsonArray.length();
					for (int i = 0; i < iSize; i++) {
						JSONObject jsonObj = bankJsonArray.getJSONObject(i);
						CardInfo card = new CardInfo();
						card.setBankCardId(Utils.getJosnObjectValue(jsonObj,"bankcardid"));
						card.setBankCode(Utils.getJosnObjectValue(jsonObj, "bankcode"));
						card.setBankName(Utils.getJosnObjectValue(jsonObj, "bankname"));
						card.setCardNo(Utils.getJosnObjectValue(jsonObj, "bankcardno"));
						card.setBankMobile(Utils.getJosnObjectValue(jsonObj, "bankmobile"));
						cardinfo.add(card);
						
						String IsDefault  = Utils.getJosnObjectValue(jsonObj,"isdefault");
						if (i == 0) {
							StrBankCardId = Utils.getJosnObjectValue(jsonObj,"bankcardid");
							StrBankname = Utils.getJosnObjectValue(jsonObj, "bankname");
							StrBankCardNo = Utils.getJosnObjectValue(jsonObj,"bankcardno");
							StrBankCode = Utils.getJosnObjectValue(jsonObj,"bankcode");
							StrBankMobile = Utils.getJosnObjectValue(jsonObj, "bankmobile");
							if (!Utils.isEmpty(StrBankCardNo))
								StrlastCardNo = StrBankCardNo.substring(StrBankCardNo.length()-4,StrBankCardNo.length());
						}
						
						if (IsDefault.equals("1")) {
							StrBankCardId = Utils.getJosnObjectValue(jsonObj,"bankcardid");
							StrBankname = Utils.getJosnObjectValue(jsonObj, "bankname");
							StrBankCardNo = Utils.getJosnObjectValue(jsonObj,"bankcardno");
							StrBankCode = Utils.getJosnObjectValue(jsonObj, "bankcode");
							StrBankMobile = Utils.getJosnObjectValue(jsonObj, "bankmobile");
							if (!Utils.isEmpty(StrBankCardNo))
								StrlastCardNo = StrBankCardNo.substring(StrBankCardNo.length()-4,StrBankCardNo.length());
						}
					}
					
					// Synthetic rows: the balance row's card-number slot holds the balance and
					// WeChat's holds "0", so both pass the empty-number check in the CardInfo
					// handler.
					CardInfo balance = getCardInfo("Balance", "balance", "余额支付", Amount, "");
					CardInfo WX = getCardInfo("WX", "wx", "微信支付", "0", "");
					
					listCard.add(balance);
					listCard.addAll(cardinfo);
					listCard.add(WX);
					
					// The balance row starts highlighted, but the Bank* fields stay null until a
					// CardInfo event arrives.
					selectCard = balance;
					bankListAdapter = new BankListAdapter(SubPwdPayActivity.this, 
							ResourceUtils.getIdByName(getApplication(), "layout", "item_wallet_list"),
							listCard, listview, selectCard);
					listview.setAdapter(bankListAdapter);
					
				} else {
					Toaster.showLongToast("您暂未绑定银行卡，需要绑定银行卡后方能操作！");
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Packs a non-card method into a CardInfo, with the money argument placed in the card-number
	 * field.
	 */
	private CardInfo getCardInfo(String id, String code, String name,
                                 String money, String mobile) {
		CardInfo balance = new CardInfo();
		balance.setBankCardId(id);
		balance.setBankCode(code);
		balance.setBankName(name);
		balance.setCardNo(money);
		balance.setBankMobile(mobile);
		return balance;
	}
	
	/**
	 * Applies a chosen method: stores its fields, writes the page-0 label and returns to page 0.
	 */
	public void onEventMainThread(CardInfo e){
		if(e != null){
			String vBankCardId =  e.getBankCardId();
			String vBankName = e.getBankName();
			String vBankCardNo = e.getCardNo();
			String vlastCardNo = vBankCardNo;
			// Numbers longer than five characters keep their last four, so "6222021234567890"
			// gives "7890"; "12345" stays whole.
			if (!Utils.isEmpty(vBankCardNo))
				if (vBankCardNo.length() > 5)
					vlastCardNo = vBankCardNo.substring(vBankCardNo.length() - 4, vBankCardNo.length());
				else 
					vlastCardNo = vBankCardNo;
			String vBankCode = e.getBankCode();
			String vBankMobile = e.getBankMobile();
			
			// An entry with an empty id or number empties the chosen payment fields.
			// The label and page still switch below. The balance entry lands here if the balance
			// reply had no amount.
			if (Utils.isEmpty(vBankCardId) || Utils.isEmpty(vBankCardNo)){
				//无提示
				BankCardId = BankName = BankCardNo = lastCardNo = BankCode = BankMobile = null;
			} else {
				BankCardId = vBankCardId;
				BankName = vBankName;
				BankCardNo = vBankCardNo;
				lastCardNo = vlastCardNo;
				BankCode = vBankCode;
				BankMobile = vBankMobile;
				
				// Builds a fresh CardInfo that also carries the short number, rather than keeping
				// the event object.
				CardInfo cd = new CardInfo();
				cd.setBankCardId(vBankCardId);
				cd.setBankCode(vBankCode);
				cd.setBankMobile(vBankMobile);
				cd.setBankName(vBankName);
				cd.setCardNo(vBankCardNo);
				cd.setLastCardNo(vlastCardNo);
				selectCard = cd;
			}
			
			tv_title.setText("付款详情");
			tv_wallet_balance.setText(vBankName);
			// Bank names containing "银行" get the short number appended, e.g. "中国银行(尾号7890)";
			// "余额支付" and "微信支付" show as they are.
			if (vBankName.contains("银行")) {
				tv_wallet_balance.setText(vBankName + "(尾号" + vlastCardNo + ")");
			}
			// The 56贷 row is shown again whatever is56loan holds, because another method is now
			// current.
			rl_wallet_56loan.setVisibility(View.VISIBLE);
			viewPager.setCurrentItem(0);
			
		}
	}
}
