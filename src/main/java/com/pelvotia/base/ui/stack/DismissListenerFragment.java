/*
 * Holds at most one dismiss listener and calls it from onDestroy(), after the framework's own
 * teardown.
 */
package com.pelvotia.base.ui.stack;

import android.support.v4.app.Fragment;

/**
 * A fragment that tells a listener when it goes away (removed or popped).
 */
public class DismissListenerFragment extends Fragment {

    public interface OnDismissListener {
        void onDismiss(Fragment fragment);
    }

    private OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before the call, so the same listener never fires twice; a listener set from
        // inside onDismiss() is kept.
        OnDismissListener listener = mOnDismissListener;
        mOnDismissListener = null;
        if (listener != null) {
            listener.onDismiss(this);
        }
    }
}
