/*
 * Shows the drivers' online messages, with one tab and one pager page for each
 * DriverOnlineGoodsType, and publishes new messages through DriverOnlineGoodsLogic. initViews
 * needs initData to have run first, since it reads mTypeList and the fragments built there. Both
 * loops walk the same type list, so tab i and page i show the same type. A publish ends in
 * onEventMainThread, which either clears the box and reloads the shown pages or shows the error.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.weldelio.common.utils.Toaster;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.adapter.DriverOnlineGoodsFragmentAdapter;
import com.weldelio.crediblenumber.logic.DriverOnlineGoodsLogic;
import com.weldelio.crediblenumber.model.DriverOnlineGoodsType;
import com.weldelio.crediblenumber.model.event.PublishDriverOnlineGoodsEvent;
import com.weldelio.crediblenumber.ui.activity.base.TitleBarActivity;
import com.weldelio.crediblenumber.ui.fragment.DriverOnlineGoodsFragment;

import java.util.ArrayList;

/**
 * 司机信息: the drivers' online messages, one DriverOnlineGoodsFragment a type tab, and the box
 * that publishes a message.
 */
public class DriverOnlineGoodsActivity extends TitleBarActivity {

    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.vp_content)
    ViewPager vpContent;
    @InjectView(R.id.et_content)
    EditText etContent;

    private ArrayList<DriverOnlineGoodsType> mTypeList;
    /**
     * Filled in initData in the order of mTypeList. The adapter pages through this list, so its
     * order decides which page each tab selects.
     */
    private ArrayList<DriverOnlineGoodsFragment> mFragmentList = new ArrayList<>();
    private DriverOnlineGoodsLogic mLogic;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driver_online_goods;
    }

    @Override
    protected void initTitleBar() {
        getTitleBar().setTitle(R.string.driver_online_goods_title);
    }

    @Override
    protected void initData() {
        mLogic = new DriverOnlineGoodsLogic(mActivity);
        mTypeList = DriverOnlineGoodsType.getTypeList();
        for (DriverOnlineGoodsType type : mTypeList) {
            DriverOnlineGoodsFragment fragment = new DriverOnlineGoodsFragment();
            Bundle args = new Bundle();
            // The type goes in as an argument rather than a field, so it is kept when the system
            // re-creates the fragment.
            args.putString("driver_online_goods_type", type.getType());
            fragment.setArguments(args);
            mFragmentList.add(fragment);
        }
    }

    @Override
    protected void initViews() {
        for (DriverOnlineGoodsType type : mTypeList) {
            tabLayout.addTab(tabLayout.newTab().setText(type.getName()));
        }
        vpContent.setAdapter(new DriverOnlineGoodsFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        // These two listeners link the tabs and the pager both ways: swiping selects the matching
        // tab, and selecting a tab moves the pager.
        vpContent.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpContent));
    }

    /**
     * 发布
     */
    @OnClick(R.id.btn_send)
    public void onClickSend() {
        // The text is passed as typed, empty included; no check happens here.
        mLogic.publishDriverOnlineGoods(etContent.getText().toString());
    }

    public void onEventMainThread(PublishDriverOnlineGoodsEvent event) {
        // The logic shows its progress for the publish and ends it on neither reply.
        mLogic.dismissOriginalProgress();
        if (event.isSuccess()) {
            etContent.setText("");
            // The pages showing a list load it again (those the pager shows, also those restored
            // after a re-creation); the others load when they are shown.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DriverOnlineGoodsFragment && fragment.getView() != null) {
                    ((DriverOnlineGoodsFragment) fragment).refreshData();
                }
            }
        } else {
            // The box is cleared only on success, so after a failure the driver can send the same
            // text again.
            Toaster.showLongToast(event.getMsg());
        }
    }
}
