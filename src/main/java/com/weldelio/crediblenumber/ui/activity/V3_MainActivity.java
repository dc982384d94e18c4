/*
 * Keeps one fragment per tab position under its own tag, so changing tabs hides and shows pages
 * instead of building them again. Tab taps, the first call in initViews and
 * V4_GoAroundGoodsFragmentEvent all go through changePage. currentPage holds the position last
 * asked for, and the tab listener reads it so the around-goods tab can keep the list page. When
 * changePage checks a tab, the RadioGroup listener runs, so for most positions changePage is
 * entered a second time for the same page.
 */
package com.weldelio.crediblenumber.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.weldelio.common.model.event.V4_GoAroundGoodsFragmentEvent;
import com.weldelio.common.ui.activity.base.BaseFragmentActivity;
import com.weldelio.common.ui.fragment.base.BaseFragment;
import com.weldelio.crediblenumber.R;
import com.weldelio.crediblenumber.service.BackgroundServices;
import com.weldelio.crediblenumber.ui.fragment.V3_AroundGoodsListFragment;
import com.weldelio.crediblenumber.ui.fragment.V3_AroundGoodsMapFragment;
import com.weldelio.crediblenumber.ui.fragment.V3_HomeFragment;
import com.weldelio.crediblenumber.ui.fragment.V3_MyOrdersFragment;
import com.weldelio.crediblenumber.ui.fragment.V3_PersonalCenterFragment;

/**
 * The main screen after login: a tab bar over the home, around-goods (a map page and a list
 * page), my-orders and personal-centre pages. changePage(int) switches pages: each page is a
 * fragment in fl_main_content, made the first time it is shown and then hidden and shown again.
 * Results of the screens the pages start go back to the pages (refreshData).
 */
public class V3_MainActivity extends BaseFragmentActivity {
    /**
     * These positions are the keys of PAGES and the numbers inside the page tags; the map and list
     * positions share one tab (see tabOf).
     */
    public static final int HOME_POSITION = 0;
    public static final int AROUND_GOODS_MAP_POSITION = 1;
    public static final int AROUND_GOODS_LIST_POSITION = 2;
    public static final int MY_ORDERS_POSITION = 3;
    public static final int PERSONAL_CENTER_POSITION = 4;

    /** The page at each position. */
    private static final SparseArray<Class<? extends Fragment>> PAGES = new SparseArray<>();

    static {
        PAGES.put(HOME_POSITION, V3_HomeFragment.class);
        PAGES.put(AROUND_GOODS_MAP_POSITION, V3_AroundGoodsMapFragment.class);
        PAGES.put(AROUND_GOODS_LIST_POSITION, V3_AroundGoodsListFragment.class);
        PAGES.put(MY_ORDERS_POSITION, V3_MyOrdersFragment.class);
        PAGES.put(PERSONAL_CENTER_POSITION, V3_PersonalCenterFragment.class);
    }

    private RadioGroup rgTabs;
    /**
     * Stays -1 until the first changePage; the tab listener compares it with
     * AROUND_GOODS_LIST_POSITION.
     */
    private int currentPage = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_v3_main;
    }

    @Override
    protected void initData() {
        super.initData();
        BackgroundServices.startAfterLogin(this);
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
                    // This branch also runs when changePage(AROUND_GOODS_LIST_POSITION) checks
                    // this tab itself. currentPage is already the list then, so nothing switches
                    // back to the map; from any other page a tap opens the map.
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
        // Home is the first page shown, and changePage also checks its tab.
        changePage(HOME_POSITION);
    }

    /** Shows the page at position and checks its tab. */
    public void changePage(int position) {
        // Set before the tab is checked, because checking it fires the listener, which reads
        // currentPage.
        currentPage = position;
        int tab = tabOf(position);
        // Moving between map and list leaves the tab alone, since both map to the same button.
        if (rgTabs.getCheckedRadioButtonId() != tab) {
            ((RadioButton) findViewById(tab)).setChecked(true);
        }
        showPage(position);
    }

    /** Shows the page of position (making it the first time) and hides the others. */
    private void showPage(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment page = manager.findFragmentByTag(pageTag(position));
        if (position == AROUND_GOODS_LIST_POSITION && manager.findFragmentByTag(pageTag(AROUND_GOODS_MAP_POSITION)) == null) {
            // The list page reads the truck filter that the map page sets up: the map comes first.
            Fragment map = newPage(AROUND_GOODS_MAP_POSITION);
            transaction.add(R.id.fl_main_content, map, pageTag(AROUND_GOODS_MAP_POSITION)).hide(map);
        }
        // A page not yet made is added visible; a hidden one is shown; one already visible is left
        // as it is.
        if (page == null) {
            page = newPage(position);
            transaction.add(R.id.fl_main_content, page, pageTag(position));
        } else if (page.isHidden()) {
            transaction.show(page);
        }
        // Every other tagged page that is visible gets hidden, so only the chosen page stays on
        // screen.
        for (int i = 0; i < PAGES.size(); i++) {
            Fragment other = manager.findFragmentByTag(pageTag(PAGES.keyAt(i)));
            if (other != null && other != page && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        // Runs at once, so the next findFragmentByTag sees the pages just added. Allowing state
        // loss lets it run even after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /** A new page for position. */
    private Fragment newPage(int position) {
        // Builds the page with the no-argument constructor of the class in PAGES; a position
        // missing from PAGES makes get return null, and this throws.
        return Fragment.instantiate(this, PAGES.get(position).getName());
    }

    private static String pageTag(int position) {
        // Tags run from "page0" to "page4". Fragments the manager restores keep these tags, so
        // showPage finds them again instead of adding copies.
        return "page" + position;
    }

    /**
     * Any position not listed falls to the home tab, -1 included.
     */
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each added page that is a BaseFragment is refreshed, hidden ones too, whatever the
        // request code and result.
        for (int i = 0; i < PAGES.size(); i++) {
            Fragment page = getSupportFragmentManager().findFragmentByTag(pageTag(PAGES.keyAt(i)));
            if (page instanceof BaseFragment && page.isAdded()) {
                ((BaseFragment) page).refreshData();
            }
        }
    }

    public void onEventMainThread(V4_GoAroundGoodsFragmentEvent e) {
        // Always opens the map page, even when the list page was showing.
        changePage(AROUND_GOODS_MAP_POSITION);
    }
}
