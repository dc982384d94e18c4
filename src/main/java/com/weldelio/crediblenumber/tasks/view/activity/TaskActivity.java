/*
 * Shows the detail screen for one task whose id arrives as the tms_task_id intent extra. initView
 * hides the root layout behind a loading dialog, and initData starts the fetch through
 * TaskPresenter. showData later dismisses the dialog, reveals the layout and fills the fields.
 * Click handlers forward the phone, waybill and navigation actions to the presenter, while the fee
 * section is expanded and collapsed locally. A push event whose first button carries the
 * close-task action finishes the screen.
 */
package com.weldelio.crediblenumber.tasks.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weldelio.common.base.busManger.Subscribe;
import com.weldelio.common.base.view.activity.MvpActivity;
import com.weldelio.common.common.modle.event.JpushEvent;
import com.weldelio.common.jpush.JPushBean;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.TimeUtils;
import com.weldelio.common.widget.MyTitleBar;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.tasks.modle.response.TaskResponse;
import com.weldelio.crediblenumber.tasks.modle.severAPI.TaskCommand;
import com.weldelio.crediblenumber.tasks.modle.severAPI.TaskCommandAPI;
import com.weldelio.crediblenumber.tasks.presenter.TaskPresenter;

/**
 * 任务
 */

public class TaskActivity extends MvpActivity<TaskPresenter> implements TaskView {


    /**
     * Whether the hidden fee section is currently expanded; it starts collapsed and flips on each
     * tap of the fee header.
     */
    private boolean isShow = false;
    private String tms_task_id;
    /**
     * Intent extra key for the task id, read in initData.
     */
    public static final String TMS_TASK_ID = "tms_task_id";

    @BindView(R.id.tv_style_name) TextView tvStyleName;//运费标题
    @BindView(R.id.tv_task_car_numb) TextView tvTaskCarNumb;//装车单号
    @BindView(R.id.tv_datatime) TextView tvDataTime;//时间
    @BindView(R.id.tv_depart_region) TextView tvDepartRegion;//发站区域
    @BindView(R.id.tv_destination_region) TextView tvDestinationRegion;//到站区域
    @BindView(R.id.tv_depart) TextView tvDepart; //发站网点
    @BindView(R.id.tv_destination) TextView tvDestination; //到站网点
    @BindView(R.id.tv_freight) TextView tvFreight; //运费
    @BindView(R.id.tv_payment_put) TextView tvPaymentPut; //付款金额
    @BindView(R.id.tv_payment_arrive) TextView tvPaymentArrive; //到付金额
    @BindView(R.id.tv_payment_return) TextView tvPaymentReturn; //返单费
    @BindView(R.id.tv_state_put) TextView tvStatePut; //付款状态
    @BindView(R.id.tv_state_arrive) TextView tvStateArrive; //到付状态
    @BindView(R.id.tv_depart_phone) TextView tvDepartPhone; //发站电话
    @BindView(R.id.tv_destination_phone) TextView tvDestinationPhone; //到站电话
    @BindView(R.id.tv_way_bill_number) TextView tvWayBillNumber; //运单数
    @BindView(R.id.ll_unfold_money) LinearLayout llUnfoldMoney; //展开费用
    @BindView(R.id.tv_depart_detail_address) TextView tvDepartDetailAddress; //详细起点名称
    @BindView(R.id.tv_depart_linkman_phone) TextView tvDepartLinkmanPhone; //发站
    @BindView(R.id.tv_destination_detail_address) TextView tvDestinationDetailAddress; //详细目的地
    @BindView(R.id.tv_destination_linkman_phone) TextView tvDestinationLinkmanPhone; //到站
    @BindView(R.id.tv_task_note) TextView tvTaskNote; //任务备注
    @BindView(R.id.tv_prompt_content) TextView tvPromptContent; //提示内容
    @BindView(R.id.ll_hidden_money) LinearLayout llHiddenMoney; //隐藏布局
    @BindView(R.id.iv_unfold_money) ImageView ivUnfoldMoney; //展开费用
    @BindView(R.id.rl_root) RelativeLayout rlRoot ; //根布局
    @BindView(R.id.ll_deposit) LinearLayout llDeposit ; //定金
    @BindView(R.id.tv_trusteeship_freight) TextView tvTrusteeshipFreight ; //托管运费

