/*
 * Base class for app screens. The constructor injects the shared DataLayer, and onCreate sets the
 * layout and binds views, Apollo subscriptions and router extras before handing control to
 * afterCreate; onDestroy undoes those bindings. Push and analytics lifecycle calls follow onResume
 * and onPause. jsonRequest sends Volley JSON requests through a shared queue and maps Volley
 * errors to RequestCallback codes with localized messages. Rx helpers tie a stream to a lifecycle
 * event, and the loading dialog is created lazily and only touched on the UI thread.
 */
package com.torroria.ylgj.android.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.hjq.toast.ToastUtils;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.contract.ApolloBinder;
import com.pelvotia.base.util.StringUtil;
import com.pelvotia.base.widget.dialog.LoadingDialog;
import com.pelvotia.base.widget.dialog.SimpleLoadingDialog;
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.utils.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;

import javax.inject.Inject;

import org.json.JSONObject;

public abstract class BaseActivity extends RxAppCompatActivity {

  /**
   * Filled by the constructor's component injection, so it is already set when onCreate runs.
   */
  @Inject DataLayer mDataLayer;

  private LoadingDialog mLoadingDialog;
  private Unbinder mButterKnifeUnbinder;
  private ApolloBinder mApolloBinder;
  /**
   * Stays null until the first jsonRequest, which fetches the shared queue once and keeps it.
   */
  RequestQueue mRequestQueue;

  protected abstract int getLayoutId();

  protected abstract void afterCreate(Bundle savedInstanceState);

  public DataLayer getDataLayer() {
    return mDataLayer;
  }

  public BaseActivity() {
    // Injection runs at construction, before any lifecycle callback, so subclasses can rely on
    // mDataLayer from afterCreate on.
    ApplicationComponent.Instance.get().inject(this);
  }
  protected String getPageName() {
    // Null by default, which turns off the page-level analytics calls in onResume and onPause; a
    // subclass returns a name to enable them.
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DisplayMetrics dm = getResources().getDisplayMetrics();
    // Making scaledDensity equal to density makes sp text sizes render like dp, so the user's
    // system font size does not change layouts.
    dm.scaledDensity = dm.density;
    // The layout must be set before ButterKnife.bind so the views exist. afterCreate comes last so
    // subclasses see bound views, event subscriptions and router extras.
    // A screen with no layout of its own (layout id 0, SXFPayUtils) keeps the empty window.
    if (getLayoutId() != 0) setContentView(getLayoutId());
    mButterKnifeUnbinder = ButterKnife.bind(this);
    mApolloBinder = Apollo.bind(this);
    ARouter.getInstance().inject(this);
    afterCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(this);

    // JPush lifecycle calls run only while SHOW_AGREE_NOTICE is false, and a missing key also
    // counts as false.
    if(!pres.getBoolean("SHOW_AGREE_NOTICE", false)){
      JPushInterface.onResume(this);
    }
    if (getPageName() != null) {
      MobclickAgent.onResume(this);
      MobclickAgent.onPageStart(getPageName());
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(this);

    // Uses the same preference gate as onResume, so JPush onResume and onPause calls stay paired.
    if(!pres.getBoolean("SHOW_AGREE_NOTICE", false)){
      JPushInterface.onPause(this);
    }
    if (getPageName() != null) {
      MobclickAgent.onPause(this);
      MobclickAgent.onPageEnd(getPageName());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unbinding errors are swallowed so the rest of teardown still runs; clearing the unbinder
    // stops a later call from unbinding twice.
    try {
      if (mButterKnifeUnbinder != null) {
        mButterKnifeUnbinder.unbind();
        mButterKnifeUnbinder = null;
      }
    } catch (Exception ignored) {
    }
    try {
      if (mApolloBinder != null) mApolloBinder.unbind();
    } catch (Exception ignored) {
    }
    // onDestroy runs on the UI thread, so runOnUiThread runs the hide at once, before the field is
    // cleared below.
    hideLoadingDialog();
    mLoadingDialog = null;
  }

  /**
   * On success the parsed JSON goes to the callback, and on failure the error goes to
   * handleRequestError. A null callback is allowed and simply drops the outcome.
   */
  public void jsonRequest(int method, String url, JSONObject content, Object tag, final RequestCallback requestCallback) {
    if (mRequestQueue == null) {
      mRequestQueue = SingletonRequestQueue.getInstance(this);
    }

    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, url, content, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject result) {
        if (requestCallback != null) {
          requestCallback.onRequestSuccess(result);
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        handleRequestError(error, requestCallback);
      }
    });
    // Volley DefaultRetryPolicy with a 60 s initial timeout, one retry and a backoff multiplier of
    // 1.0, so the retry waits up to 60000 + 60000 × 1.0 = 120000 ms.
    jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
    // The tag lets a caller cancel this request later through the queue's cancelAll(tag).
    jsonObjectRequest.setTag(tag);
    mRequestQueue.add(jsonObjectRequest);
  }

