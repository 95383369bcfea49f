// Stand-in for okhttputils' PostFormBuilder: a multipart POST of files and fields.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder {
    private String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    public RequestCall build() {
        final String u = url;
        return new RequestCall(new RequestCall.RequestFactory() {
            @Override
            public Request create() {
                // Always multipart here, even without files, where okhttputils sends a url-encoded
                // form; okhttp refuses a multipart body with no parts, hence the empty part added
                // below.
                MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    mb.addFormDataPart(e.getKey(), e.getValue());
                }
                for (Object[] f : files) {
                    mb.addFormDataPart((String) f[0], (String) f[1],
                            RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
                }
                if (params.isEmpty() && files.isEmpty()) {
                    mb.addFormDataPart("", "");
                }
                return new Request.Builder().url(u).post(mb.build()).build();
            }
        });
    }
}
