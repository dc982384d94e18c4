package com.weldelio.crediblenumber.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weldelio.common.model.event.V4_GoAroundGoodsFragmentEvent;
import com.weldelio.common.ui.activity.base.BaseFragmentActivity;
import com.weldelio.crediblenumber.R;

/**
 * The main screen after login: a tab bar over the home, around-goods (a map page and a list
 * page), my-orders and personal-centre pages. changePage(int) switches pages; results of the
 * screens it starts go back to the pages.
 */
public class V3_MainActivity extends BaseFragmentActivity {
    public static final int HOME_POSITION = 0;
    public static final int AROUND_GOODS_MAP_POSITION = 1;
    public static final int AROUND_GOODS_LIST_POSITION = 2;
    public static final int MY_ORDERS_POSITION = 3;
    public static final int PERSONAL_CENTER_POSITION = 4;

    private RadioGroup rgTabs;
    private int currentPage = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rgTabs = (RadioGroup) findViewById(R.id.rg_main_tabs);
        rgTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_tab_home) {
                    changePage(HOME_POSITION);
                } else if (checkedId == R.id.rb_tab_around_goods) {
                    if (currentPage != AROUND_GOODS_LIST_POSITION) {
                        changePage(AROUND_GOODS_MAP_POSITION);
                    }
                } else if (checkedId == R.id.rb_tab_my_orders) {
                    changePage(MY_ORDERS_POSITION);
                } else if (checkedId == R.id.rb_tab_personal_center) {
                    changePage(PERSONAL_CENTER_POSITION);
                }
            }
        });
        changePage(HOME_POSITION);
    }

    /** Shows the page at position and checks its tab. */
    public void changePage(int position) {
        currentPage = position;
        int tab = tabOf(position);
        if (rgTabs.getCheckedRadioButtonId() != tab) {
            ((RadioButton) findViewById(tab)).setChecked(true);
        }
    }

    private static int tabOf(int position) {
        switch (position) {
            case AROUND_GOODS_MAP_POSITION:
            case AROUND_GOODS_LIST_POSITION:
                return R.id.rb_tab_around_goods;
            case MY_ORDERS_POSITION:
                return R.id.rb_tab_my_orders;
            case PERSONAL_CENTER_POSITION:
                return R.id.rb_tab_personal_center;
            default:
                return R.id.rb_tab_home;
        }
    }

    public void onEventMainThread(V4_GoAroundGoodsFragmentEvent e) {
        changePage(AROUND_GOODS_MAP_POSITION);
    }
}
