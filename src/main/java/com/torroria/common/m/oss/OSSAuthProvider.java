/*
 * Supplies temporary OSS credentials. getFederationToken makes a blocking OkHttp request to the
 * token endpoint and parses four JSON fields into an OSSFederationToken. getValidFederationToken
 * keeps that token in a static field shared by every instance and fetches again when the token is
 * within 300 seconds of expiring. Network and JSON errors are logged and turned into a null token,
 * not thrown.
 */
package com.torroria.common.m.oss;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.torroria.common.config.ConfigModuleCommon;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSAuthProvider extends OSSFederationCredentialProvider {

    /**
     * Static and volatile, so all instances and threads see one token; it is only written inside
     * getValidFederationToken.
     */
    private static volatile OSSFederationToken cachedToken;

    public static final String TORRORIA_OSS_SERVER_URL = "http://oss-bucket.example";
    /**
     * Chosen once when the class loads: if the configured base URL contains the test host, a fixed
     * test address is used; otherwise the base URL plus the token path.
     */
    public static String OSS_TOKEN_GET =
            ConfigModuleCommon.getBaseUrl().contains("http://203.0.113.10")
                    ? "http://apitest.example:8081/" : ConfigModuleCommon.getBaseUrl() + "/ylh-api/app/token/getToken";

    public static final String BUCKET = "torroria";

    public static final String END_POINT = "https://oss-cn-beijing.aliyuncs.com";

    @Override
    public OSSFederationToken getFederationToken() {
        // A new client is built on each call, and the call below blocks the calling thread until
        // the response arrives.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(OSS_TOKEN_GET)
                .build();
        Response response;
        String token = "";
        try {
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                // The failed response is closed before throwing so its connection is released; the
                // catch below then returns null.
                response.close();
                throw new IOException("Unexpected code " + response);
            }
            // string() reads the whole body and closes the response.
            token = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("GetSTSTokenFail", e.toString());
            return null;
        }

        String ak = null;
        String sk = null;
        String stk = null;
        String exp = null;
        try {
            // getString throws JSONException when any of the four keys is missing, which also ends
            // in null.
            JSONObject obj = new JSONObject(token);
            ak = obj.getString("AccessKeyId");
            sk = obj.getString("AccessKeySecret");
            stk = obj.getString("SecurityToken");
            exp = obj.getString("Expiration");

            return new OSSFederationToken(ak, sk, stk, exp);
        } catch (JSONException e) {
            Log.e("GetSTSTokenFail", e.toString());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized on this instance, so concurrent callers on the same provider do not fetch at
     * the same time.
     */
    @Override
    public synchronized OSSFederationToken getValidFederationToken() throws ClientException {
        // First call fetches; if that fetch fails the cache stays null and the next call tries
        // again.
        if (cachedToken == null) {
            cachedToken = getFederationToken();
        } else {
            // 提前 300 秒视为过期并重新获取
            if (DateUtil.getFixedSkewedTimeMillis() / 1000 > cachedToken.getExpiration() - 300) {
                OSSLog.logDebug("token expired! " + "current time: " + DateUtil.getFixedSkewedTimeMillis() / 1000 + " token expired: " + cachedToken.getExpiration());
                // Example: with expiration 10,000 s and skewed time 9,701 s, 9,701 > 9,700, so the
                // token is refetched; at 9,700 it is kept. A failed refresh stores null.
                cachedToken = getFederationToken();
            }
        }
        // Can be null when the last fetch failed.
        return cachedToken;
    }

    @Override
    public OSSFederationToken getCachedToken() {
        return cachedToken;
    }
}
