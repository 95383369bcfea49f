package com.pelvotia.base.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View visibility and sizing helpers.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * visible true shows the view, false takes it out of the layout (GONE), as the callers use it
     * (e.g. setGone(btnLookMore, show), setGone(parentBatchPay, parentBatchPay.getVisibility() == GONE)).
     */
    public static void setGone(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setGone(boolean visible, View... views) {
        if (views != null) {
            for (View v : views) {
                setGone(v, visible);
            }
        }
    }

    /**
     * visible true shows the view, false makes it INVISIBLE (it keeps its space).
     */
    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Gives the view a height of width * heightRatio / widthRatio, once its width is known.
     */
    public static void resizeByRatio(final View view, final float widthRatio, final float heightRatio) {
        if (view == null || widthRatio <= 0) {
            return;
        }
        Runnable apply = new Runnable() {
            @Override
            public void run() {
                int width = view.getWidth();
                if (width <= 0) {
                    width = view.getResources().getDisplayMetrics().widthPixels;
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    return;
                }
                lp.height = (int) (width * heightRatio / widthRatio);
                view.setLayoutParams(lp);
            }
        };
        if (view.getWidth() > 0) {
            apply.run();
        } else {
            view.post(apply);
        }
    }
}
