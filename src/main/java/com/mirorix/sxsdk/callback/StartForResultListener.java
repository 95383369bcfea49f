package com.mirorix.sxsdk.callback;

import android.content.Intent;

/**
 * Receives the result of a page started with BaseActivity.startPageForResult.
 */
public abstract class StartForResultListener {
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
