// Stand-in for PictureSelector 2.x (com.luck.picture.lib.photoview.OnPhotoTapListener): hears taps on a photo,
// with the tap's place as fractions of the picture.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
