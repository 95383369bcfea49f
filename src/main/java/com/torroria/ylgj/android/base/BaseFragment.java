/*
 * Base class for app fragments. The root view is inflated once and reused, while onViewCreated
 * re-binds Apollo, fragment arguments and ButterKnife each time before calling afterCreate;
 * onDestroy releases the dialog and the bindings. Rx helpers end streams at a fragment event, with
 * destroy as the default, and a non-cancelable loading dialog is shown and hidden on the UI
 * thread. login opens the login screen behind a one-second tap guard. loginSuccess stores the
 * returned account fields, registers the push alias and tags, and broadcasts login_success on both
 * Apollo and EventBus.
 */
package com.torroria.ylgj.android.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.pelvotia.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.utils.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public abstract class BaseFragment extends RxFragment implements PathConstants {
    @Inject
    DataLayer mDataLayer;
    private Unbinder mUnbinder;
    private MaterialDialog mLoadingDialog;
    private ApolloBinder mApolloBinder;
    protected View mRootView;
    /**
     * Time of the most recent login tap, whether accepted or not; the initial 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    public BaseFragment() {
        // Injection at construction so mDataLayer is set before any lifecycle callback.
        ApplicationComponent.Instance.get().inject(this);
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected String getPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 根视图只创建一次,之后复用
        if (mRootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        return mRootView;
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

    /*
     * we can unbind butterknife when onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed before unbinding so it does not outlive the fragment.
        // Unbinding errors are swallowed so teardown continues.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        try {
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        } catch (Exception ignored) {
        }
        try {
            if (mApolloBinder != null) mApolloBinder.unbind();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // onViewCreated runs again when the cached root is handed back, so the previous Apollo
        // binding is released before binding anew.
        if (mApolloBinder != null) mApolloBinder.unbind();
        mApolloBinder = Apollo.bind(this);
        FragmentArgs.inject(this); // 支持 可选 参数
        if (mRootView != null) {
            // ButterKnife binds to the cached root, so view fields point at the same views each
            // time the view is recreated.
            mUnbinder = ButterKnife.bind(this, mRootView);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;
        // afterCreate runs last so subclasses see bound views, Apollo subscriptions and injected
        // arguments.
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected <T> Observable<T> bind(Observable<T> o) {
        // The default binding lasts until onDestroy, which is longer than BaseActivity's onStop
        // default.
        return o.compose(lifeUntilDestroy()).compose(RxSchedulers.ioMain());
    }

    protected <T> Observable<T> bind(Observable<T> o, LifecycleTransformer<T> life) {
        return o.compose(life).compose(RxSchedulers.ioMain());
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(final String msg) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    // Created on first use and made non-cancelable, so back presses and outside
                    // taps do not close it; show is skipped when it is already visible.
                    mLoadingDialog = OrderStateSettings.createLoadingDialog(getContext());
                    mLoadingDialog.setCancelable(false);
                }
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        });
    }

    public void hideLoadingDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    public void login() {
        // Each rejected tap also moves lastClickTime, so taps must be more than 1000 ms apart. For
        // example, taps at 0, 800 and 1700 ms open the login screen only on the first, because 800
        // − 0 and 1700 − 800 are both ≤ 1000.
        if (System.currentTimeMillis() - lastClickTime <= 1000) {
            lastClickTime = System.currentTimeMillis();
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    protected void loginSuccess(Context context, UseSaveComBean bean, boolean isVerification) {
        // Account fields are written before the broadcasts so listeners can read them from
        // preferences; apply updates the in-memory values at once.
        saveData(context, bean);
        MobclickAgent.onProfileSignIn(bean.getTel());
        final String userTel = bean.getTel();
        String userId;
        // The alias is the configured user id with hyphens removed (for example "ab-12" becomes
        // "ab12"), or the phone number when that id is empty.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            userId = bean.getTel();
        } else {
            userId = ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        }
        Set<String> tagSet = new LinkedHashSet<>();
        tagSet.add(userTel);
        // The phone number is the only tag, and the result callback ignores the outcome.
        JPushInterface.setAliasAndTags(context.getApplicationContext(), userId, tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
            }
        });
        // The same login_success event goes out over both Apollo and EventBus, so listeners on
        // either channel are notified.
        Apollo.emit("login_success");
        cn.torroria.constants.event.BaseEvent baseEvent = new BaseEvent();
        baseEvent.setType("login_success");
        EventBusUtil.post(baseEvent);
    }

    private void saveData(Context context, UseSaveComBean bean) {
        // Every field is stored as a string in the private "Decoration" preferences file; apply
        // writes to disk in the background.
        SharedPreferences sp = context.getSharedPreferences("Decoration", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("telephone", bean.getTel());
        editor.putString("fbzId", bean.getId());
        editor.putString("userState", bean.getUseState());
        editor.putString("msgCnt", bean.getMsgCount());
        editor.putString("userType", bean.getUserType());
        editor.putString("registerTime", bean.getRegisterTime());
        editor.putString("token", bean.getToken());
        editor.apply();
    }

    /**
     * 超出当前页面,自动取消请求
     */
    protected <T> LifecycleTransformer<T> lifeUntilPasue() {
        // The stream completes when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    protected <T> LifecycleTransformer<T> lifeUntilStop() {
        return bindUntilEvent(FragmentEvent.STOP);
    }

    protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }


    /**
     * Passes the message straight to ToastUtils, without the emptiness check that
     * BaseActivity.showToast makes.
     */
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
