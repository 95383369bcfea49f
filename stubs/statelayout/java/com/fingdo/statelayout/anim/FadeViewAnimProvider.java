// Stand-in for StateLayout (com.fingdo.statelayout.anim.FadeViewAnimProvider): fades states in and out.
package com.fingdo.statelayout.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeViewAnimProvider implements ViewAnimProvider {
    @Override
    public Animation showAnimation() {
        AlphaAnimation a = new AlphaAnimation(0f, 1f);
        a.setDuration(200);
        return a;
    }

    @Override
    public Animation hideAnimation() {
        AlphaAnimation a = new AlphaAnimation(1f, 0f);
        a.setDuration(200);
        return a;
    }
}
