/*
 * Shows one refund request and lets the user agree to or reject it. initData reads the refund id
 * and version from the launching intent extra, and initRequests asks the refund logic for the
 * detail. The result comes back as a GetRefundDetailEvent, which fills in the reason, remark, fee
 * and up to four proof photos. The id and version are shared by the detail, agree and reject
 * requests. The fee read from the detail is quoted in the agree dialog, so confirming before the
 * detail arrives shows an empty amount. Tapping a shown photo opens it large by its key.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.controller.UILController;
import com.weldelio.common.logic.MainLogic;
import com.weldelio.common.logic.V3_RefundLogic;
import com.weldelio.common.model.event.GetRefundDetailEvent;
import com.weldelio.common.model.extra.InfoExtra;
import com.weldelio.common.net.response.GetRefundDetailResponse;
import com.weldelio.common.ui.activity.titlebar.AutoTitleBarActivity;
import com.weldelio.common.ui.dialog.AutoDialog;
import com.weldelio.common.ui.widget.TitleBar;
import com.weldelio.common.utils.FormatUtils;
import com.weldelio.common.utils.PathHelper;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;

public class V3_RefundInfoActivity extends AutoTitleBarActivity {

    @InjectView(R.id.btn_0)
    Button mRadio0;

    @InjectView(R.id.iv_1)
    ImageView iv_1;

    @InjectView(R.id.iv_2)
    ImageView iv_2;

    @InjectView(R.id.iv_3)
    ImageView iv_3;

    @InjectView(R.id.iv_4)
    ImageView iv_4;

    @InjectView(R.id.tv_remark)
    TextView tv_remark;

    private V3_RefundLogic rLogic;
    private MainLogic mMainLogic;

    /**
     * Both stay empty unless the intent extra carries at least three entries; every request sends
     * them as they are.
     */
    private String id = "";
    private String version = "";

    /**
     * Refund amount from the last detail response; it stays empty until a response arrives and is
     * quoted in the agree dialog text.
     */
    private String FreightFee = "";

    private String mPath1 = "";
    private String mPath2 = "";
    private String mPath3 = "";
    private String mPath4 = "";

    /**
     * Keys of the proof photos, passed to the large-image viewer; a slot whose URL or key is blank
     * keeps its empty key.
     */
    private String mPhotoKey1 = "";
    private String mPhotoKey2 = "";
    private String mPhotoKey3 = "";
    private String mPhotoKey4 = "";

    @Override
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.DRIVER;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setMode(TitleBar.Mode.BACK_TITLE).setTitle("退款详情");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_driver_refund_info;
    }

    @Override
    protected void initData() {
        super.initData();
        // The screen starts with its content hidden; no line in this class shows it again.
        setShowContent(false);
        rLogic = new V3_RefundLogic(this);
        mMainLogic = new MainLogic(this);
        InfoExtra extra = (InfoExtra) getIntentExtra(InfoExtra.getExtraName());
        // This needs the extra, its array and at least three entries; index 0 is the refund id and
        // index 1 its version, and other entries are not read here.
        if(extra != null && extra.getInfo() != null
                && extra.getInfo().length >= 3) {
            id = extra.getInfo()[0];
            version = extra.getInfo()[1];
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The single reason button is drawn in its selected style with white text, since it only
        // displays the reason.
        mRadio0.setBackgroundResource(R.drawable.v3_radiobtn_true);
        mRadio0.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        refreshInfo();
    }

    @Override
    public void onReloadClicked() {
        // The detail is re-requested before the base class handles the reload.
        refreshInfo();
        super.onReloadClicked();
    }

    private void refreshInfo() {
        rLogic.requestGetRefundDetail(id,version);
    }

    @OnClick(R.id.iv_1)
    public void onIv1Click() {
        // With no photo in this slot the key is still empty, and that empty key is what the viewer
        // receives.
        mMainLogic.showbigimage(mPhotoKey1);
    }

    @OnClick(R.id.iv_2)
    public void onIv2Click() {
        mMainLogic.showbigimage(mPhotoKey2);
    }

    @OnClick(R.id.iv_3)
    public void onIv3Click() {
        mMainLogic.showbigimage(mPhotoKey3);
    }

    @OnClick(R.id.iv_4)
    public void onIv4Click() {
        mMainLogic.showbigimage(mPhotoKey4);
    }

    /*
    拒绝退款
     */
    @OnClick(R.id.btn_no)
    public void onBtnNoClick() {
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setTitle("拒绝退款申请");
        dialog.setContent("拒绝退款后，会取消当前的退款申请，是否确认拒绝退款？");
        dialog.setLeftText("取消");
        dialog.setRightText("确认");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                // The screen closes right after the reject request is sent, without waiting for
                // its reply.
                rLogic.requestRejectRefund(id,version);
                dialog.dismiss();
                finish();
            }
        });
        dialog.toggleShow();
    }

    /*
    同意退款
     */
    @OnClick(R.id.btn_yes)
    public void onBtnYesClick() {
        final AutoDialog dialog = new AutoDialog(this);
        dialog.setTitle("同意退款申请");
        // FreightFee holds whatever the last detail set; for example "50" puts a fee of 50 yuan
        // into the text.
        dialog.setContent("一旦同意退款后，会撤消当前订单，运费"+FreightFee+"元，将退回货主账户。是否确认同意退款？");
        dialog.setLeftText("取消");
        dialog.setRightText("确认");
        dialog.setOnBothConfirmListener(new AutoDialog.OnBothConfirmListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightClick() {
                rLogic.requestAgreeRefund(id,version);
                dialog.dismiss();
                // Unlike reject, closing here waits two seconds after the agree request is sent.
                delayFinishActivity();
            }
        });
        dialog.toggleShow();
    }


    /**
     * On success with a non-null response and result, the screen is filled in; on failure the
     * message is toasted; a null event is ignored.
     */
    public void onEventMainThread(GetRefundDetailEvent e) {
        if (e != null) {
            if (e.isSuccess()) {
                // 操作成功
                GetRefundDetailResponse result = e.getResult();
                if (result != null) {
                    GetRefundDetailResponse.Result ret = result.getResult();
                    if (ret != null) {
                        showRefundDetail(ret);
                    }
                }
            } else {
                // 操作失败
                Toaster.showShortToast(e.getMsg());
            }
        }
    }

    /**
     * Each photo slot needs both a non-blank URL and a non-blank key; otherwise its view
     * visibility, path and key stay unchanged.
     */
    private void showRefundDetail(GetRefundDetailResponse.Result ret) {
        if(ret != null) {
            showReason(ret.getReason());
            tv_remark.setText(ret.getUserRemark());
            FreightFee = ret.getAmt();

            if(StringUtils.isNotBlank(ret.getProvePhoto1URL())
                    && StringUtils.isNotBlank(ret.getProvePhoto1Key())) {
                iv_1.setVisibility(View.VISIBLE);
                // The local path is the external pictures directory joined to the key with a
                // slash.
                mPath1 = PathHelper.externalMD5Pictures()+"/"+ret.getProvePhoto1Key();
                mPhotoKey1 = ret.getProvePhoto1Key();
                // Loads the image from the URL into the view, passing the key along with the
                // shared avatar display options.
                UILController.displayImage(ret.getProvePhoto1URL(),
                        iv_1, ret.getProvePhoto1Key(), UILController.getAvatarUILOptions());
            }
            if(StringUtils.isNotBlank(ret.getProvePhoto2URL())
                    && StringUtils.isNotBlank(ret.getProvePhoto2Key())) {
                iv_2.setVisibility(View.VISIBLE);
                mPath2 = PathHelper.externalMD5Pictures()+"/"+ret.getProvePhoto2Key();
                mPhotoKey2 = ret.getProvePhoto2Key();
                UILController.displayImage(ret.getProvePhoto2URL(),
                        iv_2, ret.getProvePhoto2Key(), UILController.getAvatarUILOptions());
            }
            if(StringUtils.isNotBlank(ret.getProvePhoto3URL())
                    && StringUtils.isNotBlank(ret.getProvePhoto3Key())) {
                iv_3.setVisibility(View.VISIBLE);
                mPath3 = PathHelper.externalMD5Pictures()+"/"+ret.getProvePhoto3Key();
                mPhotoKey3 = ret.getProvePhoto3Key();
                UILController.displayImage(ret.getProvePhoto3URL(),
                        iv_3, ret.getProvePhoto3Key(), UILController.getAvatarUILOptions());
            }
            if(StringUtils.isNotBlank(ret.getProvePhoto4URL())
                    && StringUtils.isNotBlank(ret.getProvePhoto4Key())) {
                iv_4.setVisibility(View.VISIBLE);
                mPath4 = PathHelper.externalMD5Pictures()+"/"+ret.getProvePhoto4Key();
                mPhotoKey4 = ret.getProvePhoto4Key();
                UILController.displayImage(ret.getProvePhoto4URL(),
                        iv_4, ret.getProvePhoto4Key(), UILController.getAvatarUILOptions());
            }
        }
    }

    private void showReason(String reasonCode) {
        // 退款原因编码，无法解析时按 6（其它）处理
        int ret = FormatUtils.strToInt(reasonCode, 6);
        // Codes 1 to 6 map to fixed labels, and any other number is shown as its digits, so "3"
        // gives the wrong-truck label while "9" gives "9" and "-1" gives "-1".
        switch (ret) {
            case 1: //双方已协商
                mRadio0.setText("双方已协商");
                break;
            case 2: //没有按时提货
                mRadio0.setText("没有按时提货");
                break;
            case 3: //找错车了
                mRadio0.setText("找错车了");
                break;
            case 4: //货物描述有误
                mRadio0.setText("货物描述有误");
                break;
            case 5: //货物不存在
                mRadio0.setText("货物不存在");
                break;
            case 6: //其它
                mRadio0.setText("其它");
                break;
            default:
                mRadio0.setText(""+ret);
                break;
        }
    }

    private void delayFinishActivity() {
        // The Handler is created on the calling thread, here the UI thread from the dialog click,
        // so finish runs there after 2000 ms.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }

        }, 2000L);
    }

}
