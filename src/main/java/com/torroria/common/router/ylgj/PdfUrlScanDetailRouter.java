/*
 * Route to the PDF link detail screen. It passes path, name and title as three strings that match
 * the three keys in order.
 */
package com.torroria.common.router.ylgj;

import com.pelvotia.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * @描述 PDF链接详情界面
 */
public class PdfUrlScanDetailRouter extends RouterPath<PdfUrlScanDetailRouter> implements PathConstants {
    /**
     * PATH is the route itself, while the path parameter key names a separate value.
     */
    public static final String PATH = "/feright_coll/pdf_url_detail_show";

    public PdfUrlScanDetailRouter(String path, String name, String title) {
        super(path, name, title);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"path", "name", "title"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
