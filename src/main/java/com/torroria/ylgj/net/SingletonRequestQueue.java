/*
 * Lazily creates one Volley RequestQueue held in a static field; the constructor only fills that
 * field, so the Context is used on the first call alone.
 */
package com.torroria.ylgj.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class SingletonRequestQueue {
    private static RequestQueue requestQueue;

    private SingletonRequestQueue(Context context) {
        requestQueue = Volley.newRequestQueue(context);
    }

    public static RequestQueue getInstance(Context mContext) {
        if (requestQueue == null) {
            new SingletonRequestQueue(mContext);
        }
        return requestQueue;
    }

}
