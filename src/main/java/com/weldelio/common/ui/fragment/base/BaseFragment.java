package com.weldelio.common.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldelio.common.model.extra.base.BaseExtra;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * Base of the main screen's pages: initData, then the layout of getLayoutResId() with its views
 * injected (ButterKnife 6), then initViews and initRequests. A page receives EventBus events only
 * when it asked with setAllowEventBus(true) before super.onCreate.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private boolean allowEventBus;
    private boolean useCustomAnim;

    public abstract int getLayoutResId();

    protected void initData() {
    }

    protected void initViews(View root) {
    }

    protected void initRequests() {
    }

    /** The reload button of a page that failed to load; subclasses request again. */
    public void onReloadClicked() {
    }

    /**
     * A screen that the main screen started for a result has returned: the page loads its data
     * again (pages override it).
     */
    public void refreshData() {
    }

    public void setAllowEventBus(boolean allowEventBus) {
        this.allowEventBus = allowEventBus;
    }

    /**
     * Pages call this with false to say they fill their content themselves; this base shows the
     * page's layout as it is either way, so it keeps nothing.
     */
    public void setIsSetContent(boolean isSetContent) {
    }

    public void setUseCustomAnim(boolean useCustomAnim) {
        this.useCustomAnim = useCustomAnim;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (allowEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initData();
        View root = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.inject(this, root);
        initViews(root);
        initRequests();
        return root;
    }

    @Override
    public void onDestroy() {
        if (allowEventBus) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void quickStartActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void startActivityWithData(Class<?> cls, BaseExtra extra) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra(BaseExtra.getExtraName(), extra);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (useCustomAnim) {
            mActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
