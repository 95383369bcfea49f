package com.torroria.common.config;

import android.widget.ImageView;

/**
 * Image loading as the shared modules ask for it (implemented by the app, com.torroria.app.ConfigImageLoader).
 * A relative path is completed with the app's image host; error is a placeholder (resource id or drawable).
 */
public interface SImageLoader {
    void loadImg(ImageView view, String path, Object error);

    void loadImg(ImageView view, String path, int width, int height, Object error);

    void loadPortrait(ImageView view, String path, Object error);

    void loadPortrait(ImageView view, String path, int width, int height, Object error);
}
