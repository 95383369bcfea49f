/*
 * Base class for dialog screens. onCreateView inflates the layout and binds views, and
 * onViewCreated wires the back key, Apollo, fragment arguments and the sp scale before afterCreate
 * runs; onDismiss undoes the bindings. Streams passed to bind are tied to a BehaviorProcessor that
 * onDismiss feeds, rather than to a fragment lifecycle event.
 */
package com.torroria.ylgj.android.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.mall.library.util.rx.RxLife;
import cn.torroria.widget.picker.library.util.RxSchedulers;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;

import javax.inject.Inject;

public abstract class BaseDialogFragment extends RxDialogFragment {
    /**
     * Receives RxLife.ON_DISMISS in onDismiss. As a BehaviorProcessor it replays that last value
     * to anyone who subscribes later.
     */
    private final BehaviorProcessor<Integer> behavior = BehaviorProcessor.create();
    public static final String TAG = BaseDialogFragment.class.getSimpleName();

    @Inject
    DataLayer mDataLayer;

    private Unbinder mButterKnifeUnbinder;
    private ApolloBinder mApolloBinder;
    protected View mRootView;

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    public BehaviorProcessor<Integer> getBehavior() {
        return behavior;
    }

    protected <T> Observable<T> bind(Observable<T> o) {
        // RxLife.dismiss receives the same processor that onDismiss signals; the
        // RxSchedulers.ioMain transformer is then applied.
        return o.compose(RxLife.dismiss(getBehavior())).compose(RxSchedulers.ioMain());
    }

    public BaseDialogFragment() {
        // Injects at construction so mDataLayer is set before any lifecycle callback.
        ApplicationComponent.Instance.get().inject(this);
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected String getPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated again on every call, unlike BaseFragment, which keeps and reuses
        // its root.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mButterKnifeUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs mRootView from onCreateView. afterCreate runs last so subclasses see bound views,
        // Apollo subscriptions and injected arguments.
        initBackPressed();
        mApolloBinder = Apollo.bind(this);
        FragmentArgs.inject(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // sp sizes then render like dp, so the system font size does not affect the dialog's text.
        dm.scaledDensity = dm.density;
        afterCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getPageName() != null) {
            MobclickAgent.onResume(getContext());
            MobclickAgent.onPageStart(getPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPageName() != null) {
            MobclickAgent.onPause(getContext());
            MobclickAgent.onPageEnd(getPageName());
        }
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * 绑定回退事件
     */
    private void initBackPressed() {
        // The root must be focusable in touch mode to receive key events; otherwise the listener
        // below never sees the back key.
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key-down and key-up, so onBackPressed runs on key-up only.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && onBackPressed();
            }
        });
    }

    /**
     * 点击返回键
     */
    protected boolean onBackPressed() {
        // Returning true consumes the back key-up. The default false lets the key continue to the
        // dialog's normal handling.
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The signal is sent before unbinding, so anything reacting to it still finds the views
        // and Apollo subscriptions in place.
        behavior.onNext(RxLife.ON_DISMISS);
        // Unbinding errors are swallowed and both binders are cleared, so a repeated dismiss skips
        // them; super.onDismiss runs last.
        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
                mApolloBinder = null;
            }
        } catch (Exception ignored) {
        }
        try {
            if (mButterKnifeUnbinder != null) {
                mButterKnifeUnbinder.unbind();
                mButterKnifeUnbinder = null;
            }
        } catch (Exception ignored) {
        }
        super.onDismiss(dialog);
    }
}