    @Override
    protected void initPresenter() {
        // The activity serves as the view and the context, and is also handed to TaskCommand.
        mPresenter = new TaskPresenter(this, this, new TaskCommand(TaskCommandAPI.class, this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        // The root stays hidden until showData runs, so a failed fetch leaves the dialog dismissed
        // and the content hidden.
        showLoadingDialog();
        rlRoot.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra yields null, which is passed straight on to TaskParams.
        tms_task_id = getIntent().getStringExtra(TMS_TASK_ID);
        mPresenter.getTaskInfoData(tms_task_id);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setMode(MyTitleBar.Mode.BACK_TITLE)
                .setTitleText("任务详情");
    }

    @OnClick(R.id.tv_depart_phone)
    public void callDepartPhone() {
        mPresenter.callDepartPhone();
    }
    @OnClick(R.id.tv_destination_phone)
    public void callDestinationPhone() {
        mPresenter.callDestinationPhone();
    }

    @OnClick(R.id.rl_way_bill)
    public void showWayBill() {
        mPresenter.showWayBill();
    }

    @OnClick(R.id. tv_state_guidance)
    public void onDriver() {
        mPresenter.onDriver();
    }

    @OnClick(R.id.ll_unfold_money)
    public void onChangeFee() {
        // Toggles between collapsed (down arrow, section gone) and expanded (up arrow, section
        // visible).
        if (isShow) {
            isShow = false;
            ivUnfoldMoney.setImageDrawable(getResources().getDrawable(R.drawable.iv_icon_arrow_bottom));
            llHiddenMoney.setVisibility(View.GONE);
        } else {
            isShow = true;
            ivUnfoldMoney.setImageDrawable(getResources().getDrawable(R.drawable.iv_icon_arrow_up));
            llHiddenMoney.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showData(TaskResponse response) {
        // Content is revealed only now that data has arrived, undoing the hiding done in initView.
        cancelShowLoadingDialog();
        rlRoot.setVisibility(View.VISIBLE);
        tvStyleName.setText("运输费");
        tvTaskCarNumb.setText("装车单号" + ":" + response.getTransport_order_no());
        tvDataTime.setText(TimeUtils.showUpdateTime(response.getTask_creation_time()));
        tvDepartRegion.setText(response.getDepart_region());
        tvDestinationRegion.setText(response.getDestination_region());
        // Network points are shown with their company in brackets; for example, point "A" of
        // company "B" appears as "A(B)".
        tvDepart.setText(response.getDepart_net_point() + "(" + response.getDepart_company_name() + ")");
        tvDepartDetailAddress.setText(response.getDepart_detail_address());
        tvDepartLinkmanPhone.setText(response.getDepart_linkman() + " " + response.getDepart_phone());
        tvDestination.setText(response.getDestination_net_point() + "(" + response.getDestination_company_name() + ")");
        tvDestinationDetailAddress.setText(response.getDestination_detail_address());
        tvDestinationLinkmanPhone.setText(response.getDestination_linkman() + " " + response.getDestination_phone());
        tvTaskNote.setText(response.getTask_note());
        // The prompt row is shown only when its text is not blank; otherwise it is removed from
        // the layout.
        if(StringUtils.isNotBlank(response.getPrompt_content())){
            tvPromptContent.setVisibility(View.VISIBLE);
            tvPromptContent.setText(response.getPrompt_content());
        }else{
            tvPromptContent.setVisibility(View.GONE);
        }
        tvWayBillNumber.setText(response.getWay_bill_number());
        // The deposit row and the trusteeship freight are always hidden on this screen.
        llDeposit.setVisibility(View.GONE);
        tvTrusteeshipFreight.setVisibility(View.GONE);
        //费用
        tvFreight.setText("￥"+response.getUser_center_task_info_fee().getFreight_fee());
        tvPaymentPut.setText("￥"+response.getUser_center_task_info_fee().getAhead_fee());
        tvPaymentArrive.setText("￥"+response.getUser_center_task_info_fee().getDelivery_fee());
        tvPaymentReturn.setText("￥"+response.getUser_center_task_info_fee().getBack_fee());
        //托管状态:   0=无需托管 .1=未托管 .2=未支付  .3=已支付
        setFeeStats(response.getUser_center_task_info_fee().getAhead_fee_status(),tvStatePut);
        setFeeStats(response.getUser_center_task_info_fee().getDelivery_fee_status(),tvStateArrive);

    }


    /**
     * 0=无需托管
     * 1=未托管
     * 2=未支付
     * 3=已支付
     */
    public void setFeeStats(String stats,TextView tv){
         // The codes "0" to "3" each set their matching label; any other value leaves the text as
         // it was.
         if (stats.equals("0")) {
            tv.setText("不托管");
        }
        if (stats.equals("1")) {
            tv.setText("未托管");
        }
        if (stats.equals("2")) {
            tv.setText("未支付");
        }
        if (stats.equals("3")) {
            tv.setText("已支付");
        }
    }

    /**
     * 接受极光消息
     */
    @Subscribe
    public void onEvent(JpushEvent mJpushEvent) {
        Logger.d("TTT","onEvent:::JpushEvent mJpushEvent");
        // Events without buttons are ignored, and only the first button's action is checked.
        if (mJpushEvent.getmJPushBean().getButton() == null || mJpushEvent.getmJPushBean().getButton().isEmpty()) {
            return;
        }
        JPushBean.ButtonBean button = mJpushEvent.getmJPushBean().getButton().get(0);
        // Closes this screen only when the first button's action equals the close-task action
        // string exactly.
        if (button.getAction().equals("driverapp://openpage?actionAndroid=closetaskactivity")) {
            finish();
        }
    }
}
