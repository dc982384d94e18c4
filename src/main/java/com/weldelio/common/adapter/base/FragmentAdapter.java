package com.weldelio.common.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ViewPager adapter over a fixed list of fragments, one page each, in list order. */
public class FragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    protected final List<F> mFragmentList;

    public FragmentAdapter(FragmentManager fm, List<F> fragmentList) {
        super(fm);
        mFragmentList = fragmentList != null ? fragmentList : new ArrayList<F>();
    }

    @Override
    public F getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
