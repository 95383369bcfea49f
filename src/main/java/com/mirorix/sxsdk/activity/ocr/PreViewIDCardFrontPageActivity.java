/*
 * Shows the saved photo of the card's front, turned 90 degrees. It closes with 201 for a retake or
 * 202 to go on to the back scan. The anonymous listener in OCRMainActivity.startIdCardScan reads
 * that code.
 */
package com.mirorix.sxsdk.activity.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mirorix.sxsdk.R;
import com.mirorix.sxsdk.activity.BaseActivity;
import com.mirorix.sxsdk.helper.FileHelper;

import java.io.File;

public class PreViewIDCardFrontPageActivity extends BaseActivity {

    private Button rephotoButton;
    private Button nextButton;
    private ImageView imageView;
    private Bitmap photoBitmap;
    private Bitmap photoBitmaps;


    @Override
    protected int getLayoutId() {
        return R.layout.sdk_act_ocr_idcard_front;
    }

    @Override
    protected void initView() {
        rephotoButton = (Button) findViewById(R.id.newrealauth_show_rephoto);
        nextButton = (Button) findViewById(R.id.newrealauth_show_next);
        imageView = (ImageView)findViewById(R.id.newrealauth_show_img);
        // The image is read from the fixed front-side path that FileHelper gives. When no file is
        // there, the image view stays empty.
        String path = FileHelper.getOCRFrontPath(currentActivity);
        File file = new File(path);
        if (file.exists()) {
            photoBitmap = BitmapFactory.decodeFile(path);
            photoBitmaps = rotateBitmap(photoBitmap,90);
            imageView.setImageBitmap(photoBitmaps);
        }

        //重拍
        rephotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The starting intent is returned as is, and the front preview's listener in
                // OCRMainActivity reads only the code.
                setResult(201,getIntent());
                finish();
            }
        });

        //下一步
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(202,getIntent());
                finish();
            }
        });
    }

    //旋转图片
    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        // A failed decode gives null, which is returned as is, so setImageBitmap receives null.
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin)) {
            return newBM;
        }
        origin.recycle();
        return newBM;
    }

}
