package com.torroria.ylgj.android.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers receivers for this app's own broadcasts.
 */
public class ReceiverUtils {

    private ReceiverUtils() {
    }

    /**
     * Registers the receiver not exported, so only this app's own broadcasts reach it (the flag
     * exists from Android 13; earlier versions register as before).
     */
    public static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
