package com.torroria.ylgj.utils;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import config.FlavorConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the server whether a function of the app is switched on. Blocking: call it off the main
 * thread. The answer is the raw JSON of GET cyz/sysDictionary/getFunctionVisible?mkey=KEY, e.g.
 * {"state":0,"data":[{"mkey":"warehouse_search","value":"1"}]} (value "1" = shown). On any
 * failure the answer is "".
 */
public class IsShowLoanPageUtils {

    /** The loan (financial credit) page. */
    public static final String LoanPage = "loan_page";
    /** The warehouse search ("一键找仓") entry. */
    public static final String WarehouseSearch = "warehouse_search";

    static final String PATH = "cyz/sysDictionary/getFunctionVisible";

    private static OkHttpClient sClient;

    private IsShowLoanPageUtils() {
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    /**
     * The switch of the loan page.
     */
    public static String get() {
        return getFunctionVisiable(LoanPage);
    }

    /**
     * The switch named key, as the server's JSON text ("" on failure).
     */
    public static String getFunctionVisiable(String key) {
        try {
            HttpUrl base = HttpUrl.parse(FlavorConfig.BASE_URL);
            if (base == null) {
                return "";
            }
            HttpUrl url = base.newBuilder().addPathSegments(PATH).addQueryParameter("mkey", key).build();
            Request request = new Request.Builder().url(url).get().build();
            Response response = client().newCall(request).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return "";
                }
                return body.string();
            } finally {
                response.close();
            }
        } catch (Exception e) {
            Log.e("IsShowLoanPageUtils", "getFunctionVisiable " + key + ": " + e);
            return "";
        }
    }
}
