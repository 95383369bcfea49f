/*
 * Abstract ListView adapter base that holds an in-memory list for subclasses to render. It offers
 * mutators to clear, add, remove, replace or reset items, plus a helper that sends JSON requests
 * through a shared Volley queue. The mutators do not call notifyDataSetChanged, so callers must
 * notify after changing the list. Request results reach a MessageService.RequestCallback: success
 * passes the response JSON, and failure passes a numeric code and message chosen by
 * handleRequestError.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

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
import com.torroria.android.ylgj.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.MessageService;
import com.torroria.ylgj.net.SingletonRequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseListAdapter<T> extends BaseAdapter implements Constants {

    protected LayoutInflater mInflater;

    protected List<T> list;

    protected Context context;

    /**
     * Fetched lazily from SingletonRequestQueue on the first jsonRequest call and reused
     * afterwards.
     */
    RequestQueue mRequestQueue;

    public BaseListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();

        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // An index past the end returns a new placeholder Object instead of throwing; for example,
        // i = 3 with 3 items gives a plain Object.
        if (list == null || list.isEmpty() || list.size() < i + 1) {
            return new Object();
        } else {
            return list.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The item id is just the position, so ids change whenever items are inserted or removed.
        return i;
    }

    /**
     * 清空List
     */
    public void clearList() {
        list.clear();
    }


    /**
     * 添加一个对象
     *
     * @param obj 要添加的对象
     */
    public void addObj(T obj) {
        list.add(obj);
    }

    /**
     * 删除一个对象
     *
     * @param position 要删除的索引
     */
    public void removeByPosition(int position) {
        list.remove(position);
    }

    public void removeByLocation(int position) {
        list.remove(position);
    }

    /**
     * Removes and then inserts at the same index, so the size stays the same; position must be
     * below the size, or the removal throws IndexOutOfBoundsException.
     */
    public void replaceObj(int position, T obj) {
        removeByPosition(position);
        list.add(position, obj);
    }


    /**
     * 添加全部对象
     *
     * @param list 要添加的对象
     */
    public void addAll(List<T> list) {
        this.list.addAll(list);
    }

    /**
     * Clears and then copies the given items, so the adapter keeps its own list instance rather
     * than adopting the caller's.
     */
    public void resetList(List<T> list) {
        clearList();
        this.list.addAll(list);
    }

    /**
     * json请求
     *
     * @param method          请求method(post/get)
     * @param url             请求url
     * @param jsonObject      请求参数
     * @param tag             请求标签
     * @param shouldCanOffLine 未使用
     * @param requestCallback 请求结果返回调用
     */
    public void jsonRequest(int method, String url, JSONObject jsonObject, Object tag, boolean shouldCanOffLine, final MessageService.RequestCallback requestCallback) {
        // The queue is resolved only here, so calling jsonRequest is what first creates or
        // attaches it.
        if (mRequestQueue == null) {
            mRequestQueue = SingletonRequestQueue.getInstance(context);
        }
        // Volley delivers both listeners on the main thread, so the callback may touch views
        // directly; a null callback simply drops the result.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (requestCallback != null) {
                    requestCallback.onRequestSuccess(jsonObject);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                handleRequestError(volleyError, requestCallback);
            }
        });
        // The first attempt waits 60 000 ms, and one retry is allowed; Volley grows the timeout by
        // timeout × multiplier, so the retry waits 120 000 ms before the error listener fires.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // The tag lets callers cancel this request later with RequestQueue.cancelAll(tag).
        jsonObjectRequest.setTag(tag);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * 处理请求失败时返回的错误信息
     *
     * @param volleyError 错误信息
     */
    private void handleRequestError(VolleyError volleyError, MessageService.RequestCallback mRequestCallback) {
        if (mRequestCallback != null) {
            // Codes: 0 timeout, 1 parse, 2 no connection, 3 server, 4 anything else.
            // NoConnectionError is a subclass of NetworkError, so it must be tested before the
            // NetworkError branch to get code 2.
            if (volleyError instanceof TimeoutError) {
                mRequestCallback.onRequestFailed(0, context.getString(R.string.requesterror_timeout));
            } else if (volleyError instanceof ParseError) {
                mRequestCallback.onRequestFailed(1, context.getString(R.string.requesterror_pasererror));
            } else if (volleyError instanceof NoConnectionError) {
                mRequestCallback.onRequestFailed(2, context.getString(R.string.requesterror_noconnection));
            } else if (volleyError instanceof ServerError) {
                mRequestCallback.onRequestFailed(3, context.getString(R.string.requesterror_servererror));
            } else if (volleyError instanceof AuthFailureError || volleyError instanceof NetworkError) {
                mRequestCallback.onRequestFailed(4, context.getString(R.string.requesterror_other));
            } else {
                // Any other error type passes Volley's raw message, which can be null.
                mRequestCallback.onRequestFailed(4, volleyError.getMessage());
            }
        }
    }


}
