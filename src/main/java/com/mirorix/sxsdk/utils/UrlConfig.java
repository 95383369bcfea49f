package com.mirorix.sxsdk.utils;

/**
 * Where the SDK's server is and the values sent with every call. The server address comes from the
 * system property "sxsdk.server.url" (for example "http://localhost:18089/"); every path below is
 * relative to it. The licence fields are what the keyboard and liveness SDKs are configured with.
 */
public class UrlConfig {
    public static String authCode = "";
    /** Must not be null: JsonData calls isEmpty() on it. */
    public static String tranChannel = "";
    public static String secUuid = "";
    public static String passGuardLicense = "";
    public static String payPassGuardLicense = "";
    public static String eccKey = "";
    public static String publicKey = "";
    public static String FACE_LICENCE = "";
    /** Id of the host platform at the SDK server; sent as platId. */
    public static String platId = "";

    public static String getBaseUrl() {
        String url = System.getProperty("sxsdk.server.url", "http://localhost:18089/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The one endpoint of all SDK services; head.servicename picks the service. */
    public static String getServerUrl() {
        return getBaseUrl() + "sxsdk/gateway";
    }

    /** Where the H5 credit application link (ssd001) is asked for by the state page. */
    public static String getH5Url() {
        return getBaseUrl() + "sxsdk/h5";
    }

    public static String getAgreementUrl() {
        return getBaseUrl() + "sxsdk/agreement/bind-card.html";
    }

    public static String getQuickPayAgreementUrl() {
        return getBaseUrl() + "sxsdk/agreement/quick-pay.html";
    }
}
