/*
 * An Android screen that collects an SMS verification code for a card payment, confirms the
 * payment and waits for its final status. initData reads card and order fields from the intent
 * extra and the shared WalletCMemoryData. It then either sends a code right away or resumes a
 * countdown kept by CheckUtils. Submitting runs confirmPayEx on a worker thread and then polls the
 * order status every three seconds for up to ten passes. Worker threads report back through
 * MyHandler messages, which show or dismiss the wait dialog, and through runOnUiThread for button
 * state; a successful payment opens WalletPaySuccActivity and closes this screen.
 */
package com.weldelio.wallet.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.config.WalletConfig;
import com.weldelio.wallet.logic.GetSellOrderLogic;
import com.weldelio.wallet.model.CardInfo;
import com.weldelio.wallet.model.OrderInfo;
import com.weldelio.wallet.model.WalletLoginInfo;
import com.weldelio.wallet.model.WalletLoginResult;
import com.weldelio.wallet.model.extra.CardInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.dialog.ClipDialog;
import com.weldelio.wallet.ui.widget.CountDownButton;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * CLASS：短信验证码界面
 */

public class SendSMSActivity extends CommonTitleBarActivity implements View.OnClickListener {
	private TextView tv_orderid;
	
	private EditText et_code;
	private CountDownButton btnGetVerifyCode;
	private Button btn_next;
	/**
	 * Token and wallet id are copied from the login info in WalletCMemoryData and passed to every
	 * order-status query.
	 */
	private String StrToken;
	private String WalletID;
	private GetSellOrderLogic mGetSellOrderLogic;

	/**
	 * Set from the card's getCardNo and used as the order id for sendSms, confirmPayEx and the
	 * status queries; if it stays empty, submitting only shows the empty-order-id prompt.
	 */
	private String subOrderID = "";
	
	/**
	 * Set from getBankCode. "1" also loads cardNo and userName; "2" selects the status-query
	 * branch that ends in jumSuccPage and the "ConfirmPay" success type.
	 */
	private String orderType="";  //订单类型

	private String cardNo;  //卡号
	private String userMobile="";  //手机号

	/**
	 * Both ids come from the order info in WalletCMemoryData; only paymentOrderId is read again,
	 * by getPay.
	 */
	private String businessOrderId;   //订单号
	private String paymentOrderId;  //支付单号

	private String userName;   //户名
	
	/**
	 * Read from getBankCardNum and forwarded unchanged as the "money" extra of the success screen.
	 */
	private String money;   //充值金额
	private String sourceType;   //卡Id
    /**
     * Created during activity construction, so its messages are handled on the main thread: 0
     * shows the wait dialog, 1 and 2 dismiss it, 3 does nothing.
     */
    private MyHandler handler=new MyHandler(this);
	private Dialog pd;
	/**
	 * True only while the code field is non-empty; onClick ignores the next button while it is
	 * false.
	 */
	private boolean isclick=false;
	 @Override
		protected TitleBar.Theme getTitleBarTheme() {
			return TitleBar.Theme.WALLET;
		}
	@Override
	protected void initTitleBar() {
		getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("短信验证码");

	}
	   @Override
		public int getLayoutResId() {
			return ResourceUtils.getIdByName(getApplication(), "layout", "activity_send_sms");
		}
	   @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		}
	
