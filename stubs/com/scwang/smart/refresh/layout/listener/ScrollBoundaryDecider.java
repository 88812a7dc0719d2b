// Stand-in for the SmartRefreshLayout library (served build is on the old support library):
// decides whether the content is at the edge where a pull may start.
package com.scwang.smart.refresh.layout.listener;

import android.view.View;

public interface ScrollBoundaryDecider {

    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
