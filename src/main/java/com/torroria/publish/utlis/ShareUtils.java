/*
 * Lazily creates one shared instance that keeps the Context from the first getInstance call, and
 * writes or reads one boolean under is_use_last_source_tips in the private Decoration preferences.
 */
package com.torroria.publish.utlis;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtils {
    private static ShareUtils mSharetils;
    private static Context mContext;

    private ShareUtils() {

    }

    public static ShareUtils getInstance(Context context) {
        if (mSharetils == null) {
            mContext = context;
            mSharetils = new ShareUtils();
        }
        return mSharetils;
    }


    public void saveIsHideLatestSouceTips(boolean isHidetips) {
        SharedPreferences preferences = mContext.getSharedPreferences("Decoration",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("is_use_last_source_tips", isHidetips);
        // commit writes synchronously before returning.
        edit.commit();
    }

    public boolean getIsHideLatestSourceTips() {
        SharedPreferences sp = mContext.getSharedPreferences("Decoration",
                Context.MODE_PRIVATE);
        if (sp == null) {
            return false;
        }
        // Returns false until a value has been saved.
        return sp.getBoolean("is_use_last_source_tips", false);
    }
}
