package com.torroria.common.p.select_picture;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pelvotia.base.p.SP;
import com.pelvotia.base.v.SV;

/**
 * Contract of the pick-crop-compress-upload picture flow (SelectPicturePImpl).
 */
public interface SelectPictureContract {
    interface V extends SV {
        /**
         * The result of one picture of the action: on success path is the uploaded URL; on failure
         * text is the error message.
         */
        void showPicture(int action, boolean success, String path, String text);
    }

    interface P extends SP {
        P setGridImageSpanCount(int spanCount);

        /** One picture, not cropped. */
        void selectPictureSingle(int action);

        /** One picture, cropped to the aspect assX:assY. */
        void selectPictureSingle(int action, int assX, int assY);

        void selectPictureMultiple(int action, int minCount, int maxCount);

        void selectPictureMultiple(int action, int minCount, int maxCount, int assX, int assY);

        void selectPicture(int action, int min, int max, int assX, int assY, boolean enableCrop, int selectMode);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void openCamera(Fragment fragment);

        void openCamera(FragmentActivity activity);

        void openGallery(Fragment fragment);

        void openGallery(FragmentActivity activity);
    }
}
