/*
 * Handles the broadcast sent when a message notification from MessageService is tapped. It reads
 * the orderId extra and fetches that order with a Volley GET. When the response state is "0", it
 * routes to the order-detail screen with the order's bid detail. Volley errors are mapped to
 * RequestCallback codes and messages, and the failure callback here only logs them.
 */
package com.torroria.ylgj.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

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
import com.pelvotia.base.router.SRouter;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.net.SingletonRequestQueue;

import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {

    RequestQueue mRequestQueue;
    JSON mBidData;

    BaseActivity mMact = new BaseActivity();

    @Override
    public void onReceive(Context context, Intent i) {
        // If the extra is missing, orderid is null, and string concatenation puts the text null
        // into the query.
        String orderid = i.getStringExtra("orderId");
        // The order id is sent under the bidId query parameter.
        String getorderbyid_url = Constants.GETORDERBYID + "?bidId=" + orderid;
        jsonRequest(
                context,
                Method.GET,
                getorderbyid_url,
                null,
                "getOrder",
                true,
                new RequestCallback() {
                    @Override
                    public void onRequestSuccess(Object result) {
                        JSON resJson = new JSON((JSONObject) result);
                        if (resJson.getString("state").equals("0")) {
                            mBidData = new JSON(resJson.getString("bidDetail"));
                            Log.i("success 11111", mBidData.getString("bidId") + "&&&&&&&&&&&&&&&&&&&");
                            Intent intent = new Intent();
                            // The whole bidDetail object is passed to the route as a JSON string,
                            // not just its id.
                            SRouter.nav(new OrderDetailRoute(mBidData.toString()));
                        }
                    }

                    @Override
                    public void onRequestFailed(int errorType, String errorMsg) {
                        // A failed fetch is only logged, so tapping the notification then opens
                        // nothing.
                        Log.i("获取订单信息失败", "************************"
                                + "^^^^^^^" + "&&&&&&&&&&&&&&&&&&&");
                    }

                });

    }

    /**
     * 请求封装方法
     */
    public void jsonRequest(Context context, int method, String url,
                            JSONObject jsonRequest, Object tag, boolean needCallbackInfo,
                            final RequestCallback requestCallback) {
        // The shared queue is fetched on first use and cached in this receiver instance.
        if (mRequestQueue == null) {
            mRequestQueue = SingletonRequestQueue.getInstance(context);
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
        // The tag lets queue.cancelAll(tag) find this request. Here it is "getOrder".
        jsonObjectRequest.setTag(tag);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * 处理请求出错
     */
    private void handleRequestError(VolleyError e,
                                    RequestCallback requestCallback) {
        // The order of checks matters. In Volley, NoConnectionError is a subclass of NetworkError,
        // so it has to be tested before the combined AuthFailureError/NetworkError branch to get
        // its own code.
        if (requestCallback != null) {
            if (e instanceof TimeoutError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_TIMEOUT, "网络拥堵，稍候重试");
            } else if (e instanceof ParseError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_PARSERESPONSE, "服务器信息返回错误");
            } else if (e instanceof NoConnectionError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_NOCONNECTION, "网络不可用");
            } else if (e instanceof ServerError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER,
                        "请求参数错误");
            } else if (e instanceof AuthFailureError
                    || e instanceof NetworkError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER,
                        "其他未知错误");
            } else {
                // Any other VolleyError passes its own message, which may be null.
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER,
                        e.getMessage());

            }
        }
    }

    /**
     * Five error codes, from 0 to 4. ERROR_OTHER covers both auth or network failures and every
     * unrecognised error, so a caller can only tell these apart by the message.
     */
    protected interface RequestCallback {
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
