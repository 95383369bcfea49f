/*
 * Holds base URLs for several backends as enum constants, each fixed once when its enum class
 * initialises. Every constructor passes its URL through backend(), so one system property can
 * redirect all of them to another host. The property is read only at that point, so it must be set
 * before each enum is first used.
 */
package com.torroria.config;

import config.FlavorConfig;

public class Environment {
    /**
     * With the system property ylgj.backend set (e.g. http://127.0.0.1:8080/), every URL below keeps
     * its path but goes to that host instead; without it the shipped URLs stay.
     */
    static String backend(String url) {
        String backendUrl = System.getProperty("ylgj.backend");
        return backendUrl == null || backendUrl.isEmpty() ? url : (backendUrl.endsWith("/") ? backendUrl : backendUrl + "/") + url.replaceFirst("^[a-z]+://[^/]*/?", "");
    }

    public enum TaxCredit {
        DEV("http://203.0.113.10:8081/"),
        PRODUCT("https://www.service.example:443/");

        final String mUrl;

        TaxCredit(String url) {
            mUrl = backend(url);
        }

        public String getUrl() {
            return mUrl;
        }
    }

    public enum MallAPI {
        DEV(FlavorConfig.BASE_URL_COMMON + ""),
        PRODUCT("https://www.service.example:443/");

        final String mUrl;

        MallAPI(String url) {
            mUrl = backend(url);
        }

        public String getUrl() {
            return mUrl;
        }
    }

    public enum FreightAPI {
        DEV(FlavorConfig.BASE_URL_COMMON + ""),
        PRODUCT(FlavorConfig.BASE_URL_COMMON),
        PRODUCTOSS("https://www.service.example:443/ylh-api/"),
        DEVOSS("http://203.0.113.10:8081/ylh-api/");
        final String mUrl;

        FreightAPI(String url) {
            mUrl = backend(url);
        }

        public String getUrl() {
            return mUrl;
        }
    }

    public enum CommonUseAPI {
        OSS("http://apitest.service.example:8081/"),
        DEV("http://203.0.113.10:8081/"),
        PRODUCT("https://www.service.example:443/");
        final String mUrl;

        CommonUseAPI(String url) {
            mUrl = backend(url);
        }

        public String getUrl() {
            return mUrl;
        }
    }
}
