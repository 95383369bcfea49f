/*
 * Fragment counterpart of BaseActivity. The constructor injects a DataLayer. onViewCreated binds
 * Apollo, fills FragmentArgs fields, applies the sp-equals-dp scaling and binds ButterKnife to the
 * created view, and onDestroy releases both binders. jsonRequest queues Volley requests on the
 * shared queue and records them so onDestroyView can cancel them; error callbacks are dropped once
 * the fragment is detached. Umeng tracking and the Rx bind helpers work as in the activity, except
 * that the default bind lasts until destroy.
 */
package com.torroria.ylgj.android;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.utils.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONObject;

public abstract class BaseFragment extends RxFragment {

    /**
     * Replaced on each onViewCreated and released only in onDestroy.
     */
    Unbinder mUnbinder;
    private ApolloBinder mApolloBinder;

    public BaseFragment() {
        ApplicationComponent.Instance
                .get()
                .inject(this);
    }

    @Inject DataLayer mDataLayer;

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs for every new view, so the binder from an earlier view is released
        // before binding again.
        if (null != mApolloBinder)
            mApolloBinder.unbind();
        mApolloBinder = Apollo.bind(this);
        // Argument fields are filled here, after onCreateView, so this class does not set them in
        // time for onCreate or onCreateView.
        FragmentArgs.inject(this);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Makes sp sizes render like dp, ignoring the user's font size.
        dm.scaledDensity = dm.density;
        if (null != view) {
            // The binding targets the fragment's own view rather than a window, and is skipped
            // when view is null.
            mUnbinder = ButterKnife.bind(this, view);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟页面统计
        if (getPageName() != null) {
            // Only fragments that override getPageName are tracked, and onPause repeats the check.
            MobclickAgent.onResume(getContext());
            MobclickAgent.onPageStart(getPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟页面统计
        if (getPageName() != null) {
            MobclickAgent.onPause(getContext());
            MobclickAgent.onPageEnd(getPageName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both binders are released in onDestroy rather than onDestroyView, and any exception,
        // such as one from a repeated unbind, is swallowed.
        try {
            if (null != mUnbinder)
                mUnbinder.unbind();
        } catch (Exception ignore) {
        }
        try {
            if (null != mApolloBinder)
                mApolloBinder.unbind();
        } catch (Exception ignore) {
        }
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
        if (mRequestQueue == null) {
            // The host activity from getActivity() is used to look up the shared queue on first
            // use.
            mRequestQueue = SingletonRequestQueue.getInstance(getActivity());
        }
        JsonObjectRequest request = new JsonObjectRequest(method, url,
                bodyDataJson, new Response
                .Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Success is passed on without the isAdded check that the error path makes.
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
        request.setTag(tag);
        mRequests.add(request);
        mRequestQueue.add(request);
    }

    RequestQueue mRequestQueue;
    /**
     * A plain set holding strong references; onDestroyView empties it after cancelling.
     */
    private final Set<Request<?>> mRequests = new HashSet<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every queued request this fragment made, whatever its tag, once the view is
        // gone. Volley does not deliver callbacks for cancelled requests.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return mRequests.contains(request);
                }
            });
        }
        // Clearing after the cancel keeps the set from growing across view recreations and from
        // holding finished requests.
        mRequests.clear();
    }

    private void handleRequestError(VolleyError error, RequestCallback requestCallback) {
        // Fragment.getString needs an attached fragment, so errors arriving after detachment are
        // dropped before any message is looked up.
        if (!isAdded()) {
            return;
        }
        if (null != requestCallback) {
            // As in BaseActivity, NoConnectionError is tested before the NetworkError branch it
            // would also match.
            if (error instanceof TimeoutError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_TIMEOUT, getString(
                        R.string.requesterror_timeout));
            } else if (error instanceof ParseError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_PARSERESPONSE, getString(
                        R.string.requesterror_pasererror));
            } else if (error instanceof NoConnectionError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_NOCONNECTION,
                        getString(R.string
                                .requesterror_noconnection));
            } else if (error instanceof ServerError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER, getString(
                        R.string.requesterror_servererror));
            } else if (error instanceof AuthFailureError || error instanceof NetworkError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, getString(R.string
                        .requesterror_other));
            } else{
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER,error.getMessage());
            }
        }
    }

    /**
     * A separate type from BaseActivity.RequestCallback with the same codes 0 to 4 under partly
     * different names, so one implementation does not serve both.
     */
    public static interface RequestCallback {
        public static final int ERROR_TIMEOUT = 0;
        public static final int ERROR_PARSERESPONSE = 1;
        public static final int ERROR_NOCONNECTION = 2;
        public static final int ERROR_SERVER = 3;
        public static final int ERROR_OTHER = 4;

        public void onRequestSuccess(Object result);

        public void onRequestFailed(int errorCode, String msg);
    }

    /**
     * 绑定生命周期 提供 默认的绑定生命周期 解绑时机：销毁
     *
     * @param observable 需要绑定的数据
     * @param <T>        需要绑定的数据
     * @return 绑定生命周期后的数据
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        // Unlike BaseActivity, the default ends the stream at onDestroy.
        return observable
                .compose(lifeUntilDestroy())
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 绑定生命周期
     *
     * @param observable  需要绑定的数据
     * @param transformer 解绑时机
     * @param <T>         绑定的数据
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
        // These return RxLifecycle transformers that end the stream at the fragment's pause, stop
        // or destroy event.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    /**
     * 离开生命周期
     *
     * @param <T> 离开生命周期
     * @return 离开生命周期
     */
    protected <T> LifecycleTransformer<T> lifeUntilStop() {
        return bindUntilEvent(FragmentEvent.STOP);
    }

    /**
     * 离开生命周期
     *
     * @param <T> 离开生命周期
     * @return 离开生命周期
     */
    protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * 返回当前Fragment的名称,用于页面统计
     *
     * @return Fragment名称
     */
    protected String getPageName() {
        // Returning null turns off Umeng page tracking for the fragment.
        return null;
    }
}
