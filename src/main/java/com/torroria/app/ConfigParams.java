/*
 * Supplies the request parameters and headers that the networking layer reads through SParams. The
 * global param and header maps start empty. The special maps tie two mall WeChat pay paths to
 * appType and apptype set to 1, and the getters rebuild those entries on every call. For URLs
 * containing "ylhmall", addHeader strips the appType headers unless checkContainUrl finds the URL
 * among the special-header paths.
 */
package com.torroria.app;

import com.pelvotia.base.config.SParams;

import java.util.Hashtable;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParams extends SParams {
    private static volatile ConfigParams mConfigParams;

    /**
     * These maps are static, so every caller of the singleton shares them; Hashtable synchronizes
     * each single operation.
     */
    private static volatile Map<String, Object> mAllUrlParams = new Hashtable<>();
    private static volatile Map<String, String> mAllUrlHeaders = new Hashtable<>();
    private static volatile Map<String, Map<String, Object>> mSpecialParams = new Hashtable<>();
    private static volatile Map<String, Map<String, String>> mSpecialHeaders = new Hashtable<>();
    private static volatile Map<String, Object> mSpecialAppUserTypeStringParams = new Hashtable<>();
    private static volatile Map<String, Object> mSpecialAppUserTypeIntParams = new Hashtable<>();

    public static ConfigParams getInstance() {
        if (mConfigParams == null) {
            synchronized (ConfigParams.class) {
                if (mConfigParams == null) {
                    mConfigParams = new ConfigParams();
                }
            }
        }
        return mConfigParams;
    }

    /**
     * The constructor is private, so instances come only from getInstance.
     */
    private ConfigParams() {
        ConfigUser.getInstance().getAppType();
        // 固定使用 0 作为 appType
        int userType = 0;
        // Each key spelling gets the value as text ("0") here and as an Integer (0) below, so each
        // map holds the value in its own type.
        mSpecialAppUserTypeStringParams.put("appType", userType + "");
        mSpecialAppUserTypeStringParams.put("apptype", userType + "");
        mSpecialAppUserTypeIntParams.put("appType", userType);
        mSpecialAppUserTypeIntParams.put("apptype", userType);
    }

    @Override
    public Map<String, Object> getAllUrlParams() {
        ConfigUser.getInstance().getUserType();
        return mAllUrlParams;
    }

    @Override
    public Map<String, String> getAllUrlHeader() {
        ConfigUser.getInstance().getUserType();
        return mAllUrlHeaders;
    }

    @Override
    public Map<String, Map<String, Object>> getSpecialParams() {
        // A fresh map goes under both paths, so the two keys share one instance, and a repeat call
        // replaces the entries with equal ones.
        Map<String, Object> buyerParams = new Hashtable<>();
        buyerParams.put("appType", 1);
        buyerParams.put("apptype", 1);
        mSpecialParams.put("ylhmall/wxpay/pay", buyerParams);
        mSpecialParams.put("ylhmall/wxpay/wxPayByshopNO", buyerParams);
        return mSpecialParams;
    }

    @Override
    public Map<String, Map<String, String>> getSpecialHeader() {
        Map<String, String> buyerParams = new Hashtable<>();
        buyerParams.put("appType", 1 + "");
        buyerParams.put("apptype", 1 + "");
        mSpecialHeaders.put("ylhmall/wxpay/pay", buyerParams);
        mSpecialHeaders.put("ylhmall/wxpay/wxPayByshopNO", buyerParams);
        return mSpecialHeaders;
    }

    @Override
    public void addHeader(Request.Builder builder, HttpUrl httpUrl) {
        // Only mall URLs are touched; other requests keep any appType headers the builder already
        // has.
        if (httpUrl.toString().contains("ylhmall")) {
            String specialPath = checkContainUrl(getSpecialHeader(),
                    httpUrl.toString());
            // Null means no special path matched, so both header spellings are removed; for the
            // two pay paths the headers stay as built.
            if (specialPath == null) {
                builder.removeHeader("appType");
                builder.removeHeader("apptype");
            }
        }
    }

    @Override
    public boolean addParamsInterceptor() {
        return true;
    }

    @Override
    public void addParamsForGET(HttpUrl.Builder builder, HttpUrl httpUrl) {
        if (httpUrl.toString().contains("ylhmall")) {
            checkContainUrl(getSpecialHeader(),
                    httpUrl.toString());
        }
    }

    @Override
    public void addParamsForPOST(FormBody.Builder builder, HttpUrl httpUrl) {
        if (httpUrl.toString().contains("ylhmall")) {
            checkContainUrl(getSpecialHeader(),
                    httpUrl.toString());
        }
    }

    @Override
    public void addParamsForPOST(MultipartBody.Builder builder, HttpUrl httpUrl) {
        if (httpUrl.toString().contains("ylhmall")) {
            checkContainUrl(getSpecialHeader(),
                    httpUrl.toString());
        }
    }

    @Override
    public void addParamsForPOST(JSONObject json, HttpUrl httpUrl) throws JSONException {
        if (httpUrl.toString().contains("ylhmall")) {
            checkContainUrl(getSpecialHeader(),
                    httpUrl.toString());
        }
    }
}
