/*
 * Base Fragment counterpart of MvpActivity. afterCreate runs initToolbar and then initView, and a
 * presenter attached with setP gets the fragment's DataLayer, its state callbacks and destroy.
 * Loading dialogs and fragment navigation are handed to the host Activity when it is an SV or an
 * MvpActivity; otherwise those calls do nothing. Toasts are shown directly.
 */
package com.torroria.new_ylgj.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.torroria.ylgj.android.base.BaseFragment;

public abstract class MvpFragment<P extends SP> extends BaseFragment implements SV {
    private P mPresenter;

    String mBackPageName;

    @Override
    public void setP(SP presenter) {
        if (presenter != null) {
            mPresenter = (P) presenter;
            // As in MvpActivity, the presenter receives whatever DataLayer getDataLayer returns at
            // attach time.
            mPresenter.setDataLayer(getDataLayer());
        }
    }

    @Override
    public P getP() {
        return mPresenter;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initView();
    }

    @Override
    public Context getHostContext() {
        // This is null while the fragment is not attached, so presenters that use getContext must
        // handle null.
        return getActivity();
    }


    protected abstract void initToolbar();

    protected abstract void initView();


    @Override
    public void showToast(String toast) {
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
        // The dialog belongs to the hosting Activity, so a host that is not an SV shows nothing.
        if (getActivity() instanceof SV) {
            ((SV) getActivity()).showLoadingDialog(msg);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (getActivity() instanceof SV) {
            ((SV) getActivity()).hideLoadingDialog();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getP() != null) {
            getP().onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Presenter state is restored here, after the view hierarchy's own state. The Bundle is
        // null on a first creation, so presenters must accept null.
        super.onViewStateRestored(savedInstanceState);
        if (getP() != null) {
            getP().onRestoreInstanceState(savedInstanceState);
        }
    }


    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            // The presenter is destroyed and released before super.onDestroy, as in MvpActivity.
            mPresenter.destroy();
            mPresenter = null;
        }
        super.onDestroy();
    }


    public void backToFragmentByName(String name) {
        if (getActivity() instanceof MvpActivity) {
            ((MvpActivity) getActivity()).backToFragmentByName(name);
        }
    }

    public void backFragment() {
        if (getActivity() instanceof MvpActivity) {
            ((MvpActivity) getActivity()).backFragment();
        }
    }

    /**
     * Returns false by default, reporting the key as not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }


    public void popOnResume(View pop) {

    }

    public void popOnPause(View pop) {

    }

    public void popOnResume(Object data) {
    }

}
