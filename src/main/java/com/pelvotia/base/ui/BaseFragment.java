/*
 * Base class for the app's fragments. It builds the view from a layout id that the subclass
 * supplies, binds views and router extras, and can subscribe to the event bus. It calls
 * lazyLoadData() once per created view, when the fragment is resumed, visible to the user and not
 * hidden. Each lifecycle callback that can change one of those conditions calls tryLazyLoad(),
 * which reads the shared flags mViewCreated and mDataLoaded. Toast and loading-dialog calls go to
 * the host activity when the host is itself an SV; otherwise they use a dialog that this fragment
 * creates when first needed. The fragment owns its presenter: replacing it with a different one,
 * or destroying the fragment, destroys the old one.
 */
package com.pelvotia.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.pelvotia.base.callback.FragmentActivityShip;
import com.pelvotia.base.callback.FragmentActivitySVP;
import com.pelvotia.base.p.SP;
import com.pelvotia.base.router.SRouter;
import com.pelvotia.base.ui.stack.DismissListenerFragment;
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
 * Fragment base. onCreateView inflates setLayoutResId(), binds ButterKnife, injects the ARouter
 * extras and calls initToolbar(view) and initView(view); lazyLoadData() runs once, the first time
 * the fragment is visible. A host implementing FragmentActivitySVP is reachable through
 * mFragmentActivityShip.
 */
public abstract class BaseFragment<P extends SP> extends DismissListenerFragment implements SV {

    /**
     * Owned here: destroyed in setPresenterInternal() when a different presenter replaces it, and
     * again in onDestroy().
     */
    private P mPresenter;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    /**
     * mViewCreated is true from the end of onViewCreated() until onDestroyView(). mDataLoaded
     * records that lazyLoadData() has already run for the current view.
     */
    private boolean mViewCreated;
    private boolean mDataLoaded;

    protected View mRootView;

    /**
     * The host's view and presenter, when the host implements FragmentActivitySVP; else null.
     */
    protected FragmentActivityShip mFragmentActivityShip;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing FragmentActivitySVP gets a ship, and onDetach() clears it, so
        // the field is null for other hosts and while the fragment is detached.
        if (context instanceof FragmentActivitySVP) {
            mFragmentActivityShip = new FragmentActivityShip((FragmentActivitySVP) context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutResId = setLayoutResId();
        // A layout id of 0 gives no view. The framework then skips onViewCreated(), so no binding,
        // no initView() call and no lazy load happen.
        mRootView = layoutResId != 0 ? inflater.inflate(layoutResId, container, false) : null;
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and SRouter.inject() run before initToolbar() and initView(), so both can use
        // bound fields and injected extras.
        mUnbinder = ButterKnife.bind(this, view);
        SRouter.inject(this);
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        initToolbar(view);
        initView(view);
        // Set only after initView(), so lazyLoadData() can never run before the view is set up.
        // The call that follows covers the case where the other conditions already hold.
        mViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists. mViewCreated then blocks the load, and a
        // later onViewCreated() or onResume() checks the conditions again.
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // All five conditions must hold. mDataLoaded is set before the call, so a callback fired
        // from inside lazyLoadData() cannot load twice. Example: a fragment added hidden passes
        // the first four checks in onResume() and only loads on onHiddenChanged(false).
        if (mViewCreated && !mDataLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            mDataLoaded = true;
            lazyLoadData();
        }
    }

    protected abstract int setLayoutResId();

    protected abstract void initToolbar(View rootView);

    protected abstract void initView(View rootView);

    /**
     * Runs once, the first time the fragment is shown.
     */
    protected void lazyLoadData() {

    }

    public boolean useEventBus() {
        return false;
    }

    public void subscribeEvent(BaseEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventReceived(BaseEvent event) {
        subscribeEvent(event);
    }

    protected String getPageName() {
        // The simple name of the runtime subclass; subclasses may override it to report a
        // different page name.
        return getClass().getSimpleName();
    }

    /**
     * Takes this fragment off its host's stack (or its back stack).
     */
    public void backFragment() {
        // In a StackActivity, removeFragment() pops this fragment's entry and every entry above
        // it. Elsewhere only the top entry of its manager is popped. Nothing happens when the
        // fragment is detached or the manager's state is already saved, since popping then throws.
        FragmentActivity activity = getActivity();
        if (activity instanceof StackActivity) {
            ((StackActivity) activity).removeFragment(this);
        } else if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void setP(SP p) {
        setPresenterInternal(p);
    }

    @SuppressWarnings("unchecked")
    private void setPresenterInternal(SP p) {
        // Setting the same instance again keeps it alive, and setting null destroys the current
        // one. The cast below is unchecked under erasure, so no type test happens here.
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
        return getActivity();
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
    }

    /**
     * The host screen's loading dialog when it has one, else this fragment's own.
     */
    @Override
    public LoadingDialog getLoadingDialog() {
        // An SV host owns the dialog. The fragment's own dialog is created only while an activity
        // is attached, so with no host and no dialog yet made this returns null.
        if (getActivity() instanceof SV) {
            return ((SV) getActivity()).getLoadingDialog();
        }
        if (mLoadingDialog == null && getActivity() != null) {
            mLoadingDialog = new SimpleLoadingDialog(getActivity());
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
        // Mirrors getLoadingDialog(): an SV host shows its own dialog; otherwise the lazily
        // created one is used, and nothing shows when it is null.
        if (getActivity() instanceof SV) {
            ((SV) getActivity()).showLoadingDialog(msg);
            return;
        }
        LoadingDialog dialog = getLoadingDialog();
        if (dialog != null) {
            dialog.showLoading(msg);
        }
    }

    @Override
    public void hideLoadingDialog() {
        // Only hides a dialog this fragment already created; it never creates one just to hide it.
        if (getActivity() instanceof SV) {
            ((SV) getActivity()).hideLoadingDialog();
        } else if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A first creation passes a null bundle and is skipped, so the presenter hears only real
        // restores.
        if (mPresenter != null && savedInstanceState != null) {
            mPresenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        // Not guarded by useEventBus(): EventBusUtil.unregister() checks isRegistered() first, so
        // a fragment that never registered is left alone.
        EventBusUtil.unregister(this);
        if (mUnbinder != null) {
            // Unbinding an unbinder that is already unbound throws IllegalStateException. The
            // field is cleared either way, so a later onDestroyView() skips this block.
            try {
                mUnbinder.unbind();
            } catch (IllegalStateException alreadyUnbound) {
                // nothing left to release
            }
            mUnbinder = null;
        }
        // Resetting both flags lets a re-created view run lazyLoadData() again.
        mViewCreated = false;
        mDataLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy(). That call triggers DismissListenerFragment's dismiss
        // listener, so the dialog and presenter are already released when the listener is told.
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
            mLoadingDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the host is not referenced after detach; onAttach() sets it again on the next
        // attach.
        mFragmentActivityShip = null;
    }
}
