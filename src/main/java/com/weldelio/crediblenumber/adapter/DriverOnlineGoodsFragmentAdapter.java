/*
 * Pages through a given list of DriverOnlineGoodsFragment instances. It passes the fragment
 * manager and the list straight to the generic base adapter and adds no behaviour of its own.
 */
package com.weldelio.crediblenumber.adapter;

import android.support.v4.app.FragmentManager;

import com.weldelio.common.adapter.base.FragmentAdapter;
import com.weldelio.crediblenumber.ui.fragment.DriverOnlineGoodsFragment;

import java.util.List;

/**
 * DriverOnlineGoodsFragment的适配器
 */
public class DriverOnlineGoodsFragmentAdapter extends FragmentAdapter<DriverOnlineGoodsFragment> {
    public DriverOnlineGoodsFragmentAdapter(FragmentManager fm, List<DriverOnlineGoodsFragment> fragmentList) {
        super(fm, fragmentList);
    }
}
