package com.pelvotia.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelvotia.base.R;

/**
 * Image loading through Glide. Nothing is loaded for a context that is gone.
 */
public final class GlideUtil {

    /**
     * Below this an int pair is a size in pixels; from it up, resource ids (0x7f......).
     */
    private static final int MIN_RESOURCE_ID = 0x01000000;

    private GlideUtil() {
    }

    private static boolean unusable(Context context, ImageView view) {
        return view == null || CheckUtil.checkContextNull(context);
    }

    public static void loadImg(Context context, ImageView view, Object url) {
        if (unusable(context, view)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(new RequestOptions().error(R.drawable.pelvotia_image_placeholder)
                        .placeholder(R.drawable.pelvotia_image_placeholder))
                .into(view);
    }

    /**
     * The two ints are either the error and placeholder drawables (resource ids) or the width
     * and height to load at (pixels).
     */
    public static void loadImg(Context context, ImageView view, Object url, int a, int b) {
        if (unusable(context, view)) {
            return;
        }
        Glide.with(context).load(url).apply(options(a, b, R.drawable.pelvotia_image_placeholder)).into(view);
    }

    public static void loadImg(Context context, ImageView view, Object url, int width, int height,
                               int errorRes, int placeholderRes) {
        if (unusable(context, view)) {
            return;
        }
        RequestOptions options = new RequestOptions().override(width, height)
                .error(errorRes).placeholder(placeholderRes);
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadResId(Context context, ImageView view, int resId) {
        if (unusable(context, view)) {
            return;
        }
        Glide.with(context).load(resId).into(view);
    }

    /**
     * A round picture with the default portrait while loading or on error.
     */
    public static void loadPortrait(Context context, ImageView view, Object url) {
        if (unusable(context, view)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform()
                        .error(R.drawable.pelvotia_portrait_default)
                        .placeholder(R.drawable.pelvotia_portrait_default))
                .into(view);
    }

    /**
     * The two ints as in loadImg(context, view, url, a, b).
     */
    public static void loadPortrait(Context context, ImageView view, Object url, int a, int b) {
        if (unusable(context, view)) {
            return;
        }
        Glide.with(context).load(url)
                .apply(options(a, b, R.drawable.pelvotia_portrait_default).circleCrop())
                .into(view);
    }

    public static void loadCircleImg(Context context, ImageView view, Object url) {
        loadPortrait(context, view, url);
    }

    /**
     * Loads the picture as a Bitmap into target.
     */
    public static void bitmapOnly(Context context, Object url, SimpleTarget<Bitmap> target) {
        if (target == null || CheckUtil.checkContextNull(context)) {
            return;
        }
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap().load(url);
        builder.into(target);
    }

    private static RequestOptions options(int a, int b, int defaultRes) {
        RequestOptions options = new RequestOptions();
        if (a >= MIN_RESOURCE_ID || b >= MIN_RESOURCE_ID) {
            options = options.error(a >= MIN_RESOURCE_ID ? a : defaultRes)
                    .placeholder(b >= MIN_RESOURCE_ID ? b : defaultRes);
        } else {
            if (a > 0 && b > 0) {
                options = options.override(a, b);
            }
            options = options.error(defaultRes).placeholder(defaultRes);
        }
        return options;
    }
}
