/*
 * Applies a common look to a StateLayout: fade transitions, a tip text and icon per numeric state
 * key, a custom loading view and an optional refresh listener.
 */
package com.torroria.ylgj.utils;

import android.view.LayoutInflater;

import com.fingdo.statelayout.StateLayout;
import com.fingdo.statelayout.anim.FadeViewAnimProvider;
import com.torroria.android.ylgj.R;

public class StateLayoutUtil {

    private StateLayoutUtil() {
    }

    public static void setUp(StateLayout stateLayout, StateLayout.OnViewRefreshListener listener) {
        // A null layout is skipped without error.
        if (stateLayout == null) return;

        stateLayout.setUseAnimation(true);
        stateLayout.setViewSwitchAnimProvider(new FadeViewAnimProvider());

        stateLayout.setTipText(2, "找不到数据");
        stateLayout.setTipText(1, "似乎出了点问题");
        // State 5 gets no text but still gets an icon below.
        stateLayout.setTipText(5, null);
        stateLayout.setTipText(4, "没有网络");
        stateLayout.setTipText(3, "连接超时");

        // Inflated with the layout as parent but not attached here, so the root keeps layout
        // params suited to StateLayout.
        stateLayout.setLoadingView(LayoutInflater.from(stateLayout.getContext()).inflate(R.layout.view_loading, stateLayout, false));

        stateLayout.setTipImg(2, R.drawable.ic_event_note);
        stateLayout.setTipImg(1, R.drawable.ic_sentiment_dissatisfied);
        stateLayout.setTipImg(5, R.drawable.ic_sentiment_dissatisfied);
        stateLayout.setTipImg(4, R.drawable.ic_error_outline);
        stateLayout.setTipImg(3, R.drawable.ic_timer_off);

        // Without a listener the layout is still fully configured; only the refresh hook stays
        // unset.
        if (listener == null) return;
        stateLayout.setRefreshListener(listener);
    }

}
