/*
 * Hosts an H5 page in a WebView and lets it call native code through two JavaScript bridges,
 * "tgbank" for face checks, dialing, device info, image saving and closing, and "passKeyBoard" for
 * the secure password keyboard. Bridge methods hop to the UI thread or post to the shared handler,
 * and results go back to the page as javascript: calls with a JSON argument. The password path
 * runs PageSetPayPwdShowKeyBoard, then fetchPasswordFactor if no factor is cached, then message
 * 100, handleKeyboardCode and the keyboard's encrypt callback, then message 5 and passEditChange
 * on the page. passKey and passwordFactor are shared between the network callback, the keyboard
 * callback and clearPazz.
 */
package com.mirorix.sxsdk.activity.comm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.faceauth.CommonFaceActivity;
import com.mirorix.sxsdk.activity.faceauth.ForgetPwdFaceActivity;
import com.mirorix.sxsdk.activity.user.payment.SetPaymentPwdOneActivity;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;
import com.mirorix.sxsdk.helper.BitmapHelper;
import com.mirorix.sxsdk.helper.JsonHelper;
import com.mirorix.sxsdk.helper.Logs;
import com.mirorix.sxsdk.helper.ToastHelper;
import com.mirorix.sxsdk.helper.ToolsHelper;
import com.mirorix.sxsdk.net.JsonData;
import com.mirorix.sxsdk.net.OkMgrHelper;
import com.mirorix.sxsdk.net.ServiceCodeEnum;
import com.mirorix.sxsdk.utils.DateUtils;
import com.mirorix.sxsdk.utils.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * @desc：H5页面容器
 */
public class CommWebViewMainActivity extends Activity {

    /**
     * Created in onCreate and used by every bridge and handler path, so none of them may run
     * before onCreate assigns it.
     */
    private WebView webView;
    private Activity activity;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Header bar, hidden only when the "isshow" extra is exactly "0".
     */
    private LinearLayout headLayout;
    //---是否显示头部
    private String headVisibleFlag = "1";
    //    加载地址
    public String goUrl = "";

    // 返回
    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and only closes the activity when the page has
        // nowhere to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    //    状态栏
    private View statusBarView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // "isshow" is optional, so the header stays visible ("1") unless the caller passes "0".
        if (extras.containsKey("isshow")) {
            this.headVisibleFlag = extras.getString("isshow");
        }
        // goUrl is both the first page loaded and the reference host for deciding which links stay
        // inside this WebView.
        this.goUrl = getIntent().getStringExtra("goUrl");

        setContentView(R.layout.activity_webview_main);

        StatusBarUtils.setupFullScreen(this);
        statusBarView = findViewById(R.id.view_statusbar);

        activity = this;

        webView = findViewById(R.id.common_webview);
        swipeRefreshLayout = findViewById(R.id.common_swipe_container);
        headLayout = findViewById(R.id.common_webview_head_lin);

