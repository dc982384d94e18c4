package com.weldelio.common.ui.activity.titlebar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldelio.common.R;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.ui.widget.TitleBar;

/**
 * A screen with a TitleBar above its layout, and a "load failed" page with a reload button that
 * setShowContent(false) shows in place of the content. The back button finishes the screen; the
 * right part calls onDefaultRightClicked.
 */
public abstract class CommonTitleBarActivity extends BaseActivity {
    protected TitleBar mTitleBar;
    private View contentView;
    private View failedView;

    protected abstract TitleBar.Theme getTitleBarTheme();

    protected void initTitleBar() {
    }

    public void onDefaultRightClicked() {
    }

    public void onReloadClicked() {
        setShowContent(true);
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_common_title_bar);
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        ViewGroup container = (ViewGroup) findViewById(R.id.fl_title_bar_content);
        contentView = LayoutInflater.from(this).inflate(getLayoutResId(), container, false);
        container.addView(contentView, 0);
        failedView = findViewById(R.id.ll_load_failed);
        findViewById(R.id.btn_reload).setOnClickListener(v -> onReloadClicked());
        mTitleBar.setTheme(getTitleBarTheme());
        mTitleBar.setBackClickListener(v -> finish());
        mTitleBar.setRightClickListener(v -> onDefaultRightClicked());
        initTitleBar();
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    /** true shows the screen's content, false the "load failed" page with its reload button. */
    public void setShowContent(boolean show) {
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
        failedView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void hideBack() {
        mTitleBar.hideBack();
    }

    public void hideTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }
}
