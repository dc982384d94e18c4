/*
 * Runs the wallet recharge screen: the user enters an amount, picks one of four channels (bank
 * card, WeChat, or one of two scan-code options), and Next opens a channel-specific activity
 * carrying a WalletInfoExtra. On create it prefills the amount from the incoming extra and reads
 * the token, wallet id and real name from WalletCMemoryData. initRequests asks BankCardLogic for
 * the bound-card list. The GetBankCardListEvent handler parses that list, picks the default card,
 * stores it in WalletCMemoryData and clicks the bank or WeChat row itself. checkedID and the Bank*
 * fields are the state that the row clicks, the card events and the Next button share.
 */
package com.weldelio.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weldelio.wallet.adapter.CardListAdapter_jiejing;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.BankCardLogic;
import com.weldelio.wallet.logic.GetSellOrderLogic;
import com.weldelio.wallet.logic.WalletConfirmLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.event.GetBankCardListEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.common.utils.ScreenUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the channel rows, the limit link and Next, for focus on the amount field
 * to toggle its clear icon, and for taps in the card list to remember the chosen row.
 */
public class WalletPayActivity extends CommonTitleBarActivity implements
		View.OnClickListener, View.OnFocusChangeListener, CardListAdapter_jiejing.OnCardListClickListener {

	private GetSellOrderLogic mGetSellOrderLogic;
	/**
	 * Bank* hold the card sent with channel 0. They are first set to the default card from the
	 * list handler and then replaced by each valid CardInfo event. v* hold copies of the latest
	 * CardInfo event, even when it is rejected.
	 */
	private String StrOrderID, StrToken, realName, vBankCardId, vBankName,
			vBankCardNo, vBankCode, vlastCardNo, vBankMobile, BankCardId,
			BankCardNo, BankCode, BankName, BankMobile, WalletID,lastCardNo;

	/**
	 * Filled by appending in the card-list handler and handed by reference to each adapter built
	 * in showCards.
	 */
	private List<CardInfo> listCard = new ArrayList<CardInfo>();

	/**
	 * Reset to 0 when the bank row is clicked and incremented once per CardInfo event.
	 */
	private int intEventNum = 0;
	private EditText et_PayMoney;
	private Button btnNext;
	private boolean isclick = false; // 下一步按钮是否可以点击
	/**
	 * The card the adapter marks as chosen. Every assignment also stores it through
	 * WalletCMemoryData.setCardInfo.
	 */
	private CardInfo selectCard;
	private ImageView iv_bankimg, iv_moneyclear;
	private WalletConfirmLogic confirmLogic;
	/**
	 * First entry of the incoming extra's info array, used to prefill the amount; stays empty when
	 * no extra or info is passed.
	 */
	private String minrecharg = "";
	private RelativeLayout rl_bank, rl_wechat, rl_wechatcode, rl_alicode,
			rl_cards;
	private LinearLayout ll_limitexplain;
	private BankCardLogic logic;
	private WalletInfoExtra extra;
	private JSONArray bankJsonArray;
	/**
	 * Shown while the card list is hidden. When the list shows it becomes INVISIBLE, so it still
	 * keeps its space in the layout.
	 */
	private View fei = null;
	private ImageView iv_img, iv_img2, iv_img3, iv_img4;
	/**
	 * Channel picked for Next: 0 bank card, 1 WeChat, 2 and 3 the scan-code rows. It stays 0 until
	 * a row click changes it.
	 */
	private int checkedID = 0;

	/**
	 * 银行卡显示
	 * */
	private final int MAXCOUNT = 3; // 最多显示数量
	/**
	 * Row the card list scrolls to. It is set by the list handler to the default card's index and
	 * by onItemClick to the tapped row.
	 */
	private int selectionPosition = 0;
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Next is enabled only when the text is non-empty and Utils.checkNumber accepts it
			// with "+". The enabled colour is blue for drivers and green otherwise; a rejected or
			// empty value sets gray and clears isclick.
			if (s.length() != 0
					&& Utils.checkNumber(s.toString(), "+")) {
				if (WalletCMemoryData.isDriver()) {
					btnNext.setBackgroundResource(ResourceUtils.getIdByName(mActivity,"drawable", "bg_btn_blue"));
				} else {
					btnNext.setBackgroundResource(ResourceUtils.getIdByName(mActivity, "drawable", "bg_btn_green"));
				}

				isclick = true;


			} else {
				isclick = false;
				btnNext.setBackgroundResource(ResourceUtils.getIdByName(mActivity, "drawable", "bg_btn_gray"));
			}
			Logger.i("MyLog", "s.toString():  " + s.toString());
		}
	};


	@Override
	protected TitleBar.Theme getTitleBarTheme() {
		return TitleBar.Theme.WALLET;
	}

	@Override
	protected void initTitleBar() {
		// The right-hand text opens the charge record list.
		getTitleBar().setMode(TitleBar.Mode.BACK_TITLE_RTEXT).setTitle("充值")
				.setRightText("历史记录").setRightClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						quickStartActivity(WalletChargeRecordListActivity.class);
					}
				});

	}

	@Override
	protected void initData() {
		mGetSellOrderLogic = new GetSellOrderLogic(this);
		logic = new BankCardLogic(this);
		confirmLogic = new WalletConfirmLogic(this);


	}

	@Override
	protected void initRequests() {
		super.initRequests();
		// Asks for the bound cards. The GetBankCardListEvent handler below fills listCard and
		// chooses a card from that list.
		logic.PostGetBankCardList();
	}

	@Override
	public int getLayoutResId() {
		// The layout and every view id here are looked up by name at runtime through
		// ResourceUtils, not through generated R constants.
		return ResourceUtils.getIdByName(getApplication(), "layout",
				"activity_wallet_pay2");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
		// Only info[0] is read.
		if(extra!=null && extra.getInfo()!=null){
			minrecharg = extra.getInfo()[0];
		}


		iv_bankimg = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_walletpay_bankimg"));
		rl_bank = (RelativeLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "rl_walletpay_bank"));
		rl_wechat = (RelativeLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "rl_walletpay_wechat"));
		rl_wechatcode = (RelativeLayout) findViewById(ResourceUtils
				.getIdByName(getApplication(), "id", "rl_walletpay_wechatcode"));
		rl_alicode = (RelativeLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "rl_walletpay_alicode"));
		ll_limitexplain = (LinearLayout) findViewById(ResourceUtils
				.getIdByName(getApplication(), "id",
						"ll_walletpay_limitexplain"));
		rl_bank.setOnClickListener(this);
		rl_wechat.setOnClickListener(this);
		rl_wechatcode.setOnClickListener(this);
		rl_alicode.setOnClickListener(this);
		ll_limitexplain.setOnClickListener(this);
		et_PayMoney = (EditText) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "et_walletpay_PayMoney"));
		iv_moneyclear = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_walletpay_moneyclear"));
		et_PayMoney.setText(minrecharg);

		// The prefill above runs before the watcher is attached, so it does not trigger the
		// watcher. The check further down repeats the enable step for a prefilled amount.
		et_PayMoney.addTextChangedListener(textWatcher);
		et_PayMoney.setOnFocusChangeListener(this);
		btnNext = (Button) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "btn_walletpay_next"));
		btnNext.setOnClickListener(this);
		fei = findViewById(ResourceUtils.getIdByName(getApplication(), "id",
				"fei"));
		rl_cards = (RelativeLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "rl_cards"));
		iv_img = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_img"));
		iv_img2 = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_img2"));
		iv_img3 = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_img3"));
		iv_img4 = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_img4"));

		// 获取钱包登录信息及用户信息
		WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
		if (wlinfo != null) {
			StrToken = wlinfo.getToken();
			WalletID = wlinfo.getWalletId();
		}

		UserInfo userinfo = WalletCMemoryData.getUserInfo();
		if (userinfo != null) {
			realName = userinfo.getRealName();
		}

		// The prefill is only tested for emptiness, not with Utils.checkNumber as the watcher
		// does, before Next is enabled.
		if (!CheckUtils.isEmpty(et_PayMoney.getText().toString())) {
			if (WalletCMemoryData.isDriver()) {
				btnNext.setBackgroundResource(ResourceUtils.getIdByName(mActivity,
						"drawable", "bg_btn_blue"));
			} else {
				btnNext.setBackgroundResource(ResourceUtils.getIdByName(mActivity,
						"drawable", "bg_btn_green"));
			}
			isclick = true;
		}

		CheckUtils.addlistenerForEditText(et_PayMoney, iv_moneyclear, 15, false);
	}

	@Override
	public void onClick(View v) {
		// Ids are resolved by name at runtime, so they are compared in an if-chain rather than a
		// switch.
		int id = v.getId();

		if (id == ResourceUtils.getIdByName(getApplication(), "id",
				"btn_walletpay_next")) {
			if (isclick) {
				// Each channel passes the trimmed amount with its own type string ("6", "3",
				// "200", "300"). Only channel 0 adds the card number, id, mobile and code from the
				// Bank* fields.
				if (checkedID == 0) {
					// 充值
					startActivityWithData(WalletConfirmActivity.class,new WalletInfoExtra("6", BankCardNo,et_PayMoney.getText().toString().trim(), BankCardId, BankMobile, BankCode));
				} else if (checkedID == 1) {
					// 微信支付
					startActivityWithData(SubPwdPayWXActivity.class,
							new WalletInfoExtra("3", et_PayMoney.getText().toString().trim()));

				} else if (checkedID == 2) {
					startActivityWithData(ScanCodePayActivity.class,
							new WalletInfoExtra("200", et_PayMoney.getText().toString().trim()));
				} else if (checkedID == 3) {

					startActivityWithData(ScanCodePayActivity.class,
							new WalletInfoExtra("300", et_PayMoney.getText().toString().trim()));
				}
			}

		} else if (id == ResourceUtils.getIdByName(getApplication(), "id",
				"rl_walletpay_bank")) {
			// isFastDoubleClick guards this branch, so a rapid repeat does nothing, including
			// leaving checkedID as it was. The programmatic onClick(rl_bank) in the list handler
			// goes through the same guard.
			intEventNum = 0;
			if (!CheckUtils.isFastDoubleClick()) {
				showCards();
				checkedID = 0;
				// Exactly one of the four check icons shows as selected, matching checkedID; the
				// other three branches follow the same pattern.
				iv_img.setImageResource(ResourceUtils.getIdByName(getApplication(),
						"drawable", "icon_check_sel"));
				iv_img2.setImageResource(ResourceUtils.getIdByName(getApplication(),
						"drawable", "icon_check_def"));
				iv_img3.setImageResource(ResourceUtils.getIdByName(getApplication(),
						"drawable", "icon_check_def"));
				iv_img4.setImageResource(ResourceUtils.getIdByName(getApplication(),
						"drawable", "icon_check_def"));
			}

		} else if (id == ResourceUtils.getIdByName(getApplication(), "id",
				"rl_walletpay_wechat")) {
			// The WeChat and scan-code branches have no double-click guard; they just switch
			// channel and hide the card list.
			checkedID = 1;
			hideCards();

			iv_img.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));
			iv_img2.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_sel"));
			iv_img3.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));
			iv_img4.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));

		} else if (id == ResourceUtils.getIdByName(getApplication(), "id",
				"rl_walletpay_wechatcode")) {
			checkedID = 2;
			hideCards();

			iv_img.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));
			iv_img2.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));
			iv_img3.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_sel"));
			iv_img4.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));

		} else if (id == ResourceUtils.getIdByName(getApplication(), "id",
				"rl_walletpay_alicode")) {
			checkedID = 3;
			hideCards();
			iv_img.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));
			iv_img2.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));
			iv_img3.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_def"));
			iv_img4.setImageResource(ResourceUtils.getIdByName(getApplication(),
					"drawable", "icon_check_sel"));
		} else if (id == ResourceUtils.getIdByName(getApplication(), "id",
				"ll_walletpay_limitexplain")) {
			// Opens the limit explanation page with the title passed as an extra and an empty
			// action.
			Intent i = new Intent(this,WalletWebViewActivity.class);
			i.putExtra("title","限额说明");
			i.setAction("");
			startActivity(i);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id",
				"et_walletpay_PayMoney")) {
			// The clear icon is visible only while the amount field has focus.
			if (hasFocus) {
				iv_moneyclear.setVisibility(View.VISIBLE);
			} else {
				iv_moneyclear.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onItemClick(int position) {
		// Records only the position, so the next showCards scrolls there. Card details arrive
		// through the CardInfo handler.
		selectionPosition = position;
	}

	/**
	 * Builds a new adapter each time from the current listCard and selectCard, sizes the list,
	 * then scrolls to selectionPosition.
	 */
	private void showCards() {
		fei.setVisibility(View.INVISIBLE);
		rl_cards.setVisibility(View.VISIBLE);
		final ListView listview = (ListView) findViewById(ResourceUtils
				.getIdByName(getApplication(), "id", "lv_cards"));
		final CardListAdapter_jiejing bankListAdapter = new CardListAdapter_jiejing(
				this,
				ResourceUtils.getIdByName(getApplication(), "layout",
						"item_wallet_list_jiejing"), listCard,
				listview, selectCard, this);
		listview.setAdapter(bankListAdapter);
		setListViewHeight(listview, bankListAdapter, MAXCOUNT);
		// Posted so setSelection runs after the list has been laid out with its new adapter and
		// height.
		listview.post(new Runnable() {
			@Override
			public void run() {
				// 选中当前银行卡
				listview.setSelection(selectionPosition);
			}
		});
		bankListAdapter.notifyDataSetChanged();

	}

	/**
	 * 设置listView高度
	 *
	 * @param listview
	 */
	public void setListViewHeight(ListView listview, Adapter bankListAdapter,
								  int MAXCOUNT) {
		// Sums the natural heights of at most MAXCOUNT rows, then adds 8dp. Example: 5 cards with
		// 60px rows give 3 × 60 + dp(8); 2 cards give 2 × 60 + dp(8); no cards give only the 8dp.
		// The MAXCOUNT parameter hides the field of the same name.
		int listViewHeight = 0;
		if (bankListAdapter.getCount() < MAXCOUNT) {
			MAXCOUNT = bankListAdapter.getCount();
		}

		for (int i = 0; i < MAXCOUNT; i++) {
			View temp = bankListAdapter.getView(i, null, listview);
			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its content size with no
			// parent limit.
			temp.measure(0, 0);
			listViewHeight += temp.getMeasuredHeight();
		}
		listViewHeight += ScreenUtils.dpToPx(this, 8f);

		ViewGroup.LayoutParams layoutParams = listview.getLayoutParams();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = listViewHeight;
		// Width is forced to MATCH_PARENT while the height is fixed to the computed total.
		listview.setLayoutParams(layoutParams);
	}

	private void hideCards() {
		fei.setVisibility(View.VISIBLE);
		rl_cards.setVisibility(View.GONE);
	}

	/**
	 * 获取绑定银行卡列表回调
	 */
	public void onEventMainThread(GetBankCardListEvent e) {
		// Nothing happens unless the event succeeded and carries data. allrows decides between
		// listing cards and falling back to WeChat.
		if (e != null) {
			if (e.isSuccess()) {
				if (e.getData() != null) {

					try {
						int allrows = Integer.parseInt(Utils.getJosnObjectValue(
								e.getData(), "allrows"));

						if (allrows > 0) {
							JSONObject jsonObj = null;
							String IsDefault = "", StrBankCardId = "", StrBankName = "", StrBankCardNo = "", StrBankCode = "", StrlastCardNo = "", StrBankMobile = "";
							CardInfo cd = null;
							List<CardInfo> cardinfo = new ArrayList<CardInfo>();
							bankJsonArray = e.getData().getJSONArray(
									"bankcardlist");

							int iSize = bankJsonArray.length();

							// Every row becomes a CardInfo. Row 0 is the fallback choice, and any
							// row with isdefault "1" overrides it, so the last default wins.
							// Example: A(0), B(1), C(0) picks B and sets selectionPosition to 1.
							// With no default, row 0 is used and selectionPosition keeps its
							// earlier value.
							for (int i = 0; i < iSize; i++) {
								jsonObj = bankJsonArray.getJSONObject(i);
								CardInfo card = new CardInfo();
								card.setBankCardId(Utils.getJosnObjectValue(
										jsonObj, "bankcardid"));
								card.setBankCode(Utils.getJosnObjectValue(
										jsonObj, "bankcode"));
								card.setBankName(Utils.getJosnObjectValue(
										jsonObj, "bankname"));
								card.setCardNo(Utils.getJosnObjectValue(jsonObj,
										"bankcardno"));
								card.setBankMobile(Utils.getJosnObjectValue(
										jsonObj, "bankmobile"));
								cardinfo.add(card);

								IsDefault = Utils.getJosnObjectValue(jsonObj,
										"isdefault");
								if (i == 0) {
									StrBankCardId = Utils.getJosnObjectValue(
											jsonObj, "bankcardid");
									StrBankName = Utils.getJosnObjectValue(
											jsonObj, "bankname");
									StrBankCardNo = Utils.getJosnObjectValue(
											jsonObj, "bankcardno");
									StrBankCode = Utils.getJosnObjectValue(
											jsonObj, "bankcode");
									StrBankMobile = Utils.getJosnObjectValue(
											jsonObj, "bankmobile");
									StrlastCardNo = StrBankCardNo;
									// Keeps only the last four characters of a non-empty card
									// number, e.g. "6222…1234" becomes "1234".
									if (!Utils.isEmpty(StrlastCardNo))
										StrlastCardNo = StrlastCardNo
												.substring(
														StrlastCardNo.length() - 4,
														StrlastCardNo.length());
								}
								if (IsDefault.equals("1")) {
									StrBankCardId = Utils.getJosnObjectValue(
											jsonObj, "bankcardid");
									StrBankName = Utils.getJosnObjectValue(
											jsonObj, "bankname");
									StrBankCardNo = Utils.getJosnObjectValue(
											jsonObj, "bankcardno");
									StrBankCode = Utils.getJosnObjectValue(
											jsonObj, "bankcode");
									StrBankMobile = Utils.getJosnObjectValue(
											jsonObj, "bankmobile");
									StrlastCardNo = StrBankCardNo;

									if (!Utils.isEmpty(StrBankCardNo))
										StrlastCardNo = StrlastCardNo
												.substring(
														StrlastCardNo.length() - 4,
														StrlastCardNo.length());
									selectionPosition = i;
								}

							}

							// Appends the parsed cards, then builds a separate CardInfo for the
							// chosen card, including its last four digits.
							listCard.addAll(cardinfo);
							cd = new CardInfo();
							cd.setBankCardId(StrBankCardId);
							cd.setBankCode(StrBankCode);
							cd.setBankMobile(StrBankMobile);
							cd.setBankName(StrBankName);
							cd.setCardNo(StrBankCardNo);
							cd.setLastCardNo(StrlastCardNo);
							selectCard = cd;

							BankCardId = StrBankCardId;
							BankCardNo = StrBankCardNo;
							BankMobile = StrBankMobile;
							BankCode = StrBankCode;
							// A non-empty bank code shows the generic card icon; an empty one
							// shows the no-card image.
							if (!Utils.isEmpty(StrBankCode)) {
								iv_bankimg
										.setImageResource(ResourceUtils
												.getIdByName(getApplication(),
														"drawable",
														"icon_yinhangka_560"));
							} else {
								iv_bankimg
										.setImageResource(ResourceUtils
												.getIdByName(getApplication(),
														"drawable",
														"wallet_no_bankcard"));
							}
							Logger.i("TTT", "mActivity.get().BankCardNo) "
									+ StrlastCardNo);
							WalletCMemoryData.setCardInfo(selectCard);

							// Selects the bank channel and opens the list at the chosen card, as
							// if the user had tapped the row.
							onClick(rl_bank);
						} else {
							// With no bound cards the user is told to bind one, and the screen
							// switches itself to WeChat.
							Toaster.showLongToast("您暂未绑定银行卡，需要绑定银行卡后方能操作！");
							onClick(rl_wechat);
						}
					} catch (JSONException e1) {
						// A malformed list is only printed. Fields set before the failure stay as
						// they were, and no channel is clicked.
						e1.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 选择银行卡以后，调用此函数
	 * */
	public void onEventMainThread(CardInfo e) {
		// Takes the card picked in the list. The v* copies are always overwritten, but the Bank*
		// fields and selectCard change only when both the id and the number are non-empty.
		if (e != null) {
			vBankCardId = e.getBankCardId();
			vBankName = e.getBankName();
			vBankCardNo = e.getCardNo();
			String StrBankCardNo = WalletPayActivity.this.vBankCardNo;
			// Same last-four trim as in the list handler; a null or empty number is kept
			// unchanged.
			if (!Utils.isEmpty(StrBankCardNo))
				StrBankCardNo = StrBankCardNo.substring(
						StrBankCardNo.length() - 4, StrBankCardNo.length());
			vlastCardNo = StrBankCardNo;
			vBankCode = e.getBankCode();
			vBankMobile = e.getBankMobile();

			if (!Utils.isEmpty(vBankCardId) && !Utils.isEmpty(vBankCardNo)) {
				BankCardId = vBankCardId;
				BankName = vBankName;
				BankCardNo = vBankCardNo;
				lastCardNo = vlastCardNo;
				BankCode = vBankCode;
				BankMobile = vBankMobile;
				CardInfo cd = new CardInfo();
				cd.setBankCardId(vBankCardId);
				cd.setBankCode(vBankCode);
				cd.setBankMobile(vBankMobile);
				cd.setBankName(vBankName);
				cd.setCardNo(vBankCardNo);
				cd.setLastCardNo(vlastCardNo);
				selectCard = cd;
				WalletCMemoryData.setCardInfo(selectCard);

			}

			if (intEventNum != 0) {

			}
			// Counts CardInfo events since the last bank-row click.
			intEventNum++;
		}
	}

}