        // 添加下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current page; the spinner is stopped in
                // onPageFinished once that load completes.
                webView.reload();
            }
        });

        if (headVisibleFlag.equals("0")) {
            headLayout.setVisibility(View.GONE);
        }

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);// 设置能够解析Javascript
        ws.setGeolocationEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setSavePassword(false);// 取消保存密码的询问提示
        ws.setTextZoom(100);// 防止webview被系统更改字体影响
        ws.setDomStorageEnabled(true);
        String ua = ws.getUserAgentString();
        // The marker is appended straight onto the system user agent, with no separator, so the
        // page can tell it runs inside this container.
        ws.setUserAgentString(ua + "SanXiaPay");

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { // 在当前webview中打开
                // Only links whose host matches goUrl's host load here. Say goUrl's host is H: a
                // link to a page on H loads in place, while a link to another host, or one such as
                // tel: whose parsed host is null, goes out as ACTION_VIEW.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(goUrl).getHost())) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // If no installed app handles the link, it is only logged, and true is
                        // still returned so the WebView does not try to load it itself.
                        Logs.i("my", "无法打开链接:" + url);
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 关闭刷新
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // The keyboard helper is bound to this WebView before the page loads, and later serves
        // encryption and open or reset calls from the bridges.
        keyboard = new KeyboardHelper(activity);
        keyboard.bindWebView(webView);
        // Both bridge objects are removed again in onDestroy before the WebView is destroyed.
        webView.addJavascriptInterface(new TgBankBridge(), "tgbank");// 支持js调用java方法

        webView.addJavascriptInterface(new PassKeyBoardBridge(), "passKeyBoard");// 支持js调用java方法

        // 禁用记住密码和表单数据
        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);

        webView.requestFocus();
        webView.loadUrl(goUrl);

        // Handler(Callback) binds to the looper of the thread running onCreate, the main thread,
        // so messages sent from bridge or network threads are handled where views and the WebView
        // may be touched.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    case 5:// 密码键盘输入结果回传H5
                        // Message 5 carries the map built in handleKeyboardCode; it is serialized
                        // to JSON and passed as a single-quoted string literal to the page's
                        // passEditChange.
                        Map resMap = (Map) msg.obj;

                        Gson gson = new Gson();
                        String json = gson.toJson(resMap);

                        webView.loadUrl("javascript:passEditChange('" + json + "')");
                        break;
                    case 100:// 处理键盘码
                        // Message 100 carries the keyboard code as an Integer, either sent
                        // directly when a factor is cached or by fetchPasswordFactor after it
                        // stores one.
                        final int showNum = (Integer) msg.obj;

                        handleKeyboardCode(showNum);
                        break;
                    case 101:
                        // 关闭刷新
                        swipeRefreshLayout.setRefreshing(false);
                        break;
                }

                // The loading indicator is dismissed after every message, so both the
                // keyboard-open and the result paths end any loading shown by
                // PageSetPayPwdShowKeyBoard.
                DateUtils.getLoadingHelper(activity).dismiss(activity);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Interfaces are removed before destroy so the page can no longer reach the bridge objects
        // while the WebView is torn down.
        webView.removeJavascriptInterface("tgbank");
        webView.removeJavascriptInterface("passKeyBoard");
        webView.destroy();
    }

    /**
     * 暂停webview的计时器
     */
    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one, and onResume resumes them.
        webView.pauseTimers();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onResume();
        }
        webView.resumeTimers();

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private class TgBankBridge {

        @JavascriptInterface
        public void tgbGoBack() {
            // JavascriptInterface methods run on a WebView background thread, so finishing is
            // posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void tgbFaceRecognitionApp(String face) {
            Gson gson = new Gson();
            // The page passes one JSON object of string values, which supplies the ID number,
            // name, card image paths and container path for the face check.
            final Map params = gson.fromJson(face, new TypeToken<Map<String, String>>() {
            }.getType());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonFaceActivity.start(activity, (String) params.get("identityCardNumber"), (String) params.get("name"), (String) params.get("identityCardFrontPathLeft"), (String) params.get("identityCardBlackPathLeft"), (String) params.get("contrainerPath"), new StartForResultListener() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            // A result other than RESULT_OK sends nothing back to the page.
                            if (resultCode == RESULT_OK) {
                                if (data.getBooleanExtra("success", false)) {
                                    // seq_no defaults to 0, so a missing extra reaches the page as
                                    // channelSeqNo "0".
                                    Long channelSeqNo = data.getLongExtra("seq_no", 0L);
                                    String uuid = data.getStringExtra("uuid");
                                    Map params = new HashMap();
                                    params.put("channelSeqNo", String.valueOf(channelSeqNo));
                                    params.put("uuid", uuid);
                                    Gson gson = new Gson();
                                    webView.loadUrl("javascript:tgbFaceCheckResult('" + gson.toJson(params) + "')");
                                } else {
//                                    刷脸失败，前端自己提示
                                    webView.loadUrl("javascript:tgbFaceCheckResultFail()");
                                }
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void tgbCallPhone(String phoneNo) {
            final String phone = phoneNo;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void getDeviceInfoApp() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The deviceIp field is assigned from a literal here and then reported to the
                    // page as {"deviceIp": ...} through getDeviceInfoH5.
                    deviceIp = "192.168.190.109";
                    Map map = new HashMap();
                    map.put("deviceIp", deviceIp);
                    Gson gson = new Gson();
                    webView.loadUrl("javascript:getDeviceInfoH5('" + gson.toJson(map) + "')");
                }
            });
        }

        @JavascriptInterface
        public void tgbSaveImage(String base64) {
            // Unlike the other bridge methods, this runs on the bridge thread; the file name is
            // the current epoch milliseconds, so each save gets a new name.
            BitmapHelper.saveImageToGallery(BitmapHelper.base64ToBitmap(base64), System.currentTimeMillis() + ".jpg");
        }

    }
    //==============================================================
    //	密码键盘部分
    //==============================================================
    private String passKey = "";
    /**
     * An empty passwordFactor means none is cached: PageSetPayPwdShowKeyBoard then fetches one,
     * and clearPazz empties it to force a fresh fetch next time.
     */
    private String passwordFactor = "";
    private KeyboardHelper keyboard = null;
    private String deviceIp;

    private String altKeyType = "4";    //切换键盘类型
    /**
     * Passed to both keyboard.encrypt and keyboard.open in handleKeyboardCode.
     */
    private String keyType = "5";        //键盘类型
    /**
     * Assigned at the end of onCreate and used for messages 5, 100 and 101 and for dismissLoading.
     */
    private Handler handler;//定义handler

    class PassKeyBoardBridge {
        /**
         * 转账支付密码输入框(H5页面)
         */
        @JavascriptInterface
        public void PageSetPayPwdShowKeyBoard() {
            Logs.i("my", "转账支付密码输入框(H5页面)");
            // With a cached factor the keyboard opens at once through message 100 with code 5;
            // otherwise a loading indicator is shown and the same message is sent after the factor
            // is fetched.
            if (!TextUtils.isEmpty(passwordFactor)) {
                Message msg = new Message();
                msg.what = 100;
                msg.obj = 5;
                handler.sendMessage(msg);
            } else {
                DateUtils.getLoadingHelper(activity).show(activity, false);
                fetchPasswordFactor(5);
            }
        }

        /**
         * 清除密码因子
         */
        @JavascriptInterface
        public void clearPazz() {
            passwordFactor = "";
            if (keyboard != null) {
                // Also resets the keyboard, so input entered under the old factor is not reused
                // with a new one.
                keyboard.reset();
            }
        }

        @JavascriptInterface
        public void telhideKeyBoard() {
            if (keyboard != null) {
                keyboard.reset();
            }
        }

        @JavascriptInterface
        public void tgbForgetPasswordUpdate(String platId, String sxf_id) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs the forgotten-password face check, and on RESULT_OK moves on to setting
                    // a payment password with the returned seq_no (default 0) and uuid, plus type
                    // "2".
                    ForgetPwdFaceActivity.start(activity, platId, sxf_id, new StartForResultListener() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (resultCode == RESULT_OK) {
                                Long channelSeqNo = data.getLongExtra("seq_no", 0L);
                                String uuid = data.getStringExtra("uuid");
                                String type = "2";
                                SetPaymentPwdOneActivity.start(activity, channelSeqNo, uuid, "666666", type);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 处理键盘码,打开键盘或者计算密码
     *
     * @param keyBoardCode
     */
    private void handleKeyboardCode(int keyBoardCode) {
        // Only code 5 does anything; the encrypt callback is registered before open so that input
        // entered on the keyboard reaches it.
        if (keyBoardCode == 5) {
            keyboard.encrypt(2, keyType, passwordFactor, new KeyboardHelper.Callback() {
                @Override
                public void onResult(String length, String aesPwd_2, String mdPwd_2, String sm2Pwd_2) {
                    // The map holds the AES, MD5 and SM2/SM4 outputs, the input length, and the
                    // factor and key it was produced under, sent to the page as message 5.
                    Map resqMap = new HashMap();
                    resqMap.put("aesCiphertext", aesPwd_2);
                    resqMap.put("passwordFactor", passwordFactor);
                    resqMap.put("key", passKey);
                    resqMap.put("md5", mdPwd_2);
                    resqMap.put("sM2SM4Ciphertext2", sm2Pwd_2);
                    resqMap.put("textLength", length);

                    Message msg = new Message();
                    msg.what = 5;
                    msg.obj = resqMap;
                    handler.sendMessage(msg);
                }
            });
            keyboard.open(keyType);
        }
    }

    private void dismissLoading() {
        // Posting through the handler runs the dismissal on the handler's thread, the one onCreate
        // ran on, whatever thread calls dismissLoading.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DateUtils.getLoadingHelper(activity).dismiss(activity);
            }
        });
    }

    /**
     * 获取密码因子
     */
    private void fetchPasswordFactor(final int keyBoardCode) {
        // Requests a password factor with isLogin "0"; the reply must be decrypted with
        // ToolsHelper.decrypt before it can be parsed as JSON.
        OkMgrHelper.createRequestBody(
                JsonData.SetJsonNewHeadReqMsg(new HashMapParams().add("isLogin", "0").toJSONObject(), ServiceCodeEnum.GETPASSVALUE, 1))
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            String decryptRiskResult = ToolsHelper.decrypt(response);
                            Logs.i("my", "获取密码因子成功");

                            JSONObject jsonObject = new JSONObject(decryptRiskResult);
                            // "body" is read before the status check, so a reply without it throws
                            // and ends in the catch, which dismisses the loading.
                            JSONObject body = jsonObject.getJSONObject("body");
                            if ("200".equals(jsonObject.getString("statusCode"))) {
                                JsonHelper.jsonToMap(body);
                                // key and value are kept in passKey and passwordFactor for
                                // handleKeyboardCode and for the result map sent to the page.
                                passKey = body.getString("key");
                                passwordFactor = body.getString("value");

                                Message msg = new Message();
                                msg.what = 100;
                                msg.obj = keyBoardCode;
                                // On success the loading is not dismissed here; the handler
                                // dismisses it after processing this message.
                                handler.sendMessage(msg);
                            } else {
                                // On a non-200 status the server's retshow text is shown and
                                // nothing is sent to the handler, so the keyboard does not open.
                                ToastHelper.showToast(body.getString("retshow"));
                                dismissLoading();
                            }
                        } catch (Exception e) {
                            Logs.i("my", "获取密码因子解析失败:" + e.toString());
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logs.i("my", "获取密码因子失败:" + e.toString());
                        dismissLoading();
                    }
                });
    }


}
