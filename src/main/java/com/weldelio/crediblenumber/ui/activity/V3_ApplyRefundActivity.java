/*
 * Screen for either a refund request or a customer-service intervention request, chosen by the
 * first entry of an InfoExtra info array. The user picks a reason code from four buttons, adds up
 * to four proof photos from the camera or the gallery, and types a remark. Submitting encodes each
 * photo as base64 and sends it through V3_RefundLogic. In intervention mode an existing refund
 * detail is fetched first and pre-fills the reason, remark and photos. Event callbacks close the
 * screen on success, and leaving before submitting asks for confirmation.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.config.CConstants;
import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_RefundLogic;
import com.weldelio.common.model.event.GetRefundDetailEvent;
import com.weldelio.common.model.event.V3_HelpServiceEvent;
import com.weldelio.common.model.event.V3_MyRefundEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.request.params.V3_HelpServiceParams;
import com.weldelio.common.net.request.params.V3_MyRefundParams;
import com.weldelio.common.net.response.GetRefundDetailResponse;
import com.weldelio.common.ui.activity.dialog.PopHelper;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.ImgPathUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;

public class V3_ApplyRefundActivity extends AutoTitleBarActivity implements
		View.OnClickListener {

	private V3_RefundLogic rLogic;
	/**
	 * Reason code sent to the server. The buttons only ever set "1", "4", "5" or "6". The default
	 * "1" matches the highlight that initViews puts on mRadio0 in refund mode.
	 */
	private String userSelect = "1"; // 1：服务不满意； 2：未在约定时效内送达；
										// 3：到达装卸延迟、不好等待；
										// 4：签收单丢失；5：偏远地区配送；6：其他原因

	private int opType = 0; // 0:我要退款; 1:申请客服介入
	/**
	 * Sent only in refund mode. Id below is sent only in intervention mode.
	 */
	private String orderId = ""; // 订单ID
	private String Id = ""; // 索赔ID
	private String version = ""; // 版本号
	/**
	 * Set true as soon as a request is sent, not when it succeeds. After that, ConfirmExit closes
	 * the screen without asking.
	 */
	private boolean isSub = false; // 是否完成了提交操作
	/**
	 * Photo slot, 1 to 4, that the next picture result fills.
	 */
	private int indexPic = 1; // 操作的图片编号

	/**
	 * Local file paths of the four proof photos. A blank path means that slot has no photo and is
	 * submitted as an empty string.
	 */
	private String mPath1 = "";
	private String mPath2 = "";
	private String mPath3 = "";
	private String mPath4 = "";
	private String mPath = "";

	private MainLogic mMainLogic;
	/**
	 * Set to 1 before the camera branch and to 2 before the gallery branch. onActivityResult uses
	 * it to decide where to read the new picture path from.
	 */
	private int pType = 1; // 照片获取方式
	ImageView iv; // 当前的ImageView控件

	// 导航
	private TitleBar mTitleBar;
	@InjectView(R.id.btn_0)
	Button mRadio0;
	@InjectView(R.id.btn_1)
	Button mRadio1;
	@InjectView(R.id.btn_2)
	Button mRadio2;
	@InjectView(R.id.btn_3)
	Button mRadio3;
	@InjectView(R.id.iv_1)
	ImageView iv_1;
	@InjectView(R.id.iv_2)
	ImageView iv_2;
	@InjectView(R.id.iv_3)
	ImageView iv_3;
	@InjectView(R.id.iv_4)
	ImageView iv_4;
	@InjectView(R.id.et_remark)
	EditText et_remark;

	// 设置主题
	@Override
	protected TitleBar.Theme getTitleBarTheme() {
		return TitleBar.Theme.DRIVER;
	}

	// 设置导航
	@Override
	protected void initTitleBar() {
		mTitleBar = getTitleBar().setMode(TitleBar.Mode.BACK_TITLE);
		mTitleBar.setTitle("我要退款").setBackClickListener(this);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.v3_activity_driver_refund;
	}

	@Override
	protected void initData() {
		super.initData();
		rLogic = new V3_RefundLogic(this);
		mMainLogic = new MainLogic(this);

		// Info layout: [0] is the mode, parsed with default 0; [1] is the order id or claim id;
		// [2] is the version. For example, {"1","abc","2"} gives intervention mode with Id "abc".
		// Arrays shorter than 3 leave refund mode with empty ids. mTitleBar is used here, so
		// initTitleBar must already have run.
		InfoExtra extra = (InfoExtra) getIntentExtra(InfoExtra.getExtraName());
		if (extra != null) {
			if (extra.getInfo() != null && extra.getInfo().length >= 3) {
				opType = FormatUtils.strToInt(extra.getInfo()[0], 0);
				version = extra.getInfo()[2];
				if(opType==0){
					orderId = extra.getInfo()[1];
					mTitleBar.setTitle("我要退款");
				}else{
					setShowContent(false);
					Id = extra.getInfo()[1];
					mTitleBar.setTitle("申请客服介入");
				}
			}
		}

	}

	@Override
	protected void initViews() {
		super.initViews();
		// In intervention mode no default is highlighted; the highlight comes from the loaded
		// detail instead.
		if (opType == 0) { // 如果是退款则设置默认值
			mRadio0.setBackgroundResource(R.drawable.v3_radiobtn_true);
			mRadio0.setTextColor(getResources().getColor(R.color.white));
		}
	}

	@Override
	protected void initRequests() {
		super.initRequests();

		if (opType == 1) {
			// Loads the existing request. The result arrives in
			// onEventMainThread(GetRefundDetailEvent).
			rLogic.requestGetRefundDetail(Id, version);
		}
	}

	/**
	 * 服务不满意
	 */
	@OnClick(R.id.btn_0)
	public void onBtn0Click() {
		userSelect = "1";
		Logger.i("===用户选择结果====", userSelect);

		showReason(userSelect);
	}

	@OnClick(R.id.btn_1)
	public void onBtn1Click() {
		// The second button maps to code 4, not 2, so codes 2 and 3 are never chosen from this
		// screen.
		userSelect = "4";
		Logger.i("===用户选择结果====", userSelect);
		showReason(userSelect);
	}

	@OnClick(R.id.btn_2)
	public void onBtn2Click() {
		userSelect = "5";
		Logger.i("===用户选择结果====", userSelect);
		showReason(userSelect);
	}

	/**
	 * 其他原因
	 */
	@OnClick(R.id.btn_3)
	public void onBtn3Click() {
		userSelect = "6";
		Logger.i("===用户选择结果====", userSelect);
		showReason(userSelect);
	}

	@Override
	public void onClick(View v) {
		// Only the title-bar back icon is handled, and it gets the same confirmation as the
		// hardware back key.
		switch (v.getId()) {
		case R.id.iv_title_bar_back:
			ConfirmExit();
			break;

		default:
			break;
		}
	}

	/**
	 * 提交申请
	 */
	@OnClick(R.id.btn_sub)
	public void onBtnSubClick() {
		String Photo1 = "";
		String Photo2 = "";
		String Photo3 = "";
		String Photo4 = "";

		// Each non-blank path is read, scaled to the CConstants upload limits and encoded as
		// base64. This runs on the click thread before any request is built.
		if (StringUtils.isNotBlank(mPath1)) {
			Photo1 = UILController.bitmapToBase64String(mPath1,
					CConstants.UploadBitmapSet.reqWidth, CConstants.UploadBitmapSet.reqHeight,
					CConstants.UploadBitmapSet.bitmapMaxSize);
		}
		if (StringUtils.isNotBlank(mPath2)) {
			Photo2 = UILController.bitmapToBase64String(mPath2,
					CConstants.UploadBitmapSet.reqWidth, CConstants.UploadBitmapSet.reqHeight,
					CConstants.UploadBitmapSet.bitmapMaxSize);
		}
		if (StringUtils.isNotBlank(mPath3)) {
			Photo3 = UILController.bitmapToBase64String(mPath3,
					CConstants.UploadBitmapSet.reqWidth, CConstants.UploadBitmapSet.reqHeight,
					CConstants.UploadBitmapSet.bitmapMaxSize);
		}
		if (StringUtils.isNotBlank(mPath4)) {
			Photo4 = UILController.bitmapToBase64String(mPath4,
					CConstants.UploadBitmapSet.reqWidth, CConstants.UploadBitmapSet.reqHeight,
					CConstants.UploadBitmapSet.bitmapMaxSize);
		}
		// The trimmed remark is sent as-is, even when it is empty.
		String userRemark = et_remark.getText().toString().trim();

		if (opType == 0) {
			V3_MyRefundParams params = new V3_MyRefundParams();
			params.getParameter().setOrderId(orderId);
			params.getParameter().setReason(userSelect);
			// The refund type is always sent as "1".
			params.getParameter().setRefundType("1");
			params.getParameter().setUserRemark(userRemark);
			params.getParameter().setVersion(version);
			params.getParameter().setProvePhoto1(Photo1);
			params.getParameter().setProvePhoto2(Photo2);
			params.getParameter().setProvePhoto3(Photo3);
			params.getParameter().setProvePhoto4(Photo4);

			rLogic.requestMyRefund(params);

		} else {
			V3_HelpServiceParams params = new V3_HelpServiceParams();
			params.getParameter().setId(Id);
			params.getParameter().setReason(userSelect);
			params.getParameter().setUserRemark(userRemark);
			params.getParameter().setVersion(version);
			params.getParameter().setProvePhoto1(Photo1);
			params.getParameter().setProvePhoto2(Photo2);
			params.getParameter().setProvePhoto3(Photo3);
			params.getParameter().setProvePhoto4(Photo4);

			rLogic.requestHelpService(params);
		}

		// Set regardless of the request's outcome. A failed request still lets the user leave
		// without the prompt.
		isSub = true;
	}

	/**
	 * 我要退款监听
	 */
	public void onEventMainThread(V3_MyRefundEvent e) {
		// On failure the screen simply stays open, with no message shown here.
		if (e != null) {
			if (e.isSuccess()) {
				finish();
			}
		}
	}

	/**
	 * 申请客服介入监听
	 */
	public void onEventMainThread(V3_HelpServiceEvent e) {
		if (e != null) {
			if (e.isSuccess()) {
				finish();
			}
		}
	}

	/**
	 * 退款详情
	 */
	public void onEventMainThread(GetRefundDetailEvent e) {
		if (e != null) {
			if (e.isSuccess()) {
				GetRefundDetailResponse result = e.getResult();
				if (result != null) {
					GetRefundDetailResponse.Result ret = result.getResult();
					if (ret != null) {
						showRefundDetail(ret);
					}
				}

			} else {
				// Only the detail request shows the server's message on failure.
				Toaster.showShortToast(e.getMsg());
			}
		}
	}

	/**
	 * A photo slot is filled only when both its URL and its key are non-blank. The slot's path is
	 * set to a file named by the key under PathHelper.externalMD5Pictures(), so a later submit
	 * re-encodes that file. indexPic returns to slot 1.
	 */
	private void showRefundDetail(GetRefundDetailResponse.Result ret) {
		if (ret != null) {
			// 原因
			showReason(ret.getReason());
			// 留言
			et_remark.setText(ret.getUserRemark());
			// 照片
			indexPic = 1;
			int photoNum = 0;
			if (StringUtils.isNotBlank(ret.getProvePhoto1URL())
					&& StringUtils.isNotBlank(ret.getProvePhoto1Key())) {
				iv_1.setVisibility(View.VISIBLE);
				mPath1 = PathHelper.externalMD5Pictures() + "/"
						+ ret.getProvePhoto1Key();
				UILController.displayImage(ret.getProvePhoto1URL(), iv_1,
						ret.getProvePhoto1Key(),
						UILController.getAvatarUILOptions());
				photoNum++;
			}
			if (StringUtils.isNotBlank(ret.getProvePhoto2URL())
					&& StringUtils.isNotBlank(ret.getProvePhoto2Key())) {
				iv_2.setVisibility(View.VISIBLE);
				mPath2 = PathHelper.externalMD5Pictures() + "/"
						+ ret.getProvePhoto2Key();
				UILController.displayImage(ret.getProvePhoto2URL(), iv_2,
						ret.getProvePhoto2Key(),
						UILController.getAvatarUILOptions());
				photoNum++;
			}
			if (StringUtils.isNotBlank(ret.getProvePhoto3URL())
					&& StringUtils.isNotBlank(ret.getProvePhoto3Key())) {
				iv_3.setVisibility(View.VISIBLE);
				mPath3 = PathHelper.externalMD5Pictures() + "/"
						+ ret.getProvePhoto3Key();
				UILController.displayImage(ret.getProvePhoto3URL(), iv_3,
						ret.getProvePhoto3Key(),
						UILController.getAvatarUILOptions());
				photoNum++;
			}
			if (StringUtils.isNotBlank(ret.getProvePhoto4URL())
					&& StringUtils.isNotBlank(ret.getProvePhoto4Key())) {
				iv_4.setVisibility(View.VISIBLE);
				mPath4 = PathHelper.externalMD5Pictures() + "/"
						+ ret.getProvePhoto4Key();
				UILController.displayImage(ret.getProvePhoto4URL(), iv_4,
						ret.getProvePhoto4Key(),
						UILController.getAvatarUILOptions());
				photoNum++;
			}

		}
	}

	/**
	 * All four buttons are cleared first, then the one matching the code is highlighted. An
	 * unparseable code defaults to 6; for example, "abc" highlights mRadio3. Codes 2, 3 or any
	 * other number leave none highlighted.
	 */
	private void showReason(String reasonCode) {
		mRadio0.setBackgroundResource(R.drawable.v3_radiobtn_false);
		mRadio0.setTextColor(getResources().getColor(R.color.text_color4));
		mRadio1.setBackgroundResource(R.drawable.v3_radiobtn_false);
		mRadio1.setTextColor(getResources().getColor(R.color.text_color4));
		mRadio2.setBackgroundResource(R.drawable.v3_radiobtn_false);
		mRadio2.setTextColor(getResources().getColor(R.color.text_color4));
		mRadio3.setBackgroundResource(R.drawable.v3_radiobtn_false);
		mRadio3.setTextColor(getResources().getColor(R.color.text_color4));

		int ret = FormatUtils.strToInt(reasonCode, 6);

		switch (ret) {
		case 1:
			mRadio0.setBackgroundResource(R.drawable.v3_radiobtn_true);
			mRadio0.setTextColor(getResources().getColor(R.color.white));
			break;
		case 4:
			mRadio1.setBackgroundResource(R.drawable.v3_radiobtn_true);
			mRadio1.setTextColor(getResources().getColor(R.color.white));
			break;
		case 5:
			mRadio2.setBackgroundResource(R.drawable.v3_radiobtn_true);
			mRadio2.setTextColor(getResources().getColor(R.color.white));
			break;
		case 6:
			mRadio3.setBackgroundResource(R.drawable.v3_radiobtn_true);
			mRadio3.setTextColor(getResources().getColor(R.color.white));
			break;

		default:
			break;
		}
	}

	@OnClick(R.id.iv_1)
	public void onIv1Click() {
		indexPic = 1;
		AddPhoto();
	}

	@OnClick(R.id.iv_2)
	public void onIv2Click() {
		indexPic = 2;
		AddPhoto();
	}

	@OnClick(R.id.iv_3)
	public void onIv3Click() {
		indexPic = 3;
		AddPhoto();
	}

	@OnClick(R.id.iv_4)
	public void onIv4Click() {
		indexPic = 4;
		AddPhoto();
	}

	private void AddPhoto() {
		// Two choices: the first records pType 1 and calls jumpToCameraGetPic, the second records
		// pType 2 and calls getImageFromCamera. Each closes the pop-up after recording pType.
		final PopHelper ph = new PopHelper(mActivity);
		ph.showPopV3Double("请上举证照片", R.drawable.pop_image_photo,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						pType = 1;
						mMainLogic.jumpToCameraGetPic();
						ph.ClosePop();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						pType = 2;
						// 打开本地相册
						mMainLogic.getImageFromCamera();
						ph.ClosePop();
					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ConfirmExit();
			// Returning true consumes the back key, so the activity closes only through
			// ConfirmExit.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 返回确认
	 */
	public void ConfirmExit() {
		// Before any submit, a two-button dialog asks first; the left button only dismisses it,
		// and the right one dismisses it and finishes.
		if (isSub) {
			// 退出
			finish();
		} else {
			// 提示
			final AutoDialog dialog = new AutoDialog(this);
			dialog.setTitle("");
			dialog.setContent("您的退款申请还未提交，确定离开当前页面？");
			dialog.setLeftText("取消");
			dialog.setRightText("确定");
			dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {

				@Override
				public void onLeftClick() {
					dialog.dismiss();
				}

				@Override
				public void onRightClick() {
					dialog.dismiss();
					finish();
				}
			});
			dialog.toggleShow();
		}
	}

	@Override
	protected void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);

		Logger.i("oye", "resultCode ====  " + resultCode);
		// Cancelled or failed picks leave every slot unchanged.
		if (resultCode == Activity.RESULT_OK) {
			// 给图片赋值
			if (pType == 1) {
				mPath = mMainLogic.currentPicPath;
			} else if (pType == 2) {
				// The gallery result path comes from the returned Uri. Any exception here, for
				// example from null data, stops the method before any slot is changed.
				try {
					Uri fileUri = data.getData();
					mPath = ImgPathUtils.getPath(this, fileUri);
					Logger.i("TTT", "图片地址 :" + fileUri.toString() + "|" + mPath);
				} catch (Exception e) {
					Logger.i("处理发生异常", e.toString());
					return;
				}
			}

			// When indexPic is outside 1 to 4, no path field changes and iv keeps its previous
			// value. If iv is still null, the call below throws, and the catch logs it.
			if (indexPic == 1) {
				iv = iv_1;
				mPath1 = mPath;
			} else if (indexPic == 2) {
				iv = iv_2;
				mPath2 = mPath;
			} else if (indexPic == 3) {
				iv = iv_3;
				mPath3 = mPath;
			} else if (indexPic == 4) {
				iv = iv_4;
				mPath4 = mPath;
			}

			try {
				UILController.displayImage("file:///" + mPath, iv);
				iv.setVisibility(View.VISIBLE);
				indexPic++;

			} catch (Exception e) {
				Logger.i("处理发生异常", e.toString());
			}

		}

	}

	@Override
	public void onReloadClicked() {
		// In intervention mode the detail is requested again before the superclass handles the
		// reload.
		if (opType == 1) {
			if(rLogic!=null){
				rLogic.requestGetRefundDetail(Id, version);
			}
		} 
		super.onReloadClicked();
	}
}
