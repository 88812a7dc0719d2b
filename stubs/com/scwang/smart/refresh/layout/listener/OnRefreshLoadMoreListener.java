// Stand-in for the SmartRefreshLayout library (served build is on the old support library).
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
