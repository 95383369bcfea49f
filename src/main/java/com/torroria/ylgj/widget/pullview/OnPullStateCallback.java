/*
 * Constants and notifications shared by PullView's header and footer. The first two values mark
 * the drag direction kept in mCurState, and the rest are header or footer states. The methods are
 * called as a drag crosses thresholds and as a refresh starts or stops.
 */
package com.torroria.ylgj.widget.pullview;

import android.view.View;

public interface OnPullStateCallback {
    static final int PULL_UP_STATE = 0x00;
    static final int PULL_DOWN_STATE = 0x01;
    static final int STATE_START_TOUCH = 0x02;
    static final int STATE_WAITE_RELEASE = 0x03;
    static final int STATE_REFRESHING = 0x04;
    static final int STATE_IDLE = 0x06;

    void onStateWaitRelease(View headerView, View[] comtainInHeaderViews);
    void onStateRefreshing(View headerView, View[] comtainInHeaderViews);
    void onStateIdle(View headerView, View[] views);
    void onStopRefresh();
    void onRefresh();
}
