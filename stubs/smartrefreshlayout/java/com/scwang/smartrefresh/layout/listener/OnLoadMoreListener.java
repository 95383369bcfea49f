// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): called when the list reaches its end and more rows are wanted.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
