package com.torroria.ylgj.aliyun;

import android.util.Log;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.torroria.ylgj.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OSS credential provider: asks the app's STS token service (Constants.STS, or the address
 * given) for temporary keys each time the OSS client needs them. The answer is JSON with
 * AccessKeyId, AccessKeySecret, SecurityToken and Expiration, either at the top level or under
 * "data". Runs on the OSS client's worker thread; returns null when the service fails.
 */
public class STSGetter extends OSSFederationCredentialProvider {

    private static final String TAG = "STSGetter";
    private final String stsServer;

    public STSGetter() {
        this(Constants.STS);
    }

    public STSGetter(String stsServer) {
        this.stsServer = stsServer;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        String body;
        try {
            Request request = new Request.Builder().url(stsServer).build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, "sts service answered " + response.code());
                if (response.body() != null) {
                    response.close();
                }
                return null;
            }
            body = response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "sts service failed: " + e);
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            if (!json.has("AccessKeyId") && json.optJSONObject("data") != null) {
                json = json.getJSONObject("data");
            }
            return new OSSFederationToken(json.getString("AccessKeyId"), json.getString("AccessKeySecret"),
                    json.getString("SecurityToken"), json.getString("Expiration"));
        } catch (JSONException e) {
            Log.e(TAG, "bad sts answer: " + e);
            return null;
        }
    }
}
