/*
 * Rewrites each outgoing request before OkHttp sends it. It uses the SParams given to the
 * constructor, or else ConfigModuleBase's at call time, and passes the request on untouched when
 * there is none. Headers are applied first, in this order: global, URL-matched, then the addHeader
 * hook, with later ones replacing same-named earlier ones. If addParamsInterceptor() is false it
 * stops there. Otherwise global and matched parameters are merged according to body type, and each
 * branch ends with the matching SParams hook.
 */
package com.pelvotia.base.net.interceptor;

import com.pelvotia.base.config.ConfigModuleBase;
import com.pelvotia.base.config.SParams;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONObject;

/**
 * Adds SParams' headers and parameters to each request: the global ones, the ones whose path
 * fragment the URL contains, then SParams' own hooks. GET gets them in the query, form and
 * multipart POSTs as fields, JSON POSTs as members (keys already present are kept).
 */
public class ParamsInterceptor implements Interceptor {

    /**
     * Null means ConfigModuleBase is read on every request, so an SParams set after the client was
     * built still applies.
     */
    private final SParams mParams;

    /**
     * Uses ConfigModuleBase's SParams, read at each request.
     */
    public ParamsInterceptor() {
        this(null);
    }

    public ParamsInterceptor(SParams params) {
        mParams = params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        SParams params = mParams != null ? mParams : ConfigModuleBase.getSParams();
        if (params == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        // Matching is a substring test on the whole URL, including the query. For example, the key
        // "/user/login" matches any URL containing that path.
        String urlString = url.toString();
        Request.Builder builder = request.newBuilder();

        putHeaders(builder, params.getAllUrlHeader());
        Map<String, Map<String, String>> specialHeaders = params.getSpecialHeader();
        if (specialHeaders != null) {
            for (Map.Entry<String, Map<String, String>> e : specialHeaders.entrySet()) {
                // Every matching key applies, in the map's iteration order.
                if (e.getKey() != null && urlString.contains(e.getKey())) {
                    putHeaders(builder, e.getValue());
                }
            }
        }
        params.addHeader(builder, url);

        if (!params.addParamsInterceptor()) {
            return chain.proceed(builder.build());
        }

        Map<String, Object> all = params.getAllUrlParams();
        // Stays null when no key matches, and the add helpers then skip it.
        Map<String, Object> special = null;
        Map<String, Map<String, Object>> specialParams = params.getSpecialParams();
        if (specialParams != null) {
            for (Map.Entry<String, Map<String, Object>> e : specialParams.entrySet()) {
                if (e.getKey() != null && urlString.contains(e.getKey())) {
                    if (special == null) {
                        special = new LinkedHashMap<>();
                    }
                    if (e.getValue() != null) {
                        // If two matching entries share a parameter name, the later one in
                        // iteration order wins.
                        special.putAll(e.getValue());
                    }
                }
            }
        }

        RequestBody body = request.body();
        // A bodyless request of any method, such as a DELETE, also gets its parameters in the
        // query.
        if ("GET".equalsIgnoreCase(request.method()) || body == null) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            // Both calls skip only names already in the original URL, and setQueryParameter
            // replaces a value set earlier. For a name in both maps, the special value therefore
            // wins.
            addQuery(urlBuilder, url, all);
            addQuery(urlBuilder, url, special);
            params.addParamsForGET(urlBuilder, url);
            builder.url(urlBuilder.build());
        } else if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            FormBody.Builder formBuilder = new FormBody.Builder();
            // FormBody cannot be changed, so the fields are copied in encoded form to keep their
            // exact encoding.
            for (int i = 0; i < form.size(); i++) {
                formBuilder.addEncoded(form.encodedName(i), form.encodedValue(i));
            }
            // Presence is checked against the original fields only, so a name in both maps is
            // appended once from each.
            addForm(formBuilder, form, all);
            addForm(formBuilder, form, special);
            params.addParamsForPOST(formBuilder, url);
            builder.method(request.method(), formBuilder.build());
        } else if (body instanceof MultipartBody) {
            MultipartBody multipart = (MultipartBody) body;
            // The original boundary and type are reused, and all existing parts are carried over
            // before new fields are added.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder(multipart.boundary())
                    .setType(multipart.type());
            for (MultipartBody.Part part : multipart.parts()) {
                multipartBuilder.addPart(part);
            }
            addParts(multipartBuilder, all);
            addParts(multipartBuilder, special);
            params.addParamsForPOST(multipartBuilder, url);
            builder.method(request.method(), multipartBuilder.build());
        } else if (isJson(body.contentType())) {
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                String text = buffer.readUtf8();
                // A blank body becomes {} so that parameters can still be added.
                JSONObject json = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
                // addJson skips existing members, so for a name in both maps the global value is
                // kept, the opposite of the query case.
                addJson(json, all);
                addJson(json, special);
                params.addParamsForPOST(json, url);
                builder.method(request.method(), RequestBody.create(body.contentType(), json.toString()));
            } catch (Exception notAnObject) {
                // A JSON array or other body is sent as it was.
            }
        }
        // A body of any other type is sent with only the header changes.
        return chain.proceed(builder.build());
    }

    private static boolean isJson(MediaType type) {
        // Any subtype containing "json" counts, for example "json" or "vnd.api+json".
        return type != null && type.subtype() != null && type.subtype().toLowerCase().contains("json");
    }

    private static void putHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                // header() replaces any existing header with that name rather than adding a second
                // one.
                builder.header(e.getKey(), e.getValue());
            }
        }
    }

    private static void addQuery(HttpUrl.Builder builder, HttpUrl url, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Values are stringified, so an Integer 5 becomes "5".
            if (e.getKey() != null && e.getValue() != null && url.queryParameter(e.getKey()) == null) {
                builder.setQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    private static void addForm(FormBody.Builder builder, FormBody form, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getKey() == null || e.getValue() == null) {
                continue;
            }
            boolean present = false;
            for (int i = 0; i < form.size(); i++) {
                // Compares against decoded field names.
                if (e.getKey().equals(form.name(i))) {
                    present = true;
                    break;
                }
            }
            if (!present) {
                builder.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    private static void addParts(MultipartBody.Builder builder, Map<String, Object> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // There is no presence check here: a part with the same name stays, and the new field
            // is appended after it.
            if (e.getKey() != null && e.getValue() != null) {
                builder.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    private static void addJson(JSONObject json, Map<String, Object> params) throws Exception {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // has() keeps any member already present, whether from the original body or added by
            // an earlier call.
            if (e.getKey() != null && e.getValue() != null && !json.has(e.getKey())) {
                json.put(e.getKey(), e.getValue());
            }
        }
    }
}
