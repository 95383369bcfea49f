package com.pelvotia.base.config;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parameters and headers that RetrofitFactory's interceptor adds to every request: the global ones,
 * the ones for URLs that contain a given path, and the per-request hooks.
 */
public abstract class SParams {

    /**
     * Added to every request.
     */
    public abstract Map<String, Object> getAllUrlParams();

    public abstract Map<String, String> getAllUrlHeader();

    /**
     * Keyed by a path fragment; added to requests whose URL contains it.
     */
    public abstract Map<String, Map<String, Object>> getSpecialParams();

    public abstract Map<String, Map<String, String>> getSpecialHeader();

    public abstract void addHeader(Request.Builder builder, HttpUrl httpUrl);

    /**
     * False turns the parameter interceptor off.
     */
    public abstract boolean addParamsInterceptor();

    public abstract void addParamsForGET(HttpUrl.Builder builder, HttpUrl httpUrl);

    public abstract void addParamsForPOST(FormBody.Builder builder, HttpUrl httpUrl);

    public abstract void addParamsForPOST(MultipartBody.Builder builder, HttpUrl httpUrl);

    public abstract void addParamsForPOST(JSONObject json, HttpUrl httpUrl) throws JSONException;

    /**
     * The first key of map that url contains, or null.
     */
    protected String checkContainUrl(Map<String, ?> map, String url) {
        if (map == null || url == null) {
            return null;
        }
        for (String key : map.keySet()) {
            if (key != null && url.contains(key)) {
                return key;
            }
        }
        return null;
    }
}
