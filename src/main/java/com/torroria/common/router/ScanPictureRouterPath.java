/*
 * Carries a list of image URLs and a selected position to a fixed path, passed in the same order
 * as the keys "DATA" and "POSITION".
 */
package com.torroria.common.router;

import com.pelvotia.base.router.RouterPath;

import java.util.ArrayList;

public class ScanPictureRouterPath extends RouterPath<ScanPictureRouterPath> implements PathConstants {

    public static final String PATH = "/common/scan/picture";

    public ScanPictureRouterPath(ArrayList<String> imgUrls, int selectedPosition) {
        super(imgUrls, selectedPosition);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"DATA", "POSITION"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
