package com.pelvotia.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.R;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.stack.StackActivity;
import com.pelvotia.base.util.EventBusUtil;
import com.pelvotia.base.v.SV;
import com.pelvotia.base.widget.dialog.LoadingDialog;
import com.pelvotia.base.widget.dialog.SimpleLoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.torroria.constants.event.BaseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen base. onCreate sets the layout from setLayoutResId(), binds ButterKnife, injects the
 * ARouter extras, registers on the event bus when useEventBus() says so, then calls
 * initToolbar() and initView(). It owns the presenter and destroys it with the screen.
 */
public abstract class BaseActivity<P extends SP> extends StackActivity implements SV {

    private P mPresenter;
    private LoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;

    /**
     * The view that holds the screen's layout.
     */
    protected ViewGroup mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = setLayoutResId();
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }
        mUnbinder = ButterKnife.bind(this);
        // Extras first: initView reads the @Autowired fields.
        SRouter.inject(this);
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        initToolbar();
        initView();
    }

    /**
     * The layout goes in a FrameLayout (mRootView) that becomes the content view.
     */
    @Override
    public void setContentView(int layoutResID) {
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.pelvotia_activity_root);
        LayoutInflater.from(this).inflate(layoutResID, root, true);
        mRootView = root;
        super.setContentView(root);
    }

    protected abstract int setLayoutResId();

    protected abstract void initToolbar();

    protected abstract void initView();

    /**
     * True registers this screen on the event bus from onCreate to onDestroy.
     */
    public boolean useEventBus() {
        return false;
    }

    /**
     * Gets every BaseEvent posted while registered (see useEventBus()).
     */
    public void subscribeEvent(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventReceived(BaseEvent event) {
        subscribeEvent(event);
    }

    /**
     * Name used for page statistics.
     */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void setP(SP p) {
        setPresenterInternal(p);
    }

    @SuppressWarnings("unchecked")
    private void setPresenterInternal(SP p) {
        if (mPresenter != null && mPresenter != p) {
            mPresenter.destroy();
        }
        mPresenter = (P) p;
    }

    @Override
    public P getP() {
        return mPresenter;
    }

    @Override
    public void setPresenter(SP p) {
        setP(p);
    }

    @Override
    public P getPresenter() {
        return getP();
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new SimpleLoadingDialog(BaseActivity.this);
        }
        return mLoadingDialog;
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.showLoading(msg);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onBackPressed() {
        if (backFragment()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Called from onDestroy, before the presenter is destroyed: subclasses release their adapters
     * and dialogs here and call super.
     */
    @Override
    public void destroyAllView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        destroyAllView();
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
            mLoadingDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException alreadyUnbound) {
                // nothing left to release
            }
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
