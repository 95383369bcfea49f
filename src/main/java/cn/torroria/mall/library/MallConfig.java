/*
 * Holds one process-wide settings object for the mall library. Until the host calls init, get
 * returns a config made from an empty Builder: empty URLs, app type 0, the default toolbar
 * colours, and no auth provider or image loader. init swaps in a new immutable config built from
 * the host's Builder. Code that keeps a MallConfig reference instead of calling get each time
 * keeps the values it read.
 */
package cn.torroria.mall.library;

import android.graphics.Color;

import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;

/**
 * The mall library's settings, given once by the host app with {@link #init(Builder)}: the mall
 * API base URL, the OSS and common base URLs, the app type, the toolbar colours and the host's
 * {@link AuthProvider} and {@link ImageLoader}.
 */
public class MallConfig {
    /**
     * volatile, so a thread calling get after init ran on another thread sees the new config.
     */
    private static volatile MallConfig sInstance = new MallConfig(new Builder());

    private final String api;
    private final String apiOSS;
    private final String noBaseUrl;
    private final int appType;
    private final int toolbarBgColor;
    private final int toolbarTextColor;
    private final boolean toolMallBackButton;
    private final AuthProvider auth;
    private final ImageLoader loader;

    private MallConfig(Builder b) {
        api = b.api;
        apiOSS = b.apiOSS;
        noBaseUrl = b.noBaseUrl;
        appType = b.appType;
        toolbarBgColor = b.toolbarBgColor;
        toolbarTextColor = b.toolbarTextColor;
        toolMallBackButton = b.toolMallBackButton;
        auth = b.auth;
        loader = b.loader;
    }

    /**
     * Replaces the whole config, so calling it again drops every value from the earlier call, not
     * only the ones set again.
     */
    public static void init(Builder builder) {
        sInstance = new MallConfig(builder);
    }

    public static MallConfig get() {
        return sInstance;
    }

    public String getApi() {
        return api;
    }

    public String getApiOSS() {
        return apiOSS;
    }

    /**
     * The common base URL (ends with "/" when set), to which page paths such as
     * "ylh-api/page/x.html" are appended.
     */
    public String getNoBaseUrl() {
        return noBaseUrl;
    }

    public int getAppType() {
        return appType;
    }

    public int getToolbarBgColor() {
        return toolbarBgColor;
    }

    public int getToolbarTextColor() {
        return toolbarTextColor;
    }

    public boolean isToolMallBackButton() {
        return toolMallBackButton;
    }

    /**
     * The host's provider, or null before the host called {@link #init(Builder)}.
     */
    public AuthProvider getAuth() {
        return auth;
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public static class Builder {
        private String api = "";
        private String apiOSS = "";
        /**
         * Empty strings by default, so appending a page path to an unset base URL gives just the
         * path.
         */
        private String noBaseUrl = "";
        private int appType;
        private int toolbarBgColor = Color.parseColor("#1E7CF2");
        private int toolbarTextColor = Color.WHITE;
        private boolean toolMallBackButton = true;
        private AuthProvider auth;
        private ImageLoader loader;

        public Builder api(String api) {
            this.api = slash(api);
            return this;
        }

        public Builder apiOSS(String apiOSS) {
            this.apiOSS = slash(apiOSS);
            return this;
        }

        public Builder BaseNoUrl(String baseNoUrl) {
            this.noBaseUrl = slash(baseNoUrl);
            return this;
        }

        public Builder appType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder toolbarBgColor(int color) {
            this.toolbarBgColor = color;
            return this;
        }

        public Builder toolbarTextColor(int color) {
            this.toolbarTextColor = color;
            return this;
        }

        public Builder toolMallBackButton(boolean show) {
            this.toolMallBackButton = show;
            return this;
        }

        public Builder auth(AuthProvider auth) {
            this.auth = auth;
            return this;
        }

        public Builder loader(ImageLoader loader) {
            this.loader = loader;
            return this;
        }

        /**
         * Returns a separate config without installing it; only init changes what get returns.
         */
        public MallConfig build() {
            return new MallConfig(this);
        }

        /**
         * Null or empty becomes "", and a slash is added only when the URL does not already end
         * with one: "mall/api" becomes "mall/api/", while "mall/api/" is unchanged.
         */
        private static String slash(String url) {
            if (url == null || url.isEmpty()) return "";
            return url.endsWith("/") ? url : url + "/";
        }
    }
}
