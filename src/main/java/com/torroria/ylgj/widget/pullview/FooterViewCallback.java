/*
 * Supplies PullView's footer view and its child views, and receives pull-state notifications for
 * the footer.
 */
package com.torroria.ylgj.widget.pullview;

import android.view.View;

public interface FooterViewCallback extends OnPullStateCallback {
    View getFooterView(boolean needSubViews);
    View[] getViewsContaindInFooterView(View v);
}
