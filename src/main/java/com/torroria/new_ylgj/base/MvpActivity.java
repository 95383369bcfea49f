/*
 * Base Activity for the view side. onCreate sets the layout from getLayoutId and then calls
 * initToolbar and initView, so subclasses build their views after the content exists. A presenter
 * attached through setP receives the Activity's DataLayer, gets saved and restored state forwarded
 * to it, and is destroyed before the Activity is. Key presses go first to a lazily created
 * SFragmentManager, and backActivity uses mBackPageName to finish activities through
 * SActivityManager.
 */
package com.torroria.new_ylgj.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.hjq.toast.ToastUtils;
import com.torroria.new_ylgj.base.manager.SFragmentManager;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.utils.StringUtil;

public abstract class MvpActivity<P extends SP> extends BaseActivity implements SV {
    private P mPresenter;
    protected SFragmentManager mFragmentManager = null;
    /**
     * Package-private so the injector in this package can write it; when it is null or empty,
     * backActivity does nothing.
     */
    String mBackPageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initToolbar();
        initView();
    }

    @Override
    public void setP(SP presenter) {
        if (presenter != null) {
            mPresenter = (P) presenter;
            // The presenter receives the Activity's DataLayer at the moment it is attached, so
            // setP must run after that DataLayer is available.
            mPresenter.setDataLayer(getDataLayer());
        }
    }

    @Override
    public P getP() {
        return mPresenter;
    }

    @Override
    public void showToast(String toast) {
        // Null or empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.show(toast);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showLoadingDialog(String msg) {
        super.showLoadingDialog(msg);
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if (getP() != null) {
            // Presenter state goes into the same Bundle as the Activity's, so its keys must not
            // clash with any other keys written to that Bundle.
            getP().onSaveInstanceState(savedInstanceState);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (getP() != null) {
            getP().onRestoreInstanceState(savedInstanceState);
        }

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // The presenter is released before super.onDestroy, so getP already returns null
            // during the base class teardown.
            mPresenter.destroy();
            mPresenter = null;
        }
        super.onDestroy();
    }


    protected abstract int getLayoutId();

    protected abstract void initToolbar();

    protected abstract void initView();


    public SFragmentManager getTFragmentManager() {
        if (mFragmentManager == null) {
            mFragmentManager = new SFragmentManager(this);
        }
        return mFragmentManager;
    }


    public void backToFragmentByName(String name) {
        getTFragmentManager().backToFragment(name);
    }

    public void backFragment() {
        getTFragmentManager().goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment manager sees the key first, and only a key it does not handle reaches the
        // default Activity behaviour.
        if (getTFragmentManager().onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean backActivity() {
        // Returns true when a back page name was given and the finish request was issued, and
        // false otherwise, so callers can fall back to their own handling.
        if (!StringUtil.isEmpty(mBackPageName)) {
            SActivityManager.getInstance().finishActivityBeforeName(mBackPageName);
            return true;
        }
        return false;
    }

    @Override
    public Context getHostContext() {
        return this;
    }
}
