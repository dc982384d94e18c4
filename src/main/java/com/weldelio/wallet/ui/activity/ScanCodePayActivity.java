/*
 * Shows a QR code that another person can scan to pay for the user's wallet top-up, and lets the
 * user share it to WeChat. initRequests reads the source type ("200" is WeChat, "300" is ali) and
 * the amount from the intent extra, shows the amount, and asks ScanCodePayLogic for a code.
 * onEventMainThread takes the resulting ScanCodePayEvent, loads codeimgurl into the image view and
 * builds shareUrl. onClick then passes title, content, codeimgurl and shareUrl to ShareManager, so
 * sharing before the event arrives sends a null image and an empty link.
 */
package com.weldelio.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.weldelio.wallet.config.WalletCMemoryData;
import com.weldelio.wallet.controller.UILController;
import com.weldelio.wallet.logic.ScanCodePayLogic;
import com.weldelio.wallet.model.ScanCodePayEvent;
import com.weldelio.wallet.model.extra.WalletInfoExtra;
import com.weldelio.wallet.ui.activity.titlebar.CommonTitleBarActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.CheckUtils;
import com.weldelio.wallet.utils.ResourceUtils;
import com.weldelio.wallet.utils.ShareManager;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.wallet.utils.Toaster;
import com.welvora.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * desc:扫码支付
 */
public class ScanCodePayActivity extends CommonTitleBarActivity implements View.OnClickListener{


	/**
	 * Taken from the first info element; a value other than "200" or "300" leaves money unset and
	 * sends no request.
	 */
	private String sourceType = null;
	private String money = null;

	private TextView tv_money = null;
	private ImageView iv_code = null;
	private RelativeLayout rl_wechat = null;
	private RelativeLayout rl_moments = null;
	private TextView tv_tishi2 = null;

	private ScanCodePayLogic scanCodePayLogic = null;

	/**
	 * Null until a result event supplies it; onClick reads it as the share image.
	 */
	private String codeimgurl = null;

	private String title = "560钱包代付请求";
	private String content = "我正在使用560钱包充值，快来帮我支付吧，扫描二维码即可支付。";
	/**
	 * Stays empty until an event arrives with a non-null codeimgurl.
	 */
	private String shareUrl = "";


	@Override
	protected TitleBar.Theme getTitleBarTheme() {
		return TitleBar.Theme.WALLET;
	}

	@Override
	protected void initTitleBar(){
		getTitleBar()
			.setMode(TitleBar.Mode.BACK_TITLE)
			.setTitle("560钱包");
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initRequests() {
		super.initRequests();


		//sourceType : 200:微信 300：支付宝
		WalletInfoExtra extra = (WalletInfoExtra) getIntentExtra(WalletInfoExtra.getExtraName());
		if (extra != null){
			if (extra.getInfo()!=null){

				// Element 0 is the source type; element 1, the amount string, is read only when
				// the array has at least two entries.
				sourceType = extra.getInfo()[0];


				if (extra.getInfo().length >= 2){
					//微信支付
					if(sourceType.equals("200")){
						money = extra.getInfo()[1];
						// Writes to tv_money, so initViews must already have bound it when this
						// runs.
						tv_money.setText("￥"+ CheckUtils.addComma(CheckUtils.holdTwoDecimal(money)));
					//支付宝支付
					}else if(sourceType.equals("300")){
						money = extra.getInfo()[1];
						tv_money.setText("￥"+CheckUtils.addComma(CheckUtils.holdTwoDecimal(money)));
						// Only the ali case swaps the hint text; the int passed to setText is used
						// as a string resource id.
						tv_tishi2.setText(ResourceUtils.getIdByName(getApplication(), "string", "tishi2"));
					}
				}

			}
		}


		scanCodePayLogic = new ScanCodePayLogic(this);

		// The two branches differ only in the channel name, "wechat" or "ali"; the wallet id and
		// token come from the stored login info, and money must parse as a double.
		if(sourceType.equals("200")){
			scanCodePayLogic.request("wechat",WalletCMemoryData.getWalletLoginInfo().getWalletId(),
											Double.parseDouble(money),WalletCMemoryData.getWalletLoginInfo().getToken());
		}else if(sourceType.equals("300")){
			scanCodePayLogic.request("ali",WalletCMemoryData.getWalletLoginInfo().getWalletId(),
											Double.parseDouble(money),WalletCMemoryData.getWalletLoginInfo().getToken());
		}


	}

	@Override
	protected void initViews() {
		super.initViews();

		tv_money = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_money"));
		iv_code = (ImageView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "iv_code"));
		rl_wechat = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_wechat"));
		rl_moments = (RelativeLayout) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "rl_moments"));
		tv_tishi2 = (TextView) findViewById(ResourceUtils.getIdByName(getApplication(), "id", "tv_tishi2"));

		rl_wechat.setOnClickListener(this);
		rl_moments.setOnClickListener(this);

	}

	@Override
	public int getLayoutResId() {
		return ResourceUtils.getIdByName(getApplication(), "layout", "activity_wallet_scancode_pay");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * 扫码支付结果：显示二维码并生成分享链接
	 * @param logic
	 */
	public void onEventMainThread(ScanCodePayEvent logic) {

		if(logic!=null){

			if(logic.isSuccess()){

				if (logic.getData() != null){

					// Both fields are read from the event's JSON data; message is shown when no
					// image address came back.
					codeimgurl = Utils.getJosnObjectValue(logic.getData(),"codeimgurl");
					String message = Utils.getJosnObjectValue(logic.getData(),"message");

					if(!StringUtils.isEmpty(codeimgurl)){

						UILController.displayImage(codeimgurl, iv_code,
								UILController.getAvatarUILOptionsZero());

					}else{
						//codeimgurl字段为空
						Toaster.showShortToast(message);
					}

				}


			}

			// The share link carries "1" for WeChat, "2" for ali, or empty otherwise. This runs
			// even on a failed event, reusing any codeimgurl from an earlier one.
			String type = "";
			if(sourceType.equals("200")){
				type = "1";
			}else if(sourceType.equals("300")){
				type = "2";
			}

			if (codeimgurl != null) {
				try {
					// Encoding stops the image address's own ?, & and = from splitting the share
					// query, so "a?b=c" becomes "a%3Fb%3Dc"; money is appended without encoding.
					String enUrl = URLEncoder.encode(codeimgurl, "UTF-8");
					shareUrl = "http://h5.paywallet.example/pay/share.html?t="+type+"&u="+enUrl+"&m="+money;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}


		}


	}






	@Override
	public void onClick(View v) {
		// View ids are compared against ids looked up by name at click time.
		int res = v.getId();
		// 微信好友
		if (res == ResourceUtils.getIdByName(getApplication(),"id","rl_wechat")) {

			ShareManager.share(ScanCodePayActivity.this, Wechat.NAME,title,codeimgurl,content,shareUrl);

		// 微信朋友圈
		} else if (res == ResourceUtils.getIdByName(getApplication(),"id","rl_moments")) {
			ShareManager.share(ScanCodePayActivity.this, WechatMoments.NAME,title,codeimgurl,content,shareUrl);
		}


	}




}
