package com.weldelio.wallet.ui.activity.titlebar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldelio.wallet.ui.activity.base.BaseActivity;
import com.weldelio.wallet.ui.widget.TitleBar;
import com.weldelio.wallet.utils.ResourceUtils;

/**
 * A wallet screen with the wallet's TitleBar above its layout. The back button finishes the
 * screen; initTitleBar sets the bar up before initData runs.
 */
public abstract class CommonTitleBarActivity extends BaseActivity {
    protected TitleBar mTitleBar;

    /** The bar's colours; the wallet has one theme. */
    protected TitleBar.Theme getTitleBarTheme() {
        return TitleBar.Theme.WALLET;
    }

    protected void initTitleBar() {
    }

    @Override
    protected void setContentLayout() {
        setContentView(ResourceUtils.getIdByName(this, "layout", "wallet_activity_title_bar"));
        mTitleBar = (TitleBar) findViewById(ResourceUtils.getIdByName(this, "id", "wallet_title_bar"));
        ViewGroup container = (ViewGroup) findViewById(ResourceUtils.getIdByName(this, "id", "wallet_title_bar_content"));
        container.addView(LayoutInflater.from(this).inflate(getLayoutResId(), container, false));
        mTitleBar.setTheme(getTitleBarTheme());
        mTitleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initTitleBar();
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }
}
