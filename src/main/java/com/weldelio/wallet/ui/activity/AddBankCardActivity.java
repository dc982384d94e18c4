/*
 * Drives the screen for binding a bank card. It shows the holder's name and a masked ID number
 * from WalletCMemoryData, loads the list of banks through BankCardLogic, and lets the user pick a
 * bank from a popup list. As the user types, two text watchers format the card number in groups of
 * four digits and the phone number as 3-4-4. The Next button calls GetPayChannelConf only after
 * the phone watcher has set isclick. The onEventMainThread handlers receive results: the bank list
 * fills banklist, the pay-apply event stores a CardInfo and then either opens the SMS screen or
 * posts the card, and the add event closes this screen.
 */
package com.weldelio.wallet.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldelio.wallet.adapter.AllBillTypeListAdapter;
import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.logic.BankCardLogic;
import com.weldelio.wallet.model.AllbillListInfo;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.UserInfo;
import com.weldelio.wallet.model.event.AddBankNoEvent;
import com.weldelio.wallet.model.event.GetBankListEvent;
import com.weldelio.wallet.model.event.GetRealNamePayApplyEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.DialogManager;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PhoneValidator;
import com.weldelio.wallet.utils.ResourceUtils;
import com.welvora.util.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * Name: AddBankCardActivity 
 * Description:添加银行卡
 * 
 */
