/*
 * Supplies the shared behaviour of the app's screens. The constructor injects a DataLayer,
 * onCreate binds Apollo, every setContentView overload binds ButterKnife, and onDestroy releases
 * both and dismisses the loading dialog. Text stays at the default size because sp is made equal
 * to dp and getResources resets the configuration. Resume and pause are forwarded to JPush unless
 * the SHOW_AGREE_NOTICE preference is set, and to Umeng when a subclass names the page. Pause also
 * cancels the Volley requests this activity queued through jsonRequest, and the bind helpers tie
 * Rx streams to the lifecycle.
 */
package com.torroria.ylgj.android;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.torroria.android.ylgj.R;
import com.torroria.common.router.PathConstants;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.utils.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.json.JSONObject;

public class BaseActivity extends RxAppCompatActivity implements Constants, PathConstants {

    private MaterialDialog mLoadingDialog;
    private Unbinder mButterKnifeUnbinder;
    private ApolloBinder mApolloBinder;

    /**
     * Injection runs during construction, so mDataLayer is already set when onCreate or any other
     * lifecycle method runs.
     */
    public BaseActivity() {
        ApplicationComponent.Instance
                .get()
                .inject(this);
    }

    /**
     * Not private because BaseActivity_MembersInjector, in the same package, assigns it directly.
     */
    @Inject DataLayer mDataLayer;

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // With scaledDensity equal to density, sp sizes render like dp and ignore the user's font
        // size.
        dm.scaledDensity = dm.density;

