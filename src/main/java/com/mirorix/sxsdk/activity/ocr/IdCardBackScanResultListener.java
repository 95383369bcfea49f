/*
 * Receives the back-side scanner result and decodes the recognised bytes as GBK JSON. It adds the
 * back fields to the Bundle built from the front side, then opens the back preview page, whose
 * outcome BackPreviewResultListener handles.
 */
package com.mirorix.sxsdk.activity.ocr;

import ocr.scanner.engine.idcard.bean.IdCardInfo;

import android.content.Intent;
import android.os.Bundle;

import com.mirorix.sxsdk.bean.HashMapParams;
import com.mirorix.sxsdk.callback.StartForResultListener;

class IdCardBackScanResultListener extends StartForResultListener {
    /**
     * These fields are package-private so that BackPreviewResultListener can use the activity and
     * Bundle to rescan or to finish.
     */
    final OCRMainActivity activity;
    final Bundle bundle;

    IdCardBackScanResultListener(OCRMainActivity activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == IDcardScanActivity.RESULT_SCANNED && data != null) {
            IdCardInfo mIdCardInfo = (IdCardInfo) data.getSerializableExtra("idcardinfo");
            if (mIdCardInfo != null) {
                // Decoding or launch failures are only logged. After that, no preview is opened
                // and no result is set.
                try {
                    String jsonString = new String(mIdCardInfo.getCharInfo(), "gbk");
                    final Bundle newBundle = activity.parseIdCardBackJson(jsonString, bundle);
                    activity.startPageForResult(PreViewIDCardBackPageActivity.class,
                            new HashMapParams(newBundle),
                            new BackPreviewResultListener(this,newBundle));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
