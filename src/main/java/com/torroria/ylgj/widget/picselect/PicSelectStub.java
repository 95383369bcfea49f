/*
 * Process-wide singleton that carries the target ImageView from PicSelectCrop.execute to the
 * upload callback. triggerCallback loads the uploaded image URL into that view with Glide. Lookups
 * of bitmap and path go through the per-view map and return null for views without an entry.
 */
package com.torroria.ylgj.widget.picselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.pelvotia.base.util.GlideUtil;

import java.util.HashMap;
import java.util.Map;

public class PicSelectStub {

    private static ImageClickCallBack iccb;
    private static String strAfee;


    private static ImageView mIv;
    Map<ImageView, PathOfBitmap> mEnqueueMap = new HashMap<>();

    private static PicSelectStub mPicSelectStub;

    public static PicSelectStub stub() {
        if (mPicSelectStub == null) {
            mPicSelectStub = new PicSelectStub();
        }
        return mPicSelectStub;
    }

    /**
     * Replaces the static callback and string on every call, even when the instance already
     * exists.
     */
    public static PicSelectStub stub(ImageClickCallBack iccb, String strAfee) {
        PicSelectStub.iccb = iccb;
        PicSelectStub.strAfee = strAfee;
        if (mPicSelectStub == null) {
            mPicSelectStub = new PicSelectStub();
        }
        return mPicSelectStub;
    }


    private PicSelectStub() {
        super();
    }

    /**
     * Returns null when the view has no entry in the map.
     */
    public Bitmap getBitmap(ImageView iv) {
        if (mEnqueueMap == null) return null;
        PathOfBitmap pathOfBitmap = mEnqueueMap.get(iv);
        if (pathOfBitmap == null) return null;
        return pathOfBitmap.bm;
    }

    public String getPath(ImageView iv) {
        if (mEnqueueMap == null) return null;
        PathOfBitmap pathOfBitmap = mEnqueueMap.get(iv);
        if (pathOfBitmap == null) return null;
        return pathOfBitmap.path;
    }

    private class PathOfBitmap {

        Bitmap bm;

        String path;
    }

    public void inject(ImageView iv) {
        mIv = iv;
    }

    public void triggerCallback(final String path) {
        // Copies the field to a local first, so an inject call made before the posted task runs
        // does not change which view gets loaded.
        final ImageView iv = mIv;
        if (iv == null) return;
        // Posting onto the view's queue runs the Glide load on the UI thread, whatever thread the
        // upload listener calls from.
        iv.post(new Runnable() {
            @Override
            public void run() {
                GlideUtil.loadImg(iv.getContext(), iv, path);
            }
        });
    }

    public interface ImageClickCallBack {
        void onImageClickCallBack(String str);
    }
}
