// Stand-in for okhttputils' PostStringBuilder: a POST whose body is one string.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder {
    private String url;
    private String content = "";
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
    private final Map<String, String> headers = new LinkedHashMap<>();

    public PostStringBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostStringBuilder content(String content) {
        // A null content becomes an empty body here; okhttputils rejects null content with an
        // IllegalArgumentException.
        this.content = content == null ? "" : content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestCall build() {
        final String u = url;
        final RequestBody body = RequestBody.create(mediaType, content);
        return new RequestCall(new RequestCall.RequestFactory() {
            @Override
            public Request create() {
                Request.Builder b = new Request.Builder().url(u).post(body);
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    b.addHeader(e.getKey(), e.getValue());
                }
                return b.build();
            }
        });
    }
}
