/*
 * Carries a title and a URL to a fixed path, passed in the same order as the keys "title" and
 * "url".
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

public class PdfDetaiRouter extends RouterPath<PdfDetaiRouter> {
    public static final String path = "/cn/torroria/ylgj/shiporder/v/pdf";

    public PdfDetaiRouter(String title, String url) {
        super(title, url);
    }


    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"title", "url"};
    }

    @Override
    public String getPath() {
        return path;
    }

}
