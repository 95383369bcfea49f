// Stand-in for StateLayout (com.fingdo.statelayout.anim.ViewAnimProvider): the animations used when the shown
// state changes.
package com.fingdo.statelayout.anim;

import android.view.animation.Animation;

public interface ViewAnimProvider {
    Animation showAnimation();

    Animation hideAnimation();
}
