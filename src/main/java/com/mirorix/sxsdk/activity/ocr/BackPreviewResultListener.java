/*
 * Handles the result of the back-side preview page. A retake code starts the back scan again. A
 * confirm code passes the collected fields on and closes the OCR activity.
 */
package com.mirorix.sxsdk.activity.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirorix.sxsdk.callback.StartForResultListener;

class BackPreviewResultListener extends StartForResultListener {

    private final IdCardBackScanResultListener listener;
    private final Bundle bundle;

    BackPreviewResultListener(IdCardBackScanResultListener listener, Bundle bundle) {
        this.listener = listener;
        this.bundle = bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 201 is the retake code from the back preview. listener.bundle is the same object that
        // parseIdCardBackJson filled and returned, so the rescan writes into the same Bundle
        // again.
        if (resultCode == 201) {
            listener.activity.startBackIdCardScan(this.listener.bundle);
        } else if (resultCode == 202) {
            // With a target page, the fields go forward along with the caller's extra bundle under
            // "params". Without one, they return to the caller as the result. The activity
            // finishes in both cases.
            if (listener.activity.targetActivity!=null){
                bundle.putBundle("params",listener.activity.extraBundle);
                listener.activity.startActivity(new Intent(listener.activity.currentActivity,listener.activity.targetActivity).putExtra("Bundle", bundle));
            }else {
                listener.activity.setResult(Activity.RESULT_OK,new Intent().putExtra("Bundle", bundle));
            }
            listener.activity.finish();
        }
    }
}