public class AddBankCardActivity extends CommonTitleBarActivity implements
		View.OnClickListener {
	private TextView tv_username;// 持卡人姓名
	private RelativeLayout rl_add_send;// 所属银行
	private TextView tv_add_send;
	private ImageView iv_add_send;
	private EditText et_bankno;// 银行卡号
	private ImageView iv_banknoclear;// 清除银行卡号
	private EditText et_idcardno;// 身份证号
	private EditText et_mobile;// 预留手机号
	private ImageView iv_mobileclear;// 清除预留手机号
	private ImageView iv_add_explain;// 预留手机号说明
	private Dialog explainDlg;// 预留手机号说明dialog
	private Button btnNext;// 下一步按钮
	private PopupWindow ppwAllBill;
	private LinearLayout ll_add;
	private ListView lv_bank;
	private ArrayList<AllbillListInfo> banklist=new ArrayList<AllbillListInfo>();
	private AllBillTypeListAdapter typeAdapter;
	private BankCardLogic logic;
	private String BankMobile;// 预留手机号码
	private String BankCode;// 银行代号
	private String BankName;// 银行名称
	private String isfirst = "";// 为空表示从银行卡列表添加
	/**
	 * Position of the last bank picked; reopening the popup scrolls the list back to it.
	 */
	private int item = 0;
	/**
	 * Set only by the phone watcher, when the card field is not empty and the phone number is a
	 * valid 11-digit number; Next does nothing while it is false.
	 */
	private boolean isclick=false;

	@Override
	protected TitleBar.Theme getTitleBarTheme() {
		return TitleBar.Theme.WALLET;
	}

	@Override
	protected void initTitleBar() {
		getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("绑定银行卡");
	}

	@Override
	public int getLayoutResId() {
		return ResourceUtils.getIdByName(getApplication(), "layout",
				"activity_add_bankcard");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isfirst = getIntent().getStringExtra("isfirst");

		tv_username = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_add_username"));
		rl_add_send = (RelativeLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "rl_add_send"));
		rl_add_send.setOnClickListener(this);
		tv_add_send = (TextView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "tv_add_send"));
		iv_add_send = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_add_send"));
		et_bankno = (EditText) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "et_add_bankno"));
		et_idcardno = (EditText) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "et_add_idcardno"));
		et_mobile = (EditText) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "et_add_mobile"));
		iv_banknoclear = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_add_banknoclear"));
		iv_mobileclear = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_add_mobileclear"));
		iv_add_explain = (ImageView) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "iv_add_explain"));
		iv_add_explain.setOnClickListener(this);
		btnNext = (Button) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "btn_add_next"));
		btnNext.setOnClickListener(this);

		BankMobile = WalletCMemoryData.getMobileNo();
		ll_add = (LinearLayout) findViewById(ResourceUtils.getIdByName(
				getApplication(), "id", "ll_add"));

		UserInfo userinfo = WalletCMemoryData.getUserInfo();
		if (userinfo != null) {
			tv_username.setText(userinfo.getRealName());
			String strIdCardNo = userinfo.getCerNo();
			// 显示身份证号
			if(!Utils.isEmpty(strIdCardNo)){
				// Keeps the first 6 and last 4 characters and puts one '*' for each character in
				// between, so an 18-character number shows 6 characters, 8 stars and 4 characters.
				String strStart = strIdCardNo.substring(0,6);
				String StrEnd = strIdCardNo.substring(strIdCardNo.length()-4, strIdCardNo.length());
				String StrXing="";
				int leng=strIdCardNo.length()-10;
				for (int i = 1; i <= leng; i++) {
					StrXing+="*";
				}
				strIdCardNo=strStart+StrXing+StrEnd;
			}
			et_idcardno.setText(strIdCardNo);
		}
		// The card field gets its own MyWatcher instance, whose fields hold per-edit state, while
		// the phone field uses the shared textWatcher.
		et_bankno.addTextChangedListener(new MyWatcher());
		et_mobile.addTextChangedListener(textWatcher);
		// 23 and 13 equal the formatted lengths of a 19-digit card number with its four spaces and
		// an 11-digit phone number with its two dashes.
		CheckUtils.addlistenerForEditText(et_bankno, iv_banknoclear, 23,false);
		CheckUtils.addlistenerForEditText(et_mobile, iv_mobileclear, 13,false);
	}

	@Override
	protected void initData() {
		super.initData();
		logic = new BankCardLogic(this);
		// The result arrives as a GetBankListEvent; until then banklist is empty and the bank
		// popup shows no rows.
		logic.GetBankListInfo(false);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceUtils.getIdByName(getApplication(), "id",
				"btn_add_next")) {
			// The card and phone text are passed trimmed but still contain their formatting spaces
			// and dashes; BankCode stays null until a bank is picked in the popup.
			if(isclick && !CheckUtils.isEmpty(et_bankno.getText().toString())){
				logic.GetPayChannelConf(et_bankno.getText().toString().trim(),
						et_mobile.getText().toString().trim(),
						BankCode);
			}
		} else if (v.getId() == ResourceUtils.getIdByName(getApplication(),
				"id", "rl_add_send")) {
			// Any open popup is dismissed first, because setPopWindow only builds a new window
			// when none is showing.
			if (ppwAllBill != null && ppwAllBill.isShowing()) {
				ppwAllBill.dismiss();
			}
			CheckUtils.hideIme(this);
			isClickBtnStyle(true, tv_add_send, iv_add_send);
			showSelectBankPopWindow(v, banklist);
		}else if(v.getId() == ResourceUtils.getIdByName(getApplication(), "id", "iv_add_explain")){
			getMoblieExplainDialog();
		}
	}
	// 提示框
	private void getMoblieExplainDialog() {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(ResourceUtils.getIdByName(
				getApplication(), "layout", "moblie_explain_dialog"), null);
		explainDlg = DialogManager.showCustomAlert(this, view, true);
		TextView tv_explain_ok = (TextView) view.findViewById(ResourceUtils
				.getIdByName(getApplication(), "id", "tv_explain_ok"));
		tv_explain_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (explainDlg != null && explainDlg.isShowing()) {
					explainDlg.dismiss();
				}
			}
		});
	}
	/**
	 * 按钮点击后变色箭头改变
	 * 
	 * */
	private void isClickBtnStyle(boolean isclick, TextView tv, ImageView iv) {
		if (isclick) {
			tv.setTextColor(getResources().getColor(
					ResourceUtils.getIdByName(getApplication(), "color",
							"color_green")));
			iv.setBackgroundResource(ResourceUtils.getIdByName(
					getApplication(), "drawable", "wallet_down_shipper"));
		} else {
			tv.setTextColor(getResources().getColor(
					ResourceUtils.getIdByName(getApplication(), "color",
							"text_color4")));
			iv.setBackgroundResource(ResourceUtils.getIdByName(
					getApplication(), "drawable", "wallet_up"));
		}
	}
	/**
	 * 显示选择银行弹出框
	 * */
	public void showSelectBankPopWindow(View view,
			final ArrayList<AllbillListInfo> list) {
		// The bank name currently shown on the label is handed to the adapter along with the list.
		String name = tv_add_send.getText().toString();
		View parent = View
				.inflate(
						this,
						ResourceUtils.getIdByName(getApplication(), "layout",
								"ppw_show_wallet_addbank"),
						null);
		parent.setFocusable(true);
		lv_bank = (ListView) parent.findViewById(ResourceUtils
				.getIdByName(getApplication(), "id", "lv_wallet_addbank"));
		typeAdapter = new AllBillTypeListAdapter(this, ResourceUtils
				.getIdByName(getApplication(), "layout",
						"item_wallet_addbank_ppwbtn"), list, name);
		lv_bank.setAdapter(typeAdapter);
		typeAdapter.rawUpdate(list);
		lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The chosen name and code are kept in fields, where the Next request and the
				// CardInfo built later read them.
				typeAdapter.chanageItem(position);
				AllbillListInfo data = list.get(position);
				tv_add_send.setText(data.getName());
				BankName = data.getName();
				BankCode = data.getType();
				item = position;
				isClickBtnStyle(false, tv_add_send, iv_add_send);
				if (ppwAllBill != null && ppwAllBill.isShowing()) {
					ppwAllBill.dismiss();
				}
				Logger.i("MyLog", "选择的银行：name:"+BankName+"--code:"+BankCode);
			}
		});

		// Posting defers the scroll until the list has been attached and laid out with its
		// adapter.
		lv_bank.post(new Runnable() {
			@Override
			public void run() {
				lv_bank.smoothScrollToPosition(item);
			}
		});
		setPopWindow(view, parent);
	}
	private void setPopWindow(View view, View parent) {
		// While a popup is still showing, this call is a no-op and the new view is discarded.
		if (ppwAllBill == null || !ppwAllBill.isShowing()) {
			ppwAllBill = new PopupWindow(parent, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			ppwAllBill.setFocusable(true);
			ppwAllBill.setTouchable(true);
			ppwAllBill.setOutsideTouchable(true);
			// A background drawable is set so that, on Android, the outside-touchable popup can be
			// dismissed by touching outside it.
			ppwAllBill.setBackgroundDrawable(new BitmapDrawable());
			ppwAllBill.setContentView(parent);
			// The label colour and arrow are reset however the popup closes, whether by a pick or
			// by an outside touch.
			ppwAllBill.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					isClickBtnStyle(false, tv_add_send, iv_add_send);
				}
			});
			CheckUtils.show(view, ppwAllBill, CheckUtils.dip2px(this, 90)+ ll_add.getHeight());

		}
	}
	
	public void onEventMainThread(GetRealNamePayApplyEvent e) {
		if (e != null && e.isSuccess()) {
			// If authsellid is "1", the SMS verification screen opens with the serial number; any
			// other value posts the card directly through PostAddBankNo.
			String AuthSellId=Utils.getJosnObjectValue(e.getData(), "authsellid");
			String SerialNo=Utils.getJosnObjectValue(e.getData(), "serialno");
			CardInfo cd= new CardInfo();
			cd.setBankCardId("");
			cd.setBankCode(BankCode);
			// The stored CardInfo has the dashes and spaces stripped, whereas PostAddBankNo below
			// receives the trimmed text with its formatting.
			cd.setBankMobile(et_mobile.getText().toString().replace("-", ""));
			cd.setBankName(BankName);
			cd.setCardNo(et_bankno.getText().toString().replace(" ", ""));
			cd.setLastCardNo("");
			WalletCMemoryData.setCardInfo(cd);
			if(AuthSellId.equals("1")){
				Class<BandBankCradSMSActivity> c = BandBankCradSMSActivity.class;
				WalletInfoExtra infoExtra = new WalletInfoExtra("1", isfirst,SerialNo);
				startActivityWithData(c, infoExtra);
			}else{
				logic.PostAddBankNo(et_bankno.getText().toString().trim(), et_mobile
						.getText().toString().trim(), BankCode,
						BankName);
			}
		}
	}

	public void onEventMainThread(AddBankNoEvent e) {
		if (e != null && e.isSuccess()) {
			// An empty isfirst means the user came from the bank card list: the static refresh
			// flag is set and the screen closes. Otherwise the wallet main screen is started.
			if (CheckUtils.isEmpty(isfirst)) {
				BankListActivity.isrefresh = true;
				this.finish();
			} else {
				quickStartActivity(WalletMainActivity.class, true);
			}
		}
	}

	public void onEventMainThread(GetBankListEvent e) {
		if (e != null && e.isSuccess()) {
			try {
				// The old entries are cleared so that a repeated event does not add duplicates.
				// Parsing goes into a temporary list, so a JSONException partway through leaves
				// banklist empty rather than half filled.
				if (banklist != null && banklist.size() > 0) {
					banklist.clear();
				}
				ArrayList<AllbillListInfo> list = new ArrayList<AllbillListInfo>();
				JSONArray BankJsonArray = e.getData().getJSONArray("banklist");
				for (int i = 0; i < BankJsonArray.length(); i++) {
					JSONObject jsonObj = BankJsonArray.getJSONObject(i);
					AllbillListInfo info = new AllbillListInfo();
					info.setName(Utils.getJosnObjectValue(jsonObj, "bankname"));
					info.setType(Utils.getJosnObjectValue(jsonObj, "bankcode"));
					list.add(info);
				}
				banklist.addAll(list);
				Logger.d("MyLog", "银行信息："+e.getData().toString());
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} 
	}
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			// The dashes are stripped before the check, so a formatted "138-1234-5678" counts as
			// 11 digits. The button turns blue for drivers and green for everyone else when the
			// input is valid, and gray otherwise.
			String mobile=et_mobile.getText().toString().replace("-", "");
			Logger.i("TTT", mobile);
			if(!CheckUtils.isEmpty(et_bankno.getText().toString())&&mobile.length() ==11&&PhoneValidator.validateMobile(mobile))
			{
				if (WalletCMemoryData.isDriver()) {
					btnNext.setBackgroundResource(ResourceUtils.getIdByName(
							getApplication(), "drawable",
							"bg_btn_blue"));
				} else {
					btnNext.setBackgroundResource(ResourceUtils.getIdByName(
							getApplication(), "drawable",
							"bg_btn_green"));
				}
				isclick=true;
			}else{
				btnNext.setBackgroundResource(ResourceUtils.getIdByName(
						getApplication(), "drawable",
						"bg_btn_gray"));
				isclick = false;
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			// 设置手机号码格式为（XXX-XXXX-XXXX）
			if (s == null || s.length() == 0)
				return;
			// Rebuilds the text, dropping any dash not at index 3 or 8 and inserting a dash when
			// the builder reaches length 4 or 9. For example, typing "1381" gives "138", then the
			// fourth digit makes "1381", which has length 4, so a dash goes in at index 3 to give
			// "138-1".
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < s.length(); i++) {
				if (i != 3 && i != 8 && s.charAt(i) == '-') {
					continue;
				} else {
					sb.append(s.charAt(i));
					if ((sb.length() == 4 || sb.length() == 9)
							&& sb.charAt(sb.length() - 1) != '-') {
						sb.insert(sb.length() - 1, '-');
					}
				}
			}
			// The text is rewritten only when it differs; setText fires this watcher again, and
			// the equality check is what stops that recursion.
			if (!sb.toString().equals(s.toString())) {
				// The cursor is placed after the edited character and steps over a dash that lands
				// at the edit point. For example, typing the fourth digit at start 3 puts a dash
				// at index 3 with before 0, so the cursor goes to 5, right after "138-1".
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
	};
	// 银行卡号TextWatcher
	private class MyWatcher implements TextWatcher {

		/**
		 * The lengths before and after the edit decide whether to reformat. buffer holds the new
		 * text, and konggeNumberB counts the spaces that were present before the edit.
		 */
		int beforeTextLength = 0;
		int onTextLength = 0;
		boolean isChanged = false;

		int location = 0;// 记录光标的位置

		private char[] tempChar;
		private StringBuffer buffer = new StringBuffer();
		int konggeNumberB = 0;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			onTextLength = s.length();
			buffer.append(s.toString());
			// The text is reformatted only when its length changed, it is longer than 3, and the
			// previous pass was not a reformat. During the setText in afterTextChanged, isChanged
			// is still true, so this branch resets it and the nested afterTextChanged does
			// nothing.
			if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
				isChanged = true;
			} else {
				isChanged = false;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			beforeTextLength = s.length();
			if (buffer.length() > 0) {
				buffer.delete(0, buffer.length());
			}
			konggeNumberB = 0;
			for (int i = 0; i < s.length(); i++) {
				if (s.charAt(i) == ' ') {
					konggeNumberB++;
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (isChanged) {
				location = et_bankno.getSelectionEnd();
				int index = 0;
				// Removes every space and then reinserts them at indexes 4, 9, 14 and 19, so
				// "12345" becomes "1234 5" and 19 digits get four spaces.
				while (index < buffer.length()) {
					if (buffer.charAt(index) == ' ') {
						buffer.deleteCharAt(index);
					} else {
						index++;
					}
				}

				index = 0;
				int konggeNumberC = 0;
				while (index < buffer.length()) {
					if (index == 4 || index == 9 || index == 14 || index == 19) {
						buffer.insert(index, ' ');
						konggeNumberC++;
					}
					index++;
				}

				// The cursor moves right by the number of spaces that were added. It is not moved
				// left when the count drops.
				if (konggeNumberC > konggeNumberB) {
					location += (konggeNumberC - konggeNumberB);
				}

				tempChar = new char[buffer.length()];
				buffer.getChars(0, buffer.length(), tempChar, 0);
				String str = buffer.toString();
				// The cursor position is clamped to the bounds of the new text before the
				// selection is set.
				if (location > str.length()) {
					location = str.length();
				} else if (location < 0) {
					location = 0;
				}

				et_bankno.setText(str);
				Editable etable = et_bankno.getText();
				Selection.setSelection(etable, location);
				isChanged = false;
			}

		}

	}
}
