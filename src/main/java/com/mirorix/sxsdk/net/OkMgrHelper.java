/*
 * Builds OkHttpUtils request calls for the SDK. init installs a default OkHttpClient for the
 * wrapper. The createRequestBody overloads post a JSON string to the configured server URL or to a
 * given URL, with Accept, a 32-character-style "uuid" header and a "cn" client header, and use one
 * timeout for connect, read and write (180000 ms by default). uploadFile sends multipart form data
 * with fixed timeouts and none of those headers.
 */
package com.mirorix.sxsdk.net;

import android.support.v4.util.Pair;

import com.mirorix.sxsdk.app.AppContextHolder;
import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.helper.DeviceHelper;
import com.mirorix.sxsdk.helper.RegexHelper;
import com.mirorix.sxsdk.helper.TimeHelper;
import com.mirorix.sxsdk.utils.UrlConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class OkMgrHelper {

    /**
     * Builds "android&<version>&<model><androidVersion>" with every space removed. For example,
     * model "AB 1", version "2.0" and Android version "10" give "android&2.0&AB110". A model
     * containing Chinese is URL-encoded as UTF-8 first, and stays raw if encoding throws.
     */
    private static String getClientInfo() {
        String model = DeviceHelper.getDeviceModel();
        if (RegexHelper.isContainsChinese(model)) {
            try {
                model = URLEncoder.encode(model, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String VER_KEY = "android&" + JsonData.getVersionName(AppContextHolder.getContext()) + "&"
                + model + DeviceHelper.getDeviceAndroidVersion();
        return VER_KEY.replaceAll(" ", "");
    }

    // Timestamp, random digits and session suffix, padded to 32 characters
    private static String buildUuid() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String buf = TimeHelper.date2String(new Date(), sdf);
        String secUuid = (UrlConfig.secUuid == null) ? "" : UrlConfig.secUuid;
        // The two "&" separators are counted so the total is 32: a 17-character timestamp and a
        // 5-character secUuid leave 8 random digits (17+1+8+1+5). A secUuid longer than 13 gives
        // no random digits and a longer result.
        int randomLen = 32 - buf.length() - secUuid.length() - 2;
        String randomString = randomDigits(randomLen);
        return String.format("%s&%s&%s", buf, randomString, secUuid);
    }

    public static RequestCall createRequestBody(String data) {
        // Uses the configured server URL with a 180000 ms (3 minute) timeout.
        return createRequestBody(data, 180000L);
    }

    public static void init() {
        OkHttpClient client = new OkHttpClient.Builder().build();

        // Installs this client in OkHttpUtils, whose builders every method here uses.
        OkHttpUtils.initClient(client);
    }

    /**
     * Adds each file under pair.first with its own file name, then each param as text. A null
     * pairs array or null params is skipped, but each param value must be non-null because
     * toString is called on it.
     */
    @SafeVarargs
    public static RequestCall uploadFile(String url
            , HashMapParams params, Pair<String, File>... pairs) {

        PostFormBuilder formBuilder = OkHttpUtils.post();
        if (pairs != null) {
            for (Pair<String, File> pair : pairs) {
                formBuilder.addFile(pair.first, pair.second.getName(), pair.second);
            }
        }
        if (params != null) {
            for (Map.Entry entry : params.entrySet()) {
                formBuilder.addParams((String) entry.getKey(), entry.getValue().toString());
            }
        }
        return formBuilder.url(url).build()
                .connTimeOut(180000L)
                .readTimeOut(180000L)
                .writeTimeOut(180000L);
    }

    /**
     * UrlConfig.getServerUrl is read on each call, so a changed server URL applies to the next
     * request.
     */
    public static RequestCall createRequestBody(String data, long iTimeout) {
        RequestCall requestCall = OkHttpUtils
                .postString()
                .url(UrlConfig.getServerUrl())
                .content(data)
                .addHeader("Accept", "application/json")
                .addHeader("uuid", buildUuid())
                .addHeader("cn", getClientInfo())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(iTimeout)
                .readTimeOut(iTimeout)
                .writeTimeOut(iTimeout);
        return requestCall;
    }

    /**
     * Returns length random decimal digits, which may start with 0, or "" when length is below 1.
     */
    private static String randomDigits(int length) {
        String buffer = "";
        if (length < 1) {
            return "";
        }
        Random random = new Random();
        for (int i = 0; i < length; ++i) {
            buffer += String.valueOf(random.nextInt(10));
        }
        return buffer;
    }

    /**
     * Same headers, media type and timeouts as the two-argument overload, but posts to the given
     * url.
     */
    public static RequestCall createRequestBody(String url, String data, long iTimeout) {
        RequestCall requestCall = OkHttpUtils
                .postString()
                .url(url)
                .content(data)
                .addHeader("Accept", "application/json")
                .addHeader("uuid", buildUuid())
                .addHeader("cn", getClientInfo())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .connTimeOut(iTimeout)
                .readTimeOut(iTimeout)
                .writeTimeOut(iTimeout);
        return requestCall;
    }
}
