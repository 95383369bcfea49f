/*
 * Supplies temporary credentials to the OSS SDK by overriding getFederationToken. That method
 * makes a blocking GET to a token URL and builds an OSSFederationToken from the JSON reply. The
 * URL defaults to FlavorConfig.common_oss plus /app/token/getToken, and the one-argument
 * constructor replaces it. Any network, HTTP status or JSON failure is logged under the tag
 * GetSTSTokenFail and returns null.
 */
package com.torroria.ylgj.model;

import android.util.Log;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import config.FlavorConfig;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OSSAuthProvider extends OSSFederationCredentialProvider {
    private String ossTokenUrl = FlavorConfig.common_oss + "/app/token/getToken";

    public OSSAuthProvider() {
        super();
    }

    public OSSAuthProvider(String ossTokenUrl) {
        this.ossTokenUrl = ossTokenUrl;
    }

    public static final String TORRORIA_OSS_SERVER_URL = "http://example-bucket.oss.example";
    public static final String END_POINT = "http://oss-cn-beijing.aliyuncs.com";
    public static final String BUCKET = "example-bucket";

    public static final String IMAGE_PATH = "WHB/Albums/";

    @Override
    public OSSFederationToken getFederationToken() {
        String stsServer = ossTokenUrl;

        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder().url(stsServer).build();
        String respString;
        try {
            // execute() blocks the calling thread until the reply arrives.
            Response response = client.newCall(request).execute();
            // On a non-2xx status, the body is closed before the throw so the connection is
            // released. The catch below then returns null.
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("Unexpected code " + response);
            }
            respString = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("GetSTSTokenFail", e.toString());
            return null;
        }

        try {
            // getString throws JSONException if any of the four keys is missing, so a partial
            // reply also returns null.
            JSONObject jsonObjs = new JSONObject(respString);
            String ak = jsonObjs.getString("AccessKeyId");
            String sk = jsonObjs.getString("AccessKeySecret");
            String token = jsonObjs.getString("SecurityToken");
            String expiration = jsonObjs.getString("Expiration");
            return new OSSFederationToken(ak, sk, token, expiration);
        } catch (JSONException e) {
            Log.e("GetSTSTokenFail", e.toString());
            e.printStackTrace();
            return null;
        }
    }
}
