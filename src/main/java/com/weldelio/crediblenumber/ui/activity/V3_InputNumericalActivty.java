/*
 * Screen where a driver types a numeric code on a grid keypad and submits it as either a pickup
 * code or a signing code, chosen by the isPickUp intent extra. initData reads the order and
 * contact extras, and for signing may narrow the GPS city ID. initViews builds the keypad adapter,
 * which reports a complete entry to onPasswordChangedListener, which in turn calls
 * V3_InputNumericalLogic. Replies come back through the two onEventMainThread overloads, which
 * store an activity result and then close the screen or clear the digits for another try.
 * initViews reads isPickUp and both phone numbers, so it relies on initData having run first.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.adapter.PasswordPanelItemAdapter2;
import com.weldelio.common.config.CConstants;
import com.weldelio.common.config.CMemoryData;
import com.weldelio.common.model.AreaDataDict;
import com.weldelio.common.model.CityItem;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.ui.widget.gif.GifView;
import com.weldelio.common.ui.widget.password.PasswordGroup;
import com.weldelio.common.utils.CommonUtils;
import com.weldelio.common.utils.Logger;
import com.weldelio.common.utils.StringUtils;
import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.logic.V3_InputNumericalLogic;
import com.weldelio.crediblenumber.model.event.V3_ConfirmReceivingByDriverEvent;
import com.weldelio.crediblenumber.model.event.V3_SurePickUpGoodsEvent;

import java.util.ArrayList;
import java.util.List;

public class V3_InputNumericalActivty extends BaseActivity {

    @InjectView(R.id.gv_password_panel)
    GridView         gvPanel; // 输入密码的面板
    @InjectView(R.id.ll_password_display)
    LinearLayout     llDisplay; // 显示密码的布局
    @InjectView(R.id.ll_window)
    LinearLayout     llWindow;
    @InjectView(R.id.tv_title)
    TextView         tvTitle;
    @InjectView(R.id.iv_close)
    ImageView ivClose;

    @InjectView(R.id.ll_phone_sender)
    LinearLayout llPhoneSender; // sender 电话
    @InjectView(R.id.ll_phone_receiver)
    LinearLayout llPhoneConsignee; // receiver 电话
    @InjectView(R.id.tv_phone_sender)
    TextView     tvPhoneSender; // sender
    @InjectView(R.id.tv_phone_receiver)
    TextView     tvPhoneReceiver; // receiver
    @InjectView(R.id.tv_hint_pick_up)
    TextView     tvHintPickUp; // 提货输入号码的提醒
    @InjectView(R.id.tv_hint_sign_for)
    TextView     tvHintFignFor; // 签收输入

    private GifView gifView;

    private PasswordPanelItemAdapter2 mPanelAdapter;

    private boolean isPickUp; // 是否是提货
    private String orderId;
    private String version;
    private String pickupCode; // 提货码
    private String unloadCode; // 签收码

    private V3_InputNumericalLogic mLogic;
    private String senderMobile;
    private String receiverMobile;
    private String receiverName        = ""; //收货人姓名（签收）
    private String senderName          = ""; //发货人姓名（提货）
    /**
     * Starts as the current city ID; initData replaces it with a district-level ID only in signing
     * mode when the district lookup succeeds.
     */
    private String gpsCityId           = AreaDataDict.getCurr560CityId(); // 定位城市
    private String isDeliveryFeeManaged; // 运费是否托管（"1" 为是）


    /**
     * Called by the keypad adapter once every digit slot is filled. The code is stored in
     * pickupCode or unloadCode, and only the matching request is sent.
     */
    public PasswordGroup.OnPasswordChangedListener onPasswordChangedListener = new PasswordGroup.OnPasswordChangedListener() {

        @Override
        public void onAvailablePasswordEntered() {
            //  密码都输入完成了

            if (isPickUp) {
                // 确认提货验证码
                pickupCode = mPanelAdapter.getPassword();
                mLogic.requestSurePickUpGoods(orderId, version, pickupCode);

            } else {
                // 调用司机签收输验证码
                unloadCode = mPanelAdapter.getPassword();
                // Signing also sends gpsCityId, so the district refinement in initData must finish
                // before any code can be entered.
                mLogic.requestConfirmReceivingByDriver(orderId, version, unloadCode, gpsCityId);
            }
        }
    };


    @Override
    public int getLayoutResId() {
        return R.layout.v3_activity_input_numerical;
    }


    @Override
    protected void initData() {
        super.initData();
        mLogic = new V3_InputNumericalLogic(mActivity);

        Intent intent = getIntent();
        // With no intent, isPickUp stays false, which means signing mode. With an intent, a
        // missing string extra becomes null, and this overwrites the "" defaults of the two name
        // fields.
        if (intent != null) {
            isPickUp = intent.getBooleanExtra("isPickUp", false);
            orderId = intent.getStringExtra("orderId");
            version = intent.getStringExtra("version");

            senderMobile = intent.getStringExtra("senderMobile");
            senderName = intent.getStringExtra("senderName");

            receiverMobile = intent.getStringExtra("receiverMobile");
            receiverName = intent.getStringExtra("receiverName");

            isDeliveryFeeManaged = intent.getStringExtra("isDeliveryFeeManaged");
        }
        // Runs only in signing mode with a non-empty district name. The lookup takes the current
        // city ID and the district name; a null result leaves gpsCityId as it was.
        if (!StringUtils.isEmpty(CMemoryData.getLocDetail().getDistrictName()) && !isPickUp) {
            //有些城市没有3级区、县的名称 则使用初始获取的gpsCityId
            CityItem thirdCityItem = AreaDataDict.getThirdLevelCityItemByBaiduCityName(gpsCityId,
                    CMemoryData.getLocDetail().getDistrictName());
            if (thirdCityItem != null) {
                gpsCityId = thirdCityItem.getCityId();
            }
            Logger.i("oye", "签收时当前位置城市id (处理得到的3级城市ID )" + gpsCityId);
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The adapter receives the grid, the digit display slots and the listener, so keypad
        // presses fill the slots and trigger submission.
        mPanelAdapter = new PasswordPanelItemAdapter2(mActivity, R.layout.griditem_password_panel2, gvPanel);
        mPanelAdapter.setDisplayViews(getDisplayViews());
        mPanelAdapter.setOnPasswordChangedListener(onPasswordChangedListener);
        gvPanel.setAdapter(mPanelAdapter);
        // INVISIBLE hides the keypad but keeps its space in the layout, unlike GONE.
        gvPanel.setVisibility(View.INVISIBLE);

        // Only signing sets a title in code; pickup keeps the title from the layout.
        if (!isPickUp) { // 签收
            tvTitle.setText("请输入签收码");
            tvHintPickUp.setVisibility(View.GONE);
            tvHintFignFor.setVisibility(View.VISIBLE);

        } else {//提货
            tvHintPickUp.setVisibility(View.VISIBLE);
            tvHintFignFor.setVisibility(View.GONE);
        }
        /*GIF动画效果*/
        gifView = (GifView) findViewById(R.id.gifView);
        gifView.setGifImage(R.raw.money_down);
        gifView.setGifImageType(GifView.GifImageType.WAIT_FINISH);
        gifView.setVisibility(View.GONE);

        if (StringUtils.isEmpty(senderMobile)) {
            llPhoneSender.setVisibility(View.GONE);
        }
        // When the receiver number is missing in signing mode, the sender row is relabelled.
        // onClickPhoneSender passes that label on, so the dialog text changes with it.
        if (StringUtils.isEmpty(receiverMobile)) {
            llPhoneConsignee.setVisibility(View.GONE);
            if (!isPickUp) { // 签收时 提示行为变为呼叫货主
                tvPhoneSender.setText("呼叫货主");
            }
        }
        Logger.i("oye", "senderMobile == " + senderMobile);
    }


    /**
     * 获取显示密码的栏目
     */
    private List<TextView> getDisplayViews() {
        // Slot order follows child index, so child 0 shows the first digit. A layout with no
        // children yields an empty list.
        List<TextView> textViewList = new ArrayList<TextView>();
        for (int i = 0; i < llDisplay.getChildCount(); i++) {
            try {
                // A child that is not a TextView throws ClassCastException here; it is skipped, so
                // only text slots are used.
                TextView tvChild = (TextView) llDisplay.getChildAt(i);
                textViewList.add(tvChild);
            } catch (Exception e) {

            }
        }
        return textViewList;
    }


    /**
     * 清空显示的密码
     */
    public void clearAll() {
        mPanelAdapter.clearAll();
    }


    /********************************************* OnClick ********************************************/

    @OnClick(R.id.iv_close)
    public void onClickClose() {
        // Stores a failed result before finishing, so the caller sees isSucceed false together
        // with the current mode.
        setResult(false);
        finish();
    }

    @OnClick(R.id.ll_phone_sender)
    public void onClickPhoneSender() {
        // The sender row's current label text goes to the dialog along with the name, number,
        // order ID and this activity's class name.
        CommonUtils.showCallPhoneConfirmDialog(mActivity, senderName, senderMobile, tvPhoneSender.getText().toString(),
                orderId, mActivity.getClass().getName(), "1");

    }

    @OnClick(R.id.ll_phone_receiver)
    public void onClickPhoneConsignee() {
        CommonUtils.showCallPhoneConfirmDialog(mActivity, receiverName, receiverMobile, tvPhoneReceiver.getText().toString(),
                orderId, mActivity.getClass().getName(), "1");
    }


    /**
     * 提货返回
     */
    public void onEventMainThread(V3_SurePickUpGoodsEvent event) {
        // On success the result is stored at once and the toast shows immediately, but the screen
        // closes only after a 3000 ms delay.
        if (event.isSuccess()) { // 已装车
            setResult(true);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    finish();
                }
            }, 3 * 1000);
            Toaster.showShortToast("您已装车成功，在配送途中注意安全哦！");

        } else { // 其它异常

            Toaster.showShortToast(event.getMsg());
            // These two message IDs end the screen. Any other failure clears the entered digits so
            // the driver can type the code again.
            if (event.getMsgId().equals("E_GOODS_13") || event.getMsgId().equals("E_SYS_9")) {
                finish(); // 取消输入密码界面
            } else {
                clearAll();
            }
        }
    }


    /**
     * 签收返回监听
     */
    public void onEventMainThread(V3_ConfirmReceivingByDriverEvent event) {
        // On success the keypad, window and display are hidden and the signing animation is shown
        // in their place.
        if (event.isSuccess()) {
            //隐藏验证码输入盘和显示框
            gvPanel.setVisibility(View.GONE);
            llWindow.setVisibility(View.GONE);
            llDisplay.setVisibility(View.GONE);
            //开启签收动画
            gifView.setVisibility(View.VISIBLE);
            // The wallet message appears only when the fee-managed flag is exactly "1". A null or
            // empty flag gets the plain completion message.
            if (!StringUtils.isEmpty(isDeliveryFeeManaged) && isDeliveryFeeManaged.equals("1")) {
                Toaster.showShortToast("签收成功\n运费已转到你的钱包中!");
            } else {
                Toaster.showShortToast("签收成功\n本次交易顺利完成!");
            }
            setResult(true);
            Handler handler = new Handler();
            // After 3000 ms the animation is removed, V5_SignRedBagWebViewActivity starts with the
            // order ID under the key "orderid", and this screen finishes.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    //取消加载动态gif
                    gifView.setVisibility(View.GONE);
                    gifView = null;

                    Intent intent = new Intent(V3_InputNumericalActivty.this,
                            V5_SignRedBagWebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("orderid", orderId);
                    startActivity(intent);
                    mActivity.finish();
                }
            }, 3 * 1000);

        } else {
            // A failed signing keeps the screen open: the digits are cleared, the server message
            // is shown, and no result is set.
            clearAll();
            Toaster.showShortToast(event.getMsg());

        }
    }

    /**
     * 设置返回结果（是否成功、是否提货）
     */
    public void setResult(boolean isSucceed) {
        // Packs the outcome and the mode into the result Intent under the request constant. It
        // must be called before finish for the caller to receive it.
        Intent intent = new Intent();
        intent.putExtra("isSucceed", isSucceed);
        intent.putExtra("isPickUp", isPickUp);
        setResult(CConstants.INPUT_NUMERICAL, intent);
    }
}
