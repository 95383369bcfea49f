// Stand-in for PictureSelector 2.x (com.luck.picture.lib.photoview.PhotoViewAttacher): watches an ImageView's
// touches, reports single taps and toggles a 2x zoom on double taps.
package com.luck.picture.lib.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private final GestureDetector detector;
    private OnPhotoTapListener tapListener;
    private boolean zoomed;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        detector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    // The fractions are of the whole view, and taps outside the picture are
                    // reported too; PhotoView measures them within the shown picture only.
                    float w = Math.max(1, PhotoViewAttacher.this.imageView.getWidth());
                    float h = Math.max(1, PhotoViewAttacher.this.imageView.getHeight());
                    tapListener.onPhotoTap(PhotoViewAttacher.this.imageView, e.getX() / w, e.getY() / h);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // This toggles between 1x and 2x view scale, while PhotoView steps through 1.75x,
                // 3x and back to 1x.
                zoomed = !zoomed;
                float s = zoomed ? 2f : 1f;
                PhotoViewAttacher.this.imageView.setPivotX(e.getX());
                PhotoViewAttacher.this.imageView.setPivotY(e.getY());
                PhotoViewAttacher.this.imageView.setScaleX(s);
                PhotoViewAttacher.this.imageView.setScaleY(s);
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        imageView.setOnTouchListener(this);
        imageView.setClickable(true);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        tapListener = listener;
    }

    /** a listener of its own for single and double taps, in place of the built-in tap report and zoom */
    public void setOnDoubleTapListener(android.view.GestureDetector.OnDoubleTapListener listener) {
        detector.setOnDoubleTapListener(listener);
    }

    public void update() {
        imageView.invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