  /**
   * In Volley, NoConnectionError is a subclass of NetworkError, so it must be tested before the
   * NetworkError branch. Errors that match no branch pass their raw message, which may be null.
   */
  private void handleRequestError(VolleyError error, RequestCallback requestCallback) {
    if (requestCallback != null) {
      if (error instanceof TimeoutError) {
        requestCallback.onRequestFailed(RequestCallback.ERROR_TIMEOUT, getString(R.string.requesterror_timeout));
      } else if (error instanceof ParseError) {
        requestCallback.onRequestFailed(RequestCallback.ERROR_PARSE_RESPONSE, getString(R.string.requesterror_pasererror));
      } else if (error instanceof NoConnectionError) {
        requestCallback.onRequestFailed(RequestCallback.ERROR_NO_CONNECTION, getString(R.string.requesterror_noconnection));
      } else if (error instanceof ServerError) {
        requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER, getString(R.string.requesterror_servererror));
      } else if (error instanceof AuthFailureError || error instanceof NetworkError) {
        requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, getString(R.string.requesterror_other));
      } else {
        requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, error.getMessage());
      }
    }
  }

  /**
   * 网络响应的回调
   */
  protected interface RequestCallback {
    /**
     * Values handed to onRequestFailed as errorType; handleRequestError picks one from the Volley
     * error class.
     */
    int ERROR_TIMEOUT = 0;
    int ERROR_PARSE_RESPONSE = 1;
    int ERROR_NO_CONNECTION = 2;
    int ERROR_SERVER = 3;
    int ERROR_OTHER = 4;

    /**
     * Receives the JSONObject from jsonRequest, typed as Object.
     */
    void onRequestSuccess(Object response);

    void onRequestFailed(int errorType, String errorMsg);
  }

  /**
   * The default binding ends the stream at onStop.
   */
  protected <T> Observable<T> bind(Observable<T> o) {
    return bind(o, lifeUntilStop());
  }

  protected <T> Observable<T> bind(Observable<T> o, LifecycleTransformer<T> life) {
    // The lifecycle transformer is applied first so the stream ends at the chosen event; the
    // RxSchedulers.ioMain transformer follows.
    return o.compose(life).compose(RxSchedulers.ioMain());

  }

  /**
   * 页面暂停时结束订阅
   */
  protected <T> LifecycleTransformer<T> lifeUntilPasue() {
    // rxlifecycle's bindUntilEvent completes the stream when the given activity event fires.
    return bindUntilEvent(ActivityEvent.PAUSE);
  }

  protected <T> LifecycleTransformer<T> lifeUntilStop() {
    return bindUntilEvent(ActivityEvent.STOP);
  }

  protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
    return bindUntilEvent(ActivityEvent.DESTROY);
  }

  /**
   * Each call resets the configuration to defaults, which sets fontScale to 1. Together with the
   * scaledDensity change in onCreate, this means text ignores the system font size.
   */
  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    Configuration config = new Configuration();
    config.setToDefaults();
    res.updateConfiguration(config, res.getDisplayMetrics());
    return res;
  }

  public void showLoadingDialog() {
    showLoadingDialog("加载中...");
  }

  /**
   * The dialog is built on first use and then reused. The work is posted to the UI thread, so this
   * method can be called from background callbacks.
   */
  public void showLoadingDialog(final String msg) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (mLoadingDialog == null) {
          mLoadingDialog = new SimpleLoadingDialog(BaseActivity.this);
        }
        mLoadingDialog.showLoading(msg);
      }
    });
  }

  public void hideLoadingDialog() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (mLoadingDialog != null) {
          mLoadingDialog.hideLoading();
        }
      }
    });
  }

  public Activity getHostActivity() {
    return this;
  }

  /**
   * Null or empty messages are skipped rather than shown as blank toasts.
   */
  protected void showToast(CharSequence msg) {
    if (!StringUtil.isEmpty(msg)) {
      ToastUtils.show(msg);
    }
  }

  /**
   * Reads the whole file into a buffer sized from its length and Base64-encodes it with DEFAULT
   * flags, which insert line breaks.
   */
  public String encodeBase64File(String path) throws Exception {
    File file = new File(path);
    FileInputStream inputFile = new FileInputStream(file);
    byte[] buffer = new byte[(int) file.length()];
    int off = 0;
    try {
      int n;
      // A read can return fewer bytes than asked, so the loop continues until the buffer is full
      // or read stops returning bytes. For example, a 10-byte file read as 6 then 4 bytes ends
      // with off = 10.
      while (off < buffer.length && (n = inputFile.read(buffer, off, buffer.length - off)) > 0) {
        off += n;
      }
    } finally {
      inputFile.close();
    }
    // Only the first off bytes are encoded, so a short read never adds trailing zero bytes to the
    // output.
    return Base64.encodeToString(buffer, 0, off, Base64.DEFAULT);
  }

}
