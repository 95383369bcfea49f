/*
 * Broadcast receiver that reads an orderId extra, fetches that order with a Volley GET and, when
 * the response's state is "0", opens the order detail route with the response's bidDetail JSON.
 * jsonRequest wraps JsonObjectRequest: success goes straight to a RequestCallback, and
 * handleRequestError maps each VolleyError to one of RequestCallback's codes with a message. The
 * request queue is fetched on first use and then kept on this receiver instance.
 */
package com.torroria.ylgj.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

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
import com.pelvotia.base.router.SRouter;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.net.SingletonRequestQueue;

import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {

    /**
     * Last parsed bidDetail, replaced on each successful response whose state is "0".
     */
    JSON mBidData;

    RequestQueue mRequestQueue;
    BaseActivity mMact = new BaseActivity();

    @Override
    public void onReceive(Context context, Intent intent) {
        String orderId = intent.getStringExtra("orderId");

        // Example: orderId "123" gives Constants.GETORDERBYID + "?bidId=123", and a missing extra
        // yields "?bidId=null".
        String params = "?bidId=" + orderId;

        jsonRequest(context, Request.Method.GET, Constants.GETORDERBYID + params, null, "getOrder", true, new RequestCallback() {
            @Override
            public void onRequestSuccess(Object data) {
                JSON json = new JSON((JSONObject) data);
                // Any state other than "0" ends here with no navigation and no failure callback.
                if (json.getString("state").equals("0")) {
                    // bidDetail arrives as a string and is parsed again, and the whole object is
                    // then handed to OrderDetailRoute as a string.
                    mBidData = new JSON(json.getString("bidDetail"));
                    Log.i("success 11111", mBidData.getString("bidId") + "&&&&&&&&&&&&&&&&&&&");
                    SRouter.nav(new OrderDetailRoute(mBidData.toString()));
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String msg) {
                Log.i("获取订单信息失败", "************************^^^^^^^&&&&&&&&&&&&&&&&&&&");
            }

        });
    }

    public void jsonRequest(Context context, int method, String url, JSONObject inputData, Object tag,
                               boolean showLoadingdialog, final RequestCallback requestCallback) {
        if (mRequestQueue == null) {
            mRequestQueue = SingletonRequestQueue.getInstance(context);
        }
        JsonObjectRequest request = new JsonObjectRequest(
                method,
                url,
                inputData,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (requestCallback != null) {
                            requestCallback.onRequestSuccess(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        handleRequestError(error, requestCallback);
                    }
                }
        );
        // Volley's DefaultRetryPolicy uses a 60000 ms first timeout and at most one retry; with
        // multiplier 1.0 the timeout grows by its own value, so the retry waits 120000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        // The tag, "getOrder" from onReceive, lets the queue cancel these requests together with
        // cancelAll.
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    private void handleRequestError(VolleyError error, RequestCallback requestCallback) {
        if (requestCallback != null) {
            // Order matters: NoConnectionError is a Volley subclass of NetworkError, so it must be
            // tested before the combined AuthFailureError/NetworkError branch, or it would get the
            // generic message.
            if (error instanceof TimeoutError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_TIMEOUT, "网络拥堵，稍候重试");
            } else if (error instanceof ParseError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_PARSERESPONSE, "服务器信息返回错误");
            } else if (error instanceof NoConnectionError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_NOCONNECTION, "网络不可用");
            } else if (error instanceof ServerError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER, "请求参数错误");
            } else if ((error instanceof AuthFailureError) || (error instanceof NetworkError)) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, "其他未知错误");
            } else {
                // Other errors pass on Volley's own message, which may be null.
                String errorMsg = error.getMessage();
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, errorMsg);
            }
        }
    }

    protected interface RequestCallback {
        //响应结果：错误码
        public static final int ERROR_TIMEOUT = 0;//连接超时
        public static final int ERROR_PARSERESPONSE = 1;//解析响应数据错误
        public static final int ERROR_NOCONNECTION = 2;//网络不可用
        public static final int ERROR_SERVER = 3;//服务器错误
        public static final int ERROR_OTHER = 4;//其他错误

        //请求操作回调
        public void onRequestSuccess(Object data);

        public void onRequestFailed(int errorCode, String msg);
    }
}
