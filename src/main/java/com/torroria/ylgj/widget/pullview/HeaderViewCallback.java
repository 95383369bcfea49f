/*
 * Supplies PullView's header view and its child views, and receives pull-state notifications for
 * the header.
 */
package com.torroria.ylgj.widget.pullview;

import android.view.View;

public interface HeaderViewCallback extends OnPullStateCallback {
    View getHeaderView(boolean needSubViews);
    View[] getViewsContaindInHeader(View headerView);
}
