/*
 * Background service that polls every minute for the user's unpushed messages and posts one
 * notification per message. Tapping a notification sends a broadcast with the message's orderId to
 * MessageReceiver. onStart stores the userId from the intent and starts the single polling thread.
 * The thread reads that userId on each pass, and onDestroy ends the thread by interrupting it.
 * Requests go through the same Volley wrapper and error mapping as MessageReceiver, but the
 * messages come from string resources.
 */
package com.torroria.ylgj.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import cn.torroria.wallet.R;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JA;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.sundry.CharacterCheck;

import org.json.JSONObject;

public class MessageService extends Service {
    JA ja = new JA();
    /**
     * Every message received is appended here, and the shown code never clears or reads the list.
     */
    JA list = new JA();
    RequestQueue mRequestQueue;
    /**
     * Written by onStart on the main thread and read by the polling thread on each pass. A later
     * start with a different id changes the next request.
     */
    String userId;

    /**
     * Replaced with a new RemoteViews for each notification, so it only ever holds the latest one.
     */
    private RemoteViews contentView = null;

    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null makes the service usable only through startService, not by binding.
        return null;
    }

    public void onCreate() {
        super.onCreate();
        Log.i("Message service ", "Message service onCreate");
    }

    private Thread pollThread;

    /**
     * Only a start with no running polling thread spawns one. Every start also overwrites userId,
     * which the running thread reads.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        userId = intent.getStringExtra("userId");
        // A later start only updates userId when a thread is still alive. It does not start a
        // second poller.
        if (pollThread != null && pollThread.isAlive()) {
            return;
        }
        pollThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The loop ends only if the thread is interrupted while sleeping. onDestroy
                    // interrupts it.
                    while (true) {

                        // When CharacterCheck.isNull rejects userId, the pass makes no request but
                        // still sleeps. Polling keeps going until an id is set.
                        if (!CharacterCheck.isNull(userId)) {
                            String url = Constants.GETUNPUSHEDMESSAGE
                                    + ("?userId=" + userId);
                            // jsonRequest only enqueues the request, so the loop does not wait for
                            // the response. A reply slower than a minute can overlap the next
                            // poll.
                            jsonRequest(
                                    Method.GET,
                                    url,
                                    null,
                                    "getMessage",
                                    true,
                                    new RequestCallback() {
                                        @Override
                                        public void onRequestSuccess(Object result) {
                                            // This callback runs on the main thread by way of
                                            // Volley's delivery, not on the polling thread.
                                            JSON resJson = new JSON(
                                                    (JSONObject) result);
                                            if (resJson.getString("state")
                                                    .equals("0")) {
                                                // This local ja shadows the field of the same name
                                                // and holds only this response's messages.
                                                JA ja = new JA(resJson.getString("messageList"));
                                                for (int i = 0; i < ja.length(); i++) {
                                                    list.add(ja.getObject(i));
                                                    String orderId = "";
                                                    String tempmessage = "";
                                                    String message = "";
                                                    orderId = ja.getObject(i).getString("orderId");
                                                    tempmessage = ja.getObject(i).getString("message");
                                                    // Keeps the text before the first full-width comma
                                                    // "，" and appends a fixed prompt; for example "A，B"
                                                    // becomes "A" plus the prompt. A message with no
                                                    // such comma is kept whole.
                                                    int commaIndex = tempmessage.indexOf("，");
                                                    message = (commaIndex >= 0 ? tempmessage
                                                            .substring(0, commaIndex) : tempmessage)
                                                            + "点击进行下一步操作！";
                                                    Log.i("run  orderId:  ",
                                                            orderId
                                                                    + "######################******************");
                                                    // Each message gets its own notification, so a
                                                    // response with three messages posts three
                                                    // notifications.
                                                    notificationMessage(orderId, message);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onRequestFailed(int errorType,
                                                                    String errorMsg) {
                                        }
                                    });
                        }
                        // 1 * 60 * 1000 = 60000 ms. The wait is counted from after the request is
                        // enqueued, not from when its response arrives.
                        Thread.sleep(1 * 60 * 1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        pollThread.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pollThread != null) {
            // If the thread is sleeping, the interrupt throws InterruptedException and ends the
            // loop. If it arrives between sleeps, the interrupt flag stays set and the next sleep
            // throws at once.
            pollThread.interrupt();
        }
        Log.i("push_service", "push_service destroy");
    }

    public void notificationMessage(String orderId, String message) {
        Log.i(" Message service", "Message service foreach");
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();
        Notification notification = new Notification(R.drawable.ic_launcher,
                "沙师弟货主提示信息", when);
        // FLAG_AUTO_CANCEL removes the notification when it is tapped. DEFAULT_ALL uses the
        // default sound, vibration and lights.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_ALL;
        contentView = new RemoteViews(getPackageName(), com.torroria.android.ylgj.R.layout.notify_view);
        contentView.setTextViewText(R.id.view_content, message);
        notification.contentView = contentView;
        // The explicit MessageReceiver class makes the tap go to that receiver, which reads the
        // orderId extra set here.
        Intent intent = new Intent(getApplicationContext(),
                MessageReceiver.class);
        intent.putExtra("orderId", orderId);
        intent.setAction(android.content.Intent.ACTION_MAIN);
        intent.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        // The notification id is used as request code, so each notification keeps its own
        // PendingIntent and orderId.
        int notifyId = (int) System.currentTimeMillis();
        PendingIntent contentIntent = PendingIntent.getBroadcast(
                getApplicationContext(), notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        nm.notify(notifyId, notification);
    }

    /**
     * 请求封装方法
     */
    public void jsonRequest(int method, String url, JSONObject jsonRequest,
                            Object tag, boolean needCallbackInfo,
                            final RequestCallback requestCallback) {
        if (mRequestQueue == null) {
            // The service itself is the context for obtaining the shared queue, which is cached
            // after the first call.
            mRequestQueue = SingletonRequestQueue.getInstance(this);
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method,
                url, jsonRequest, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // 请求成功回调

                if (requestCallback != null) {
                    requestCallback.onRequestSuccess(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // 请求出错回调
                error.printStackTrace();
                handleRequestError(error, requestCallback);
            }
        });

        // 设置超时时间，重连次数
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
        jsonObjectRequest.setTag(tag);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * 处理请求出错
     */
    private void handleRequestError(VolleyError e,
                                    RequestCallback requestCallback) {
        // NoConnectionError is tested before the NetworkError branch because Volley makes it a
        // NetworkError subclass. Each known case takes its message from the string resources.
        if (requestCallback != null) {
            if (e instanceof TimeoutError) {
                requestCallback
                        .onRequestFailed(RequestCallback.ERROR_TIMEOUT,
                                getString(com.torroria.android.ylgj.R.string.requesterror_timeout));
            } else if (e instanceof ParseError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_PARSERESPONSE,
                        getString(com.torroria.android.ylgj.R.string.requesterror_pasererror));
            } else if (e instanceof NoConnectionError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_NOCONNECTION,
                        getString(com.torroria.android.ylgj.R.string.requesterror_noconnection));
            } else if (e instanceof ServerError) {
                requestCallback
                        .onRequestFailed(RequestCallback.ERROR_SERVER,
                                getString(com.torroria.android.ylgj.R.string.requesterror_servererror));
            } else if (e instanceof AuthFailureError
                    || e instanceof NetworkError) {
                requestCallback
                        .onRequestFailed(RequestCallback.ERROR_OTHER,
                                getString(com.torroria.android.ylgj.R.string.requesterror_other));
            } else {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER,
                        e.getMessage());

            }
        }
    }

    /**
     * Same codes as MessageReceiver's interface, but public. ERROR_OTHER serves both auth or
     * network failures and unrecognised errors.
     */
    public interface RequestCallback {
        /**
         * 超时
         */
        int ERROR_TIMEOUT = 0;
        /**
         * 解析异常
         */
        int ERROR_PARSERESPONSE = 1;
        /**
         * 网络不可用
         */
        int ERROR_NOCONNECTION = 2;
        /**
         * 请求参数错误
         */
        int ERROR_SERVER = 3;
        /**
         * 通用异常
         */
        int ERROR_OTHER = 4;

        void onRequestSuccess(Object result);

        void onRequestFailed(int errorType, String errorMsg);
    }

}