        mApolloBinder = Apollo.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload binds after the superclass has set the view; only the latest Unbinder is
        // kept.
        initButterBinder();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initButterBinder();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initButterBinder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isUnbind check keeps a binder that was already released from being unbound twice.
        if (mApolloBinder != null && !mApolloBinder.isUnbind()) {
            mApolloBinder.unbind();
        }
        // An Unbinder throws if its bindings were already cleared; that failure and any other is
        // swallowed so destruction can finish.
        try {
            if (mButterKnifeUnbinder != null) {
                mButterKnifeUnbinder.unbind();
                mButterKnifeUnbinder = null;
            }
        } catch (Exception ignore) {
        }
        // onDestroy runs on the UI thread, where runOnUiThread executes at once, so the dismiss
        // happens before the field is nulled below.
        hideLoadingDialog();
        mLoadingDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preference defaults to false, so JPush receives resume and pause unless true has
        // been stored under that key.
        boolean show_agree_notice =
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SHOW_AGREE_NOTICE",
                        false);
        if (!show_agree_notice)
            JPushInterface.onResume(this);

        // 友盟页面统计
        if (getPageName() != null) {
            // getPageName returns null unless a subclass overrides it, so page tracking is opt-in
            // per screen.
            MobclickAgent.onResume(this);
            MobclickAgent.onPageStart(getPageName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        boolean show_agree_notice =
                PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SHOW_AGREE_NOTICE",
                        false);
        if (!show_agree_notice)
            JPushInterface.onPause(this);

        // 友盟页面统计
        if (getPageName() != null) {
            MobclickAgent.onPause(this);
            MobclickAgent.onPageEnd(getPageName());
        }
        // The filter matches only requests issued by this activity, so requests from other
        // screens sharing mRequestQueue keep running.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return mRequests.contains(request);
                }
            });
        }
    }

    public void login() {

        Intent intent = new Intent(this, com.torroria.usercenter.ui.LoginActivity.class);
        // setFlags replaces rather than adds, so FLAG_ACTIVITY_NEW_TASK is the only flag on the
        // login intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//注意本行的FLAG设置

        startActivity(intent);
    }

    /**
     * 点击EditText以外部分隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down, hides the keyboard when the touch falls outside the focused EditText,
        // then dispatches normally. Other actions go straight to the window and then to
        // onTouchEvent, as Activity's own dispatch does for them.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少,否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window bounds. For an
     * EditText at (100, 200) sized 300 by 80, a touch at (150, 250) keeps the keyboard. A touch at
     * (50, 250), or one exactly on an edge such as x = 100, hides it because the comparisons are
     * strict.
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 统一网络请求 默认只支持 GET和POST方法
     *
     * @param method          请求方式，GET或者POST
     * @param url             请求url
     * @param bodyDataJson    提交的body数据，GET时可以为null
     * @param tag             用于取消网络请求
     * @param requestCallback 请求结果回调
     */
    public void jsonRequest(int method, String url, JSONObject bodyDataJson, Object tag,
                            final RequestCallback requestCallback) {
        // The queue is fetched from SingletonRequestQueue on first use and then reused; onPause
        // skips cancelling while it is still null.
        if (mRequestQueue == null) {
            mRequestQueue = SingletonRequestQueue.getInstance(this);
        }
        JsonObjectRequest request = new JsonObjectRequest(method, url,
                bodyDataJson, new Response
                .Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("okhttp",response.toString());
                // A null callback is allowed; results and errors are then dropped.
                if (null != requestCallback) {
                    requestCallback.onRequestSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                handleRequestError(error, requestCallback);
            }
        });
        // TODO 暂时设置都为 一分钟 超时,一次重连
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
        request.setShouldCache(false);
        // The tag only serves callers that cancel by tag; the onPause filter matches on mRequests
        // and ignores it.
        request.setTag(tag);
        mRequests.add(request);
        mRequestQueue.add(request);
    }

    /**
     * Maps Volley error types to a RequestCallback code and a localized message. NoConnectionError
     * is a Volley subclass of NetworkError, so it is tested first to get its own code. Unlisted
     * types report ERROR_OTHER with the exception's own message, which may be null.
     */
    private void handleRequestError(VolleyError error, RequestCallback requestCallback) {
        if (null != requestCallback) {
            if (error instanceof TimeoutError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_TIMEOUT, getString(
                        R.string.requesterror_timeout));
            } else if (error instanceof ParseError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_PARSE_RESPONSE, getString(
                        R.string.requesterror_pasererror));
            } else if (error instanceof NoConnectionError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_NO_CONNECTION,
                        getString(R.string
                                .requesterror_noconnection));
            } else if (error instanceof ServerError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER, getString(
                        R.string.requesterror_servererror));
            } else if (error instanceof AuthFailureError || error instanceof NetworkError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, getString(R.string
                        .requesterror_other));
            } else{
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, error.getMessage());
            }
        }
    }

    /**
     * Codes 0 to 4 are passed to onRequestFailed; ERROR_OTHER covers authentication, general
     * network and unrecognised errors alike.
     */
    public static interface RequestCallback {
        public static final int ERROR_TIMEOUT = 0;
        public static final int ERROR_PARSE_RESPONSE = 1;
        public static final int ERROR_NO_CONNECTION = 2;
        public static final int ERROR_SERVER = 3;
        public static final int ERROR_OTHER = 4;

        public void onRequestSuccess(Object result);

        public void onRequestFailed(int errorCode, String msg);
    }

    private RequestQueue mRequestQueue;

    /**
     * Weak keys let finished requests be collected without explicit removal, and the synchronized
     * wrapper guards the set when it is touched from more than one thread.
     */
    private final Set<Request<?>> mRequests =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Request<?>, Boolean>()));

    /**
     * 绑定生命周期 提供 默认的绑定生命周期 解绑时机：停止
     *
     * @param observable 需要绑定的数据
     * @param <T>        需要绑定的数据
     * @return 绑定生命周期后的数据
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        // The default ends the stream at onStop, whereas BaseFragment's default ends at destroy.
        return bind(observable, lifeUntilStop());
    }

    /**
     * 绑定生命周期
     *
     * @param observable 需要绑定的数据
     * @param transformer 解绑时机
     * @param <T>        绑定的数据
     * @return 绑定完成的数据
     */
    protected <T> Observable<T> bind(Observable<T> observable, LifecycleTransformer<T> transformer) {
        return observable
                .compose(transformer)
                .compose(RxSchedulers.ioMain());
    }


    /**
     * 离开生命周期
     *
     * @param <T> 离开生命周期
     * @return 离开生命周期
     */
    protected <T> LifecycleTransformer<T> lifeUntilPasue() {
        // Each of these three returns an RxLifecycle transformer that ends the stream when the
        // activity reaches the named event: pause, stop or destroy.
        return bindUntilEvent(ActivityEvent.PAUSE);
    }

    /**
     * 离开生命周期
     *
     * @param <T> 离开生命周期
     * @return 离开生命周期
     */
    protected <T> LifecycleTransformer<T> lifeUntilStop() {
        return bindUntilEvent(ActivityEvent.STOP);
    }

    /**
     * 离开生命周期
     *
     * @param <T> 离开生命周期
     * @return 离开生命周期
     */
    protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 初始化BufferKnife框架
     */
    protected void initButterBinder() {
        // Binds against the activity's window; the returned Unbinder is what onDestroy releases.
        mButterKnifeUnbinder = ButterKnife.bind(this);
    }

    @Override
    public Resources getResources() {
        // Every call resets the Resources to a default Configuration, whose font scale is 1, so
        // the system font size setting does not reach this activity's text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One dialog is built lazily and reused. Being non-cancelable, it stays until
                // hideLoadingDialog runs, and the isShowing check avoids a second show.
                if (mLoadingDialog == null) {
                    mLoadingDialog = OrderStateSettings.createLoadingDialog(BaseActivity.this);
                    mLoadingDialog.setCancelable(false);
                }
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        });
    }

    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing when the dialog was never built or is already hidden.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 返回当前Activity的名称,用于页面统计
     *
     * @return Activity名称
     */
    protected String getPageName() {
        // Returning null turns off Umeng page tracking; subclasses return a name to enable it.
        return null;
    }
}
