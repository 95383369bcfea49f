/*
 * Abstract IntentService base that only passes the worker thread name up.
 */
package com.torroria.ylgj.android.base;

import android.app.IntentService;

public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

}