@Override
protected void initData() {
	super.initData();
	
	CardInfoExtra cardInfoExtra = (CardInfoExtra) getIntentExtra(CardInfoExtra.getExtraName());
	
     if(cardInfoExtra != null){
        	CardInfo order= cardInfoExtra.getCardInfo();
        	if(order!=null){
        	  subOrderID=order.getCardNo();
        	  orderType = order.getBankCode();
        	  userMobile= order.getBankMobile();
        	  money=order.getBankCardNum();
        	  sourceType=order.getBankCardId();
        	  // Only type "1" fills cardNo and userName, which the recharge remark and the success
        	  // OrderInfo use later.
        	  if(orderType.equals("1"))
        	  {
        		 cardNo=order.getLastCardNo();
        		 userName=order.getBankName();
        	  }
        	}
     }
	tv_orderid = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_sms_orderid"));
	et_code = (EditText) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "et_sms_code"));
	et_code.addTextChangedListener(textWatcher);
	btnGetVerifyCode = (CountDownButton) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_add_get_verifycode"));
	btnGetVerifyCode.setOnClickListener(this);
	btn_next = (Button) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "btn_add_next"));
	btn_next.setOnClickListener(this);
	OrderInfo orderinfo = WalletCMemoryData.getOrderInfo();
	if (orderinfo != null) {
		businessOrderId=orderinfo.getBusinessOrderId();
       paymentOrderId = orderinfo.getPaymentOrderId();
	}
    WalletLoginInfo wlinfo = WalletCMemoryData.getWalletLoginInfo();
    if (wlinfo != null) {
		StrToken = wlinfo.getToken();
		WalletID = wlinfo.getWalletId();
	}

    btnGetVerifyCode.setIsclick(true);
    
    // A count above zero means a code was sent recently, so the button resumes that countdown
    // instead of sending again; zero or less themes the button by driver mode and sends a new code
    // at once.
    int currentCount=CheckUtils.getCurrentCount();
    if(currentCount<=0)   //未曾发送 发送验证码
    {
    	// 发送验证码
    	if(WalletCMemoryData.isDriver())
	    {
		    btnGetVerifyCode.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
	    }
	    else
	    {
		    btnGetVerifyCode.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_green"));
	    }
    	doSendCheckCode();	    	
    }
    else
    {
      btnGetVerifyCode.setCurrentCount(currentCount);
      btnGetVerifyCode.startCountDown();
    }
    
}





	@Override
	protected void initViews() {
		super.initViews();
		// The masking below reads userMobile and tv_orderid, both set in initData, so it needs
		// initData to have run first.
		mGetSellOrderLogic = new GetSellOrderLogic(this);

  // 显示部分隐藏的预留手机号
		if(!CheckUtils.isEmpty(userMobile)){
  	  // Keeps the first three and last four characters and stars out the rest, e.g. "13812345678"
  	  // has 11 characters, so leng is 4 and the prompt shows "138****5678".
  	  String strStart=userMobile.substring(0, 3);
  	  String StrEnd=userMobile.substring(userMobile.length()-4,userMobile.length());
  	  String StrXing="";
  	  int leng=userMobile.length()-7;
  	  for(int i=1;i<=leng;i++){
  		  StrXing+="*";
  	  }
  	  String Mobile=strStart+StrXing+StrEnd;
  	  tv_orderid.setText("请输入银行预留手机("+Mobile+")");
   }
	}

	/**
	 * 设置获取验证码按钮的请求状态，true为请求验证码，false为取消请求验证码
	 * 
	 * @param isRequesting
	 */
	private void setVerifyBtnIsRequesting(boolean isRequesting) {
		// While a request is running the button is disabled and grayed; afterwards it is
		// re-enabled, themed by driver mode and relabelled.
		if (isRequesting) {
			btnGetVerifyCode.setEnabled(false);
			btnGetVerifyCode.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_gray"));
		} else {
			btnGetVerifyCode.setEnabled(true);
			if(WalletCMemoryData.isDriver()) {
				btnGetVerifyCode.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
			}else {
				btnGetVerifyCode.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_green"));
			}
			btnGetVerifyCode.setText("获取验证码");
		}
	}

	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_add_next")) { // 下一步
			// Submits only when a code has been typed and no wait dialog is showing, so a second
			// tap cannot start a second confirm thread.
			if(isclick && (pd == null || !pd.isShowing()))
			{
				PostConfirmPay();
			}
		} else if (id == ResourceUtils.getIdByName(getApplication(), "id", "btn_add_get_verifycode")) { // 获取验证码按钮
			// 发送验证码
			doSendCheckCode();

		}
	}

	
	/**
	 * 发送短信验证码
	 */
	private void doSendCheckCode() {
		Logger.i("TTT", "doSendCheckCode() be called!");
		// The button is disabled before the worker thread starts, so repeated taps cannot queue
		// more sends.
		setVerifyBtnIsRequesting(true);
		new Thread() {
			@Override
			public void run() {
				// A result of 0 means the code was sent; any other value is turned into text by
				// GetResourceErrorInfo.
				int b =WalletConfig.payif.sendSms(SendSMSActivity.this,
						WalletConfig.MerchantId,subOrderID,
						WalletConfig.merPrivateKey,WalletConfig.publicKey);
				if (b ==0) {
					// Starts both the visible button countdown and the CheckUtils countdown that
					// initData reads when the screen is opened again.
					verifyBtnStartCountDown();
					CheckUtils.startCountDown();
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							String ResultCode = b + "";
							Toaster.showLongToast("发送失败！可能原因:" + WalletConfig.GetResourceErrorInfo(ResultCode));
							// On failure the button is re-enabled so the user can retry at once.
							setVerifyBtnIsRequesting(false);
						}
					});
				}
			}
		}.start();
	}

	
	/**
	 * 开启验证码按钮倒计时
	 */
	private void verifyBtnStartCountDown() {
		runOnUiThread(new Runnable() { // 使用Handle或者runOnUiThread都可以主动更新UI
			@Override
			public void run() {
				Toaster.showShortToast("验证码发送成功");
				btnGetVerifyCode.startCountDown();
			}
		});
	}
	
	/**
	 * 提交支付
	 */
	private void PostConfirmPay(){
		// The dialog is shown here on the UI thread before the worker starts, so onClick sees it
		// showing and blocks further submits.
		pd = new ClipDialog(this,false);
		pd.show();
        new Thread(){
		    public void run() {
          // Message 0 shows the wait dialog on the UI thread. Every later exit path sends 1
          // (through ShowProgressDialog) or 2; both dismiss it.
          handler.sendEmptyMessage(0);
			try{
				
				String MerchantId = WalletConfig.MerchantId;
				String orderid = subOrderID;
				String Code = et_code.getText().toString().trim();
				if (Utils.isEmpty(Code)) {
					ShowProgressDialog(2000, 2, "请填写验证码后再提交！");
				}else if(Utils.isEmpty(orderid)){
					ShowProgressDialog(2000, 2, "订单号为空，请检查！");
				} else {
			           String resultJson =WalletConfig.payif.confirmPayEx(SendSMSActivity.this, 
									MerchantId,orderid, Code,
									WalletConfig.merPrivateKey,
									WalletConfig.publicKey);
			           Logger.i("TTT", "confirmPayEx  result :" + resultJson);
						JSONObject resultJo =new JSONObject(resultJson);
					    // getInt throws if resultcode is missing; the catch below reports that as
					    // a request exception.
					    int b =resultJo.getInt("resultcode");
					    JSONObject dataJo=resultJo.optJSONObject("data");
						// A result of 0 only means the payment was accepted; the final outcome is
						// learned by polling below.
						if (b == 0) {
							boolean IsT = true;
							// Passes 1 to 10 each sleep three seconds, so polling lasts about 30
							// seconds at most; the sell order is re-requested before the sleep on
							// passes 3 and 8.
							for (int i = 1; i < 11; i++) {
								if (i == 8 || i == 3) {
									mGetSellOrderLogic.requestGetSellOrder(orderid);
									Logger.i("TTT", "orderid>>>>>>>>>>>>>> " + orderid);
								}
								
								Thread.sleep(3 * 1000);
								
								// Both branches query the same id, since orderid was copied from
								// subOrderID; they differ only in what is done on success.
								if(orderType.equals("2"))
								{
									String s=paymentOrderId;
										String strRetP = "";
										strRetP =WalletConfig.walletif. getOrderInfo(SendSMSActivity.this, MerchantId, WalletID,subOrderID,
												 StrToken,WalletConfig.merPrivateKey,WalletConfig.publicKey);
										if (!Utils.isEmpty(strRetP)){
											 JSONObject JsonDataP = new JSONObject(strRetP);
											String ResultCode = Utils.getJosnObjectValue(JsonDataP, "resultcode");
											if (ResultCode.equals("0")){
												JSONObject dataP =JsonDataP.getJSONObject("data");
												Logger.i("TTT", ">>>>>>>" + dataP.toString());
									
												// issuccess 1 means paid; a missing or non-numeric
												// value makes parseInt throw into the catch below.
												int issuccess=Integer.parseInt(Utils.getJosnObjectValue(dataP, "issuccess"));
												if(issuccess==1)  // 支付成功
												{
													IsT = false;
													WalletLoginResult lret = WalletCMemoryData.getLoginResult();
													String outerUserId = ""; // 用户标识
													String headUrl = ""; // 用户头像地址
													if (lret != null){
														outerUserId = lret.getUserId();
														headUrl = lret.getHeadURL();
													}
											
										    // The dialog is dismissed before jumSuccPage, which
										    // runs on this worker thread, including the getPay
										    // query it makes.
										    handler.sendEmptyMessage(2); // 成功，去掉提交等待框
									 	    jumSuccPage();
											   break;
												}else
												{
													// 支付失败
													String status =Utils.getJosnObjectValue(dataP, "status");
													// Status "3" or "4" is a final failure that stops
													// polling; any other status lets the loop try again.
													if(status!=null&&(status.equals("3")||status.equals("4")))
													{
														IsT=false; 
														handler.sendEmptyMessage(2); // 移除等待框
														String retMsg = Utils.getJosnObjectValue(dataP, "retmsg");																	
														Logger.i("TTT", "retmsg:>>>>>>" + retMsg);
														if(StringUtils.isBlank(retMsg)){
															Toaster.showLongToast("支付失败!");
														}else{
															Toaster.showLongToast(retMsg);
														}
														break;
													}
												}
							                 }
										 }
								}
								  else
								{
									//普通交易订单查询
							String strRetP = "";
							strRetP =WalletConfig.walletif. getOrderInfo(SendSMSActivity.this, MerchantId, WalletID,
									orderid,  StrToken,WalletConfig.merPrivateKey,WalletConfig.publicKey);
							
										if (!Utils.isEmpty(strRetP)){
											 JSONObject JsonDataP = new JSONObject(strRetP);
												String ResultCode =Utils.getJosnObjectValue(JsonDataP, "resultcode");
												if(ResultCode.equals("0"))
												{
													JSONObject dataP =JsonDataP.getJSONObject("data");
													int issuccess=Integer.parseInt(Utils.getJosnObjectValue(dataP, "issuccess"));
													if(issuccess == 1){
														IsT = false;
														WalletLoginResult lret = WalletCMemoryData.getLoginResult();
														String outerUserId = ""; // 用户标识
														String headUrl = ""; // 用户头像地址
														if (lret != null) {
															outerUserId = lret.getUserId();
															headUrl = lret.getHeadURL();
														}
														
														// Keeps the last four digits for the remark, e.g.
														// "6222021234567890" gives "7890"; cardNo is only
														// set for type "1".
														String StrLastCardNo=cardNo;
														if(!Utils.isEmpty(StrLastCardNo)){
															StrLastCardNo=StrLastCardNo.substring(StrLastCardNo.length()-4, StrLastCardNo.length());
														}
														// 设置变量
														OrderInfo orderinfo = new OrderInfo();
														orderinfo.setBusinessOrderId(orderid);
														orderinfo.setTransportOrderId("");
														orderinfo.setCreateTime(Utils.getJosnObjectValue(dataP, "createtime"));
														orderinfo.setOrderMoney(Utils.getJosnObjectValue(dataP, "amount"));
														orderinfo.setReMark("钱包充值 (尾号"+StrLastCardNo+")");
														orderinfo.setResultMsg("支付成功");
														orderinfo.setSuccFlag("0");
														orderinfo.setTransactionType("2");
														orderinfo.setType("5");
														orderinfo.setUseName(userName);
														orderinfo.setHeadImgUrl(headUrl);
														orderinfo.setOutUserId(outerUserId);
														orderinfo.setInUserId("");
														orderinfo.setNotifyUrl("");
														orderinfo.setPaymentOrderId("");
														
														// The new record replaces the shared order info
														// before the success page opens.
														WalletCMemoryData.setOrderInfo(orderinfo);
												 	  handler.sendEmptyMessage(2); // 成功，去掉提交等待框
										 	    getPaySucc();
												 break;
												}else
												{
													// 支付失败
														String status =Utils.getJosnObjectValue(dataP, "status");
														if(status!=null&&(status.equals("3")||status.equals("4")))
														{
															IsT=false; 
															handler.sendEmptyMessage(2); // 移除等待框
															String retMsg = Utils.getJosnObjectValue(dataP, "retmsg");																	
															Logger.i("TTT", "retmsg:>>>>>>" + retMsg);
															if(StringUtils.isBlank(retMsg)){
																Toaster.showLongToast("支付失败!");
															}else{
																Toaster.showLongToast(retMsg);
															}
															break;
														}	
												}
										 }
								}
								}
								
							} // for End
							// IsT stays true when no pass saw either success or status "3"/"4", so
							// the timeout text from resources is shown.
							if (IsT) {
								String timeoutTip = ResourceUtils.getString(ResourceUtils.getIdByName(getApplication(), "string", "wait_payment_result_timeout"));
								ShowProgressDialog(2000, 2, timeoutTip);
							}
						} else {
							// If the data object holds a retmsg, it is shown after the two-second
							// delay; otherwise the dialog is dismissed at once and the error is
							// derived from the result code.
							String confirmPayRetMsg = "";
							if (dataJo != null) {
								confirmPayRetMsg = Utils.getJosnObjectValue(dataJo, "retmsg");
							}
							if(StringUtils.isBlank(confirmPayRetMsg)){
								handler.sendEmptyMessage(2); // 移除等待框
								String ResultCode = b + "";
								Toaster.showLongToast("发送失败！可能原因:" + WalletConfig.GetResourceErrorInfo(ResultCode));	
							}else{
								ShowProgressDialog(2000, 2, "提交支付失败！可能原因：" + confirmPayRetMsg);
							}
						}
					}
				}catch(Exception e){
					// JSON errors, number parsing errors and interrupted sleeps all end here, so
					// the dialog is always dismissed and a message is shown.
					e.printStackTrace();
					ShowProgressDialog(2000, 2, "当前请求发生异常：" + e.getMessage());
				}
			    }
        }.start(); 
	}
	
	
	 /**
	  * 获取支付结果
	  */
	private void jumSuccPage() {
		// With stored order info, marks it successful and adds payment times through getPay;
		// without it, goes straight to the success page.
		OrderInfo orderinfo = WalletCMemoryData.getOrderInfo();
		if (orderinfo != null) {
			orderinfo.setSuccFlag("0");
			orderinfo.setResultMsg("支付成功");
			WalletCMemoryData.setOrderInfo(orderinfo);
			getPay(orderinfo);
		}else{
			getPaySucc();
		}
	}

	/**
	 * 根据支付单号查询支付单的时间信息
	 * @param orderinfo
	 */
	private void getPay(OrderInfo orderinfo) {
		try{
			// The query runs only when paymentOrderId is set; on resultcode "0" the out, in,
			// finish and create times are copied into the order and stored again.
			if(!Utils.isEmpty(paymentOrderId)){
							String strPay = "";
							strPay =WalletConfig.walletif.getPaymentOrder(SendSMSActivity.this, WalletConfig.MerchantId, paymentOrderId,
									"",  StrToken,WalletConfig.merPrivateKey,WalletConfig.publicKey);
							if (!Utils.isEmpty(strPay))
							{
								 JSONObject JsonPay = new JSONObject(strPay);
								 String resultcode=Utils.getJosnObjectValue(JsonPay,"resultcode");
								 if(resultcode.equals("0"))
								 {
									JSONObject dP =JsonPay.getJSONObject("data");
									  int orderStatus=Integer.parseInt(Utils.getJosnObjectValue(dP, "orderstatus"));
									 String OutTime= Utils.getJosnObjectValue(dP, "outtime");
									 String createTime=Utils.getJosnObjectValue(dP, "createtime");
									 String InTime= Utils.getJosnObjectValue(dP, "intime");
									 String FinishTime=Utils.getJosnObjectValue(dP, "finishtime");
									 Log.i("时间：", paymentOrderId+"|"+OutTime+"|"+InTime+"|"+FinishTime);
									if(orderinfo!=null){
										orderinfo.setPayTime(OutTime);orderinfo.setFinishTime(FinishTime);orderinfo.setReTime(InTime);orderinfo.setTgTime(OutTime);orderinfo.setCreateTime(createTime);
									   WalletCMemoryData.setOrderInfo(orderinfo);
									}
								 }
							}
				
		}}catch(Exception e){}
		
		// Exceptions above are swallowed, so this point is always reached and the success page
		// opens even if the time query failed.
		handler.sendEmptyMessage(3);
		getPaySucc();
	}
	
	/**
	 * 支付结果
	 */
	private void getPaySucc() {
		Intent intent = new Intent(SendSMSActivity.this, WalletPaySuccActivity.class);
		// The success screen gets money, a type chosen by orderType and sourceType; finish removes
		// this screen from the back stack.
		intent.putExtra("money", money);
	    if(orderType.equals("2")) //ConfirmPay
	    {
			intent.putExtra("type", "ConfirmPay");
	    }else
	    {
	    	 intent.putExtra("type", "walletpay");
	    }
	 intent.putExtra("sourceType",sourceType);
     startActivity(intent);
	 finish();
	}
	
	/**
	 * 显示提交进度
	 * @param IntervalMillisNum
	 */
	private void ShowProgressDialog(int IntervalMillisNum,int IntervalNumber,String PromptContent){
			// Sleeps IntervalNumber - 1 times, e.g. 2000 and 2 give one two-second pause; message
			// 1 then dismisses the dialog before the toast.
			for (int i = 1; i < IntervalNumber; i++) {
				try{
					Thread.sleep(IntervalMillisNum);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
			}
			handler.sendEmptyMessage(1);
			Toaster.showLongToast(PromptContent);
	}
	/**
	 * 进度
	 */
	static class MyHandler extends Handler{
		/**
		 * A weak reference, so queued messages do not keep a finished activity reachable.
		 */
		WeakReference<SendSMSActivity> mActivity;
		MyHandler(SendSMSActivity activity){
			mActivity=new WeakReference<SendSMSActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			   // Messages are handled only while the handling thread's interrupt flag is clear.
			   if (!Thread.currentThread().isInterrupted()){
                   switch (msg.what)
                   {
                     case 0:
			        	 // pd is assigned in PostConfirmPay before any message 0 is sent; the
			        	 // dialog is made non-cancelable by outside taps.
			        	 mActivity.get().pd.show();
				    	 mActivity.get().pd.setCanceledOnTouchOutside(false);
                        break;
                     // Messages 1 and 2 dismiss the dialog in the same way, and only if it is
                     // showing.
                     case 1:
                      if (mActivity.get().pd.isShowing()){
  				       mActivity.get().pd.dismiss();
                       }
                      break;
                    case 2:   
                      if (mActivity.get().pd.isShowing()){                  	                    
  				         mActivity.get().pd.dismiss();  
                      }
                    break; 
                   case 3:
				  default:
                	   break;
                   }
			}
			super.handleMessage(msg);
		}
	}	
	/**
	 * 监听验证码长度
	 */
	private TextWatcher textWatcher=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Any non-empty input, even a single character, enables submit and uses the
			// driver-mode color; clearing the field grays the button and blocks submit.
			if(s.length()!=0)
			{
				if(WalletCMemoryData.isDriver()){
					btn_next.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_blue"));
				}else{
					btn_next.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_green"));
				}
				isclick=true;
			}else
			{
				isclick=false;
				btn_next.setBackgroundResource(ResourceUtils.getIdByName(getApplication(), "drawable", "bg_btn_gray"));
			}
		}
	};
	
	
	
}
