/*
 * One page of the picture viewer: a single image URL in a zoomable PhotoView, with a progress bar
 * while it loads. newInstance stores the URL in the arguments. After onCreateView binds the views,
 * onViewCreated runs initView. initView reads the URL back, installs the tap handlers and starts
 * the load. A tap on the photo closes the host ScanPictureActivity.
 */
package com.torroria.common.ui.scan_picture;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.pelvotia.base.util.GlideUtil;
import com.pelvotia.base.util.StringUtil;
import com.torroria.common.R;

import java.util.Objects;

public class ScanPictureItemFragment extends Fragment {
    PhotoView imageViewTouch;
    private String url;
    private Unbinder unbinder;
    private PhotoViewAttacher mAttacher;
    ProgressBar mProgressBar;

    public static ScanPictureItemFragment newInstance(String url) {
        ScanPictureItemFragment fragment = new ScanPictureItemFragment();
        Bundle args = new Bundle();
        // The URL travels in the arguments Bundle under the key URL, which getIntent_ reads back;
        // arguments survive the fragment being recreated.
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.common_fragment_scan_picture_item, container, false);
        // Fills imageViewTouch and mProgressBar; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Does nothing here; the activity calls it on the fragment of the page being swiped away.
     */
    public void resetView() {
    }

    protected void initView() {
        getIntent_();
        // The attacher is set up only when the photo view was bound; its photo-tap callback closes
        // the viewer through the guarded finishThis.
        if (imageViewTouch != null) {
            mAttacher = new PhotoViewAttacher(imageViewTouch);
            mAttacher.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    finishThis();
                }
            });
        }
        showPicture();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when onCreateView never ran, so unbind only happens after a real bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = null;
        mAttacher = null;
        url = null;
    }

    private void getIntent_() {
        Bundle args = getArguments();
        if (args != null) {
            // url stays null without arguments, which makes showPicture skip the load.
            url = args.getString("URL");
        }
    }

    private void showPicture() {
        // An empty URL skips loading entirely and leaves the progress bar and image as the layout
        // set them.
        if (!StringUtil.isEmpty(url)) {
            // The bitmap request only drives the progress bar: start shows it at 0, success hides
            // it and then loads the same URL into the PhotoView through loadImg with the
            // ic_default_error and bg_black resources.
            GlideUtil.bitmapOnly(
                    getActivity(),
                    url,
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(
                                Bitmap resource, Transition<? super Bitmap> transition) {
                            setProgress(100, false);
                            GlideUtil.loadImg(
                                    getActivity(),
                                    imageViewTouch,
                                    url,
                                    com.pelvotia.base.R.mipmap.ic_default_error,
                                    R.drawable.bg_black);
                        }

                        @Override
                        public void onStop() {
                            super.onStop();
                            setProgress(100, true);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            setProgress(0, true);
                        }
                    });
        }
        if (imageViewTouch != null) {
            // Single-tap confirmation closes the viewer, but unlike finishThis below it casts
            // directly, so it requires an attached ScanPictureActivity host; double-tap handlers
            // return false and consume nothing.
            imageViewTouch.setOnDoubleTapListener(
                    new GestureDetector.OnDoubleTapListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            ((ScanPictureActivity) Objects.requireNonNull(getActivity())).finishThis();
                            return false;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            return false;
                        }

                        @Override
                        public boolean onDoubleTapEvent(MotionEvent e) {
                            return false;
                        }
                    });
        }
    }

    /**
     * Visible shows the bar at the given value; hidden sets it GONE and ignores progress; nothing
     * happens before binding or after unbind.
     */
    private void setProgress(int progress, boolean isVisible) {
        if (mProgressBar != null) {
            if (isVisible) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(progress);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    private void setVisible(boolean flag, boolean visible) {
        imageViewTouch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void finishThis() {
        // Closes the viewer only when attached to a ScanPictureActivity, so otherwise a tap does
        // nothing.
        if (getActivity() != null && getActivity() instanceof ScanPictureActivity) {
            ((ScanPictureActivity) getActivity()).finishThis();
        }
    }
}
