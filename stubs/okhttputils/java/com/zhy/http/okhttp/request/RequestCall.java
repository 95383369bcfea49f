// Stand-in for okhttputils' RequestCall: one prepared request with its timeouts; execute() runs it
// asynchronously and reports to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    public interface RequestFactory {
        Request create();
    }

    private final RequestFactory factory;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;
    private Call call;
    private volatile boolean canceled;

    public RequestCall(RequestFactory factory) {
        this.factory = factory;
    }

    public RequestCall connTimeOut(long ms) {
        this.connTimeOut = ms;
        return this;
    }

    public RequestCall readTimeOut(long ms) {
        this.readTimeOut = ms;
        return this;
    }

    public RequestCall writeTimeOut(long ms) {
        this.writeTimeOut = ms;
        return this;
    }

    private Call buildCall() {
        OkHttpClient client = OkHttpUtils.getOkHttpClient();
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (connTimeOut > 0) b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            if (readTimeOut > 0) b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        return client.newCall(factory.create());
    }

    /**
     * No onBefore or onAfter hooks run here; okhttputils calls onBefore before sending and onAfter
     * after each success or error.
     */
    public <T> void execute(final Callback<T> callback) {
        // Every callback sees id 0 here, while okhttputils passes the id set on the request
        // builder.
        final int id = 0;
        final Call c;
        try {
            c = buildCall();
        } catch (final Exception e) {
            if (callback != null) {
                OkHttpUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(null, e, id);
                    }
                });
            }
            return;
        }
        call = c;
        c.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (callback == null || canceled) return;
                OkHttpUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, id);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                // A cancelled call ends silently here, where okhttputils reports it to onError
                // with a "Canceled!" IOException.
                if (callback == null || canceled) {
                    response.close();
                    return;
                }
                try {
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("request failed , reponse's code is : " + response.code());
                        response.close();
                        OkHttpUtils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, e, id);
                            }
                        });
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (!canceled) callback.onResponse(result, id);
                        }
                    });
                } catch (final Exception e) {
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
