/*
 * Carries a title, a URL and, optionally, content and a fixed-title flag to a fixed path.
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

public class WebViewRouterPath extends RouterPath<WebViewRouterPath> implements PathConstants {
    public static final String PATH = "/common/simple/webview/path";

    public WebViewRouterPath(String title, String url) {
        super(title, url);
    }

    public WebViewRouterPath(String title, String url, String content) {
        super(title, url, content);
    }

    public WebViewRouterPath(String title, String url, String content, boolean fixedTitle) {
        super(title, url, content, fixedTitle);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The constructor arguments follow the order of these keys. The two- and three-argument
        // constructors omit the trailing CONTENT and FIXED_TITLE values.
        return new String[]{
                "TITLE",
                "URL",
                "CONTENT",
                "FIXED_TITLE"
        };
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
