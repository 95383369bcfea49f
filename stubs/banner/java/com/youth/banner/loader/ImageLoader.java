// Stand-in for banner 1.x (com.youth.banner.loader.ImageLoader): an image loader whose pages are ImageViews; the
// app's subclass loads the picture (e.g. with Glide) in displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
