// Stand-in for QMUI 1.x (com.qmuiteam.qmui.util.QMUIViewHelper): fades a view in or out.
package com.qmuiteam.qmui.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class QMUIViewHelper {
    public static AlphaAnimation fadeIn(View view, int duration, Animation.AnimationListener listener, boolean isNeedAnimation) {
        if (view == null) return null;
        view.setVisibility(View.VISIBLE);
        if (!isNeedAnimation) {
            view.setAlpha(1f);
            if (listener != null) listener.onAnimationEnd(null);
            return null;
        }
        AlphaAnimation a = new AlphaAnimation(0f, 1f);
        a.setDuration(duration);
        a.setFillAfter(true);
        if (listener != null) a.setAnimationListener(listener);
        view.startAnimation(a);
        return a;
    }

    public static AlphaAnimation fadeOut(final View view, int duration, final Animation.AnimationListener listener, boolean isNeedAnimation) {
        if (view == null) return null;
        if (!isNeedAnimation) {
            view.setVisibility(View.GONE);
            if (listener != null) listener.onAnimationEnd(null);
            return null;
        }
        AlphaAnimation a = new AlphaAnimation(1f, 0f);
        a.setDuration(duration);
        a.setFillAfter(true);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) listener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                if (listener != null) listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) listener.onAnimationRepeat(animation);
            }
        });
        view.startAnimation(a);
        return a;
    }
}
