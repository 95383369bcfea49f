// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): called when the user pulls to refresh or autoRefresh() runs.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
