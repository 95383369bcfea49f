package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.common.ui.broswer.SimpleWebViewActivity;
import com.torroria.common.ui.scan_picture.ScanPictureActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "common" group that ARouter$$Root$$moduleCommon registers: the two screens of the common
 * module that callers reach by route (WebViewRouterPath, ScanPictureRouterPath).
 */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Image URLs (Serializable ArrayList<String>) and the page to open first.
    atlas.put("/common/scan/picture", RouteMeta.build(RouteType.ACTIVITY, ScanPictureActivity.class, "/common/scan/picture", "common", new HashMap<String, Integer>() {{put("DATA", 9); put("POSITION", 3); }}, -1, Integer.MIN_VALUE));
    // TITLE, URL and CONTENT are Strings; FIXED_TITLE keeps TITLE when the page sets its own.
    atlas.put("/common/simple/webview/path", RouteMeta.build(RouteType.ACTIVITY, SimpleWebViewActivity.class, "/common/simple/webview/path", "common", new HashMap<String, Integer>() {{put("TITLE", 8); put("URL", 8); put("CONTENT", 8); put("FIXED_TITLE", 0); }}, -1, Integer.MIN_VALUE));
  }
}
