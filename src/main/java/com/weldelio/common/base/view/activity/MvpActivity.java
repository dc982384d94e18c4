package com.weldelio.common.base.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.weldelio.common.R;
import com.weldelio.common.base.presenter.BaseApiPresenter;
import com.weldelio.common.ui.activity.base.BaseActivity;
import com.weldelio.common.widget.MyTitleBar;

import java.lang.reflect.Constructor;

import butterknife.Unbinder;
import de.greenrobot.event.EventBus;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Root of the MVP screens: a MyTitleBar above the screen's layout (getLayoutResId), whose views
 * the screen's ButterKnife-8 binding (X_ViewBinding) binds; the screen is registered on the
 * app's EventBus when it has onEvent... methods. Then initPresenter, initTitle, initView and
 * initData run in that order. Requests still running when the screen closes are dropped.
 */
public abstract class MvpActivity<P extends BaseApiPresenter> extends FragmentActivity implements IView {
    protected P mPresenter;
    protected Context mContext;
    private MyTitleBar mMyTitleBar;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;
    private boolean registered;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected abstract int getLayoutResId();

    protected abstract void initPresenter();

    protected void initTitle() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_mvp);
        mMyTitleBar = (MyTitleBar) findViewById(R.id.my_title_bar);
        getLayoutInflater().inflate(getLayoutResId(), (ViewGroup) findViewById(R.id.fl_mvp_content), true);
        mUnbinder = bind();
        if (BaseActivity.receivesEvents(this)) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        initPresenter();
        initTitle();
        initView();
        initData();
    }

    /** Runs the screen's X_ViewBinding (of its class or the nearest superclass that has one). */
    private Unbinder bind() {
        View root = getWindow().getDecorView();
        for (Class<?> cls = getClass(); cls != null && cls != MvpActivity.class; cls = cls.getSuperclass()) {
            Constructor<?> constructor;
            try {
                constructor = Class.forName(cls.getName() + "_ViewBinding").getConstructor(cls, View.class);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                continue;
            }
            try {
                return (Unbinder) constructor.newInstance(this, root);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to bind " + cls.getName(), e.getCause() == null ? e : e.getCause());
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        mDisposables.dispose();
        cancelShowLoadingDialog();
        if (registered) {
            EventBus.getDefault().unregister(this);
            registered = false;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public MyTitleBar getMyTitleBar() {
        return mMyTitleBar;
    }

    /** Keeps a running request, to be dropped when the screen closes. */
    public void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /** Starts cls with the extras of bundle. */
    public void turnToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void cancelShowLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void finishPage() {
        finish();
    }
}
