/*
 * Loads images into views through GlideUtil, with or without a target width and height, and sends
 * portrait requests to GlideUtil's portrait loaders. Each method first turns a relative path into
 * a full URL with prefix. A null view makes the method return without loading.
 */
package com.torroria.app;

import android.widget.ImageView;

import com.pelvotia.base.util.GlideUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.config.SImageLoader;

public class ConfigImageLoader implements SImageLoader {
    private static volatile ConfigImageLoader mConfigImageLoader;

    public static ConfigImageLoader getInstance() {
        if (mConfigImageLoader == null) {
            synchronized (ConfigImageLoader.class) {
                if (mConfigImageLoader == null) {
                    mConfigImageLoader = new ConfigImageLoader();
                }
            }
        }
        return mConfigImageLoader;
    }

    @Override
    public void loadImg(ImageView view, String path, Object error) {
        if (view == null) return;
        path = prefix(path);
        GlideUtil.loadImg(view.getContext(), view, path);
    }

    @Override
    public void loadImg(ImageView view, String path, int width, int height, Object error) {
        if (view == null) return;
        path = prefix(path);
        GlideUtil.loadImg(view.getContext(), view, path, width, height);
    }

    @Override
    public void loadPortrait(ImageView view, String path, Object error) {
        if (view == null) return;
        path = prefix(path);
        GlideUtil.loadPortrait(view.getContext(), view, path);
    }

    @Override
    public void loadPortrait(ImageView view, String path, int width, int height, Object error) {
        if (view == null) return;
        path = prefix(path);
        GlideUtil.loadPortrait(view.getContext(), view, path, width, height);
    }

    public static String prefix(String path) {
        // 非http开头的相对路径加上OSS地址前缀
        if (!StringUtil.isEmpty(path) && !path.startsWith("http")) {
            path = "http://images.example/" + path;
        }
        return path;
    }

}
